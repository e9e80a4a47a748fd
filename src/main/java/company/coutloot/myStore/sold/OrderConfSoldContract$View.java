package company.coutloot.myStore.sold;

import company.coutloot.common.BaseView;

/**
 * Callbacks the presenter calls on the sold-order screen.
 */
public interface OrderConfSoldContract$View extends BaseView {
    void onCallbackSuccess();
    void onCancelProductSuccess(String serialNumber);
}
