/*
 * Caches the views of an accepted-offer chat row: message text, time, a go-to-cart label, and the
 * translation label with its progress bar, all found once in the constructor so binding needs no
 * further lookups.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an accepted negotiation row with its go-to-cart action, translation label and loader.
 */
public class chat_neg_accepted_view extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;
    public TextView go_to_cart;
    public TextView translateText;
    public ProgressBar translationProgressBar;

    public chat_neg_accepted_view(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        time = itemView.findViewById(R.id.time);
        // findViewById yields null for any id the inflated row does not contain, so these fields
        // depend on the row layout.
        go_to_cart = itemView.findViewById(company.coutloot.R.id.go_to_cart);
        translateText = itemView.findViewById(company.coutloot.R.id.translate_text);
        translationProgressBar = itemView.findViewById(company.coutloot.R.id.translate_loader);
    }
}
