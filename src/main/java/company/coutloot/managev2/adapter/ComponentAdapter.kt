/*
 * Lists manage-account components where each row is either a link or an expandable group. Redirect
 * and image rows report taps through ComponentClicked. Other rows toggle componentState between
 * "OPENED" and "COLLASPED" on the shared pageComponentList, and a tap opens at most one row. The
 * tap handler changes the items first and then rebinds every row, and bind derives the arrow,
 * badge and nested grid from that state. Rows with sub-components get a nested four-column
 * InternalComponentAdapter that shares the same click callback.
 */
package company.coutloot.managev2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ManageAccountComponentRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.mangageAccountv2.PageComponentsItem

class ComponentAdapter(
    private val activity: Activity,
    private val pageComponentList: ArrayList<PageComponentsItem>,
    private val componentClicks: ComponentClicked
) : RecyclerView.Adapter<ComponentAdapter.ViewHolder>() {

    companion object

    /**
     * Footer rows report through this same callback, so one implementation handles both component
     * and footer taps.
     */
    interface ComponentClicked {
        fun onComponentClicked(
            targetScreen: String,
            componentType: String,
            componentTitle: String
        )
    }

    inner class ViewHolder(
        private val binding: ManageAccountComponentRowBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PageComponentsItem) {
            binding.componentIcon.loadImage(data.componentIcon.toString())
            binding.componentName.text = data.componentTitle.toString()

            // A missing flag or missing flag text both become "" and hide the badge.
            val flag = data.componentFlag?.text ?: ""
            if (flag.isEmpty()) {
                binding.badge.gone()
            } else {
                //Collapsed View
                if (data.componentState == "COLLASPED") {
                    // The badge shows when the row is collapsed or has no sub-components; an open
                    // group with sub-components hides it, as the grid is then visible.
                    binding.badge.show()
                    binding.badge.text = flag
                    // A flag without a colour falls back to "#ffffff".
                    HelperMethods.changeDrawableBgColor(
                        binding.badge,
                        data.componentFlag?.color ?: "#ffffff"
                    )

                    //No Sub Components
                } else if (data.subComponents.isEmpty()) {
                    //If Flag is present

                    binding.badge.show()
                    binding.badge.text = flag
                    HelperMethods.changeDrawableBgColor(
                        binding.badge,
                        data.componentFlag?.color ?: "#ffffff"
                    )
                } else {
                    //Hide Flag when Sub Components exist
                    binding.badge.gone()
                }
            }

            // A new listener is set on every bind and captures this row's data, so it always acts
            // on the item now bound.
            binding.mainRoot.setOnClickListener {
                //Redirections
                if (data.componentType.toString() == "REDIRECT" || data.componentType.toString() == "IMAGE") {
                    componentClicks.onComponentClicked(
                        data.targetScreen.toString(),
                        data.componentType.toString(),
                        data.componentTitle.toString()
                    )
                } else {
                    //Find the Opened One
                    val currentOpenedPos = pageComponentList.indexOfFirst {
                        it.componentState == "OPENED"
                    }

                    // Example: with row 0 open, tapping row 0 collapses it and leaves none open,
                    // while tapping row 2 collapses every row and opens row 2.
                    if (currentOpenedPos != -1 && currentOpenedPos == this.bindingAdapterPosition) {
                        //Collapse this View
                        data.componentState = "COLLASPED"
                    } else {
                        //Collapse all View
                        pageComponentList.forEach {
                            it.componentState = "COLLASPED"
                        }
                        data.componentState = "OPENED"
                    }

                    // The whole range is rebound because closing the previously open row changes a
                    // row other than the tapped one.
                    notifyItemRangeChanged(0, pageComponentList.size)
                }
            }

            // A state other than these two leaves the arrow and grid as set by the last bind.
            if (data.componentState == "OPENED") {
                binding.arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.activity,
                        R.drawable.ic_up
                    )
                )
                binding.internalComponnentRecyclerView.show()
            } else if (data.componentState == "COLLASPED") {
                binding.arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.activity,
                        R.drawable.ic_down
                    )
                )
                binding.internalComponnentRecyclerView.gone()
            }

            //Set Adapter
            if (data.subComponents != null && data.subComponents.isNotEmpty()) {
                // Turning off vertical scrolling stops the nested grid from scrolling on its own
                // inside the row.
                binding.internalComponnentRecyclerView.layoutManager = object : GridLayoutManager(
                    activity,
                    4
                ) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // A fresh nested adapter is built on every bind from the current sub-component
                // list.
                binding.internalComponnentRecyclerView.adapter = InternalComponentAdapter(
                    this.activity,
                    data.subComponents,
                    componentClicks
                )
            } else {
                // This runs after the state branch above, so rows without sub-components always
                // show the right arrow in place of up or down.
                binding.arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.activity,
                        R.drawable.ic_right_arow_new
                    )
                )
            }

        }
    }

    /**
     * The list is replaced and sorted by componentOrder, and every row is rebound, as rows may
     * already be shown from an earlier load.
     */
    fun updateList(list: ArrayList<PageComponentsItem>) {
        pageComponentList.clear()
        pageComponentList.addAll(list)
        // sortBy is stable, so components with equal componentOrder keep the order in which they
        // were received.
        if (pageComponentList.size > 1) {
            pageComponentList.sortBy { component ->
                component.componentOrder
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ManageAccountComponentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the adapter's activity, which it uses for drawables and for the nested
        // adapter.
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return pageComponentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pageComponentList[position])
    }

}
