package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin.blankForNA
import company.coutloot.utils.HelperMethodsKotlin.convertFileUriToPart
import company.coutloot.utils.HelperMethodsKotlin.convertStringToPart
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.CategoryDetailData
import company.coutloot.webapi.response.sellRevamp.CoverImageData
import company.coutloot.webapi.response.sellRevamp.NewSellImageRequest
import company.coutloot.webapi.response.sellRevamp.NewSellVideoRequest
import company.coutloot.webapi.response.sellRevamp.Service
import company.coutloot.webapi.response.sellRevamp.ServicesItem
import company.coutloot.webapi.response.sellRevamp.SffSpecificData
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// This file shows part 7 of 9 of the AddDetailsFrag class. It covers handling cover image data,
// building service and variant details, the discount text, loading categories, media upload and
// the base64 conversion of images.
// Members used here and declared in other parts:
//   val binding: FragmentAddDetailsBinding
//   val sellViewModel: SellViewModel
class AddDetailsFrag : BaseFragment(), AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener, NewVariantsAdapter.OnTextChangedListener, PromotionPaymentsDialog.OnRetryTransaction {

    private lateinit var variantsAdapter: NewVariantsAdapter

    private fun setCoverData(data: CoverImageData) {
        var colorId = ""
        var colorIcon = ""
        var subVariant = ""
        var subVariantImg = ""

        // Only one slot gets the detected colour. When both labels are "Color", subVariant wins
        // and colorId stays empty.
        if (data.categoryData?.subVarient == "Color") {
            // Subvariant is of type color, so the cover image color goes to the subvariant.
            subVariant = data.imageColor?.displayId ?: ""
            subVariantImg = data.imageColor?.displayIcon ?: ""
        } else if (data.categoryData?.varient == "Color") {
            // Variant is of type colour, so the cover image color goes to the primary variant.
            colorId = data.imageColor?.displayId ?: ""
            colorIcon = data.imageColor?.displayIcon ?: ""
        }

        // setting new tag list for the cover image.
        val tags = data.imageTags?.map { it ?: "" }
            ?.filter { it.isNotBlank() } ?: emptyList()

        // Category, variant and subvariant data come from the cover image only while nothing is
        // set yet: no variants and no subcategory. Once the user or an earlier cover has filled
        // them, later covers only update the title, tags and colour below.
        if (sellViewModel.currentProductVariants.value.isNullOrEmpty() && sellViewModel.currentProduct.subCategoryId.isBlank()){
            saveCategoryData(data.categoryData)
            sellViewModel.categoryDetailData = data.categoryData
            // Info collected before a subvariant was known sits under the "" key. It is moved to
            // the detected subvariant key, unless that key already has an entry, and the adapter's
            // images for "" are cleared so they are not listed twice.
            val subVarient = sellViewModel.subVariantInfo[""]
            if (subVarient != null && !sellViewModel.subVariantInfo.containsKey(subVariant)) {
                sellViewModel.subVariantInfo[subVariant] = subVarient
                sellViewModel.subVariantInfo.remove("")
                variantsAdapter.updateImagesList("", arrayListOf())
            }
            sellViewModel.primaryVariant.subVariant = subVariant
            sellViewModel.primaryVariant.subVariantImg = subVariantImg

            sellViewModel.subVariantInfo[subVariant]?.subVariantValue = subVariant

            sellViewModel.apply {
                currentProduct.subCategoryId = data.imageCategory?.categoryId ?: ""
                currentProduct.subCategoryLabel = data.imageCategory?.categoryName ?: ""
                currentProduct.subVariantLabel = data.categoryData?.subVarient ?: ""
                currentProduct.variantLabel = data.categoryData?.varient ?: ""
                variantsAdapter.subVariantLabel = data.categoryData?.subVarient ?: ""
                variantsAdapter.variantLabel = data.categoryData?.varient ?: ""
                setVariants(
                    arrayListOf(
                        VariantsItem(
                            variant = colorId,
                            variantImg = colorIcon,
                            subVariant = subVariant,
                            subVariantImg = subVariantImg
                        )
                    )
                )
            }

            // The weight fields are hidden when the detected category has no weight data.
            if (data.categoryData?.weightData.isNullOrEmpty())
                binding.weightGroup.visibility = View.GONE
            else binding.weightGroup.visibility = View.VISIBLE
        }


        // Text the user already typed is kept. The suggested title and category only fill empty
        // fields.
        if (binding.titleET.text.isEmpty())
            binding.apply {
                titleET.setText(data.imageTitle)
            }
        if (binding.categoryET.text.isEmpty())
            binding.apply {
                categoryET.setText(data.imageCategory?.categoryName ?: "")
            }

        // Looking this up by the detected subvariant means nothing is updated when no entry exists
        // for that key, for example when neither label is "Color" and subVariant stays "".
        val updatedSubVariantData = sellViewModel.subVariantInfo[subVariant]?.apply {
            this.suggestedTitle = data.imageTitle ?: ""
        }
        updatedSubVariantData?.tags = ArrayList(tags)

        sellViewModel.currentProduct.apply {
            productInfo.suggestedTitle = data.imageTitle ?: ""
            productInfo.color = data.imageColor?.displayIcon ?: ""
            productInfo.tags = data.imageTags?.map { it ?: "" }
                ?.filter { it.isNotBlank() } ?: emptyList()
        }
    }

