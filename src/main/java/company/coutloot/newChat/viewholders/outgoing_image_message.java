/*
 * Caches the image and time views of an outgoing image chat row, looked up once when the holder is
 * created so binds reuse them.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an outgoing image row.
 */
public class outgoing_image_message extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView time;

    public outgoing_image_message(View itemView) {
        super(itemView);
        image = itemView.findViewById(company.coutloot.R.id.image);
        time = itemView.findViewById(R.id.time);
    }
}
