/*
 * Shows a seller's live listings in a RecyclerView from a mutable list of Data, one row per
 * listing, with size, quantity, color, title, price, image and a listing-type tag.
 * onBindViewHolder reads the item at the bound position and resets every view state and click
 * listener, because holders are recycled between rows. Edit goes through the owning fragment, the
 * detail screen opens through the host UserProductActivity for a result, and promotion opens the
 * package picker. addMoreProduct and getLiveProducts both work on the same list the adapter
 * counts, so the list stays owned by this adapter.
 */
package company.coutloot.myStore.live

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.myStore.UserProductActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.utils.Constants
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.newListings.live.Data
import timber.log.Timber

/**
 * openProductDetails casts context to UserProductActivity, so this adapter must be built with that
 * activity as its context or a tap on a row throws ClassCastException.
 */
class NewActiveProductAdapter(
    private val context: Context,
    private val liveProductsList: ArrayList<Data>,
    private val fragment: NewProfileActiveFragment
) : RecyclerView.Adapter<NewActiveProductAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the fragment's context rather than the constructor context, and with
        // attachToRoot false because the RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(fragment.context)
                .inflate(R.layout.profile_live_product_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productItem = liveProductsList[position]
        // For example, variantName "M" and quantity 2 give "Size : M  |  Qty : 2".
        val productInfo =
            "Size : " + productItem.details.variantName + "  |  Qty : " + productItem.details.quantity
        holder.productInfo.text = productInfo
        // Passes "NA" as the fallback for color, while the title call passes none.
        holder.productColor.text = "Color : " + HelperMethods.safeText(productItem.details.color, "NA")
        holder.productTitle.text = HelperMethods.safeText(productItem.details.title)
        holder.productPrice.text = HelperMethods.getAmountWithRupeeSymbol(productItem.details.price)
        holder.productImageView.loadImage(HelperMethods.safeText(productItem.image, "NA"), HelperMethods.getRandomDrawableColor())
        // Tag image by listing type; unknown types hide the tag
        holder.itemView.findViewById<ImageView>(R.id.productTypeTag).visibility = View.VISIBLE
        // Both SELLERFULFILLED and SELLER_FULFILLED map to the same drawable. The visibility is
        // reset to VISIBLE first because a recycled holder may still be hidden by the else branch
        // from an earlier row.
        when (productItem.listingType) {
            "SELLERFULFILLED" ->
                holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                    .setImageResource(R.drawable.new_seller_fullfilled_tag)
            "SELLER_FULFILLED" ->
                holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                    .setImageResource(R.drawable.new_seller_fullfilled_tag)
            "SELF_SHIPPING" ->
                holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                    .setImageResource(R.drawable.self_ship_tag)
            "SHIP_VIA_COUTLOOT" ->
                holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                    .setImageResource(R.drawable.new_svc_tag)
            else -> holder.itemView.findViewById<ImageView>(R.id.productTypeTag).gone()
        }
        holder.shareOnWhatsapp.setOnClickListener {
            AnimUtils.pan(
                holder.shareOnWhatsapp
            )
            // An empty productUrl gives a null permalink to ShareUtil; otherwise the offer string
            // and the URL are joined, and the same rule is used for the Instagram share below.
            val permalink = if (productItem.productUrl != "") ResourcesUtil.getString(R.string.string_great_offer) + productItem.productUrl else null
            ShareUtil.share(permalink, context, Constants.WHATSAPP_PACKAGE)
        }
        holder.shareOnInstagram.setOnClickListener {
            AnimUtils.pan(holder.shareOnInstagram)
            val permalink = if (productItem.productUrl != "") ResourcesUtil.getString(R.string.string_great_offer) + productItem.productUrl else null
            ShareUtil.share(permalink, context, Constants.INSTAGRAM_PACKAGE)
        }
        holder.productImageView.setOnClickListener {
            HelperMethods.openProduct(context, productItem.productId, "Live Product List")
        }
        holder.topLayout.setOnClickListener {
            // Captures the position at bind time and turns promoted into a Boolean that is true
            // only when it equals 1.
            openProductDetails(productItem.productId, productItem.promoted == 1, position)
        }
        holder.editProduct.setOnClickListener {
            fragment.openProductForEditing(productItem.productId)
        }
        // Only promoted == 1 counts as promoted; 0 or any other value shows the promote action.
        // The else branch sets both listeners to null, so a recycled holder drops the promote
        // click from a non-promoted row.
        if (productItem.promoted != 1) {
            holder.promoteIcon.setImageResource(R.drawable.rocket_red)
            holder.promoteText.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
            holder.promoteText.text = ResourcesUtil.getString(R.string.string_promote)
            holder.promoteIcon.setOnClickListener { openPromoScreen(productItem.productId) }
            holder.promoteText.setOnClickListener { openPromoScreen(productItem.productId) }
        } else {
            holder.promoteIcon.setImageResource(R.drawable.circle_green)
            holder.promoteText.text = ResourcesUtil.getString(R.string.string_promoted)
            holder.promoteText.setTextColor(ResourcesUtil.getColor(R.color.c2_green_text))
            holder.promoteIcon.setOnClickListener(null)
            holder.promoteText.setOnClickListener(null)
        }
    }

    /**
     * Extras are the product id and the fixed screen name "my_store".
     */
    private fun openPromoScreen(productId: String) {
        val intent = Intent(context, SelectPromotionPackageActivity::class.java)
        intent.putExtra("product_id", productId)
        intent.putExtra("screen_name", "my_store")
        context.startActivity(intent)
    }

    /**
     * Sends the id, the promoted flag and the row position, and starts the detail screen with
     * request code 100 so the host activity receives the result.
     */
    private fun openProductDetails(productId: String?, promoted: Boolean, position: Int) {
        Timber.d("position for delete in adapter.......$position")
        val intent = Intent(context, ProductDetailsMyStoreActivity::class.java)
        intent.putExtra("product_id", productId)
        intent.putExtra("IS_PROMOTED_ALREADY", promoted)
        intent.putExtra("position", position)
        (context as UserProductActivity).startActivityForResult(intent, 100)

    }


    override fun getItemCount(): Int {
        return liveProductsList.size
    }

    /**
     * Inner so it can reach the adapter; views are looked up once per holder, while productTypeTag
     * is still found on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImageView: ImageView = itemView.findViewById<RoundedImageView>(R.id.productImageView)
        val shareOnInstagram: ImageView = itemView.findViewById(R.id.shareOnInstagram)
        val shareOnWhatsapp: ImageView = itemView.findViewById(R.id.shareOnWhatsapp)
        val promoteIcon: ImageView = itemView.findViewById(R.id.promoteIcon)
        val productTitle: TextView = itemView.findViewById<BoldTextView>(R.id.productTitle)
        val editProduct: TextView = itemView.findViewById<BoldTextView>(R.id.editActiv)
        val promoteText: TextView = itemView.findViewById<BoldTextView>(R.id.promoteText)
        val productInfo: TextView = itemView.findViewById<RegularTextView>(R.id.productInfo)
        val productPrice: TextView = itemView.findViewById<BoldTextView>(R.id.productPrice)
        val productColor: TextView = itemView.findViewById<RegularTextView>(R.id.productColor)
        val topLayout: ConstraintLayout = itemView.findViewById(R.id.topLayout)
    }

    /**
     * Appends to the shared list without notifying the RecyclerView, so callers must call a notify
     * method afterwards for the new rows to appear.
     */
    fun addMoreProduct(products: List<Data>) {
        liveProductsList.addAll(products)
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it change what
     * getItemCount reports.
     */
    fun getLiveProducts(): ArrayList<Data> {
        return liveProductsList
    }


}
