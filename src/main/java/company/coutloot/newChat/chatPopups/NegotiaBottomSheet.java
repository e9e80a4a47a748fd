/*
 * Bottom sheet for making a price offer in chat. The caller must set the chat activity, the
 * question JSON object and the selling price. Tapping "make offer" closes the sheet, then checks
 * the entered amount. If the activity's negotiationPriceCheck accepts it, the offer is sent as a
 * chat message and an analytics event is logged.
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
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.newChat.NewChatActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;

import org.json.JSONException;
import org.json.JSONObject;

public class NegotiaBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.negoAmount)
    EditText negoAmountET;
    @BindView(R.id.chatMakeOfferTv)
    RegularTextView chatMakeOfferTv;
    @BindView(R.id.chatNegoTitle)
    TextView chatNegoTitle;

    /**
     * The question object supplies messageType and actualMessage for the outgoing offer.
     */
    private JSONObject object;
    private NewChatActivity chatActivity;
    /**
     * Stored by setSellingPrice but not read anywhere in this class.
     */
    private String price;

    public NegotiaBottomSheet() {
    }


    public void setChatActivity(NewChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    public void setJSONObj(JSONObject object) {
        this.object = object;
    }

    public void setSellingPrice(String price) {
        this.price = price;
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
        View view = inflater.inflate(R.layout.chat_negotiation_sheet, container, false);
        ButterKnife.bind(this, view);
        setListeners();
        return view;
    }

    private void setListeners() {
        chatMakeOfferTv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chatMakeOfferTv) {
            // The sheet is dismissed before any check. An empty amount or a rejected price
            // therefore closes the sheet, and the message is shown on the activity.
            dismiss();
            try {
                // Whitespace-only input counts as empty and shows the enter-new-price message.
                if (negoAmountET.getText().toString().trim().isEmpty()) {
                    HelperMethods.materialToast(chatActivity, getString(R.string.string_pls_enter_new_price));
                } else if (chatActivity.negotiationPriceCheck(Long.parseLong(negoAmountET.getText().toString()))) {
                    // The text is actualMessage, a rupee sign and the amount, for example "Offer ₹
                    // 500" for input 500. The raw amount also goes as the last argument.
                    chatActivity.send_message(object.getString("messageType"), (object.getString("actualMessage") + " \u20B9 " + negoAmountET.getText().toString()), chatActivity.conversation_id, "No Data", chatActivity.getLastMessageId(), negoAmountET.getText().toString());
                    // Logs the entered amount with the event, only after the message is sent.
                    EventLogAnalysis.logCustomEvent("ANDROID_CHAT_NEGOTIATION_INITIATED", negoAmountET.getText().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dismiss();
            }
        }
    }

}
