/*
 * Keeps the time label of an incoming video chat row, looked up once when the holder is built so
 * later binds reuse it.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an incoming video row.
 */
public class IncomingVideoMessage extends RecyclerView.ViewHolder {
    public TextView time;

    public IncomingVideoMessage(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.time);
    }
}
