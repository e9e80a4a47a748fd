package company.coutloot.newConfirmation.multicheck;

import company.coutloot.common.BaseView;
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail;

import java.util.ArrayList;

/**
 * Callbacks the presenter invokes on the main thread.
 */
public interface OrderConfirmationContract$View extends BaseView {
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
