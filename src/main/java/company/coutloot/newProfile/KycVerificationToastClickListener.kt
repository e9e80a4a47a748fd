package company.coutloot.newProfile

import android.view.View

/**
 * Shows the "within 48 working hours" KYC verification toast.
 */
internal class KycVerificationToastClickListener(private val fragment: NewProfileFragment) : (View) -> Unit {
    /**
     * Shown on tap regardless of the current KYC state.
     */
    override fun invoke(view: View) {
        fragment.showToast("Your KYC document will be verified within 48 working hours")
    }
}
