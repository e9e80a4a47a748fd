/*
 * Pairs the pending-orders screen with its presenter: the view asks the Presenter to load orders,
 * request a call-back or confirm a pickup, and the Presenter answers through the View callbacks.
 * getAddressList and getOrder_DetailList let the view read lists the Presenter holds.
 */
package company.coutloot.newConfirmation.multicheck;

import android.annotation.SuppressLint;
import company.coutloot.common.BaseView;
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail;
import company.coutloot.webapi.response.newsell.Address;
import java.util.ArrayList;

public interface OrderConfirmationContract {

    /**
     * Callbacks the presenter invokes on the main thread.
     */
    interface View extends BaseView {
        void onPickupSuccess();

        void onCallbackSuccess();

        void setupUIOnResponse(ArrayList<OrderDetail> ordersList);

        /**
         * Every request shows progress first. Success, server failure and errors each dismiss it
         * before reporting.
         */
        void showProgressDialog();

        void dismissProgressDialog();

        void showToast(String string);
    }

    /**
     * Requests for the pending orders screen. Results come back through the view contract.
     */
    interface Presenter {

        void getPendingOrders(String source);

        /**
         * requestCallBack and confirmPickup both identify their target by an order id together
         * with a serial id.
         */
        @SuppressLint("CheckResult")
        void requestCallBack(String orderId, String serialId);

        /**
         * In the presenter, spaces in the time slot become hyphens and addressIndex is sent as a
         * decimal string.
         */
        @SuppressLint("CheckResult")
        void confirmPickup(String orderId, String serialId, String timeSlot, int addressIndex, String confirmType);

        ArrayList<Address> getAddressList();

        ArrayList<OrderDetail> getOrder_DetailList();
    }
}
