/*
 * Lets the user raise a support ticket. getData loads the query types from the server into the
 * spinner, and picking one stores its queryId and shows its hint. The submit button checks
 * connectivity, the selection, the description and whether a send is already running, then calls
 * sendQuery. sendQuery posts the ticket and closes the screen on any 2xx reply. Both network calls
 * share one reused progress dialog and the client field.
 */
package company.coutloot.TicketingSystem;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.ServiceProvider;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class raiseNewTicket extends BaseActivity {

    private OkHttpClient client;
    /**
     * queryType stays empty until a spinner entry is picked, and is sent as is.
     */
    private String serverResponse, ticketResponse, queryType = "";
    private ProgressDialog progressDialog;
    private JSONArray issues;
    private MaterialSpinner issue;
    private AppCompatEditText description;
    private TextInputLayout textInputLayout;
    /**
     * "NA" means no order was passed; otherwise the order id changes the subject and the
     * isMyKirana flag in sendQuery.
     */
    private String orderId = "NA";
    /**
     * Set while a ticket post is in flight so a second tap on submit is refused; both callbacks
     * reset it.
     */
    private boolean isRequestInProcess = false;
    private TextView submit;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling these fields lets late callbacks notice the screen is gone; getData checks
        // issue, and stopProgressDialog checks the dialog.
        if (this.progressDialog != null || this.issues != null || this.issue != null || this.description != null || this.submit != null || this.client != null) {
            this.progressDialog = null;
            this.issues = null;
            this.issue = null;
            this.description = null;
            this.submit = null;
            this.client = null;
        }
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_raise_new_ticket);
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // Views come first because getData uses progressDialog and, on reply, the spinner.
        initializeViews();
        findViewById(R.id.backArrowImg).setOnClickListener(v -> {
            onBackPressed();
        });
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongViewCast")
    void initializeViews() {
        textInputLayout = (TextInputLayout) findViewById(R.id.desc);
        textInputLayout.setErrorEnabled(true);
        progressDialog = new ProgressDialog(raiseNewTicket.this);

        issue = (MaterialSpinner) findViewById(R.id.issue);

        description = (AppCompatEditText) findViewById(R.id.description);
        submit = (TextView) findViewById(R.id.submit);
        // The checks run in order, each returning with a toast: connectivity, then a spinner
        // position of at least 1, then non-empty description text, then no send already in flight.
        submit.setOnClickListener(view -> {

            if (!HelperMethods.isConnectedToInternet(getContext())) {
                HelperMethods.internetErrorToast(getContext());
                return;
            }

            if (issue.getSelectedItemPosition() < 1) {
                mToast(getString(R.string.string_select_your_issue), 0);
                return;
            }

            if (description.getText().toString().isEmpty()) {
                mToast(getString(R.string.string_enter_description_for_ticket), 0);
                return;
            }
            if (isRequestInProcess) {
                mToast(getString(R.string.string_ticket_is_submitted), 0);
                return;
            }

            sendQuery();
        });
    }

    /**
     * Builds the form and posts it. With orderId "123" and query "Refund", subject is "Refund
     * MK(123)" and isMyKirana is "1"; without an order, subject is just "Refund" and the flag is
     * "0". A fixed suffix is always appended to the description.
     */
    void sendQuery() {
        isRequestInProcess = true;
        setUpProgressDialog(getString(R.string.string_preparing_your_ticket));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String descripton = description.getText().toString() + "  _ANDROID_APP_VERSION1329";
        client = builder
                .build();

        String sub = orderId.equals("NA") ? issue.getSelectedItem().toString(): issue.getSelectedItem().toString() + " MK("+orderId + ")";

        String isMK = orderId.equals("NA") ? "0": "1";

        FormBody requestBody = new FormBody.Builder().add("isMyKirana", isMK).add("subject", sub).add("description", descripton).add("queryType", queryType)
                .build();

        CoutlootApplication application = (CoutlootApplication) getApplicationContext();

        Request request = application.getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/supportTickets/createTicket", requestBody);

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ticket", "failed " + e.getMessage());
                isRequestInProcess = false;
                runOnUiThread(() -> stopProgressDialog());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                ticketResponse = response.body().string();
                Log.d("ticket", ticketResponse);
                // The flag is cleared before the status check, so after a non-2xx reply the user
                // stays on the screen and can submit again.
                isRequestInProcess = false;
                stopProgressDialog();
                if (response.isSuccessful()) {
                    runOnUiThread(() -> {
                        try {
                            // Success and API-level failure both show a toastbar and close the
                            // screen. The failure shows the server's message.
                            if (HelperMethods.isAPISuccess(ticketResponse)) {
                                HelperMethods.showToastbar(raiseNewTicket.this, getString(R.string.string_ticket_generated_successfully));
                                finish();
                            } else {
                                String message = HelperMethods.jsonAPIMessage(ticketResponse);
                                HelperMethods.showToastbar(raiseNewTicket.this, message);

                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }


    /**
     * Fetches the query types with an empty form body. In debug builds a profiler interceptor is
     * added to the client. On a 2xx reply the "querySet" array is stored and the spinner is filled
     * from it; a parse error leaves the spinner empty.
     */
    void getData() {
        setUpProgressDialog("Preparing Screen");
        Log.d("ticket", "called " + "https://secure6.shop.example/x38/v-0-1/apis/supportTickets/getQueryTypes");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (HelperMethods.isDebug()) {
            ServiceProvider.addOkHttpProfilerInterceptor(builder);
        }
        client = builder
                .build();
        FormBody requestBody = new FormBody.Builder()
                .build();
        CoutlootApplication application = (CoutlootApplication) getApplicationContext();

        Request request = application.getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/supportTickets/getQueryTypes", requestBody);

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ticket", "failed " + e.getMessage());
                // The dialog is not cancelable, so it has to be closed here
                runOnUiThread(() -> stopProgressDialog());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                serverResponse = response.body().string();
                Log.d("ticket", serverResponse);
                stopProgressDialog();
                if (response.isSuccessful()) {

                    runOnUiThread(() -> {
                        // The views were cleared by onDestroy while the request was pending.
                        if (issue == null) return;

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(serverResponse);
                            issues = jsonObject.getJSONArray("querySet");
                            setupIssueComboBox();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the spinner with each entry's "query" text; an entry without one is skipped and only
     * logged.
     */
    void setupIssueComboBox() {
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < issues.length(); i++) {
            try {
                names.add(issues.getJSONObject(i).getString("query"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        issue.setAdapter(adapter);
        issue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("stuck", "postion : " + i);
                if (i > -1) {
                    try {
                        description.setText("");
                        textInputLayout.setError(issues.getJSONObject(i).getString("hint"));
                        queryType = issues.getJSONObject(i).getString("queryId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Reuses the single dialog made in initializeViews, so only its message changes between
     * loading and sending.
     */
    void setUpProgressDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    void stopProgressDialog() {
        // The field is read once into a local, because onDestroy may null it while a callback is
        // still pending.
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
