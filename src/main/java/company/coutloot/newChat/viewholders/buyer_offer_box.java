/*
 * Holds a chat row showing message text and time, buy and reject actions, and a translation text
 * with its loader. Text and time ids come from butterknife.R, and the rest from the app's own R.
 * findViewById leaves a field null when the inflated row has no view with that id.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

public class buyer_offer_box extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;
    public TextView buy;
    public TextView reject;
    public TextView translateText;
    public ProgressBar translationProgressBar;

    public buyer_offer_box(View itemView) {
        super(itemView);
        time = (TextView) itemView.findViewById(R.id.time);
        text = (TextView) itemView.findViewById(R.id.text);
        buy = (TextView)itemView.findViewById(company.coutloot.R.id.buy);
        reject = (TextView)itemView.findViewById(company.coutloot.R.id.reject);
        translateText = itemView.findViewById(company.coutloot.R.id.translate_text);
        translationProgressBar = itemView.findViewById(company.coutloot.R.id.translate_loader);
    }
}
