/*
 * Lists colour variants as icon-and-title rows and reports choices to the shared product listener.
 * When a row whose default flag is 1 is bound, it gets a red border and the listener is told that
 * colour is selected. This happens on every bind of that row, not only on a tap. A tap reports the
 * colour object first and then its displayId.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.VariantColorItemBinding
import company.coutloot.webapi.response.productDetailsv2.ColorsItem

class ColorsAdapter(
    private val activity: Activity,
    private var colorList: ArrayList<ColorsItem>,
    private val productListener: ProductDetailsAdapter.ProductDetailListeners
) :
    RecyclerView.Adapter<ColorsAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: VariantColorItemBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ColorsItem) {
            binding.apply {
                variantIcon.loadImage(data.displayIcon.toString())
                title.text = data.displayTitle.toString()
                // Any other value, including null, clears the background. The reset is needed
                // because a recycled view may still carry the border from an earlier row.
                if (data.default == 1) {
                    productListener.updateSelectedColor(selectedColor = data)
                    root.background = ContextCompat.getDrawable(
                        activity,
                        R.drawable.red_border_light_bg
                    )
                } else {
                    root.background = null
                }
                // Tapping does not move the red border; the border changes only when rows are
                // bound again.
                root.setSafeOnClickListener {
                    productListener.updateSelectedColor(selectedColor = data)
                    productListener.colorSelected(data.displayId.toString())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VariantColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount() = colorList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = colorList[position]
        holder.bind(data)
    }
}
