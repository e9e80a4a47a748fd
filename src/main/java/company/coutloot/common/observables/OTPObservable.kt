/*
 * Holds a one-time code and sends each new value to registered observers as the notification
 * argument.
 */
package company.coutloot.common.observables

import java.io.Serializable
import java.util.Observable

class OTPObservable() : Observable(), Serializable {
    private var otp: String? = null

    fun setupOtp(value: String) {
        this.otp = value
        setChanged()
        notifyObservers(otp)
    }
}
