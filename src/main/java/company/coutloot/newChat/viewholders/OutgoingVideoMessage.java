/*
 * Holds the time label of an outgoing video chat row, found once in the constructor and reused on
 * every bind.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an outgoing video row.
 */
public class OutgoingVideoMessage extends RecyclerView.ViewHolder {
    public TextView time;

    public OutgoingVideoMessage(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.time);
    }
}
