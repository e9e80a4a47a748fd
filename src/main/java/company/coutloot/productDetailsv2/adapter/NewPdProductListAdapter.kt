/*
 * Builds the product-carousel sections of the product detail page. Each row holds a title, a
 * see-all button and a nested list fed by a new PdInternalProductsAdapter. A section's orientation
 * picks between the nested list's own layout manager and a two-column
 * NonVerticalGridLayoutManager. A section with no products is hidden. The see-all button passes
 * the section's api call params to HelperMethods.openProductList.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.PdProductsItemRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem
import java.util.ArrayList
import timber.log.Timber

class NewPdProductListAdapter(
    private val activity: Activity,
    private var productListCalls: ArrayList<ProductDetailMainItem>,
    private val productListener: ProductDetailsAdapter.ProductDetailListeners
) : RecyclerView.Adapter<NewPdProductListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PdProductsItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return productListCalls.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productListCalls[position])
    }

    inner class ViewHolder(private val binding: PdProductsItemRowBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These are captured once, when the holder is created and before any bind swaps in a grid,
         * so a recycled holder can return to the layout of the inflated row.
         */
        private val defaultLayoutManager = binding.productsRecyclerView.layoutManager
        private val defaultNestedScrolling = binding.productsRecyclerView.isNestedScrollingEnabled

        fun bind(data: ProductDetailMainItem) {
            binding.apply {
                Timber.e("title...." + data.title)
                Timber.e("orientation...." + data.orientation)
                Timber.e("list...." + data.productListResponse?.products?.size)
                // Four or more products show the see-all button; 3 products, or a null list
                // counted as 0, hide it.
                if ((data.productListResponse?.products?.size ?: 0) < 4) binding.seeAllButton.gone() else binding.seeAllButton.show()
                // A null or empty product list hides the whole section and skips the setup below.
                if (!data.productListResponse?.products.isNullOrEmpty()) {
                    rootLay.show()
                    header.text = data.title.toString()
                    // The listener is set again on every bind, so a click uses the params of the
                    // section now shown rather than one the holder showed before it was recycled.
                    binding.seeAllButton.setOnClickListener {
                        HelperMethods.openProductList(
                            activity,
                            data.apiCall?.params?.productType.toString(),
                            data.apiCall?.params?.extraParam.toString(),
                            "Product Detail",
                        )
                    }

                    var isNonVertical = false
                    // Matching ignores case, so "Vertical" also selects the two-column grid; any
                    // other value restores the holder's original layout manager.
                    if (data.orientation.toString().lowercase() == "vertical") {
                        // The grid does not scroll vertically by itself, so nested scrolling is
                        // turned off and the outer list does the scrolling.
                        binding.productsRecyclerView.isNestedScrollingEnabled = false

                        val mLayoutManager = NonVerticalGridLayoutManager(activity)
                        binding.productsRecyclerView.layoutManager = mLayoutManager
                        isNonVertical = true
                    } else {
                        binding.productsRecyclerView.isNestedScrollingEnabled = defaultNestedScrolling
                        binding.productsRecyclerView.layoutManager = defaultLayoutManager
                    }
                    // A new inner adapter is made on each bind and is told whether the grid layout
                    // is in use.
                    binding.productsRecyclerView.adapter = PdInternalProductsAdapter(
                        activity, data.productListResponse?.products ?: ArrayList(), productListener, isNonVertical
                    )
                } else {
                    rootLay.gone()
                }
            }
        }
    }
}
