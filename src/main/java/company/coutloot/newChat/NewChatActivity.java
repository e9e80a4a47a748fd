/*
 * Runs a single buyer–seller chat screen. loadChats posts to a start or open endpoint and stores
 * the returned messages, chat details and user; setupScreen then wires the views, and
 * setupMessages binds the message list. Outgoing text, images and canned replies all go through
 * sendingStart, and its response is merged into the shared messages array by appendToMessages,
 * which skips any entry whose messageId is already held. While the screen is resumed, startRecall
 * polls a refresh endpoint every six seconds with the last known messageId, and that merge also
 * updates the online label and blocked state. Sellers may get an auto-bargain panel, a mark-sold
 * action and blocking; buyers get add-to-cart.
 */
package company.coutloot.newChat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.rengwuxian.materialedittext.MaterialEditText;

import company.coutloot.ConnectivityReceiver;
import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.CommonPresenter;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.CustomRecycler;
import company.coutloot.databinding.AutoBargainInfoImageBinding;
import company.coutloot.databinding.LayoutAutoBargainViewBinding;
import company.coutloot.ezphotopicker.api.EZPhotoPick;
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage;
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig;
import company.coutloot.ezphotopicker.api.models.PhotoSource;
import company.coutloot.network.HeadersAndBodyParameter;
import company.coutloot.newChat.adapters.MessageAdapter;
import company.coutloot.newChat.adapters.QuestionsAdapter;
import company.coutloot.newChat.chatPopups.ChatTipsBottomSheetFragment;
import company.coutloot.newChat.chatPopups.NegotiaBottomSheet;
import company.coutloot.newChat.chatPopups.ScheduleMeeBuyBottomSheet;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.newProductDetails.activity.PlayVideoActivity;
import company.coutloot.sell_revamp.adapters.SelectableChipAdapter;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.FileUtils;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ObjectUtil;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SetSafeClickListener;
import company.coutloot.utils.WebViewActivity;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.chat.ChatTipsData;
import company.coutloot.webapi.response.editProductDetails.ChangeProductDetailsResp;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;
import company.coutloot.webapi.response.sellRevamp.AutoBargainData;
import company.coutloot.webapi.response.sellRevamp.AutoBargainOptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Most of its state is filled in once the loadChats response has been parsed. Methods that read
 * chatDetails, messages, user or the product fields therefore expect that response to have arrived
 * first.
 */
public class NewChatActivity extends BaseActivity implements ConnectivityReceiver.ConnectivityReceiverListener, CustomRecycler.Listener, CommonContract.View {
    private final int maxVideoLengthAllowed = 0;
    TextView add_to_cart;
    ImageView chatPersonIv;
    MessageAdapter message_adapter;
    /**
     * Raw body of the latest successful send or reply. It is stored in a field because the
     * UI-thread lambda in sendingStart reads it after the OkHttp background callback has written
     * it.
     */
    public String received_response;
    /**
     * Written together with update_message_position by dialogBoxToUpdateField before its reply is
     * sent.
     */
    public String update_message_id;
    /**
     * Index in messages, held as a string, of the message being answered through
     * dialogBoxToUpdateField. sendingStart parses it only when the response contains viewChange,
     * so it must be set before that reply goes out.
     */
    public String update_message_position;
    /**
     * Stays empty until loadChats copies conversationId from chatDetails. startRecall does nothing
     * while it is null or empty.
     */
    public String conversation_id = "";
    /**
     * Page chosen in setupMessages from ismeetbuy and handed to MessageAdapter.
     */
    public String urlWebviewStr = "";
    /**
     * Holds the timestamp given to the seven-argument send_message until the six-argument overload
     * moves it into negoAmount and clears it.
     */
    String meetBuyScheduleTimeStamp;
    private CoutlootApplication application;
    private TextView onlineTv;
    private TextView chatUserNameTv;
    private TextView chatMarkSoldTv;
    private JSONObject object;
    private JSONObject chatDetails;
    private JSONObject user;
    private ImageButton back, collapse, options, sendMessage, attach;
    private TextView blockedText;
    private TextView title1, brand, price;
    private LinearLayout input_layout, product_layout;
    private RelativeLayout autoBargainMainView;
    private LinearLayout toolbar_product_layout;
    private RoundedImageView product_image;
    private CallApi callApi;
    private EditText messageBox;
    private RecyclerView question_sets;
    private JSONArray questionSetsArray;
    /**
     * Shared, ordered message list. The initial load replaces it, appendToMessages only adds to
     * its end, and sendingStart may overwrite one entry in place. getLastMessageId reads its last
     * element, so that element must be the newest.
     */
    private JSONArray messages;
    private ColorDrawable greyDrawable;
    private Timer timer;
    private String server_response;
    private ImageView onlineIv;
    private CustomRecycler chat_view;

    /**
     * Lowest accepted negotiation amount, read from chatDetails negotiationCap. A value of 0 turns
     * off the lower bound in negotiationPriceCheck.
     */
    private int min_cap;
    private ProgressWheel wheel;
    private ArrayList<Integer> list_type;
    private ArrayList list;
    /**
     * The product's current auto-bargain value from chatDetails. While it is 0, a seller can be
     * offered the auto-bargain panel; any positive value makes setupAutoBargainView return without
     * showing it.
     */
    private int autoBargainPercent;
    /**
     * Set to 1 or 0 by the auto-bargain switch and sent as autoBargain by saveAutoBargainData.
     */
    private int autoBargain;
    /**
     * Display id of the chip the seller last picked, sent as bargainPercent by
     * saveAutoBargainData.
     */
    private String bargainPercent;

    /**
     * Read from the is_for_meet_N_buy intent extra in loadChats. It selects the page passed to
     * MessageAdapter and the page opened by showSafetyTips, and it is sent to the start endpoint
     * as isMeetBuy.
     */
    private boolean ismeetbuy;
    private final boolean isSelectDocumentVisible = false;
    /**
     * Kept in a field so onActivityResult can pass a place-autocomplete result back to the sheet
     * that asked for it.
     */
    private ScheduleMeeBuyBottomSheet scheduleMeeBuyBottomSheet;

    private boolean isChatIsBlocked = false;
    private boolean shouldShowTipDialog = false;
    /**
     * Set after a successful auto-bargain save. From then on, the scroll listener tests the first
     * completely visible item instead of the first partly visible one.
     */
    private boolean isAutoBargainSet = false;

    /**
     * Parsed with Gson from the optional autoBargainView object. It stays null when the response
     * has no such object, and then setupScreen never sets up the panel.
     */
    private AutoBargainData autoBargainData;
    private String product_id;
    private String product_sku;
    private String product_price;

    @Override
    protected void onPause() {
        super.onPause();

        // The flag is written before the timer is cancelled, so a refresh already in flight reads
        // "0" and drops its UI update.
        getSharedPreferences("chat_screen_active", MODE_PRIVATE).edit().putString("isActive", "0").apply();
        // timer is null if startRecall has never created one. Cancelling stops further ticks, and
        // the next onResume builds a new Timer.
        if (timer != null) {
            timer.cancel();
        }

    }

