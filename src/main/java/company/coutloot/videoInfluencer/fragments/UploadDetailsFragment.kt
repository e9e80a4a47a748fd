/*
 * Lets the user pick up to five product images, fill in their details and request a promotional
 * video built from the template passed in the "data" argument. Product images come from the
 * existing-product list fetched by the view model or from gallery photos uploaded one at a time.
 * The activity-scoped VideoInfluencerViewModel holds productInitialList and selectedProductList,
 * and all three adapters and every click handler read and change those lists. Registration happens
 * in onCreate, and the view, adapters and observers are set up in onViewCreated. Pressing generate
 * runs validation, then either generates at once or goes through payment, where the planPurchased
 * observer triggers generation.
 */
package company.coutloot.videoInfluencer.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickExtension
import com.app.imagepickerlibrary.model.PickerType
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentUploadDetailsBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity
import company.coutloot.videoInfluencer.adapters.AddProductDetailsAdapter
import company.coutloot.videoInfluencer.adapters.InitialProductAdapter
import company.coutloot.videoInfluencer.adapters.SelectedProductAdapter
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.request.trends.TrendsCompleteTransactionRequest
import company.coutloot.webapi.request.video_influencer.GenerateVideoRequest
import company.coutloot.webapi.request.video_influencer.NewProductDataRequest
import company.coutloot.webapi.response.videoInfluencer.DataItem
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData
import timber.log.Timber

class UploadDetailsFragment : BaseFragment(), ImagePickerResultListener {
    /**
     * Activity scope keeps the fetched and selected product lists alive while this screen
     * navigates to the details host and back.
     */
    private val viewModel: VideoInfluencerViewModel by activityViewModels()
    /**
     * Replaced from the "data" argument in onViewCreated; its limits and availability flags drive
     * defaults and validation.
     */
    var templateData: DataItem = DataItem()
        private set
    /**
     * Index into selectedGalleryImages of the image being uploaded; openGallery resets it to 0 and
     * the mediaUploadResponse observer advances it.
     */
    var imageUploadPosition = 0
    lateinit var binding: FragmentUploadDetailsBinding
    lateinit var intialPhotoAdapter: InitialProductAdapter
    lateinit var selectedProductAdapter: SelectedProductAdapter
    lateinit var productDetailsAdapter: AddProductDetailsAdapter
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    /**
     * Sent both as CHECKOUT_FOR to the payment screen and in the completion request, so the two
     * refer to the same plan.
     */
    private val planType = "INFLUENCER_VIDEO_PROMOTION"
    /**
     * Replaced wholesale on every pick, so the upload chain always walks the latest selection.
     */
    var selectedGalleryImages: ArrayList<Uri> = arrayListOf()
        private set
    /**
     * Created on first use, which happens in openGallery.
     */
    private val imagePicker by lazy { ImagePicker.registerImagePicker(this, this) }

    /**
     * Android 13 and later use READ_MEDIA_IMAGES, and older releases use READ_EXTERNAL_STORAGE.
     */
    private val readImagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    private val REQUIRED_PERMISSIONS = arrayOf(
        readImagePermission
    )

