/*
 * Shows a screen with three ways out: going back, phoning support or emailing support. Each
 * contact row first runs a pan animation on its label. The call or email action starts only in
 * that animation's end callback, so it never begins before the animation finishes. Email is sent
 * through a system chooser, and a toast is shown if no app can handle it.
 */
package company.coutloot.kyc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.Animation
import android.widget.RelativeLayout
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods

class MaxLimitReachedActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_max_limit_reached)

        // The top bar is set up with an empty title.
        CommonTopbarView().setup(this, "")

        val goBackButton = findViewById<RedBoldBtn>(R.id.goBackButton)
        // Finishing this activity returns the user to whichever screen launched it.
        goBackButton.setSafeOnClickListener {
            finish()
        }

        val callUsLayout = findViewById<RelativeLayout>(R.id.callUsLayout)
        callUsLayout.setSafeOnClickListener {
            // The label view is looked up again on every click, not cached.
            val callUsText = findViewById<BoldTextView>(R.id.callUsTextView)

            callUsText.panWithCallback(object :
                Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Animation started
                }

                // Opening the dialer here, instead of in the click handler, lets the pan animation
                // run to completion before the user leaves the screen.
                override fun onAnimationEnd(animation: Animation?) {
                    // Animation ended
                    HelperMethods.openDialerToMakeCall(context,"+910000000000")
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // Animation repeated
                }
            })
        }

        val emailUsLayout = findViewById<RelativeLayout>(R.id.emailUsLayout)
        emailUsLayout.setSafeOnClickListener {
            val emailUsText = findViewById<BoldTextView>(R.id.emailUsTextView)

            emailUsText.panWithCallback(object :
                Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Animation started
                }

                // The email app is opened only after the label's pan animation ends, the same as
                // for the call row.
                override fun onAnimationEnd(animation: Animation?) {
                    // Animation ended
                    openEmailApp()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // Animation repeated
                }
            })
        }
    }

    /**
     * Builds an ACTION_SENDTO intent with a mailto URI so that it targets email apps. The subject
     * is pre-filled and the body is left empty.
     */
    private fun openEmailApp() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "message/rfc822"
        emailIntent.data = Uri.parse("mailto:kyc@helpdesk.example")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Need Help with KYC")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")

        try {
            // Wrapping the intent in a chooser lets the user pick an app.
            // ActivityNotFoundException is caught so the screen shows a toast instead of crashing.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            showErrorToast("No mail app found to send mail")
        }
    }
}
