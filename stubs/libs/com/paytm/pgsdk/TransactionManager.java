// Stand-in for com.paytm.pgsdk.TransactionManager of Paytm's All-in-One SDK (not served).
// Payment: no payment is ever made here. startTransaction() answers that the transaction was
// cancelled (onTransactionCancel), as the real SDK does when its payment page is left unpaid.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** Whether the Paytm app would be tried before the web page; neither exists here. */
    public void setAppInvokeEnabled(boolean enabled) {
    }

    /**
     * The activity and requestCode are not used in this stub, while the real SDK uses the request
     * code for the Paytm app's result, delivered through onActivityResult.
     */
    public void startTransaction(Activity activity, int requestCode) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.orderId);
        response.putString("TXNAMOUNT", order.amount);
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Transaction not completed: no payment gateway in this build");
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onTransactionCancel("Transaction cancelled", response));
    }
}
