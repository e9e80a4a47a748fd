/*
 * Shows a bottom sheet where the user picks a pickup address, one of the next three non-Sunday
 * dates and a half of the day. newInstance packs the address list and the selected address into
 * the arguments. onViewCreated reads them, fills the address block and binds the date and half
 * buttons. Each tap highlights its button, stores the choice and reports the current date and half
 * to mListener; the one not yet chosen is still null. Tapping change address dismisses this sheet
 * and opens another sheet, whose chosen model is passed to the OrderConfirmationFragment given
 * through setFragment.
 */
package company.coutloot.newProductDetails.confirmationBottomSheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import company.coutloot.R;
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.AddSelectAddressBottomSheet;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.newAddress.v2.NewAddressViewModel;
import company.coutloot.newConfirmation.multicheck.OrderConfirmationFragment;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.response.address.newAddrs.AddressModel;
import company.coutloot.webapi.response.newsell.Address;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Bottom sheet for choosing the pickup address, the pickup date and the half of the day.
 */
public class SelectAddressForPickupFragment extends BottomSheetDialogFragment {

    private ArrayList<Address> addressList;
    private AddressModel selectedAddress;
    /**
     * Parallel lists built by getNextBusinessDays. timeList holds "dd MM yyyy" strings that are
     * sent to the listener, and readableTime holds the labels shown on time1 to time3 at the same
     * indices.
     */
    private ArrayList<String> readableTime;
    private ArrayList<String> timeList;
    @BindView(R.id.address)
    RegularTextView address;
    @BindView(R.id.textView38)
    BoldTextView name;
    @BindView(R.id.tv_need_help)
    TextView needHelp;
    @BindView(R.id.first_half)
    TextView firstH;
    @BindView(R.id.sec_half)
    TextView secHalf;
    @BindView(R.id.tv_change_address)
    TextView changeAddress;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;

    /**
     * Half-of-day code sent to the listener: "1" for the first half, "0" for the second, null
     * until one is tapped.
     */
    private String selectedHalf;
    private String selectedDate = null;
    /**
     * Set by the host and cleared in onDetach, so the null check in
     * onDateSelectionValidateAndSchedule skips callbacks after detach.
     */
    public Listener mListener;
    private NewAddressViewModel addressViewModel;
    private OrderConfirmationFragment orderConfirmationFragment;

    /**
     * Receives the address picked in the change-address sheet. If it is never set, that pick goes
     * nowhere.
     */
    public void setFragment(OrderConfirmationFragment orderConfirmationFragment) {
        this.orderConfirmationFragment = orderConfirmationFragment;
    }

    public SelectAddressForPickupFragment() {
        selectedHalf = null;
    }

