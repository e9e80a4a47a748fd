/*
 * Shows the signed-in user's support tickets, or hands support off elsewhere, depending on the
 * support mode reported by HelperMethods. In the in-app mode, getData posts to the ticket API and
 * turns the active and then the closed tickets into allTicketsData rows in the shared list `data`.
 * It then asks TicketAdapter to redraw. Tapping an open ticket starts allMessages; the raise
 * button, or an empty ticket list, starts raiseNewTicket. onRestart clears the list and fetches it
 * again, so tickets added elsewhere show up on return.
 */
package company.coutloot.TicketingSystem;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.utils.WebViewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class allTickets extends BaseActivity {
    /**
     * The same list instance is handed to TicketAdapter, so appending here and calling
     * notifyDataSetChanged is enough to update the screen.
     */
    private final List<allTicketsData> data = new ArrayList<>(); //To store the tickets raised.
    private JSONObject allTicketsJSONObject;
    private JSONArray ticketJSONArray;
    private ProgressDialog progressDialog;
    private TicketAdapter adapter;
    /**
     * "NA" means no order was passed in; it is compared against later to decide whether to forward
     * an order id.
     */
    private String orderId = "NA";

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_all_tickets);
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // Views must be set up first, because getData shows progressDialog and notifies adapter,
        // both created in initializeViews.
        initializeViews();
        openTicketSupportSystem();
    }

    /**
     * Picks one of four modes from HelperMethods.getAppSupportMode(), compared without case; only
     * the in-app mode keeps this screen and loads tickets, and the other three start another
     * screen and finish this one. If no branch matches, for example web mode whose URL is "NA",
     * nothing is loaded and the screen stays empty.
     */
    private void openTicketSupportSystem() {
        if (HelperMethods.getAppSupportMode().equalsIgnoreCase("coutloot")) {
            getData();
        } else if (HelperMethods.getAppSupportMode().equalsIgnoreCase("web")
                && !HelperMethods.getAppSupportWebUrl().equals("NA")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("hideShareOption", true);
            intent.putExtra("url", HelperMethods.getAppSupportWebUrl());
            startActivity(intent);
            finish();
        } else if (HelperMethods.getAppSupportMode().equalsIgnoreCase("whatsapp")) {
            // finish() follows even when the helper returned early because no WhatsApp app was
            // found.
            openWhatsAppProfilePage();
            finish();
        } else if (HelperMethods.getAppSupportMode().equalsIgnoreCase("oneDirect")) {
            Intent intent = new Intent(this, SupportTicketActivity.class);
            // The order id, "NA" by default, is passed on unchanged to the other support screen.
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Opens a WhatsApp chat with the support number through a VIEW intent on an api.whatsapp.com
     * link with a preset "Hi" text. It is pinned to the consumer app first and to the business app
     * if only that is installed. With neither app it shows an error and starts nothing.
     */
    private void openWhatsAppProfilePage() {
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        String url = "https://api.whatsapp.com/send?phone=" + HelperMethods.getWhatsappNumber() + "&text=Hi";
        if (HelperMethods.isAppInstalled("com.whatsapp", this)) {
            sendIntent.setPackage("com.whatsapp");
        } else if (HelperMethods.isAppInstalled("com.whatsapp.w4b", this)) {
            sendIntent.setPackage("com.whatsapp.w4b");
        } else {
            showErrorToast("WhatsApp not installed");
            return;
        }
        sendIntent.setData(Uri.parse(url));
        // A failure to start the intent is caught, so the user gets a toast instead of a crash.
        try {
            startActivity(sendIntent);
        } catch (Exception e) {
            showToast("Something went wrong");
            Timber.e(e);
        }
    }

    /**
     * Holds one ticket row as strings: status is "Processing" or "Closed", isRead is "0" when
     * there are unread messages, and time keeps the raw "initiatedOn" text.
     */
    class allTicketsData {
        public String subject, issue, status, time, isRead, ticketId, closedBy;
    }

    /**
     * Binds allTicketsData rows to query_row_ticketing views; it reads the activity's list
     * directly, so it never copies data.
     */
    class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private LayoutInflater inflater;
        allTicketsData current;
        private List<allTicketsData> data;

        public TicketAdapter(Context context, List<allTicketsData> data) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.query_row_ticketing, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;

            // Index 0 is the background for open tickets, index 1 the one for closed tickets.
            int[] id = {R.drawable.circular_background3, R.drawable.circular_red_background};
            current = data.get(position);
            myHolder.issue.setText(current.issue);
            myHolder.subject.setText(current.subject);
            // This raw status text is replaced just below by a localized open or closed string.
            myHolder.status.setText(current.status);
            myHolder.status.setSelected(true);
            myHolder.status.setSingleLine(true);

            if (current.status.equals("Processing")) {
                myHolder.status_icon.setImageResource(R.drawable.tick_green);
                myHolder.status.setText(getString(R.string.string_processing_ticket));
                myHolder.status.setTextColor(ContextCompat.getColor(allTickets.this, R.color.green500));
                myHolder.showCircle.setBackgroundResource(id[0]);
            } else {
                myHolder.status_icon.setImageResource(R.drawable.tick_red);
                myHolder.status.setText(getString(R.string.string_ticket_closed));
                myHolder.status.setTextColor(ContextCompat.getColor(allTickets.this, R.color.colorPrimary));
                myHolder.showCircle.setBackgroundResource(id[1]);
            }

            // The circle shows the subject's first character, e.g. "Refund" gives "R". An empty
            // subject leaves the circle's text unchanged.
            if (current.subject.length() > 0) {
                myHolder.showCircle.setText(current.subject.substring(0, 1));

            }

            // isRead "0" was set in getData whenever ticketUnreadCount was above zero, and it
            // turns on the unread marker.
            if (current.isRead.equals("0")) {
                myHolder.unread.setVisibility(View.VISIBLE);
            } else {
                myHolder.unread.setVisibility(View.GONE);
            }

            // The listener captures the bind-time position and looks the ticket up again on click;
            // closed tickets only get a toast.
            myHolder.row.setOnClickListener(view -> {
                if (data.get(position).status.equalsIgnoreCase("Processing")) {
                    if (!HelperMethods.isConnectedToInternet(context)) {
                        HelperMethods.internetErrorToast(context);
                        return;
                    }

                    Intent intent = new Intent(context, allMessages.class);
                    intent.putExtra("id", data.get(position).ticketId);
                    // initiatedOn is parsed with the pattern yyyy-MM-dd HH:mm:ss and reformatted
                    // as day, short month name and year. Text in any other form makes Joda throw
                    // here.
                    intent.putExtra("time", "Issue Raised On : " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(allTickets.this.data.get(position).time).toString("dd MMM, yyyy"));
                    // The thread title is "#" plus id plus subject, e.g. ticket 57 "Refund"
                    // becomes "#57, Refund".
                    intent.putExtra("subject", "#" + data.get(position).ticketId + ", " + data.get(position).subject);
                    intent.putExtra("closedBy", data.get(position).closedBy);
                    context.startActivity(intent);
                    // This screen closes after opening the thread, so it is not restarted when the
                    // user leaves the thread.
                    finish();
                } else {
                    HelperMethods.showToastbar(allTickets.this, getString(R.string.string_this_ticket_is_closed));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            private TextView subject, issue, status, showCircle, unread;
            private ImageView status_icon;
            private LinearLayout row;

            public MyHolder(View itemView) {
                super(itemView);
                status = (TextView) itemView.findViewById(R.id.status);
                status_icon = (ImageView) itemView.findViewById(R.id.tickstatus);
                subject = (TextView) itemView.findViewById(R.id.subject);
                showCircle = (TextView) itemView.findViewById(R.id.showCircle);
                issue = (TextView) itemView.findViewById(R.id.issue);
                unread = itemView.findViewById(R.id.unreadcount);
                row = itemView.findViewById(R.id.row);
            }
        }
    }

    /**
     * Builds the non-cancelable progress dialog, the raise-ticket button and the list, and clears
     * any old rows.
     */
    void initializeViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.string_retriving_data));

        data.clear();

        findViewById(R.id.backArrowImg).setOnClickListener(v -> finish());
        TextView raiseNew = (TextView) findViewById(R.id.raiseNewQuery);
        raiseNew.setOnClickListener(v -> {
            if (HelperMethods.checkInternetToast(allTickets.this)) {
                Intent intent = new Intent(allTickets.this, raiseNewTicket.class);
                // The order id is forwarded only when one was passed in. flag "0" marks a
                // user-chosen raise, while the empty-list path in getData sends "1".
                if (!orderId.equals("NA")) {
                    intent.putExtra("orderId", orderId);
                }
                intent.putExtra("flag", "0");
                startActivity(intent);
            }
        });


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.chatView);
        adapter = new TicketAdapter(allTickets.this, data);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Posts pageNo 0 and handles the reply asynchronously. OkHttp calls back on a background
     * thread, so every view or dialog change is wrapped in runOnUiThread. The rows are appended to
     * `data` and not replaced, which is why callers clear the list first.
     */
    void getData() {
        if (progressDialog != null) progressDialog.show();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        FormBody requestBody = new FormBody.Builder().add("pageNo", "0")
                .build();

        CoutlootApplication application = (CoutlootApplication) getApplicationContext();
        Request request = application.getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/supportTickets/getusertickets", requestBody);

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Error", "" + e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure the dialog is only dismissed; the list keeps
                        // whatever it held.
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a non-2xx reply the dialog, which is not cancelable, is only dismissed.
                if (response.isSuccessful()) {

                    final String serverResponse = response.body().string();

                    Log.d("response body", "https://secure6.shop.example/x38/v-0-1/apis/supportTickets/getusertickets" + "\n" + serverResponse);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                allTicketsJSONObject = new JSONObject(serverResponse);

                                // success "0" means the server refused the request: its message,
                                // if any, is shown and the list is left untouched.
                                if (allTicketsJSONObject.has("success") && allTicketsJSONObject.getString("success").equalsIgnoreCase("0")) {
                                    if (allTicketsJSONObject.has("message")) {
                                        showToast(allTicketsJSONObject.getString("message"));
                                    }
                                    return;
                                }
                                String apiSession = "";
                                if (allTicketsJSONObject.has("session")) {
                                    apiSession = allTicketsJSONObject.getString("session");
                                }
                                // The stored session id is overwritten on every successful reply,
                                // and with an empty string when the reply has no session field.
                                SharedPrefsUtils.setStringPreference(CoutlootApplication.getApplicationInstance().getApplicationContext(), "session_id", apiSession);

                                JSONObject ticketDetails = allTicketsJSONObject.getJSONObject("ticketDetails");

                                ticketJSONArray = ticketDetails.getJSONArray("activeTickets");
                                // Merging active then closed tickets puts all open tickets above
                                // the closed ones in the list.
                                ticketJSONArray = mergeJsonArray(ticketJSONArray, ticketDetails.getJSONArray("closedTickets"));

                                // With no tickets at all, the user is sent straight to raising one
                                // (flag "1") and this screen closes.
                                if (ticketJSONArray.length() == 0) {
                                    findViewById(R.id.notickets).setVisibility(View.VISIBLE);

                                    Intent intent = new Intent(allTickets.this, raiseNewTicket.class);
                                    intent.putExtra("flag", "1");
                                    startActivity(intent);
                                    finish();

                                } else {
                                    findViewById(R.id.notickets).setVisibility(View.GONE);
                                    for (int i = 0; i < ticketJSONArray.length(); i++) {
                                        JSONObject ticketJSONData = ticketJSONArray.getJSONObject(i);
                                        allTicketsData current = new allTicketsData();
                                        current.issue = ticketJSONData.getString("lastMessage");
                                        current.subject = ticketJSONData.getString("subject");
                                        String status = ticketJSONData.getString("status");
                                        // Only status "0" counts as open; any other value is shown
                                        // as closed.
                                        if (status.equals("0")) {
                                            current.status = "Processing";
                                        } else {
                                            current.status = "Closed";
                                        }
                                        current.closedBy = ticketJSONData.getString("closedBy");
                                        current.ticketId = ticketJSONData.getString("ticketId");
                                        current.time = ticketJSONData.getString("initiatedOn");
                                        // The unread count arrives as a string and is parsed to
                                        // decide isRead; e.g. "3" gives "0" (unread) and "0" gives
                                        // "1".
                                        int unreadCount = Integer.parseInt(ticketJSONData.getString("ticketUnreadCount"));
                                        if (unreadCount > 0) {
                                            current.isRead = "0";
                                        } else {
                                            current.isRead = "1";
                                        }
                                        data.add(current);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (progressDialog != null)
                                    progressDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d("error", e.getMessage() + " is the error");
                                if (progressDialog != null)
                                    progressDialog.dismiss();

                            }
                        }
                    });
                } else {
                    runOnUiThread(() -> {
                        if (progressDialog != null) progressDialog.dismiss();
                    });
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        data.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Appends each object of anotherArr to oneArr and returns oneArr itself, so the first array is
     * changed in place. E.g. 2 active plus 3 closed gives one array of 5. An entry that is not an
     * object throws inside the loop, is caught, and is left out.
     */
    JSONArray mergeJsonArray(JSONArray oneArr, JSONArray anotherArr) {
        for (int i = 0; i < anotherArr.length(); i++) {
            try {
                oneArr.put(anotherArr.getJSONObject(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return oneArr;
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, the helper first makes sure a home screen is there to
        // go back to.
        if (HelperMethods.isFromNotifications(getIntent())) {
            HelperMethods.closeEverythingOpenHomeIfNotOpen(this);
        }
        super.onBackPressed();
    }
}
