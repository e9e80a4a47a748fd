/*
 * Shows a cancelable, untitled dialog with a transparent window background over a
 * SelectListingsActivity, offering two choices. Adding more products only closes the dialog so the
 * user keeps selecting, while the no-continue choice closes it and then hands control back through
 * the activity's onNoContinueClicked.
 */
package company.coutloot.promotion.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.promotion.livelisting.SelectListingsActivity

class AddMoreProductsDialog {

    companion object{

        fun showAddMoreProductsDialog(activity: SelectListingsActivity) {

            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A zero color is fully transparent, so only the inflated layout's own background is
            // visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            val dialogView = activity.layoutInflater.inflate(company.coutloot.R.layout.dialog_promot_select_moreproducts, null)
            dialog.setContentView(dialogView)
            dialog.setCancelable(true)
            dialog.show()

            val tv_AddMoreProducts = dialogView.findViewById<TextView>(company.coutloot.R.id.tv_AddMoreProducts)
            val tv_NoContinue = dialogView.findViewById<TextView>(company.coutloot.R.id.tv_NoContinue)

            tv_AddMoreProducts.setSafeOnClickListener {
                dialog.dismiss()
            }

            tv_NoContinue.setSafeOnClickListener {
                // Dismissing before the callback keeps the dialog from staying over whatever the
                // activity does next.
                dialog.dismiss()
                activity.onNoContinueClicked()
            }

        }

    }

}
