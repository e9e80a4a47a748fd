/*
 * Holds a chat row with message text and time, accept and reject actions, and a translation text
 * with its loader. Text and time ids come from butterknife.R, and the rest from the app's own R.
 * findViewById leaves a field null when the inflated row has no view with that id.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

public class incoming_request_meetbuy_accreject extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;
    public TextView accept;
    public TextView reject;
    public TextView translateText;
    public ProgressBar translationProgressBar;

    public incoming_request_meetbuy_accreject(View itemView) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.text);
        time = (TextView) itemView.findViewById(R.id.time);
        accept = (TextView) itemView.findViewById(company.coutloot.R.id.accept);
        reject = (TextView) itemView.findViewById(company.coutloot.R.id.reject);
        translateText = itemView.findViewById(company.coutloot.R.id.translate_text);
        translationProgressBar = itemView.findViewById(company.coutloot.R.id.translate_loader);
    }
}
