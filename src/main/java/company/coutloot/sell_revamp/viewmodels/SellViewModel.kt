/*
 * Holds the state of a multi-step sell flow: one product being edited, its variant rows grouped by
 * subvariant, media and metadata per subvariant, and a final list of products to post to the
 * server. Screens observe the LiveData fields here, while network calls run in viewModelScope on
 * the IO dispatcher and report back through postValue. Media uploads are tracked by their
 * cropped-URI string in an in-progress set and a failed set, and validateList reads both before
 * allowing the user to continue. createSellProductsFromCurrentProduct splits the edited product
 * into one SellProduct per subvariant, addProductsToFinalList stores them keyed by spu and
 * subvariant, and beginProductUpload posts them one at a time, in list order. Methods that call
 * setValue must run on the main thread, as LiveData requires.
 */
package company.coutloot.sell_revamp.viewmodels

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.model.SellProduct
import company.coutloot.sell_revamp.model.SubVariantInfo
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.HelperMethodsKotlin.blankForNA
import company.coutloot.utils.HelperMethodsKotlin.deleteFile
import company.coutloot.utils.HelperMethodsKotlin.getRandomString
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp
import company.coutloot.webapi.response.referral.ApplyReferResponse
import company.coutloot.webapi.response.sellRevamp.AutoBargainData
import company.coutloot.webapi.response.sellRevamp.CategoryDetailData
import company.coutloot.webapi.response.sellRevamp.CategoryDetailResponse
import company.coutloot.webapi.response.sellRevamp.CategoryResponse
import company.coutloot.webapi.response.sellRevamp.CountryGroup
import company.coutloot.webapi.response.sellRevamp.CountryListItem
import company.coutloot.webapi.response.sellRevamp.CoverImageUploadResponse
import company.coutloot.webapi.response.sellRevamp.DefaultCountryData
import company.coutloot.webapi.response.sellRevamp.DefaultDataRequest
import company.coutloot.webapi.response.sellRevamp.GetSavedDataResponse
import company.coutloot.webapi.response.sellRevamp.NewSellImageRequest
import company.coutloot.webapi.response.sellRevamp.NewSellVideoRequest
import company.coutloot.webapi.response.sellRevamp.PaymentSuccessResponse
import company.coutloot.webapi.response.sellRevamp.SellBannerData
import company.coutloot.webapi.response.sellRevamp.SellInitData
import company.coutloot.webapi.response.sellRevamp.SellProductUploadReq
import company.coutloot.webapi.response.sellRevamp.SellProductUploadResponse
import company.coutloot.webapi.response.sellRevamp.SellProductVariant
import company.coutloot.webapi.response.sellRevamp.Service
import company.coutloot.webapi.response.sellRevamp.ServiceTypeListResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SellViewModel : BaseViewModel() {
    /**
     * Lower bound for label and listing price and upper bound for listing price in validateList;
     * like the other limits below it stays 0 until set by the caller.
     */
    var minSellingPrice: Int = 0
    var maxSellingPrice: Int = 0
    /**
     * Upper bound on a row's quantity in validateList; while it is 0, every row with a quantity of
     * 1 or more fails the maximum-quantity check.
     */
    var maxQuantityPerProduct: Int = 0
    /**
     * Per-subvariant caps read by canSelectItem; while either is 0, every item of that kind is
     * refused because any count is at least 0.
     */
    var maxImagesPerProduct: Int = 0
    var maxVideosPerProduct: Int = 0
    var servicePageCalled = false
    var maxProducts: Int = 0

    var userHasClickedAB = false

    /**
     * data variables
     */
    var autoBargainData = AutoBargainData()
    /**
     * Filled by getCategoryList with the raw response body, which may be null.
     */
    var categoryData: CategoryResponse? = null
    /**
     * Read by validateList to decide whether a blank subvariant is an error; prepareDataForEdit
     * sets it back to null when the edited product belongs to another category.
     */
    var categoryDetailData: CategoryDetailData? = null

    /**
     * livedata of items to be observed
     */
    val sellInitLiveData = MutableLiveData<SellInitData>()
    /**
     * Each value pairs the cropped-URI string with the upload response, or with null when the
     * server reported failure.
     */
    val uploadCoverImageResponseMap =
        MutableLiveData<Pair<String, CoverImageUploadResponse?>>()
    val categoryDetailsResponse = MutableLiveData<CategoryDetailResponse?>()
    val serviceTypeListResponse = MutableLiveData<ServiceTypeListResponse>()
    val serviceTypeListResponseAddDetails = MutableLiveData<ServiceTypeListResponse?>()
    /**
     * Receives either the full country list or the result of filterCountries; mainCountryList
     * keeps the unfiltered source so filtering can restart from it.
     */
    val countryListLiveData = MutableLiveData<List<CountryGroup>>()
    var countryDefaultData = DefaultCountryData()
    var mainCountryList = arrayListOf<CountryGroup>()
    val completeProfileLiveData = MutableLiveData<CommonResponse>()
    val applyReferralLiveData = MutableLiveData<ApplyReferResponse>()
    /**
     * Media slots of the primary variant's subvariant, including blank padding items.
     */
    val primaryVariantImagesList = MutableLiveData<List<MediaItem>?>()
    /**
     * Pairs a subvariant key with its media list, so one observer can refresh the matching row
     * after any media change.
     */
    val imagesLiveData = MutableLiveData<Pair<String, List<MediaItem>>>()
    /**
     * Variant rows of the product being edited, kept so rows of one subvariant sit together;
     * several methods change the list in place and then set it again to notify observers.
     */
    val currentProductVariants = MutableLiveData<ArrayList<VariantsItem>>()
    /**
     * Media, tags, suggested title and colour per subvariant, keyed by the subvariant string; the
     * blank key holds media for a product with no subvariant yet.
     */
    var subVariantInfo = hashMapOf<String, SubVariantInfo>()
        private set
    /**
     * Entries are unique by spu plus subVariantValue; addProductToFinalList replaces a match
     * instead of adding a second copy.
     */
    private val finalProductsList = ArrayList<SellProduct>() //final list to be posted to server
    /**
     * The products made by the last call to createSellProductsFromCurrentProduct, kept so
     * deleteNewProductsGenerated can take exactly those back out of the final list.
     */
    private val tempProducts = ArrayList<SellProduct>()
    val sellProductsLiveData = MutableLiveData<List<SellProduct>>()
    /**
     * Int.MIN_VALUE as the index means every check passed, -1 means a list-wide media problem, and
     * any other value is the row to highlight; an empty message leaves the wording to the
     * observer.
     */
    val validationsLiveData = MutableLiveData<Pair<Int, String>?>(null)
    val savedDataResponseLiveData = MutableLiveData<GetSavedDataResponse?>()
    val submitPromotionRespLiveData = MutableLiveData<SubmitPromotionResp?>()
    val paymentCompletedCommonResponse = MutableLiveData<PaymentSuccessResponse?>()
    /**
     * Copied into every product upload request by toUploadRequest.
     */
    var sessionId: String = ""
    /**
     * Number of media slots per subvariant; getBlankMediaItems pads each media list up to this
     * size, and canSelectItem caps the total there.
     */
    var maxSelection = 5

    /**
     * model data objects
     */
    var currentProduct = SellProduct(getRandomString(8)) //used when selling products
        private set
    /**
     * Tracks which subvariant feeds primaryVariantImagesList; updatePrimaryVariant moves it
     * whenever its subvariant leaves the variant list.
     */
    var primaryVariant = VariantsItem()
        private set
    private var sellInitData = SellInitData()
    val finalUploadedData = MutableLiveData<SellProductUploadResponse>()
    /**
     * Posted with the number of products when beginProductUpload starts.
     */
    val productUploadStarted = MutableLiveData<Int>(0)
    /**
     * Posted as (products answered so far, total) after each upload response.
     */
    val productUploaded = MutableLiveData(Pair(0, 0))
    /**
     * Cropped-URI strings whose upload is running; validateList blocks while any are here.
     */
    val mediaUploadInProgress = mutableSetOf<String>()
    /**
     * Cropped-URI strings whose last upload failed; a later successful upload or removeMedia takes
     * them out again.
     */
    val mediaUploadFailed = mutableSetOf<String>()
    var sellBannerDataObj = SellBannerData()

    /**
     * Calls updatePrimaryVariant before pruning, so a newly chosen primary subvariant gets its
     * info entry and keeps it because that subvariant is in the list. With an empty list the
     * primary becomes blank, a blank entry is created, and the pruning loop then removes it again
     * because no row has a blank subvariant.
     */
    fun setVariants(list: ArrayList<VariantsItem>) {
        Timber.d("Setting initial list of variants (Size: ${list.size})")
        updatePrimaryVariant(list)
        //if some subvariants are removed, delete their corresponding subvariantinfo object
        val iterator = subVariantInfo.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (!list.any { vi -> vi.subVariant == entry.key }) iterator.remove()
        }

        currentProductVariants.value = list
    }

    /**
     * Stores the upload result in the media item whose cropped URI matches, using -1 for
     * uploadSuccess while the request runs, then 1 for a usable URL or 0 for failure. On success
     * it also copies the returned tags, title and colour into the subvariant's info entry.
     */
    @SuppressLint("LogNotTimber")
    fun uploadCoverImage(
        uriCropped: String,
        subVariant: String,
        request: NewSellImageRequest
    ) {
        // Runs when the coroutine throws, for example on a network error, and records the same
        // failed state as a non-success response, except that nothing is posted to
        // uploadCoverImageResponseMap.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("SELLVIEWMODEL", "Exception in upload cover image: $exception")
            mediaUploadInProgress.remove(uriCropped)
            mediaUploadFailed.add(uriCropped)
            showProgressLiveData.postValue(false)
            updateMediaUploadStatus(uriCropped, subVariant, 0, "")
            oneTimeErrorLiveData.postValue(Event("Something went wrong"))
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            mediaUploadInProgress.add(uriCropped)
            updateMediaUploadStatus(uriCropped, subVariant, -1, "")
            Timber.d("Uploading cover image $uriCropped for $subVariant")
            val response = ServiceProvider.getCoutLootApiV360SecTimeout().uploadCoverImage(request)
            mediaUploadInProgress.remove(uriCropped)
            // Success needs both an HTTP 2xx and success == 1 in the body; even then, an empty or
            // "NA" image URL is stored with uploadSuccess 0.
            if (response.isSuccessful && response.body()?.success == 1) {
                Timber.d("Upload cover success for $uriCropped")
                mediaUploadFailed.remove(uriCropped)
                with(response.body()) {
                    val coverImageUrl = this?.data?.imageUrl ?: ""
                    val uploadSuccess =
                        if (coverImageUrl.isNotEmpty() && coverImageUrl != "NA") 1 else 0

                    // Null tags become empty strings and are then dropped with the blank ones, so
                    // ["red", null, " "] leaves ["red"].
                    val tags = this?.data?.imageTags?.map { it ?: "" }?.filter { !it.isBlank() }
                        ?: emptyList()
                    // These assignments run only when an entry already exists; if none does, the
                    // metadata is dropped, and updateMediaUploadStatus below creates a bare entry.
                    subVariantInfo[subVariant]?.tags = ArrayList(tags)
                    subVariantInfo[subVariant]?.suggestedTitle =
                        this?.data?.imageTitle ?: ""
                    subVariantInfo[subVariant]?.color = this?.data?.imageColor?.displayIcon ?: ""

                    updateMediaUploadStatus(uriCropped, subVariant, uploadSuccess, coverImageUrl)
                    // Posted after the media status update, so observers of this pair find the
                    // slot already marked.
                    uploadCoverImageResponseMap.postValue(Pair(uriCropped, this))
                }
            } else {
                Timber.d("Upload cover failed for $uriCropped")
                mediaUploadFailed.add(uriCropped)
                uploadCoverImageResponseMap.postValue(Pair(uriCropped, null))
                updateMediaUploadStatus(uriCropped, subVariant, 0, "")
                oneTimeErrorLiveData.postValue(
                    Event(
                        safeText(
                            response.body()?.message,
                            "Something went wrong"
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends either the image request or the video request's session id and data, depending on
     * isVideo; the other request is ignored.
     */
    @SuppressLint("LogNotTimber")
    fun uploadImagesAndVideo(
        uriCropped: String,
        subVariant: String,
        isVideo: Boolean,
        imageRequest: NewSellImageRequest,
        videoRequest: NewSellVideoRequest
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("SELLVIEWMODEL", "Exception in upload image: $exception")
            mediaUploadInProgress.remove(uriCropped)
            mediaUploadFailed.add(uriCropped)
            showProgressLiveData.postValue(false)
            updateMediaUploadStatus(uriCropped, subVariant, 0, "")
            oneTimeErrorLiveData.postValue(Event("Something went wrong"))
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            mediaUploadInProgress.add(uriCropped)
            updateMediaUploadStatus(uriCropped, subVariant, -1, "")
            Timber.d("Uploading image $uriCropped for $subVariant")
            val response = if (!isVideo) {
                ServiceProvider.getCoutLootApiV360SecTimeout().uploadImage(imageRequest)
            } else {
                ServiceProvider.getCoutLootApiV360SecTimeout()
                    .uploadVideo(videoRequest.sellSessionId, videoRequest.videoData)
            }
            // A blank subVariant is resolved to the primary variant's subvariant for the final
            // status updates below.
            val finalSubVariant =
                if (subVariant.isBlank()) primaryVariant.subVariant else subVariant
            mediaUploadInProgress.remove(uriCropped)
            // As with the cover upload, success requires the success flag in the body.
            if (response.isSuccessful && response.body()?.success == 1) {
                mediaUploadFailed.remove(uriCropped)
                Timber.d("Upload success for $uriCropped")
                // body() is non-null here because the check above read success == 1 from it.
                val uploadedUrl: String = response.body()!!.data?.imageUrl ?: ""
                // Example: a URL of "NA" gives uploadSuccess 0 although the call succeeded, and
                // the slot gets "NA" as its uploadedUrl.
                val uploadSuccess =
                    if (uploadedUrl.isEmpty() || uploadedUrl == "NA") 0 else 1
                updateMediaUploadStatus(uriCropped, finalSubVariant, uploadSuccess, uploadedUrl)
                showProgressLiveData.postValue(false)
            } else {
                Timber.d("Upload failed for $uriCropped")
                mediaUploadFailed.add(uriCropped)
                updateMediaUploadStatus(uriCropped, finalSubVariant, 0, "")
                showProgressLiveData.postValue(false)
                oneTimeErrorLiveData.postValue(
                    Event(
                        safeText(
                            response.body()?.message,
                            "Something went wrong"
                        )
                    )
                )
            }
        }
    }

    /**
     * Shows progress, then posts the body to sellInitLiveData only when the body carries success
     * == 1; otherwise it shows the server message or a generic one.
     */
    fun callSellInitApi() {
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.getCoutLootApiV3().sellInitApi()
            if (response.isSuccessful && response.body()?.success == 1) {
                showProgressLiveData.postValue(false)
                sellInitLiveData.postValue(response.body())
            } else {
                showProgressLiveData.postValue(false)
                oneTimeErrorLiveData.postValue(
                    Event(
                        safeText(
                            response.body()?.message,
                            "Something went wrong"
                        )
                    )
                )
            }
        }
    }

    /**
     * Turns progress on and hands the work to completeProfileJob together with this view model;
     * this method does not turn progress off.
     */
    fun completeProfile(
        userName: String,
        gender: String,
        userType: String
    ) {
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            completeProfileJob(userName, gender, userType,this@SellViewModel)
        }
    }

    /**
     * Groups rows by subvariant in order of first appearance, since groupBy keeps that order, and
     * builds one SellProduct per group. Each product carries only media with a non-blank
     * uploadedUrl. Costs are written into the shared row objects, so the rows in
     * currentProductVariants change as well.
     */
    fun createSellProductsFromCurrentProduct(): List<SellProduct> {
        val list = ArrayList<SellProduct>()
        for ((subVariantValue, listVI) in currentProductVariants.value?.groupBy { it.subVariant } ?: mapOf()) {
            val images = subVariantInfo[subVariantValue]?.media?.filter {
                !it.isVideo && it.uploadedUrl.isNotBlank()
            } ?: emptyList()
            val videos = subVariantInfo[subVariantValue]?.media?.filter {
                it.isVideo && it.uploadedUrl.isNotBlank()
            } ?: emptyList()
            val tags = subVariantInfo[subVariantValue]?.tags?.filter {
                it.isNotBlank()
            } ?: emptyList()
            val color = subVariantInfo[subVariantValue]?.color ?: ""
            val suggestedTitle = subVariantInfo[subVariantValue]?.suggestedTitle ?: ""
            // When the user kept the suggested title unchanged, each split product takes its own
            // subvariant's suggested title. For example, if title and suggestion are both "Blue
            // shirt", the product for subvariant Red gets Red's suggestion instead.
            val hideSuggestedTitle =
                currentProduct.productInfo.title == currentProduct.productInfo.suggestedTitle

            // sellingInfo, its saved service data and productInfo are copied again so that
            // per-product edits below do not reach currentProduct or sibling products.
            val sp = currentProduct.copy()
            sp.sellingInfo = currentProduct.sellingInfo.copy()
            sp.sellingInfo.savedAddServiceData =
                currentProduct.sellingInfo.savedAddServiceData.deepCopy()
            sp.productInfo = currentProduct.productInfo.copy()
            sp.productInfo.subVariantValue = subVariantValue
            if (hideSuggestedTitle) {
                sp.productInfo.title = suggestedTitle
            }
            sp.productInfo.suggestedTitle = suggestedTitle
            sp.productInfo.color = color
            sp.productInfo.tags = tags
            sp.productInfo.images = images
            sp.productInfo.videos = videos

            for (v in listVI) {
                val commission: Float =
                    (currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.charges.commissionPercent?.toFloat()
                        ?: 0.0f)
                val pickupCharges: Int =
                    (currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.charges.pickupCharges
                        ?: 0)
                // Example: listing price 1000, commission "10" and pickup charge 50 give 1000 * 10
                // / 100 = 100, plus 50 = 150 cost and 850 earning; a listing price of 999 gives
                // 99.9, truncated to 99, so the cost is 149.
                v.costOfSelling = (v.listingPrice * commission / 100.0f).toInt() + pickupCharges
                v.earning = v.listingPrice - v.costOfSelling
            }
            sp.variants = listVI
            list.add(sp)
        }
        // Replaces the previous batch so deleteNewProductsGenerated only ever removes this batch.
        tempProducts.clear()
        tempProducts.addAll(list)
        return list
    }

    /**
     * Returns a new LiveData that gets only the default country, while the full grouped list goes
     * to the shared countryListLiveData. On failure the returned LiveData never receives a value.
     */
    fun fetchCountryList(): LiveData<DefaultCountryData?> {
        val countryListLiveData = MutableLiveData<DefaultCountryData?>()
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.getCoutLootApiV3().getCountryList()
            if (response.isSuccessful && response.body()?.success == 1) {
                countryDefaultData = response.body()?.defaultCountryData ?: DefaultCountryData()
                mainCountryList = response.body()?.data as ArrayList<CountryGroup>
                this@SellViewModel.countryListLiveData.postValue(mainCountryList)
                countryListLiveData.postValue(response.body()?.defaultCountryData)
            } else {
                oneTimeErrorLiveData.postValue(
                    Event(
                        safeText(
                            response.body()?.message,
                            "Something went wrong"
                        )
                    )
                )
            }
        }

        return countryListLiveData
    }

    /**
     * A blank query restores the full list. Otherwise it keeps, per group, the countries whose
     * display name contains the query ignoring case, and drops groups left empty, keeping their
     * display group label.
     */
    fun filterCountries(query: String) {
        if (query.isBlank()) {
            countryListLiveData.postValue(mainCountryList)
        } else {
            val queryList = ArrayList<CountryGroup>()
            // Filtering always starts from mainCountryList, so widening a query restores earlier
            // matches.
            for (country in mainCountryList) {
                val countryGroup = CountryGroup()
                val countryList = ArrayList<CountryListItem>()
                countryGroup.countryList = countryList
                for (p in country.countryList!!) {
                    if (p?.displayName.toString().contains(query, true)) {
                        countryList.add(p)
                    }
                }
                if (countryList.isNotEmpty()) {
                    countryGroup.displayGroup = country.displayGroup
                    queryList.add(countryGroup)
                }
            }
            countryListLiveData.postValue(queryList)
        }
    }

    /**
     * Merges newValues into the rows for one subvariant and keeps that group contiguous by
     * inserting before the next subvariant's first row. Missing quantities and prices are filled
     * from a template row, the info entry is made sure to exist, and the media list is reposted.
     */
    fun modifyVariants(newValues: MutableList<VariantsItem>, subVariant: String) {
        showProgressLiveData.postValue(true)
        // A blank-keyed entry, made while no subvariant existed, is moved to this subvariant when
        // the subvariant has no entry yet; otherwise it is discarded.
        val blankSubVariantInfo = subVariantInfo[""] //an entry kept under a blank subvariant is taken over by this subvariant
        subVariantInfo.remove("")
        if (subVariantInfo[subVariant] == null) {
            blankSubVariantInfo?.let {
                it.subVariantValue = subVariant
                subVariantInfo[subVariant] = blankSubVariantInfo
            } ?: kotlin.run {
                subVariantInfo[subVariant] =
                    SubVariantInfo(subVariant, media = getBlankMediaItems(0))
            }
        } else subVariantInfo[subVariant]?.subVariantValue = subVariant

        Timber.d("Modifying variants list for $subVariant")
        val vi = currentProductVariants.value ?: arrayListOf()

        // Find the index of the last variant with matching subVariant
        val lastIndex = vi.indexOfLast { it.subVariant == subVariant }
        // Finds the subvariant of the row just after this group. Example: for [A1, A2, B1] and
        // subvariant A, lastIndex is 1 and this gives B; if A is last or absent it gives null, and
        // the new rows are appended.
        val newSubVarient = if (lastIndex in 0..vi.size - 2) vi[lastIndex + 1].subVariant else null
        if (vi.isNotEmpty()) {
            // The template row is the first new value if it has a positive label or listing price,
            // else the first existing row of this subvariant; a missing first element counts as
            // price 0.
            val mainV =
                if (newValues.firstOrNull()?.labelPrice  ?: 0 > 0 || newValues.firstOrNull()?.listingPrice ?: 0 > 0) newValues.firstOrNull() else vi.firstOrNull { it.subVariant == subVariant }
            // Existing rows that also appear in newValues, as judged by equals, are taken out so
            // the re-inserted copies do not duplicate them.
            vi.removeAll { it.subVariant == subVariant && newValues.contains(it) } //existing instances of this subvariant to be removed
            newValues.removeAll { it.subVariant == subVariant && it.variant.isBlank() && vi.contains(it) } // blank variant item to be removed

            mainV?.let {
                for (v in newValues) {
                    if (v.quantity <= 0) v.quantity = mainV.quantity
                    if (v.labelPrice <= 0) v.labelPrice = mainV.labelPrice
                    if (v.listingPrice <= 0) v.listingPrice = mainV.listingPrice
                }
                val existingItems = ArrayList<VariantsItem>()
                // Rows of this subvariant that stay in the list are also filled from the template
                // wherever quantity or a price is zero or negative.
                for (v in vi) {
                    if (v.subVariant == subVariant) {
                        existingItems.add(v)
                    }
                }
                for (v in existingItems) {
                    if (v.quantity <= 0) v.quantity = mainV.quantity
                    if (v.labelPrice <= 0) v.labelPrice = mainV.labelPrice
                    if (v.listingPrice <= 0) v.listingPrice = mainV.listingPrice
                }
            }
        }

        // newSubVarient being null matches no row, which gives -1 and makes the code append at the
        // end.
        val index = vi.indexOfFirst { it.subVariant == newSubVarient }
        if (index in 0..<vi.size) {
            vi.addAll(index, newValues)

        } else
            vi.addAll(newValues)
        // Placeholder rows with a blank variant name are dropped only after the merge, so they
        // could still serve as the template above.
        vi.removeAll { it.subVariant == subVariant && it.variant.isBlank() }
        updatePrimaryVariant(vi)
        currentProductVariants.postValue(vi)
        // When no rows of this subvariant remain, its info entry is removed; otherwise an entry is
        // guaranteed, so the non-null assertion below holds.
        if (vi.isEmpty() || (vi.any { it.subVariant == subVariant }).not()) subVariantInfo.remove(
            subVariant
        )//remove subvariantinfo if no variants found
        else {
            if (!subVariantInfo.containsKey(subVariant)) {
                subVariantInfo[subVariant] =
                    SubVariantInfo(media = getBlankMediaItems(0)) //add another blank array list for subvariantinfo if not already there
            }
            imagesLiveData.postValue(Pair(subVariant, subVariantInfo[subVariant]!!.media.toList()))
        }
        showProgressLiveData.postValue(false)
    }

    //validates the list and sends error message back
    fun validateList() {
        // Int.MIN_VALUE doubles as "no error yet"; each later check runs only while it is still
        // unset, so the first failure found wins. The row checks run before the image check, which
        // runs before upload-failure and upload-progress checks.
        var invalidPosition = Integer.MIN_VALUE
        val list = currentProductVariants.value ?: arrayListOf()
        /*label price must not be below the min selling price.
         listing price must be between the min and max selling price and lower than the label price
         quantity must be at least 1
         quantity must not exceed max quantity of category
        */

        for ((n, v) in list.withIndex()) {
            // Row checks stop at the first failing row, in this order: blank variant, blank
            // subvariant when the category defines one, quantity above max, quantity below 1, then
            // price rules. Example: with min 100 and max 5000, label 800 and listing 800 fail only
            // the last check, because listing must be strictly below label.
            if (v.variant.isBlank()) {
                invalidPosition = n
                validationsLiveData.value = Pair(n, "")
                break
            } else if (v.subVariant.isBlank() && !blankForNA(categoryDetailData?.subVarient).isNullOrBlank()
            ) {
                invalidPosition = n
                validationsLiveData.value = Pair(n, "")
                break
            } else if (v.quantity > maxQuantityPerProduct) {
                invalidPosition = n
                validationsLiveData.value =
                    Pair(n, "Maximum quantity is $maxQuantityPerProduct")
                break
            } else if (v.quantity <= 0) {
                invalidPosition = n
                validationsLiveData.value = Pair(n, "Minimum quantity is 1")
                break
            } else if (v.labelPrice < minSellingPrice) {
                invalidPosition = n
                validationsLiveData.value = Pair(n, "")
                break
            } else if (v.listingPrice < minSellingPrice) {
                invalidPosition = n
                validationsLiveData.value = Pair(n, "")
                break
            } else if (v.listingPrice > maxSellingPrice) {
                invalidPosition = n
                validationsLiveData.value = Pair(n, "")
                break
            } else if (v.listingPrice >= v.labelPrice) {
                invalidPosition = n
                validationsLiveData.value = Pair(n, "")
                break
            }
        }

        /**
         * check each subvariantinfo.media for image count
         */
        for (svi in subVariantInfo.values) {
            // A subvariant fails when none of its media is a non-video item with a non-blank
            // cropped URI, so blank padding slots and videos alone do not count.
            if (svi.media.none {
                    !it.isVideo && it.uriCropped.toString().isNotBlank()
                }) {
                val indexOfLastOccurenceOfSubVariant =
                    currentProductVariants.value?.indexOfLast { vi -> vi.subVariant == svi.subVariantValue }
                        ?: -1
                // Reported against the last row of that subvariant, and only if the subvariant
                // still has rows and no earlier row error was set.
                if (indexOfLastOccurenceOfSubVariant > -1 && invalidPosition == Integer.MIN_VALUE) {
                    invalidPosition = indexOfLastOccurenceOfSubVariant
                    validationsLiveData.value = Pair(
                        indexOfLastOccurenceOfSubVariant, "Please upload at least one image"

                    )
                    break
                }
            }
        }

        // Failed uploads are reported before uploads still running, and both use index -1 because
        // they are not tied to one row.
        if (mediaUploadFailed.isNotEmpty() && invalidPosition == Integer.MIN_VALUE) {
            invalidPosition = 0
            validationsLiveData.value = Pair(-1, "Please make sure all images are uploaded")
        }

        if (mediaUploadInProgress.isNotEmpty() && invalidPosition == Integer.MIN_VALUE) {
            invalidPosition = 0
            validationsLiveData.value = Pair(-1, "Please wait till all images are uploaded")
        }

        // Reached only when every check passed, so observers get an explicit all-clear.
        if (invalidPosition == Integer.MIN_VALUE) {
            validationsLiveData.value = Pair(Int.MIN_VALUE, "")
        }
    }

    /**
     * Called from IO coroutines, hence postValue. Finds the slot by cropped-URI string and writes
     * URL and status; if the slot is gone, for example removed while uploading, the list is still
     * stored and reposted unchanged. A missing subvariant entry is created with blank slots.
     * isUploadInProgress is cleared on every call, including the -1 in-flight one.
     */
    internal fun updateMediaUploadStatus(
        uriCropped: String,
        subVariant: String,
        uploadSuccess: Int,
        uploadedUrl: String
    ) {
        val svi = subVariantInfo[subVariant] ?: SubVariantInfo(
            subVariant,
            media =
            getBlankMediaItems(0)
        )
        val mediaList = svi.media
        val index = mediaList.indexOfFirst { it.uriCropped.toString() == uriCropped }
        if (index > -1) {
            mediaList[index].uploadedUrl = uploadedUrl
            mediaList[index].uploadSuccess = uploadSuccess
            mediaList[index].isUploadInProgress = false
        }
        svi.media = mediaList
        subVariantInfo[subVariant] = svi
        imagesLiveData.postValue(Pair(subVariant, mediaList))

        if (primaryVariant.subVariant == subVariant) primaryVariantImagesList.postValue(mediaList)
    }

    /**
     * Renames every row of oldValue's subvariant and moves its info entry to the new key. It
     * returns false without changes when any row already uses the new name, which also includes
     * renaming a subvariant to its current name.
     */
    fun changeSubVariant(oldValue: VariantsItem, newValue: VariantsItem): Boolean {
        val list = currentProductVariants.value!!
        //if newly changed subvariant name is found in the list, that means a duplicate has been created
        if (list.any { it.subVariant == newValue.subVariant }) return false
        // The old name is captured before renaming because oldValue may be one of the rows renamed
        // below, after which its subVariant would read the new name.
        val oldSubVariant = String(oldValue.subVariant.toCharArray())
        Timber.d("Updating value of subvariant from ${oldValue.subVariant} to ${newValue.subVariant}")
        list.filter { it.subVariant == oldSubVariant }
            .forEach {
                it.subVariant = newValue.subVariant
                it.subVariantImg = newValue.subVariantImg
            }

        //if subvariant that is being edited is present in PrimaryVariant, update that too
        if (oldSubVariant == primaryVariant.subVariant) {
            primaryVariant.subVariant = newValue.subVariant
            primaryVariant.subVariantImg = newValue.subVariantImg
        }
        // The entry is moved under the new key with its subVariantValue updated; if none existed,
        // a blank one is created.
        val oldMediaList = subVariantInfo[oldSubVariant]?.copy()
        subVariantInfo.remove(oldSubVariant)
        oldMediaList?.subVariantValue = newValue.subVariant
        subVariantInfo[newValue.subVariant] =
            oldMediaList ?: SubVariantInfo(newValue.subVariant, media = getBlankMediaItems(0))

        //1 for removing them from old list
        //2 adding them to new list
        //notify change to fragment

        imagesLiveData.setValue(Pair(oldSubVariant, emptyList()))
        imagesLiveData.setValue(Pair(newValue.subVariant, subVariantInfo[newValue.subVariant]!!.media))
        currentProductVariants.setValue(list)
        return true
    }

    /**
     * Strips blank padding slots, asks canSelectItem, appends the item, orders images before
     * videos, then pads back to maxSelection. It returns the item's index after sorting, or -1
     * when refused. A subvariant with no entry is always refused, because canSelectItem finds no
     * entry. Example: [img, img, video] plus a new image sorts to [img, img, new, video], returns
     * 2 and adds 1 blank slot.
     */
    fun addMedia(subVariant: String, item: MediaItem): Int {
        val subVariantInfo = subVariantInfo[subVariant] ?: SubVariantInfo()
        subVariantInfo.media.removeAll { it.uriCropped.toString().isBlank() }
        if (!canSelectItem(item, subVariant)) {
            return -1
        }
        Timber.d("Adding media item ${item.uriCropped}")
        item.isSelected = true
        subVariantInfo.media.add(item)
        // compareBy on isVideo puts false before true, and the stable sort keeps the order within
        // images and within videos.
        if (subVariantInfo.media.size > 1) subVariantInfo.media.sortWith(compareBy { it.isVideo })
        val indexOf = subVariantInfo.media.indexOfFirst {
            it.uriCropped == item.uriCropped
        }

        subVariantInfo.media.addAll(getBlankMediaItems(subVariantInfo.media.size))
        this.subVariantInfo[subVariant] = subVariantInfo
        imagesLiveData.postValue(Pair(subVariant, subVariantInfo.media))
        if (subVariant == primaryVariant.subVariant) primaryVariantImagesList.setValue(
            subVariantInfo.media
        )

        return indexOf
    }

    /**
     * adds the product to the list that will be posted to the server,
     * replacing any entry with the same spu and subvariant
     */
    fun addProductToFinalList(sellProduct: SellProduct) {
        val index = finalProductsList.indexOfFirst {
            sellProduct.spu == it.spu && sellProduct.productInfo.subVariantValue == it.productInfo.subVariantValue
        }
        if (index == -1)
            finalProductsList.add(sellProduct)
        else {
            deleteProductFromFinalList(sellProduct)
            finalProductsList.add(sellProduct)
        }
    }

    /**
     * Removes only the first product matching spu and subvariant, then posts the list whether or
     * not anything was removed.
     */
    fun deleteProductFromFinalList(sellProduct: SellProduct) {
        val index = finalProductsList.indexOfFirst {
            sellProduct.spu == it.spu && sellProduct.productInfo.subVariantValue == it.productInfo.subVariantValue
        }
        if (index != -1) {
            finalProductsList.removeAt(index)
        }
        sellProductsLiveData.postValue(finalProductsList)
    }

    /**
     * Removes the first row matching both subvariant and variant; if that was the subvariant's
     * last row, its info entry goes too. The primary variant is then re-chosen if needed. The
     * current variant list must already be set.
     */
    fun deleteVariant(item: VariantsItem) {
        Timber.d("Deleting variant ${item.variant}")
        val list = currentProductVariants.value!!
        val index =
            list.indexOfFirst { it.subVariant == item.subVariant && it.variant == item.variant }
        if (index > -1) {
            Timber.d("Found variant to be deleted at position $index")
            list.removeAt(index)
        }
        //if list no longer has any item with same subvariant, get rid of the media as well
        if (list.any { it.subVariant == item.subVariant }.not()) {
            Timber.d("Removing subvariant from map since no more variants exist for it")
            subVariantInfo.remove(item.subVariant)
        }
        updatePrimaryVariant(list)
        currentProductVariants.setValue(list)
    }

    /**
     * Matches on both id and cropped URI, deletes the local file, and clears that URI from both
     * tracking sets even when no slot matched. The list is padded again so it holds maxSelection
     * slots. A subvariant without an entry is ignored.
     */
    fun removeMedia(subVariant: String, item: MediaItem) {
        val subVariantInfo = subVariantInfo[subVariant] ?: return
        subVariantInfo.media.removeAll { it.uriCropped.toString().isBlank() }
        val indexOf =
            subVariantInfo.media.indexOfFirst { it.id == item.id && it.uriCropped == item.uriCropped }
        Timber.d("Removing media item ${item.uriCropped}")
        if (indexOf > -1) {
            Timber.d("Media item found at position $indexOf")
            deleteFile(subVariantInfo.media[indexOf].uriCropped)
            subVariantInfo.media.removeAt(indexOf)
        }
        mediaUploadInProgress.remove(item.uriCropped.toString())
        mediaUploadFailed.remove(item.uriCropped.toString())
        subVariantInfo.media.addAll(getBlankMediaItems(subVariantInfo.media.size))
        this.subVariantInfo[subVariant] = subVariantInfo
        imagesLiveData.postValue(Pair(subVariant, subVariantInfo.media))
        if (subVariant == primaryVariant.subVariant) primaryVariantImagesList.setValue(
            subVariantInfo.media
        )
    }

    /**
     * Keeps the primary subvariant's media, moves it under the blank key, and drops every other
     * entry and all rows. The media is looked up before the primary's name is cleared.
     */
    fun resetVariants() {
        Timber.d("Resetting variants list")
        val subVariantInfo =
            subVariantInfo[primaryVariant.subVariant] ?: SubVariantInfo(
                "", media =
                getBlankMediaItems(0)
            )
        primaryVariant.subVariant = ""
        primaryVariant.subVariantImg = ""
        this.subVariantInfo.clear()
        this.subVariantInfo[primaryVariant.subVariant] = subVariantInfo
        primaryVariantImagesList.setValue(subVariantInfo.media)
        currentProductVariants.setValue(arrayListOf())
    }

    /**
     * Replaces the chosen service with a default Service in the product's saved selling data.
     */
    fun resetServiceType() {
        currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType = Service()
    }

    /**
     * Returns a new list, so callers can change it without touching currentProductVariants; it is
     * empty when no rows are set.
     */
    fun getSelectedVariants(subVariant: String): ArrayList<VariantsItem> {
        return currentProductVariants.value?.filterTo(ArrayList()) { it.subVariant == subVariant }
            ?: ArrayList()
    }

    /**
     * Replaces the contents of the existing map rather than the map itself, then points the
     * primary image list at the primary subvariant's media, or blank slots if it is absent.
     */
    fun setSubVariantInfoValue(map: HashMap<String, SubVariantInfo>) {
        Timber.d("Setting SubVariantInfo map")
        subVariantInfo.clear()
        subVariantInfo.putAll(map)
        if (map.containsKey(primaryVariant.subVariant)) primaryVariantImagesList.setValue(
            map[primaryVariant.subVariant]!!.media
        )
        else primaryVariantImagesList.setValue(getBlankMediaItems(0))
    }

    /**
     * Removes blank padding from the subvariant's media as a side effect, so callers pad it again.
     * Checks run in order: video cap for videos, total cap maxSelection, image cap for images.
     * Example: with maxSelection 5, maxImages 4 and maxVideos 1, four images and no video still
     * accept a video but refuse a fifth image.
     */
    fun canSelectItem(item: MediaItem, subVariant: String): Boolean {
        val subVariantInfo = subVariantInfo[subVariant] ?: return false
        subVariantInfo.media.removeAll { it.uriCropped.toString().isBlank() }
        if (item.isVideo) {
            val videoCount = subVariantInfo.media.count { it.isVideo }
            if (videoCount >= maxVideosPerProduct) return false
        }
        if (subVariantInfo.media.size >= maxSelection) return false
        if (!item.isVideo) {
            val imageCount = subVariantInfo.media.count { !it.isVideo }
            if (imageCount >= maxImagesPerProduct) return false
        }
        return true
    }

    /**
     * Acts only when no row carries the primary's subvariant. It then takes the first row's
     * subvariant and image, or blanks for an empty list, makes sure an info entry exists, and
     * posts its media with setValue.
     */
    private fun updatePrimaryVariant(list: List<VariantsItem>) {
        //check if primary variant is in current products variant list.
        if (list.none { it.subVariant == primaryVariant.subVariant }) {
            Timber.d("Updating Primary variant & it's images")
            primaryVariant.subVariant =
                list.firstOrNull()?.subVariant ?: ""
            primaryVariant.subVariantImg =
                list.firstOrNull()?.subVariantImg ?: ""
            if (!subVariantInfo.containsKey(primaryVariant.subVariant)) {
                subVariantInfo[primaryVariant.subVariant] =
                    SubVariantInfo(primaryVariant.subVariant, media = getBlankMediaItems(0))
            }
            primaryVariantImagesList.setValue(subVariantInfo[primaryVariant.subVariant]?.media)
        }
    }

    /**
     * Returns maxSelection minus selectedCount new blank items, so a list of 3 with maxSelection 5
     * gets 2. A selectedCount above maxSelection makes the capacity negative, which the ArrayList
     * constructor rejects with IllegalArgumentException.
     */
    fun getBlankMediaItems(selectedCount: Int): ArrayList<MediaItem> {
        val list = ArrayList<MediaItem>(maxSelection - selectedCount)
        repeat(maxSelection - selectedCount) {
            list.add(MediaItem())
        }
        return list
    }

    /**
     * The returned LiveData starts at 0 and becomes 1 once the body is stored in categoryData.
     * Only the HTTP status is checked here, not a success flag in the body.
     */
    fun getCategoryList(): LiveData<Int> {
        val statusLiveData = MutableLiveData(0)
        showProgressLiveData.postValue(true)

        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.getCoutLootApiV3().getCategoryList()
            if (response.isSuccessful) {
                showProgressLiveData.postValue(false)
                categoryData = response.body()

                statusLiveData.postValue(1)
            } else {
                showProgressLiveData.postValue(false)
                oneTimeErrorLiveData.postValue(
                    Event(
                        safeText(response.body()?.message, "Something went wrong")
                    )
                )
            }
        }
        return statusLiveData
    }

    /**
     * Returns a new LiveData and leaves the request, and filling that LiveData, to
     * fetchCategoryDetailsJob.
     */
    fun fetchCategoryDetails(subCategoryId: String?): LiveData<CategoryDetailResponse?> {
        val detailsLiveData = MutableLiveData<CategoryDetailResponse?>()
        showProgressLiveData.postValue(true)

        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            fetchCategoryDetailsJob(subCategoryId,this@SellViewModel, detailsLiveData)
        }
        return detailsLiveData
    }

    /**
     * Turns progress off but never on; a 2xx response is posted even when its body is null.
     */
    fun getSavedData() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.getCoutLootApiV3().getSavedData()
            showProgressLiveData.postValue(false)
            if (response.isSuccessful) {
                savedDataResponseLiveData.postValue(response.body())
            } else {
                oneTimeErrorLiveData.postValue(
                    Event(
                        safeText(response.body()?.message, "Something went wrong")
                    )
                )
            }
        }
    }

    /**
     * The two service-type methods differ only in which job they call, and each receives this view
     * model.
     */
    fun getServiceTypes(pincode: String, couponId: String, categoryId: String) {
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            getServiceTypesJob(pincode, couponId, categoryId,this@SellViewModel)
        }
    }

    fun getServiceTypesAddDetails(pincode: String, couponId: String, categoryId: String) {
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            getServiceTypesAddDetailsJob(pincode, couponId, categoryId,this@SellViewModel)
        }
    }

    fun applyReferralCode(referralCode: String) {
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            applyReferralCodeJob(referralCode,this@SellViewModel)
        }
    }

    /**
     * Removes from the final list every product matching the last split batch by spu and
     * subvariant; it neither posts the list nor clears tempProducts.
     */
    fun deleteNewProductsGenerated() {
        finalProductsList.removeAll { og -> tempProducts.any { it.spu == og.spu && it.productInfo.subVariantValue == og.productInfo.subVariantValue } }
    }

    /**
     * Adds or replaces each product, then posts the whole list once.
     */
    fun refreshFinalProductList(sellProducts: List<SellProduct>) {
        addProductsToFinalList(sellProducts)
        sellProductsLiveData.postValue(finalProductsList)
    }

    /**
     * Drops the final-list entry matching the current product's spu and subvariant and posts the
     * result.
     */
    fun removeProductBeingEdited() {
        finalProductsList.removeAll { it.spu == currentProduct.spu && it.productInfo.subVariantValue == currentProduct.productInfo.subVariantValue }
        sellProductsLiveData.postValue(finalProductsList)
    }

    fun addProductsToFinalList(sellProducts: List<SellProduct>) {
        sellProducts.forEach {
            addProductToFinalList(it)
        }
    }

    /**
     * Removes every subvariant product of one spu at once.
     */
    fun deleteProductsFromFinalList(spu: String) {
        finalProductsList.removeAll { it.spu == spu }
        sellProductsLiveData.postValue(finalProductsList)
    }

    /**
     * Removes all rows and the info entry of the product's subvariant; the primary variant is not
     * re-chosen here.
     */
    fun deleteProductFromCurrentList(sellProduct: SellProduct) {
        val vi = currentProductVariants.value ?: ArrayList()
        vi.removeAll { it.subVariant == sellProduct.productInfo.subVariantValue }
        subVariantInfo.remove(sellProduct.productInfo.subVariantValue)
        currentProductVariants.setValue(vi)
    }

    /**
     * Loads a saved product back into the editing state. The first variant must exist, or first()
     * throws NoSuchElementException. Every subvariant's entry gets the same media list and tags
     * object, padded to maxSelection. Category details are cleared when the product's category
     * differs, so they are fetched again.
     */
    fun prepareDataForEdit(sellProduct: SellProduct) {
        //prep currentProduct & currProdVar, primaryVariant, subsvariantinfo, category detail etc
        currentProductVariants.postValue(sellProduct.variants as ArrayList<VariantsItem>)
        currentProduct = sellProduct
        // The primary variant is a copy, so renaming it does not rename the first row directly.
        primaryVariant = sellProduct.variants.first().copy()

        val mediaList = (sellProduct.productInfo.images + sellProduct.productInfo.videos) as ArrayList<MediaItem>
        mediaList.addAll(getBlankMediaItems(mediaList.size))
        @Suppress("UNCHECKED_CAST")
        subVariantInfo = sellProduct.variants.associate {
            it.subVariant to SubVariantInfo(
                it.subVariant,
                sellProduct.productInfo.suggestedTitle,
                autoBargain = sellProduct.productInfo.autoBargain,
                maxBargainPercent = sellProduct.productInfo.maxBargainPercent,
                media = mediaList,
                tags = sellProduct.productInfo.tags as ArrayList<String>
            )
        } as HashMap<String, SubVariantInfo>
        primaryVariantImagesList.setValue(mediaList)

        if (categoryDetailData?.categoryId != sellProduct.subCategoryId) {
            categoryDetailData = null
            categoryDetailsResponse.postValue(null)
        }

    }

    /**
     * Builds the default-data request from the product's saved address, service, return status and
     * return days, and hands it to uploadSavedDataJob.
     */
    fun uploadSavedData() {
        val savedData = currentProduct.sellingInfo.savedAddServiceData.savedData
        val defaultDataRequest = DefaultDataRequest(
            savedData.address.addressId,
            savedData.serviceType.displayId,
            savedData.returnStatus,
            savedData.maxReturnDays
        )
        Timber.d("Saving default data $defaultDataRequest")
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            uploadSavedDataJob(defaultDataRequest,this@SellViewModel)
        }
    }

    /**
     * currentPos is 1-based, as passed by uploadProduct. For unit type "combo", unitText is
     * appended to the title with no separator. A blank coupon is sent as "NA".
     */
    private fun SellProduct.toUploadRequest(
        currentPos: Int,
        totalCount: Int
    ): SellProductUploadReq {
        val request = SellProductUploadReq()
        request.sellSessionId = sessionId
        request.currentCount = currentPos
        request.totalCount = totalCount
        request.data.productDetails.title = this.productInfo.title
        if (this.productInfo.unitType == "combo") {
            request.data.productDetails.title += this.productInfo.unitText
        }
        request.data.productDetails.description = this.productInfo.description
        request.data.productDetails.color = this.productInfo.color
        request.data.productDetails.categoryId = this.subCategoryId
        request.data.productDetails.condition = this.productInfo.condition
        request.data.productDetails.unitType = this.productInfo.unitType
        request.data.productDetails.unitCount = this.productInfo.unitCount
        request.data.productDetails.weight = this.productInfo.weight
        request.data.productDetails.country = this.productInfo.country
        request.data.productDetails.autoBargain = this.productInfo.autoBargain
        request.data.productDetails.maxBargainPercent = this.productInfo.maxBargainPercent
        request.data.productDetails.varients = ArrayList(this.variants.map {
            SellProductVariant(
                it.variant,
                it.subVariant,
                it.listingPrice,
                it.labelPrice,
                it.quantity
            )
        })
        request.data.spu = this.spu
        request.data.freeShipping = this.freeShipping
        request.data.images = ArrayList(this.productInfo.images.map { it.uploadedUrl })
        request.data.videos = ArrayList(this.productInfo.videos.map { it.uploadedUrl })

        val selectedService = this.sellingInfo.savedAddServiceData.savedData.serviceType

        request.data.defaultData.couponApplied =
            selectedService.couponApplied.ifBlank { "NA" }
        request.data.defaultData.serviceType = selectedService.displayId
        request.data.defaultData.returnsAccepted =
            this.sellingInfo.savedAddServiceData.savedData.returnStatus
        request.data.defaultData.maxReturnDays =
            this.sellingInfo.savedAddServiceData.savedData.maxReturnDays
        request.data.defaultData.addressId =
            this.sellingInfo.savedAddServiceData.savedData.address.addressId
        return request
    }

    /**
     * An empty list starts nothing; otherwise the total is posted, then the chain starts at index
     * 0.
     */
    fun beginProductUpload() {
        if (finalProductsList.isEmpty()) return
        productUploadStarted.postValue(finalProductsList.size)
        uploadProductAt(0)
    }

    /**
     * Out-of-range positions end the chain silently.
     */
    private fun uploadProductAt(position: Int) {
        val size = finalProductsList.size
        if (finalProductsList.isNotEmpty() && position in 0..<size) {
            val sellProduct: SellProduct = finalProductsList[position]
            uploadProduct(sellProduct, position, size)
        }
    }

    /**
     * Uploads products one at a time; the next starts 500 ms after a successful response, and the
     * chain stops at the first failure. Example with 3 products: positions 0, 1 and 2 post
     * progress 1/3, 2/3 and 3/3, and only the response for position 2 reaches finalUploadedData.
     * An exception goes to baseExceptionHandler and also ends the chain.
     */
    private fun uploadProduct(product: SellProduct, position: Int, size: Int) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response =
                ServiceProvider.getCoutLootApiV3().uploadSellProduct(product.toUploadRequest(position + 1, size))
            Timber.d("Updating UI")
            // Posted before the success check, so a failed product still advances the progress
            // count.
            productUploaded.postValue(Pair(position + 1, size))
            // Every product's response is checked for success. The chain stops at the first
            // failure and an error is shown.
            if ((position + 1) >= size || !(response.isSuccessful && response.body()?.success == 1)) {
                if (response.isSuccessful && response.body()?.success == 1) {
                    Timber.d("Uploaded final product")
                    finalUploadedData.postValue(response.body())
                } else {
                    Timber.d("Failed to upload product $position")
                    oneTimeErrorLiveData.postValue(
                        Event(
                            safeText(
                                response.body()?.message,
                                "Something went wrong"
                            )
                        )
                    )
                }
            } else {
                delay(500)
                Timber.d("Uploading next product")
                uploadProductAt(position + 1)
            }
        }
    }

    /**
     * Turns progress on and hands the payment start to startPaymentJob with this view model.
     */
    fun startPayment(noPaymentGateway: String) {
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            startPaymentJob(noPaymentGateway,this@SellViewModel)
        }
    }

    /**
     * Passes all payment identifiers and amounts unchanged to completePaymentJob.
     */
    fun completePayment(
        paymentId: String,
        paymentOrderId: String,
        paymentGateway: String,
        amount: String,
        cashoutUsed: String
    ) {
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            completePaymentJob(paymentId, paymentOrderId, paymentGateway, amount, cashoutUsed,this@SellViewModel)
        }
    }

    /**
     * Event parameters for the details step: booleans become "yes" or "no". Media counts include
     * only items whose uri is not Uri.EMPTY, split by isVideo, and are 0 while the primary image
     * list is unset.
     */
    fun getDetailsNextParams() = hashMapOf<String, Any>(
        "title" to currentProduct.productInfo.title,
        "category" to currentProduct.subCategoryLabel,
        "auto_bargain_status" to if (currentProduct.productInfo.autoBargain == 1) "yes" else "no",
        "auto_bargain_percent" to currentProduct.productInfo.maxBargainPercent,
        "unit" to currentProduct.productInfo.unitType,
        "weight" to currentProduct.productInfo.weight,
        "condition" to currentProduct.productInfo.condition,
        "country" to currentProduct.productInfo.country,
        "description" to if (currentProduct.productInfo.description.isNotEmpty()) "yes" else "no",
        "image_count" to (primaryVariantImagesList.value?.count { it.uri != Uri.EMPTY && !it.isVideo }
            ?: 0),
        "video_count" to (primaryVariantImagesList.value?.count { it.uri != Uri.EMPTY && it.isVideo }
            ?: 0)
    )

    /**
     * return_time is maxReturnDays multiplied by returnStatus, so a returnStatus of 0 gives 0
     * whatever the number of days, and 1 with 7 days gives 7.
     */
    fun getAddressNextParams(): HashMap<String, Any> {
        return hashMapOf(
            "service_type" to currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType,
            "city" to currentProduct.sellingInfo.savedAddServiceData.savedData.address.city,
            "return_time" to (currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays * currentProduct.sellingInfo.savedAddServiceData.savedData.returnStatus)
        )
    }
}
