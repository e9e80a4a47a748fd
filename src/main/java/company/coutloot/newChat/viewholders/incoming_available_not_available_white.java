/*
 * Holds a chat row with message text and time, yes and no actions, and a translation text with its
 * loader. Text and time ids come from butterknife.R, and the rest from the app's own R.
 * findViewById leaves a field null when the inflated row has no view with that id.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

public class incoming_available_not_available_white extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;
    public TextView yes;
    public TextView no;
    public TextView translateText;
    public ProgressBar translationProgressBar;

    public incoming_available_not_available_white(View itemView) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.text);
        time = (TextView) itemView.findViewById(R.id.time);
        yes = (TextView) itemView.findViewById(company.coutloot.R.id.yes);
        no = (TextView) itemView.findViewById(company.coutloot.R.id.no);
        translateText = itemView.findViewById(company.coutloot.R.id.translate_text);
        translationProgressBar = itemView.findViewById(company.coutloot.R.id.translate_loader);
    }
}
