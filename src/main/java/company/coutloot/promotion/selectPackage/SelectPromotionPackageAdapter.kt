/*
 * Shows promotion packages as selectable cards, of which the card taps leave at most one checked.
 * Selection lives in itemStateArray keyed by adapter position. Each bind reads it to set the
 * checkbox and card background. A card tap writes it, clears the other positions and redraws every
 * row, then fires the OnProductClick callback. Callers read the chosen row through
 * getProductSelectedPosition, and can find a package by displayId with onCloset "1" through the
 * two index lookups.
 */
package company.coutloot.promotion.selectPackage

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.showStrikeThrough
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.promotion.packages.PackageObj

import kotlinx.android.synthetic.main.select_promotion_package_item_layout.view.*

class SelectPromotionPackageAdapter(
    private val context: Context,
    private var packageList: List<PackageObj>,
    private val onProductClickedListener: OnProductClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Checked flag per adapter position. A position never written reads as false, so a fresh
    // adapter starts with nothing selected.
    internal val itemStateArray = SparseBooleanArray()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.select_promotion_package_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        val holder = mholder as ViewHolder
        if (packageList != null && position != -1) {
            holder.setItem(position)
        }
    }

    // Resets every position except exceptPosition and leaves that one's stored value as it is. The
    // click handler sets it true first, so tapping row 2 ends with only row 2 checked.
    // notifyDataSetChanged then rebinds every row so all checkboxes and backgrounds match.
    fun uncheckAllCheckboxes(exceptPosition: Int) {
        for (i in 0 until packageList.size) {
            if (i != exceptPosition) {
                itemStateArray.put(i, false)
            }
        }
        notifyDataSetChanged()
    }

    fun uncheckAllCheckboxes() {
        for (i in 0 until packageList.size) {
            itemStateArray.put(i, false)
        }
        notifyDataSetChanged()
    }

    // Scans from 0 and returns the first checked position, or -1 when none is checked or the list
    // is empty.
    fun getProductSelectedPosition(): Int {
        for (i in 0 until packageList.size) {
            if (itemStateArray[i, false]) return i
        }
        return -1
    }

    // Returns the index of the first package with displayId "3" whose onCloset, read through
    // safeText with fallback "0", equals "1". Returns -1 if no package matches.
    fun getPrimePackagePosition(): Int {
        for ((index, pack) in packageList.withIndex()) {
            if (pack.displayId == "3" && HelperMethods.safeText(pack.onCloset, "0") == "1") {
                return index
            }
        }
        return -1
    }

    // Same rule as the lookup above, but for displayId "4".
    fun getSuperPrimePackagePosition(): Int {
        for ((index, pack) in packageList.withIndex()) {
            if (pack.displayId == "4" && HelperMethods.safeText(pack.onCloset, "0") == "1") {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return packageList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun setItem(position: Int) {
            val selectPackage = packageList[position]
            val cardLayout: ConstraintLayout = itemView.findViewById(R.id.cardLayout)
            // Both branches set the checkbox and the background, so a recycled view never keeps
            // another row's selected look.
            if (!itemStateArray[position, false]) {
                itemView.smoothCheckBox.setChecked(false, false)
                cardLayout.setBackgroundResource(R.drawable.white_background_with_grey_stroke)
            } else {
                itemView.smoothCheckBox.setChecked(true, false)
                cardLayout.setBackgroundResource(R.drawable.rounded_white_small_corner_green)
            }
            itemView.packageTitleTextView.text = selectPackage.displayName
            itemView.packagePriceTextView.text = "₹ ${selectPackage.displayPrice}/-"
            itemView.extraTextView.text = selectPackage.extraText
            HelperMethods.downloadImage(
                selectPackage.displayIcon,
                itemView.context,
                itemView.packageImageView,
                HelperMethods.getRandomDrawableColor()
            )
            // Detail rows are rebuilt on every bind, so a recycled view never keeps the detail
            // rows of another position.
            if (itemView.packageDetailsLayout.childCount > 0) {
                itemView.packageDetailsLayout.removeAllViews()
            }
            run {
                if (selectPackage.displayData != null) {
                    for (displayData in selectPackage.displayData!!) {
                        val view: View = LayoutInflater.from(itemView.context)
                            .inflate(
                                R.layout.item_views_packages_details,
                                itemView.packageDetailsLayout,
                                false
                            )
                        val itemTitleTextView: TextView = view.findViewById(R.id.titleTextView)
                        val itemIcon: ImageView = view.findViewById(R.id.iconImageview)
                        // Rows with isActive "0" get strike-through text, grey colour and a grey
                        // tick. Other rows keep the freshly inflated layout's defaults.
                        if (displayData.isActive == "0") {
                            itemTitleTextView.showStrikeThrough(true)
                            itemTitleTextView.text = displayData.displayText
                            itemTitleTextView.setTextColor("#cecece")
                            itemIcon.setImageResource(R.drawable.grey_tick)
                        } else {
                            itemTitleTextView.text = displayData.displayText
                        }
                        itemView.packageDetailsLayout.addView(view)
                    }
                }
            }
            // Forwards checkbox taps to the card, so both go through one toggle path.
            itemView.smoothCheckBox.setOnClickListener { cardLayout.performClick() }
            cardLayout.setOnClickListener {
                // Reads bindingAdapterPosition when the tap happens, because the position passed
                // to setItem can be out of date by then. Tapping an unchecked card selects it
                // alone. Tapping the checked card clears every row, so the selection can return to
                // none. The listener is notified in both cases.
                if (!itemStateArray[bindingAdapterPosition, false]) {
                    itemStateArray.put(bindingAdapterPosition, true)
                    uncheckAllCheckboxes(bindingAdapterPosition)
                } else {
                    uncheckAllCheckboxes()
                }
                onProductClickedListener.onProductClick()
            }
        }
    }

    // call-back
    interface OnProductClick {
        fun onProductClick()
    }

}
