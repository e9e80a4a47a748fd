/*
 * Shows a seller's live listing inside ProductDetailsMyStoreActivity and wires the actions the
 * seller can take on it. onViewCreated copies the product id and promotion flag from the host
 * activity, creates ProductEditPresenter only when the internet check passes, and then calls
 * loadData. The presenter answers through onProductDetailsLoaded, which fills images, text,
 * variants, negotiation and chat counts and attaches every click handler that needs the loaded
 * data. Deleting runs from the delete icon's pan animation to a reason dialog, then to
 * presenter.deleteProduct, and finally to onProductDeleted, which marks the host activity and
 * leaves the screen.
 */
package company.coutloot.myStore.live

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.AlertDialog

import company.coutloot.Profile.user_profile_tab_fragments.productEdit.ActiveChatsOnProductActivity
import company.coutloot.Profile.user_profile_tab_fragments.productEdit.ProductEditActivity
import company.coutloot.Profile.user_profile_tab_fragments.productEdit.ProductEditContract
import company.coutloot.Profile.user_profile_tab_fragments.productEdit.ProductEditPresenter
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.show
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.newProductDetails.activity.adapters.ProductImageAdapter
import company.coutloot.promotion.history.a.PromotionHistoryActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.utils.Constants
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.editProductDetails.Data
import company.coutloot.webapi.response.newProductList.Variant
import company.coutloot.webapi.response.newsell.SellImgUploadResponse
import kotlinx.android.synthetic.main.fragment_product_details_my_store.*
import kotlinx.android.synthetic.main.fragment_product_details_my_store.view.*

class LiveProductDetailsFragment : BaseFragment(), ProductEditContract.View {


    // Empty until onViewCreated copies it from the host activity. The image, promote, edit, chat
    // and delete actions all read it.
    var productId = ""
        private set

    // Decides two things: whether the promote button is hidden, and whether the analytics tap
    // opens promotion history or shows a toast.
    private var isAlreadyPromoted = false

    // Assigned only when the internet check passes. Otherwise exit() runs and the field stays
    // uninitialised, so any later call that reaches it throws
    // UninitializedPropertyAccessException.
    private lateinit var productEditPresenter: ProductEditPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_details_my_store, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        // productId must be set here, before loadData, because the request is made with it.
        productId = (activity as ProductDetailsMyStoreActivity).productId
        isAlreadyPromoted = (activity as ProductDetailsMyStoreActivity).isAlreadyPromoted
        if (HelperMethods.checkInternetToast(activity)) {
            productEditPresenter = ProductEditPresenter(this, lifecycle)
            loadData()
        } else exit()

        // A listing that is already promoted cannot be promoted again from this screen.
        if (isAlreadyPromoted) requireView().promoteListingLayout.gone()

        // Tapping the image area opens the buyer-facing product page for the same product id.
        requireView().llViewPager.setOnClickListener {
            val intent = Intent(activity, NewProductDetailActivity::class.java)
            intent.putExtra("product_id", productId)
            startActivity(intent)
        }

