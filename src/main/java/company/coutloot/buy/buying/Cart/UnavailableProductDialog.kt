/*
 * Opens a popup over the cart screen that lists items no longer available and lets the user either
 * drop them or close the popup. The list feeds UnavailableProductAdapter. On the remove button, an
 * analytics event is logged, the items' cart ids are joined with commas and handed to the
 * activity's removeUnavailableProducts, and then the popup closes. The popup holds no state beyond
 * the listeners it sets.
 */
package company.coutloot.buy.buying.Cart

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.newCart.XProduct

import java.util.ArrayList
import java.util.Objects

class UnavailableProductDialog {
    companion object {
        /**
         * Builds, shows and wires the popup in one call. The views are looked up after show(),
         * which works because the content view was set beforehand.
         */
        fun openDialog(activity: NewCartActivity, unAvailableProductList: ArrayList<XProduct>) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // requireNonNull throws if the dialog has no window. The transparent background lets
            // the inflated layout's own edges show instead of the default frame.
            Objects.requireNonNull<Window>(dialog.window)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dialogView: View = activity.layoutInflater.inflate(R.layout.unavailable_product_dialog_layout, null, false)
            dialog.setContentView(dialogView)
            // Back press closes the popup the same way the cancel button does, without removing
            // anything.
            dialog.setCancelable(true)
            dialog.show()
            val unAvailableProductListRecyclerView = dialogView.findViewById<RecyclerView>(R.id.unAvailableProductListRecyclerView)
            val cancelDialogButton = dialogView.findViewById<TextView>(R.id.cancelDialogButton)
            val removeUnAvailableProductButton = dialogView.findViewById<TextView>(R.id.removeUnAvailableProductButton)
            val adapter = UnavailableProductAdapter(unAvailableProductList)
            unAvailableProductListRecyclerView.setAdapter(adapter)
            removeUnAvailableProductButton.setSafeOnClickListener {
                EventLogAnalysis.logCustomNewEvent("ANDROID_CART_REMOVE_POPUP", Bundle())
                // The ids come from the same list the popup shows, so every listed item is
                // removed, never a chosen subset.
                activity.removeUnavailableProducts(getCommaSeparatedProductIds(unAvailableProductList))
                dialog.dismiss()
            }
            cancelDialogButton.setSafeOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * Joins each item's cartId in list order. For example, cart ids 12 and 40 give "12,40",
         * and a single item gives its id with no comma.
         */
        private fun getCommaSeparatedProductIds(unAvailableProductList: ArrayList<XProduct>): String {
            val arrayList: ArrayList<String> = ArrayList()
            for (unavailableProduct in unAvailableProductList) {
                arrayList.add(unavailableProduct.cartId.toString())
            }
            return TextUtils.join(",", arrayList)
        }
    }
}
