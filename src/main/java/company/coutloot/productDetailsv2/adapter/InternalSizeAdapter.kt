/*
 * Lists a product's size variants as chips, with the chosen one marked by jsonMemberDefault == 1
 * on its item. Binding draws each chip from that flag and, for the marked item, passes its SKU to
 * productListener and the item to selectionListener. A click moves the flag to the clicked item
 * and refreshes every row, so the styling and the bind-time reports follow the new choice.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.NewpdVarientItemBinding
import company.coutloot.webapi.response.productDetailsv2.VariantsItem
import java.util.ArrayList

class InternalSizeAdapter(
    private val activity: Activity,
    private var sizeList: ArrayList<VariantsItem>,
    private val productListener: ProductDetailsAdapter.ProductDetailListeners,
    private val selectionListener: SizeClickListeners
) : RecyclerView.Adapter<InternalSizeAdapter.ViewHolder>() {

    /**
     * Receives the variant marked as selected, both when a marked row is bound and when a row is
     * clicked.
     */
    interface SizeClickListeners {
        fun sizeSelected(data: VariantsItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NewpdVarientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return sizeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sizeList[position])
    }

    inner class ViewHolder(private val binding: NewpdVarientItemBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: VariantsItem) {
            binding.apply {

                variantText.text = data.variantName.toString()
                // quantity must be non-null here, as !! throws otherwise. Above 10, e.g. 12, the
                // label is hidden; at 10 or less, e.g. 3, it is shown with the text "3 Left".
                variantSizeLeft.text = if (data.quantity!! > 10) {
                    binding.variantSizeLeft.gone()
                    data.quantity.toString()
                } else {
                    binding.variantSizeLeft.show()
                    "${data.quantity} Left"
                }
                // Any value other than 1, including null, gets the outlined unselected style.
                if (data.jsonMemberDefault != 1) {
                    variantText.background = ContextCompat.getDrawable(activity, R.drawable.rounded_corner_button_red_border_8)
                    variantText.setTextColor("#f85953")
                } else {
                    productListener.setSKU(data.sku.toString())
                    selectionListener.sizeSelected(data)
                    variantText.background = ContextCompat.getDrawable(activity, R.drawable.red_round_background_8)
                    variantText.setTextColor("#FFFFFF")
                }
                // Sizes with quantity 0 are hidden.
                if (data.quantity != 0) rootLay.show() else rootLay.gone()

                rootLay.setSafeOnClickListener {
                    // Clearing every flag first leaves only the clicked item marked, and the
                    // full-range refresh redraws the previous choice as unselected.
                    for (item in sizeList) {
                        item.jsonMemberDefault = 0
                    }
                    data.jsonMemberDefault = 1
                    notifyItemRangeChanged(0, sizeList.size)
                    selectionListener.sizeSelected(data)
                }
            }
        }
    }
}
