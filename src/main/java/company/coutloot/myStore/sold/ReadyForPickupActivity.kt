/*
 * Lets a seller attach parcel photos to a sold order and submit them with the order's product,
 * order and transaction ids. Intent extras fill the product header and the already saved image
 * URLs, which become entries in parcelImagesList, the list behind ParcelImageAdapter. The
 * adapter's upload callback opens the gallery, sends a picked JPEG through the crop screen, and
 * adds the cropped Uri as a pending entry. Submit uploads pending entries one at a time through
 * ChatViewModel, then sends finalImagesArray. The click handler and the upload observer share
 * index, totalCounter and uploadCounter to drive that sequence.
 */
package company.coutloot.myStore.sold

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import company.coutloot.chatRevamp.viewmodels.ChatViewModel
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityReadyForPickupBinding
import company.coutloot.sell_revamp.activity.NewImageCropActivity
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.NewFileUtils
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.request.parcel_sold_order_images.ParcelImageData
import company.coutloot.webapi.request.parcel_sold_order_images.ParcelImagesRequest
import timber.log.Timber

class ReadyForPickupActivity : BaseActivity(), ParcelImageAdapter.onPhotoItemClick {
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val currentImages = ArrayList<ParcelImageData>()
    private val newImages = ArrayList<ParcelImageData>()
    lateinit var binding: ActivityReadyForPickupBinding
    lateinit var adapter:ParcelImageAdapter
    private val chatViewModel:ChatViewModel by viewModels()
    /**
     * URLs already saved for this parcel, read from the "parcelImages" extra; finalImagesArray
     * starts as a copy of these, gains each new upload URL and loses URLs of deleted entries.
     */
    var imageArray:ArrayList<String> = arrayListOf()
        private set
    var finalImagesArray:ArrayList<String> = arrayListOf()
        private set
    private var productName:String = ""
    private var image:String = ""
    private var size:String = ""
    private var qty:String = ""
    private var color:String = ""
    var productIds:String = ""
        private set
    var transactionIds:String = ""
        private set
    var orderIds:String = ""
        private set
    /**
     * Backs the adapter: an entry with a non-empty imageUrl is already stored, while an entry with
     * an imagePath and an empty imageUrl still needs uploading.
     */
    var parcelImagesList:ArrayList<ParcelImageData> = arrayListOf()
        private set
    /**
     * Position in parcelImagesList of the entry being uploaded, or -1 when none is pending.
     */
    private var index = 0
    /**
     * totalCounter is how many entries this submit must upload; uploadCounter is the zero-based
     * number of the current one.
     */
    private var totalCounter = 0
    private var uploadCounter = 0

