/*
 * Binds a JSON array of chat messages to a RecyclerView, choosing a layout and view holder for
 * each item from its integer "messageViewId" and falling back to a plain layout for any other
 * value. onBindViewHolder parses each message's text and createdOn time, fills the holder, and
 * wires its buttons. Some buttons open sheets, dialogs or the cart; others build OkHttp form
 * bodies and pass them to NewChatActivity.customReply after recording the replied message's id and
 * position on the activity. Several text holders also get a translate link, which
 * onTranslateTextClicked handles together with the onTranslationResult callback. Translation state
 * lives partly in the messages array itself (the "translated", "showProgressBar" and "changeText"
 * keys) and partly in two adapter fields, so a notifyItemChanged rebind redraws whatever state the
 * flow has reached.
 */
package company.coutloot.newChat.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import company.coutloot.R;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.localization.TranslationListener;
import company.coutloot.localization.TranslationUtils;
import company.coutloot.newChat.NewChatActivity;
import company.coutloot.newChat.chatPopups.CancelMeetConfirmSheet;
import company.coutloot.newChat.chatPopups.ReNegotiaBottomSheet;
import company.coutloot.newChat.viewholders.Date_view;
import company.coutloot.newChat.viewholders.IncomingVideoMessage;
import company.coutloot.newChat.viewholders.OutgoingVideoMessage;
import company.coutloot.newChat.viewholders.buyer_offer_box;
import company.coutloot.newChat.viewholders.chat_neg_accepted_view;
import company.coutloot.newChat.viewholders.incoming_available_not_available_white;
import company.coutloot.newChat.viewholders.incoming_image_message;
import company.coutloot.newChat.viewholders.incoming_meetbuy_scheduled;
import company.coutloot.newChat.viewholders.incoming_neg_message_red;
import company.coutloot.newChat.viewholders.incoming_request_meetbuy_accreject;
import company.coutloot.newChat.viewholders.incoming_text_message;
import company.coutloot.newChat.viewholders.negotiation_accept_reject_white;
import company.coutloot.newChat.viewholders.outgoing_image_message;
import company.coutloot.newChat.viewholders.outgoing_meetbuy_scheduled;
import company.coutloot.newChat.viewholders.outgoing_neg_message_red;
import company.coutloot.newChat.viewholders.outgoing_text_message;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;

import java.util.Random;

import okhttp3.FormBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TranslationListener so that this adapter can pass itself to
 * TranslationUtils.getTranslatedText and receive the outcome in onTranslationResult.
 */
public class MessageAdapter extends RecyclerView.Adapter implements TranslationListener {
    /**
     * The hosting chat screen; it is used to inflate layouts, read strings, start activities and
     * show sheets, and its public fields (conversation_id, update_message_id,
     * update_message_position) are read and written directly by the click handlers.
     */
    private final NewChatActivity activity;
    /**
     * The same array instance the caller passed in, not a copy; the translation flow writes keys
     * into its objects in place, and ReNegotiaBottomSheet is handed this same array.
     */
    private final JSONArray messages;
    private final String urlStr;
    private final String conversationId;
    /**
     * View-type ids; each value must equal the "messageViewId" integer carried by a message,
     * because getItemViewType returns that integer unchanged and both onCreateViewHolder and
     * onBindViewHolder switch on these constants.
     */
    private final int text_incoming = 1;
    private final int text_outgoing = 2;
    private final int image_incoming = 3;
    private final int image_outgoing = 4;
    private final int a_n_incoming_question = 5;
    private final int neg_white_accept_reject = 6;
    private final int neg_simple_red = 7;
    private final int neg_white_simple = 8;
    private final int neg_simple_red1 = 9;
    private final int neg_white_go_to_cart = 10;
    private final int seller_offer_white = 11;
    private final int date_view = 12;
    private final int incoming_request_meetbuy_accreject = 14;
    private final int outgoing_schdule = 15;
    private final int incoming_schdule = 16;
    private final int incomingVideo = 17;
    private final int outgoingVideo = 18;

    /**
     * Adapter position of the item whose translate link was last clicked; -1 means no click yet,
     * and onTranslationResult ignores results while it is still -1. Only one slot exists, so a
     * later click replaces the position an earlier result would be written to.
     */
    private int translationClickPosition = -1;
    /**
     * Set just before a network translation is requested and cleared in onTranslationResult; while
     * true, onTranslateTextClicked only shows "Please wait" and returns.
     */
    private boolean isTranslationInProcess = false;

    /**
     * Stores the references as given, so any later changes to the array made by the caller or by
     * this adapter are seen by both sides.
     */
    public MessageAdapter(NewChatActivity activity, JSONArray messages, String urlStr, String conversationId) {
        this.activity = activity;
        this.urlStr = urlStr;
        this.messages = messages;
        this.conversationId = conversationId;
    }

