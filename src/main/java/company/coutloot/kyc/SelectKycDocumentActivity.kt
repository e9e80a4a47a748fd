/*
 * Runs the GST step of a KYC flow, and also hands PAN verification off to
 * UploadKycDocumentActivity. For GST, the user picks an image from the gallery or captures one
 * with the EZPhotoPick camera. The image is turned into base64 and uploaded, and the returned
 * image URL plus the base64 data are sent for OCR. A successful OCR fills the detail views and
 * reveals the bottom layout, whose submit button re-verifies the document. The string fields start
 * as "NA" and are filled in this order: selection, upload (selectedFileImageUrl), OCR
 * (documentId), then onDocumentVerificationSuccess (gstNumber), so submit only carries real values
 * after the whole chain has run.
 */
package company.coutloot.kyc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.ezphotopicker.api.EZPhotoPick
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig
import company.coutloot.ezphotopicker.api.models.PhotoSource
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.FileUtils
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.PermissionUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.kyc.DataX
import company.coutloot.webapi.response.kyc.OCRVerificationData
import company.coutloot.webapi.response.newsell.SellImgUploadResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_select_kyc_document.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Implements CommonTopbarView.OnBackPress so the top bar's back action reaches onBack, which
 * behaves like the system back key.
 */
class SelectKycDocumentActivity : BaseActivity(), CommonTopbarView.OnBackPress {

    private var isGstDocumentLayoutVisible: Boolean = false

    /**
     * Base64 text of the chosen image, produced by convertToBase64 and sent to both the image
     * upload and the OCR call; "NA" means nothing is selected yet.
     */
    private var selectedDocumentData: String = "NA"

    private var selectedFileName: String = "NA"

    /**
     * Lower-level extension of the chosen file; only png, webp, jpg and jpeg get past
     * onActivityResult.
     */
    private var selectedFileExtension: String = "NA"

    /**
     * Document id returned by OCR (docId, defaulting to "NA") and sent by the submit button;
     * cleared by onRetryButtonClicked but not by the GST layout click.
     */
    private var documentId: String = "NA"

    /**
     * Filled from the OCR or manual verification data in onDocumentVerificationSuccess and sent on
     * submit; no reset path in this class clears it.
     */
    private var gstNumber: String = "NA"

    /**
     * First URL from the image upload response, stored before OCR starts so it is set even when
     * OCR fails; both verification calls send it.
     */
    private var selectedFileImageUrl: String = "NA"

    /**
     * API 33 (TIRAMISU) and above use READ_MEDIA_IMAGES, older releases READ_EXTERNAL_STORAGE; the
     * same value is both checked and requested so the two stay consistent.
     */
    private val readImagePermission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseActivity.setGradientStatusBar(this, true)
        setContentView(R.layout.activity_select_kyc_document)
        CommonTopbarView().setup(this, "", this)

        // PAN verification happens in another activity; its result comes back under request code
        // 1000 in onActivityResult.
        rl_pan.setSafeOnClickListener {
            val intent = Intent(this, UploadKycDocumentActivity::class.java)
            startActivityForResult(intent, 1000)
        }

        // Clears only the selection fields; documentId, gstNumber and selectedFileImageUrl keep
        // values from any earlier attempt.
        gstLayout.setSafeOnClickListener {
            selectedDocumentData = "NA"
            selectedFileName = "NA"
            selectedFileExtension = "NA"
            isGstDocumentLayoutVisible = true
            showSelectDocumentLayout()
        }

        verifyDocumentButton.setSafeOnClickListener {
            // Length is measured after trimming, so "  " around a 15-character entry is accepted
            // while 14 or 16 characters shake the field, open the keyboard and toast. verifyType
            // "1" with isForSubmit false makes a success fill the detail views rather than show
            // the verified sheet.
            if (etDocumentNumber.text.toString().trim().length == 15) {
                verifyGstDocument("NA", etDocumentNumber.text.toString().trim(), selectedFileImageUrl, "1", false)
            } else {
                AnimUtils.shake(etDocumentNumber)
                openKeyBoard(etDocumentNumber)
                showToast("Enter 15 digit GST Number")
            }
        }

