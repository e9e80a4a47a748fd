/*
 * Lets a seller schedule a store-wide sale: pick a discount from a list, a start date and time,
 * and an end date and time, then submit them to the server. The date and time pickers share this
 * fragment as their callback, and the saleStartSelection flag decides whether a picked value fills
 * the start or the end. Picking a start date opens the time picker straight away and clears any
 * end already chosen. The start values must be set before the end fields will open. The Done
 * button checks every field, sends the sale, and on success resets the form and asks the host
 * activity to switch to its history view.
 */
package company.coutloot.closetOnSale;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import company.coutloot.R;
import company.coutloot.closetOnSale.adapter.DiscountAdapter;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.ProFont;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.widgets.EdgeDecorator;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.utils.datepickerui.time.TimePickerDialog;
import company.coutloot.utils.datepickerui.time.Timepoint;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as callback for the platform date picker, the custom time picker and the discount list, so
 * all three write into this fragment's shared fields.
 */
public class Frag_CreateClosetOnSale extends BaseFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DiscountAdapter.DiscountListner {

    @BindView(R.id.fromLay)
    LinearLayout fromLay;
    @BindView(R.id.toLay)
    LinearLayout toLay;
    @BindView(R.id.selected_item_lay)
    LinearLayout selected_item_lay;
    @BindView(R.id.doneBtn)
    RedBoldBtn doneBtn;
    @BindView(R.id.retryLayout)
    LinearLayout retryLayout;
    @BindView(R.id.retryBtn)
    RedBoldBtn retryBtn;
    @BindView(R.id.progressLay)
    FrameLayout progressLay;
    @BindView(R.id.how_it_works)
    LinearLayout how_it_works;
    @BindView(R.id.rv_discount)
    RecyclerView rv_discount;
    @BindView(R.id.tv_fromDate)
    BoldTextView tv_fromDate;
    @BindView(R.id.tv_fromTime)
    BoldTextView tv_fromTime;
    @BindView(R.id.tv_toDate)
    BoldTextView tv_toDate;
    @BindView(R.id.tv_toTime)
    BoldTextView tv_toTime;
    @BindView(R.id.root_closet_on_sale)
    RelativeLayout root_closet_on_sale;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.holder_to)
    LinearLayout holder_to;
    @BindView(R.id.holder_from)
    LinearLayout holder_from;
    @BindView(R.id.number_of_products_for_sale)
    BoldTextView number_of_products_for_sale;


    /**
     * Host activity cast in onAttach; used only to call switchToHistory after a successful submit.
     */
    private OnFragmentInteractionListener mListener;

    TimePickerDialog timePickerDialog;

    /**
     * Calendars for the picked start and end days; onDateSet compares their day-of-month to set
     * isSameDaySelected.
     */
    Calendar calen_saleStart, calen_saleEnd;
    private boolean saleStartSelection = false;   //TRUE : For Start from Date/Time ,  FALSE : For End Date/Time

    /**
     * Midnight of the picked start date in milliseconds, parsed from from_date; 0 means no start
     * date yet, and the end date picker then falls back to "now".
     */
    private long minTimeForSaleEndSelection = 0;
    /**
     * True when the most recently picked date, start or end, is today; it gates the "at least 15
     * minutes from now" check for start times and the end time picker's starting value.
     */
    private boolean isTodaySelected = false;
    boolean isSameDaySelected = false;

    /**
     * Picked start time plus 30 minutes; the earliest end time allowed when start and end fall on
     * the same day.
     */
    Timepoint timepoint_fromTime = null;

    /**
     * Display strings: dates as dd-MM-yyyy and times as 12-hour text such as "3:05PM"; an empty
     * string means not yet chosen.
     */
    private String from_date, from_time, to_date, to_time;
    String discount;
    /**
     * Holds whichever result dialog was created last, so its OK button can dismiss it.
     */
    AlertDialog dialog = null;

    /**
     * 24-hour "H:m" forms of the picked times, without zero padding, for example "15:5"; these go
     * into the request instead of the display strings.
     */
    private String sale_start_time, sale_end_time;

    public Frag_CreateClosetOnSale() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_add_closet_on_sale, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init_screen();
        setListeners();
        try {
            // The cast assumes the host is ClosetOnSaleActivity; the guided tour is shown only
            // while no sale is live.
            if (getActivity() != null && !((ClosetOnSaleActivity) getActivity()).isSaleLive) {

                show_showCase();
            }
        } catch (NullPointerException e) {
        }

    }

    private void show_showCase() {

        // The shared preference flag makes the tour appear at most until it has once been
        // finished; the flag is written only in onSequenceFinish.
        if (!SharedPrefsUtils.getBooleanPreference(getContext(), "is_showcase_shown_closetOnSale", false) && getActivity() != null) {
            TapTargetSequence sequence = new TapTargetSequence(getActivity())
                    .targets(
                            TapTarget.forView(rv_discount, getString(R.string.string_discount), getString(R.string.string_guider_discount))
                                    .tintTarget(false).outerCircleColor(R.color.c2_light_red).cancelable(true)
                                    .titleTypeface(ProFont.getInstance().getMontserrat_bold()).descriptionTypeface(ProFont.getInstance().getMontserrat_regular()),
                            TapTarget.forView(tv_fromDate, getString(R.string.string_closet_on_sale_start_info), getString(R.string.string_guider_sale_start_time_date))
                                    .tintTarget(true).cancelable(true).outerCircleColor(R.color.c2_light_red)
                                    .titleTypeface(ProFont.getInstance().getMontserrat_bold()).descriptionTypeface(ProFont.getInstance().getMontserrat_regular()),
                            TapTarget.forView(tv_toDate, getString(R.string.string_closet_on_sale_end_info), getString(R.string.string_guider_sale_end_time_date))
                                    .tintTarget(true).cancelable(true).outerCircleColor(R.color.c2_light_red)
                                    .titleTypeface(ProFont.getInstance().getMontserrat_bold()).descriptionTypeface(ProFont.getInstance().getMontserrat_regular())
                    ).continueOnCancel(true).considerOuterCircleCanceled(true)
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            if (getContext() != null) {
                                SharedPrefsUtils.setBooleanPreference(getContext(), "is_showcase_shown_closetOnSale", true);
                            }
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                        }
                    });
            sequence.start();
        }

    }

    private void init_screen() {
        ArrayList<String> discountList = new ArrayList<>();
        // Builds discount options from 5 to 60 in steps of 5, which gives twelve entries: "5",
        // "10", … "60".
        for (int i = 5; i < 65; i += 5) {
            discountList.add(String.valueOf(i));
        }
        DiscountAdapter discountAdapter = new DiscountAdapter(getContext(), discountList, this);
        rv_discount.setAdapter(discountAdapter);
        rv_discount.addItemDecoration(new EdgeDecorator(40));
        // Time fields and their dividers stay hidden until a date is picked on that side.
        tv_fromTime.setVisibility(View.GONE);
        tv_toTime.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        tv_fromDate.setText("Date And Time");
        tv_toDate.setText("Date And Time");

        // Empty strings rather than null, so the isEmpty checks in the click listeners and in
        // makeNetworkCall work before anything is picked. This method also runs after a successful
        // submit to reset the form.
        from_time = "";
        from_date = "";
        discount = "";
        to_time = "";
        to_date = "";
    }

    private void setListeners() {
        tv_toDate.setOnClickListener(v -> {
            // The end date can only be opened once both start date and start time exist, since the
            // end range is based on the start.
            if (!from_time.isEmpty() && !from_date.isEmpty()) {
                saleStartSelection = false;
                showDatePicker();
            } else {
                mToast("Select sale start details first", Toast.LENGTH_SHORT);
            }
        });
        tv_fromDate.setOnClickListener(v -> {
            saleStartSelection = true;
            showDatePicker();
        });
        tv_fromTime.setOnClickListener(v -> {
            saleStartSelection = true;
            showTimePicker();
        });
        tv_toTime.setOnClickListener(v -> {
            if (!from_time.isEmpty() && !from_date.isEmpty()) {
                saleStartSelection = false;
                showTimePicker();
            } else {
                mToast("Select sale start details first", Toast.LENGTH_SHORT);
            }
        });
        // Connectivity is checked before the button animation; the request is sent only when the
        // animation ends.
        doneBtn.setOnClickListener(v -> {
            if (getContext() != null && !HelperMethods.isConnectedToInternet(getContext())) {
                HelperMethods.internetErrorToast(getContext());
            } else {
                AnimUtils.panWithCallback(doneBtn, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        makeNetworkCall();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        how_it_works.setOnClickListener(v -> {
            if (getContext() != null) {
                if (HelperMethods.isConnectedToInternet(getContext())) {
                    String url = "http://server1.marketplace.example/app/closetOnSale.html";
                    HelperMethods.openBrowser(getContext(), url, getResString(R.string.closetOnSale));
                } else {
                    HelperMethods.internetErrorToast(getContext());
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), Frag_CreateClosetOnSale.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
        DatePicker mDatePicker = dpd.getDatePicker();
        if (saleStartSelection) {
            // Start dates cannot be in the past; the minimum is set one second before now.
            mDatePicker.setMinDate(System.currentTimeMillis() - 1000);
        } else {
            // For the end, the minimum is midnight of the start date, or "now" when no start date
            // is stored.
            mDatePicker.setMinDate(minTimeForSaleEndSelection <= 0 ? System.currentTimeMillis() - 1000 : minTimeForSaleEndSelection);
            //sale end can be at most three days (259200000 ms) after the sale start date
            if (minTimeForSaleEndSelection > 0) {
                mDatePicker.setMaxDate(minTimeForSaleEndSelection + 259200000);
            }
        }
        dpd.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; any other host gets a
        // ClassCastException when the fragment attaches.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {


        // Zero-pads day and month (month is 0-based from the picker), so day 7 in month index 2
        // gives "07-03-" followed by the year.
        String tempDay = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
        String tempMonth = (month + 1 < 10) ? "0" + (month + 1) : (month + 1) + "";
        final StringBuilder stringBuilder = new StringBuilder().append(tempDay).append("-").append(tempMonth).append("-").append(year);
        SimpleDateFormat sd = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        Calendar currentTime = Calendar.getInstance();
        Calendar selectedTime = Calendar.getInstance();
        selectedTime.set(year, month, dayOfMonth);
        // Compares year and day-of-year against the current date; this is recomputed on every date
        // pick, whichever side it is for.
        isTodaySelected = currentTime.get(Calendar.YEAR) == selectedTime.get(Calendar.YEAR)
                && currentTime.get(Calendar.DAY_OF_YEAR) == selectedTime.get(Calendar.DAY_OF_YEAR);

        if (saleStartSelection) {
            calen_saleStart = Calendar.getInstance();
            calen_saleStart.set(year, month, dayOfMonth);
            try {
                // Parsing the dd-MM-yyyy text gives midnight of that day in the default time zone,
                // which becomes the lower bound for the end date.
                Date calDate = sd.parse(stringBuilder.toString());
                from_date = stringBuilder.toString();
                tv_fromDate.setText(from_date);
                tv_fromTime.setHint("Time");
                minTimeForSaleEndSelection = calDate.getTime();

                tv_fromTime.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                // A new start date may put an already picked end outside the allowed window, so
                // the end date and time are cleared and must be picked again.
                if (!to_date.isEmpty()) {
                    tv_toDate.setText("Date & Time");
                    tv_toTime.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                    to_date = "";
                    to_time = "";
                }
                // Picking a date always leads straight into picking its time; this also happens
                // when parsing fails, but from_date is then left unchanged.
                showTimePicker();
            } catch (Exception e) {
                showTimePicker();
            }
        } else {
            try {
                calen_saleEnd = Calendar.getInstance();
                calen_saleEnd.set(year, month, dayOfMonth);
                // Only the day-of-month is compared; the result decides whether onTimeSet enforces
                // the start-plus-30-minutes rule for the end time.
                isSameDaySelected = (calen_saleStart.get(Calendar.DAY_OF_MONTH) == calen_saleEnd.get(Calendar.DAY_OF_MONTH)) ? true : false;
                to_date = stringBuilder.toString();


                tv_toDate.setText(to_date);

                tv_toTime.setHint(getString(R.string.string_time));
                tv_toTime.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
            showTimePicker();
        }
    }

    void showTimePicker() {
        ArrayList<Timepoint> timepointsTime = new ArrayList<>();
        // Offers only quarter-hour slots: 24 hours × 4 = 96 selectable times from 0:00 to 23:45.
        for (int hour = 0; hour < 24; hour++) {
            for (int minutes = 0; minutes < 60; minutes = minutes + 15) {
                timepointsTime.add(new Timepoint(hour, minutes));
            }
        }
        Timepoint[] selectableTimes = new Timepoint[timepointsTime.size()];
        timepointsTime.toArray(selectableTimes);

        // For an end time on today, the picker opens at start + 30 minutes using the dialog object
        // created by the earlier start-time pick.
        if (!saleStartSelection && isTodaySelected) {
            if (timepoint_fromTime != null) {
                timePickerDialog = TimePickerDialog.newInstance(Frag_CreateClosetOnSale.this, timepoint_fromTime.getHour(), timepoint_fromTime.getMinute(), false);
            }
            timePickerDialog.setSelectableTimes(selectableTimes);
            timePickerDialog.show(getActivity().getFragmentManager(), "timePicker");
        } else {
            // All other cases open the picker at now + 15 minutes, the earliest start allowed for
            // today.
            Calendar now = Calendar.getInstance();
            now.add(Calendar.MINUTE, 15);
            timePickerDialog = TimePickerDialog.newInstance(Frag_CreateClosetOnSale.this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
            timePickerDialog.setSelectableTimes(selectableTimes);
            timePickerDialog.show(getActivity().getFragmentManager(), "timePicker");
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog dialog, int hour_of_24, int minute, int second) {
        final StringBuilder stringBuilder = new StringBuilder();
        final StringBuilder stringBuilderTimeK = new StringBuilder();
        // Converts the 24-hour value to 12-hour text: 15 gives "3", 9 gives "09", 0 gives "00",
        // and 12 stays "12".
        final String hour = hour_of_24 > 12 ? String.valueOf(hour_of_24 - 12) : (hour_of_24 < 12 ? (hour_of_24 < 10 ? "0" + (hour_of_24) : (hour_of_24) + "") : String.valueOf(hour_of_24));
        final String minutes = minute < 10 ? "0" + minute : String.valueOf(minute);
        // Hours 12 to 23 are marked PM and 0 to 11 AM, so 15:05 is shown as "3:05PM" while
        // stringBuilderTimeK holds "15:5".
        final String timeSet = hour_of_24 > 12 ? "PM" : (hour_of_24 < 12 ? "AM" : "PM");
        stringBuilder.append(hour).append(':').append(minutes).append(timeSet);
        stringBuilderTimeK.append(hour_of_24).append(':').append(minute);

        if (saleStartSelection) {
            final Calendar currentTime = Calendar.getInstance();
            // Earliest allowed start for today is the current time plus 15 minutes, for example
            // 10:40 gives 10:55.
            Timepoint currentTimepoint = new Timepoint(currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE), 0);
            currentTimepoint.add(Timepoint.TYPE.MINUTE, 15);
            // The rule only applies when the date just picked is today; a rejected time is cleared
            // and the time field stays visible so it can be picked again.
            if (isTodaySelected && dialog.getSelectedTime().compareTo(currentTimepoint) < 0) {
                mToast("Select sale start details first", Toast.LENGTH_SHORT);
                view1.setVisibility(View.VISIBLE);
                tv_fromTime.setText(null);
                from_time = "";
                sale_start_time = "";
                tv_fromTime.setHint(getString(R.string.string_time));
                tv_fromTime.setVisibility(View.VISIBLE);
            } else {
                from_time = stringBuilder.toString();
                sale_start_time = stringBuilderTimeK.toString();
                // Stores the picked time shifted by 30 minutes, so an end time on the same day
                // must be at least half an hour after the start.
                timepoint_fromTime = dialog.getSelectedTime(); //to make end time is always greater than sale start time
                timepoint_fromTime.add(Timepoint.TYPE.MINUTE, 30);//minimum half hour is required to add as sale time
                tv_fromTime.setText(from_time);
                // Changing the start time clears a previously picked end time, which might now be
                // too early.
                if (!tv_toTime.getText().toString().isEmpty()) {
                    tv_toTime.setText(null);
                    to_time = "";
                    sale_end_time = "";
                }

                view1.setVisibility(View.VISIBLE);
                tv_fromTime.setVisibility(View.VISIBLE);

            }

        } else {
            // The end time is checked only when isSameDaySelected is true; on a later day any time
            // slot is accepted.
            if (isSameDaySelected && timepoint_fromTime != null && dialog.getSelectedTime().compareTo(timepoint_fromTime) < 0) {
                mToast("Sale end time cannot be before the sale start time, try again", Toast.LENGTH_SHORT);
                view2.setVisibility(View.VISIBLE);
                to_time = "";
                sale_end_time = "";

                tv_toTime.setVisibility(View.VISIBLE);

                tv_toTime.setText(null);
                tv_toTime.setHint(getString(R.string.string_time));

            } else {
                to_time = stringBuilder.toString();
                sale_end_time = stringBuilderTimeK.toString();
                tv_toTime.setText(to_time);
                view2.setVisibility(View.VISIBLE);
                tv_toTime.setVisibility(View.VISIBLE);
            }
        }
    }

    void makeNetworkCall() {
        // The progress overlay is shown first, and each failed check below hides it again before
        // returning.
        showProgress();
        // Checks run in a fixed order (start date, start time, end date, end time, discount), so
        // only the first missing item is reported.
        if (from_date == null || from_date.isEmpty()) {
            mToast(getString(R.string.string_select_start_date), Toast.LENGTH_SHORT);
            hideProgress();
        } else if (from_time == null || from_time.isEmpty()) {

            mToast(getString(R.string.string_select_start_time), Toast.LENGTH_SHORT);
            hideProgress();

        } else if (to_date == null || to_date.isEmpty()) {
            mToast("Select sale end date", Toast.LENGTH_SHORT);
            hideProgress();
        } else if (to_time == null || to_time.isEmpty()) {
            mToast(getString(R.string.string_select_end_time), Toast.LENGTH_SHORT);
            hideProgress();
        } else if (discount == null || discount.isEmpty()) {
            mToast("Select discount percent", Toast.LENGTH_SHORT);
            AnimUtils.shake(rv_discount);
            hideProgress();
        } else {
            // reverseString turns "dd-MM-yyyy" into "yyyy-MM-dd", and the 24-hour time is appended
            // after a space, giving for example "yyyy-MM-dd 15:5".
            String formatted_start_date = reverseString(from_date) + " " + sale_start_time;
            String formatted_end_date = reverseString(to_date) + " " + sale_end_time;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("discount", discount);
            hashMap.put("start_time", formatted_start_date);
            hashMap.put("end_time", formatted_end_date);

            // The same three values are logged as an analytics event before the request is sent.
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Store_sale_start", hashMap);

            setClosetOnSale(discount, formatted_start_date, formatted_end_date);
        }
    }

    void showProgress() {
        progressLay.setVisibility(View.VISIBLE);
    }

    void hideProgress() {
        progressLay.setVisibility(View.GONE);
    }

    private void setClosetOnSale(String sale_percentage, String start_date, String end_date) {
        if (HelperMethods.isConnectedToInternet(getContext())) {
            // The request runs on an io thread, and its result is handled on the main thread.
            CallApi.getInstance().setClosetOnSale(sale_percentage, start_date, end_date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<CommonResponse>() {
                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            // The result is ignored when the fragment has no activity or the
                            // activity is finishing, so no dialog is shown on a closing screen.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                // success == 1 gives the success dialog, whose OK button resets
                                // the form; any other value shows the server message in a plain
                                // alert.
                                if (commonResponse.success == 1) {
                                    EventLogAnalysis.logCustomEvent("ANDROID_STORE_ON_SELL_STARTED", null);
                                    showDialogForResponse(getResString(R.string.string_success), commonResponse.message);
                                } else {
                                    showMessageDialog(getResString(R.string.dialog_alert_title), commonResponse.message);
                                }
                                hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                // Failures are shown as a toast of the exception message;
                                // exceptions thrown while doing so are ignored.
                                mToast(e.getMessage(), 3);
                                hideProgress();
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            mToast(getResources().getString(R.string.you_are_not_connect_to_intenet), 3);
        }
    }

    /**
     * Splits on "-" and joins the pieces in reverse order, so "07-03-2024"-style input becomes
     * year-month-day; a string without "-" is returned unchanged.
     */
    public static String reverseString(String strPassed) {
        StringBuilder strReverse = new StringBuilder();

        String[] data = strPassed.split("-");

        for (int i = data.length - 1; i >= 0; i--) {
            strReverse.append(data[i]);

            if (i > 0) {
                strReverse.append("-");
            }
        }

        return strReverse.toString();
    }

    void showDialogForResponse(final String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        final View view = getLayoutInflater().inflate(R.layout.common_response_dislog_with_lottie, null, false);

        // The animation is hidden for an alert title; the success title keeps it.
        if (title.equals(getResString(R.string.dialog_alert_title))) {
            view.findViewById(R.id.animationView).setVisibility(View.GONE);
        }

        RegularTextView tv_message = view.findViewById(R.id.content);
        FrameLayout animationLayout = view.findViewById(R.id.animation_layout);

        BoldTextView tv_title = view.findViewById(R.id.title);
        tv_title.setText(title + "");
        tv_message.setText(message + "");

        RedBoldBtn button_ok = view.findViewById(R.id.btn_okay);
        button_ok.setVisibility(View.VISIBLE);
        // On a success dialog, OK resets the fields and tells the host to switch to history before
        // dismissing; failures there are ignored.
        button_ok.setOnClickListener(v -> {
            if (dialog != null) {
                if (title.equalsIgnoreCase(getResString(R.string.string_success))) {
                    try {
                        init_screen();
                        mListener.switchToHistory();
                    } catch (Exception ignored) {
                    }
                }
                dialog.dismiss();
            }
        });
        // The dialog cannot be cancelled, so its OK button is the only way to close it.
        dialogBuilder.setView(view).setCancelable(false);
        dialog = dialogBuilder.create();
        try {
            dialog.getWindow().setGravity(Gravity.CENTER);
        } catch (Exception ignored) {
        }
        dialog.show();
    }

    @Override
    public void onDiscountSelected(String discount) {
        HelperMethods.debugToast(getContext(), discount);
        this.discount = discount;
    }

    /**
     * Implemented by the host activity; called after a sale is created so it can show the sale
     * history.
     */
    public interface OnFragmentInteractionListener {
        void switchToHistory();
    }

    private void showMessageDialog(String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View view = getLayoutInflater().inflate(R.layout.common_response_dislog_without_lottie, root_closet_on_sale, false);
        RegularTextView tv_message = view.findViewById(R.id.content);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);

        // The layout has a second button; it is hidden here, along with the spacer, leaving a
        // single OK button.
        View spacer = (Space) view.findViewById(R.id.spacer);
        spacer.setVisibility(View.VISIBLE);

        tvTitle.setText(title);
        tv_message.setText(message);

        RedBoldBtn button_ok = view.findViewById(R.id.btn_okay);
        RedBoldBtn button_no = view.findViewById(R.id.btn_no);
        button_no.setVisibility(View.GONE);
        spacer.setVisibility(View.GONE);

        button_ok.setVisibility(View.VISIBLE);
        button_ok.setText(getResString(R.string.string_ok));
        button_no.setText(getResString(R.string.string_no));
        button_ok.setOnClickListener(v -> {
            if (dialog != null)
                dialog.dismiss();
        });
        dialogBuilder.setCancelable(false).setView(view);
        dialog = dialogBuilder.create();
        dialog.show();
    }
}
