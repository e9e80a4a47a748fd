/*
 * Holds the text and time views of an outgoing scheduled-meetup row, found once when the holder is
 * built.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an outgoing scheduled-meetup row.
 */
public class outgoing_meetbuy_scheduled extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;

    public outgoing_meetbuy_scheduled(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        time = itemView.findViewById(R.id.time);
    }
}
