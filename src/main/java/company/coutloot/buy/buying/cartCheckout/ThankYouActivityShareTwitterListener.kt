/*
 * Runs when the Twitter icon's pan animation ends. It stores share mode 4 and then shares, or asks
 * for storage permission if needed.
 */
package company.coutloot.buy.buying.cartCheckout

import android.Manifest
import android.os.Build
import android.view.animation.Animation

import company.coutloot.utils.PermissionUtils

class ThankYouActivityShareTwitterListener(val activity: ThankYouActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }
    override fun onAnimationEnd(animation: Animation?) {
        activity.setSelectedShareMode(4)
        // On API 33 and above sharing starts at once. Below that, a missing permission triggers a
        // request whose callback reuses the stored mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermissions(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            activity.shareToApps()
        } else{
            activity.requestPermission()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
