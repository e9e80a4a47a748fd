/*
 * Shows a congratulation screen for the reward passed in as scratchCardData. Claiming opens the
 * scratch card screen tagged REF_10_SELLERS with request code 4. A successful result is passed
 * back to the caller as isSuccess true, and the screen closes.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import company.coutloot.R
import company.coutloot.ScratchCardView.ScratchCardActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.webapi.response.reward.Data
import kotlinx.android.synthetic.main.activity_refer_congratulation.*

class ReferCongratulationActivity : BaseActivity() {
    private var scratchCardData: Data? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_congratulation)
        CommonTopbarView().setup(this, "")

        if (intent.hasExtra("scratchCardData")) {
            scratchCardData = intent.getParcelableExtra("scratchCardData")
        } else {
            showToast("Something went wrong")
            // finish() does not return from onCreate, so the claim listener below is still
            // registered.
            finish()
        }


        claimRewardTextView.setSafeOnClickListener {
            val scratchActivityIntent = Intent(this, ScratchCardActivity::class.java)
            scratchActivityIntent.putExtra("earnedFor", "REF_10_SELLERS")
            scratchActivityIntent.putExtra("scratchCardData", scratchCardData)
            startActivityForResult(scratchActivityIntent, 4)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or an isSuccess that is not true, leaves this screen open with no
        // result set.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                val intent = Intent()
                intent.putExtra("isSuccess", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
