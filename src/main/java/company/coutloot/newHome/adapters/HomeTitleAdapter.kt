/*
 * Shows a row of home tabs, each with a title and an icon, and highlights the one at
 * selectedPosition. A tap on an unselected tab stores its position, tells the OnClickListener and
 * rebinds every row so only the new tab is highlighted. onPagerChanged moves the highlight when
 * the selection changes elsewhere, without calling the listener.
 */
package company.coutloot.newHome.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.interfaces.OnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.home.HomeTemplateData

import java.util.ArrayList

class HomeTitleAdapter(
    private val templateData: ArrayList<HomeTemplateData>,
    private val clickListener: OnClickListener
) : RecyclerView.Adapter<CommonViewHolder>() {

    /**
     * Starts on the first tab; it is compared with positions during binding and is not checked
     * against the list size.
     */
    var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val layoutView: View = LayoutInflater.from(parent.context).inflate(R.layout.home_title_item_layout, parent, false)
        return CommonViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val titleData = templateData[position]

        holder.itemView.run {
            findViewById<RegularTextView>(R.id.displayTitle).text = titleData.displayTitle
            findViewById<ImageView>(R.id.displayImage).run {
                loadImage(titleData.displayIcon, HelperMethods.getRandomDrawableColor())
            }
            // Both branches set the background, so a recycled row never keeps a highlight from an
            // earlier bind.
            if (selectedPosition == position) findViewById<ConstraintLayout>(R.id.titleRootLayout).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_light_red))
            else findViewById<ConstraintLayout>(R.id.titleRootLayout).setBackgroundColor(ResourcesUtil.getColor(R.color.transparent))
            holder.itemView.setSafeOnClickListener {
                val pos = holder.bindingAdapterPosition
                // Ignores taps while the holder has no resolved position, and taps on the tab
                // already selected, so the listener fires only when the selection actually
                // changes.
                if (pos != RecyclerView.NO_POSITION && pos != selectedPosition) {
                    selectedPosition = pos
                    clickListener.onTabClicked(pos)
                    // A full rebind redraws both the old and the new tab, since their positions
                    // are not tracked separately.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: CommonViewHolder) {
        super.onViewAttachedToWindow(holder)

    }

    /**
     * Updates the highlight only; onTabClicked is not called here.
     */
    fun onPagerChanged(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = templateData.size
}
