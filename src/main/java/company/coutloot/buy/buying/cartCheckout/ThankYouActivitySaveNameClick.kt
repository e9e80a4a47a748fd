/*
 * Save handler for the name dialog: on valid input it dismisses the dialog, posts the name to the
 * popup's save callback url, then shows the saved view.
 */
package company.coutloot.buy.buying.cartCheckout

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView

import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.webapi.response.home.PopUp

class ThankYouActivitySaveNameClick(val nameET: EditText, val nameError: TextView, val dialog: Dialog, val activity: ThankYouActivity, val popUp: PopUp) : Function1<View,Unit> {
    override fun invoke(view: View) {
        // Blank or whitespace-only input keeps the dialog open and shows the error; only the
        // trimmed text is appended to the url.
        if (nameET.text.toString().trim().length > 0) {
            nameError.gone()
            dialog.dismiss()
            activity.hitCallBackUrl(popUp.saveButton.clickCallBackUrl, nameET.text.toString().trim())
            activity.showNameSavedSuccessfullyView()
        } else {
            nameError.show()
        }
    }
}