    @Override
    public int getItemViewType(int position) {
        // A message with no "messageViewId" key, or one whose value is not an int, throws here and
        // falls through to the fallback type below.
        try {
            return messages.getJSONObject(position).getInt("messageViewId");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // unknown type, falls back to the default holder
        return 100;
    }

    @Override
    public int getItemCount() {
        // The item count follows the array length, so items appended to the array only appear
        // after the adapter is notified.
        return messages.length();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the returned
        // item view itself.
        switch (viewType) {
            case text_incoming:
                View view = activity.getLayoutInflater().inflate(R.layout.chat_icoming_text_message, parent, false);
                return new incoming_text_message(view);

            case text_outgoing:
                View view1 = activity.getLayoutInflater().inflate(R.layout.chat_outgoing_text_message, parent, false);
                return new outgoing_text_message(view1);

            // This case and neg_simple_red1 inflate the same layout into the same holder class;
            // they differ only in how onBindViewHolder fills them.
            case neg_simple_red:
                View view2 = activity.getLayoutInflater().inflate(R.layout.chat_neg_right_message, parent, false);
                return new incoming_neg_message_red(view2);

            case neg_simple_red1:
                View view3 = activity.getLayoutInflater().inflate(R.layout.chat_neg_right_message, parent, false);
                return new incoming_neg_message_red(view3);


            // neg_white_simple is drawn with the outgoing negotiation layout and holder, yet it
            // still gets a translate link in onBindViewHolder.
            case neg_white_simple:
                View view4 = activity.getLayoutInflater().inflate(R.layout.chat_neg_outgoing_message, parent, false);
                return new outgoing_neg_message_red(view4);

            case date_view:
                View view5 = activity.getLayoutInflater().inflate(R.layout.chat_date_view, parent, false);
                return new Date_view(view5);

            case image_incoming:
                View view6 = activity.getLayoutInflater().inflate(R.layout.chat_icoming_image_message, parent, false);
                return new incoming_image_message(view6);

            case image_outgoing:
                View view7 = activity.getLayoutInflater().inflate(R.layout.chat_outgoing_image_message, parent, false);
                return new outgoing_image_message(view7);

            case a_n_incoming_question:
                View view8 = activity.getLayoutInflater().inflate(R.layout.chat_available_box, parent, false);
                return new incoming_available_not_available_white(view8);

            case neg_white_accept_reject:
                View view9 = activity.getLayoutInflater().inflate(R.layout.chat_seller_negotiate_box, parent, false);
                return new negotiation_accept_reject_white(view9);

            case seller_offer_white:
                View view10 = activity.getLayoutInflater().inflate(R.layout.chat_buyer_offer_box, parent, false);
                return new buyer_offer_box(view10);

            case neg_white_go_to_cart:
                View view11 = activity.getLayoutInflater().inflate(R.layout.chat_neg_accepted_view, parent, false);
                return new chat_neg_accepted_view(view11);

            case incoming_request_meetbuy_accreject:
                View v = activity.getLayoutInflater().inflate(R.layout.chat_incoming_request_meetbuy_accreject, parent, false);
                return new incoming_request_meetbuy_accreject(v);

            case outgoing_schdule:
                View v1 = activity.getLayoutInflater().inflate(R.layout.chat_outgoing_schedule_success, parent, false);
                return new outgoing_meetbuy_scheduled(v1);

            case incoming_schdule:
                View v2 = activity.getLayoutInflater().inflate(R.layout.chat_incoming_schedule_success, parent, false);
                return new incoming_meetbuy_scheduled(v2);

            case incomingVideo:
                View v3 = activity.getLayoutInflater().inflate(R.layout.chat_icoming_video_message, parent, false);
                return new IncomingVideoMessage(v3);

            case outgoingVideo:
                View v4 = activity.getLayoutInflater().inflate(R.layout.chat_outgoing_video_message, parent, false);
                return new OutgoingVideoMessage(v4);

        }

        // Reached for any type no case matches, including the 100 that getItemViewType returns on
        // error; the anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        View view12 = activity.getLayoutInflater().inflate(R.layout.chat_def, parent, false);
        return new RecyclerView.ViewHolder(view12) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Everything in the bind runs inside one try, so a missing key or an unparsable date
        // anywhere stops the bind and shows the error toast at the end instead of crashing.
        try {
            String translatedText = null;
            // A "translated" object is present only after onTranslationResult has stored one for
            // this message.
            if (messages.getJSONObject(position).has("translated")) {
                translatedText = messages.getJSONObject(position).getJSONObject("translated").getString("translatedText");
            }

            // org.json's getString turns a JSON null into the string "null", so that text counts
            // as "no translation", and the original messageText is used instead.
            String messageText = translatedText != null && !translatedText.equals("null") ? translatedText :
                    messages.getJSONObject(position).getString("messageText");
            // This runs for every type, including images, videos and date rows, so each message
            // needs a "createdOn" in exactly this pattern; a different format throws and is caught
            // by the outer handler.
            DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    .parseDateTime(messages.getJSONObject(position).getString("createdOn"));

            // Produces the 12-hour time shown on each bubble; for example, a createdOn time of
            // 14:05:00 becomes "02 : 05 PM".
            String dateTimeStr = dateTime.toString("hh : mm a");

            // Strips HTML markup and decodes entities, so "&amp;" is shown as "&". The same plain
            // string is also the text sent for translation.
            String message = Html.fromHtml(messageText).toString();

            // holder.getItemViewType() is the value getItemViewType gave when this holder was
            // created, so the cast in each branch matches the holder built by onCreateViewHolder
            // for that same constant.
            switch (holder.getItemViewType()) {
                case text_incoming:
                    // The message object is passed to setUpProgressBar, which shows the spinner
                    // only while this message's "showProgressBar" is "1".
                    JSONObject jsonObject = messages.getJSONObject(position);
                    ((incoming_text_message) holder).text.setText(message);
                    ((incoming_text_message) holder).time.setText(dateTimeStr);
                    ((incoming_text_message) holder).translateText.getPaint().setUnderlineText(true);
                    // The link text reflects which text is showing: "See Original" when a stored
                    // translation is displayed, and the translate label otherwise.
                    // onTranslateTextClicked branches on this label.
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((incoming_text_message) holder).translateText.setText("See Original");
                    } else {
                        ((incoming_text_message) holder).translateText.setText(getTranslateTextString(jsonObject));
                    }
                    // Must run on every bind, because holders are recycled; without it, a spinner
                    // left visible for one message could show on another.
                    setUpProgressBar(((incoming_text_message) holder).translationProgressBar, jsonObject);
                    ((incoming_text_message) holder).translateText.setOnClickListener(v -> {
                        // The adapter position is read at click time and becomes
                        // translationClickPosition, while the bind-time position captured by the
                        // lambda is used to read the original text.
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((incoming_text_message) holder).text, ((incoming_text_message) holder).translateText);
                    });
                    break;
                case text_outgoing:
                    ((outgoing_text_message) holder).text.setText(message);
                    ((outgoing_text_message) holder).time.setText(dateTimeStr);
                    break;
                case image_incoming:
                    ((incoming_image_message) holder).time.setText(dateTimeStr);
                    // The URL is read from the message when the item is bound; the
                    // loading_bar_black drawable shows until the image arrives, and AUTOMATIC lets
                    // Glide choose which form to keep in its disk cache.
                    Glide.with(activity).load(messages.getJSONObject(position).getString("imageUrl"))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.loading_bar_black).into(((incoming_image_message) holder).image);
                    ((incoming_image_message) holder).image.setOnClickListener(view -> {
                        try {
                            // The URL is read again from the array at click time using the
                            // bind-time position; a JSONException there is only printed, and no
                            // dialog opens.
                            activity.openImageDialog(messages.getJSONObject(position).getString("imageUrl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

                    break;
                case image_outgoing:
                    ((outgoing_image_message) holder).time.setText(dateTimeStr);
                    Glide.with(activity).load(messages.getJSONObject(position).getString("imageUrl"))
                            .placeholder(R.drawable.loading_bar_black).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(((outgoing_image_message) holder).image);
                    ((outgoing_image_message) holder).image.setOnClickListener(view -> {
                        try {
                            activity.openImageDialog(messages.getJSONObject(position).getString("imageUrl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                    break;
                case a_n_incoming_question:
                    JSONObject jsonObject1 = messages.getJSONObject(position);
                    ((incoming_available_not_available_white) holder).text.setText(message);
                    ((incoming_available_not_available_white) holder).time.setText(dateTimeStr);
                    ((incoming_available_not_available_white) holder).translateText.getPaint().setUnderlineText(true);
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((incoming_available_not_available_white) holder).translateText.setText("See Original");
                    } else {
                        ((incoming_available_not_available_white) holder).translateText.setText(getTranslateTextString(jsonObject1));
                    }
                    setUpProgressBar(((incoming_available_not_available_white) holder).translationProgressBar, jsonObject1);

                    ((incoming_available_not_available_white) holder).translateText.setOnClickListener(v -> {
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((incoming_available_not_available_white) holder).text, ((incoming_available_not_available_white) holder).translateText);
                    });

                    ((incoming_available_not_available_white) holder).yes.setOnClickListener(v -> {
                        try {
                            // The reply carries the replied message's id, a fixed localized
                            // answer, responseId "1", the activity's conversation id and its last
                            // message id. Any JSONException while building it skips the request
                            // entirely.
                            FormBody formBody = new FormBody.Builder()
                                    .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", activity.getString(R.string.string_yes_it_is_available))
                                    .add("responseId", "1")
                                    .add("conversationId", activity.conversation_id)
                                    .add("lastMessageId", activity.getLastMessageId())
                                    .build();
                            // Both fields are set before customReply, so the activity already
                            // knows which message and position the reply belongs to when the call
                            // runs; the position is stored as a string.
                            activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                            activity.update_message_position = position + "";
                            // Sends the form to the reply endpoint for this question type through
                            // the activity; this adapter never reads the response.
                            activity.customReply("https://secure6.chatshop.example/x38/v-0-1/apis/chats/replyType3", formBody);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                    ((incoming_available_not_available_white) holder).no.setOnClickListener(v -> {
                        // The negative answer does not post directly; it hands the bind-time
                        // position to the activity's dialog.
                        activity.dialogBoxToUpdateField(activity, position);
                    });
                    break;
                case neg_white_accept_reject:
                    JSONObject jsonObject2 = messages.getJSONObject(position);
                    ((negotiation_accept_reject_white) holder).text.setText(message);
                    ((negotiation_accept_reject_white) holder).time.setText(dateTimeStr);
                    ((negotiation_accept_reject_white) holder).translateText.getPaint().setUnderlineText(true);
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((negotiation_accept_reject_white) holder).translateText.setText("See Original");
                    } else {
                        ((negotiation_accept_reject_white) holder).translateText.setText(getTranslateTextString(jsonObject2));
                    }
                    setUpProgressBar(((negotiation_accept_reject_white) holder).translationProgressBar, jsonObject2);

                    ((negotiation_accept_reject_white) holder).translateText.setOnClickListener(v -> {
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((negotiation_accept_reject_white) holder).text, ((negotiation_accept_reject_white) holder).translateText);
                    });

                    ((negotiation_accept_reject_white) holder).accept.setOnClickListener(v -> {
                        try {
                            // The analytics event is logged before the form is built, so it is
                            // recorded even if reading messageId then fails and nothing is sent.
                            EventLogAnalysis.logCustomEvent("ANDROID_CHAT_NEGOTIATION_ACCEPTED", null);
                            // Accepting sends responseId "1" with negAmount "0" to the negotiation
                            // reply endpoint.
                            FormBody formBody = new FormBody.Builder()
                                    .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", activity.getString(R.string.string_negotiation_accepted))
                                    .add("responseId", "1")
                                    .add("conversationId", activity.conversation_id)
                                    .add("lastMessageId", activity.getLastMessageId())
                                    .add("negAmount", "0")
                                    .build();
                            activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                            activity.update_message_position = position + "";
                            activity.customReply("https://secure6.chatshop.example/x38/v-0-1/apis/chats/replyType4", formBody);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });

                    ((negotiation_accept_reject_white) holder)
                            .reject
                            .setOnClickListener(view -> {
                                // Reject opens a menu instead of replying at once; the two menu
                                // items lead either to a counter-offer sheet or to a fixed
                                // refusal.
                                PopupMenu popup = new PopupMenu(activity, view);
                                popup.inflate(R.menu.chat_renegotiate_options);
                                popup.setOnMenuItemClickListener(menuItem -> {

                                    switch (menuItem.getItemId()) {
                                        case R.id.menu_reject_renegotiate:
                                            // The sheet receives the activity, the bind-time
                                            // position and the shared messages array, so it works
                                            // on the same message objects this adapter shows.
                                            ReNegotiaBottomSheet reNegotiaBottomSheet = new ReNegotiaBottomSheet();
                                            reNegotiaBottomSheet.setChatActivity(activity);
                                            reNegotiaBottomSheet.setPosi(position);
                                            reNegotiaBottomSheet.setJSONArry(messages);
                                            reNegotiaBottomSheet.show(activity.getSupportFragmentManager(), reNegotiaBottomSheet.getTag());
                                            break;

                                        case R.id.menu_reject_soman_rate:
                                            try {
                                                EventLogAnalysis.logCustomEvent("ANDROID_CHAT_NEGOTIATION_REJECTED", null);
                                                // Same endpoint and fields as accept, but with
                                                // responseId "2" and a fixed "price too low" string.
                                                FormBody formBody = new FormBody.Builder()
                                                        .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                                        .add("messageText", activity.getString(R.string.string_no_sry_price_too_low))
                                                        .add("responseId", "2")
                                                        .add("conversationId", activity.conversation_id)
                                                        .add("lastMessageId", activity.getLastMessageId())
                                                        .add("negAmount", "0")
                                                        .build();
                                                activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                                                activity.update_message_position = position + "";
                                                activity.customReply("https://secure6.chatshop.example/x38/v-0-1/apis/chats/replyType4", formBody);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            break;
                                    }
                                    // Returns false from the menu listener whichever item was
                                    // chosen.
                                    return false;
                                });
                                popup.show();
                            });

                    break;

                case neg_simple_red:
                    JSONObject jsonObject3 = messages.getJSONObject(position);
                    ((incoming_neg_message_red) holder).text.setText(message);
                    ((incoming_neg_message_red) holder).time.setText(dateTimeStr);
                    // When this layout has no translate link, the whole bind method returns here
                    // after text and time are set, and the translate setup below is skipped.
                    if (((incoming_neg_message_red) holder).translateText == null) {
                        return;
                    }
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((incoming_neg_message_red) holder).translateText.setText("See Original");
                    } else {
                        ((incoming_neg_message_red) holder).translateText.setText(getTranslateTextString(jsonObject3));
                    }
                    if (((incoming_neg_message_red) holder).translateText != null) {
                        ((incoming_neg_message_red) holder).translateText.getPaint().setUnderlineText(true);
                        setUpProgressBar(((incoming_neg_message_red) holder).translationProgressBar, jsonObject3);
                        ((incoming_neg_message_red) holder).translateText.setOnClickListener(v -> {
                            int clickPosition = holder.getAdapterPosition();
                            onTranslateTextClicked(clickPosition, position, message, ((incoming_neg_message_red) holder).text, ((incoming_neg_message_red) holder).translateText);
                        });
                    }
                    break;

                // Shares the red negotiation holder, but only text and time are bound, so no
                // translate link or progress bar is set up for this type.
                case neg_simple_red1:
                    ((incoming_neg_message_red) holder).text.setText(message);
                    ((incoming_neg_message_red) holder).time.setText(dateTimeStr);
                    break;
                case seller_offer_white:
                    JSONObject jsonObject4 = messages.getJSONObject(position);
                    ((buyer_offer_box) holder).text.setText(message);
                    ((buyer_offer_box) holder).time.setText(dateTimeStr);
                    ((buyer_offer_box) holder).translateText.getPaint().setUnderlineText(true);
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((buyer_offer_box) holder).translateText.setText("See Original");
                    } else {
                        ((buyer_offer_box) holder).translateText.setText(getTranslateTextString(jsonObject4));
                    }
                    setUpProgressBar(((buyer_offer_box) holder).translationProgressBar, jsonObject4);

                    ((buyer_offer_box) holder).translateText.setOnClickListener(v -> {
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((buyer_offer_box) holder).text, ((buyer_offer_box) holder).translateText);
                    });

                    ((buyer_offer_box) holder).buy.setOnClickListener(v -> {

                        try {
                            EventLogAnalysis.logCustomEvent("ANDROID_CHAT_NEGOTIATION_ACCEPTED", null);
                            // The reply text is the localized acceptance string followed directly
                            // by the message's "comment" value; if "comment" is missing, getString
                            // throws and no request is sent.
                            FormBody formBody = new FormBody.Builder()
                                    .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", activity.getString(R.string.string_offer_accetd_ready_to_buy) + messages.getJSONObject(position).getString("comment"))
                                    .add("responseId", "1")
                                    .add("conversationId", activity.conversation_id)
                                    .add("lastMessageId", activity.getLastMessageId())
                                    .build();
                            activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                            activity.update_message_position = position + "";
                            activity.customReply("https://secure6.chatshop.example/x38/v-0-1/apis/chats/replyType5", formBody);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                    ((buyer_offer_box) holder).reject.setOnClickListener(view -> {
                        try {
                            EventLogAnalysis.logCustomEvent("ANDROID_CHAT_NEGOTIATION_REJECTED", null);
                            // Declining the offer sends responseId "2" with a fixed "price is
                            // high" string to the same endpoint used for buying.
                            FormBody formBody = new FormBody.Builder()
                                    .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", activity.getString(R.string.string_price_is_little_high_for_me))
                                    .add("responseId", "2")
                                    .add("conversationId", activity.conversation_id)
                                    .add("lastMessageId", activity.getLastMessageId())
                                    .build();
                            activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                            activity.update_message_position = position + "";
                            activity.customReply("https://secure6.chatshop.example/x38/v-0-1/apis/chats/replyType5", formBody);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });

                    break;
                case neg_white_simple:
                    JSONObject jsonObject5 = messages.getJSONObject(position);
                    ((outgoing_neg_message_red) holder).text.setText(message);
                    ((outgoing_neg_message_red) holder).time.setText(dateTimeStr);

                    ((outgoing_neg_message_red) holder).translateText.getPaint().setUnderlineText(true);
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((outgoing_neg_message_red) holder).translateText.setText("See Original");
                    } else {
                        ((outgoing_neg_message_red) holder).translateText.setText(getTranslateTextString(jsonObject5));
                    }
                    setUpProgressBar(((outgoing_neg_message_red) holder).translationProgressBar, jsonObject5);

                    ((outgoing_neg_message_red) holder).translateText.setOnClickListener(v -> {
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((outgoing_neg_message_red) holder).text, ((outgoing_neg_message_red) holder).translateText);
                    });

                    break;
                case neg_white_go_to_cart:
                    JSONObject jsonObject6 = messages.getJSONObject(position);
                    ((chat_neg_accepted_view) holder).text.setText(message);
                    ((chat_neg_accepted_view) holder).time.setText(dateTimeStr);

                    ((chat_neg_accepted_view) holder).translateText.getPaint().setUnderlineText(true);
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((chat_neg_accepted_view) holder).translateText.setText("See Original");
                    } else {
                        ((chat_neg_accepted_view) holder).translateText.setText(getTranslateTextString(jsonObject6));
                    }
                    setUpProgressBar(((chat_neg_accepted_view) holder).translationProgressBar, jsonObject6);

                    ((chat_neg_accepted_view) holder).translateText.setOnClickListener(v -> {
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((chat_neg_accepted_view) holder).text, ((chat_neg_accepted_view) holder).translateText);
                    });

                    ((chat_neg_accepted_view) holder).go_to_cart.setOnClickListener(view -> {
                        // Opens the cart screen with the "home" extra set to "0"; no message data
                        // is passed along.
                        Intent gotoCart = new Intent(activity, NewCartActivity.class);
                        gotoCart.putExtra("home", "0");
                        activity.startActivity(gotoCart);
                    });
                    break;
                case date_view:
                    // Compares day, month and year only, formatted as ddMMyyyy strings, against
                    // now and against now minus one day. Any other day is shown in the "dd MMM,
                    // yyyy" form.
                    if (dateTime.toString("ddMMyyyy").equalsIgnoreCase(DateTime.now().toString("ddMMyyyy"))) {
                        ((Date_view) holder).time.setText("Today");
                    } else if (dateTime.toString("ddMMyyyy").equalsIgnoreCase(DateTime.now().minusDays(1).toString("ddMMyyyy"))) {
                        ((Date_view) holder).time.setText("Yesterday");
                    } else {
                        ((Date_view) holder).time.setText(dateTime.toString("dd MMM, yyyy"));
                    }

                    break;

                case incoming_request_meetbuy_accreject:
                    JSONObject jsonObject7 = messages.getJSONObject(position);

                    ((incoming_request_meetbuy_accreject) holder).text.setText(message);
                    ((incoming_request_meetbuy_accreject) holder).time.setText(dateTimeStr);

                    ((incoming_request_meetbuy_accreject) holder).translateText.getPaint().setUnderlineText(true);
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((incoming_request_meetbuy_accreject) holder).translateText.setText("See Original");
                    } else {
                        ((incoming_request_meetbuy_accreject) holder).translateText.setText(getTranslateTextString(jsonObject7));
                    }
                    setUpProgressBar(((incoming_request_meetbuy_accreject) holder).translationProgressBar, jsonObject7);

                    ((incoming_request_meetbuy_accreject) holder).translateText.setOnClickListener(v -> {
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((incoming_request_meetbuy_accreject) holder).text, ((incoming_request_meetbuy_accreject) holder).translateText);
                    });

                    ((incoming_request_meetbuy_accreject) holder).accept.setOnClickListener(view -> {
                        try {
                            // Both meet-up answers use hard-coded English text rather than string
                            // resources; accept sends responseId "1" and reject below sends
                            // responseId "2".
                            FormBody formBody = new FormBody.Builder()
                                    .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", "Yes, Let's meet!")
                                    .add("responseId", "1")
                                    .add("conversationId", activity.conversation_id)
                                    .add("lastMessageId", activity.getLastMessageId())
                                    .build();
                            activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                            activity.update_message_position = position + "";
                            activity.customReply("https://secure6.chatshop.example/x38/v-0-1/apis/chats/replyType14", formBody);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });


                    ((incoming_request_meetbuy_accreject) holder).reject.setOnClickListener(view -> {
                        try {
                            // Same endpoint and fields as accept, but with responseId "2".
                            FormBody formBody = new FormBody.Builder()
                                    .add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", "No, I Can't meet")
                                    .add("responseId", "2")
                                    .add("conversationId", activity.conversation_id)
                                    .add("lastMessageId", activity.getLastMessageId())
                                    .build();
                            activity.update_message_id = messages.getJSONObject(position).getString("messageId");
                            activity.update_message_position = position + "";
                            activity.customReply("https://secure6.chatshop.example/x38/v-0-1/apis/chats/replyType14", formBody);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });

                    break;

                case outgoing_schdule:
                    ((outgoing_meetbuy_scheduled) holder).text.setText(message);
                    ((outgoing_meetbuy_scheduled) holder).time.setText(dateTimeStr);
                    break;

                case incoming_schdule:
                    JSONObject jsonObject8 = messages.getJSONObject(position);

                    ((incoming_meetbuy_scheduled) holder).text.setText(message);
                    ((incoming_meetbuy_scheduled) holder).time.setText(dateTimeStr);

                    ((incoming_meetbuy_scheduled) holder).translateText.getPaint().setUnderlineText(true);
                    if (translatedText != null && !translatedText.equals("null")) {
                        ((incoming_meetbuy_scheduled) holder).translateText.setText("See Original");
                    } else {
                        ((incoming_meetbuy_scheduled) holder).translateText.setText(getTranslateTextString(jsonObject8));
                    }
                    setUpProgressBar(((incoming_meetbuy_scheduled) holder).translationProgressBar, jsonObject8);

                    ((incoming_meetbuy_scheduled) holder).translateText.setOnClickListener(v -> {
                        int clickPosition = holder.getAdapterPosition();
                        onTranslateTextClicked(clickPosition, position, message, ((incoming_meetbuy_scheduled) holder).text, ((incoming_meetbuy_scheduled) holder).translateText);
                    });

                    ((incoming_meetbuy_scheduled) holder).cancelMeetupChat.setOnClickListener(v -> {
                        try {

                            // The cancel sheet gets the message id and the bind-time position and
                            // does its own confirming; failures are printed and shown through a
                            // debug toast.
                            CancelMeetConfirmSheet cancelMeetConfirmSheet = new CancelMeetConfirmSheet();
                            cancelMeetConfirmSheet.setChatActivity(activity);
                            cancelMeetConfirmSheet.setMessageId(messages.getJSONObject(position).getString("messageId"));
                            cancelMeetConfirmSheet.setPosition(position);
                            cancelMeetConfirmSheet.show(activity.getSupportFragmentManager(), cancelMeetConfirmSheet.getTag());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            HelperMethods.debugToast(activity, ex.getMessage());
                        }
                    });

                    break;

                // Video holders receive only their timestamp here; nothing else about the video is
                // bound in this adapter.
                case incomingVideo:
                    ((IncomingVideoMessage) holder).time.setText(dateTimeStr);
                    break;

                case outgoingVideo:
                    ((OutgoingVideoMessage) holder).time.setText(dateTimeStr);
                    break;
            }

        } catch (Exception ex) {
            // Any failure in the bind is logged under the "stuck" tag and shown to the user as a
            // toast that includes the exception message; the holder keeps whatever it showed
            // before.
            Log.d("stuck", "error : " + ex.getMessage());
            HelperMethods.materialToast(activity, "error : " + ex.getMessage());
        }

    }

    /**
     * Has three outcomes: revert to the original text, reuse a stored translation for the current
     * target language, or start a network translation. The method returns as soon as one outcome
     * applies.
     */
    private void onTranslateTextClicked(int clickedPosition, int position, String message, TextView messageText, TextView translateText) {
        // Only a pending network request sets this flag, so while one is in flight every translate
        // click in the list is refused, not just clicks on the same message.
        if (isTranslationInProcess) {
            HelperMethods.showToastbar(activity, "Please wait");
            return;
        }

        // Recorded before any branch runs, so every later read and write, including
        // onTranslationResult, targets this position.
        translationClickPosition = clickedPosition;
        String messageId = "";

        // Only the exact label "See Original" reverts; both "translate" from
        // getTranslateTextString and "translate " with a trailing space fall through to the
        // translation path.
        if (translateText.getText().equals("See Original")) {
            try {
                // The original text is read straight from the JSON at the bind-time position,
                // without the Html.fromHtml step that onBindViewHolder applies.
                messageText.setText(messages.getJSONObject(position).getString("messageText"));
                JSONObject jsonObject = messages.getJSONObject(translationClickPosition);
                // The "changeText" key is written to the message and the array slot is reassigned;
                // the stored "translated" object is left in place.
                jsonObject.put("changeText", "translate ");
                messages.put(translationClickPosition, jsonObject);
                translateText.setText("translate ");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // reuse a cached translation when it matches the current target language
        try {
            // If the message has no "translated" object or lacks either key, a JSONException is
            // thrown and silently swallowed, so control moves on to the network request below.
            JSONObject jsonObject = messages.getJSONObject(translationClickPosition);
            JSONObject translatedJsonObject = jsonObject.getJSONObject("translated");
            String translatedText = translatedJsonObject.getString("translatedText");
            String targetLang = translatedJsonObject.getString("targetLang");

            // A stored translation is reused only when the current chat target language equals its
            // saved targetLang; for example, text saved for one language is requested again after
            // the user switches to another.
            if (translatedText != null && !translatedText.equals("null") && HelperMethods.getChatTargetLang().equals(targetLang)) {
                jsonObject.put("changeText", "See Original");
                messages.put(translationClickPosition, jsonObject);
                // Calls the listener method directly, without a network call; it does not set the
                // in-process flag first, but onTranslationResult clears it anyway before
                // rebinding.
                onTranslationResult(translatedText, targetLang);
                return;
            }
        } catch (JSONException e) {
        }

        // The busy flag is written into the message before the request, and then notifyItemChanged
        // rebinds the row so setUpProgressBar shows its spinner.
        try {
            JSONObject jsonObject = messages.getJSONObject(translationClickPosition);
            jsonObject.put("showProgressBar", "1");
            jsonObject.put("changeText", "See Original");
            messages.put(translationClickPosition, jsonObject);
            // If the message has no "messageId", this throws after the flags are stored; the
            // request below still runs with messageId left as "".
            messageId = jsonObject.getString("messageId");
            notifyItemChanged(translationClickPosition);
        } catch (JSONException e) {
            e.printStackTrace();
            HelperMethods.debugToast(activity, "Click 1 : " + e.getLocalizedMessage());
        }

        // A random number from 0 to 99, turned into a string, is the first argument of the
        // translation request.
        Random rand = new Random();
        int randInt = rand.nextInt(100);
        // The flag is raised before the request is made, so a click arriving while the request is
        // in flight is refused.
        isTranslationInProcess = true;
        // Sends the plain message text, message id and conversation id, with this adapter as the
        // listener; when the chat target language is empty, "hi" is sent instead.
        TranslationUtils.getTranslatedText(String.valueOf(randInt), "Android",
                message, messageId, conversationId, HelperMethods.getChatTargetLang().isEmpty() ? "hi" :
                        HelperMethods.getChatTargetLang(), this);
    }

    /**
     * Returns "translate" for every message; the object passed in does not affect the result.
     */
    private String getTranslateTextString(JSONObject jsonObject) {
        return "translate";
    }

    /**
     * Sets both the progress tint and the background tint to colorPrimary on every bind, then
     * picks visibility from the message.
     */
    private void setUpProgressBar(ProgressBar progressBar, JSONObject jsonObject) {
        progressBar.setProgressTintList(ColorStateList.valueOf(ResourcesUtil.getColor(R.color.colorPrimary)));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(ResourcesUtil.getColor(R.color.colorPrimary)));

        try {
            // A missing key counts as "not busy", so messages that were never translated keep the
            // spinner hidden.
            if (jsonObject.has("showProgressBar") && jsonObject.getString("showProgressBar").equals("1")) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            HelperMethods.debugToast(activity, "Progress : " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onTranslationResult(String translatedText, String targetLang) {
        // Guards against a result arriving before any translate click has set a position.
        if (translationClickPosition == -1) {
            return;
        }

        // A fresh object replaces any earlier translation, so only the latest text and language
        // are kept.
        JSONObject translatedJsonObject = new JSONObject();
        try {
            JSONObject jsonObject = messages.getJSONObject(translationClickPosition);


            // A null result stores nothing, so the message keeps its earlier "translated" object,
            // or none, and on the next bind its link shows the translate label again.
            if (translatedText != null) {
                translatedJsonObject.put("translatedText", translatedText);
                translatedJsonObject.put("targetLang", targetLang);
                jsonObject.put("translated", translatedJsonObject);
            }
            // The busy flag is always cleared, even when no translation text arrived, so the
            // spinner hides on the rebind.
            jsonObject.put("showProgressBar", "0");
            messages.put(translationClickPosition, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            HelperMethods.debugToast(activity, "Translation Result : " + e.getLocalizedMessage());
        }

        // Clears the flag even if the JSON write above failed, so later translate clicks are
        // accepted again.
        isTranslationInProcess = false;
        // Rebinds the clicked row, and onBindViewHolder then shows the stored translation along
        // with the "See Original" link.
        notifyItemChanged(translationClickPosition);
    }



}
