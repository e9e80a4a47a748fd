/*
 * Caches text, time, translation label and loader of an outgoing negotiation chat row; all four
 * are looked up once in the constructor and reused whenever the row is bound.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an outgoing negotiation row with a translation label and loader.
 */
public class outgoing_neg_message_red extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;
    public TextView translateText;
    public ProgressBar translationProgressBar;

    public outgoing_neg_message_red(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        time = itemView.findViewById(R.id.time);
        translateText = itemView.findViewById(company.coutloot.R.id.translate_text);
        translationProgressBar = itemView.findViewById(company.coutloot.R.id.translate_loader);
    }
}