    /**
     * Adds the cropped Uri only when the crop screen returns RESULT_OK and a "mediaItem" extra.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val mediaItem = it?.data?.getParcelableExtra<MediaItem>("mediaItem")
        if (mediaItem != null && it?.resultCode == RESULT_OK) {
            addImage(mediaItem?.uriCropped)
        }
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback {
            if (it.resultCode != Activity.RESULT_OK) {
                return@ActivityResultCallback
            } else {
                try {
                    it.data?.let { intentData ->
                        val imageUri = intentData.data
                        // A null picked Uri throws here and is caught and logged below, as is any
                        // resolver failure.
                        val mimeType = context.contentResolver.getType(imageUri!!)
                        // Only JPEG picks go on to cropping; other types are dropped without a
                        // message.
                        if (mimeType == "image/jpeg") {
                            val mediaItem = MediaItem()
                            mediaItem.uri = imageUri
                            callCropActivity(mediaItem)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Timber.e(e)
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadyForPickupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow inflation, because setUpData writes into binding views.
        extractDataFromIntent()
        binding.backBtn.setSafeOnClickListener {
            finish()
        }
        // A blank entry goes first, so the list size is 1 when it holds no images; the submit
        // check below relies on that.
        parcelImagesList.add(ParcelImageData())
        if(imageArray.isNotEmpty()){
            imageArray.forEach {
                parcelImagesList.add(ParcelImageData(it,null))
            }
        }
        adapter = ParcelImageAdapter(this,this,parcelImagesList)
        binding.imageRecyclerView.adapter = adapter

        binding.submitBtn.setSafeOnClickListener {
            // Counters are reset on every tap, so a second submit counts afresh; for example 2
            // saved URLs plus 3 new picks give totalCounter 3.
            resetCounters()
            parcelImagesList.forEach {
                if(it.imageUrl.isEmpty() && it.imagePath != null){
                    totalCounter++
                }
            }
            if(totalCounter>0){
                changeIndex()
                startImageUpload()
            } else {
               // Nothing is pending here, so finalImagesArray is sent only when saved images came
               // in with the intent and the list holds more than the blank entry.
               if(imageArray.isNotEmpty() && parcelImagesList.size != 1){
                   chatViewModel.submitParcelImagesData(ParcelImagesRequest().apply {
                       this.productId = this@ReadyForPickupActivity.productIds
                       this.orderId = this@ReadyForPickupActivity.orderIds
                       this.transactionId = this@ReadyForPickupActivity.transactionIds
                       this.images = this@ReadyForPickupActivity.finalImagesArray
                   })
               } else {
                   showToast("Please upload image")
               }
            }
        }
        // Seeds the submit list with the saved URLs, so a submit without new picks still sends
        // them.
        finalImagesArray.addAll(imageArray)
        observeChanges()
    }

    private fun resetCounters(){
        index = 0
        totalCounter = 0
        uploadCounter = 0
    }

    // Points index at the next picked image that has not been uploaded yet, or -1
    private fun changeIndex(){
        // Yields -1 when no entry has a path without a URL.
        index = parcelImagesList.indexOfFirst {
            it.imagePath!= null && it.imageUrl.isEmpty()
        }
        Timber.d("index..........."+index)
    }

    private fun startImageUpload(){
        if(index != -1){
            binding.uploadDialog.show()
            updateCounter()
            // Starts only the first upload; the mediaUploadResponse observer chains the rest.
            uploadImage(parcelImagesList[index].imagePath!!)
        }
    }

    private fun updateCounter(){
        Timber.d("upload counter....."+uploadCounter)
        Timber.d("total counter....."+totalCounter)
        // Shows a 1-based position, so uploadCounter 0 with totalCounter 3 reads "1/3".
        binding.counter.text = "${uploadCounter+1}/$totalCounter"
        binding.progressBar.progress = uploadCounter+1
    }

    private fun observeChanges() {
        // Any error from the view model closes the screen.
        chatViewModel.errorLiveData.observe(this){
            showErrorToast("Something went wrong")
            finish()
        }
        // Writing the URL into the current entry makes changeIndex skip it next time; with
        // totalCounter 3, responses at uploadCounter 0 and 1 start the next upload and the
        // response at 2 submits.
        chatViewModel.mediaUploadResponse.observe(this){
            finalImagesArray.add(it.url.toString())
            if(index != -1){
                parcelImagesList[index].imageUrl = it.url.toString()
            }
            if(uploadCounter == totalCounter-1){
                binding.uploadDialog.gone()
                Timber.d("images array previous......"+imageArray)
                Timber.d("final images array......"+finalImagesArray)
                chatViewModel.submitParcelImagesData(ParcelImagesRequest().apply {
                    this.productId = this@ReadyForPickupActivity.productIds
                    this.orderId = this@ReadyForPickupActivity.orderIds
                    this.transactionId = this@ReadyForPickupActivity.transactionIds
                    this.images = this@ReadyForPickupActivity.finalImagesArray
                })
            } else {
                changeIndex()
                uploadCounter++
                updateCounter()
                if(index != -1){
                    parcelImagesList[index].imagePath?.let { uploadImage(it) }
                }
            }
        }
        // Only a true result closes the screen; false leaves it open.
        chatViewModel.parcelImagesSubmitted.observe(this){
            if(it){
                showToast("Images saved successfully")
                finish()
            }
        }
    }

    private fun extractDataFromIntent() {
        intent?.let {
            // A missing extra becomes the text "null" here, because toString is called on a null
            // String.
            productName = it.getStringExtra("productName").toString()
            image = it.getStringExtra("productImage").toString()
            size = it.getStringExtra("size").toString()
            qty = it.getStringExtra("qty").toString()
            color = it.getStringExtra("color").toString()
            productIds = it.getStringExtra("productId").toString()
            transactionIds = it.getStringExtra("transactionId").toString()
            orderIds = it.getStringExtra("orderId").toString()
            imageArray = it.getStringArrayListExtra("parcelImages") ?: arrayListOf()
            setUpData()
        }
    }

    private fun setUpData() {
        binding.title.text = productName
        Glide.with(this@ReadyForPickupActivity).load(image).into(binding.productImage)
        binding.attributes.text = "Size : $size  |  Qty : $qty" + "\nColor : $color"
    }

    /**
     * Entries that carry a URL also lose their first matching URL from the submit list; pending
     * entries have an empty URL, so only the adapter list changes.
     */
    override fun onDelete(position: Int, data: ParcelImageData) {
        var urlIndex = -1
        if(data.imageUrl.isNotEmpty()){
            urlIndex = finalImagesArray.indexOfFirst {
                it == data.imageUrl
            }
            if(urlIndex != -1){
                finalImagesArray.removeAt(urlIndex)
            }
        }
        parcelImagesList.remove(data)
        adapter.notifyDataSetChanged()
    }

    override fun onUpload() {
       openGallery()
    }

    private fun requestPermission() {
        if (!hasRequiredPermissions()) {
            getPermissionLauncher().launch(REQUIRED_PERMISSIONS)
        }
    }

    private fun hasRequiredPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                this,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun openGallery() {
        // From API 33 the check is skipped and the picker opens; below 33 without permission it
        // only requests, and the user must tap again.
        if (!hasRequiredPermissions() && (Build.VERSION.SDK_INT < 33)) {
            requestPermission()
        } else {
            val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.type = "image/*"
            galleryLauncher.launch(i)
        }
    }

    private fun callCropActivity(mediaItem: MediaItem) {
        val intent = Intent(this, NewImageCropActivity::class.java)
        intent.putExtra("mediaItem", mediaItem)
        cropLauncher.launch(intent)
    }

    private fun addImage(uri:Uri?) {
        val data = ParcelImageData()
        data.imagePath = uri
        parcelImagesList.add(data)
        adapter.notifyDataSetChanged()
    }

    private fun uploadImage(uri:Uri) {
       // Builds a multipart request from the file name and the file contents; the result comes
       // back through mediaUploadResponse, not from this call.
       val filename = NewFileUtils.getFileNameFromURI(context,uri)
        val requestData = ChatMediaRequest().also {
            it.isVideo = false
            it.fileName = HelperMethodsKotlin.convertStringToPart(filename.toString())
            it.mediaFile = HelperMethodsKotlin.convertFileUriToPart(
                this@ReadyForPickupActivity,
                uri,
                "fileName"
            )
        }
        Timber.d("fileName...." + filename.toString())
        chatViewModel.uploadMedia(requestData)
    }
}
