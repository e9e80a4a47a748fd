/*
 * Opens the wishlist screen once an animation ends, launching it through the activity's
 * wishlistLauncher rather than starting it directly; start and repeat events do nothing.
 */
package company.coutloot.buy.buying.Cart

import android.content.Intent
import android.view.animation.Animation
import company.coutloot.buy.buying.WishListActivity

class WishlistAnimationListener(
    private val activity: NewCartActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {
        // No action needed
    }
    
    override fun onAnimationEnd(p0: Animation?) {
        val intent = Intent(activity, WishListActivity::class.java)
        activity.wishlistLauncher.launch(intent)
    }
    
    override fun onAnimationRepeat(p0: Animation?) {
        // No action needed
    }
}
