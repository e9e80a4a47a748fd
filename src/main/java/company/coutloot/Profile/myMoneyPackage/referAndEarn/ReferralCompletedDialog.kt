/*
 * Shows a cancelable dialog with no title and a transparent window background, built from the
 * referral completed layout, and offers two actions. The claim button dismisses the dialog and
 * passes the reward data to the host's claim handler. The host must be a ReferActivity or a
 * NewHomeActivity for the handler to run; any other BaseActivity only dismisses. The later button
 * just dismisses.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.webapi.response.reward.Data

class ReferralCompletedDialog {
    companion object{

        fun openDialog(activity : BaseActivity, rewardData: Data){
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dialogView: View =
                activity.layoutInflater.inflate(R.layout.referral_completed_dialog_layout, null, false)
            dialog.setContentView(dialogView)
            dialog.setCancelable(true)
            dialog.show()
            val claimButton = dialogView.findViewById<TextView>(R.id.claimButton)
            val txtLater = dialogView.findViewById<TextView>(R.id.txtLater)

            claimButton.setSafeOnClickListener {
                dialog.dismiss()
                if(activity is ReferActivity)activity.onClaimButtonClicked(true, rewardData)
                else if(activity is NewHomeActivity)activity.onClaimButtonClicked(rewardData)
            }

            txtLater.setSafeOnClickListener {
                dialog.dismiss()
            }

        }
    }
}
