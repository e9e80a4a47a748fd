/*
 * Bottom sheet that asks whether to cancel or reschedule a meetup. Before it is tapped, the caller
 * must set the chat activity, the replied message id and the row position. Each button first
 * checks for a connection, then dismisses the sheet and posts a form reply through the activity's
 * customReply. Before the post, the activity's update_message_id and update_message_position are
 * set so it knows which message the reply updates. The two replies differ only in their message
 * text.
 */
package company.coutloot.newChat.chatPopups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class CancelMeetConfirmSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.chatMeetupReschedTv)
    TextView chatMeetupReschedTv;
    @BindView(R.id.chatMeetupCancelTv)
    TextView chatMeetupCancelTv;

    /**
     * All three fields are injected by setters rather than arguments. A recreated sheet would hold
     * null and 0 until they are set again.
     */
    private NewChatActivity activity;
    private String messageId;
    private int position;

    public CancelMeetConfirmSheet() {

    }


    @Override
    public int getTheme() {
        return R.style.RoundedCornerBottomSheetTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_confirm_cancel_meetbuy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the window's default background so the rounded drawable shows.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_transparent_dialog);
        }
        setListeners();
    }

    private void setListeners() {
        chatMeetupCancelTv.setOnClickListener(this);
        chatMeetupReschedTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no connection, a toast is shown and the sheet stays open. With a connection, the
        // sheet is dismissed before the request is built. The request code reads strings and ids
        // from the stored activity, not the fragment, so it does not depend on the sheet still
        // being attached.
        switch (view.getId()) {
            case R.id.chatMeetupCancelTv:
                if (HelperMethods.isConnectedToInternet(getContext())) {
                    dismiss();
                    onCancelClicked();
                }else
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_no_internet));
                break;
            case R.id.chatMeetupReschedTv:
                if (HelperMethods.isConnectedToInternet(getContext())) {
                    dismiss();
                    onReschduleClicked();
                }else
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_no_internet));
                break;
        }
    }

    /**
     * The activity, message id and position must be set before a tap, since both requests read
     * them directly.
     */
    public void setChatActivity(NewChatActivity activity) {
        this.activity = activity;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sends responseId "2" with the localized cancel text, the conversation id and the activity's
     * last message id.
     */
    void onCancelClicked() {
        try {
            RequestBody requestBody = new FormBody.Builder()
                    .add("repliedMessageId", messageId)
                    .add("messageText", activity.getString(R.string.i_want_cancel))
                    .add("responseId", "2")
                    .add("conversationId", activity.conversation_id)
                    .add("lastMessageId", activity.getLastMessageId())
                    .build();
            // Both update fields are set before customReply, so the activity can find the message
            // to refresh. The position is stored as a string, for example 4 becomes "4".
            activity.update_message_id = messageId;
            activity.update_message_position = position + "";
            activity.customReply("https://secure6.marketplace.example/x38/v-0-1/apis/chats/replyType15", requestBody);
        } catch (Exception e) {
            e.printStackTrace();
            HelperMethods.debugToast(activity, e.getMessage());
        }
    }

    /**
     * Builds the same form as the cancel path, except the text is the localized reschedule
     * message. It posts to the same endpoint.
     */
    void onReschduleClicked() {
        try {
            RequestBody requestBody = new FormBody.Builder()
                    .add("repliedMessageId", messageId)
                    .add("messageText", activity.getString(R.string.i_want_reschedule))
                    .add("responseId", "2")
                    .add("conversationId", activity.conversation_id)
                    .add("lastMessageId", activity.getLastMessageId())
                    .build();
            activity.update_message_id = messageId;
            activity.update_message_position = position + "";
            activity.customReply("https://secure6.marketplace.example/x38/v-0-1/apis/chats/replyType15", requestBody);
        } catch (Exception e) {
            e.printStackTrace();
            HelperMethods.debugToast(activity, e.getMessage());
        }
    }
}