    /**
     * Null arguments are left out of the bundle, so getDataFromIntent finds them absent.
     */
    @SuppressWarnings("unused")
    public static SelectAddressForPickupFragment newInstance(ArrayList<Address> addressList,
                                                             AddressModel selectedAddress) {
        final SelectAddressForPickupFragment fragment = new SelectAddressForPickupFragment();
        final Bundle args = new Bundle();
        if (addressList != null) {
            args.putParcelableArrayList("address_List", addressList);
        }
        if (selectedAddress != null) {
            args.putParcelable("ARG_SELECTED_ADDRESS", selectedAddress);
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the sheet's window to full width with content-wrapping height on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.conformationfragment_item_list_dialog, container, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Arguments must be read before the views are filled, because that step also builds
        // readableTime and timeList.
        getDataFromIntent(getArguments());
        selectedHalf = null;
        selectedDate = null;
        // With no selected address, the name is removed and the address is made INVISIBLE, which
        // keeps its space. The action text then reads add or select, depending on whether any
        // saved address exists.
        if (selectedAddress == null) {
            name.setVisibility(View.GONE);
            address.setVisibility(View.INVISIBLE);

            if (addressList == null || addressList.isEmpty())
                changeAddress.setText(getString(R.string.string_caps_add_address));
            else
                changeAddress.setText(getString(R.string.string_caps_select_pickup_address));

        } else {
            name.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            name.setText(selectedAddress.getName());
            address.setText(buildAddress(selectedAddress));
            changeAddress.setText(getString(R.string.string_caps_change_address));
        }

        // Exactly three labels are read, matching getNextBusinessDays(3).
        time1.setText(readableTime.get(0));
        time2.setText(readableTime.get(1));
        time3.setText(readableTime.get(2));
        // Each date tap clears the other two buttons before highlighting itself, so only one date
        // is marked at a time.
        time1.setOnClickListener(v -> {
            changeButtonState(time2, false);
            changeButtonState(time3, false);
            changeButtonState(time1, true);
            selectedDate = timeList.get(0);
            onDateSelectionValidateAndSchedule();
        });
        time2.setOnClickListener(v -> {
            changeButtonState(time1, false);
            changeButtonState(time3, false);
            changeButtonState(time2, true);
            selectedDate = timeList.get(1);
            onDateSelectionValidateAndSchedule();
        });
        time3.setOnClickListener(v -> {
            changeButtonState(time1, false);
            changeButtonState(time2, false);
            changeButtonState(time3, true);
            selectedDate = timeList.get(2);
            onDateSelectionValidateAndSchedule();
        });
        firstH.setOnClickListener(v -> {
            changeButtonState(firstH, true);
            changeButtonState(secHalf, false);
            selectedHalf = "1";
            onDateSelectionValidateAndSchedule();
        });
        secHalf.setOnClickListener(v -> {
            changeButtonState(firstH, false);
            changeButtonState(secHalf, true);
            selectedHalf = "0";
            onDateSelectionValidateAndSchedule();
        });

        // This sheet is dismissed before the picker is shown. The picker's callback returns Unit
        // because it is a Kotlin function type.
        changeAddress.setOnClickListener(v -> {
            AnimUtils.pan(changeAddress);
            dismiss();
            new AddSelectAddressBottomSheet(model -> {
                if (orderConfirmationFragment != null) {
                    orderConfirmationFragment.setAddress(model);
                }
                return Unit.INSTANCE;
            }).show(getParentFragmentManager(), "OrderConfirmation");
        });
        // The view model is scoped to the activity, so the fetched list is shared with other users
        // of that activity.
        addressViewModel = new ViewModelProvider(requireActivity()).get(NewAddressViewModel.class);
        addressViewModel.fetchAddressList();
    }

    /**
     * Runs on every tap, so the listener can receive a date with a null half, or a half with a
     * null date.
     */
    private void onDateSelectionValidateAndSchedule() {
        if (mListener != null) {
            mListener.onDateClicked(selectedDate, selectedHalf);
        }
    }

    /**
     * Joins the fields with commas and puts a dash before the pincode. For example, flat "12",
     * area "MG Road", city "Pune", state "MH" and pincode "411001" give "12,MG
     * Road,Pune,MH-411001". A null field appears as "null".
     */
    private String buildAddress(AddressModel address) {
        return address.getFlatNo() + "," + address.getArea() + "," + address.getCity() + "," + address.getState() + "-" + address.getPincode();
    }

    /**
     * A missing list becomes an empty list, and timeList is built even when extras is null.
     */
    private void getDataFromIntent(Bundle extras) {
        if (extras != null) {

            addressList = extras.getParcelableArrayList("address_List");
            if (extras.get("ARG_SELECTED_ADDRESS") != null)
                selectedAddress = extras.getParcelable("ARG_SELECTED_ADDRESS");

            if (addressList == null) {
                addressList = new ArrayList<>();
            } else {
                if (addressList.isEmpty()) {
                    addressList = new ArrayList<>();
                }
            }
        }

        timeList = getNextBusinessDays(3);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeButtonState(TextView button, boolean state) {
        if (state) {
            button.setBackground(getResources().getDrawable(R.drawable.confirmation_red_round_background));
            button.setTextColor(getResources().getColor(R.color.white));
        } else {
            button.setBackground(getResources().getDrawable(R.drawable.confirmation_grey_round_background));
            button.setTextColor(getResources().getColor(R.color.c2_black));
        }
    }

    /**
     * Starts from now and steps one day per slot, jumping two days when the next day is a Sunday
     * (Joda day 7), so Sunday never appears. On a Friday, for example, the slots are Saturday,
     * Monday and Tuesday. It also refills readableTime as a side effect.
     */
    private ArrayList<String> getNextBusinessDays(int numBusinessDaysToShow) {
        readableTime = new ArrayList<>();
        ArrayList<String> businessDays = new ArrayList<>();
        DateTime checkDate = new DateTime(new Date());
        for (int i = 0; i < numBusinessDaysToShow; i++) {
            // Skip Sundays
            if ((checkDate.plusDays(1).getDayOfWeek() == 7)) {
                checkDate = checkDate.plusDays(2);
            } else
                checkDate = checkDate.plusDays(1);

            // The pattern gives two-digit day and month and a four-digit year, separated by
            // spaces.
            String singleDate = checkDate.toString("dd MM yyyy");
            businessDays.add(singleDate);
            String readableData = HelperMethods.getReadableDateFromJoda(checkDate.toDate());
            readableTime.add(readableData);
        }
        return businessDays;
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * Receives the date string in dd MM yyyy form and the half code "1" or "0"; either one may be
     * null.
     */
    public interface Listener {
        void onDateClicked(String date, String half);
    }
}
