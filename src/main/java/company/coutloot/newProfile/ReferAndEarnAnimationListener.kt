/*
 * Starts the refer-and-earn flow when the animation finishes. Guests only get a login toast.
 * Signed-in users get a click event logged, then either an immediate share or a storage permission
 * request.
 */
package company.coutloot.newProfile

import android.Manifest
import android.view.animation.Animation

import company.coutloot.utils.HelperMethods
import company.coutloot.utils.PermissionUtils

/**
 * Starts the refer-and-earn share once the animation ends, asking for storage permission if needed.
 */
class ReferAndEarnAnimationListener(private val fragment: NewProfileFragment) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        if (HelperMethods.isGuest()) {
            fragment.showToast("Please login to Share")
        } else {
            // The event is logged before the permission check, so it is recorded even when sharing
            // waits on permission.
            fragment.logSmartechClickEvents("ReferAndEarn")
            if (PermissionUtils.hasPermissions(fragment.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                fragment.inviteFriendSharer()
            } else {
                // Android delivers the permission result to the fragment under this request code,
                // so sharing depends on that callback.
                fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 17364)
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
