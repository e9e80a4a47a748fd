/*
 * Runs the return request screen for a bought product. It reads a ReturnProductData from the
 * "DATA" extra, shows the product and its return reasons, and collects proof images that are
 * uploaded one at a time. Submitting sends the chosen reason, the transaction id and the
 * comma-joined image URLs. An image goes from addImageToList through the permission check and
 * openGallery to the picker, then to onActivityResult and uploadImages, where a "loading"
 * placeholder is swapped for the uploaded URL. selectedImagesUrl is shared with
 * ReturnProductAdapter, and isImageUploadingGoingOn blocks submitting while an upload is pending.
 */
package company.coutloot.newOrders.returnProduct

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.ezphotopicker.api.EZPhotoPick
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig
import company.coutloot.ezphotopicker.api.models.PhotoSource
import company.coutloot.newOrders.myOrders.ProductInfoBottomSheet
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.PermissionUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newOrders.ProductInfoData
import company.coutloot.webapi.response.newOrders.ReturnProductData
import company.coutloot.webapi.response.newOrders.ReturnReason
import company.coutloot.webapi.response.newsell.SellImgUploadResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_return_product.*

class ReturnProductActivity : BaseActivity(), CommonTopbarView.OnBackPress {

    // True from the start of an upload until its response or error arrives, and submitting is
    // refused while it is set.
    private var isImageUploadingGoingOn = false
    private lateinit var returnProductAdapter: ReturnProductAdapter
    // The same list instance is given to ReturnProductAdapter, so changes here followed by a
    // notify redraw the image grid. A "loading" entry stands for an upload in progress.
    private val selectedImagesUrl = ArrayList<String>()
    private var returnReasonList = ArrayList<ReturnReason>()
    // "NA" means no reason has been chosen yet, and the submit check compares against it.
    private var selectedReturnReason = "NA"
    private var transactionId = "-1"
    // Set by onReturnReasonSelected, and observing it shows or hides the free-text field for the
    // "other" reason.
    private var showReasonView = MutableLiveData<Boolean>()
    // From API 33 the gallery needs READ_MEDIA_IMAGES, and older versions use
    // READ_EXTERNAL_STORAGE.
    private val readImagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_product)
        CommonTopbarView().setup(this, "Return Product", this)

        // Without this extra the screen shows an error and finishes right away, so the rest of
        // onCreate can rely on it.
        val returnProductData = intent.getParcelableExtra<ReturnProductData>("DATA")

        if (returnProductData == null) {
            showErrorToast("Something went wrong")
            finish()
            return
        }

        // The same list object is handed to ReasonAdapter below.
        returnReasonList = returnProductData.returnReasonList as ArrayList<ReturnReason>
        transactionId = returnProductData.transactionId

        productTitle.text = returnProductData.productDetails.title
        productSizeQty.text =
            "Size : " + returnProductData.productDetails?.size + " | Qty : " + returnProductData.productDetails?.quantity
        productColor.text = "Color : " + returnProductData.productDetails?.colour

        HelperMethods.downloadImage(returnProductData.productDetails.image, this, product_image)

        rvReasons.adapter = ReasonAdapter(this, returnReasonList)

        returnProductAdapter = ReturnProductAdapter(this, selectedImagesUrl)
        rvDamageImages.adapter = returnProductAdapter

        showReasonView.observe(this) {
            shouldShowReasonView(it)
        }
        // The checks run in order: pending upload first, then a chosen reason, then at least one
        // image. The upload check also keeps a lone "loading" placeholder from passing as an
        // image.
        btn_submit.setSafeOnClickListener {
            if (isImageUploadingGoingOn) {
                showToast("please wait, image is uploading")
                return@setSafeOnClickListener
            } else if (selectedReturnReason == "NA") {
                showToast("please select return reason")
                return@setSafeOnClickListener
            } else if (selectedImagesUrl.isEmpty()) {
                AnimUtils.shake(rvDamageImages)
                showToast("Please select atleast 1 image")
                return@setSafeOnClickListener
            }
            returnBuyerProduct(returnProductData)
        }
    }

    private fun returnBuyerProduct(data: ReturnProductData) {
        showProgressDialog()
        // Joins the URLs with commas, so ["a", "b"] becomes "a,b".
        val imagesUrls =
            if (selectedImagesUrl.isNotEmpty()) TextUtils.join(",", selectedImagesUrl) else "NA"
        // When the "other" field is visible, the trimmed typed text replaces the selected reason
        // before sending.
        if (otherReasonTextView.visibility == View.VISIBLE) {
            selectedReturnReason = reasonEditTextView.text.toString().trim()
        }
        compositeDisposable.add(CallApi.getInstance().returnBuyingOrder(selectedReturnReason, transactionId, imagesUrls)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CommonResponse>() {
                override fun onNext(commonResponse: CommonResponse) {
                    dismissProgressDialog()
                    // A success value of 1 opens a bottom sheet with the product details and a
                    // status of "RETURN REQUESTED", and its message depends on whether
                    // HelperMethods.isSellerFulfill is true for the product type.
                    if (commonResponse.success == 1) {
                        val msgText = if (HelperMethods.isSellerFulfill(data.productType))
                            "Thank you for sharing your detail, Seller will proceed your return as soon as possible"
                        else "Thank you for sharing your detail, We will proceed your return as soon as possible"
                        val productInfoData = ProductInfoData(
                            msgText,
                            data.productDetails.title,
                            data.productDetails.image,
                            data.productDetails.size,
                            data.productDetails.quantity,
                            data.productDetails.colour,
                            "RETURN REQUESTED"
                        )
                        val sheet = ProductInfoBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable("DATA", productInfoData)
                        sheet.arguments = bundle
                        // Back presses and outside taps cannot dismiss the sheet.
                        sheet.isCancelable = false
                        sheet.show(supportFragmentManager, sheet.tag)
                    } else {
                        // A failed response shows the server message, or a generic text when that
                        // message is unusable.
                        showToast(
                            HelperMethods.safeText(
                                commonResponse.message,
                                "Something went wrong"
                            )
                        )
                    }
                }

                // On a network or parse error the progress dialog is closed and the exception
                // message is shown.
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showToast(e.message)
                }

                override fun onComplete() {
                }
            }))
    }

    // Called by ReasonAdapter with the tapped reason's text. Any casing of "other" shows the
    // free-text field and every other reason hides it.
    fun onReturnReasonSelected(reason : String) {
        selectedReturnReason = reason
        showReasonView.value = reason.equals("other", ignoreCase = true)
    }

    private fun shouldShowReasonView(shouldShow :Boolean) {
        if(shouldShow) {
            otherReasonTextView.show()
            reasonEditTextView.show()
        } else {
            otherReasonTextView.gone()
            reasonEditTextView.gone()
        }
    }

    // Opens the gallery at once if the read permission is held; otherwise
    // onRequestPermissionsResult opens it after a grant.
    fun addImageToList() {
        if(PermissionUtils.hasPermissions(this,readImagePermission)) {
            openGallery()
        }else{
            PermissionUtils.requestPermissions(this,arrayOf(readImagePermission),PermissionUtils.READ_EXTERNAL_STORAGE)
        }
    }

    // position indexes selectedImagesUrl directly, so it must match the adapter's list order.
    fun removeSelectedImage(position : Int) {
        selectedImagesUrl.removeAt(position)
        returnProductAdapter.notifyDataSetChanged()
    }

    private fun openGallery() {
        // Allows picking only while fewer than 4 entries exist, and a pending "loading"
        // placeholder counts toward that limit.
        if (selectedImagesUrl.size < 4) {
            val config = EZPhotoPickConfig()
            config.photoSource = PhotoSource.GALLERY
            config.isAllowMultipleSelect = true
            config.exportingSize = 500
            config.exportingThumbSize = 200
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) config.isAndroid13andAbove =
                true
            config.needToExportThumbnail = false
            config.needToAddToGallery = true
            config.isAllowMultipleSelect = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) config.isAndroid13andAbove =
                true
            config.needToRotateByExif = true
            config.isGenerateUniqueName = true
            config.storageDir = "coutloot"
            EZPhotoPick.startPhotoPickActivity(this, config)
        } else {
            showErrorToast(getStringText(R.string.string_img_upload_max_limit_msg))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are handled. For the two picker request codes, the latest stored photo
        // is base64-encoded and uploaded, and a null or empty encoding is skipped.
        if (resultCode == RESULT_OK) {
            //photo pick intents
            if ((requestCode == 9067 || requestCode == 9068) && data != null) {
                if (rvDamageImages.adapter != null) {
                    val ezPhotoPickStorage = EZPhotoPickStorage(this)
                    val base64Image: String? =
                        HelperMethods.getBitmapInto64BaseEncoded(ezPhotoPickStorage.loadLatestStoredPhotoBitmap())
                    if (base64Image != null && base64Image.isNotEmpty()) {
                        uploadImages(base64Image)
                    }
                }
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for the storage request code opens the gallery, and every other outcome
        // shows the access toast.
        if (requestCode == PermissionUtils.READ_EXTERNAL_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        }else{
            showErrorToast("Allow file storage access to select image")
        }
    }

    private fun uploadImages(base64Image: String) {
        // Sets the flag and appends a placeholder before the request so the grid shows a loading
        // cell. The callbacks later rely on that placeholder being the last entry.
        isImageUploadingGoingOn = true
        selectedImagesUrl.add("loading")
        returnProductAdapter.notifyDataSetChanged()
        // Scrolls to the end so the new placeholder cell is visible.
        rvDamageImages.scrollToPosition(returnProductAdapter.list.size)
        compositeDisposable.add(CallApi.getInstance().uploadSellImages(base64Image, "NA", "NA", "NA", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<SellImgUploadResponse>() {
                override fun onNext(response: SellImgUploadResponse) {
                    isImageUploadingGoingOn = false
                    if (response.success == 1) {
                        LogUtil.printObject(response)
                        if (response.submittedImage != null && !response.submittedImage.isEmpty()) {
                            // Replaces the last entry, the placeholder added in uploadImages, with
                            // the first returned image URL.
                            returnProductAdapter.list[returnProductAdapter.list.size - 1] =
                                response.submittedImage[0].toString()
                            returnProductAdapter.notifyDataSetChanged()
                            HelperMethods.materialToast(context, "Image uploaded successfully")
                        } else {
                            imageUploadError()
                        }
                    } else {
                        imageUploadError()
                    }
                }

                // On error the flag is cleared and the placeholder is removed through
                // imageUploadError.
                override fun onError(throwable: Throwable) {
                    isImageUploadingGoingOn = false
                    showToast(throwable.message)
                    imageUploadError()
                }

                override fun onComplete() {}
            }))
    }

    // Removes the last entry, which is the placeholder for the failed upload, and redraws the
    // grid.
    private fun imageUploadError() {
        showErrorToast("Image upload failed, please try again")
        selectedImagesUrl.removeAt(selectedImagesUrl.size - 1)
        returnProductAdapter.notifyDataSetChanged()
    }

    // Returns RESULT_OK with isSuccess set to true to the caller, then closes the screen.
    fun onDoneButtonClicked() {
        val result = Intent()
        result.putExtra("isSuccess",true)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
    // Back closes the screen through supportFinishAfterTransition without setting a result.
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    // Disposes pending requests before destruction so no callback touches views after the activity
    // is destroyed.
    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }

    // The top bar's back button takes the same path as the system back.
    override fun onBack() {
        onBackPressed()
    }
}