    // The gallery result itself is not used here
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.resultCode
    }

    // Never set in this screen, so the success dialog path is only reached if it changes
    var isPlanFirstTime = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, so this
        // setup runs here rather than in click handlers.
        setupPermissionsCallback()
        setUpLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadDetailsBinding.inflate(inflater)
        return binding.root
    }

    private fun setUpLaunchers() {
        // Only result code 1 counts as a successful purchase. Any other code, including the
        // standard OK and cancel codes, shows the cancelled toast.
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 1) {
                // Without result data the payment cannot be completed, so the callback returns
                // silently. Missing extras fall back to "NA" or 0.
                val data = result.data ?: return@registerForActivityResult
                val paymentId = data.getStringExtra("PAYMENT_ID") ?: "NA"
                val orderId = data.getStringExtra("ORDER_ID") ?: "NA"
                val paymentGateway = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                val payableAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                val cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)
                Timber.e("payable amount....." + payableAmount)
                Timber.e("cashoutUsed....." + cashoutUsed)
                // The outcome arrives through the planPurchased observer, which marks the plan
                // bought and starts generation.
                viewModel.completePayment(
                    TrendsCompleteTransactionRequest(
                        paymentGateway,
                        planType,
                        orderId,
                        paymentId,
                        payableAmount,
                        viewModel.finalPrice,
                        cashoutUsed
                    )
                )
            } else showToast("Purchase cancelled")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.screenTitle.value = getString(R.string.upload_details)
        if (arguments != null) {
            // If the argument is absent, an empty DataItem is used and the limits below fall back
            // to 10 and 20.
            templateData = requireArguments().getParcelable("data") ?: DataItem()
        }
        viewModel.titleLimit = templateData.titleLimit ?: 10
        viewModel.descLimit = templateData.descriptionLimit ?: 20
        binding.storeNameEt.setText(HelperMethods.get_user_name())
        binding.templateImage.loadImage(templateData.thumnail.toString())
        // The selected row and the generate button appear only once at least one product is
        // chosen.
        if (viewModel.selectedProductList.isEmpty()) {
            binding.selectedProductRow.gone()
            binding.generateVideo.gone()
        } else {
            binding.selectedProductRow.show()
            binding.generateVideo.show()
        }
        // When the view model list is still empty, the adapter gets a separate new list. The
        // fetched data must then be pushed with updateList (see the existingProductData observer).
        intialPhotoAdapter = InitialProductAdapter(requireActivity(),
            if (viewModel.productInitialList.isEmpty()) arrayListOf() else viewModel.productInitialList,
            object : InitialProductAdapter.ClickListeners {
                override fun onDelete(position: Int) {

                }

                // Toggles a tile: the flag flips first, then the tile is matched by imageUrl in
                // the selected list. If it is absent, it is added only while fewer than five are
                // selected. If it is present, it is removed. Example: with 5 selected, tapping a
                // sixth tile flips it to true, then resets it to false and shows the limit toast.
                override fun onSelected(position: Int, data: ExistingProductData) {
                    data.selected = !data.selected
                    val index =
                        viewModel.selectedProductList.indexOfFirst { it.imageUrl == data.imageUrl }
                    if (index == -1) {
                        if (viewModel.selectedProductList.size < 5) {
                            data.titleLimit = templateData.titleLimit ?: 10
                            data.descLimit = templateData.descriptionLimit ?: 20
                            viewModel.selectedProductList.add(data)
                            // Refreshes every initial tile so their selected state is redrawn.
                            intialPhotoAdapter.notifyItemRangeChanged(
                                0,
                                viewModel.productInitialList.size
                            )
                        } else {
                            data.selected = false
                            showErrorToast("You can add only 5 products")
                        }
                    } else {
                        viewModel.selectedProductList.removeAt(index)
                    }
                    notifyAdapters()
                }

            })
        selectedProductAdapter = SelectedProductAdapter(
            requireActivity(),
            viewModel.selectedProductList,
            object : SelectedProductAdapter.ClickListeners {
                // Clears the matching tile's selected flag before removing by position, because
                // checkInitialList needs the item's imageUrl.
                override fun onDelete(position: Int) {
                    val data = viewModel.selectedProductList[position]
                    checkInitialList(data)
                    viewModel.selectedProductList.removeAt(position)
                    notifyAdapters()
                }
            })
        productDetailsAdapter = AddProductDetailsAdapter(requireActivity(),
            viewModel.selectedProductList,
            object : AddProductDetailsAdapter.ClickListeners {
                // Same removal as the selected strip, since both adapters are given the same
                // selected list.
                override fun onDelete(position: Int) {
                    val data = viewModel.selectedProductList[position]
                    checkInitialList(data)
                    viewModel.selectedProductList.removeAt(position)
                    notifyAdapters()
                }
            })

        // Vertical scrolling is turned off for the details list, so the list does not scroll its
        // own rows.
        binding.productDetailsRv.layoutManager = (object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        binding.selectProductRv.adapter = intialPhotoAdapter
        binding.selectedProductRv.adapter = selectedProductAdapter
        binding.productDetailsRv.adapter = productDetailsAdapter

        // Fetches only on the first visit. On return the cached list is reused and the adapters
        // are simply refreshed.
        if (viewModel.productInitialList.isEmpty()) {
            viewModel.getExistingPrdImagesInitial()
        } else {
            notifyAdapters()
        }
        // The button label follows the purchase flag; planPurchased changes it later in the same
        // session.
        if (viewModel.isPlanPurchased == 1) {
            binding.generateVideo.text = getString(R.string.generate_videos)
        } else {
            binding.generateVideo.text = getString(R.string.pay_and_generate_video)
        }
        setOnClickListeners()
        setUpObservers()
    }

    private fun setOnClickListeners() {
        binding.uploadImageBtn.setSafeOnClickListener {
            if (viewModel.selectedProductList.size < 5) {
                openGallery()
            } else {
                showErrorToast("You can add only 5 products")
            }
        }
        // Clears the last upload result before leaving. Otherwise LiveData would redeliver it on
        // return and the observer would append that image again.
        binding.seeAll.setSafeOnClickListener {
            viewModel.mediaUploadResponse.value = null
            findNavController().navigate(R.id.action_uploadDetailsFragment_to_detailsHostFragment)
        }
        binding.generateVideo.setSafeOnClickListener {
            // Validation runs first, so unfilled products block both payment and generation.
            if (validate()) {
                if (viewModel.isPlanPurchased == 1) generateVideo()
                else launchPaymentView()
            }
        }

    }

    /**
     * Checks each selected product in order: title, empty price, price at most zero, then
     * description, and records only the first failure. Example: with price enabled and price 0
     * entered, the message is "Price cannot be zero". Products that pass have their error cleared,
     * and the refresh shows all messages.
     */
    private fun validate(): Boolean {
        var status = true
        viewModel.selectedProductList.forEach { data ->
            if (templateData.isTitleAvailable == true && data.enteredTitle.isEmpty()) {
                data.showError = true
                data.showErrorMsg = "Please fill the details to continue"
                status = false
            } else if (templateData.isPriceAvailable == true && data.enteredPrice.toString()
                    .trim().isEmpty()
            ) {
                data.showError = true
                data.showErrorMsg = "Please fill the details to continue"
                status = false
            } else if (templateData.isPriceAvailable == true && data.enteredPrice.toInt() <= 0) {
                data.showError = true
                data.showErrorMsg = "Price cannot be zero"
                status = false
            } else if (templateData.isDescriptionAvailable == true && data.enteredDescription.isEmpty()) {
                data.showError = true
                data.showErrorMsg = "Please fill the details to continue"
                status = false
            } else {
                data.showError = false
            }
        }
        notifyAdapters()
        // Also fails if any product still carries an error flag after the loop.
        if (viewModel.selectedProductList.isNotEmpty() && viewModel.selectedProductList.any { it.showError }) {
            status = false
        }
        return status
    }

    /**
     * Matches by imageUrl. Gallery uploads have no tile in the initial list, so nothing changes
     * for them.
     */
    private fun checkInitialList(data: ExistingProductData) {
        val index =
            viewModel.productInitialList.indexOfFirst { it.imageUrl == data.imageUrl }
        if (index != -1) {
            viewModel.productInitialList[index].selected = false
            intialPhotoAdapter.notifyItemChanged(index)
        }
    }

    /**
     * The payment screen receives the view model's finalPrice as a string; paymentLauncher handles
     * its result.
     */
    private fun launchPaymentView() {
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "VideoInfluencer_PayNow")
        val intent = Intent(requireContext(), PaymentActivity::class.java)
        intent.putExtra("CHECKOUT_FOR", planType)
        intent.putExtra("PACKAGING_QUANTITY", 0)
        intent.putExtra(
            "TOTAL_AMOUNT",
            viewModel.finalPrice.toString()
        )
        paymentLauncher.launch(intent)
    }

    /**
     * Builds one NewProductDataRequest per selected product, in selection order, with the trimmed
     * store name and the template id as a string.
     */
    private fun generateVideo() {
        val request = GenerateVideoRequest()
        request.templateId = (templateData.templateId.toString())
        request.source = "android"
        request.storeName = binding.storeNameEt.text.toString().trim()
        request.productData = ArrayList()
        viewModel.selectedProductList.forEach { data ->
            val product = NewProductDataRequest()
            product.title = data.enteredTitle
            product.description = data.enteredDescription
            product.url = data.imageUrl
            product.price = data.enteredPrice
            request.productData.add(product)
        }
        viewModel.generateVideo(request)
    }

    /**
     * Fully refreshes all three adapters, since a single change can add, remove or reflag items in
     * the shared lists.
     */
    private fun notifyAdapters() {
        binding
        intialPhotoAdapter.notifyDataSetChanged()
        selectedProductAdapter.notifyDataSetChanged()
        productDetailsAdapter.notifyDataSetChanged()
        // "See all" appears only with more than five fetched products.
        if (!(viewModel.productInitialList.isEmpty()) && viewModel.productInitialList.size > 5)
            binding.seeAll.show()
        else binding.seeAll.gone()
        if (viewModel.selectedProductList.isEmpty()) {
            binding.selectedProductRow.gone()
            binding.generateVideo.gone()
        } else {
            binding.selectedProductRow.show()
            binding.generateVideo.show()
        }

    }

    private fun setUpObservers() {
        // Shows or hides the progress dialog as the view model reports loading. The upload chain
        // also turns it off after the last image.
        viewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
        viewModel.existingProductData.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Fills only an empty list, so a response redelivered after the view is recreated
                // does not duplicate products.
                if (viewModel.productInitialList.isEmpty()) {
                    viewModel.productInitialList.clear()
                    viewModel.productInitialList.addAll(response.data)
                    if (!(viewModel.productInitialList.isEmpty()) && viewModel.productInitialList.size > 5)
                        binding.seeAll.show()
                    else binding.seeAll.gone()
                    // Needed because the adapter may hold its own empty list rather than the view
                    // model's.
                    intialPhotoAdapter.updateList(viewModel.productInitialList)
                }
            }

        }
        // On success, either shows the success dialog or restarts VideoInfluencerActivity with
        // videoGenerated set and finishes this one. The toast is shown in both cases.
        viewModel.videoGeneratedResp.observe(viewLifecycleOwner) { response ->
            if (response.success == 1) {
                if (isPlanFirstTime) showSuccessDialog()
                else {
                    val intent = Intent(requireContext(), VideoInfluencerActivity::class.java)
                    intent.putExtra("videoGenerated", true)
                    requireContext().startActivity(intent)
                    requireActivity().finish()
                }
                showToast(response.message.toString())
            }
        }
        viewModel.planPurchased.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                EventLogAnalysis.logCustomSmartechEvent(
                    requireContext(),
                    "VideoInfluencer_PaymentCompleted"
                )
                viewModel.isPlanPurchased = 1
                binding.generateVideo.text = getString(R.string.generate_videos)
                showToast("Plan purchased successfully")
                generateVideo()
            }
        }
        // Resets the value first so the same upload is not handled twice. The uploaded URL is then
        // added as a product with the template's limits.
        viewModel.mediaUploadResponse.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.mediaUploadResponse.value = null
                viewModel.selectedProductList.add(
                    ExistingProductData(
                        imageUrl = it.url.toString(),
                        titleLimit = templateData.titleLimit ?: 10,
                        descLimit = templateData.descriptionLimit ?: 20
                    )
                )
                // Upload the picked images one after another
                if (selectedGalleryImages.size > 1 && imageUploadPosition < selectedGalleryImages.size - 1) {
                    // Chains uploads one at a time. Example: 3 picked images upload at positions
                    // 0, 1 and 2; after the third response, 2 < 2 fails and the chain stops. A
                    // single image never enters this branch.
                    imageUploadPosition++
                    uploadPhoto(imageUploadPosition, false)
                } else {
                    // The last upload ends the chain by hiding progress and refreshing the lists.
                    viewModel.showProgressLiveData.value = false
                    notifyAdapters()
                }
            }
        }
    }

    private fun showSuccessDialog() {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.CustomDialog)
        val dialogView = layoutInflater.inflate(R.layout.vi_purchase_success_dialog, null)
        alertDialog.setCancelable(true).setView(dialogView)
        val dialog = alertDialog.create()
        // The dialog cannot be dismissed, so OK is the only way on. It restarts
        // VideoInfluencerActivity without the videoGenerated extra.
        dialog.setCancelable(false)
        dialog.show()
        val image = dialogView.findViewById<ImageView>(R.id.image)
        val okButton = dialogView.findViewById<TextView>(R.id.okButtons)
        val header1 = dialogView.findViewById<TextView>(R.id.header1)
        val header2 = dialogView.findViewById<TextView>(R.id.header2)
        image.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.genrate_video_popup
            )
        );
        header1.text = getString(R.string.congratulations_exclamation)
        header2.text = getString(R.string.you_have_successfully_subscribed_pro_new)
        okButton.setSafeOnClickListener {
            val intent = Intent(requireContext(), VideoInfluencerActivity::class.java)
            requireContext().startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * True only when every listed permission is granted.
     */
    private fun hasRequiredPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all { permission ->
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Builds a ChatMediaRequest for the image at the given position and passes the watermark flag
     * to uploadMedia. The result comes back through mediaUploadResponse.
     */
    private fun uploadPhoto(position: Int, showWattermark: Boolean) {
        val uri = selectedGalleryImages[position]
        Timber.d("uri from file....$uri")
        val videoRequest = ChatMediaRequest()
        videoRequest.isVideo = (false)
        videoRequest.fileName =
            HelperMethodsKotlin.convertStringToPart(videoRequest.fileName.toString())
        videoRequest.mediaFile =
            HelperMethodsKotlin.convertFileUriToPart(requireContext(), uri, "fileName")
        return viewModel.uploadMedia(videoRequest, showWattermark)
    }

    private fun openGallery() {
        if (hasRequiredPermissions()) {
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Upload_Product_Gallery")
            // Picker limit equals the free slots. Example: with 2 products selected, up to 3
            // photos can be picked.
            val totalImages =
                if (viewModel.selectedProductList.size < 5) 5 - viewModel.selectedProductList.size else 0
            // Reset so the upload chain starts at the first picked image.
            imageUploadPosition = 0
            if (totalImages > 0) {
                imagePicker.title("Select Photos")
                    .multipleSelection(true, totalImages)
                    .showCountInToolBar(false)
                    .showFolder(true)
                    .cameraIcon(false)
                    .doneIcon(true)
                    .allowCropping(true)
                    .compressImage(false)
                    .maxImageSize(2)
                    .extension(PickExtension.ALL)

                imagePicker.open(PickerType.GALLERY)
            } else {
                showErrorToast("You can upload only 5 products")
            }
        } else {
            requestPermission()
        }
    }

    /**
     * Launches the system request only if some permission is still missing.
     */
    private fun requestPermission() {
        if (!hasRequiredPermissions()) {
            getPermissionLauncher().launch(REQUIRED_PERMISSIONS)
        }
    }

    /**
     * When every permission is granted, the gallery opens if fewer than five products are
     * selected. Below Android 13, a denial either re-requests after a rationale toast or shows a
     * generic toast. On newer releases a denial does nothing further.
     */
    private fun setupPermissionsCallback() {
        setPermissionCallback { permissions ->
            if (REQUIRED_PERMISSIONS.all { permissions[it] == true }) {
                Timber.d("Initializing camera after granting permissions")
                if (viewModel.selectedProductList.size < 5) {
                    openGallery()
                } else {
                    showErrorToast("You can add only 5 products")
                }
            } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                var showPermissionRequest = false
                if (permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            readImagePermission
                        )
                    ) {
                        showToast("Please grant permission access Storage")
                        requestPermission()
                    } else {
                        showPermissionRequest = true
                    }

                }
                if (showPermissionRequest) {
                    showToast("Please grant required permissions for Marketly")
                }
            }
        }
    }

    /**
     * A single pick replaces the list with one URI and uploads it with the watermark flag set.
     */
    override fun onImagePick(file: Uri?) {
        file?.let {
            selectedGalleryImages.clear()
            selectedGalleryImages.add(it)
            return uploadPhoto(imageUploadPosition, true)
        }
    }

    /**
     * A multi pick replaces the list and uploads the first image without the watermark. The
     * mediaUploadResponse observer uploads the rest in turn. An empty list is ignored.
     */
    override fun onMultiImagePick(files: List<Uri>?) {
        files?.let {
            if (it.isNotEmpty()) {
                selectedGalleryImages.clear()
                selectedGalleryImages.addAll(it)
                return uploadPhoto(imageUploadPosition, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
