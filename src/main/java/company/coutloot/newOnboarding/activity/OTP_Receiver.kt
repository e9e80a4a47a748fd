/*
 * Fills a PIN field from a retrieved SMS. setEditText stores the field in the companion, so every
 * receiver instance writes into the last field given.
 */
package company.coutloot.newOnboarding.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.chaos.view.PinView
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * SMS Retriever receiver for the login code: the four digits of a retrieved SMS go into the PIN
 * field, whose watcher verifies them. Without a retrieved SMS the user types the code.
 */
class OTP_Receiver : BroadcastReceiver() {

    fun setEditText(editText: PinView) {
        pinView = editText
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // Takes the first standalone four-digit run: "Code 1234" yields 1234, while "12345" yields
        // nothing.
        Regex("\\b\\d{4}\\b").find(message)?.let { pinView?.setText(it.value) }
    }

    companion object {
        private var pinView: PinView? = null
    }
}
