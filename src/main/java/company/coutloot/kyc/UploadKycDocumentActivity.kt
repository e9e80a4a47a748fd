/*
 * Walks the user through uploading a PAN card image for KYC, then verifying it, then submitting
 * it, and returns a success flag to the calling screen. A tap on the dashed area checks
 * permissions and opens a selection sheet. The chosen camera or gallery image comes back through
 * onActivityResult. There it is Base64-encoded and uploaded by uploadImageToServer, whose first
 * returned image URL is sent to uploadDocumentForOCR. OCR fills in documentId and panCardNumber,
 * which the submit button passes to verifyPanCard. Mutable fields hold the state between these
 * async steps, and "NA" marks a value that has not been set yet.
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
import android.provider.MediaStore
import android.view.animation.Animation

import androidx.core.view.isVisible

import com.valdesekamdem.library.mdtoast.MDToast

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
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
import company.coutloot.utils.PermissionUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.kyc.DataX
import company.coutloot.webapi.response.kyc.OCRVerificationData
import company.coutloot.webapi.response.newsell.SellImgUploadResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_upload_kyc_document.*

class UploadKycDocumentActivity : BaseActivity() {
    // Base64 text of the chosen image, built in onActivityResult. The image upload and the OCR
    // request both send this text.
    private var selectedDocumentData = "NA"

    // Display name of the chosen file, shown in selectDocumentTxt. It is reset to "NA" on retry.
    private var selectedFileName = "NA"

    // Lower-case extension string as compared in onActivityResult. Only png, webp, jpg and jpeg
    // lead to an upload.
    private var selectedFileExtension = "NA"

    // Document id from the OCR response. The submit path sends it to verifyPanCard; the
    // manual-entry path sends "NA" instead.
    var documentId = "NA"

    // PAN number from the last successful OCR or verify response. The submit button sends it to
    // verifyPanCard.
    var panCardNumber = "NA"

    // Server URL of the uploaded image, set by uploadDocumentForOCR. It is reused by both
    // verifyPanCard calls, so it stays "NA" if no upload has finished.
    var selectedFileImageUrl = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_kyc_document)

        CommonTopbarView().setup(this)

        setGradientStatusBar(this, true)

        // The permission check runs in onAnimationEnd, so the sheet opens only after the pan
        // animation on the label completes.
        dashImageView.setSafeOnClickListener {
            selectDocumentTxt.panWithCallback(object : Animation.AnimationListener {

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The sheet opens only when storage and camera permission are both held.
                    // Otherwise both are requested together under one request code, and
                    // onRequestPermissionsResult opens the sheet.
                    if (PermissionUtils.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        if (PermissionUtils.hasPermissions(context, Manifest.permission.CAMERA)) {
                            showDocumentSelectionSheet()
                        } else {
                            PermissionUtils.requestPermissions(
                                this@UploadKycDocumentActivity,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), PermissionUtils.READ_EXTERNAL_STORAGE,
                            )
                        }
                    } else {
                        PermissionUtils.requestPermissions(
                            this@UploadKycDocumentActivity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), PermissionUtils.READ_EXTERNAL_STORAGE,
                        )
                    }
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }

        // Debug builds: long press skips the upload and lets the PAN number be typed in
        if (HelperMethods.isDebug()) {
            // Returning true consumes the long press, so no normal click follows it.
            dashImageView.setOnLongClickListener {
                showEnterPanNumberUI()
                true
            }
        }

        // The submit button chooses its action from which layout is on screen after the animation.
        submitButton.setSafeOnClickListener { view ->
            view.panWithCallback(object : Animation.AnimationListener {

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {

                    // The manual-entry layout is visible only after showEnterPanNumberUI. In that
                    // state the SUBMITTED sheet opens directly and no API call is made here.
                    if (enterPanDetailsLayout.isVisible) {
                        showDocumentVerifiedSheet("SUBMITTED", "#1096dd")
                    } else {
                        // This is the OCR path: it uses the documentId, panCardNumber and image
                        // URL stored by earlier steps, passes kycType "NA", and sets isForSubmit
                        // so success opens the VERIFIED sheet.
                        verifyPanCard(documentId, panCardNumber, selectedFileImageUrl, "NA", true)
                    }
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        }

        verifyDocumentButton.setSafeOnClickListener {
            // Only the trimmed length is checked. For example, " ABCDE1234F " trims to 10
            // characters and is sent to be verified, while a 9-character entry reopens the
            // keyboard and shows a toast. Here kycType is "1", docId is "NA" and isForSubmit is
            // false, so success fills the details views instead of opening a sheet.
            if (etDocumentNumber.text.toString().trim().length == 10) {
                verifyPanCard("NA", etDocumentNumber.text.toString().trim(), selectedFileImageUrl, "1", false)
            } else {
                openKeyBoard(etDocumentNumber)
                showToast("Enter 10 digit Pan Card Number")
            }
        }
    }

    fun showDocumentSelectionSheet() {
        val selectDocumentBottomFragment = SelectDocumentBottomFragment()
        // The sheet cannot be dismissed by tapping outside, so the user has to choose an option on
        // it.
        selectDocumentBottomFragment.isCancelable = false
        selectDocumentBottomFragment.show(supportFragmentManager, selectDocumentBottomFragment.tag)
    }

    // The camera option goes through EZPhotoPick, whose result arrives in onActivityResult under
    // request code 9067. The other option opens the system content chooser under request code 1.
    fun openFileChooserScreen(fromCamera: Boolean) {
        if (fromCamera) {
            val photoPickConfig = EZPhotoPickConfig().apply {
                photoSource = PhotoSource.CAMERA
                exportingSize = 1000
                exportingThumbSize = 200
                needToExportThumbnail = true
                needToAddToGallery = true
                // The picker is told when it runs on Android 13 or above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isAndroid13andAbove = true
                }
                isAllowMultipleSelect = false
                needToRotateByExif = true
                isGenerateUniqueName = true
                storageDir = "coutloot"
            }
            EZPhotoPick.startPhotoPickActivity(this, photoPickConfig)
        } else {
            openDocumentSelectionChooser()
        }
    }

    // Opens a non-cancelable result sheet. Its arguments always use documentType "1" and carry the
    // status text and a colour string for that status.
    fun showDocumentVerifiedSheet(status: String, statusColor: String) {
        val uploadedDocumentBottomSheet = UploadedDocumentBottomSheet()
        val bundle = Bundle()
        bundle.putString("documentType", "1")
        bundle.putString("status", status)
        bundle.putString("statusColor", statusColor)
        uploadedDocumentBottomSheet.isCancelable = false
        uploadedDocumentBottomSheet.arguments = bundle
        uploadedDocumentBottomSheet.show(supportFragmentManager, uploadedDocumentBottomSheet.tag)
    }

    // Runs the verify call on the io scheduler and handles the result on the main thread. The
    // progress dialog is dismissed in both onNext and onError.
    fun verifyPanCard(docId: String, panNumber: String, imageUrl: String, kycType: String, isForSubmit: Boolean) {
        showProgressDialog()
        CallApi().verifyPanCard(docId, panNumber, imageUrl, kycType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<OCRVerificationData>() {
                override fun onComplete() {
                }

                override fun onNext(response: OCRVerificationData) {
                    dismissProgressDialog()
                    // On success, isForSubmit picks the action: the submit path opens the VERIFIED
                    // sheet, and the manual path shows the returned PAN data.
                    if (response.success == 1) {
                        errorTextView.gone()
                        if (isForSubmit) {
                            showDocumentVerifiedSheet("VERIFIED", "#1ec853")
                        } else {
                            onDocumentVerificationSuccess(response.kycData.data)
                        }
                    } else if (HelperMethods.safeText(response.errorCode) == "1") {
                        showErrorToast("Invalid Pan Card Number Detected")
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
            })
    }

    // Shows the uploading state, then sends selectedDocumentData to the upload endpoint. Only a
    // success value of 1 moves on to OCR.
    private fun uploadImageToServer() {
        showFileUploadingUI(true)
        showProgressDialog()
        CallApi().uploadSellImages(selectedDocumentData, "NA", "NA", "NA", "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<SellImgUploadResponse>() {

                override fun onComplete() {
                }

                override fun onNext(response: SellImgUploadResponse) {
                    dismissProgressDialog()

                    if (response?.success != 1) {
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    } else {
                        showFileUploadingUI(false)
                        // Only the first submitted image URL is passed on to OCR.
                        uploadDocumentForOCR(response.submittedImage[0])
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showErrorToast(e.message)
                }
            })
    }

    // Marks a finished KYC upload: it logs the event and returns RESULT_OK with isSuccess=true
    // before closing.
    fun onDoneButtonClicked() {
        LogUtil.info("kycStatus", "onDoneButtonClicked - Pan Card")
        EventLogAnalysis.logCustomEvent("ANDROID_DOCUMENT_UPLOADED_FOR_KYC_VERIFICATION", null)
        val intent = Intent()
        intent.putExtra("isSuccess", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // With true, shows the progress bar and layout. With false, it only hides the bar and shows a
    // check, so the layout stays visible as a completed state.
    private fun showFileUploadingUI(show: Boolean) {
        if (show) {
            fileUploadProgressBar.show()
            fileUploadLayout.show()
            fileUploadText.text = "Image uploading in progress ..."
        } else {
            fileUploadProgressBar.gone()
            uploadImageView.setImageResource(R.drawable.ic_green_check_circle)
            fileUploadText.text = "Image uploading completed"
        }
    }

    private fun uploadDocumentForOCR(selectedFileImageUrl: String) {
        // Stored before the request, so later verifyPanCard calls get the URL even if OCR fails.
        this.selectedFileImageUrl = selectedFileImageUrl
        showInfoProgressDialog("Scanning image to auto fill details ...", true)
        CallApi().uploadDocumentForOCR("pan", selectedDocumentData, selectedFileImageUrl)
            .subscribeOn(Schedulers.io())
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<OCRVerificationData>() {

                override fun onComplete() {
                }

                override fun onNext(response: OCRVerificationData) {
                    dismissInfoProgressDialog()
                    // The response must have both success 1 and non-null data. Otherwise the
                    // failure dialog opens with the same flags as in onError.
                    if (response?.kycData?.data != null && response.success == 1) {
                        // A missing docId is stored as "NA", which is the same as the unset value.
                        documentId = HelperMethods.safeText(response.kycData.docId, "NA")
                        onDocumentVerificationSuccess(response.kycData.data)
                    } else {
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                        DocumentUploadFailedDialog.openDocumentUploadFailedDialog(this@UploadKycDocumentActivity, true, false)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissInfoProgressDialog()
                    DocumentUploadFailedDialog.openDocumentUploadFailedDialog(this@UploadKycDocumentActivity, true, false)
                    mToast(e.message, MDToast.TYPE_ERROR)
                }
            })
    }

    // Returns the screen to its start state for a new upload. panCardNumber and
    // selectedFileImageUrl are not cleared and keep their last values.
    fun onRetryButtonClicked() {
        documentId = "NA"
        selectedDocumentData = "NA"
        selectedFileName = "NA"
        selectedFileExtension = "NA"
        displayTitle.text = "Upload Front Image"
        selectDocumentTxt.text = "Browse a File"
        addImagePlaceHolder.setImageResource(R.drawable.addimg4)
        fileUploadLayout.gone()
        bottomLayout.gone()
        enterPanDetailsLayout.gone()
        documentDetailsLayout.gone()
    }

    // Shows the extracted details and the bottom bar, and stores the PAN number so the submit
    // button can send it.
    fun onDocumentVerificationSuccess(data: DataX) {
        documentDetailsLayout.show()
        bottomLayout.show()
        panCardNumber = HelperMethods.safeText(data.panNumber)
        panNumberTextView.text = panCardNumber
        documentNameTextView.text = HelperMethods.safeText(data.nameOnDoc)
    }

    // Manual-entry mode hides the upload and details sections. The visible enterPanDetailsLayout
    // is what makes the submit button open the SUBMITTED sheet.
    fun showEnterPanNumberUI() {
        displayTitle.text = "Pan Card Number"
        selectDocumentLayout.gone()
        documentDetailsLayout.gone()
        fileUploadLayout.gone()
        enterPanDetailsLayout.show()
    }

    // Limits the chooser to openable images. Its result comes back with request code 1.
    private fun openDocumentSelectionChooser() {
        val mimeTypes = arrayOf("image/*")
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        startActivityForResult(intent, 1)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The gallery and camera branches do the same work after each gets a content URI: check
        // the extension, encode to Base64, show a preview, show the file name, then upload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { selectedFileUri ->

                selectedFileExtension = FileUtils.getFileExtension(context, selectedFileUri)!!.also {
                    LogUtil.info("Selected File : ", it)
                }

                // Any other extension only shows a toast, and the earlier selection state stays as
                // it was.
                if (
                    selectedFileExtension == "png" ||
                    selectedFileExtension == "webp" ||
                    selectedFileExtension == "jpg" ||
                    selectedFileExtension == "jpeg"
                ) {
                    // The full image is decoded into memory before it is Base64-encoded. The
                    // encoded string becomes the request body for both the upload and the OCR
                    // call.
                    val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, data.data)
                    selectedDocumentData = HelperMethods.getBitmapInto64BaseEncoded(bitmap)
                    addImagePlaceHolder.setImageURI(selectedFileUri)
                    selectedFileName = FileUtils.getFileNameFromUri(context, selectedFileUri)
                    selectDocumentTxt.text = selectedFileName
                    uploadImageToServer()
                } else {
                    showErrorToast("Unsupported file type selected ...")
                }
            }
        } else if (requestCode == 9067 && resultCode == RESULT_OK) {
            // Result of the camera capture started through EZPhotoPick
            val bitmap = EZPhotoPickStorage(this).loadLatestStoredPhotoBitmap()
            // The captured bitmap is written to MediaStore first, so the camera image gets a
            // content URI that the extension and file-name helpers can read.
            val tempUri = getImageUri(bitmap!!)
            selectedFileExtension = FileUtils.getFileExtension(context, tempUri)!!.also {
                LogUtil.info("Selected File : ", it)
            }
            if (
                selectedFileExtension == "png" ||
                selectedFileExtension == "webp" ||
                selectedFileExtension == "jpg" ||
                selectedFileExtension == "jpeg"
            ) {
                val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, tempUri)
                selectedDocumentData = HelperMethods.getBitmapInto64BaseEncoded(bitmap)
                addImagePlaceHolder.setImageURI(tempUri)
                selectedFileName = FileUtils.getFileNameFromUri(context, tempUri)
                selectDocumentTxt.text = selectedFileName
                uploadImageToServer()
            } else {
                showErrorToast("Unsupported file type selected ...")
            }
        }
    }

    // Returns the URI string from MediaStore.insertImage, with the title "panCard". Each camera
    // capture inserts a new entry into the device's image store.
    private fun getImageUri(inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(this.contentResolver, inImage, "panCard", null)
        return Uri.parse(path)
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only grantResults[0] is checked, which is the first permission in the request. In the
        // request above that is storage, so the sheet can open even if camera was denied.
        if (requestCode == PermissionUtils.READ_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDocumentSelectionSheet()
            } else {
                showToast("Allow Storage Permission to select Document")
            }
        }
    }

    // Closes the screen through the transition finish, without setting a result.
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }
}