    void setUpProgressDialog(String message) {
        showProgressDialog(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_screen2);

        // A logged-out user is sent away before any view lookup or network call.
        if (!HelperMethods.isUserLogin()) {
            HelperMethods.showToastbar(NewChatActivity.this, getString(R.string.string_pls_login_first));
            finish();
            return;
        }

        application = (CoutlootApplication) getApplicationContext();
        callApi = CallApi.getInstance();
        initializeViews();
        // With no connection the screen closes at once, because nothing can be shown without the
        // loadChats response.
        if (ConnectivityReceiver.isConnected()) {
            loadChats();
        } else {
            HelperMethods.showToastbar(NewChatActivity.this, getString(R.string.string_no_internet));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the flag that the polling callback checks. On the first resume conversation_id is
        // still empty because loadChats has not answered yet, so startRecall returns; loadChats
        // starts polling itself once the chat is known.
        getSharedPreferences("chat_screen_active", MODE_PRIVATE).edit().putString("isActive", "1").apply();
        startRecall();
    }

    /**
     * Scrolls toward the adapter's item count, the bottom of the list. Before setupMessages has
     * set an adapter, getAdapter() returns null, and the exception this causes is caught and
     * printed.
     */
    private void smoothScrollLogic() {
        try {
            chat_view.smoothScrollToPosition(chat_view.getAdapter().getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Polls for new messages at a fixed rate until onPause cancels the timer. A chat without a
     * conversation id has nothing to poll.
     */
    void startRecall() {
        if (conversation_id == null) {
            return;
        }
        if (conversation_id.isEmpty()) {
            return;
        }
        timer = new Timer();
        // The initial delay is 0 and the period is 6000 ms, so the first refresh is sent
        // immediately and the next ones follow every six seconds.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Ticks that fire after onDestroy has cleared application, or while the activity
                // is finishing, send nothing.
                if (application == null) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // Each tick builds its own client and sends the id from getLastMessageId, so the
                // server is asked only for messages after the newest one held.
                OkHttpClient client = new OkHttpClient.Builder().build();
                FormBody.Builder formBuilder = new FormBody.Builder().add("conversationId", conversation_id)
                        .add("lastMessageId", getLastMessageId());
                RequestBody body = formBuilder.build();
                Request request = application.getNewRequest("https://api.shopapp.example/x38/v-0-1/apis/chats/refreshChat", body);
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        HelperMethods.debugToast(getContext(), "RefreshChat - onFailure");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Non-successful HTTP responses are ignored. The isActive flag is read
                        // here, on OkHttp's background thread, so results that arrive after
                        // onPause are dropped.
                        if (response.isSuccessful()) {
                            SharedPreferences sharedPreferences = getSharedPreferences("chat_screen_active", MODE_PRIVATE);
                            String isActive = sharedPreferences.getString("isActive", "0");
                            if (isActive.equalsIgnoreCase("1")) {
                                // The body is read on the background thread before posting to the
                                // UI thread, because string() does I/O and can be consumed only
                                // once.
                                String responseString = response.body().string();
                                runOnUiThread(() -> {
                                    try {
                                        JSONObject jsonObject = new JSONObject(responseString);
                                        JSONObject refreshedDetails = jsonObject.getJSONObject("chatDetails");
                                        JSONObject refreshedUser = refreshedDetails.getJSONObject("user");
                                        // Panel visibility is only re-checked while
                                        // autoBargainPercent is 0. For example, a refreshed
                                        // autoBargain of 0 with currentUser "seller" shows the
                                        // panel, while currentUser "buyer" hides it.
                                        if (autoBargainPercent == 0) {
                                            if (refreshedDetails.optInt("autoBargain", 0) == 0 && refreshedDetails.optString("currentUser", "").equals("seller")) {
                                                autoBargainMainView.setVisibility(View.VISIBLE);
                                            } else {
                                                autoBargainMainView.setVisibility(View.GONE);
                                            }
                                        }
                                        // getString throws if chatStatus is missing. The catch
                                        // below then skips everything after this line, including
                                        // the message merge and the online status update.
                                        String chatStatus = refreshedDetails.getString("chatStatus");
                                        // Any status other than ACTIVE (case-insensitive) hides
                                        // the input row and shows the blocked text. Nothing in
                                        // this path shows the input again.
                                        if (!chatStatus.equalsIgnoreCase("ACTIVE")) {
                                            blockedText.setVisibility(View.VISIBLE);
                                            input_layout.setVisibility(View.GONE);
                                            isChatIsBlocked = true;
                                        }

                                        // The count is taken before merging so that a redraw
                                        // happens only when something was really added. Example:
                                        // with 20 held and 2 returned, one of them already known,
                                        // the length becomes 21 > 20, so the list is notified and
                                        // scrolled; if both were known, nothing changes.
                                        int previousCount = messages == null ? 0 : messages.length();
                                        appendToMessages(jsonObject.getJSONArray("messages"));

                                        if (jsonObject.getJSONArray("messages") != null) {
                                            if (messages.length() > previousCount) {
                                                // The adapter can still be null when the initial
                                                // load had no messages, because setupScreen only
                                                // calls setupMessages for a non-empty list.
                                                if (message_adapter != null) {
                                                    message_adapter.notifyDataSetChanged();
                                                } else {
                                                    setupMessages();
                                                }
                                                smoothScrollLogic();
                                            }
                                        }

                                        // A lastActive of "online" in any case shows the dot and
                                        // the online label. Any other value is shown as text with
                                        // the dot hidden.
                                        String lastActive_refresh = refreshedUser.getString("lastActive");
                                        if (lastActive_refresh.equalsIgnoreCase("online")) {
                                            onlineTv.setVisibility(View.VISIBLE);
                                            onlineIv.setVisibility(View.VISIBLE);
                                            onlineTv.setText(getString(R.string.string_online));
                                        } else {
                                            onlineIv.setVisibility(View.GONE);
                                            onlineTv.setVisibility(View.VISIBLE);
                                            onlineTv.setText(lastActive_refresh);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }, 0, 6000);
    }

    /**
     * Reuses a sort layout as a yes/no prompt. The low-to-high text becomes the confirm action,
     * which calls markProductSoldOut; the recommended text only dismisses.
     */
    void show_sold_out_dialog() {
        //show confirmation dialog
        View convertView = LayoutInflater.from(NewChatActivity.this).inflate(R.layout.sort_product_layout, null);
        final Dialog dialog = new Dialog(NewChatActivity.this);
        TextView headerWantToSoldOut = convertView.findViewById(R.id.sort_tv_low_to_high);
        headerWantToSoldOut.setText(ResourcesUtil.getString(R.string.string_not_available));
        TextView textAlreadySoldOut = convertView.findViewById(R.id.sort_tv_recommended);
        textAlreadySoldOut.setText(ResourcesUtil.getString(R.string.string_string_available));
        textAlreadySoldOut.setOnClickListener(v -> dialog.dismiss());
        headerWantToSoldOut.setOnClickListener(v -> {
            markProductSoldOut();
            dialog.dismiss();
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(convertView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // Width is 90% of the screen, applied after show(). For example, a 1080 px wide screen
        // gives (int)(1080 * 0.9) = 972 px.
        dialog.getWindow().setLayout((int) (HelperMethods.getScreenWidth(NewChatActivity.this) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If every listed reference is already null, it only requests garbage collection and
        // returns. Otherwise it nulls each reference and then requests collection.
        if (application == null
                && back == null
                && collapse == null
                && options == null
                && sendMessage == null
                && attach == null
                && blockedText == null
                && title1 == null
                && brand == null
                && price == null
                && input_layout == null
                && product_layout == null
                && autoBargainMainView == null
                && toolbar_product_layout == null
                && product_image == null
                && messageBox == null
                && question_sets == null
                && chat_view == null
                && questionSetsArray == null
                && messages == null
                && list == null
                && list_type == null) {
            System.gc();
            return;
        }
        // Setting application to null makes any remaining timer tick return early. sendingStart's
        // callbacks check sendMessage for null before using it.
        application = null;
        back = null;
        collapse = null;
        options = null;
        sendMessage = null;
        attach = null;
        blockedText = null;
        title1 = null;
        brand = null;
        price = null;
        input_layout = null;
        product_layout = null;
        autoBargainMainView = null;
        toolbar_product_layout = null;
        product_image = null;
        messageBox = null;
        question_sets = null;
        chat_view = null;
        questionSetsArray = null;
        messages = null;
        list = null;
        list_type = null;
        System.gc();
    }

    /**
     * Looks up views and attaches the listeners that need no chat data. Listeners that read
     * chatDetails are attached later in setupScreen.
     */
    void initializeViews() {

        back = findViewById(R.id.chat_back_btn);
        View chatCartBtn = findViewById(R.id.chat_cart_btn);
        add_to_cart = findViewById(R.id.add_to_cart);
        collapse = findViewById(R.id.collapse);
        options = findViewById(R.id.options);
        sendMessage = findViewById(R.id.btn_chatSend);
        attach = findViewById(R.id.imageAttachment);
        blockedText = findViewById(R.id.blocked_txt);
        blockedText.setVisibility(View.GONE);
        chatMarkSoldTv = findViewById(R.id.mark_sold_tv);
        chatMarkSoldTv.setVisibility(View.GONE);
        input_layout = findViewById(R.id.chat_layout_A);
        product_layout = findViewById(R.id.product_layout);
        autoBargainMainView = findViewById(R.id.auto_bargain_view);
        toolbar_product_layout = findViewById(R.id.toolbar_product_layout);
        // Reads userId from user when clicked, so opening the profile works only after loadChats
        // has stored user.
        toolbar_product_layout.setOnClickListener(v -> {
            AnimUtils.pan(toolbar_product_layout);

            try {
                HelperMethods.openProfile(NewChatActivity.this, user.getString("userId") + "", "ChatScreen");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        View tipsInfoIV = findViewById(R.id.tips_IV);
        tipsInfoIV.setOnClickListener(v -> {
            // The tips icon opens the same language screen as the options menu entry.
            openChangeChatLangScreen();
        });
        product_image = findViewById(R.id.product_image);
        title1 = findViewById(R.id.title1);
        brand = findViewById(R.id.brand);
        price = findViewById(R.id.price);
        messageBox = findViewById(R.id.messagebox);
        question_sets = findViewById(R.id.question_sets);
        chat_view = findViewById(R.id.chat_view);
        chat_view.setListener(this);

        back.setOnClickListener(v -> {
            onBackPressed();
        });
        chatCartBtn.setOnClickListener(v -> {
            Intent intent = new Intent(NewChatActivity.this, NewCartActivity.class);
            intent.putExtra("fromScreen", "ChatScreen");
            startActivity(intent);
        });
        // The compact product bar starts visible; the collapse button later switches back to it
        // from the full product panel.
        toolbar_product_layout.setVisibility(View.VISIBLE);
        wheel = findViewById(R.id.wheel);
        wheel.setVisibility(View.GONE);
        onlineTv = findViewById(R.id.onlineTv);
        chatUserNameTv = findViewById(R.id.chatUserNameTv);
        chatPersonIv = findViewById(R.id.chatPersonIV);
        onlineIv = findViewById(R.id.onlineIv);
        onlineIv.setVisibility(View.GONE);
        // The later INVISIBLE call wins over GONE above, so the dot keeps its space but stays
        // hidden until a refresh reports the user's status.
        onlineTv.setVisibility(View.INVISIBLE);
        onlineIv.setVisibility(View.INVISIBLE);
        // Grey placeholder used by openImageDialog and by the profile picture load in loadChats.
        greyDrawable = new ColorDrawable(getResources().getColor(R.color.c2_light2_grey));
    }

    /**
     * Returns "0" when the list is null or empty, or when the last entry has no readable
     * messageId. Otherwise it returns the last entry's id; for example, ids 101, 102, 105 give
     * "105".
     */
    public String getLastMessageId() {
        String lastMessageId;
        if (messages == null) {
            lastMessageId = "0";
        } else if (messages.length() == 0) {
            lastMessageId = "0";
        } else {
            try {
                lastMessageId = messages.getJSONObject(messages.length() - 1).getString("messageId");
            } catch (Exception e) {
                HelperMethods.debugToast(NewChatActivity.this, "error : " + e.getMessage());
                lastMessageId = "0";
            }

        }
        return lastMessageId;
    }

    /**
     * Opens a progress dialog and asks CommonPresenter to add one unit, tagged Chat and
     * ChatScreen. showToast(String, int) dismisses any progress dialog before its toast, including
     * this one.
     */
    void addToCart(String product_id, String product_sku) {
        showProgressDialog();
        new CommonPresenter(this).addToCart(product_id, product_sku, "1", "Chat", "ChatScreen", false);
    }

    /**
     * Clears and re-enables the input after a successful send.
     */
    void resetMsgEditText() {
        if (messageBox != null) {
            messageBox.setText("");
            messageBox.setEnabled(true);
        }
    }

    /**
     * Set by the seven-argument send_message and cleared by the six-argument one on its next call,
     * so the timestamp replaces negoAmount exactly once.
     */
    volatile boolean sendTimestamp_isMeetBuySchedule = false;

    /**
     * Example: a schedule request passes its timestamp as meetTimeStamp. Whatever negoAmt holds,
     * the form field negoAmount then carries that timestamp.
     */
    public void send_message(String messType, String messageText, String convId, String imageUrl, String lastMsgId, String negoAmt, String meetTimeStamp) {
        sendTimestamp_isMeetBuySchedule = true;
        meetBuyScheduleTimeStamp = meetTimeStamp;
        send_message(messType, messageText, convId, imageUrl, lastMsgId, negoAmt);
    }

    /**
     * All six form fields are always sent. Callers pass placeholders such as "No Data" and "0" for
     * fields that do not apply, and no value may be null because OkHttp's form builder rejects
     * nulls.
     */
    public void send_message(String messType, String messageText, String convId, String imageUrl, String lastMsgId, String negoAmt) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        if (sendTimestamp_isMeetBuySchedule) {
            // Consumes the pending timestamp and resets both fields, so a later plain send uses
            // its own negoAmt.
            negoAmt = meetBuyScheduleTimeStamp;
            meetBuyScheduleTimeStamp = null;
            sendTimestamp_isMeetBuySchedule = false;
        }
        FormBody.Builder formBuilder = new FormBody.Builder().add("messageType", messType)
                .add("messageText", messageText)
                .add("conversationId", convId)
                .add("imageUrl", imageUrl)
                .add("lastMessageId", lastMsgId)
                .add("negoAmount", negoAmt);
        RequestBody body = formBuilder.build();
        Request request = application.getNewRequest("https://api.shopapp.example/x38/v-0-1/apis/chats/sendMessage", body);
        sendingStart(client, request);
    }

    /**
     * Merges incoming messages onto the end, skipping ids already held, compared
     * case-insensitively. Example: held ids 10, 11 and incoming 11, 12 append only 12, taking the
     * length from 2 to 3. A null list is created first.
     */
    void appendToMessages(JSONArray msgs) {
        if (messages == null) {
            messages = new JSONArray();
        }
        for (int i = 0; i < msgs.length(); i++) {
            try {
                JSONObject newMessage = msgs.getJSONObject(i);
                boolean isalreadyPresent = false;
                // Does a linear scan of the held list for every incoming message, so the cost
                // grows with held × incoming.
                for (int j = 0; j < messages.length(); j++) {
                    try {
                        isalreadyPresent = messages.getJSONObject(j).getString("messageId").
                                equalsIgnoreCase(newMessage.getString("messageId")); //check the message id
                        if (isalreadyPresent) {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // a message that cannot be compared is treated as new
                        break;
                    }
                }
                // Messages added earlier in the same loop are also compared against, so duplicates
                // within one batch are skipped too.
                if (!isalreadyPresent) {
                    messages.put(newMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the canned questions in a horizontal list. product_price must already be set, which
     * loadChats does before calling setupScreen.
     */
    void setUpQuestions() {
        question_sets.setLayoutManager(new LinearLayoutManager(NewChatActivity.this, LinearLayoutManager.HORIZONTAL, false));
        QuestionsAdapter adapter = new QuestionsAdapter(this, questionSetsArray, product_price);
        question_sets.setAdapter(adapter);
    }

    /**
     * Gives the sheet this activity, the message object and the selling price, then shows it.
     */
    public void openNegotiationDialog(JSONObject obj, String sellPrice) {
        NegotiaBottomSheet negotiaBottomSheet = new NegotiaBottomSheet();
        negotiaBottomSheet.setChatActivity(this);
        negotiaBottomSheet.setJSONObj(obj);
        negotiaBottomSheet.setSellingPrice(sellPrice);
        negotiaBottomSheet.show(getSupportFragmentManager(), negotiaBottomSheet.getTag());
    }

    /**
     * Stores the sheet before showing it so that a result with request code 1000 in
     * onActivityResult can reach it.
     */
    public void openScheduleMeetBuy(String messageType) {
        scheduleMeeBuyBottomSheet = new ScheduleMeeBuyBottomSheet();
        scheduleMeeBuyBottomSheet.setChatActivity(this);
        scheduleMeeBuyBottomSheet.setMessageType(messageType);
        scheduleMeeBuyBottomSheet.show(getSupportFragmentManager(), scheduleMeeBuyBottomSheet.getTag());
    }

    /**
     * Shared sender for messages and replies. It hides the keyboard, swaps the send button for the
     * progress wheel, and enqueues the call; the response is merged the same way as a refresh.
     */
    void sendingStart(OkHttpClient client, Request request) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        wheel.setVisibility(View.VISIBLE);
        sendMessage.setVisibility(View.GONE);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    // On network failure only the wheel and send button are restored. The text is
                    // not put back into the box.
                    if (!isFinishing() && !isDestroyed() && wheel != null && wheel.getVisibility() == View.VISIBLE) {
                        wheel.setVisibility(View.GONE);
                    }
                    if (!isFinishing() && !isDestroyed() && sendMessage != null) {
                        sendMessage.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only successful HTTP responses are handled. The body is kept in
                // received_response for the UI-thread lambda.
                if (response.isSuccessful()) {
                    received_response = response.body().string();
                    HelperMethods.set_session(received_response);
                    runOnUiThread(() -> {
                        Log.d("stuck", received_response);
                        try {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            if (wheel != null)
                                wheel.setVisibility(View.GONE);
                            if (sendMessage != null) {
                                sendMessage.setVisibility(View.VISIBLE);
                            }
                            JSONObject jsonObject = new JSONObject(received_response);
                            // getString also turns a numeric 1 into "1", so either form counts as
                            // success.
                            if (jsonObject.getString("success").equals("1")) {//jika berhasil
                                if (jsonObject.has("viewChange")) {
                                    // JSONArray.put(index, value) overwrites the entry at that
                                    // index. For example, update_message_position "4" replaces
                                    // messages[4] with the first viewChange item.
                                    messages.put(Integer.parseInt(update_message_position), jsonObject.getJSONArray("viewChange").getJSONObject(0));
                                }
                                // The count is taken after any replacement, so only appended
                                // messages take the list over it.
                                int previousCount = messages == null ? 0 : messages.length();
                                appendToMessages(jsonObject.getJSONArray("messages"));
                                if (messages != null) {
                                    if (jsonObject.getJSONArray("messages") != null) {
                                        if (messages.length() > previousCount) {
                                            if (message_adapter != null) {
                                                message_adapter.notifyDataSetChanged();
                                            } else {
                                                setupMessages();
                                            }
                                        }
                                        smoothScrollLogic();
                                    }
                                }
                                resetMsgEditText();
                            } else {
                                // The server's error message is shown and the box is re-enabled.
                                // The text was already cleared when the send started.
                                String message = jsonObject.getString("message");
                                HelperMethods.materialToast(NewChatActivity.this, message);
                                messageBox.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HelperMethods.debugToast(getContext(), e.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs chatDetails, messages and questionSetsArray to be set. Each key read with getString
     * must exist, because the first missing one jumps to the catch and skips every step after it,
     * including the send listener.
     */
    void setupScreen() {
        try {

            title1.setText(chatDetails.has("title") ? chatDetails.getString("title") : "");
            price.setText("" + "\u20B9 " + chatDetails.getString("price"));
            brand.setText(chatDetails.has("brand") ? chatDetails.getString("brand") : "");

            // The product image is loaded only when the image value is non-empty; otherwise the
            // view stays as laid out.
            if (chatDetails.getString("image") != null && !chatDetails.getString("image").isEmpty()) {
                Glide.with(this)
                        .load(chatDetails.getString("image"))
                        .placeholder(HelperMethods.getGreyDrawable(NewChatActivity.this))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(product_image);
            }

            product_image.setOnClickListener(v -> {
                AnimUtils.pan(product_image);
                // Opens product details only after loadChats has set product_id.
                if (product_id != null && !product_id.isEmpty()) {
                    Intent intent = new Intent(NewChatActivity.this, NewProductDetailActivity.class);
                    intent.putExtra("TRACK_PRODUCT", "Chat");
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("screen_name", "Chat");
                    startActivity(intent);
                }
            });
            collapse.setOnClickListener(v -> {
                toolbar_product_layout.setVisibility(View.VISIBLE);
                product_layout.setVisibility(View.GONE);
            });

            options.setOnClickListener(v -> {
                setupOptions();
            });

            // An empty question array hides the strip instead of building an adapter.
            if (questionSetsArray.length() != 0) {
                setUpQuestions();
            } else {
                question_sets.setVisibility(View.GONE);
            }
            // An empty chat gets no adapter here; the first merged message later triggers
            // setupMessages.
            if (messages.length() != 0) {
                setupMessages();
            }
            // Only set up when the response included autoBargainView; setupAutoBargainView checks
            // the remaining conditions.
            if (autoBargainData != null) {
                setupAutoBargainView();
            }

            attach.setOnClickListener(v -> {
                AnimUtils.pan(sendMessage);
                setupAttachOptions();
            });
            sendMessage.setOnClickListener(v -> {
                if (!HelperMethods.isConnectedToInternet(getContext())) {
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_no_internet));
                    return;
                }
                // Empty input only hides the keyboard and shows a prompt, and nothing is sent.
                if (!messageBox.getText().toString().isEmpty()) {
                    // The text is HTML-encoded before sending. Example: "a<b" is sent as "a&lt;b".
                    String StrfilterHtml = TextUtils.htmlEncode(messageBox.getText().toString());
                    // The box is cleared before the request. resetMsgEditText clears it again when
                    // the send succeeds.
                    if (messageBox != null) {
                        messageBox.setText("");
                    }
                    // Type "1" is a text message. The image field gets a placeholder, and
                    // lastMessageId is the newest id held when the send starts.
                    send_message("1",
                            StrfilterHtml,
                            conversation_id,
                            "No Data",
                            getLastMessageId(),
                            "0");
                } else {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    HelperMethods.materialToast(NewChatActivity.this, getString(R.string.string_pls_enter_msg_to_snd));
                }
            });
            // The initial chat status hides the input row for any value other than ACTIVE, the
            // same rule the refresh applies.
            if (!chatDetails.getString("chatStatus").equalsIgnoreCase("ACTIVE")) {
                blockedText.setVisibility(View.VISIBLE);
                input_layout.setVisibility(View.GONE);
                isChatIsBlocked = true;
            }
            if (!chatDetails.getString("currentUser") //get current user position
                    .equalsIgnoreCase("Buyer")) { //if current user is not the buyer
                // A non-buyer sees mark-sold, and add-to-cart is hidden.
                chatMarkSoldTv.setVisibility(View.VISIBLE);
                add_to_cart.setVisibility(View.GONE);
                add_to_cart.setOnClickListener(v -> {
                    try {
                        AnimUtils.pan(add_to_cart);
                        bargainSmartechEvent(chatDetails);
                        addToCart(chatDetails.getString("productId") + "", chatDetails.getString("sku"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                chatMarkSoldTv.setOnClickListener(v -> {
                    try {
                        AnimUtils.pan(chatMarkSoldTv);
                        show_sold_out_dialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // The buyer branch sends product_id, set by loadChats, and the sku from
                // chatDetails.
                chatMarkSoldTv.setVisibility(View.GONE);
                add_to_cart.setVisibility(View.VISIBLE);
                add_to_cart.setOnClickListener(v -> {
                    try {
                        bargainSmartechEvent(chatDetails);
                        addToCart(product_id + "", chatDetails.getString("sku"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.toastObject(e.getMessage());
        }
    }

    /**
     * Every value falls back to "NA" when missing. The event is logged in finally, so it is sent
     * even if filling a property throws.
     */
    private void bargainSmartechEvent(JSONObject chatDetails) {
        HashMap<String, Object> props = new HashMap<>();
        try {
            props.put("product_id", chatDetails.optString("productId", "NA"));
            props.put("sku", chatDetails.optString("sku", "NA"));
            props.put("listed_price", chatDetails.optString("price", "NA"));
            props.put("product_name", chatDetails.optString("title", "NA"));
            props.put("brand", chatDetails.optString("brand", "NA"));
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            EventLogAnalysis.logCustomSmartechEvent(this, "Bargain_AddToCart", props);
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, replacing the previous adapter.
     * setStackFromEnd keeps the newest messages at the bottom.
     */
    void setupMessages() {

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(true);
        chat_view.setLayoutManager(manager);

        if (ismeetbuy) {
            urlWebviewStr = "https://static.shopapp.example/mobileApp/meet_buy.html";
        } else {
            urlWebviewStr = "https://static.shopapp.example/mobileApp/normal_chat.html";
        }
        message_adapter = new MessageAdapter(this, messages, urlWebviewStr, conversation_id);
        AnimUtils.setRecyclerAnim(chat_view);
        chat_view.setAdapter(message_adapter);
        // Any scroll movement hides the product panel and auto-bargain panel. When scrolling
        // stops, the product panel returns, and the auto-bargain panel may return at the top.
        chat_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        product_layout.setVisibility(View.VISIBLE);
                        // After auto-bargain has been saved, only a fully visible first item
                        // counts as being at the top.
                        final int firstVisibleItemPosition = isAutoBargainSet ? manager.findFirstCompletelyVisibleItemPosition() : manager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition == 0 && autoBargainData != null) {
                            // At the top, the panel reappears only for a seller whose product has
                            // autoBargain 0. For example, autoBargainPercent 5 keeps it hidden.
                            if (autoBargainPercent == 0 && chatDetails.optString("currentUser", "").equals("seller")) {
                                autoBargainMainView.setVisibility(View.VISIBLE);
                            } else {
                                autoBargainMainView.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    product_layout.setVisibility(View.GONE);
                    autoBargainMainView.setVisibility(View.GONE);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
        smoothScrollLogic();
    }

    /**
     * Shows the panel only to a non-buyer whose autoBargainPercent is 0 and whose auto-bargain
     * data has options. The buyer check is exact and case-sensitive ("buyer"), unlike the check in
     * setupScreen.
     */
    private void setupAutoBargainView() {
        if (chatDetails != null && chatDetails.optString("currentUser", "").equals("buyer")) {
            return;
        }
        if (autoBargainPercent > 0 || autoBargainData == null || autoBargainData.getDisplayOptions() == null || autoBargainData.getDisplayOptions().isEmpty()) {
            return;
        }
        autoBargainMainView.setVisibility(View.VISIBLE);
        LayoutAutoBargainViewBinding autoBargainViewBinding = LayoutAutoBargainViewBinding.bind(findViewById(R.id.autoBargainContainer));
        autoBargainViewBinding.autoBargainTitle.setText(autoBargainData.getDisplayTitle());
        autoBargainViewBinding.bargainMessage.setText(autoBargainData.getDisplayText());
        autoBargainViewBinding.saveButton.setVisibility(View.VISIBLE);

        Glide.with(autoBargainViewBinding.bargainImage)
                .load(HelperMethods.safeText(autoBargainData.getDisplayIcon(), "NA"))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(HelperMethods.getRandomDrawableColor())
                .into(autoBargainViewBinding.bargainImage);

        // True only when isInfoVideo equals 1. Objects.equals handles the boxed value, and null
        // gives false.
        final boolean isVideo = autoBargainData.isInfoVideo() != null && Objects.equals(autoBargainData.isInfoVideo(), 1);
        final String url = autoBargainData.getInfoUrl();

        autoBargainViewBinding.termsCondition.setOnClickListener(view -> {
            HelperMethods.openBrowser(this, "https://www.shopapp.example/info/terms-condition?app=true", getString(R.string.terms_amp_conditions));
        });

        // A tap that turns the switch on logs an event. The checked-change listener below also
        // fires, showing or hiding the body and setting autoBargain to 1 or 0.
        autoBargainViewBinding.bargainSwitch.setOnClickListener(view -> {
            if (autoBargainViewBinding.bargainSwitch.isChecked()) {
                EventLogAnalysis.logCustomNewEvent("AUTOBARGAIN_ON_CHAT", new Bundle());
            }
        });
        autoBargainViewBinding.bargainSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                autoBargainViewBinding.bargainBody.setVisibility(View.VISIBLE);
                autoBargain = 1;
            } else {
                autoBargainViewBinding.bargainBody.setVisibility(View.GONE);
                autoBargain = 0;
            }
        });
        // Video info opens a player with the info URL; otherwise the URL is loaded as an image
        // into a dialog with a transparent background.
        autoBargainViewBinding.infoBtn.setOnClickListener(v -> {
            if (isVideo) {
                final Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("videoUrl", url);
                startActivity(intent);
            } else {
                final Dialog infoImageDialog = new Dialog(this);
                final AutoBargainInfoImageBinding infoImageBinding = AutoBargainInfoImageBinding.inflate(getLayoutInflater());
                infoImageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Glide.with(this)
                        .load(url)
                        .into(infoImageBinding.infoImage);
                infoImageBinding.close.setOnClickListener(view -> infoImageDialog.dismiss());
                infoImageDialog.setContentView(infoImageBinding.getRoot());
                infoImageDialog.show();
            }
        });
        autoBargainViewBinding.saveButton.setOnClickListener(new SetSafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                EventLogAnalysis.logCustomNewEvent("AUTOBARGAIN_SAVE_CHAT", new Bundle());
                saveAutoBargainData();
            }
        });

        // Turns each option into a chip item holding its id and text, with null parts replaced by
        // "".
        List<SelectableChipAdapter.GenericItem> options = new ArrayList<>();
        for (int i = 0; i < autoBargainData.getDisplayOptions().size(); i++) {
            AutoBargainOptions item = autoBargainData.getDisplayOptions().get(i);
            options.add(new SelectableChipAdapter.GenericItem(HelperMethods.safeText(item.getDisplayId(), ""), HelperMethods.safeText(item.getDisplayText(), ""), ""));
        }
        // Picking a chip logs its title, stores its id in bargainPercent for saving, and shows the
        // title in the panel.
        SelectableChipAdapter selectableChipAdapter = new SelectableChipAdapter(options, genericItem -> {
            Bundle bundle = new Bundle();
            bundle.putString("discount_percentage", genericItem.getDisplayTitle());
            EventLogAnalysis.logCustomNewEvent("ANDROID_PRODUCT_EDIT_AUTO_BARGAIN_ON_PER", bundle);
            bargainPercent = genericItem.getDisplayId();
            autoBargainViewBinding.bargainPercent.setText(genericItem.getDisplayTitle());
            return null;
        });
        // Marks the first chip as selected before the adapter is attached.
        selectableChipAdapter.setSelectedItem(0);
        autoBargainViewBinding.bargainPercentList.setAdapter(selectableChipAdapter);
    }

    /**
     * Sends a body shaped like {"productId":..., "sku":..., "edit":{"autoBargain":1,
     * "bargainPercent":...}} on an IO thread and handles the result on the main thread.
     */
    private void saveAutoBargainData() {
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        JsonObject editJsonObject = new JsonObject();
        jsonObject.addProperty("productId", product_id);
        jsonObject.addProperty("sku", product_sku);
        editJsonObject.addProperty("autoBargain", autoBargain);
        editJsonObject.addProperty("bargainPercent", bargainPercent);
        jsonObject.add("edit", editJsonObject);
        final Observable<ChangeProductDetailsResp> call = CallApi.getInstance()
                .changeProductDetails(jsonObject.toString());

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ChangeProductDetailsResp>() {
                    @Override
                    public void onNext(ChangeProductDetailsResp changeProductDetailsResp) {
                        // On success the setup container is hidden and the activated container is
                        // shown. Any other value shows a failure toast, and the panel stays as it
                        // was.
                        if (changeProductDetailsResp.success == 1) {
                            isAutoBargainSet = true;
                            findViewById(R.id.autoBargainContainer).setVisibility(View.GONE);
                            findViewById(R.id.bargainActivatedContainer).setVisibility(View.VISIBLE);
                        } else {
                            showToast("Failed to activate Auto Bargain");
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Returns early only if the activity is both destroyed and finishing;
                        // otherwise it shows the failure toast and dismisses the progress dialog.
                        if (isDestroyed() && isFinishing()) {
                            return;
                        }
                        showToast("Failed to activate Auto Bargain");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showToast(CommonCallBackBean commonCallBackBean) {

    }

    /**
     * Shows the image in a cancelable dialog with the grey placeholder while it loads; the close
     * button dismisses it.
     */
    public void openImageDialog(String uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(NewChatActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.chat_image_display, null);
        builder.setView(mView);
        builder.setCancelable(true);
        AlertDialog imageDialog = builder.create();
        ImageButton closeImageBtn = mView.findViewById(R.id.chat_close_image_btn);
        ImageView image = mView.findViewById(R.id.image);
        Glide.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(greyDrawable)
                .into(image);

        closeImageBtn.setOnClickListener(v -> imageDialog.dismiss());
        imageDialog.show();
    }

    /**
     * Shows the chat options menu anchored to the options button. MenuPopupHelper with
     * setForceShowIcon draws each item's icon, which the plain PopupMenu show would not.
     */
    void setupOptions() {
        PopupMenu popupMenu = new PopupMenu(NewChatActivity.this, options);
        popupMenu.inflate(R.menu.chat_options);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.user_block:
                    block();
                    break;
                case R.id.chat_view_bargain_info:
                    showSafetyTips();
                    break;
                case R.id.chat_language_option:
                    openChangeChatLangScreen();
                    break;
            }
            return false;
        });
        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(), options);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    /**
     * Camera and gallery use identical settings apart from photoSource. The picked photo is read
     * back in onActivityResult, not from the result intent.
     */
    void openCamera() {

        EZPhotoPickConfig config = new EZPhotoPickConfig();
        config.photoSource = PhotoSource.CAMERA;
        config.exportingSize = 500;
        config.exportingThumbSize = 200;
        config.needToExportThumbnail = false;
        config.needToAddToGallery = true;
        config.isAllowMultipleSelect = false;
        config.needToRotateByExif = true;
        config.isGenerateUniqueName = true;
        config.storageDir = "coutloot";
        EZPhotoPick.startPhotoPickActivity(this, config);


    }

    void openGallery() {

        EZPhotoPickConfig config = new EZPhotoPickConfig();
        config.photoSource = PhotoSource.GALLERY;
        config.exportingSize = 500;
        config.exportingThumbSize = 200;
        config.needToExportThumbnail = false;
        config.needToAddToGallery = true;
        config.isAllowMultipleSelect = false;
        config.needToRotateByExif = true;
        config.isGenerateUniqueName = true;
        config.storageDir = "coutloot";
        EZPhotoPick.startPhotoPickActivity(this, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            EZPhotoPickStorage storageUtil;
            Bitmap bitmap;
            switch (requestCode) {
                // photo picker results (camera / gallery)
                case 9068:
                case 9067:
                    // Loads the most recently stored photo from the picker's storage instead of
                    // reading the returned intent.
                    storageUtil = new EZPhotoPickStorage(NewChatActivity.this);
                    try {
                        HelperMethods.materialToast(NewChatActivity.this, getString(R.string.string_uploading_image));
                        bitmap = storageUtil.loadLatestStoredPhotoBitmap();
                        // Type "2" is an image message. The Base64 JPEG goes in imageUrl, and the
                        // text field gets a placeholder.
                        send_message("2", "No Data", conversation_id, (getBase64(bitmap)), getLastMessageId(), "0");
                    } catch (IOException e) {
                        e.printStackTrace();
                        HelperMethods.debugToast(getContext(), e.getMessage());
                    }

                    break;
                // place autocomplete result
                case 1000:
                    // A place result is used only when the meet-and-buy sheet exists. An empty or
                    // missing address is reported to the sheet as a failure with null.
                    if (scheduleMeeBuyBottomSheet != null) {
                        Place place = Autocomplete.getPlaceFromIntent(data);
                        if (place != null && place.getAddress() != null && !place.getAddress().isEmpty()) {
                            scheduleMeeBuyBottomSheet.onPlacesSelected(place.getAddress());
                        } else {
                            scheduleMeeBuyBottomSheet.onPlaceFailed(null);
                        }
                    }
                    break;
                case 10001:
                    // This result is only logged, as the file extension of the returned Uri.
                    if (data != null) {
                        final FileUtils fileUtils = FileUtils.INSTANCE;
                        LogUtil.info("ChatActivity", fileUtils.getFileExtension(this, data.getData()));
                    } else {
                        showDebugToast("Data is null");
                    }
                    break;
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and Base64-encodes it. Base64.DEFAULT inserts
     * line breaks into the output.
     */
    String getBase64(Bitmap bitmap) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
            byte[] byteArray = bao.toByteArray();
            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Same popup pattern as setupOptions, anchored to the attach button and offering camera or
     * gallery.
     */
    void setupAttachOptions() {
        PopupMenu popupMenu = new PopupMenu(NewChatActivity.this, attach);
        popupMenu.inflate(R.menu.images);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.chat_camera:
                    openCamera();
                    break;
                case R.id.chat_gallery:
                    openGallery();
                    break;
            }
            return false;
        });
        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(), attach);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    /**
     * Blocking uses the chat status from the initial load. An already blocked chat only shows a
     * toast, and otherwise a non-cancelable dialog asks for a reason.
     */
    void block() {
        try {
            if (!chatDetails.getString("chatStatus").equalsIgnoreCase("ACTIVE")) {
                HelperMethods.materialToast(NewChatActivity.this, getString(R.string.string_user_is_already_blocked));
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(NewChatActivity.this);
            View mView = getLayoutInflater().inflate(R.layout.chat_block_dialog, null);
            builder.setView(mView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            TextView cancel = mView.findViewById(R.id.chat_cancel_dialog_box_btn);
            TextView submit = mView.findViewById(R.id.chat_submit_reason);
            MaterialEditText reason = mView.findViewById(R.id.price);
            dialog.show();
            cancel.setOnClickListener(v -> dialog.dismiss());
            submit.setOnClickListener(v -> {
                // An empty reason keeps the dialog open and shows a prompt.
                if (reason.length() > 0) {
                    dialog.dismiss();
                    setUpProgressDialog(getString(R.string.string_ending_block_request_wait));
                    String userId = "";
                    try {
                        // If user has no userId, the request is sent with an empty user id.
                        userId = user.getString("userId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String conversationId = conversation_id;
                    String message = reason.getText().toString();
                    callApi.getBlockChat(userId, conversationId, message)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableObserver<CommonResponse>() {
                                @Override
                                public void onNext(CommonResponse blockResponse) {
                                    // Success shows the blocked text and hides the input. Any
                                    // other value only closes the progress dialog, with no message
                                    // shown.
                                    if (blockResponse.success == 1) {
                                        runOnUiThread(() -> {
                                            stopProgressDialog();
                                            blockedText.setVisibility(View.VISIBLE);
                                            blockedText.setText(getString(R.string.string_user_successfully_blocked));
                                            input_layout.setVisibility(View.GONE);
                                            isChatIsBlocked = true;
                                        });
                                    } else {
                                        stopProgressDialog();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (isFinishing() || isDestroyed()) {
                                        return;
                                    }
                                    stopProgressDialog();
                                    HelperMethods.showToastbar(getContext(), getString(R.string.string_common_error_message));
                                }
                            });
                } else {
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_enter_block_reason));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            HelperMethods.debugToast(getContext(), e.getMessage());
        }
    }

    void openChangeChatLangScreen() {
        gotoActivity(ChatLanguageSelectionActivity.class);
    }

    /**
     * Opens one of two static tips pages in a web view, chosen by ismeetbuy.
     */
    void showSafetyTips() {
        Intent intent = new Intent(this, WebViewActivity.class);
        if (ismeetbuy) {
            intent.putExtra("url", "https://static.shopapp.example/mobileApp/safty.html");
        } else {
            intent.putExtra("url", "https://static.shopapp.example/mobileApp/safetyTips.html");
        }
        intent.putExtra("title", getString(R.string.chat_bargain_info));
        startActivity(intent);

    }

    void stopProgressDialog() {
        dismissProgressDialog();
    }

    /**
     * Opens an existing conversation or starts one from a product. The response fills every field
     * that setupScreen and polling rely on, so those must run after it.
     */
    void loadChats() {
        setUpProgressDialog("Fetching Data, Kindly Wait");
        OkHttpClient client = new OkHttpClient.Builder().build();
        String chatIntiatedFrom = getIntent().getStringExtra("type");
        ismeetbuy = getIntent().getBooleanExtra("is_for_meet_N_buy", false);
        RequestBody body;
        Request request;
        String route;
        FormBody.Builder formBuilder;

        // The "product" type starts a new chat. Any other type, or none, opens one by
        // conversationId.
        if (chatIntiatedFrom != null && chatIntiatedFrom.contentEquals("product")) {
            shouldShowTipDialog = true;

            String isSellerFulfill = "0";
            String transactionId = "0";

            // The extras are used only when both are present. For example, isSellerFulFill alone
            // leaves both values at "0".
            if (getIntent().hasExtra("isSellerFulFill") && getIntent().hasExtra("transactionId")) {
                isSellerFulfill = getIntent().getStringExtra("isSellerFulFill");
                transactionId = getIntent().getStringExtra("transactionId");

                if (isSellerFulfill.equals("1")) {
                    showDebugToast("Seller Fulfill");
                }
            }


            route = "https://api.shopapp.example/x38/v-0-1/apis/chats/startChat";
            // Missing string extras turn into the text "null" through concatenation, and a missing
            // negotiationPrice is sent as "0".
            formBuilder = new FormBody.Builder().add("productId", getIntent().getStringExtra("product_id") + "")
                    .add("sku", getIntent().getStringExtra("sku") + "")
                    .add("negotiationPrice", getIntent().getIntExtra("negotiationPrice", 0) + "")
                    .add("isMeetBuy", ismeetbuy ? "1" : "0")
                    .add("isSellerFulfill", isSellerFulfill)
                    .add("transactionId", transactionId);
            HelperMethods.debugToast(getContext(), "PID:" + getIntent().getStringExtra("product_id"));
        } else {
            route = "https://api.shopapp.example/x38/v-0-1/apis/chats/openChat";
            // A missing conversationId extra is sent as "null".
            formBuilder = new FormBody.Builder().add("conversationId", getIntent().getStringExtra("conversationId") + "");
            HelperMethods.debugToast(getContext(), "CID:" + getIntent().getStringExtra("conversationId"));
        }

        body = formBuilder.build();
        request = application.getNewRequest(route, body);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    stopProgressDialog();
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_common_error_message));
                    finish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, because it can be consumed only once.
                server_response = response.body().string();
                if (response.isSuccessful()) {
                    runOnUiThread(() -> {
                        try {

                            Log.d("response", server_response);
                            object = new JSONObject(server_response);
                            int success = object.getInt("success");
                            // A success of 0 shows the server message, or a generic one, and
                            // closes the screen.
                            if (success == 0) {
                                HelperMethods.showToastbar(getContext(), object.has("message") ? object.getString("message") : getString(R.string.string_common_error_message));
                                stopProgressDialog();
                                finish();
                                return;
                            }
                            // Every field below must be set before setupScreen, which reads
                            // messages, chatDetails, questionSetsArray, product_price, product_id
                            // and autoBargainData.
                            messages = object.getJSONArray("messages");
                            chatDetails = object.getJSONObject("chatDetails");
                            user = chatDetails.getJSONObject("user");
                            chatUserNameTv.setText(user.getString("name"));
                            questionSetsArray = object.getJSONArray("chatQuestions");
                            // Once set, this id lets onResume start polling.
                            conversation_id = chatDetails.getString("conversationId") + "";
                            CoutlootApplication.getInstance().setConversationIdForFeedback(conversation_id);
                            product_price = chatDetails.getString("price") + "";
                            product_id = chatDetails.getString("productId") + "";
                            product_sku = chatDetails.getString("sku") + "";
                            autoBargainPercent = chatDetails.getInt("autoBargain");
                            if (object.has("autoBargainView")) {
                                JSONObject autoBargainView = object.getJSONObject("autoBargainView");
                                autoBargainData = new Gson().fromJson(autoBargainView.toString(), AutoBargainData.class);
                            }

                            if (chatIntiatedFrom != null && chatIntiatedFrom.contentEquals("product")) {
                                EventLogAnalysis.logCustomEvent("ANDROID_CHAT_INITIATED", product_id);
                            }

                            setupScreen();
                            stopProgressDialog();

                            if (user.has("profilePic")) {
                                Glide.with(getContext())
                                        .load(user.getString("profilePic"))
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .placeholder(greyDrawable)
                                        .into(chatPersonIv);
                            }
                            if (object.has("rmFlag") && object.getString("rmFlag").equalsIgnoreCase("1")) {
                                HelperMethods.showMeetBuyFeedBackDialog(true, 874, getSupportFragmentManager());

                            }
                            // min_cap is set after setupScreen, so negotiationPriceCheck sees 0,
                            // meaning no lower bound, until this line runs.
                            min_cap = chatDetails.getInt("negotiationCap");
                            autoBargainPercent = chatDetails.getInt("autoBargain");
                            // Polling starts only for an ACTIVE chat whose productStatus is
                            // APPROVED.
                            if (chatDetails.has("chatStatus") && chatDetails.getString("chatStatus").equalsIgnoreCase("ACTIVE") && chatDetails.getString("productStatus").equalsIgnoreCase("APPROVED")) {
                                startRecall();
                            }

                            // Tips from the server open a bottom sheet at once.
                            if (object.has("tips")) {
                                shouldShowTipDialog = false;
                                ChatTipsData chatTipsData =
                                        new Gson().fromJson(object.getJSONObject("tips").toString(), ChatTipsData.class);
                                final ChatTipsBottomSheetFragment bottomSheetFragment = new ChatTipsBottomSheetFragment();
                                final Bundle bundle = new Bundle();
                                bundle.putParcelable("tipsData", chatTipsData);
                                bottomSheetFragment.setArguments(bundle);
                                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                            }
                        } catch (Exception e) {
                            HelperMethods.debugToast(getContext(), e.getMessage());
                            HelperMethods.showToastbar(getContext(), getString(R.string.string_common_error_message));
                            finish();
                        }

                    });
                } else {
                    runOnUiThread(() -> {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        stopProgressDialog();
                        HelperMethods.showToastbar(getContext(), getString(R.string.string_common_error_message));
                        finish();
                    });
                }
            }
        });
    }


    /**
     * Sends a reply to any route through sendingStart, so its response gets the same merge and
     * viewChange replacement as a normal send.
     */
    public void customReply(String route, RequestBody body) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = application.getNewRequest(route, body);
        sendingStart(client, request);
    }

    /**
     * Returns false with a toast when min_cap is non-zero and the amount is at or below it, or
     * when the amount is above the product price. Example with min_cap 500 and price "1000": 400
     * and 500 fail, 1200 fails, 700 passes. product_price must parse as an int.
     */
    public boolean negotiationPriceCheck(long negotiationAmount) {
        Log.d("stuck", "min cap : " + min_cap + "\t quote : " + negotiationAmount);
        if (min_cap != 0 && min_cap > negotiationAmount) {
            HelperMethods.materialToast(NewChatActivity.this, "Negotiation price is too low");
            return false;
        } else if (min_cap != 0 && negotiationAmount <= min_cap || negotiationAmount > Integer.parseInt(getProduct_price())) {
            HelperMethods.materialToast(NewChatActivity.this, getString(R.string.string_negotiation_price_canot_higher_than) + " " + min_cap);
            return false;
        } else if (min_cap != 0 && (min_cap > negotiationAmount)) {
            HelperMethods.showToastbar(this, getString(R.string.string_sry_nego_upto, min_cap));
            return false;
        }
        return true;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConneted) {
        if (!isConneted) {
            HelperMethods.showToastbar(this, getString(R.string.string_connect_to_internet));
        }
    }

    /**
     * Asks whether the item is available and sends the answer as a reply to the message at
     * position. update_message_id and update_message_position are set before customReply, so a
     * viewChange in the response replaces that message.
     */
    public void dialogBoxToUpdateField(Context context, int position) {
        View bottomSheetView;

        bottomSheetView = (LayoutInflater.from(context)).inflate(R.layout.are_you_sure, null);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bottomSheetView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);


        android.widget.Button yes_btn = bottomSheetView.findViewById(R.id.sure_yes_btn);
        android.widget.Button no_btn = bottomSheetView.findViewById(R.id.sure_no_btn);
        LinearLayout dismiss_dialog_btn = bottomSheetView.findViewById(R.id.dismiss_dialog_btn);
        android.widget.Button.OnClickListener mClickListener = v -> {
            {

                switch (v.getId()) {
                    case R.id.sure_no_btn:
                        try {
                            // "No" sends responseId 2 and then hides the input row and shows the
                            // blocked text.
                            FormBody.Builder formBuilder = new FormBody.Builder().add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", "No Sorry, it's not available.")
                                    .add("responseId", "2")
                                    .add("conversationId", conversation_id)
                                    .add("lastMessageId", getLastMessageId());
                            RequestBody body1 = formBuilder.build();
                            update_message_id = messages.getJSONObject(position).getString("messageId");
                            update_message_position = position + "";
                            customReply("https://api.shopapp.example/x38/v-0-1/apis/chats/replyType3", body1);
                            input_layout.setVisibility(View.GONE);
                            blockedText.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.sure_yes_btn:
                        try {
                            // "Yes" sends responseId 1 with the localized text and leaves the
                            // input row as it is.
                            FormBody.Builder formBuilder = new FormBody.Builder().add("repliedMessageId", messages.getJSONObject(position).getString("messageId"))
                                    .add("messageText", getStringText(R.string.string_yes_it_is_available))
                                    .add("responseId", "1")
                                    .add("conversationId", conversation_id)
                                    .add("lastMessageId", getLastMessageId());
                            RequestBody body1 = formBuilder.build();
                            update_message_id = messages.getJSONObject(position).getString("messageId");
                            update_message_position = position + "";
                            customReply("https://api.shopapp.example/x38/v-0-1/apis/chats/replyType3", body1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;


                }

                // The dialog closes after either answer, even if building the reply threw.
                dialog.dismiss();
            }

        };
        no_btn.setOnClickListener(mClickListener);
        yes_btn.setOnClickListener(mClickListener);
        dismiss_dialog_btn.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setLayout((int) (HelperMethods.getScreenWidth(NewChatActivity.this) * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }

    /**
     * Price as stored from chatDetails; negotiationPriceCheck parses it as an int.
     */
    public String getProduct_price() {
        return product_price;
    }

    @Override
    public void onBackPressed() {

        // When opened from a notification, the helper is asked to bring up home before this screen
        // closes.
        if (HelperMethods.isFromNotifications(getIntent())) {
            HelperMethods.closeEverythingOpenHomeIfNotOpen(this);
        }
        super.onBackPressed();

    }


    /**
     * Posts the productId from chatDetails with the app headers at IMMEDIATE priority. Success
     * shows the server message and closes the screen; any other result only shows the message.
     */
    private void markProductSoldOut() {
        Map<String, String> headers = new HeadersAndBodyParameter().getHeadersForApp();
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("productId", chatDetails.getString("productId") + "");
            if (!ObjectUtil.isNull(headers) && !ObjectUtil.isNull(params)) {
                AndroidNetworking
                        .post("https://api.shopapp.example/x38/v-0-1/apis/product/markSoldProduct")
                        .addBodyParameter(params)
                        .addHeaders(headers)
                        .setPriority(Priority.IMMEDIATE)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {

                            @Override
                            public void onResponse(JSONObject response) {

                                // A null response is ignored.
                                if (null == response) {
                                    return;
                                }
                                try {

                                    if (response.has("success") && response.getInt("success") == 1) {
                                        HelperMethods.showToastbar(getContext(), response.has("message") ? response.getString("message") : " ");
                                        finish();
                                    } else {
                                        HelperMethods.showToastbar(getContext(), response.has("message") ? response.getString("message") : " ");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onError(ANError anError) {

                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onAddToCartError(String message, String errorCode) {

    }

    @Override
    public void addWislistId(int wishListId) {

    }

    @Override
    public void showToast(String message, int duration) {
        // Closes any open progress dialog, such as the one addToCart opens, before showing the
        // message.
        dismissProgressDialog();
        HelperMethods.materialToast(this, message, duration);
    }
}
