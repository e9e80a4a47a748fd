// Stand-in for com.razorpay.Razorpay, the checkout object of Razorpay's Custom UI SDK (not served).
// Payment: no payment is ever made here. submit() answers through onPaymentError (cancelled), as the
// real SDK does when the payment page is left unpaid. The checks that are plain logic are real: the
// card number's Luhn check, the UPI id (VPA) pattern and the payload fields that validateFields looks at.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Razorpay {
    /** The code the real SDK gives a payment left unpaid (Checkout.PAYMENT_CANCELED). */
    private static final int PAYMENT_CANCELED = 0;
    private static final Pattern VPA = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z][a-zA-Z0-9]{1,64}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Handler main = new Handler(Looper.getMainLooper());
    private WebView webView;

    /** The real SDK keeps the activity to start UPI apps and ask permissions; this stand-in does neither. */
    public Razorpay(Activity activity) {
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** The real SDK asks the server; here the id's form is checked. The answer comes on the main thread. */
    public void isValidVpa(String vpa, ValidateVpaCallback callback) {
        boolean valid = vpa != null && VPA.matcher(vpa.trim()).matches();
        // In this stub onFailure is never called, unlike the real SDK, which calls it when the
        // server cannot be reached.
        main.post(() -> callback.onResponse(valid));
    }

    /** Luhn check over 12 to 19 digits (spaces allowed). */
    public boolean isValidCardNumber(String cardNumber) {
        if (cardNumber == null) return false;
        String digits = cardNumber.replace(" ", "");
        if (!digits.matches("\\d{12,19}")) return false;
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Checks the fields every payment needs and those of its method; reports the first one at fault. */
    public void validateFields(JSONObject payload, ValidationListener listener) {
        String error = firstError(payload);
        if (error == null) {
            listener.onValidationSuccess();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("field", error);
            map.put("description", "is missing or invalid");
            listener.onValidationError(map);
        }
    }

    private String firstError(JSONObject p) {
        if (p.optLong("amount", 0) <= 0) return "amount";
        if (p.optString("currency").isEmpty()) return "currency";
        if (!EMAIL.matcher(p.optString("email")).matches()) return "email";
        if (!p.optString("contact").replace("+", "").matches("\\d{8,15}")) return "contact";
        String method = p.optString("method");
        switch (method) {
            case "card":
            case "emi":
                if (!isValidCardNumber(p.optString("card[number]"))) return "card[number]";
                int month = parseInt(p.optString("card[expiry_month]"));
                if (month < 1 || month > 12) return "card[expiry_month]";
                if (!p.optString("card[expiry_year]").matches("\\d{2}|\\d{4}")) return "card[expiry_year]";
                if (!p.optString("card[cvv]").matches("\\d{3,4}")) return "card[cvv]";
                if (p.optString("card[name]").isEmpty()) return "card[name]";
                if (method.equals("emi") && parseInt(p.optString("emi_duration")) <= 0) return "emi_duration";
                return null;
            case "netbanking":
                return p.optString("bank").isEmpty() ? "bank" : null;
            case "wallet":
                return p.optString("wallet").isEmpty() ? "wallet" : null;
            case "upi":
                if ("intent".equals(p.optString("_[flow]"))) return null;
                return VPA.matcher(p.optString("vpa")).matches() ? null : "vpa";
            default:
                return "method";
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Shows that no payment was taken and answers unpaid, on the main thread. */
    public void submit(JSONObject payload, PaymentResultListener listener) {
        if (webView != null) {
            webView.loadData("<html><body><p>Payment not made: no payment gateway in this build.</p></body></html>",
                    "text/html", "UTF-8");
        }
        main.post(() -> listener.onPaymentError(PAYMENT_CANCELED,
                "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}"));
    }

    /** Results of UPI apps the SDK starts; this stand-in starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Permission answers the SDK asked for (SMS reading for OTP); this stand-in asks for none. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** The real SDK steps back in, or cancels, the payment page; here the page only holds the notice. */
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) webView.goBack();
    }
}
