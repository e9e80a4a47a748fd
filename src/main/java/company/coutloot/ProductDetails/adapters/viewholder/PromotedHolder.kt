/*
 * Binds one full-width promoted-products row. The border and background are painted from colour
 * strings on the product, the icon is loaded with Glide, and the title is shown. A nested
 * RecyclerView is filled with the product's sub-products. A "see all" control plays a pan
 * animation and then opens the product list. Views are looked up once when the holder is built,
 * and setData runs on every bind.
 */
package company.coutloot.ProductDetails.adapters.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import company.coutloot.ProductDetails.activity.ProductListActivity
import company.coutloot.ProductDetails.adapters.PromotedProductAdapter
import company.coutloot.R
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.webapi.response.newProductList.Product

class PromotedHolder constructor(view: View, private val showWishlist: Boolean) :
    RecyclerView.ViewHolder(view) {

    private val rootLayout: ConstraintLayout = view.findViewById(R.id.rootLayout)
    private val backgroundImage: ImageView = view.findViewById(R.id.backgroundImage)
    private val topImage: ImageView = view.findViewById(R.id.topImage)
    private val borderImage: ImageView = view.findViewById(R.id.borderImage)
    private val textHolder: RegularTextView = view.findViewById(R.id.textHolder)
    private val productRecyclerView: RecyclerView = view.findViewById(R.id.recycler_products)

    @SuppressLint("SetTextI18n")
    fun setData(product: Product, _mContext: Context, showWishlist: Boolean) {
        // The safe cast gives null when the item is not in a staggered grid, and the full-span
        // step is then skipped. In a staggered grid, isFullSpan makes this row stretch across
        // every column.
        val params = itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        params?.isFullSpan = true

        // Each colour and the icon are applied only when their string is non-empty. Otherwise the
        // view keeps the drawable it already holds.
        if (!product.viewBorderColor.isNullOrEmpty()) {
            borderImage.setImageDrawable(ColorDrawable(Color.parseColor(product.viewBorderColor)))
        }

        if (!product.viewColor.isNullOrEmpty()) {
            backgroundImage.setImageDrawable(ColorDrawable(Color.parseColor(product.viewColor)))
        }

        if (!product.viewIcon.isNullOrEmpty()) {
            Glide.with(_mContext).load(product.viewIcon).into(topImage)
        }
        textHolder.text = "${product.viewTitle}"
        // A new adapter is built on each bind from the product's nested product list and the
        // showWishlist value passed to setData.
        productRecyclerView.setAdapter(PromotedProductAdapter(product.products as ArrayList<Product>, _mContext, showWishlist))
        // The click listener is replaced on every bind, so it always captures the current context.
        itemView.findViewById<RegularTextView>(R.id.seeAll).setOnClickListener {
            itemView.findViewById<RegularTextView>(R.id.seeAll).panWithCallback(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }
                // The activity starts only after the pan animation ends, so the tap feedback is
                // seen first. The "from" extra marks the launch as coming from "promoted_screen".
                override fun onAnimationEnd(animation: Animation?) {
                    Intent(_mContext, ProductListActivity::class.java).also {
                        it.putExtra("from", "promoted_screen")
                        _mContext.startActivity(it)
                    }
                }
                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
        }
    }
}
