/*
 * Caches an incoming scheduled-meetup row's views: text, time, a cancel-meetup label, and the
 * translation label with its loader, each looked up once when the holder is created.
 */
package company.coutloot.newChat.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

/**
 * Holds an incoming scheduled-meetup row with its cancel action, translation label and loader.
 */
public class incoming_meetbuy_scheduled extends RecyclerView.ViewHolder {
    public TextView text;
    public TextView time;
    public TextView cancelMeetupChat;
    public TextView translateText;
    public ProgressBar translationProgressBar;

    public incoming_meetbuy_scheduled(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        time = itemView.findViewById(R.id.time);
        // findViewById yields null when the inflated layout lacks the id, so the cancel action
        // depends on the row layout having it.
        cancelMeetupChat = itemView.findViewById(company.coutloot.R.id.cancelMeetupChat);
        translateText = itemView.findViewById(company.coutloot.R.id.translate_text);
        translationProgressBar = itemView.findViewById(company.coutloot.R.id.translate_loader);
    }
}
