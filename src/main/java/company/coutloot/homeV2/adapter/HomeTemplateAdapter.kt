/*
 * Shows a row of selectable home template tabs, each with an icon and a title, and reports taps to
 * a TemplateClickListeners. Selection is held in the selected flag of each HomeTemplateData in
 * templateList. bind colors a row from that flag, and a tap rewrites the flags across the list,
 * rebinds every row and then calls the listener.
 */
package company.coutloot.homeV2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.HomeTitleItemLayoutBinding
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.home.HomeTemplateData

import java.util.ArrayList

class HomeTemplateAdapter(
    val listener: TemplateClickListeners,
    private val activity: Activity,
    var templateList: ArrayList<HomeTemplateData>
) : RecyclerView.Adapter<HomeTemplateAdapter.ViewHolder>() {

    interface TemplateClickListeners {
        fun templateClicked(templateId: String,position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            HomeTitleItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), activity
        )
    }

    override fun getItemCount(): Int {
        return templateList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = templateList[position]
        holder.bind(data)
    }

    /**
     * Declared inner so the click handler can reach templateList, notifyItemRangeChanged and
     * listener on the enclosing adapter.
     */
    inner class ViewHolder(
        private val binding: HomeTitleItemLayoutBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HomeTemplateData) {
            binding.displayImage.loadImage(data.displayIcon.toString())
            binding.displayTitle.text = data.displayTitle.toString()
            // Both branches set all three views, so a recycled holder keeps no colors from its
            // previous row.
            if (data.selected) {
                binding.titleRootLayout.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_light_red))
                binding.displayTitle.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                binding.view.setBackgroundColor(ResourcesUtil.getColor(R.color.theme_light_red))
            } else {
                binding.titleRootLayout.setBackgroundColor(ResourcesUtil.getColor(R.color.white))
                binding.displayTitle.setTextColor(ResourcesUtil.getColor(R.color.c3_grey_76848B))
                binding.view.setBackgroundColor(ResourcesUtil.getColor(R.color.white))
            }
            binding.root.setSafeOnClickListener {
                // Clearing every flag first leaves only this row selected. With three rows and a
                // tap on the third, the first two become false and notifyItemRangeChanged(0, 3)
                // rebinds all three.
                templateList.forEach { item -> item.selected = false }
                data.selected = true
                notifyItemRangeChanged(0, templateList.size)
                // Uses bindingAdapterPosition as read at tap time, so the position reflects where
                // the row sits now rather than where it was when bound.
                listener.templateClicked(data.templateId, bindingAdapterPosition)
            }
        }

    }
}
