/*
 * Shows the support-ticket screen with the shared top bar, works out an order id from the
 * launching intent, logs it, and closes the screen when the new-ticket row is tapped.
 */
package company.coutloot.TicketingSystem

import android.os.Bundle
import android.widget.RelativeLayout
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.setSafeOnClickListener

class SupportTicketActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_ticket)
        CommonTopbarView().setup(this)
        var orderId = getStringFromIntent(intent,"orderId","NA")
        // When the lookup returns "NA", the id is replaced by the current time in milliseconds as
        // a string.
        if(orderId == "NA"){
            orderId = System.currentTimeMillis().toString()
        }
        LogUtil.info("OneDirect_SDK",orderId)

        val createNewTicket = findViewById<RelativeLayout>(R.id.createNewTicket)
        createNewTicket.setSafeOnClickListener {
            finish()
        }
    }
}
