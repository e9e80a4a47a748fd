// Stand-in for com.razorpay.ValidationListener of Razorpay's Custom UI SDK (not served).
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationSuccess();

    /** The map holds "field" (the payload key at fault) and "description". */
    void onValidationError(Map<String, String> error);
}
