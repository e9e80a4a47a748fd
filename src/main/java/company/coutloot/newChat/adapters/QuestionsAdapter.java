/*
 * Lists suggested chat replies from a JSON array, with one row per object. Each row shows
 * messageQuestion, an optional icon and a style chosen by messageTypeId. A tap logs an analytics
 * event and then hands off to NewChatActivity by type. Some types open the negotiation dialog with
 * the item price, type 25 opens meet scheduling, and all others send the reply at once.
 */
package company.coutloot.newChat.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.newChat.NewChatActivity;
import company.coutloot.newChat.viewholders.Question_holder;
import company.coutloot.utils.EventLogAnalysis;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionsAdapter extends RecyclerView.Adapter<Question_holder> {

    private final NewChatActivity activity;
    /**
     * Each element must be a JSON object with messageQuestion and messageTypeId. The tap handler
     * also reads messageType and actualMessage.
     */
    private final JSONArray questionSetsArray;
    /**
     * Passed unchanged to the negotiation dialog and not used otherwise.
     */
    private final String price;

    public QuestionsAdapter(NewChatActivity activity, JSONArray questionSetsArray, String price) {
        this.activity = activity;
        this.questionSetsArray = questionSetsArray;
        this.price = price;
    }

    @NonNull
    @Override
    public Question_holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_chat_question, parent, false);
        return new Question_holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Question_holder holder, @SuppressLint("RecyclerView") int position) {
        // Any JSON failure while binding is swallowed. A row can be left partly bound, for example
        // with text set but the old icon state and no click listener.
        try {
            final JSONObject object = questionSetsArray.getJSONObject(position);
            holder.text.setText(object.getString("messageQuestion"));
            // The icon is loaded only when iconUrl is present, non-empty and not "NA". Otherwise
            // it is hidden with GONE, which also clears an icon left from an earlier binding of
            // this recycled row.
            if (object.has("iconUrl") && !object.getString("iconUrl").isEmpty() && !object.getString("iconUrl").equals("NA")) {
                Glide.with(holder.icon)
                        .load(object.getString("iconUrl"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.icon);
                holder.icon.setVisibility(View.VISIBLE);
            }else {
                holder.icon.setVisibility(View.GONE);
            }
            // Type 2 rows get the gradient background and white text. Every other type uses the
            // plain bubble and grey text, so both branches reset the style of a reused holder.
            if (object.getInt("messageTypeId") == 2) {
                holder.layout.setBackgroundResource(R.drawable.gradient_loader);
                holder.text.setTextColor(Color.WHITE);
            } else {
                holder.layout.setBackgroundResource(R.drawable.chat_question_holder);
                holder.text.setTextColor(ContextCompat.getColor(holder.text.getContext(), R.color.c2_text_grey));
            }
            holder.layout.setOnClickListener(view -> {
                EventLogAnalysis.logCustomNewEvent("CHAT_POPUP_REPLY", new Bundle());
                AnimUtils.pan(holder.layout);
                try {
                    // Types 2 and 7 both open the negotiation dialog with the stored price, and
                    // type 25 opens meet scheduling with messageType. Any other id sends
                    // actualMessage straight away with "No Data" and a "0" amount.
                    switch (object.getInt("messageTypeId")) {
                        case 2:
                        case 7:
                            activity.openNegotiationDialog(object, price);
                            break;
                        case 25:
                            activity.openScheduleMeetBuy(object.getString("messageType"));
                            break;
                        default:
                            activity.send_message(object.getString("messageType"), object.getString("actualMessage"), activity.conversation_id, "No Data", activity.getLastMessageId(), "0");
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        // One row per array element, so an empty array shows no rows.
        return questionSetsArray.length();
    }
}
