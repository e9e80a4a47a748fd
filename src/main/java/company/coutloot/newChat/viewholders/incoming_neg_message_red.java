/*
 * Caches text, time, translation label and loader views of a negotiation chat row, each looked up
 * once when the holder is built.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds a negotiation message row; its layout may leave out the translation label, which is then null.
 */
public class incoming_neg_message_red extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;
    public TextView translateText;
    public ProgressBar translationProgressBar;

    public incoming_neg_message_red(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        time = itemView.findViewById(R.id.time);
        translateText = itemView.findViewById(company.coutloot.R.id.translate_text);
        // The loader is found the same way, so it too is null when the layout has no
        // translate_loader view.
        translationProgressBar = itemView.findViewById(company.coutloot.R.id.translate_loader);
    }
}
