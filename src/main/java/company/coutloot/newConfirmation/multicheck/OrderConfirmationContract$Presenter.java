package company.coutloot.newConfirmation.multicheck;

import android.annotation.SuppressLint;

import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail;
import company.coutloot.webapi.response.newsell.Address;

import java.util.ArrayList;

/**
 * Requests for the pending orders screen. Results come back through the view contract.
 */
public interface OrderConfirmationContract$Presenter {

    void getPendingOrders(String sellerId);

    @SuppressLint("CheckResult")
    void requestCallBack(String timeSlot, String serialId);

    /**
     * In the presenter, spaces in the time slot become hyphens and addressIndex is sent as a
     * decimal string.
     */
    @SuppressLint("CheckResult")
    void confirmPickup(String orderId, String serialId, String timeSlot, int addressIndex, String confirmType);

    ArrayList<Address> getAddressList();

    ArrayList<OrderDetail> getOrder_DetailList();
}
