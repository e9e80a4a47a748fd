/*
 * Click handler that dismisses the dialog it holds; the name dialog uses it for its close icon.
 */
package company.coutloot.buy.buying.cartCheckout

import android.app.Dialog
import android.view.View

class ThankYouActivityCloseDialogClick(val dialog: Dialog): Function1<View,Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