    private fun getServiceFromData(service: ServicesItem?): Service {
        return Service().apply {
            displayId = service?.displayId.toString()
            serviceType = service?.displayTitle.toString()
            diplayTextColor = service?.displayColor.toString()
            // Throws a NullPointerException when service or its charges is null. Once this line
            // has passed, service is smart-cast to non-null, so the lines after it need no safe
            // calls.
            this.charges = service?.charges!!
            dipalyIcon = service.displayImage.toString()
            // An sffSpecificData equal to a default-constructed instance counts as absent. Only an
            // explicit "INACTIVE" status sends the service to payment.
            sendToPayment = if (service.sffSpecificData != null && service.sffSpecificData != SffSpecificData()) {
                service.sffSpecificData.status == "INACTIVE"
            } else {
                false
            }
        }
    }

    private fun setPrimaryVariantInfo(item: VariantsItem) {
        binding.apply {
            sellViewModel.let {
                if (it.currentProduct.subVariantLabel.isNullOrBlank()) {
                    gone(subvariantRoot)
                } else {
                    show(subvariantRoot)
                    subVariantLabel.setText(it.currentProduct.subVariantLabel)
                }
                variantLabel.setText(it.currentProduct.variantLabel)
            }

            if (blankForNA(item.variantImg).isNotEmpty()) {
                loadImage(
                    variantSample,
                    item.variantImg,
                    HelperMethods.getRandomDrawableColor()
                )
                show(variantSample)
            } else gone(variantSample)

            if (blankForNA(item.subVariantImg).isNotEmpty()) {
                loadImage(
                    subVariantSample,
                    item.subVariantImg,
                    HelperMethods.getRandomDrawableColor()
                )
                show(subVariantSample)
            } else gone(subVariantSample)

            variantValue.setText(item.variant)
            subVariantValue.setText(item.subVariant)
            quantityET.setText(item.quantity.toString())
            marketPriceET.setText(item.labelPrice.toString())
            sellingPriceET.setText(item.listingPrice.toString())
            setDiscountText()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setDiscountText() {
        val marketPrice = binding.marketPriceET.text.toString().toFloatOrNull() ?: 0F
        val sellingPrice = binding.sellingPriceET.text.toString().toFloatOrNull() ?: 0F
        // The discount is zero when there is no market price, which avoids division by zero, or
        // when the selling price is above it. For example, market 1000 and selling 750 gives (1000
        // - 750) / 1000 * 100 = 25, shown as "25% off".
        val discount = if (marketPrice == 0F || marketPrice < sellingPrice) 0F
        else {
            (marketPrice - sellingPrice) / marketPrice * 100
        }

        if (discount <= 0) {
            // The label is set to INVISIBLE rather than GONE, so it keeps its space in the layout.
            // Its text is still updated, to "0% off".
            binding.sellDiscount.visibility = View.INVISIBLE
        } else binding.sellDiscount.visibility = View.VISIBLE

        binding.sellDiscount.text = "${discount.roundToInt()}% off"
    }

    private fun getCategoryList() {
        sellViewModel.getCategoryList().observe(this@AddDetailsFrag.viewLifecycleOwner) {
            // The bottom sheet is shown only when the result is 1.
            if (it == 1) {
                CategoryBottomFragment()
                    .show(requireActivity().supportFragmentManager, "Category")
            }
        }
    }

    private fun saveCategoryData(categoryDetailData: CategoryDetailData?) {
        // The category data is stored as JSON under "category_data". A null category is serialised
        // by Gson as "null".
        val json = Gson().toJson(categoryDetailData)
        SharedPreferences.setStringDataToSP(requireContext(), "category_data", json)
    }

    private fun uploadMedia(subVariantId: String, item: MediaItem, isActiveDesign: Boolean) {
        val itemUri = item.uriCropped.toString()
        // Keyed by the cropped URI string, so a second call for a media item that is already
        // uploading does nothing.
        if (!sellViewModel.mediaUploadInProgress.contains(itemUri)) {

            val videoData = NewSellVideoRequest()
            val imageData = NewSellImageRequest()
            if (item.isVideo) {
                videoData.videoData =
                    requireContext().convertFileUriToPart(item.uriCropped, "videoData")
                videoData.sellSessionId = sellViewModel.sessionId.convertStringToPart()
            } else {
                // Images carry a plain session id and base64 data. Videos are sent as multipart
                // parts instead, so each request type needs its own encoding.
                imageData.sellSessionId = sellViewModel.sessionId
                // An empty subvariant id is sent as "NA" for images, but the raw id is still
                // passed to the view model calls below.
                imageData.subVarient = subVariantId.ifEmpty { "NA" }
                imageData.imageData = convertToBase64(item.uriCropped)
            }

            // This resets the item to a pending state (-1) with no URL before the upload starts,
            // so an earlier result is not shown as current.
            item.uploadedUrl = ""
            item.uploadSuccess = -1
            // Cover uploads send only the image request. For a video passed here, that request
            // stays empty.
            if (isActiveDesign) {
                sellViewModel.uploadCoverImage(
                    itemUri,
                    subVariantId,
                    imageData
                )
            } else {
                sellViewModel.uploadImagesAndVideo(
                    itemUri,
                    subVariantId,
                    item.isVideo,
                    imageData,
                    videoData
                )
            }
        }
    }


    private fun convertToBase64(uri: Uri): String {
        var base64Str: String? = ""
        // runBlocking blocks the calling thread until the conversion finishes, so this call is
        // synchronous for the caller.
        runBlocking {
            val job = launch {
                base64Str = convertToBase64Job(uri)
            }
            job.join()
        }
        // If the conversion returns null, an empty string is sent.
        return base64Str ?: ""
    }


}
