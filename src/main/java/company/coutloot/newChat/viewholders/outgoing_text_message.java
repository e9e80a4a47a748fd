/*
 * Holds the text and time views of an outgoing text row, found once in the constructor.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an outgoing text row.
 */
public class outgoing_text_message extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;

    public outgoing_text_message(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        time = itemView.findViewById(R.id.time);
    }
}
