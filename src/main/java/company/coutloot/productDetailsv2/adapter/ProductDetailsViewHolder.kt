/*
 * Binds each row kind of a product details screen: banners, price and title card, variants, seller
 * card, coupons, description, specifications, footer, product lists, countdown timer, bargain
 * info, cashback, pincode and hashtags. Each secondary constructor wraps one generated view
 * binding and stores it in its own nullable field, usually along with the activity and the
 * adapter's listener. Each bind method works only through its own binding field inside ?.let, so
 * calling a bind method meant for another row kind does nothing. Data goes from a
 * ProductDetailMainItem into views and nested adapters. Taps, missing seller stats, missing
 * product lists and the bound product's id go back out through ProductDetailListeners.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import company.coutloot.R
import company.coutloot.common.CountDownTimerImpl
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setBackgroundColor
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.CheckPincodeItemBinding
import company.coutloot.databinding.EmptyViewNohieghtBinding
import company.coutloot.databinding.PdBannerRowBinding
import company.coutloot.databinding.PdCashbackItemsBinding
import company.coutloot.databinding.PdCouponsDetailsBinding
import company.coutloot.databinding.PdDescriptionItemBinding
import company.coutloot.databinding.PdDetailsItemsBinding
import company.coutloot.databinding.PdFooterItemBinding
import company.coutloot.databinding.PdHowBargainWorksItemsBinding
import company.coutloot.databinding.PdProductsItemsBinding
import company.coutloot.databinding.PdRecommendedHashtagsItemBinding
import company.coutloot.databinding.PdSellerDetailsItemBinding
import company.coutloot.databinding.PdSpecificationItemBinding
import company.coutloot.databinding.PdVariantItemsBinding
import company.coutloot.databinding.TimersPdRowBinding
import company.coutloot.productDetailsv2.ProductDetailsV2Activity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem

/**
 * Only the secondary constructors reach the private primary one, and the binding field each one
 * fills decides the row kind; the other binding fields stay null for the life of the holder.
 */
class ProductDetailsViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    private var emptyViewBinding: EmptyViewNohieghtBinding? = null
    private var detailsViewBinding: PdDetailsItemsBinding? = null
    private var bannerRowBinding: PdBannerRowBinding? = null
    private var pdVariantItemsBinding: PdVariantItemsBinding? = null
    private var pdSellerDetailsItemBinding: PdSellerDetailsItemBinding? = null
    private var pdCouponsDetailsBinding: PdCouponsDetailsBinding? = null
    private var pdDescriptionItemBinding: PdDescriptionItemBinding? = null
    private var pdSpecificationItemBinding: PdSpecificationItemBinding? = null
    private var pdProductsItemsBinding: PdProductsItemsBinding? = null
    /**
     * Holds the same binding object as pdProductsItemsBinding, so a holder built from
     * PdProductsItemsBinding answers both bindProductLists and bindProductListsVertical.
     */
    private var pdProductsItemsBindingVertical: PdProductsItemsBinding? = null
    private var pdFooterItemBinding: PdFooterItemBinding? = null
    /**
     * Reading this before a constructor that takes a listener has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productListener: ProductDetailsAdapter.ProductDetailListeners
    private var bargainWorksBinding: PdHowBargainWorksItemsBinding? = null
    private var cashbackBinding: PdCashbackItemsBinding? = null
    private var timerPdRowBinding: TimersPdRowBinding? = null
    /**
     * Kept between binds so that bindTimers can cancel the previous countdown; null until the
     * first timer with an end time is built.
     */
    private var countDownTimerImpl: CountDownTimerImpl? = null
    private var pincodeBinding: CheckPincodeItemBinding? = null
    /**
     * Set by every constructor except the empty-row one, and no bind method here handles the empty
     * row.
     */
    private lateinit var activityNew: Activity
    private var hashtagBinding: PdRecommendedHashtagsItemBinding? = null

    /**
     * The empty row stores no activity or listener, and no bind method in this class reads this
     * binding.
     */
    constructor(binding: EmptyViewNohieghtBinding) : this(binding.root) {
        emptyViewBinding = binding
    }

    constructor(binding: PdDetailsItemsBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        detailsViewBinding = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: PdBannerRowBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        bannerRowBinding = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: PdVariantItemsBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        pdVariantItemsBinding = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: PdSellerDetailsItemBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        pdSellerDetailsItemBinding = binding
        activityNew = activity
        productListener = listener
    }

    /**
     * Coupon, description, specification and footer rows are built without a listener, and their
     * bind methods never read productListener.
     */
    constructor(binding: PdCouponsDetailsBinding, activity: Activity) : this(binding.root) {
        pdCouponsDetailsBinding = binding
        activityNew = activity
    }

    constructor(binding: PdDescriptionItemBinding, activity: Activity) : this(binding.root) {
        pdDescriptionItemBinding = binding
        activityNew = activity
    }

    constructor(binding: PdSpecificationItemBinding, activity: Activity) : this(binding.root) {
        pdSpecificationItemBinding = binding
        activityNew = activity
    }

    constructor(binding: PdFooterItemBinding, activity: Activity) : this(binding.root) {
        pdFooterItemBinding = binding
        activityNew = activity
    }

    /**
     * One binding fills both product-list fields. The caller picks which fetch callback runs by
     * calling either bindProductLists or bindProductListsVertical.
     */
    constructor(binding: PdProductsItemsBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        pdProductsItemsBinding = binding
        pdProductsItemsBindingVertical = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: TimersPdRowBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        timerPdRowBinding = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: PdHowBargainWorksItemsBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        bargainWorksBinding = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: PdCashbackItemsBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        cashbackBinding = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: CheckPincodeItemBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        pincodeBinding = binding
        activityNew = activity
        productListener = listener
    }

    constructor(binding: PdRecommendedHashtagsItemBinding, activity: Activity, listener: ProductDetailsAdapter.ProductDetailListeners) : this(binding.root) {
        hashtagBinding = binding
        activityNew = activity
        productListener = listener
    }

    /**
     * Shows the banner strip only when the item has entries; an empty list hides the whole row
     * instead of leaving an empty RecyclerView.
     */
    fun bindBannersViews(data: ProductDetailMainItem){
        bannerRowBinding?.let {
            if(data.data.isNotEmpty()){
                it.rootLay.show()
                it.bannerRecyclerView.adapter = BannerAdapter(activityNew, data.data, productListener)
            }else{
                it.rootLay.gone()
            }
        }
    }

    /**
     * Fills the price and title card from the first entry of data.data, so the list must hold at
     * least one entry. The product id and the whole entry go to the listener before coupons,
     * wishlist, share, ratings and the supplier layout are wired.
     */
    fun bindDetailsView(data:ProductDetailMainItem){
        detailsViewBinding?.let {
            val detailData = data.data[0]

            productListener.setNewId(detailData.productId.toString())

            it.price.text = HelperMethods.getAmountWithRupeeSymbol(detailData.priceDetails?.listedPrice.toString())
            it.mrpPrice.text = HelperMethods.getAmountWithRupeeSymbol(detailData.priceDetails?.labelPrice.toString())
            // The save-extra line appears only when saveExtra is sent; a null hides its layout.
            if(detailData.priceDetails?.saveExtra==null){
                it.saveExtraLayout.gone()
            } else {
                it.saveExtraLayout.show()
                it.saveExtra.text =
                    HelperMethods.getAmountWithRupeeSymbol(detailData.priceDetails?.saveExtra.toString())
            }
            // A percentOff of 40, for example, gives "40% OFF".
            it.percentOff.text = "${detailData.priceDetails?.percentOff}% OFF"

            it.productTitle.text = detailData.title.toString()

            // Both title views get the same text; the fetchExperiment check at the end decides
            // which one is visible.
            it.productTitleOne.text = detailData.title.toString()

            productListener.setDetailsData(detailData)
            // Assigning the flag replaces any other paint flags of the MRP view, leaving only the
            // strike-through.
            it.mrpPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            it.tagsRecyclerView.adapter = PdTagsAdapters(activityNew, detailData.tags, productListener)
            // Only the first coupon is drawn inline; the rest are reached through seeMoreOffers.
            if(detailData.coupons!=null && detailData.coupons.data.isNotEmpty()){
                val coupon = detailData.coupons.data[0]
                val couponRow = it.couponsRecyclerView
                couponRow.root.show()
                couponRow.couponCode.text = coupon.couponCode.toString()
                couponRow.couponText.text = HtmlCompat.fromHtml(coupon.displayText.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)

                couponRow.displayIcon.loadImage(coupon.displayIcon.toString())
                couponRow.couponCode.setTextColor(coupon.couponCodeTextColor.toString())
                HelperMethods.changeDrawableBgColor(couponRow.couponCode, coupon.borderColor.toString())
                // Gives the inline coupon a dashed outline in the coupon's border colour over a
                // white fill.
                couponRow.mainLayout.background = HelperMethods.changeDrawableDashed("#ffffff", 5, 2, coupon.borderColor.toString())

                // With 4 coupons, for example, the label reads "+ 3 more offers", and a tap sends
                // the whole coupon set to the listener.
                if(detailData.coupons.data.size>1){
                    it.seeMoreOffers.show()
                    it.seeMoreOffers.text = "+ ${detailData.coupons.data.size-1} more offers"

                    it.seeMoreOffers.setSafeOnClickListener {
                        EventLogAnalysis.logCustomSmartechEvent(activityNew, "More_Offers_Clicked")
                        productListener.showOtherCoupons(detailData.coupons)
                    }
                }else{
                    it.seeMoreOffers.gone()
                }
            }else{
                it.couponsRecyclerView.root.gone()
            }
            // Either flag marks the item as wishlisted: isWishlisted above 0 (null counts as 0),
            // or wishlisted equal to 1.
            if((detailData.isWishlisted ?: 0) > 0 || detailData.wishlisted == 1){
                it.favButton.setImageResource(R.drawable.ic_fav_selected_shadow)
            }else{
                it.favButton.setImageResource(R.drawable.add_fav_pdp_shadow)
            }

            it.favButton.setSafeOnClickListener {
                productListener.addToWishlist()
            }

            it.shareButton.setSafeOnClickListener {
                productListener.shareProduct()
            }

            // Ratings appear only for non-supplier products whose ratings value is non-empty;
            // supplier products always hide them.
            if (detailData.productType != "SUPPLIER"){
                val ratings = HelperMethods.safeText(detailData.ratings, "")
                if(ratings.length>0){
                    it.ratingsLayout.show()
                    it.ratings.text = detailData.ratings.toString()
                }else{
                    it.ratingsLayout.gone()
                }
            }else{
                it.ratingsLayout.gone()
            }

            // Supplier products get a vertical gradient from bgStart to bgEnd plus the per-piece
            // price and margin. Any other type sets the root to white, which replaces a gradient
            // left by an earlier bind of this view.
            if(detailData.productType == "SUPPLIER"){
             it.root.background=   HelperMethods.generateGradientDrawableVertical(detailData.bgStart.toString(), detailData.bgEnd.toString() , 0.0f)
                it.marginLayout.show()
                // A pricePerPiece of 120 shows as "120 ₹"; the margin line is built the same way.
                it.pricePerPiece.text = "${detailData.priceDetails?.pricePerPiece} ₹"
                it.marginPerPiece.text = "${detailData.priceDetails?.marginPerPiece} ₹"
            }else{
                it.marginLayout.gone()
                it.root.setBackgroundColor("#FFFFFF")
            }
            // An experiment value of 1 shows productTitleOne; any other value shows productTitle.
            if(productListener.fetchExperiment()==1){
                it.productTitleOne.show()
                it.productTitle.gone()
            }else{
                it.productTitle.show()
                it.productTitleOne.gone()
            }
        }
    }

    /**
     * Reads only data.data[0], so the item must hold at least one entry. Colours and sizes are
     * shown or hidden independently, each depending on whether its own list is empty.
     */
    fun bindVariants(data: ProductDetailMainItem){
        pdVariantItemsBinding?.let {

            if (data.data[0].colors.isNotEmpty()) {
                it.colorTitle.show()
                it.colorsRecyclerView.show()

                it.colorTitle.text = "Colors"
                it.colorsRecyclerView.adapter = ColorsAdapter(activityNew, data.data[0].colors, productListener)
            }else{
                it.colorTitle.gone()
                it.colorsRecyclerView.gone()
            }
            // The size chart goes to the listener whether or not any variants exist.
            productListener.setSizeChart(data.data[0].sizeChart.toString())
            if (data.data[0].variants.isNotEmpty()) {
                it.sizeTitle.show()
                it.sizeChart.show()
                it.sizeRecyclerView.show()

                it.sizeTitle.text = "Select Size"
                it.sizeChart.setSafeOnClickListener {
                    productListener.showSizeChart(data.data[0].sizeChart.toString())
                }

                // The listener gets the same variant list that SizeAdapter is given on the next
                // line.
                productListener.updateSizeList(data.data[0].variants)

                it.sizeRecyclerView.adapter = SizeAdapter(activityNew, data.data[0].variants, productListener)
            }else{
                it.sizeTitle.gone()
                it.sizeChart.gone()
                it.sizeRecyclerView.gone()
            }
        }
    }

    /**
     * Shows the trimmed description of the first entry under the item's title, collapsed to three
     * lines with a read-more toggle when it runs longer.
     */
    fun bindDescription(data: ProductDetailMainItem){
        pdDescriptionItemBinding?.let {binding->
            binding.descriptionHeader.text = data.title.toString()
            // If the description is empty after trimming, the whole row is hidden and the text is
            // set to an empty string.
            binding.description.text = data.data?.get(0)?.desc?.trim().toString().let {
                if(it.length==0){
                    binding.mainRoot.gone()
                    return@let ""
                }else{
                    return@let it
                }
            }
            // lineCount is only known after layout, so the check runs in a posted block. A 5-line
            // description is cut to 3 lines and shows the toggle, while 3 lines or fewer hide the
            // toggle.
            binding.description.post {
                val lineCount = binding.description.lineCount
                if(lineCount > 3){
                    binding.readMoreTv.show()
                    binding.description.maxLines = 3
                }else{
                    binding.readMoreTv.gone()
                }
            }
            binding.readMoreTv.setOnClickListener {
                val buttonText = binding.readMoreTv.text.toString()

                // The toggle's current label serves as its state. While it reads read_more, a tap
                // expands the text to unlimited lines; otherwise the text collapses back to 3.
                if(buttonText == activityNew.getString(R.string.read_more)){
                    binding.description.maxLines = Integer.MAX_VALUE
                    binding.readMoreTv.text = activityNew.getString(R.string.read_less)
                }else{
                    binding.description.maxLines = 3
                    binding.readMoreTv.text = activityNew.getString(R.string.read_more)
                }
            }
        }
    }

    /**
     * Hides the coupon section when there are no coupons; otherwise it sets the title and hands
     * all entries to NewCouponAdapter.
     */
    fun bindCoupons(data: ProductDetailMainItem){
        pdCouponsDetailsBinding?.let{binding->
            if(data.data.isNotEmpty()){
                binding.rootLay.show()
                binding.couponTitle.text = data.title.toString()
                binding.couponRecyclerView.adapter = NewCouponAdapter(activityNew, data.data)
            }else{
                binding.rootLay.gone()
            }
        }
    }

    /**
     * Fills both seller card variants, the New views and the B2B views, from the first entry. When
     * sellerStatsMainData is null, the stats block is skipped and the listener may be asked to
     * fetch the stats.
     */
    fun bindSellerDetails(data: ProductDetailMainItem){
        pdSellerDetailsItemBinding?.let {
            val sellerData = data.data[0]

            it.sellerNameNew.text = sellerData.name.toString()
            it.sellerNameB2B.text = sellerData.name.toString()
            it.cityNew.text = sellerData.city.toString()
            it.cityB2B.text = sellerData.city.toString()
            it.profilePicNew.loadImage(sellerData.profilePic.toString())
            it.profilePicB2B.loadImage(sellerData.profilePic.toString())
            // GST verification controls verifiedBadgeNew, while the stats' isVerified flag below
            // controls the other two badges.
            if(sellerData.isGstVerified==1){
                it.verifiedBadgeNew.show()
            }else{
                it.verifiedBadgeNew.gone()
            }
            val sellerSince = HelperMethods.safeText(sellerData.sellerSince, "")
            if(sellerSince.isNotEmpty()){
                it.sellerSinceLayoutNew.show()
                it.sellerSinceTvNew.text = sellerData.sellerSince.toString()
            }else{
                it.sellerSinceLayoutNew.gone()
            }
            sellerData.sellerStatsMainData?.let{ sellerStatsData->
                if (HelperMethods.safeText(sellerStatsData.isVerified, "0") != "1") {
                    it.verifiedBadge.gone()
                    it.verifiedBadgeB2B.gone()
                } else {
                    it.verifiedBadge.show()
                    it.verifiedBadgeB2B.show()
                }
                // The three counters are filled with the seller rating, the orders-fulfilled score
                // and the chat response rate score, in that order.
                it.listingNumber.text = sellerStatsData.sellerRating.toString()
                it.followerNumber.text = sellerStatsData.ordersFulfilledScore.toString()
                it.followingNumber.text = sellerStatsData.chatResponseRateScore.toString()
                // The rating also goes to the listener, as an empty string when absent.
                val ratingsValue = HelperMethods.safeText(sellerStatsData.sellerRating, "")
                productListener.setSellerRatings(ratingsValue)
                it.infoIcon.setSafeOnClickListener {
                    EventLogAnalysis.logCustomSmartechEvent(activityNew, "SELLER_DETAIL_INFOICON_PDP", HashMap())
                    // Each tap builds a new dialog from auto_bargain_info_image. The transparent
                    // window background leaves only the inflated layout visible, and the close
                    // icon dismisses the dialog.
                    val dialog = Dialog(activityNew)
                    val dialogView =
                        activityNew.layoutInflater.inflate(R.layout.auto_bargain_info_image, null)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val closeIcon: ImageView = dialogView.findViewById(R.id.closeIcon)
                    val bargainImage: ImageView = dialogView.findViewById(R.id.bargainImage)
                    closeIcon.setOnClickListener {
                        dialog.dismiss()
                    }
                    Glide.with(activityNew).load(sellerData.sellerStatsMainData?.infoImage.toString())
                        .into(bargainImage)
                    dialog.setContentView(dialogView)
                    dialog.show()
                }
                // The cast requires the holder's activity to be a ProductDetailsV2Activity; any
                // other activity throws ClassCastException. In this branch the new-seller tag
                // follows newSeller, and both cards are hidden in either branch.
                if((activityNew as ProductDetailsV2Activity).productType == "SUPPLIER" || sellerData.newSeller == 1){
                    it.cardViewB2B.gone()
                    it.cardViewB2C.gone()
                    if(sellerData.newSeller == 1){
                        it.newSellerTag.show()
                    }else{
                        it.newSellerTag.gone()
                    }
                }else{
                    it.cardViewB2B.gone()
                    it.cardViewB2C.gone()
                }
            }
            // Tapping a profile picture runs a visit-store button's click handler by simulating a
            // click on it.
            it.profilePicNew.setSafeOnClickListener { _ ->
                EventLogAnalysis.logCustomSmartechEvent(activityNew, "PROFILE_VISIT_PDP", HashMap())
                it.visitStoreNew.performClick()
            }
            it.profilePicB2B.setSafeOnClickListener { _ ->
                it.visitStore.performClick()
            }
            // Stats are requested only when they are missing and an apiCall is present, so a bind
            // that already has stats sends no request.
            if(sellerData.apiCall!=null && sellerData.sellerStatsMainData == null){
                productListener.hitSellerStatsApi(sellerData.apiCall)
            }
            // A followState of "0" shows the follow label; any other value, null included, shows
            // unfollow.
            it.followButtonNew.text = if(sellerData.followState=="0") activityNew.getString(R.string.follow_caps) else activityNew.getString(R.string.unfollow_caps)
            it.followButtonB2B.text = if(sellerData.followState=="0") activityNew.getString(R.string.follow_caps) else activityNew.getString(R.string.unfollow_caps)
            it.followButtonB2B.setSafeOnClickListener {
                // A null or non-numeric followState is ignored and no follow request is sent.
                sellerData.followState?.toIntOrNull()?.let { state ->
                    productListener.followUnfollowSeller(state, sellerData.userId.toString())
                }
            }
            it.followButtonNew.setSafeOnClickListener {
                sellerData.followState?.toIntOrNull()?.let { state ->
                    productListener.followUnfollowSeller(state, sellerData.userId.toString())
                }
            }
            // Both visit-store buttons open the seller's profile with "ProductDetail" as the
            // source; only the New button logs an event first.
            it.visitStoreB2B.setSafeOnClickListener {
                HelperMethods.openProfile(activityNew, sellerData.userId.toString(), "ProductDetail")
            }
            it.visitStoreNew.setSafeOnClickListener {
                EventLogAnalysis.logCustomSmartechEvent(activityNew, "VISIT_STORE_PDP", HashMap())
                HelperMethods.openProfile(activityNew, sellerData.userId.toString(), "ProductDetail")
            }
        }
    }

    /**
     * Hands every entry to ProductSpecificationAdapter under the item's title.
     */
    fun bindProductSpecifications(data: ProductDetailMainItem){
        pdSpecificationItemBinding?.let{
            it.title.text = data.title.toString()
            val rowBinding = it.specificationRecyclerView
            rowBinding.adapter = ProductSpecificationAdapter(activityNew, data.data)
        }
    }

    /**
     * Reads entries 0, 1 and 2 directly, so the item must carry at least three entries; fewer
     * throws IndexOutOfBoundsException, and entries past the third are not shown.
     */
    fun bindFooterItems(data: ProductDetailMainItem){

        pdFooterItemBinding?.let{binding->
            binding.footerImage.loadImage(data.data[0].icon.toString())
            binding.footerDisplayText.text = data.data[0].title.toString()
            binding.footerImage2.loadImage(data.data[1].icon.toString())
            binding.footerDisplayText2.text = data.data[1].title.toString()
            binding.footerImage3.loadImage(data.data[2].icon.toString())
            binding.footerDisplayText3.text = data.data[2].title.toString()


        }

    }

    /**
     * Attaches the list adapter first, then asks the listener to fetch each entry that has no
     * productListResponse yet, passing the entry's position in data.data and its apiCall. An entry
     * without a response must carry an apiCall, or the !! throws.
     */
    fun bindProductLists(data: ProductDetailMainItem){
        pdProductsItemsBinding?.let {
            it.productsMainRecyclerView.adapter = NewPdProductListAdapter(activityNew, data.data, productListener)
            data.data.forEachIndexed { index, item ->
                if(item?.productListResponse==null){
                    productListener.fetchDynamicProductList(index, item.apiCall!!)
                }
            }
        }
    }

    /**
     * Follows the same flow as bindProductLists, but missing lists go to
     * fetchDynamicProductListTrendingProducts.
     */
    fun bindProductListsVertical(data: ProductDetailMainItem){
        pdProductsItemsBindingVertical?.let {
            it.productsMainRecyclerView.adapter = null
            it.productsMainRecyclerView.adapter = NewPdProductListAdapter(activityNew, data.data, productListener)
            data.data.forEachIndexed { index, item ->
                if(item?.productListResponse==null){
                    productListener.fetchDynamicProductListTrendingProducts(index, item.apiCall!!)
                }
            }
        }
    }

    /**
     * Counts down to the first entry's endTime, or hides the countdown block when endTime is
     * empty.
     */
    fun bindTimers(data: ProductDetailMainItem){
        timerPdRowBinding?.let {
            it.root.clearFocus()
            // The countdown of the row this holder showed before stops, so only this row's
            // countdown writes to the views.
            countDownTimerImpl?.cancelTimer()
            val countDownData = data.data[0]
            val endTime = HelperMethods.safeText(countDownData.endTime, "")
            if(endTime.isNotEmpty()){
                it.label.text = countDownData.displayText.toString()
                // A label containing "offer" (case-sensitive) gets the bargain icon; any other
                // label gets the flame.
                if(countDownData.displayText.toString().contains("offer")){
                    it.icon.setImageDrawable(ContextCompat.getDrawable(activityNew, R.drawable.ic_bargain_pd_new))
                }else{
                    it.icon.setImageDrawable(ContextCompat.getDrawable(activityNew, R.drawable.flame))
                }
                it.countDownLl.show()
                countDownTimerImpl =
                    CountDownTimerImpl
                        .Builder
                        .newCountDown(object: CountDownTimerImpl.CountDownListener{
                            override fun onTimeUpdate(timeInMilliSecond: Long) {
                                val time =
                                    HelperMethods.getRemainingTimeToEndSale(timeInMilliSecond)
                                // The remaining-time string is split on commas and read as days,
                                // hours, minutes and seconds; fewer than four parts would throw on
                                // the index access.
                                val remainingTimeToEndSaleList: ArrayList<String> = ArrayList(listOf(*TextUtils.split(time, ",")))
                                val days: String = remainingTimeToEndSaleList[0]
                                val hours: String = remainingTimeToEndSaleList[1]
                                val minutes: String = remainingTimeToEndSaleList[2]
                                val seconds: String = remainingTimeToEndSaleList[3]
                                // Beyond 24 hours the first counter shows days instead of hours
                                if(hours.toDouble()>24.0){
                                    // A one-character day count is padded with a zero, so "3"
                                    // shows as "03" while "12" stays as it is.
                                    if (days.trim().length == 1) {
                                        it.hourCounter.text = "0$days"
                                    }else{
                                        it.hourCounter.text = days
                                    }
                                    it.h1.text = "Days"
                                }else{
                                    it.hourCounter.text = hours
                                    it.h1.text = "Hrs"
                                }
                                it.minuteCounter.text = minutes
                                it.h2.text = "Min"
                                it.secondCounter.text = seconds
                                it.h3.text = "Sec"
                            }

                            // When the countdown ends, only the countdown block hides; the label
                            // and icon stay.
                            override fun onFinish() {
                                it.countDownLl.gone()
                            }

                        }).setDuration(HelperMethods.getDiffInMilliYYYYMMDDHHMMSS(countDownData.endTime)).build()
                // A new timer starts on every bind and is kept, so the next bind cancels it.
                countDownTimerImpl?.startTimer()
            }else{
                it.countDownLl.gone()
            }

        }
    }

    /**
     * Fills the title, main image and header icon from the top-level item; data.data is not read.
     */
    fun bindBargainWorksView(mainData: ProductDetailMainItem){
        bargainWorksBinding?.let{
            it.title.text = mainData.title.toString()
            it.bargainImage.loadImage(mainData.displayImage.toString())
            it.headerDisplayIcon.loadImage(mainData.displayIcon.toString())
        }
    }

    /**
     * The title is parsed as HTML in legacy mode, so markup in it shows as formatted text.
     */
    fun bindCashbackView(mainData: ProductDetailMainItem){
        cashbackBinding?.let{
            it.cashbackText.text = HtmlCompat.fromHtml(mainData.title.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            it.headerDisplayIcon.loadImage(mainData.displayIcon.toString())
        }
    }

    fun bindPincodeView(mainData: ProductDetailMainItem){
        pincodeBinding?.let {
            // A non-empty pincode fills the field, relabels the button to change and shows
            // displayText in errorMessage; with no pincode, these views are not touched.
            if (mainData?.pincode != null && mainData.pincode.toString().length > 0) {
                it.pincodeEt.setText(mainData.pincode.toString())
                it.checkPincode.text = activityNew.getString(R.string.change)
                it.errorMessage.show()
                it.errorMessage.text = mainData.displayText.toString()
            }
            // A tap on the text field is forwarded to the layout, so all three touch targets end
            // in the same checkPincode call with the item's title.
            it.pincodeEt.setOnClickListener { _ ->
                it.pincodeLayout.performClick()
            }
            it.checkPincode.setSafeOnClickListener {
                productListener.checkPincode(mainData.title.toString())
            }
            it.pincodeLayout.setSafeOnClickListener {
                productListener.checkPincode(mainData.title.toString())
            }
        }
    }

    /**
     * Shows the hashtag section only when there are entries, and passes all of them to
     * RecommendedHashtags.
     */
    fun bindHashTagView(mainData:ProductDetailMainItem){
        hashtagBinding?.let {
            if (mainData.data.isNotEmpty()) {
                it.rootLay.show()
                it.title.text = mainData.title.toString()
                val hashtags = RecommendedHashtags(activityNew, mainData.data, productListener)
                it.hashTagsRv.adapter = hashtags
            } else {
                it.rootLay.gone()
            }
        }
    }

}
