/*
 * Shows a list of banner images in a RecyclerView. Each row sets its image's aspect ratio from the
 * item, loads the item's icon, and reports taps to the shared product listener with the item's
 * target. The list is fixed when the adapter is built. getItemCount and onBindViewHolder both read
 * bannerList, and bind fills each row.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.BannerImageRowBinding
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem

class BannerAdapter(
    private val activity: Activity,
    private var bannerList: ArrayList<ProductDetailMainItem>,
    private val productListener: ProductDetailsAdapter.ProductDetailListeners
) :
    RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: BannerImageRowBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ProductDetailMainItem) {
            binding.apply {
                // A missing bannerRatio falls back to "1:0.1". The string is used directly as the
                // ConstraintLayout dimensionRatio.
                val ratio = "${data.bannerRatio ?: "1:0.1"}"
                bannerImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = ratio
                }
                bannerImage.loadImage(data.displayIcon.toString())
                root.setSafeOnClickListener {
                    // A null target is turned into the text "null" by toString, and the listener
                    // receives that text.
                    productListener.setBannerClick(data.target.toString())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerAdapter.ViewHolder {
        val binding =
            BannerImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount() = bannerList.size

    override fun onBindViewHolder(holder: BannerAdapter.ViewHolder, position: Int) {
        val data = bannerList[position]
        holder.bind(data)
    }
}
