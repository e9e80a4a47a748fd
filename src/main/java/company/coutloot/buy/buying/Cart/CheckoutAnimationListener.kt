/*
 * Holds checkout back until an animation finishes: when it ends, the stored cart response is
 * passed to the activity's checkoutNow, and start and repeat events are ignored.
 */
package company.coutloot.buy.buying.Cart

import android.view.animation.Animation
import company.coutloot.webapi.response.newCart.CrossBorderCartResp

class CheckoutAnimationListener(
    private val activity: NewCartActivity,
    private val response: CrossBorderCartResp
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // No action needed
    }
    
    override fun onAnimationEnd(animation: Animation?) {
        activity.checkoutNow(response)
    }
    
    override fun onAnimationRepeat(animation: Animation?) {
        // No action needed
    }
}
