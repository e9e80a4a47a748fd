/*
 * Shows one tab of the user's chats, either the buyer side or the seller side, chosen by the
 * "position" argument, and loads it page by page from the server with OkHttp. get_chats resets to
 * page 0. For a guest it shows a login prompt; otherwise it calls chat_network_call. That call's
 * background callback moves to the UI thread, parses "chatList", and passes it to merge_response,
 * which appends to complete_array and either builds a new ChatListAdapter or extends the current
 * one. The adapter's load-more listener calls chat_network_call again with the page the server
 * returned. Search, swipe-to-refresh, chat hiding and meetup details all read and write the same
 * fields: _current_page, _search_call, _search_results_out, isInApiCall and complete_array.
 */
package company.coutloot.vj_chat.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.adapters.InfiniteAdapter;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.newChat.NewChatActivity;
import company.coutloot.newChat.chatPopups.MeetupInfoBottomSheet;
import company.coutloot.utils.HelperMethods;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat tab. The "position" string argument must be present, because chat_network_call reads it
 * without checking the Bundle for null.
 */
public class ChatListTabFragment extends BaseFragment {

    private RecyclerView chats;
    private LinearLayoutManager layoutManager;
    private LinearLayout search_bar;
    private EditText search_box;
    private ImageButton search;
    private ImageButton search_close;
    /**
     * received_array holds only the most recent page parsed. complete_array gathers every page on
     * screen and is what the adapter counts and binds. It is replaced with a new array whenever a
     * page-0 response has results, so a refresh or a new search starts the list over.
     */
    private JSONArray received_array = new JSONArray(), complete_array = new JSONArray();
    /**
     * When _search_call is true, the next request goes through the search branch, which disables
     * the box and adds searchText if the box has text. It starts true, so the first load uses that
     * branch with an empty box. _search_results_out records whether the list on screen came from a
     * search request; search_close reads it to decide whether closing must reload the unfiltered
     * list.
     */
    private boolean _search_call = true, _search_results_out = false;
    /**
     * Sent as pageNo. A value of 0 means a fresh load: it may show the empty state and rebuild the
     * adapter. After each non-empty page it is overwritten with the server's "pageNo". For
     * example, if the server answers page 0 with "pageNo":"1", the next load-more request sends
     * pageNo=1.
     */
    private int _current_page = 0;
    private LinearLayout progress_bar, no_chats, chats_layout;
    private SwipeRefreshLayout chat_swipe_layout;
    private RegularTextView no_chats_header, no_chats_details;
    private ImageView icon;
    private FloatingActionButton search__floating_button;
    /**
     * Attached to each adapter created in merge_response. It asks for whatever page _current_page
     * holds, and chat_network_call drops the call if a request is already in flight.
     */
    private InfiniteAdapter.OnLoadMoreListener loadMoreListener = () -> {
        chat_network_call();
    };
    private ChatListAdapter chatListAdapter;
    /**
     * Set from the "position" argument in get_chats and again in chat_network_call. It picks the
     * login text, and the buyer name appears on rows only when this is false, that is, on the
     * seller tab.
     */
    private boolean isBuyer = true;
    /**
     * True from onViewCreated until the first empty page-0 response on the search branch. That
     * response uses the selling no-chats message instead of the refresh hint, then clears this
     * flag.
     */
    private boolean isOnCreate = false;
    private ProgressDialog progressDialog;
    /**
     * Marks that a list request is in flight. It is set just before enqueue and cleared first in
     * both callbacks. Only chat_network_call checks it; the meetup and hide requests ignore it.
     */
    private boolean isInApiCall = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only view lookups and the refresh spinner colour happen here. Listeners and the first
        // load wait for onViewCreated, when the view already exists.
        View view = inflater.inflate(R.layout.vjchat_fragment_chat_list, container, false);
        chats = view.findViewById(R.id.chats);
        search_bar = view.findViewById(R.id.search_bar);
        search_box = view.findViewById(R.id.search_box);
        search = view.findViewById(R.id.search);
        search_close = view.findViewById(R.id.search_close);
        progress_bar = view.findViewById(R.id.progress_bar);
        no_chats = view.findViewById(R.id.no_chats);
        chats_layout = view.findViewById(R.id.chats_layout);
        no_chats_header = view.findViewById(R.id.no_chats_header);
        no_chats_details = view.findViewById(R.id.no_chats_details);
        icon = view.findViewById(R.id.icon);
        search__floating_button = view.findViewById(R.id.search__floating_button);
        chat_swipe_layout = view.findViewById(R.id.chat_swipe_layout);
        chat_swipe_layout.setColorSchemeColors(getContext().getResources().getColor(R.color.c2_text_red));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // layoutManager must exist before get_chats, because merge_response attaches it.
        // isOnCreate is set before the request so that the first empty response gets the first-run
        // message.
        initalize_members();
        isOnCreate = true;
        get_chats();
        setup_search();
    }

    /**
     * Makes a new dialog on every call that cannot be cancelled by the user and keeps it in
     * progressDialog, where the meetup callbacks dismiss it. A second call replaces the reference
     * to the earlier dialog.
     */
    private void setUpProgressDialog(String msg) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /*
     * Method to call buyerChats/SellerChats API
     * */
    private void chat_network_call() {

        // Dropping the call while a request is pending keeps a load-more, a refresh and a search
        // from requesting pages at the same time and appending the same data twice.
        if (isInApiCall) {
            return;
        }
        progress_bar.setVisibility(View.VISIBLE);

        String chatUrl;

        // "0" selects the buyer endpoint; any other value selects the seller endpoint. isBuyer is
        // refreshed here as well.
        if (getArguments().getString("position").equalsIgnoreCase("0")) { //BUYER Tab selected
            isBuyer = true;
            chatUrl = "https://api.chatmarket.example/x38/v-0-1/apis/chats/buyerChats";
        } else {
            chatUrl = "https://api.chatmarket.example/x38/v-0-1/apis/chats/sellerChats";
            isBuyer = false;
        }
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody formBody;
        // Outside search, only pageNo is sent. In search mode the box is locked until the response
        // or a failure arrives, and searchText is added only when there is text. For example, the
        // first load has an empty box and sends only pageNo=0, even though _search_call is true.
        if (!_search_call) {
            formBody = new FormBody.Builder()
                    .add("pageNo", "" + _current_page)
                    .build();

        } else {
            search_box.setEnabled(false);
            FormBody.Builder builder = new FormBody.Builder().add("pageNo", "" + _current_page);
            if (search_box.getText() != null && !search_box.getText().toString().isEmpty())
                builder.add("searchText", search_box.getText().toString());
            formBody = builder.build();
        }
        Request request = CoutlootApplication.getInstance().getNewRequest(chatUrl, formBody);
        // Set just before enqueue, so the check at the top covers the whole time the request is
        // pending.
        isInApiCall = true;
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this on a background thread. The flag is cleared here, but view
                // changes go through runOnUiThread and are skipped when the fragment has no
                // activity.
                isInApiCall = false;
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        progress_bar.setVisibility(View.GONE);
                        if (_search_call)
                            search_box.setEnabled(true);
                        // getString needs the fragment attached, so the toast is shown only when
                        // isAdded.
                        if (isAdded())
                            HelperMethods.showToastbar(getContext(), getString(R.string.string_no_internet));
                    });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                isInApiCall = false;
                // The body is read before the success check, so the response is consumed on every
                // path.
                final String responseBody = response.body().string();
                if (response.isSuccessful()) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            try {
                                // A search response re-enables the box and clears the text typed
                                // into it.
                                if (_search_call) {
                                    if (!search_box.isEnabled())
                                        search_box.setEnabled(true);
                                    search_box.setText("");
                                }
                                // Only the first page hides the progress bar here; later pages
                                // hide it in merge_response.
                                if (_current_page == 0)
                                    progress_bar.setVisibility(View.GONE);
                                JSONObject json_data = new JSONObject(responseBody);
                                received_array = new JSONArray();
                                // getJSONArray throws when "chatList" is missing or is not an
                                // array. The catch below then hides the progress bar only on page
                                // 0.
                                received_array = json_data.getJSONArray("chatList");
                                if (_current_page == 0) {

                                    // An empty first page hides the list and the search button and
                                    // shows the empty state. complete_array and the existing
                                    // adapter are not touched on this path.
                                    if (received_array.length() == 0) {
                                        chats_layout.setVisibility(View.GONE);
                                        no_chats.setVisibility(View.VISIBLE);
                                        search__floating_button.setVisibility(View.GONE);
                                        Picasso.get().load(R.drawable.empty_hanger).into(icon);
                                        no_chats_header.setText(getString(R.string.string_no_chats_found));
                                        // The detail text changes only for search-branch requests.
                                        // The first run gets the selling message; later runs get
                                        // either the refresh hint or a "no result" line built from
                                        // the box text.
                                        if (_search_call) {
                                            if (isOnCreate) {
                                                isOnCreate = false;
                                                no_chats_details.setText(R.string.string_chat_selling_no_chats_message);
                                            } else {
                                                if (search_box.getText().toString().isEmpty())
                                                    no_chats_details.setText("\n Swipe down to refresh");
                                                else
                                                    no_chats_details.setText(getString(R.string.string_no_result_found_for_colan) + search_box.getText() + "\n Swipe to Refresh");
                                            }
                                        }
                                    } else {
                                        // A non-empty first page records whether the list is
                                        // filtered, then empties complete_array, so merge_response
                                        // starts a new list and builds a new adapter.
                                        if (_search_call) {
                                            search_box.setEnabled(true);
                                            _search_results_out = true;
                                        } else {
                                            _search_results_out = false;
                                        }
                                        complete_array = new JSONArray();
                                        chats_layout.setVisibility(View.VISIBLE);
                                        merge_response(json_data);
                                        search__floating_button.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    // For pages after the first, this sets _search_results_out to
                                    // the value of _search_call.
                                    _search_results_out = _search_call ? true : false;
                                    merge_response(json_data);
                                }

                            } catch (Exception e) {
                                // On any parse or view error, only the page-0 spinner is hidden;
                                // the list keeps its current contents.
                                if (_current_page == 0)
                                    progress_bar.setVisibility(View.GONE);
                            }
                        });
                }
            }


        });
    }

    /*
     * Method to call Meetup details API
     * */
    private void loadMeetupDetails(String conversationId) {
        // Shows a blocking dialog and posts the conversationId. If "success" is "1", it opens a
        // bottom sheet with meetingDetails.messageText. On failure, or any other success value,
        // the dialog is just dismissed.
        setUpProgressDialog("Loading");
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody formBody = new FormBody.Builder().add("conversationId", conversationId + "").build();
        Request newRequest = CoutlootApplication.getInstance().
                getNewRequest("https://api.chatmarket.example/x38/v-0-1/apis/chats/getMettingData", formBody);
        client.newCall(newRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(() -> {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // No status check here: the body is parsed whatever the HTTP status. A body that
                // is not JSON ends in the JSONException catch, after the dialog has already been
                // dismissed.
                final String responseBody = response.body().string();
                LogUtil.printObject(responseBody);
                if (getActivity() == null || responseBody == null)
                    return;
                getActivity().runOnUiThread(() -> {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    try {
                        JSONObject json_data = new JSONObject(responseBody);
                        // "success" is compared as text against "1" here, while delete_chat reads
                        // the same key with getInt.
                        if (json_data.getString("success").equalsIgnoreCase("1")) {
                            JSONObject meetingDetails = json_data.getJSONObject("meetingDetails");
                            openMeetDetailsBotmSheet(meetingDetails.getString("messageText"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }


    private void initalize_members() {
        // One layout manager is created once and reattached each time merge_response builds a new
        // adapter for page 0.
        layoutManager = new LinearLayoutManager(getActivity());
    }

    private void openMeetDetailsBotmSheet(String details) {
        MeetupInfoBottomSheet meetupInfoBottomSheet = new MeetupInfoBottomSheet();
        meetupInfoBottomSheet.setMeetupAddress(details);
        // Passes the meeting text to the sheet before showing it, using the fragment's
        // FragmentManager.
        meetupInfoBottomSheet.show(getFragmentManager(), meetupInfoBottomSheet.getTag());
    }

    /*
     * Gets BUYER/SELLER chats according to argument passed
     * */
    private void get_chats() {

        // Nothing runs when the fragment is detached, because the getString calls further down
        // need it attached.
        if (!isAdded()) {
            return;
        }

        // Both panels stay hidden until a response, or the guest branch, decides which one to
        // show.
        no_chats.setVisibility(View.GONE);
        chats_layout.setVisibility(View.GONE);

        // A null Bundle makes isBuyer false here, but chat_network_call later sets it again from
        // the same argument.
        isBuyer = getArguments() == null ? false : getArguments().getString("position").equalsIgnoreCase("0");
        _current_page = 0;

        // Guests get a login prompt and pull-to-refresh is disabled, so no list request is ever
        // made for them.
        if (HelperMethods.isGuest()) {
            setup_not_logged_in_view();
            chat_swipe_layout.setEnabled(false);
        } else
            chat_network_call();
    }

    /*
     * Sets up swipe-to-refresh and the search bar listeners.
     * */
    private void setup_search() {
        // The bar starts hidden and is opened through the floating button.
        search_bar.setVisibility(View.GONE);
        // Refresh always restarts from page 0. The spinner is stopped at once because progress_bar
        // is the loading indicator for this screen. Offline, a toast is shown and the swipe
        // spinner is stopped.
        chat_swipe_layout.setOnRefreshListener(() -> {
            if (!HelperMethods.isGuest())
                if (HelperMethods.isConnectedToInternet(getContext())) {
                    chat_swipe_layout.setRefreshing(false);
                    _current_page = 0;
                    chat_network_call();
                } else {
                    chat_swipe_layout.setRefreshing(false);
                    HelperMethods.showToastbar(getContext(), getString(R.string.string_no_internet));
                }
            else
                chat_swipe_layout.setRefreshing(false);
        });
        // The button opens the bar only when it is hidden, then hides itself so the bar and the
        // button never show together. Input is re-enabled before focus is requested.
        search__floating_button.setOnClickListener(view -> {
            if (search_bar.getVisibility() == View.GONE) {
                search_bar.setVisibility(View.VISIBLE);
                search_box.setEnabled(true);
                openKeyBoard();
                search_box.requestFocus();
                search__floating_button.setVisibility(View.GONE);
            }
        });
        // With text in the box: if search results are on screen, the box is cleared, page 0 of the
        // unfiltered list is reloaded and the bar closes. Otherwise the text is just cleared, or a
        // toast appears while a search is still pending, and the bar stays open. With an empty
        // box, the bar closes and the unfiltered list reloads only if the list was filtered. A
        // search response clears the box, so closing after results usually takes the empty-box
        // branch.
        search_close.setOnClickListener(view -> {
            closeKeyBoard();
            if (!search_box.getText().toString().isEmpty()) {
                if (_search_results_out) {
                    search_box.setText("");
                    _current_page = 0;
                    _search_call = false;
                    search_bar.setVisibility(View.GONE);
                    search__floating_button.setVisibility(View.VISIBLE);
                    chat_network_call();
                } else {
                    if (search_box.isEnabled())
                        search_box.setText("");
                    else
                        HelperMethods.showToastbar(getContext(), getString(R.string.string_search_in_progress));
                }
                return;
            } else {
                if (_search_results_out) {
                    _current_page = 0;
                    _search_call = false;
                    chat_network_call();
                }
                search_bar.setVisibility(View.GONE);
                search__floating_button.setVisibility(View.VISIBLE);
            }
        });
        search_box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is shown only while the box holds at least one character.
                if (s.toString().length() >= 1) {
                    // **here it will become visible when u type atleast 1 letter** //
                    search.setVisibility(View.VISIBLE);
                } else
                    search.setVisibility(View.GONE);
            }
        });
        search.setOnClickListener(view -> {
            // A non-empty query sets page 0 and search mode, so the response replaces the list. If
            // a request is already pending, chat_network_call drops this one without notice.
            if (!search_box.getText().toString().isEmpty()) {
                _search_call = true;
                _search_results_out = false;
                _current_page = 0;
                chat_network_call();
            }
        });
    }

    /*
     * Deletes chat
     * */
    private void delete_chat(final int conversationId, final int position) {

        AlertDialog.Builder alr = new AlertDialog.Builder(getActivity());
        alr.setTitle(getString(R.string.string_want_to_delete_this_chat));
        alr.setPositiveButton(getString(R.string.string_delete_chat), (dialogInterface, i) -> {
            progress_bar.setVisibility(View.VISIBLE);
            OkHttpClient client = new OkHttpClient.Builder().build();
            FormBody formBody = new FormBody.Builder().add("conversationId", conversationId + "").build();
            Request newRequest = CoutlootApplication.getInstance().getNewRequest("https://api.chatmarket.example/x38/v-0-1/apis/chats/hideChat", formBody);
            client.newCall(newRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful() && getActivity() != null) {
                        final String body = response.body().string();
                        getActivity().runOnUiThread(() -> {
                            try {
                                JSONObject object = new JSONObject(body);
                                if ((object.has("success")) && (object.getInt("success") == 1)) {
                                    progress_bar.setVisibility(View.GONE);
                                    // JSONArray.remove shifts the later items down.
                                    // notifyDataSetChanged rebinds every row, so each row's
                                    // captured position matches the array again.
                                    complete_array.remove(position);
                                    chatListAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            });
        });
        alr.setNegativeButton(getString(R.string.string_no), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        alr.setCancelable(false);
        alr.show();
    }

    /*
    * get this view when user is NOT logged in
    * */
    private void setup_not_logged_in_view() {
        // Shows the login prompt, with text that depends on isBuyer. The empty listeners do
        // nothing when tapped but make the three views clickable.
        no_chats.setVisibility(View.VISIBLE);
        chats_layout.setVisibility(View.GONE);
        Picasso.get().load(R.drawable.empty_hanger).fit().centerInside().into(icon);
        no_chats_header.setText(getString(R.string.please_login));
        if (isBuyer)
            no_chats_details.setText(getString(R.string.string_text_for_buyer_login));
        else
            no_chats_details.setText(getString(R.string.string_text_for_seller_login));
        no_chats_details.setOnClickListener(view -> {
        });
        no_chats_header.setOnClickListener(view -> {
        });
        icon.setOnClickListener(view -> {
        });
    }

    /*
    * Appends the received chats to the complete array and updates the list.
    * */
    private void merge_response(JSONObject json_data) {

        // An empty page stops further loading on the current adapter, so chatListAdapter must
        // already exist; an empty page 0 is handled in the callback and never arrives here. Items
        // that getJSONObject cannot read are skipped.
        if (received_array.length() == 0) {
            progress_bar.setVisibility(View.GONE);
            chatListAdapter.setShouldLoadMore(false);
        } else {
            for (int i = 0; i < received_array.length(); i++) {
                try {
                    complete_array.put(received_array.getJSONObject(i));
                } catch (Exception ignored) {
                }
            }
            // If "pageNo" is missing or not an integer, the catch skips the rest of this block. On
            // page 0 that means no new adapter is attached, even though complete_array has grown.
            try {
                if (_current_page == 0) {
                    _current_page = Integer.parseInt(json_data.getString("pageNo"));
                    // Page 0 builds a new adapter rather than updating the old one, because
                    // complete_array has just been replaced.
                    chatListAdapter = new ChatListAdapter();
                    chats.setHasFixedSize(true);
                    chats.setAdapter(chatListAdapter);
                    chatListAdapter.setOnLoadMoreListener(loadMoreListener);
                    chats.setLayoutManager(layoutManager);
                    progress_bar.setVisibility(View.GONE);
                } else {
                    _current_page = Integer.parseInt(json_data.getString("pageNo"));

                    // The recycled views are cleared before the new range is announced.
                    chats.getRecycledViewPool().clear();
                    // The new range starts at the old length. For example, 10 items on screen plus
                    // 10 received gives complete_array a length of 20, and the call is
                    // moveDataLoaded with start 10 and count 10.
                    chatListAdapter.moreDataLoaded(complete_array.length() - received_array.length(), received_array.length());
                    progress_bar.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Rows are backed directly by complete_array through getCount. Every data row uses view type
     * 1, and the loading row that InfiniteAdapter asks for is hidden by its holder.
     */
    private class ChatListAdapter extends InfiniteAdapter<ChatListAdapter.holder> {

        @Override
        public RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
            // Inflated without a parent. loading_holder then sets the view to GONE, so no loading
            // row appears on screen.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.vjchat_layout_chal_list_loadingview, null);
            return new loading_holder(v);
        }

        @Override
        public int getViewType(int position) {
            return 1;
        }

        @Override
        public int getVisibleThreshold() {
            // This value is handed to InfiniteAdapter's load-more handling.
            return 1;
        }

        @Override
        public int getCount() {
            return complete_array.length();
        }

        @Override
        public holder onCreateView(ViewGroup viewGroup, int position) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.vjchat_layout_chatlist_item, null);
            return new holder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            // Loading rows skip the binding and go straight to super. Data rows re-register all
            // their listeners on every bind, each capturing this row's chat_json and position.
            if (!(holder1 instanceof loading_holder)) {

                try {
                    JSONObject chat_json = complete_array.getJSONObject(position);
                    // Every row except the last hides its bottom spacer.
                    if (position != complete_array.length() - 1) {
                        ((holder) holder1).space.setVisibility(View.GONE);
                    }
                    if (chat_json.has("thumb1")) {
                        // Fresco downsizes the thumbnail to 90x90. Passing the old controller lets
                        // a recycled view reuse it, and the image is rounded as a circle. Rows
                        // without "thumb1" skip this block.
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(chat_json.getString("thumb1"))).setResizeOptions(new ResizeOptions(90, 90)).build();
                        DraweeController controller = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(false).setImageRequest(request)
                                .setAutoPlayAnimations(true)
                                .setOldController(((holder) holder1).image.getController())
                                .build();
                        if (getContext() != null)
                            ((holder) holder1).image.getHierarchy().setPlaceholderImage(HelperMethods.getGreyDrawable(getContext()));
                        RoundingParams roundingParams = RoundingParams.asCircle();
                        roundingParams.setRoundAsCircle(true);
                        ((holder) holder1).image.getHierarchy().setRoundingParams(roundingParams);
                        ((holder) holder1).image.setController(controller);
                    }

                    ((holder) holder1).chat_holder.setOnClickListener(view -> {
                        try {
                            AnimUtils.pan(((holder) holder1).image);
                            if (getActivity() != null) {
                                Intent intent = new Intent(getActivity(), NewChatActivity.class);
                                intent.putExtra("product_id", chat_json.getString("productId"));
                                intent.putExtra("type", "notification");
                                intent.putExtra("conversationId", "" + chat_json.getInt("conversationId"));
                                getActivity().startActivity(intent);
                            }

                        } catch (Exception e) {

                        }

                    });

                    ((holder) holder1).itemView.setOnClickListener(view -> {
                        try {
                            AnimUtils.pan(((holder) holder1).itemView);
                            if (getActivity() != null) {
                                Intent intent = new Intent(getActivity(), NewChatActivity.class);
                                intent.putExtra("product_id", chat_json.getInt("productId"));
                                intent.putExtra("type", "notification");
                                intent.putExtra("conversationId", chat_json.getInt("conversationId"));
                                getActivity().startActivity(intent);
                            }
                        } catch (Exception e) {
                        }
                    });


                    // The buyer's name appears only on the seller tab, only when the name is not
                    // empty, and with the string_by prefix.
                    if (!isBuyer && chat_json.has("buyerName")) {
                        try {
                            if (chat_json.getString("buyerName").equalsIgnoreCase(""))
                                ((holder) holder1).buyerName.setVisibility(View.GONE);
                            else
                                ((holder) holder1).buyerName.setText(getString(R.string.string_by) + " " + chat_json.getString("buyerName"));
                        } catch (Exception ignored) {
                        }
                    } else {
                        ((holder) holder1).buyerName.setVisibility(View.GONE);
                    }
                    // A chat that is not ACTIVE shows the overlay with the blocked message, wires
                    // the delete button, and replaces the row tap with a no-op.
                    if (chat_json.has("chatStatus")) {
                        if (!chat_json.getString("chatStatus").equalsIgnoreCase("ACTIVE")) {
                            ((holder) holder1).unavailable_chat.setVisibility(View.VISIBLE);
                            ((holder) holder1).unavilable_text.setText(getString(R.string.string_chat_is_bloacked));
                            ((holder) holder1).delete_button.setOnClickListener(view -> {
                                try {
                                    delete_chat(chat_json.getInt("conversationId"), position);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            });
                            ((holder) holder1).itemView.setOnClickListener(view -> {

                            });
                        } else
                            ((holder) holder1).unavailable_chat.setVisibility(View.GONE);
                    }
                    // Runs after the chatStatus check. When both statuses are unusual, the
                    // sold-out text is the one that remains on the overlay.
                    if (chat_json.has("productStatus")) {
                        if (!chat_json.getString("productStatus").equalsIgnoreCase("APPROVED")) {
                            ((holder) holder1).unavailable_chat.setVisibility(View.VISIBLE);
                            ((holder) holder1).unavilable_text.setText(getString(R.string.string_srry_this_product_is_sold_out));
                            ((holder) holder1).delete_button.setOnClickListener(view -> {
                                try {
                                    delete_chat(chat_json.getInt("conversationId"), position);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            });
                            ((holder) holder1).itemView.setOnClickListener(view -> {

                            });
                        } else
                            ((holder) holder1).unavailable_chat.setVisibility(View.GONE);
                    }
                    ((holder) holder1).options.setOnClickListener(view -> {
                        try {
                            delete_chat(chat_json.getInt("conversationId"), position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

                    // The meetup button appears only when "scheduledMeeting" is 1; tapping it
                    // loads and shows the meeting details.
                    if (chat_json.has("scheduledMeeting")) {
                        if (chat_json.getInt("scheduledMeeting") == 1) {
                            ((holder) holder1).meetBuyScheduledIB.setVisibility(View.VISIBLE);
                        } else {
                            ((holder) holder1).meetBuyScheduledIB.setVisibility(View.GONE);
                        }
                    } else {
                        ((holder) holder1).meetBuyScheduledIB.setVisibility(View.GONE);
                    }

                    ((holder) holder1).meetBuyScheduledIB.setOnClickListener(v -> {
                        try {
                            AnimUtils.pan((((holder) holder1).meetBuyScheduledIB));
                            loadMeetupDetails("" + chat_json.getInt("conversationId"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

                    // The price is shown as an integer with a rupee sign. A missing size makes the
                    // variant view INVISIBLE, so it still keeps its space in the layout.
                    if (chat_json.has("mrp"))
                        ((holder) holder1).price.setText("\u20B9 " + chat_json.getInt("mrp"));
                    if (chat_json.has("title"))
                        ((holder) holder1).title.setText(chat_json.getString("title"));
                    if (chat_json.has("brandName"))
                        ((holder) holder1).brand.setText(chat_json.getString("brandName"));
                    if (chat_json.has("size"))
                        ((holder) holder1).varient.setText(chat_json.getString("size"));
                    else
                        ((holder) holder1).varient.setVisibility(View.INVISIBLE);

                    if (chat_json.has("brandName"))
                        ((holder) holder1).brand.setText(chat_json.getString("brandName"));

                    if (chat_json.has("unseenCount")) {
                        // The count is compared to zero as text. Any other value, negative ones
                        // included, shows the badge; a missing key leaves the badge as it was.
                        if (!(chat_json.getInt("unseenCount") + "").equalsIgnoreCase("0")) {
                            ((holder) holder1).chat_count.setText(chat_json.getInt("unseenCount") + "");
                            ((holder) holder1).chat_count.setVisibility(View.VISIBLE);
                        } else
                            ((holder) holder1).chat_count.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Called for every holder, loading rows included, after the data row has been filled.
            super.onBindViewHolder(holder1, position);
        }

        class loading_holder extends RecyclerView.ViewHolder {

            public loading_holder(View itemView) {
                super(itemView);
                // Hidden at creation, so the loading row never shows.
                itemView.setVisibility(View.GONE);
            }
        }

        /**
         * Caches the row's views once per holder. The unavailable overlay starts hidden and is
         * shown only by the status checks in binding.
         */
        class holder extends RecyclerView.ViewHolder {
            private SimpleDraweeView image;
            private TextView title, brand;
            RelativeLayout unavailable_chat, root_view;
            TextView unavilable_text, buyerName;
            ImageButton options, meetBuyScheduledIB;
            private TextView price, delete_button, varient, chat_count;
            LinearLayout chat_holder;
            View space;

            @SuppressLint("CutPasteId")
            public holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                title = itemView.findViewById(R.id.title);
                brand = itemView.findViewById(R.id.brand);
                root_view = itemView.findViewById(R.id.main_holder);
                space = itemView.findViewById(R.id.space_view);
                buyerName = itemView.findViewById(R.id.buyerName);
                price = itemView.findViewById(R.id.price);
                varient = itemView.findViewById(R.id.variation);
                chat_holder = itemView.findViewById(R.id.chat_holder);
                chat_count = itemView.findViewById(R.id.chat_count);
                unavailable_chat = itemView.findViewById(R.id.unavailable_chat);
                unavilable_text = itemView.findViewById(R.id.unavilable_text);
                unavailable_chat.setVisibility(View.GONE);
                options = itemView.findViewById(R.id.options);
                meetBuyScheduledIB = itemView.findViewById(R.id.scheduledMeetingBtn);
                delete_button = itemView.findViewById(R.id.delete_button);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter reference; the next page-0 merge creates a new one.
        chatListAdapter = null;
    }
}