        // The permission check waits for the pan animation to finish; both the image-read
        // permission and CAMERA must be held, otherwise both are requested under
        // PermissionUtils.READ_EXTERNAL_STORAGE, which onRequestPermissionsResult matches.
        dashImageView.setSafeOnClickListener {
            selectDocumentTxt.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    if (!PermissionUtils.hasPermissions(this@SelectKycDocumentActivity.getContext(), readImagePermission, Manifest.permission.CAMERA)) {
                        PermissionUtils.requestPermissions(this@SelectKycDocumentActivity, arrayOf(readImagePermission, Manifest.permission.CAMERA), PermissionUtils.READ_EXTERNAL_STORAGE)
                    } else {
                        showDocumentSelectionSheet()
                    }
                }
            })
        }

        // In debug builds a long press skips image selection and goes straight to manual GST
        // entry.
        if (HelperMethods.isDebug()) {
            dashImageView.setOnLongClickListener {
                showEnterGstNumberUI()
                true
            }
        }

        submitButton.setSafeOnClickListener {
            // With the manual-entry layout visible, the verified sheet is shown directly with no
            // network call; otherwise the OCR results are verified with verifyType "NA" and
            // isForSubmit true.
            if (enterGstDetailsLayout.visibility == View.VISIBLE) {
                showDocumentVerifiedSheet("VERIFIED", "#1096dd")
            } else {
                verifyGstDocument(documentId, gstNumber, selectedFileImageUrl, "NA", true)

                // The submit event is logged right after the request starts, so it is recorded
                // whether or not verification succeeds; the "screen" key is added only when the
                // launching intent carried screen_name.
                val data = HashMap<String, Any>()
                intent.getStringExtra("screen_name")?.let { data.put("screen", it) }
                EventLogAnalysis.logCustomSmartechEvent(this, "KYC_Submit", data)
            }
        }
    }

    /**
     * Shared by the manual GST check and the submit button; isForSubmit picks what a success does.
     * The progress dialog is dismissed in both onNext and onError, so every outcome clears it.
     * errorCode "1" is treated as an invalid number and hides any shown details, and any other
     * failure shows the server message or a fallback.
     */
    private fun verifyGstDocument(documentId: String, gstNumber: String, imageUrl: String, verifyType: String, isForSubmit: Boolean) {
        showProgressDialog()
        CallApi.getInstance().verifyGstDocument(documentId, gstNumber, imageUrl, verifyType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<OCRVerificationData>() {
            override fun onNext(response: OCRVerificationData) {
                dismissProgressDialog()
                if (response.success == 1) {
                    errorTextView.gone()
                    if (isForSubmit) {
                        showDocumentVerifiedSheet("VERIFIED", "#1ec853")
                    } else {
                        EventLogAnalysis.logCustomNewEvent("ANDROID_KYC_SUBMIT", Bundle())
                        onDocumentVerificationSuccess(response.kycData.data)
                    }
                } else if (HelperMethods.safeText(response.errorCode) == "1") {
                    showErrorToast("Invalid GST Number Detected")
                    errorTextView.show()
                    documentDetailsLayout.gone()
                } else {
                    showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                }
            }

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                showErrorToast(e.message)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Ends the activity with RESULT_OK and isSuccess true; in this class it is reached after
     * UploadKycDocumentActivity reports a successful PAN check.
     */
    fun onDoneButtonClicked() {
        LogUtil.info("kycStatus", "onDoneButtonClicked - GST")
        EventLogAnalysis.logCustomEvent("ANDROID_DOCUMENT_UPLOADED_FOR_KYC_VERIFICATION", null)
        EventLogAnalysis.logCustomNewEvent("ANDROID_KYC_SUBMIT", Bundle())

        val returnIntent = Intent()
        returnIntent.putExtra("isSuccess", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Opens the document sheet with documentType "2" and the given status and colour; it is
     * non-cancelable, so it cannot be dismissed by tapping outside or pressing back.
     */
    private fun showDocumentVerifiedSheet(status: String, statusColor: String) {
        val documentBottomSheet = UploadedDocumentBottomSheet()
        val bundle = Bundle()
        bundle.putString("documentType", "2")
        bundle.putString("status", status)
        bundle.putString("statusColor", statusColor)
        documentBottomSheet.isCancelable = false
        documentBottomSheet.arguments = bundle
        documentBottomSheet.show(supportFragmentManager, documentBottomSheet.tag)
    }

    /**
     * Switches to manual entry by hiding both the picker and the upload progress layouts.
     */
    fun showEnterGstNumberUI() {
        displayTitle.text = "GST Number"
        selectDocumentLayout.gone()
        fileUploadLayout.gone()
        enterGstDetailsLayout.show()
    }

    /**
     * Returns to the picker state with an empty selection; gstNumber and selectedFileImageUrl are
     * left as they were.
     */
    fun onRetryButtonClicked() {
        selectedDocumentData = "NA"
        selectedFileName = "NA"
        documentId = "NA"
        selectedFileExtension = "NA"
        displayTitle.setText("Select Image")
        selectDocumentTxt.text = "Browse a File"
        addImagePlaceHolder.setImageResource(R.drawable.addimg4)

        bottomLayout.gone()
        fileUploadLayout.gone()
        enterGstDetailsLayout.gone()
        documentDetailsLayout.gone()
        selectDocumentLayout.show()
    }

    /**
     * Unlike onRetryButtonClicked, this also shows the scroll view and enterDetailsLayout and
     * hides documentLayout, while leaving bottomLayout alone.
     */
    private fun showSelectDocumentLayout() {
        displayTitle.text = "Select Image"
        selectDocumentTxt.text = "Browse a File"
        addImagePlaceHolder.setImageResource(R.drawable.addimg4)
        scrollView.show()
        fileUploadLayout.gone()
        enterGstDetailsLayout.gone()
        documentDetailsLayout.gone()
        documentLayout.gone()
        enterDetailsLayout.show()
        selectDocumentLayout.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionUtils.READ_EXTERNAL_STORAGE) {
            // Only the first grant result decides, which is the image-read permission given the
            // order it was requested in; an empty array, as from a cancelled request, counts as
            // denied.
            val grantResult = grantResults.firstOrNull()
            if (grantResult == null || grantResult != PackageManager.PERMISSION_GRANTED) {
                showToast("Allow Storage Permission to select Document")
            } else {
                showDocumentSelectionSheet()
            }
        }
    }

    private fun showDocumentSelectionSheet() {
        val selectDocument = SelectDocumentBottomFragment()
        selectDocument.isCancelable = false
        selectDocument.show(supportFragmentManager, selectDocument.tag)
    }

    /**
     * Camera capture goes through EZPhotoPick with a 1000 export size, a 200 thumbnail, single
     * selection, EXIF rotation, unique names and gallery saving; the captured photo is handled in
     * onActivityResult under 9067. Any other choice opens the system content picker.
     */
    fun openFileChooserScreen(isOpenCamera: Boolean) {
        if (isOpenCamera) {
            val ezPhotoPickConfig = EZPhotoPickConfig()
            ezPhotoPickConfig.photoSource = PhotoSource.CAMERA
            ezPhotoPickConfig.exportingSize = 1000
            ezPhotoPickConfig.exportingThumbSize = 200
            ezPhotoPickConfig.needToExportThumbnail = true
            ezPhotoPickConfig.needToAddToGallery = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ezPhotoPickConfig.isAndroid13andAbove = true
            }
            ezPhotoPickConfig.isAllowMultipleSelect = false
            ezPhotoPickConfig.needToRotateByExif = true
            ezPhotoPickConfig.isGenerateUniqueName = true
            ezPhotoPickConfig.storageDir = "coutloot"

            EZPhotoPick.startPhotoPickActivity(this, ezPhotoPickConfig)
        } else {
            openDocumentSelectionChooser()
        }
    }

    /**
     * Offers only images, both through the type and EXTRA_MIME_TYPES, as openable content; the
     * result arrives under request code 1.
     */
    private fun openDocumentSelectionChooser() {
        val mimeTypes = arrayOf("image/*")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, 1)
    }

    /**
     * Three results are handled: request 1 is a gallery pick, 9067 is a camera capture and 1000 is
     * the PAN activity. Any other code or a non-OK result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val uri = intent.data
                if (uri != null) {
                    // A null extension becomes the string "null" through toString, which fails the
                    // whitelist below and ends in the unsupported-type toast.
                    selectedFileExtension = FileUtils.getFileExtension(getContext(), uri).toString()
                    LogUtil.info("Selected File : ", selectedFileExtension)

                    // For a supported image, conversion, preview, file name and upload run in
                    // order inside the try, so a failure at any step toasts and skips the upload.
                    if (selectedFileExtension == "png" || selectedFileExtension == "webp" || selectedFileExtension == "jpg" || selectedFileExtension == "jpeg") {
                        try {
                            selectedDocumentData = convertToBase64(intent.data!!)
                            addImagePlaceHolder.setImageURI(uri)
                            selectedFileName = FileUtils.getFileNameFromUri(getContext(), uri)
                            selectDocumentTxt.text = selectedFileName
                            uploadImageToServer()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast("Some error occurred")
                        }
                    } else {
                        showErrorToast("Unsupported file type selected ...")
                    }
                }
            }
        } else if (requestCode == 9067 && resultCode == Activity.RESULT_OK) {
            // Photo captured through EZPhotoPick camera
            val bitmap: Bitmap = EZPhotoPickStorage(this).loadLatestStoredPhotoBitmap()
            // The captured bitmap is turned into a content URI so the same extension check, base64
            // conversion and preview code as the gallery path can run on it.
            val uri: Uri = getImageUri(bitmap)
            selectedFileExtension = FileUtils.getFileExtension(getContext(), uri)!!
            LogUtil.info("Selected File : ", selectedFileExtension)

            if (selectedFileExtension == "png" || selectedFileExtension == "webp" || selectedFileExtension == "jpg" || selectedFileExtension == "jpeg") {
                try {
                    selectedDocumentData = convertToBase64(uri)
                    addImagePlaceHolder.setImageURI(uri)
                    selectedFileName = FileUtils.getFileNameFromUri(getContext(), uri)
                    selectDocumentTxt.text = selectedFileName
                    uploadImageToServer()
                } catch (e: Exception) {
                    LogUtil.printException(e)
                    showToast("Some error occurred")
                }
            } else {
                showErrorToast("Unsupported file type selected ...")
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && intent != null) {
            // A missing isSuccess extra counts as false, so the screen stays open.
            val isSuccess = intent.getBooleanExtra("isSuccess", false)
            if (isSuccess) {
                showDebugToast("Pan Card Verified")
                onDoneButtonClicked()
            }
        }
    }

    /**
     * runBlocking holds the calling thread, here the main thread from onActivityResult, until the
     * launched job has written base64Str, so the value is complete when returned.
     */
    @Throws(InterruptedException::class)
    private fun convertToBase64(uri: Uri): String {
        var base64Str = ""
        runBlocking {
            val job = launch {
                base64Str = HelperMethodsKotlin.convertUriToBase64(this@SelectKycDocumentActivity, uri).toString()
            }
            job.join()
        }
        return base64Str
    }

    /**
     * Shows the uploading state and a progress dialog, then sends the base64 image. On success the
     * UI flips to completed and the first submittedImage entry, cast to String, becomes the URL
     * passed to OCR. On failure the upload layout stays in its in-progress state.
     */
    private fun uploadImageToServer() {
        showFileUploadingUI(true)
        showProgressDialog()
        CallApi.getInstance().uploadSellImages(selectedDocumentData, "NA", "NA", "NA", "0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<SellImgUploadResponse>() {
            override fun onNext(response: SellImgUploadResponse) {
                dismissProgressDialog()
                if (response.success == 1) {
                    showFileUploadingUI(false)
                    uploadDocumentForOCR(response.submittedImage[0] as String)
                } else {
                    showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                }
            }

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                showErrorToast(e.message)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Asks the server to read the GST details from the image, giving up after 60 seconds; a
     * timeout or any error reaches onError and opens the failure dialog. Success needs kycData,
     * its data and success == 1 together, while errorCode "1" only reveals the error text.
     */
    private fun uploadDocumentForOCR(selectedFileImageUrl: String) {
        this.selectedFileImageUrl = selectedFileImageUrl
        showInfoProgressDialog("Scanning image to auto fill details ...", true)
        CallApi.getInstance().uploadDocumentForOCR("gst", selectedDocumentData, selectedFileImageUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(60, TimeUnit.SECONDS).subscribe(object : DisposableObserver<OCRVerificationData>() {
            override fun onNext(response: OCRVerificationData) {
                dismissInfoProgressDialog()
                if (response.kycData != null && response.kycData.data != null && response.success == 1) {
                    documentId = HelperMethods.safeText(response.kycData.docId, "NA")
                    onDocumentVerificationSuccess(response.kycData.data)
                } else if (HelperMethods.safeText(response.errorCode) == "1") {
                    errorTextView.show()
                } else {
                    DocumentUploadFailedDialog.openDocumentUploadFailedDialog(this@SelectKycDocumentActivity, false, false)
                }
            }

            override fun onError(e: Throwable) {
                dismissInfoProgressDialog()
                DocumentUploadFailedDialog.openDocumentUploadFailedDialog(this@SelectKycDocumentActivity, false, false)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Copies the verified fields into the detail views; every field but gstNumber falls back to
     * "NA", and gstNumber is stored for submit. Showing bottomLayout is what reveals the submit
     * button.
     */
    fun onDocumentVerificationSuccess(data: DataX) {
        gstNumber = HelperMethods.safeText(data.gstNumber)
        gstNumberTextView.text = gstNumber
        businessNameTextView.text = HelperMethods.safeText(data.legalName, "NA")
        panNumberTextView.text = HelperMethods.safeText(data.panNumber, "NA")
        panCardNameTextView.text = HelperMethods.safeText(data.nameOnPanCard, "NA")
        tradeNameTextView.text = HelperMethods.safeText(data.tradeName, "NA")
        businessDateRegistrationTextView.text = HelperMethods.safeText(data.registrationDate, "NA")
        businessConstitutionTextView.text = HelperMethods.safeText(data.constitutionOfBusiness, "NA")
        businessPlaceTextView.text = HelperMethods.safeText(data.address, "NA")

        bottomLayout.show()
        documentDetailsLayout.show()
    }

    /**
     * The false branch leaves fileUploadLayout visible, so after a successful upload it shows the
     * green check and completed text rather than disappearing.
     */
    private fun showFileUploadingUI(isShow: Boolean) {
        if (isShow) {
            fileUploadProgressBar.show()
            fileUploadLayout.show()
            uploadImageView.setImageResource(R.drawable.upload_icon)
            fileUploadText.text = "Image uploading in progress..."
        } else {
            fileUploadProgressBar.gone()
            uploadImageView.setImageResource(R.drawable.ic_green_check_circle)
            fileUploadText.text = "Image uploading completed"
        }
    }

    /**
     * The returned URI comes from HelperMethods.getGSTImageUri for the bitmap; the JPEG written
     * into the local stream is not used for it.
     */
    private fun getImageUri(bitmap: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return HelperMethods.getGSTImageUri(getContext(), bitmap)
    }

    /**
     * When opened from a notification, back closes everything and opens home instead of returning
     * to a previous screen.
     */
    override fun onBackPressed() {
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onBack() {
        onBackPressed()
    }

    companion object
}
