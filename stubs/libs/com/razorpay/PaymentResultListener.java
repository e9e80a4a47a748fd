// Stand-in for com.razorpay.PaymentResultListener of Razorpay's Custom UI SDK (not served).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String description);
}
