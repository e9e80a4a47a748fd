/*
 * Holds a chat list row whose only bound view is a TextView found under butterknife.R.id.time.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

public class Date_view extends RecyclerView.ViewHolder{
    public TextView time;
    public Date_view(View itemView) {
        super(itemView);
        time = (TextView)itemView.findViewById(R.id.time);
    }

}
