/*
 * Inflates the rating layout; on submit it reads the RatingBar's value, picks the store or email
 * by that value, then closes the sheet. The sheet's style comes from getTheme.
 */
package company.coutloot.common.widgets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.utils.HelperMethodsKotlin

/**
 * Asks the user to rate the app. Four or five stars lead to the store listing to rate it there;
 * fewer open an email to support, with the account details filled in, to say what went wrong.
 * Submitting with no stars only shakes the stars.
 */
class RatingBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_rating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        view.findViewById<View>(R.id.submitRating).setOnClickListener {
            val stars = ratingBar.rating
            // A zero rating returns before dismiss, so the sheet stays open for another try.
            if (stars == 0f) {
                AnimUtils.shake(ratingBar)
                return@setOnClickListener
            }
            // Half stars under 4 take the email path: 3.5 goes to email, where toInt() writes it
            // as 3 of 5.
            if (stars >= 4f) {
                HelperMethodsKotlin.openStoreDirectly(requireContext())
            } else {
                // SENDTO with a mailto URI limits the chooser to apps that handle mail.
                val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@shop.example"))
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback: ${stars.toInt()} of 5")
                email.putExtra(Intent.EXTRA_TEXT, HelperMethodsKotlin.getMailBody())
                startActivity(Intent.createChooser(email, getString(R.string.rate_the_app)))
            }
            // Both branches end here, so the sheet closes once the store or the chooser is
            // launched.
            dismiss()
        }
    }

    /**
     * Supplies this style to the dialog in place of the default bottom sheet style.
     */
    override fun getTheme(): Int = R.style.RoundedCornerBottomSheetTheme
}
