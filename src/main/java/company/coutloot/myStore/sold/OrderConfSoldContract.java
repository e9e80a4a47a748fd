/*
 * Declares the calls between the sold-order confirmation screen and its presenter: a callback
 * request and a product cancellation, each answered by a success call on the view.
 */
package company.coutloot.myStore.sold;

import company.coutloot.common.BaseView;

/**
 * Contract between the sold-order screens and OrderConfSoldPresenter.
 */
public interface OrderConfSoldContract {

    /**
     * Callbacks the presenter calls on the sold-order screen.
     */
    interface View extends BaseView {
        void onCallbackSuccess();
        /**
         * Receives the serial number of the product that was cancelled.
         */
        void onCancelProductSuccess(String serialNumber);
    }

    /**
     * Actions the sold-order confirmation screen asks for.
     */
    interface Presenter {
        void requestCallBack(String productSerialNo, String productImage);
        /**
         * Takes the product's serial number, image and the reason the seller gave for cancelling.
         */
        void cancelProduct(String productSerialNumber, String productImage, String cancellingReason);
    }
}
