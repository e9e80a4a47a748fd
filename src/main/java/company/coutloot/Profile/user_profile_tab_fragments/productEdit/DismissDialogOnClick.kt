/*
 * Wraps a Dialog as a View click callback that dismisses it, whichever view was clicked.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.app.Dialog
import android.view.View

internal class DismissDialogOnClick(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
