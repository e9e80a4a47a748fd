/*
 * Shows a list of SubComponentsItem rows in a RecyclerView, one ManageAccInternalRowBinding per
 * item, and passes row taps to the ComponentClicked callback it is given. The adapter keeps a
 * reference to the caller's ArrayList and reads it by position, so changes to that list appear
 * only after the caller notifies this adapter. Each bind sets the icon, the title and an optional
 * coloured badge, then attaches the click handler.
 */
package company.coutloot.managev2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ManageAccInternalRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.mangageAccountv2.SubComponentsItem
import timber.log.Timber

class InternalComponentAdapter(
    private val activity: Activity,
    private val pageComponentList: ArrayList<SubComponentsItem>,
    private val componentClicks: ComponentAdapter.ComponentClicked
) :
    RecyclerView.Adapter<InternalComponentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ManageAccInternalRowBinding.inflate(LayoutInflater.from(parent.context),parent,false),
            activity
        )
    }

    override fun getItemCount(): Int {
        return pageComponentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pageComponentList[position])
    }

    inner class ViewHolder(
        private val binding: ManageAccInternalRowBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on each bind because recycled holders still carry the state of the row
         * they showed before. For that reason the badge is explicitly hidden or shown rather than
         * left as it was.
         */
        fun bind(data: SubComponentsItem) {
            binding.icon.loadImage(data.componentIcon.toString())
            Timber.d("icon url....." + data.componentIcon)
            binding.componentName.text = data.componentTitle.toString()
            // A missing flag and a flag with null text both become an empty string, so both hide
            // the badge, the same as an empty text.
            var badgeText :CharSequence?= data.componentFlag?.text ?: ""
            if (badgeText?.isEmpty() == true) {
                binding.badge.gone()
            } else {
                binding.badge.show()
                binding.badge.text = badgeText
                // When the flag has no colour, the badge background falls back to white.
                HelperMethods.changeDrawableBgColor(
                    binding.badge, data.componentFlag?.color ?: "#ffffff"
                )
            }
            // The listener captures this row's data, so a tap reports the item bound most recently
            // to the holder, passing its target screen, type and title as strings.
            binding.root.setOnClickListener {
                componentClicks.onComponentClicked(
                    data.targetScreen.toString(),
                    data.componentType.toString(),
                    data.componentTitle.toString()
                )
            }
        }
    }
}
