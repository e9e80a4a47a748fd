/*
 * Bottom sheet where the seller answers an offer with a new price. The caller sets the chat
 * activity, the message array and the position of the message being answered. On submit, an empty
 * entry keeps the sheet open with a prompt. An amount accepted by negotiationPriceCheck closes the
 * sheet and posts a form reply through the activity's customReply. Before the post, the activity's
 * update fields are set to the replied message.
 */
package company.coutloot.newChat.chatPopups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import company.coutloot.R;
import company.coutloot.newChat.NewChatActivity;
import company.coutloot.utils.HelperMethods;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class ReNegotiaBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.submit)
    TextView submit;

    private NewChatActivity activity;
    /**
     * messages and position together pick the message being replied to. Its messageId is read
     * twice when submitting.
     */
    private JSONArray messages;
    private int position;

    public ReNegotiaBottomSheet() {
    }

    public void setChatActivity(NewChatActivity activity) {
        this.activity = activity;
    }

    public void setJSONArry(JSONArray messages) {
        this.messages = messages;
    }

    public void setPosi(int posi) {
        this.position = posi;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_renegotiation_dialog, container, false);
        ButterKnife.bind(this, view);
        setListeners();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setListeners() {

        submit.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Unlike the offer sheet, this path does not trim, and it keeps the sheet open so
                // the user can enter a price.
                if (price.getText().toString().isEmpty())
                    HelperMethods.materialToast(activity, getString(R.string.string_enter_new_price));
                else if (activity.negotiationPriceCheck(Long.parseLong(price.getText().toString()))) {
                    dismiss();
                    try {

                        RequestBody requestBody = new FormBody.Builder()
                                .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                .add("messageText", "I would like to sell it for \u20B9 " + price.getText().toString())
                                .add("responseId", "3")
                                .add("conversationId", activity.conversation_id)
                                .add("lastMessageId", activity.getLastMessageId())
                                .add("negAmount", price.getText().toString())
                                .build();
                        // Set before customReply, so the activity can refresh the right message
                        // and position. The position is sent as a string, for example "4".
                        activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                        activity.update_message_position = position + "";
                        activity.customReply("https://secure6.marketplace.example/x38/v-0-1/apis/chats/replyType4", requestBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


}
