/*
 * Bottom sheet offering three kinds of help for a pending order: opening a help page in a web
 * view, asking for a callback, or picking one of five fixed cancel reasons. The caller passes in
 * the host confirmation fragment and the order and serial ids through setFragment before the sheet
 * is shown. onViewCreated then wires the views and fills the reason list through
 * ReasonRecyclerAdapter, which calls back into onCanelProduct. Each action dismisses the sheet
 * first and then forwards to the first non-null of the three host fragment fields.
 */
package company.coutloot.newConfirmation.multicheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import company.coutloot.R;
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment;
import company.coutloot.myStore.sold.NewProfileSoldFragment;
import company.coutloot.utils.WebViewActivity;

import java.util.ArrayList;

public class ConfirmationHelpBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * These are the possible hosts of the sheet; every callback tries them in this order (order
     * confirmation, seller fulfil, sold) and uses the first non-null one.
     */
    private OrderConfirmationFragment orderConfirmationFragment;
    private SellerFulFillOrderConfirmationFragment sellerFulFillFragment;
    private NewProfileSoldFragment soldFragment;
    private String orderId;
    private String serialId;

    /**
     * Call this before the sheet is shown, because both click handlers and onCanelProduct read
     * these fields; serialId goes to every host callback, while orderId is used only by cancel
     * calls.
     */
    public void setFragment(OrderConfirmationFragment orderConfirmationFragment, String order_Id, String serialId) {
        this.orderConfirmationFragment = orderConfirmationFragment;
        this.orderId = order_Id;
        this.serialId = serialId;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_confirmation_help_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.common_recycler_view_bottomsheet);
        TextView tv_confirmationHelpCallback = view.findViewById(R.id.tv_confirmation_help_callback);
        LinearLayout ll_confirmationHelpWhySchedulePickup = view.findViewById(R.id.ll_confirmation_help_why_schedule_pickup);


        // Opens the fixed help page in WebViewActivity, passing the page address under the "url"
        // extra and the screen title under the "title" extra.
        ll_confirmationHelpWhySchedulePickup.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", "http://app-server.example/help/order_confirmation.html");
            intent.putExtra("title", "How to schedule?");
            startActivity(intent);
        });
        // Dismisses first, then asks the host to open its time-slot dialog for this serial id; if
        // no host field is set, the tap only closes the sheet.
        tv_confirmationHelpCallback.setOnClickListener(v -> {
            dismiss();
            /*Show Dialog To get Time Slot From User*/
            if (orderConfirmationFragment != null)
                orderConfirmationFragment.showScheduleCallbackDialog(serialId);
            else if (sellerFulFillFragment != null)
                sellerFulFillFragment.showScheduleCallbackDialog(serialId);
            else if (soldFragment != null)
                soldFragment.showScheduleCallbackDialog(serialId);

        });

        // Five fixed reasons, shown in this order; the text of the tapped row is what reaches
        // onCanelProduct and then the host's onCancelProduct.
        ArrayList<String> cancelReasonList = new ArrayList<>();
        cancelReasonList.add(getString(R.string.string_product_is_damaged));
        cancelReasonList.add(getString(R.string.string_product_sold_somewhere_else));
        cancelReasonList.add(getString(R.string.string_product_not_available_with_me));
        cancelReasonList.add(getString(R.string.string_im_out_of_town));
        cancelReasonList.add(getString(R.string.string_I_CANT_find_product));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new ReasonRecyclerAdapter(cancelReasonList, this));
    }

    /**
     * Called by ReasonRecyclerAdapter with the tapped reason text; the seller fulfil host receives
     * only the reason and serial id, while the other two hosts also receive the order id.
     */
    public void onCanelProduct(String cancelReason) {
        dismiss();
        if (orderConfirmationFragment != null)
            orderConfirmationFragment.onCancelProduct(cancelReason, serialId, orderId);
        else if (sellerFulFillFragment != null)
            sellerFulFillFragment.onCancelProduct(cancelReason, serialId);
        else if (soldFragment != null)
            soldFragment.onCancelProduct(cancelReason, serialId, orderId);
    }
}