        // Logs a promotions event before opening package selection. The screen name and product id
        // are passed along as extras.
        requireView().promoteListingLayout.setOnClickListener {
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_PROMOTIONS", Bundle())
            val intent = Intent(requireContext(), SelectPromotionPackageActivity::class.java)
            intent.putExtra("screen_name", "seller_product_details")
            intent.putExtra("product_id", productId)
            startActivity(intent)
        }

    }

    // Shows the shimmer placeholder while the request runs. The result arrives later in
    // onProductDetailsLoaded, on this fragment as the presenter's view.
    fun loadData() {
        requireView().shimmer.visibility = View.VISIBLE
        requireView().shimmer.startShimmer()

        productEditPresenter.getLiveProductDetails(productId)
    }

    // The contract's image callbacks have empty bodies here, so image events from the presenter
    // change nothing on this screen.
    override fun onImageAdded(response: String) {

    }

    override fun onImageRemoved(position: Int) {

    }

    override fun onImageUploaded(response: SellImgUploadResponse) {
    }

    override fun onImageUploadErrorOccurred(errorMessage: String) {
    }

    override fun onRemoveImageFailed(errorMessage: String) {
    }

    override fun onProductDetailsLoaded(data: Data) {

        // The response can arrive after the fragment has detached, and the requireView and
        // requireActivity calls below would then throw.
        if (context == null || activity == null) return

        requireView().shimmer.visibility = View.GONE
        requireView().shimmer.startShimmer()

        //ImagesList
        val imageUrlList = ArrayList<String>()
        // Copies the thumbnail URLs one by one into a new list, which is handed to the pager
        // adapter.
        for (i in 0 until data.images.thumbImages.size) {
            imageUrlList.add(data.images.thumbImages.get(i))
        }


        //Set Images
        if (!imageUrlList.isNullOrEmpty()) {

            // The tab dots appear only for more than one image. With 3 thumbnails they show; with
            // 1 they are hidden; with none the pager is never given an adapter.
            if (imageUrlList.size > 1) {
                requireView().tabLayoutContainer.show()
            } else {
                requireView().tabLayoutContainer.gone()
            }

            requireView().viewPager.adapter = ProductImageAdapter(requireActivity(), imageUrlList, false)
            requireView().tabLayout.setupWithViewPager(requireView().viewPager)
        }


        // A minimum amount of 0 is replaced by 50 before it is stored. For example, 0 becomes 50,
        // while 120 stays 120.
        if ((data.minAmount != 0)) HelperMethods.setSellingMinAmount(data.minAmount) else HelperMethods.setSellingMinAmount(50)

        //Product info
        tvItemName.text = "" + data.details.title

        // Concatenating with "" turns a null value into the text "null" instead of failing.
        tvPickupType.text = "" + data.listingType

        tvCategory.text = "" + data.category.categoryString
        listedDate.text = "${data.listedDate}"
        listedTime.text = "${data.listedTime}"

        // A null value, the literal text "null" and an empty string are all treated as having no
        // description.
        if (data.details.description == null || data.details.description == "null" || data.details.description == "") {
            tvDescription.text = "No Description Available"
        } else {
            tvDescription.text = "" + data.details.description

        }

        // The negotiation count decides both the label and whether a tap opens the active chats.
        // With 0 negotiations the layout gets no click listener.
        if (data.negotiations > 0) {
            tv_closet_on_sale.text = data.negotiations.toString() + "  Negotiations Active"

            closetOnSaleLayout.setOnClickListener {
                val intent = Intent(activity, ActiveChatsOnProductActivity::class.java)
                intent.putExtra("product_id", productId)
                startActivity(intent)
            }
        } else {
            tv_closet_on_sale.text = "No Negotiations Active"
        }


        val linearLayoutManager = LinearLayoutManager(activity)
        rvVariants.layoutManager = linearLayoutManager
        rvVariants.setHasFixedSize(true)
        // Variants are shown in a vertical list, one row per variant of the loaded product.
        rvVariants.adapter = ProductVarieantsAdapter(data.details.variants as ArrayList<Variant>, context)

        requireView().ivEdit.setOnClickListener {
            val intent = Intent(activity, ProductEditActivity::class.java)
            intent.putExtra("product_id", "" + productId)
            // The edit screen is started from the host activity with request code 404, so its
            // result goes to the activity rather than to this fragment.
            activity?.startActivityForResult(intent, 404)
        }

        // The confirmation dialog opens only when the icon's pan animation ends, not at the moment
        // of the tap.
        requireView().ivDelete.setOnClickListener {
            ivDelete.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    showProductDeleteDialog(productId, activity as ProductDetailsMyStoreActivity)
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }

        // The chat count is shown whatever its value, but the tap below is wired only when there
        // are chats.
        requireView().textView41.text = data.chats.toString() + " Chat(s) available on this product"

        // The chat list opens only when HelperMethods.safeText returns something other than "0"
        // for the chat count.
        if (HelperMethods.safeText(data.chats, "0") != "0") {
            chatLayout.setOnClickListener {
                val intent = Intent(activity, ActiveChatsOnProductActivity::class.java)
                intent.putExtra("product_id", productId)
                startActivity(intent)
            }
        }

        //If User have Active Promotion, he should be able to view the Promotion History
        analyticsLayout.setOnClickListener {
            // Analytics are reachable only for promoted listings. Unpromoted ones get a toast
            // prompting the seller to boost the listing.
            if (isAlreadyPromoted) startActivity(Intent(activity, PromotionHistoryActivity::class.java)) else showToast(getString(R.string.string_boost_listings_to_check_analytics))
        }

        requireView().shareToWhatsApp.setOnClickListener {
            try {
                AnimUtils.pan(shareToWhatsApp)

                // With no product URL the share text is null; otherwise the offer string is
                // prefixed to the URL. Any exception from the animation or the share becomes a
                // generic error toast.
                val urlText = if (data.productUrl != "") ResourcesUtil.getString(R.string.string_great_offer) + data.productUrl else null
                ShareUtil.share(urlText, requireContext(), Constants.WHATSAPP_PACKAGE)
                Log.d("Aa", "onLoaded: " + data.productUrl)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                showToast(getString(R.string.string_common_error_message))
            }
        }

        requireView().instagramPage.setOnClickListener {
            try {
                AnimUtils.pan(instagramPage)
                val urlText = if (data.productUrl != "") ResourcesUtil.getString(R.string.string_great_offer) + data.productUrl else null
                ShareUtil.share(urlText, requireContext(), Constants.INSTAGRAM_PACKAGE)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                showToast(getString(R.string.string_common_error_message))
            }
        }

        requireView().facebookPage.setOnClickListener {
            try {
                AnimUtils.pan(facebookPage)
                val urlText = if (data.productUrl != "") ResourcesUtil.getString(R.string.string_great_offer) + data.productUrl else null
                ShareUtil.share(urlText, requireContext(), Constants.FACEBOOK_PACKAGE)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                showToast(getString(R.string.string_common_error_message))
            }
        }

        // Unlike the three app-specific share buttons, this one has no try/catch, so an exception
        // from ShareUtil.share is not turned into a toast.
        requireView().shareExternal.setOnClickListener {
            val urlText = if (data.productUrl != "") ResourcesUtil.getString(R.string.string_great_offer) + data.productUrl else null
            ShareUtil.share(urlText, requireContext(), "")
        }

    }


    // Offers four fixed reasons. The tapped index picks the reason text sent to the presenter; for
    // example, tapping the third row sends the "don't wish to sell" string. Exceptions while
    // building or showing the dialog are only printed.
    fun showProductDeleteDialog(productId: String, activity: ProductDetailsMyStoreActivity) {
        try {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.string_select_cancellation_reason))
            val stringList = ArrayList<String>()
            stringList.add(getString(R.string.strnig_product_not_availa))
            stringList.add(getString(R.string.string_product_is_damaged))
            stringList.add(getString(R.string.string_i_dont_wish_to_sell))
            stringList.add(getString(R.string.string_product_sold_somewhere_else))
            val reasonsAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, stringList)
            builder.setAdapter(reasonsAdapter) { dialog: DialogInterface, which: Int ->
                showProgressDialog()
                // A progress dialog is shown before the request, and the chosen reason is passed
                // as readable text, not as an index.
                productEditPresenter.deleteProduct(productId, stringList[which])
                dialog.dismiss()
            }
            builder.setCancelable(true)
            builder.setNegativeButton(getStringText(R.string.string_cancel)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            builder.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Setting isProductDeleted before onBackPressed lets the host activity know the listing is
    // gone as it closes. The check skips both steps if the fragment is detached or hosted by
    // another activity.
    override fun onProductDeleted() {
        if (activity != null && activity is ProductDetailsMyStoreActivity) {
            (activity as ProductDetailsMyStoreActivity).isProductDeleted = true
            (activity as ProductDetailsMyStoreActivity).onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
