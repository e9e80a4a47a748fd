/*
 * Shows the user's closet sale history in a pull-to-refresh list. It fetches the history from the
 * server and switches between a shimmer placeholder, the list, an empty-history layout and a retry
 * layout according to the result. getData runs the request on an io scheduler and handles the
 * result on the main thread, where setupAdapter reformats each offer's dates and builds a new
 * adapter. A row asks to end its sale through requestSaleEnd, which opens a confirmation dialog
 * that calls endSale, and the success dialog's OK button reloads the list. scrollPos and isSaleEnd
 * carry the chosen row across these steps so its progress flag can be reset and the list can
 * scroll back to it.
 */
package company.coutloot.closetOnSale.saleHistory;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.R;
import company.coutloot.closetOnSale.ClosetOnSaleActivity;
import company.coutloot.closetOnSale.adapter.SaleHistoryAdapter;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.recyclerview.SlideInItemAnimator;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.closetOnSale.Offer;
import company.coutloot.webapi.response.closetOnSale.SaleHistoryResp;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Frag_SaleHistory extends BaseFragment implements SaleHistoryAdapter.Communicator {

    @BindView(R.id.lay_no_history)
    LinearLayout lay_no_history;
    @BindView(R.id.shimmer_buy_payment)
    ShimmerFrameLayout shimmer_history;
    @BindView(R.id.rv_sale_history)
    RecyclerView rv_sale_history;
    @BindView(R.id.closet_swipe_refresh_layout)
    SwipeRefreshLayout closet_swipe_refresh_layout;
    @BindView(R.id.btn_retry)
    RedBoldBtn retryBtn;
    @BindView(R.id.lay_retry_sale_history)
    FrameLayout retryLayoutSaleHistory;

    /**
     * Taken from the container in onCreateView; used for string lookups in setupAdapter's error
     * toast and in the confirmation dialog title.
     */
    private Context context;

    /**
     * Offers from the last successful non-empty response, indexed by scrollPos when a row's
     * end-sale progress flag is reset.
     */
    private ArrayList<Offer> offers;

    private SaleHistoryAdapter adapter;
    private Unbinder unbinder;

    /**
     * When set before a load completes, setupAdapter makes the first offer glow and scrolls to the
     * top, then clears the flag so only one load applies it.
     */
    public boolean isTriggeredByDev = false;
    /**
     * Adapter position of the row whose sale end was last requested, parsed from the second
     * argument of requestSaleEnd.
     */
    private int scrollPos = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag__sale_history, container, false);

        // The Unbinder is kept so onDestroyView can null the bound view fields when the view goes
        // away.
        unbinder = ButterKnife.bind(this, view);

        // Reads the container directly, so a null container throws a NullPointerException here.
        context = container.getContext();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbound, the view fields are null, which is why the response callbacks check
        // closet_swipe_refresh_layout or the context before touching views.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<String> items = new ArrayList<>();

        for (int i = 0; i < 15; i++) items.add(String.valueOf(i));

        // The request is asynchronous and its result is handled later on the main thread, so the
        // loading state set at the end of this method is already in place when a response arrives.
        getData();

        closet_swipe_refresh_layout.setOnRefreshListener(() -> {
            // A refresh goes ahead when online or when the fragment has no context; offline it
            // shows a toast and stops the spinner without fetching.
            if (getContext() == null || HelperMethods.isConnectedToInternet(getContext())) {
                retryLayoutSaleHistory.setVisibility(View.GONE);
                lay_no_history.setVisibility(View.GONE);
                rv_sale_history.setVisibility(View.GONE);
                shimmer_history.setVisibility(View.VISIBLE);
                shimmer_history.startShimmer();
                getData();
            } else {
                HelperMethods.internetErrorToast(getContext());
                closet_swipe_refresh_layout.setRefreshing(false);
            }
        });

        closet_swipe_refresh_layout.setColorSchemeColors(
                getResources().getColor(R.color.c2_text_red),
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.c2_dark_green),
                getResources().getColor(R.color.lightBlue500));

        rv_sale_history.setVisibility(View.GONE);
        retryLayoutSaleHistory.setVisibility(View.GONE);
        lay_no_history.setVisibility(View.GONE);
        shimmer_history.setVisibility(View.VISIBLE);
        shimmer_history.startShimmer();
    }

    /**
     * Set when the user confirms ending a sale so the next setupAdapter scrolls back to scrollPos;
     * cleared there or in endSale's error path.
     */
    private boolean isSaleEnd = false;

    /**
     * Only hides the empty and retry layouts; the refresh listener and onViewCreated show the
     * shimmer themselves, while the retry button path does not.
     */
    public void getData() {
        lay_no_history.setVisibility(View.GONE);
        retryLayoutSaleHistory.setVisibility(View.GONE);
        CallApi.getInstance()
                .getSaleHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SaleHistoryResp>() {
                    @Override
                    public void onNext(SaleHistoryResp object) {
                        // A null field means the view was destroyed and unbound after the request
                        // started, so the response is dropped.
                        if (closet_swipe_refresh_layout == null)
                            return;
                        // success 1 with offers builds the list, success 1 with a null or empty
                        // list shows the empty layout, and any other value shows the retry layout.
                        if (object.success == 1) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (object.offers != null && !object.offers.isEmpty()) {
                                    // The cast requires the response's list to be an ArrayList at
                                    // runtime; any other List type throws ClassCastException.
                                    offers = (ArrayList<Offer>) object.offers;
                                    setupAdapter(offers);
                                } else {
                                    // Pull-to-refresh is switched off while the empty-history
                                    // layout is shown.
                                    closet_swipe_refresh_layout.setEnabled(false);
                                    closet_swipe_refresh_layout.setRefreshing(false);
                                    rv_sale_history.setVisibility(View.GONE);
                                    shimmer_history.setVisibility(View.GONE);
                                    retryLayoutSaleHistory.setVisibility(View.GONE);
                                    lay_no_history.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            closet_swipe_refresh_layout.setRefreshing(false);
                            retryLayoutSaleHistory.setVisibility(View.VISIBLE);
                            rv_sale_history.setVisibility(View.GONE);
                            shimmer_history.setVisibility(View.GONE);
                            lay_no_history.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Skips the view updates once the fragment is detached or its view is
                        // destroyed.
                        if (getContext() != null && closet_swipe_refresh_layout != null) {
                            closet_swipe_refresh_layout.setRefreshing(false);
                            retryLayoutSaleHistory.setVisibility(View.VISIBLE);
                            rv_sale_history.setVisibility(View.GONE);
                            shimmer_history.setVisibility(View.GONE);
                            lay_no_history.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Dates arrive as "yyyy-MM-dd HH:mm:ss" and are rewritten in place as "d MMM yy, hh:mm a", so
     * a time part of 14:30:00 becomes 02:30 PM.
     */
    private void setupAdapter(ArrayList<Offer> offers) {
        for (Offer offer : offers) {
            try {
                // A new formatter per offer is needed because applyPattern below switches it to
                // the output pattern.
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date startDateObj = curFormater.parse(offer.startDate);
                // Both dates are parsed before either is written back, so a parse failure leaves
                // both strings of that offer untouched and the loop moves on to the next offer.
                Date endDateObj = curFormater.parse(offer.endDate);

                curFormater.applyPattern("d MMM yy, hh:mm a");

                offer.startDate = curFormater.format(startDateObj);
                offer.endDate = curFormater.format(endDateObj);

            } catch (Exception e) {
                HelperMethods.debugToast(getContext(), context.getString(R.string.string_common_error_message));
            }
        }

        // offers has at least one element here, because onNext calls this method only after its
        // non-empty check.
        if (isTriggeredByDev)
            offers.get(0).shouldGlow = true;

        // A new adapter is built on every load, so each row's state comes fresh from the latest
        // response.
        adapter = new SaleHistoryAdapter(getContext(), offers, this);

        rv_sale_history.setAdapter(adapter);
        rv_sale_history.setNestedScrollingEnabled(true);
        rv_sale_history.setItemAnimator(new SlideInItemAnimator());

        closet_swipe_refresh_layout.setRefreshing(false);
        rv_sale_history.setVisibility(View.VISIBLE);
        shimmer_history.setVisibility(View.GONE);
        shimmer_history.startShimmer();
        lay_no_history.setVisibility(View.GONE);

        // If both flags are set, the later scroll to the ended sale's row wins over the scroll to
        // the top.
        if (isTriggeredByDev) {
            rv_sale_history.scrollToPosition(0);
            isTriggeredByDev = false;
        }

        if (isSaleEnd) {
            rv_sale_history.scrollToPosition(scrollPos);
            isSaleEnd = false;
        }

        closet_swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * Shared by the confirmation and response dialogs; each creation overwrites it, so the button
     * handlers dismiss whichever dialog was created last.
     */
    private AlertDialog dialog = null;

    /**
     * On success the host activity's isSaleCancelled is set and a success dialog whose OK reloads
     * the list is shown; requireActivity throws if the fragment is detached, and the cast requires
     * a ClosetOnSaleActivity host.
     */
    private void endSale(String srNo) {
        CallApi.getInstance()
                .endSaleOnCloset(srNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        if (commonResponse.success == 1) {
                            ((ClosetOnSaleActivity) requireActivity()).isSaleCancelled = true;
                            showDialogForResponse(getResString(R.string.string_success), commonResponse.message);
                        } else {
                            showToast(commonResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the pending scroll is dropped and the row at scrollPos has
                        // its in-progress flag cleared and is redrawn, unless the fragment is
                        // already detached.
                        isSaleEnd = false;
                        if (getContext() == null)
                            return;
                        offers.get(scrollPos).isSaleEndInProgress = false;
                        if (adapter != null)
                            adapter.notifyItemChanged(scrollPos);
                        showToast(getResString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Expects params[0] as the serial number and params[1] as the row position in decimal; a
     * missing second argument or non-numeric text throws, and a null or empty serial is ignored.
     */
    @Override
    public void requestSaleEnd(String... params) {
        if (params[0] != null && !params[0].isEmpty()) {
            HelperMethods.debugToast(getContext(), "Init sale End for serial No. " + params[0]);
            askConfirmationForSaleEnd(params[0]);
            // Set after the dialog is shown, but its buttons' clicks are handled later on the main
            // thread, so scrollPos is already set when they run.
            scrollPos = Integer.parseInt(params[1]);
        }
    }

    private void askConfirmationForSaleEnd(final String srNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);


        // The refresh layout is passed only to supply layout parameters; attachToRoot is false, so
        // the dialog owns the view.
        View viewInflated = getLayoutInflater().inflate(R.layout.common_response_dislog_without_lottie, closet_swipe_refresh_layout, false);
        //Found all objects by Id

        TextView tv_content = (RegularTextView) viewInflated.findViewById(R.id.content);
        TextView tv_title = (BoldTextView) viewInflated.findViewById(R.id.title);
        Space gap = (Space) viewInflated.findViewById(R.id.gap);

        gap.setVisibility(View.VISIBLE);
        tv_title.setText(context.getString(R.string.string_confirm));
        tv_content.setText("Would you like to end the sale on your Closet?");

        RedBoldBtn btn_no = (RedBoldBtn) viewInflated.findViewById(R.id.btn_no);
        RedBoldBtn btn_yes = (RedBoldBtn) viewInflated.findViewById(R.id.btn_yes);
        btn_yes.setText(getResString(R.string.string_yes));
        btn_no.setText(getResString(R.string.string_no));
        btn_yes.setVisibility(View.VISIBLE);
        btn_no.setVisibility(View.VISIBLE);

        // Online, the sale end is sent and isSaleEnd set; offline, the row's in-progress flag is
        // reset. The dialog is dismissed in both cases.
        btn_yes.setOnClickListener(view -> {

            if (getContext() == null)
                return;

            if (HelperMethods.isConnectedToInternet(getContext())) {
                endSale(srNo);
                isSaleEnd = true;
            } else {
                HelperMethods.internetErrorToast(getContext());
                offers.get(scrollPos).isSaleEndInProgress = false;
                if (adapter != null)
                    adapter.notifyItemChanged(scrollPos);
            }
            if (dialog != null)
                dialog.dismiss();
        });

        // Declining clears the row's in-progress flag; dialog is non-null here since it is
        // assigned before show.
        btn_no.setOnClickListener(view -> {
            if (dialog != null) {
                offers.get(scrollPos).isSaleEndInProgress = false;
                if (adapter != null)
                    adapter.notifyItemChanged(scrollPos);
                dialog.dismiss();
            }
        });

        // A non-cancelable dialog leaves the buttons as the only way out, so one of the two
        // handlers always runs.
        builder.setCancelable(false).setView(viewInflated);

        dialog = builder.create();
        dialog.show();
    }

    /**
     * The OK button reloads and dismisses only when the title equals the success string, compared
     * ignoring case.
     */
    void showDialogForResponse(String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);


        View viewInflated = getLayoutInflater().inflate(R.layout.common_response_dislog_with_lottie, null, false);
        //Found all objects by Id

        TextView tv_content = (RegularTextView) viewInflated.findViewById(R.id.content);
        FrameLayout frame_icon = (FrameLayout) viewInflated.findViewById(R.id.frame_icon);
        TextView tv_title = (BoldTextView) viewInflated.findViewById(R.id.title);
        LottieAnimationView anim_icon = (LottieAnimationView) viewInflated.findViewById(R.id.anim_icon);
        // Concatenating with an empty string shows a null title or message as the text "null"
        // instead of throwing.
        tv_title.setText("" + title);
        tv_content.setText("" + content);


        RedBoldBtn btn_ok = (RedBoldBtn) viewInflated.findViewById(R.id.btn_yes);
        btn_ok.setVisibility(View.VISIBLE);


        btn_ok.setOnClickListener(view -> {
            if (dialog != null && title.equalsIgnoreCase(getResString(R.string.string_success))) {
                try {
                    // Any exception from getData is swallowed so the dialog is still dismissed.
                    getData();
                } catch (Exception e) {
                }
                dialog.dismiss();
            }
        });


        builder.setView(viewInflated).setCancelable(false);

        dialog = builder.create();
        try {
            // getWindow can return null before the dialog is shown; the exception is swallowed and
            // the dialog opens without the gravity change.
            dialog.getWindow().setGravity(Gravity.CENTER);
        } catch (Exception e) {

        }
        dialog.show();
    }

    /**
     * Wired to the retry button by the generated binding class, which filters rapid repeat taps.
     */
    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        getData();
    }
}
