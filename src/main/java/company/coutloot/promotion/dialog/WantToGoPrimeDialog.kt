/*
 * Shows a plain Dialog over SelectListingsActivity that presents a prime promotion package. The
 * user can either upgrade to prime or pay for the current choice. The package name, the icon and
 * one row per displayData entry fill the layout. Entries whose isActive is "0" are struck through,
 * greyed and given a grey tick. Both buttons hand control back to the activity: the prime button
 * calls wantTogoPrimeClicked after a connectivity check, and pay now calls initPayment without
 * one.
 */
package company.coutloot.promotion.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import company.coutloot.R
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.showStrikeThrough
import company.coutloot.promotion.livelisting.SelectListingsActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.promotion.packages.PackageObj

class WantToGoPrimeDialog {
    companion object {
        @SuppressLint("SetTextI18n")
        fun primeDialog(activity: SelectListingsActivity, packg: PackageObj) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val contentView = activity.layoutInflater.inflate(R.layout.dialog_choose_prime_promopackage, null)
            dialog.setContentView(contentView)
            dialog.setCancelable(true)
            dialog.show()

            val packagesDetailslayout = contentView.findViewById<LinearLayout>(R.id.ll_prime_packages_details)
            val package_name = contentView.findViewById<TextView>(R.id.tv_prime_promo_name)
            package_name.text = packg.displayName
            val packageIcon = contentView.findViewById<ImageView>(R.id.iv_prime_promo_icon)
            HelperMethods.downloadImage(packg.displayIcon, activity, packageIcon)

            // When displayData is null, the details container is left exactly as the layout
            // defines it.
            if (packg.displayData != null) {
                // Clears any existing rows so each displayData entry appears exactly once.
                if (packagesDetailslayout.childCount > 0) packagesDetailslayout.removeAllViews()
                for (data in packg.displayData) {
                    // Passing attachToRoot false keeps the container's layout params for the row,
                    // while addView below attaches it.
                    val childView = LayoutInflater.from(activity).inflate(R.layout.item_views_packages_details, packagesDetailslayout, false)
                    val packageDetailText = childView.findViewById<TextView>(R.id.tv_package_details)
                    val tick_img = childView.findViewById<ImageView>(R.id.img_package_active)
                    // Only the exact string "0" marks an inactive line. Any other value, including
                    // null, shows plain text with the layout's default tick.
                    if (data.isActive == "0") {
                        packageDetailText.showStrikeThrough(true)
                        packageDetailText.text = data.displayText
                        packageDetailText.setTextColor("#cecece")
                        tick_img.setImageResource(R.drawable.grey_tick)
                    } else packageDetailText.text = data.displayText
                    packagesDetailslayout.addView(childView)
                }
            }

            val wantToGoPrime_btn = contentView.findViewById<TextView>(R.id.tv_go_prime)
            wantToGoPrime_btn.setOnClickListener {
                // Without a connection the dialog stays open and a toastbar shows the no-internet
                // message.
                if (HelperMethods.isConnectedToInternet(activity)) {
                    dialog.dismiss()
                    activity.wantTogoPrimeClicked()
                } else HelperMethods.showToastbar(activity, ResourcesUtil.getString(R.string.string_no_internet))
            }

            val payNow = contentView.findViewById<TextView>(R.id.tv_prime_pay_now)
            // Pay now skips the connectivity check and calls initPayment before dismissing the
            // dialog.
            payNow.setOnClickListener {
                activity.initPayment()
                dialog.dismiss()
            }
        }
    }
}
