package company.coutloot.newProfile

import android.view.View

/**
 * Opens KYC verification when it is allowed, otherwise shows the pending verification toast.
 */
internal class KycRetryClickListener(private val fragment: NewProfileFragment) : (View) -> Unit {
    /**
     * The same pending message as the toast listener is shown when KYC cannot be started again.
     */
    override fun invoke(view: View) {
        if (fragment.shouldAllowKyc) {
            fragment.openKycVerificationScreen()
        } else {
            fragment.showToast("Your KYC document will be verified within 48 working hours")
        }
    }
}
