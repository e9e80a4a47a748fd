/*
 * Shows footer links in a list. Each tap passes the footer's target, target type and title to the
 * ComponentAdapter.ComponentClicked callback that component rows use, so the host handles both
 * kinds of tap in one place. updateList swaps the contents and rebinds every row.
 */
package company.coutloot.managev2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ManageAccFooterItemBinding
import company.coutloot.webapi.response.mangageAccountv2.FootersItem

class FooterAdapter(
    private val activity: Activity,
    private val footerList: ArrayList<FootersItem>,
    val componentClicks: ComponentAdapter.ComponentClicked
) : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ManageAccFooterItemBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FootersItem) {
            binding.footerItem.text = data.displayTitle.toString()

            binding.root.setSafeOnClickListener {
                // When target is null, both values become the text "null", because Kotlin's
                // toString on a null receiver returns that string.
                componentClicks.onComponentClicked(
                    data.target?.target.toString(), data.target?.type.toString(),
                    data.displayTitle.toString()
                )

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ManageAccFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return footerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(footerList[position])
    }

    /**
     * As in ComponentAdapter, the old rows are replaced and every row is rebound.
     */
    fun updateList(footers: ArrayList<FootersItem>) {
        // The list is emptied in place before the new footers are added, so the adapter keeps the
        // same list instance it was built with.
        footerList.clear()
        footerList.addAll(footers)

        notifyDataSetChanged()
    }
}
