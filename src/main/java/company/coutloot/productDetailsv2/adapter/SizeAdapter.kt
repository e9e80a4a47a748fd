/*
 * Shows a product's size variants as selectable chips, with the stock left and sold-out state on
 * each. Selection lives in each variant's jsonMemberDefault flag, which is 1 for the chosen
 * variant and 0 for the rest. A tap clears the flag on every variant, sets it on the tapped one,
 * rebinds every row and reports the choice to the listener. During binding, the selected row sends
 * its SKU to the listener, so the SKU is sent again on each rebind. Zero-stock variants are shown
 * greyed out as "Sold Out", with their row disabled.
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

/**
 * sizeList is changed in place by the click handler, so the caller's variant objects carry the
 * selection flags.
 */
class SizeAdapter(
    private val activity: Activity,
    internal var sizeList: ArrayList<VariantsItem>,
    internal val productListener: ProductDetailsAdapter.ProductDetailListeners
) : RecyclerView.Adapter<SizeAdapter.ViewHolder>() {


    inner class ViewHolder(private val binding: NewpdVarientItemBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: VariantsItem) {
            binding.variantText.text = data.variantName.toString()

            // A null quantity is treated as 0 for the label but is not equal to 0 in the sold-out
            // check, so a null row stays enabled and shows "0 Left".
            val quantity = data.quantity
            binding.variantSizeLeft.text =
                if ((quantity ?: 0) > 10) {
                    binding.variantSizeLeft.gone()
                    """${(quantity ?: 0)}"""
                } else {
                    binding.variantSizeLeft.show()
                    """${(quantity ?: 0)} Left"""
                }
            // The selected variant reports its SKU on every bind, including binds caused by
            // scrolling.
            if (data.jsonMemberDefault == 1){
                productListener.setSKU(data.sku.toString())
                binding.variantText.background =
                    ContextCompat.getDrawable(activity, R.drawable.red_round_background_8)

                binding.variantText.setTextColor("#FFFFFF")
            } else {
                binding.variantText.background =
                    ContextCompat.getDrawable(activity, R.drawable.rounded_corner_button_red_border_8)
                binding.variantText.setTextColor("#f85953")
            }
            // This check runs after the selection styling, so a sold-out variant is shown grey
            // even if its flag is 1.
            if (quantity == 0){
                binding.variantSizeLeft.show()
                // The row is disabled, so taps on it do not reach the click handler.
                binding.rootLay.isFocusable =  false
                binding.rootLay.isEnabled = false
                binding.variantText.background =
                    ContextCompat.getDrawable(activity, R.drawable.disabled_grey_8)
                binding.variantText.setTextColor("#b7b7b7")
                binding.variantSizeLeft.setTextColor("#b7b7b7")
                binding.variantSizeLeft.text = "Sold Out"

            }else{
                // Rows are recycled, so a row that once showed a sold-out variant must be turned
                // back on here.
                binding.rootLay.isFocusable =  true
                binding.rootLay.isEnabled = true
            }

            // Mark only the tapped variant as selected
            binding.rootLay.setSafeOnClickListener {
                // Clearing every flag first leaves exactly one variant with flag 1 after the tap.
                for (size in sizeList){
                    size.jsonMemberDefault = 0
                }
                data.jsonMemberDefault =1
                // Every row is rebound, so the old choice loses its red fill and the new one gains
                // it.
                notifyItemRangeChanged(0,sizeList.size)
                productListener.sizeSelected(data)
            }

        }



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

}
