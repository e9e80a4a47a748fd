// Stand-in for com.razorpay.ValidateVpaCallback of Razorpay's Custom UI SDK (not served).
package com.razorpay;

public interface ValidateVpaCallback {
    void onResponse(boolean isValid);

    void onFailure();
}
