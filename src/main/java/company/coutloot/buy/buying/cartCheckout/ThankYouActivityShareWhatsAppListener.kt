/*
 * Runs when the WhatsApp icon's pan animation ends. It stores share mode 1, then shares or
 * requests storage permission.
 */
package company.coutloot.buy.buying.cartCheckout

import android.Manifest
import android.os.Build
import android.view.animation.Animation

import company.coutloot.utils.PermissionUtils

class ThankYouActivityShareWhatsAppListener(val activity: ThankYouActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }
    override fun onAnimationEnd(animation: Animation?) {
        activity.setSelectedShareMode(1)
        // The permission check applies only below API 33; if granted later, the activity's
        // callback calls shareToApps with mode 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermissions(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            activity.shareToApps()
        } else {
            activity.requestPermission()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
