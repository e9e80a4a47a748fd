/*
 * Bottom sheet where a chat user picks a date, a time and a place, accepts terms, and sends a
 * meeting proposal through the host NewChatActivity. The date picker, the time picker and the
 * place search call back into onDateSet, onTimeSet and onPlacesSelected. Each stores raw values in
 * fields and writes readable text onto its button. The next button checks that text, builds epoch
 * milliseconds from the stored fields and sends one message joining the readable pieces.
 * setChatActivity and setMessageType must be called before use, since the place, time and next
 * paths read those fields.
 */
package company.coutloot.newChat.chatPopups;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.newChat.NewChatActivity;
import company.coutloot.newSell.sellAttributes.SellCommunicator;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.datepickerui.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleMeeBuyBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener,
        TimePickerDialog.OnTimeSetListener, SellCommunicator, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.time_btn)
    TextView timeBtn;
    @BindView(R.id.date_btn)
    TextView dateBtn;
    @BindView(R.id.place_btn)
    TextView placeBtn;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.checkbox_tc)
    AppCompatCheckBox checkBoxTC;
    @BindView(R.id.checktc_tv)
    RegularTextView checkTcTv;
    @BindView(R.id.meetbuy_safety_lay)
    LinearLayout meetbuySafetyLay;
    /**
     * Host chat screen that opens the place search and time dialog and sends the final message, so
     * it must be set before any of those buttons is tapped.
     */
    private NewChatActivity chatActivity;


    //time
    private int hourOfDay, minute, second;
    /**
     * Readable time such as "2:30PM", rebuilt on each onTimeSet and put into the sent message
     * text.
     */
    private StringBuilder timeSelected;
    //Date
    private StringBuilder dateSelected;
    /**
     * Raw picker values used for the timestamp; monthOfYear stays zero-based as the DatePicker
     * gives it, which is the form Calendar.set expects.
     */
    private int year, monthOfYear, dayOfMonth;
    /**
     * Passed unchanged as the first argument of send_message; stays null if setMessageType was
     * never called.
     */
    private String messageType;
    /**
     * Address text from the place search, set only in onPlacesSelected.
     */
    private String placeSelected;


    public void setChatActivity(NewChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_schedule_select_place_sheet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replacing the window background lets the rounded drawable show instead of the default
        // sheet background.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_transparent_dialog);

        setListeners();
    }

    /**
     * Applies the rounded-corner bottom sheet style to the dialog this fragment creates.
     */
    public int getTheme() {
        return R.style.RoundedCornerBottomSheetTheme;
    }

    private void setListeners() {
        // Tapping the label beside the checkbox flips its state, so either one can be used to
        // accept the terms.
        checkTcTv.setOnClickListener(view -> {
            if (checkBoxTC.isChecked()) {
                checkBoxTC.setChecked(false);
            } else {
                checkBoxTC.setChecked(true);
            }

        });

        // All remaining buttons share onClick, which tells them apart by view id.
        nextBtn.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
        timeBtn.setOnClickListener(this);
        placeBtn.setOnClickListener(this);
        meetbuySafetyLay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_btn:
                // The fragment itself is the listener, so the chosen date arrives in onDateSet.
                HelperMethods.openDateSelectionDialog(getContext(), this, false);
                break;
            case R.id.place_btn:
                HelperMethods.openPlaceSearch(chatActivity);
                break;
            case R.id.time_btn:
                // The fragment is passed as the listener, so the chosen time comes back in
                // onTimeSet.
                HelperMethods.openTimeSelectionDialog(chatActivity, this);
                break;
            case R.id.next_btn:
                // Nothing is sent unless validation passes and a network connection exists;
                // otherwise a message bar says why.
                if (validate()) {
                    if (HelperMethods.isConnectedToInternet(getContext())) {

                        //Get time in milliseconds
                        Calendar calendar = Calendar.getInstance();
                        // Joins the stored date and time into one local-time instant; for example
                        // month index 0, day 5, hour 14, minute 30 gives 14:30 on the fifth of
                        // January of the stored year.
                        calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, second);
                        long timeInMM = calendar.getTimeInMillis();

                        HelperMethods.debugToast(getContext(), "T:" + timeInMM);

                        // The text is the "lets meet on" string followed by date, " - ", time, "
                        // at " and place, and the timestamp goes as the last argument in text
                        // form.
                        chatActivity.send_message(messageType, getString(R.string.string_lets_meet_on) +
                                dateSelected + " - " + timeSelected + " at " + placeSelected, chatActivity.conversation_id, "No Data", chatActivity.getLastMessageId(), "0", "" + timeInMM);

                        dismiss();

                    } else {
                        HelperMethods.showToastbar(getContext(), getString(R.string.string_no_internet));
                    }
                }
                break;
            case R.id.meetbuy_safety_lay:
                HelperMethods.openBrowser(getContext(), "http://server1.shop.example/app/normal_chat.html",
                        getString(R.string.string_meet_buy_safety_tips));
                break;
        }
    }

    /**
     * Checks time, date, place and terms in that order and stops at the first gap with its own
     * message. A button whose text is still "select", in any case, counts as unfilled, so the
     * check relies on the buttons starting with that text.
     */
    private boolean validate() {
        if (timeBtn.getText().toString().equalsIgnoreCase("select")) {
            HelperMethods.showToastbar(getContext(), getString(R.string.string_pls_select_time));
            return false;
        } else if (dateBtn.getText().toString().equalsIgnoreCase("select")) {
            HelperMethods.showToastbar(getContext(), getString(R.string.string_pls_select_date));
            return false;
        } else if (placeBtn.getText().toString().equalsIgnoreCase("select")) {
            HelperMethods.showToastbar(getContext(), getString(R.string.string_pls_select_place));
            return false;
        } else if (!checkBoxTC.isChecked()) {
            HelperMethods.showToastbar(getContext(), getString(R.string.string_accept_terms_to_proceed));
            return false;
        }

        return true;

    }


    @Override
    public void onTimeSet(TimePickerDialog dialog, int hour, int minute, int second) {
        timeSelected = new StringBuilder();
        String timePostFix;
        String selectedHour;

        // Turns 24-hour input into 12-hour text: hour 14 gives "2" with "PM", hour 12 stays "12"
        // with "PM", and hours below 12 are used as given with "AM".
        if (hour >= 12) {
            timePostFix = "PM";
            // noon stays 12 on the 12-hour clock
            selectedHour = String.valueOf(hour == 12 ? 12 : hour - 12);
        } else {
            timePostFix = "AM";
            selectedHour = String.valueOf(hour);
        }

        // Minutes are appended as a plain int, so 14:30 gives "2:30PM".
        timeSelected.append(selectedHour).append(":").append(minute).append(timePostFix);

        timeBtn.setText(timeSelected);

        // The raw 24-hour values are kept for the timestamp built on send.
        this.hourOfDay = hour;
        this.minute = minute;
        this.second = second;

    }

    public void onPlaceFailed(Status status) {
        HelperMethods.showToastbar(getContext(), getString(R.string.string_place_selection_failed));
    }

    @Override
    public void onPlacesSelected(String address) {
        // The button text changes from "select" here, which is what validate looks at.
        placeSelected = address;
        placeBtn.setText("" + placeSelected);

    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        dateSelected = new StringBuilder();

        this.year = year;
        this.monthOfYear = month;
        this.dayOfMonth = dayOfMonth;

        // Builds day/month/year with the month shifted to one-based, so day 5 and month index 0
        // give "5/1/" followed by the year.
        dateSelected.append(dayOfMonth).append("/").append(month + 1).append("/").append(year);

        // Parses that string back and reformats it as weekday, month name, day and year;
        // Locale.ENGLISH keeps the names the same on any device language.
        SimpleDateFormat dateParser = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            Date dateReturned = dateParser.parse(dateSelected.toString());
            dateParser.applyPattern("EEE, MMM d, yyyy");
            String date = dateParser.format(dateReturned);
            // The button is only updated here, so if parsing throws it keeps its old text and
            // validate still treats the date as unselected.
            dateBtn.setText(date);

            // The readable form replaces the numeric one and is what goes into the sent message.
            dateSelected = new StringBuilder();
            dateSelected.append(date);

        } catch (Exception e) {
            // keep the numeric date if reformatting fails
        }


    }

    /**
     * Stored and handed to send_message unchanged when the proposal is sent.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
