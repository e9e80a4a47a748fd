/*
 * Shows the details of one returned product, received as a parcelable ReturnData in the "DATA"
 * intent extra: its title, price, color, reason, image, size and quantity, a listing-type tag and
 * the images uploaded with the return. onCreate reads the extra first and then fills every view
 * from it inside a single let block. If the extra is missing, it shows an error toast and
 * finishes. The top bar's back button and the system back button both go through onBackPressed, so
 * the screen closes the same way from either.
 */
package company.coutloot.myStore.sold

import android.os.Bundle

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sold.pojos.ReturnData
import kotlinx.android.synthetic.main.activity_return_product_details.*

class ReturnProductDetailsActivity : BaseActivity() , CommonTopbarView.OnBackPress{

    // Assigned only from the "DATA" extra; if the extra is absent it stays null, and the let block
    // below then fills nothing.
    private var returnProductData: ReturnData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_product_details)
        CommonTopbarView().setup(this, "Return Product Details", this)
        when {
            intent.hasExtra("DATA") -> returnProductData = intent.getParcelableExtra("DATA")
            else -> {
                showErrorToast("Something went wrong")
                finish()
            }
        }
        returnProductData?.let {
            productTitle.text = it.productInfo?.title
            productPrice.text = "₹ ${it.productInfo?.price}"
            productColor.text = "Color : ${HelperMethods.safeText(it.productInfo?.color, "NA")}"
            returnReasonTextView.text = HelperMethods.safeText(it.reason, "NA")
            // A missing productInfo or image is passed as "NA", so only the placeholder shows.
            product_image.loadImage(HelperMethods.safeText(it.productInfo?.image, "NA"), HelperMethods.getRandomDrawableColor())
            // Builds one spanned text from size and quantity, with "  |  " passed to
            // SimpleSpanBuilder as the separator.
            productSizeQty.text = SimpleSpanBuilder().apply {
                appendWithChar("Size  :  ${it.productInfo?.size}", "  |  ")
                addInitialText("Qty  :  ${it.productInfo?.quantity}")
            }.build()
            // Both spellings of seller-fulfilled show the tip layout and the seller-fulfilled tag.
            // Ship-via and self-shipping only swap the tag image. Any other value, or a null
            // productInfo, changes neither view here.
            when (it.productInfo?.listingType) {
                "SELLERFULFILLED" -> {
                    tipLayout.show()
                    productTypeImageView.setImageResource(R.drawable.new_seller_fullfilled_tag)
                }
                "SELLER_FULFILLED" -> {
                    tipLayout.show()
                    productTypeImageView.setImageResource(R.drawable.new_seller_fullfilled_tag)
                }
                "SHIP_VIA_COUTLOOT" -> {
                    productTypeImageView.setImageResource(R.drawable.new_svc_tag)
                }
                "SELF_SHIPPING" -> {
                    productTypeImageView.setImageResource(R.drawable.self_ship_tag)
                }
            }
            when {
                // The adapter is attached only when there is at least one image. A null list and
                // an empty list both hide the RecyclerView and show the empty layout instead.
                returnProductData?.images != null -> {
                    if (returnProductData?.images!!.isNotEmpty()) {
                        imageRecyclerView.adapter = UploadedImagesAdapter(context, it.images!!)
                    } else {
                        imageRecyclerView.gone()
                        emptyLayout.show()
                    }
                }
                else -> {
                    imageRecyclerView.gone()
                    emptyLayout.show()
                }
            }

        }
        // The listener is set whatever the listing type, but the tip layout is made visible above
        // only for seller-fulfilled listings.
        tipLayout.setSafeOnClickListener {
            HelperMethods.openBrowser(context,"http://static.example/app/SFFReturn.html", "")
        }
    }

    // supportFinishAfterTransition lets a shared-element transition play in reverse before the
    // activity closes, instead of closing it at once.
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    // This is the callback the top bar invokes. It is routed through onBackPressed so both back
    // paths behave the same.
    override fun onBack() {
        onBackPressed()
    }

}
