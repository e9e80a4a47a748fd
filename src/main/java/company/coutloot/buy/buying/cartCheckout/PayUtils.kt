/*
 * Callback for payment results: success carries a Bundle, failure a nullable message.
 */
package company.coutloot.buy.buying.cartCheckout

import android.os.Bundle

interface PayUtils {
    interface PaymentResultListener {

        fun onPaymentSuccess(data : Bundle)

        fun onPaymentFailure(msg : String?)

    }
}
