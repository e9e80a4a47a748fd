package company.coutloot.newProfile

import android.view.animation.Animation

/**
 * Opens the KYC verification screen once the animation ends.
 */
class OpenKycAnimationListener(private val fragment: NewProfileFragment) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
    }

    /**
     * The screen opens only after the animation ends, so the click animation plays fully first;
     * repeat and start do nothing.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.openKycVerificationScreen()
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
