/*
 * Shows the message history of one support ticket as a chat, and lets the user add text or a
 * gallery image to it. onCreate reads the ticket fields from the intent and sets up the chat view,
 * then fetches the ticket trail over the network. addMessage turns each trail entry into a bubble.
 * An image entry becomes clickable text whose leading digits are an index into urls, and a click
 * opens FullScreenImage for that entry. New text is shown and posted at once; an uploaded image
 * appears only after the server answers successfully.
 */
package company.coutloot.TicketingSystem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.bassaer.chatmessageview.models.Message;
import com.github.bassaer.chatmessageview.models.User;
import com.github.bassaer.chatmessageview.views.ChatView;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.LogUtil;
import company.coutloot.ezphotopicker.api.EZPhotoPick;
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage;
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig;
import company.coutloot.ezphotopicker.api.models.PhotoSource;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.SharedPrefsUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

public class allMessages extends BaseActivity {

    private String ticketId;
    /**
     * me sends the user's own messages on the right; you is the support side shown on the left.
     */
    private User me, you;
    private Bitmap myIcon;
    private ChatView mChatView;
    private String subject, time, closedBy;
    private ProgressDialog progressDialog;
    private ImageView closeTicket, back;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Holds the content of each entry with contentType "1", in arrival order; the number that
     * starts each image bubble is an index into this list.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * The next index to put in front of an image bubble; it goes up by one for each image bubble
     * added.
     */
    int count = 0;
    private JSONArray ticketDetails;
    private JSONObject ticketTrailObject;
    /**
     * Raw body of the ticket-details response, stored on the network thread so the UI-thread code
     * can parse it.
     */
    private String responseString;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null || ticketTrailObject != null || ticketDetails != null || me != null || you != null || myIcon != null || mChatView != null || closeTicket != null || back != null || calendar != null) {
            // Dropping these references lets the dialog, bitmaps and views be collected once the
            // activity is gone.
            progressDialog = null;
            ticketTrailObject = null;
            ticketDetails = null;
            me = null;
            you = null;
            myIcon = null;
            mChatView = null;
            closeTicket = null;
            back = null;
            calendar = null;
        }
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_messages);
        calendar.setTimeInMillis(500654080);
        // Intent data is read first: initializeViews shows subject and time, and getData sends
        // ticketId.
        getDataFromIntent();
        initializeViews();
        // The back view opens the ticket list and closes this screen, the same end state as
        // onBackPressed.
        back.setOnClickListener(v -> {
            startActivity(new Intent(allMessages.this, allTickets.class));
            finish();
        });
        // getData runs last because its callback adds bubbles to mChatView and needs me and you
        // set up.
        getData();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; the ticket list is then started so the user lands on it.
        super.onBackPressed();
        startActivity(new Intent(allMessages.this, allTickets.class));
    }

    void getDataFromIntent() {
        Intent intent = getIntent();
        // A missing extra leaves its field null.
        ticketId = intent.getStringExtra("id");
        subject = intent.getStringExtra("subject");
        time = intent.getStringExtra("time");
        closedBy = intent.getStringExtra("closedBy");
    }

    void initializeViews() {
        progressDialog = new ProgressDialog(this);
        back = findViewById(R.id.back);
        ((TextView) findViewById(R.id.tx1)).setText(subject);
        ((TextView) findViewById(R.id.tx4)).setText(time);
        // The saved user name labels me's bubbles; an empty string is used when none is stored.
        String name = SharedPrefsUtils.getStringPreference(CoutlootApplication.getApplicationInstance().getApplicationContext(), "user_name", "");

        Bitmap you_bitmap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.app_icon);

        // me uses id 0 and myIcon, while you uses id 1, a fixed name and the app icon.
        me = new User(0, name, myIcon);
        you = new User(1, "Support Team", you_bitmap);
        mChatView = findViewById(R.id.chat_view);
        mChatView.setRightBubbleColor(Color.parseColor("#FFFFFF"));
        mChatView.setLeftBubbleColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mChatView.setAutoHidingKeyboard(true);
        mChatView.setSendIcon(R.drawable.ic_action_send);
        mChatView.setRightMessageTextColor(Color.BLACK);
        mChatView.setLeftMessageTextColor(Color.WHITE);
        mChatView.setUsernameTextColor(Color.BLACK);
        mChatView.setSendTimeTextColor(Color.BLACK);
        mChatView.setDateSeparatorColor(Color.BLACK);
        mChatView.setInputTextHint("Enter Message");
        // The option button opens the gallery picker, whose result comes back in onActivityResult.
        mChatView.setOnClickOptionButtonListener(v -> {
            openGallery();
        });
        mChatView.setOnClickSendButtonListener(view -> {
            Log.d("closed by", "" + closedBy);
            // Empty input shows a toast instead of sending anything.
            if (!mChatView.getInputText().isEmpty()) {
                Message message = new Message.Builder()
                        .setUser(me)
                        .setRightMessage(true)
                        .setMessageText(mChatView.getInputText())
                        .hideIcon(false)
                        .build();
                // The input text is read again for the request before it is cleared, so clearing
                // must stay last; msgType "0" marks a text entry, as contentType "0" does in
                // addMessage.
                mChatView.send(message);
                addMessageToDatabase(mChatView.getInputText(), "0", ticketId, "USER");
                mChatView.setInputText("");
            } else
                HelperMethods.showToastbar(this,getString(R.string.string_msg_cant_be_empty));

            // Resets the send button colour after every press, whether or not a message was sent.
            mChatView.setSendButtonColor(ContextCompat.getColor(this, R.color.colorPrimary));
        });
    }

    private void openGallery() {
        // Asks for one gallery image, exported at size 500 without a thumbnail, rotated by EXIF
        // and saved under a unique name in the "coutloot" folder; the Android 13 flag is set only
        // on API 33 and above.
        EZPhotoPickConfig ezPhotoPickConfig = new EZPhotoPickConfig();
        ezPhotoPickConfig.photoSource = PhotoSource.GALLERY;
        ezPhotoPickConfig.isAllowMultipleSelect = false;
        ezPhotoPickConfig.exportingSize = 500;
        ezPhotoPickConfig.exportingThumbSize = 200;
        ezPhotoPickConfig.needToExportThumbnail = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ezPhotoPickConfig.isAndroid13andAbove = true;
        ezPhotoPickConfig.needToAddToGallery = true;
        ezPhotoPickConfig.isAllowMultipleSelect = false;
        ezPhotoPickConfig.needToRotateByExif = true;
        ezPhotoPickConfig.isGenerateUniqueName = true;
        ezPhotoPickConfig.storageDir = "coutloot";
        EZPhotoPick.startPhotoPickActivity(this, ezPhotoPickConfig);
    }

    /**
     * Posts one trail entry as the form fields msg, msgType, ticketId and revertFrom. The call
     * runs in the background, and both outcomes are only logged, so a bubble already shown stays
     * even if posting fails.
     */
    void addMessageToDatabase(String msg, String msgType, String ticketId, String fromUser) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();


        FormBody requestBody = new FormBody.Builder()
                .add("msg", msg)
                .add("msgType", msgType)
                .add("ticketId", ticketId)
                .add("revertFrom", fromUser)
                .build();


        okhttp3.Request request = ((CoutlootApplication) getApplicationContext()).getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/supportTickets/createtrail", requestBody);

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Error", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("Message", response.body().string());

            }
        });
    }

    /**
     * Fetches the full trail for ticketId and replays it into the chat. After a failed call or a
     * non-success status, the loading view stays visible and the chat stays empty; only the
     * network failure is logged.
     */
    void getData() {
        OkHttpClient okHttpClient = new OkHttpClient();


        FormBody requestBody = new FormBody.Builder()
                .add("ticketId", ticketId)
                .build();


        okhttp3.Request request = ((CoutlootApplication) getApplicationContext()).getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/supportTickets/getticketdetails", requestBody);

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Error", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here on the OkHttp thread and handed to the UI thread
                    // through this field.
                    responseString = response.body().string();
                    Log.d("response:", responseString);
                    // Views and the chat may only be touched on the main thread.
                    allMessages.this.runOnUiThread(() -> {
                        try {
                            // The loading view is hidden before parsing, so it is gone even if
                            // parsing fails.
                            findViewById(R.id.LINEAR).setVisibility(View.GONE);
                            ticketTrailObject = new JSONObject(responseString);
                            ticketDetails = ticketTrailObject.getJSONArray("ticketDetails");
                            // Entries are added in array order, and each image entry goes into
                            // urls before addMessage uses count. For image entries from USER or
                            // COUTLOOT at positions 2 and 5, the first gets prefix 0 and urls[0],
                            // the second prefix 1 and urls[1].
                            for (int i = 0; i < ticketDetails.length(); i++) {
                                JSONObject content = ticketDetails.getJSONObject(i);
                                String msgContent = content.getString("content");
                                String msgType = content.getString("revertFrom");
                                String time = content.getString("generatedOn");
                                String contentType = content.getString("contentType");
                                if (contentType.equals("1"))
                                    urls.add(msgContent);
                                addMessage(msgContent, msgType, contentType, time);
                            }

                        } catch (Exception e) {
                            // A missing key, a bad JSON value or a bad date stops the loop;
                            // earlier entries stay shown and the error appears as a debug toast.
                            e.printStackTrace();
                            showDebugToast(e.getLocalizedMessage());
                        }

                    });
                }
            }
        });
    }

    /**
     * Turns one trail entry into a bubble, with the sender deciding the side: USER in any case
     * goes right as me, and COUTLOOT goes left as you. Type "0" shows the text with its time. Type
     * "1" shows a numbered placeholder for an attachment. Any other type or sender adds nothing;
     * COUTLOOT must match exactly for text but may be in any case for images.
     */
    void addMessage(String msg, String fromUser, String type, String time1) throws Exception {
        // Finds the chat view again if the field was cleared, and returns quietly if it still
        // cannot be found.
        if (mChatView == null)
            try {
                mChatView = findViewById(R.id.chat_view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (mChatView == null) return;
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        // time1 must match the pattern above, or parseDateTime throws and stops the caller's loop;
        // it is parsed for image entries too, though only text bubbles use it.
        DateTime dateJoda = format.parseDateTime(time1);
        if (type.equals("0")) {
            if (fromUser.equalsIgnoreCase("USER")) {
                Message message = new Message.Builder()
                        .setUser(me)
                        .setRightMessage(true)
                        .setMessageText(msg)
                        .setCreatedAt(dateJoda.toCalendar(null))
                        .hideIcon(false)
                        .build();
                mChatView.send(message);
            } else if (fromUser.equals("COUTLOOT")) {
                Message message = new Message.Builder()
                        .setUser(you)
                        .setRightMessage(false)
                        .setMessageText(msg)
                        .hideIcon(false)
                        .setCreatedAt(dateJoda.toCalendar(null))
                        .build();
                mChatView.send(message);
            }

        } else if (type.equals("1")) {
            // The leading digits of an attachment message are its index in urls
            if (fromUser.equalsIgnoreCase("USER")) {
                // count comes before the text, so the fourth image bubble reads "3You sent…"; the
                // click handler parses those digits back.
                Message message = new Message.Builder()
                        .setUser(me)
                        .setRightMessage(true)
                        .setMessageText(count + "You sent an image attachment \n Click here to view it.")
                        .hideIcon(false)
                        .build();
                mChatView.send(message);
                count++;
            } else if (fromUser.equalsIgnoreCase("COUTLOOT")) {
                Message message = new Message.Builder()
                        .setUser(you)
                        .setRightMessage(false)
                        .setMessageText(count + "Picture attachment from support \n Click here to view the image.")
                        .hideIcon(false)
                        .build();
                mChatView.send(message);
                count++;
            }
        }

        // Each call installs the same handler again, replacing the previous one.
        mChatView.setOnBubbleClickListener(message -> {
            try {

                // A bubble whose whole text is a web URL opens the browser when online; any other
                // text is treated as an image placeholder.
                if (Patterns.WEB_URL.matcher(message.getMessageText()).matches()) {
                    if (HelperMethods.checkInternetToast(allMessages.this)) {
                        LogUtil.logD("allMEssages", "opening browser with");
                        HelperMethods.openBrowser(this, message.getMessageText(), getString(R.string.string_browser));
                    } else {
                        HelperMethods.internetErrorToast(getContext());
                    }
                } else {
                    Intent i = new Intent(allMessages.this, FullScreenImage.class);
                    // All leading digits are parsed, so indexes 10 and above map to their own url.
                    String text = message.getMessageText();
                    int end = 0;
                    // For "12Picture attachment…", end stops at 2 and position is 12. Text with no
                    // leading digits gives an empty string, so parseInt throws and the catch shows
                    // a debug toast.
                    while (end < text.length() && Character.isDigit(text.charAt(end)))
                        end++;
                    int position = Integer.parseInt(text.substring(0, end));
                    // An index past the end of urls throws into the same catch.
                    i.putExtra("url", urls.get(position));
                    startActivity(i);
                }
            } catch (Exception e) {
                HelperMethods.showDebugToastBar(getContext(), e.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return before any upload starts.
        if (resultCode != RESULT_OK)
            return;
        // request codes used by the photo picker for gallery and camera
        if (requestCode == 9068 || requestCode == 9067) {
            try {
                EZPhotoPickStorage ezPhotoPickStorage = new EZPhotoPickStorage(this);
                // Loads the photo the picker last stored, rather than reading it from data.
                Bitmap bitmap = ezPhotoPickStorage.loadLatestStoredPhotoBitmap();
                Log.d("stuck", "calling intent");
                // The dialog cannot be cancelled; it is dismissed on a response or a network
                // failure.
                progressDialog.setMessage(getString(R.string.string_uploading_image));
                progressDialog.setCancelable(false);
                progressDialog.show();
                OkHttpClient okHttpClient = new OkHttpClient();
                // The image goes as base64 JPEG text in msg, with msgType "1" marking an image
                // entry, as contentType "1" does in addMessage.
                FormBody requestBody = new FormBody.Builder()
                        .add("msg", compressBitmap(bitmap))
                        .add("msgType", "1")
                        .add("ticketId", ticketId)
                        .add("revertFrom", "USER")
                        .build();
                okhttp3.Request request = ((CoutlootApplication) getApplicationContext()).getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/supportTickets/createtrail", requestBody);
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("Error", e.toString());
                        runOnUiThread(() -> {
                            if (progressDialog != null) progressDialog.dismiss();
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The dialog is dismissed first, so it closes for success and error
                        // statuses alike.
                        runOnUiThread(() -> {
                            if (progressDialog != null) progressDialog.dismiss();
                            try {
                                // The body is read and its content ignored.
                                response.body().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The picture bubble is added only for a successful response and while
                            // the chat view still exists.
                            if (!response.isSuccessful() || mChatView == null)
                                return;
                            final Message message = new Message
                                    .Builder()
                                    .setUser(me)
                                    .setType(Message.Type.PICTURE)
                                    .setPicture(bitmap)
                                    .build();
                            mChatView.send(message);
                        });
                    }
                });
            } catch (Exception e) {
                // Errors raised before the request is queued are only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Encodes the bitmap as a full-quality JPEG, then as base64 text with Base64.DEFAULT, which
     * inserts line breaks; any exception, including one from a null bitmap, returns null.
     */
    String compressBitmap(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byteArrayImage = baos.toByteArray();
            return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }

    }


}
