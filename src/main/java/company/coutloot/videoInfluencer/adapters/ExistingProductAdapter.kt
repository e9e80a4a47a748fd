/*
 * Shows paged ExistingProductData as image tiles with a check mark, keeping the mark in step with
 * selectedProductslist by matching on imageUrl. On bind, each item's selected flag is recomputed
 * from that list. A tap flips the flag on the paged item, updates the mark and reports the new
 * state, the image url, the item and the position to ClickListeners. The adapter never changes
 * selectedProductslist, so the listener must add or remove the item for the mark to survive a
 * rebind.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.NewViProductRowBinding
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData

class ExistingProductAdapter(
    private val activity: Activity,
    private val selectedProductslist: ArrayList<ExistingProductData>,
    val listener: ClickListeners
) : PagingDataAdapter<ExistingProductData, ExistingProductAdapter.ViewHolder>(
    diffCallback
) {
    inner class ViewHolder(
        val binding: NewViProductRowBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ExistingProductData) {
            with(binding) {
                // The flag is recomputed on every bind and overrides any value stored on the item;
                // two items sharing one imageUrl both show as selected.
                data.selected = selectedProductslist.any { it.imageUrl == data.imageUrl }
                if (data.selected) {
                    check.show()
                } else {
                    check.gone()
                }
                image.loadImage(data.imageUrl)

                root.setSafeOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    // Toggles the flag: null or false becomes true, and true becomes false.
                    getItem(bindingAdapterPosition)?.selected =
                        getItem(bindingAdapterPosition)?.selected != true

                    if (getItem(bindingAdapterPosition)?.selected == true) {
                        check.show()
                    } else {
                        check.gone()
                    }

                    listener.onSelected(
                        getItem(bindingAdapterPosition)?.selected ?: false,
                        getItem(bindingAdapterPosition)?.imageUrl.toString(),
                        getItem(bindingAdapterPosition),
                        bindingAdapterPosition
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With placeholders enabled, Paging returns null for items not yet loaded, and those rows
        // are left unbound.
        val currentItem = getItem(position) ?: return
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            NewViProductRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    interface ClickListeners {
        fun onSelected(
            selected: Boolean,
            imageUrl: String,
            product: ExistingProductData?,
            position: Int
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ExistingProductData>() {
            override fun areItemsTheSame(
                oldItem: ExistingProductData,
                newItem: ExistingProductData
            ): Boolean {
                // Items count as the same product when productId matches; changes in their other
                // fields are then checked by areContentsTheSame.
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(
                oldItem: ExistingProductData,
                newItem: ExistingProductData
            ): Boolean {
                // Relies on ExistingProductData's equals to decide whether a row must be rebound.
                return oldItem == newItem
            }
        }
    }
}
