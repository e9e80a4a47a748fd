/*
 * Runs after the done button's pan animation ends. It opens home, or if the screen was opened from
 * chat, it sets result 1 and finishes the activity.
 */
package company.coutloot.buy.buying.cartCheckout

import android.view.animation.Animation

import company.coutloot.utils.HelperMethods

class ThankYouActivityDoneAnimationListener(val activity: ThankYouActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }
    override fun onAnimationEnd(animation: Animation) {
        if (!activity.isFromChat) {
            HelperMethods.openHome(activity)
        } else {
            activity.setResult(1)
            activity.finish()
        }
    }
    override fun onAnimationRepeat(animation: Animation) {

    }
}
