/*
 * Lets the user pick photos and videos from the device gallery or the camera, sends each picked
 * image through NewImageCropActivity and each video through the TrimVideo trimmer, and adds the
 * result to the view model's selection list. Limits come from shared preferences and size a list
 * of empty placeholder slots before any selection happens. In "select_single" mode the first
 * confirmed item is returned to the caller at once. Otherwise the user can reorder images by
 * long-press drag in the selected strip, and Next forwards the whole list to
 * SellAddProductActivity.
 */
package company.coutloot.sell_revamp.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gowtham.library.utils.CompressOption
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo
import company.coutloot.R
import company.coutloot.Sell.imageprocess.camerautils.ItemOffsetDecoration
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ActivityMediaSelectorBinding
import company.coutloot.sell_revamp.adapters.GalleryAdapter
import company.coutloot.sell_revamp.adapters.SelectedMediaAdapter
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sell_revamp.viewmodels.MediaSelectorViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.SellInitData
import java.io.File

class MediaSelectorActivity : BaseActivity(), GalleryAdapter.OnItemClickListener,
    SelectedMediaAdapter.ItemClickListener {
    
    private var sellInitData = SellInitData()
    private var isFromChat: Boolean = false
    /**
     * Defaults to "select_multiple"; the value "select_single" hides the bottom sheet and makes
     * onMediaSelected finish with a result instead of adding to the list.
     */
    private var mode: String = "select_multiple"
    /**
     * Holds the video sent to the trimmer, because the trim result carries only a file path; it is
     * reset to an empty MediaItem after a successful trim.
     */
    private var mediaItem = MediaItem()
    private var mediaType : String = "media_both"
    
    private val viewModel: MediaSelectorViewModel by viewModels()
    private lateinit var binding: ActivityMediaSelectorBinding
    
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var selectedItemAdapter: SelectedMediaAdapter
    
    
    /**
     * Order matters here. getDataFromSP must run before loadMedia and the slot list, because both
     * read limits it sets. setupRecyclerViews must run before getDataFromIntent, which calls the
     * lateinit galleryAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Get maxImagesPerProduct,maxVideosPerProduct from Shared Pref
        
        intent?.let { data ->
            data.getParcelableExtra<SellInitData>("sellInitData")?.let {
                sellInitData = it
            }
        }
        
        getDataFromSP()
        
        intent.getStringExtra("media_type")?.let {
            mediaType = it
        }
        
        
        val isCameraEnabled = intent.getBooleanExtra("enable_camera", true)
        
        // Fetch media right away, as early as possible
        viewModel.isCameraEnabled = isCameraEnabled
        loadMedia()
        
        // Fills the selection with maxSelection empty MediaItem() placeholders (5 with the
        // defaults 4 + 1); code below treats an item equal to MediaItem() as an empty slot.
        viewModel.selectedItems.value =
            List(viewModel.maxSelection) { MediaItem() }.toMutableList()
        
        // Initialize adapters
        setupRecyclerViews()
        
        getDataFromIntent()
        
        // Setup observers
        setupObservers()
        
        // Register Permission callback
        setupPermissionsCallback()
        
        setupClickListeners()
        
        // When videos are not allowed, the gallery header switches to the all-photos label.
        if(viewModel.maxVideosPerProduct == 0){
            binding.textView.text = getString(R.string.string_all_photos)
        }
    }
    
    /**
     * Falls back to 4 images, 1 video and a 15 to 30 second video length when no value is stored.
     */
    private fun getDataFromSP() {
        viewModel.maxImagesPerProduct =
            SharedPreferences.getIntDataFromSP(this, "max_images_per_product", 4)
        viewModel.maxVideosPerProduct =
            SharedPreferences.getIntDataFromSP(this, "max_videos_per_product", 1)
        viewModel.minVideoLength =
            SharedPreferences.getIntDataFromSP(this, "min_video_length", 15)
        viewModel.maxVideoLength =
            SharedPreferences.getIntDataFromSP(this, "max_video_length", 30)
        // Total slot count, e.g. 4 images + 1 video = 5.
        viewModel.maxSelection = viewModel.maxImagesPerProduct + viewModel.maxVideosPerProduct
    }
    
    private fun getDataFromIntent() {
        isFromChat = intent.getBooleanExtra("isFromChat", false)
        intent.getStringExtra("mode")?.let {
            mode = it
            // The bottom sheet and selected layout are only changed when a "mode" extra is
            // present; without it the default mode leaves them as they are.
            if (it == "select_single") {
                binding.bottomSheet.gone()
            } else {
                with(binding.selectedLayout) {
                    isFocusable = true
                    isClickable = true
                }
            }
        }
        
        intent?.let {
            // Each pre-selected item goes to the view model first, and the gallery marks it only
            // if the view model accepts it, so both stay in step; rejected items are dropped
            // silently.
            it.getParcelableArrayListExtra<MediaItem>("pre_selected_media")?.let { items ->
                for (item in items) {
                    if (viewModel.selectItem(item))
                        galleryAdapter.selectItem(item)
                }
            }
        }
    }
    
    private fun setupClickListeners() {
        binding.ivCancel.setSafeOnClickListener {
            finish()
        }
        
        binding.btnNext.setOnClickListener {
            val items = viewModel.selectedItems.value
            // Next needs at least one non-video item whose uriCropped text is not empty;
            // placeholder slots and videos alone fail this check.
            if(items.isNullOrEmpty() || items.none { mediaItem -> (!mediaItem.isVideo && mediaItem.uriCropped.toString().isNotEmpty())}){
                showToast("At least 1 image needs to be selected")
                return@setOnClickListener
            }
            
            val intent =  Intent(this,SellAddProductActivity::class.java).apply {
                putExtra("sellInitData",sellInitData)
                // The cast needs the stored list to be an ArrayList, as the one built with
                // toMutableList in onCreate is; any other List type would throw here.
                putParcelableArrayListExtra("selectedItems",items as java.util.ArrayList<out Parcelable>)
            }
            startActivity(intent)
            EventLogAnalysis.logCustomSmartechEvent(this , "Sell_media")
        }
    }
    
    /**
     * Without permission this only asks for it; the permission callback calls loadMedia again once
     * access is granted. When no videos are allowed, only images load whatever mediaType says, and
     * an unrecognised mediaType loads nothing.
     */
    private fun loadMedia() {
        if (hasStoragePermission()) {
            if (viewModel.maxVideosPerProduct > 0)
                viewModel.loadMedia(
                    loadImages = mediaType == "media_image" || mediaType == "media_both",
                    loadVideos = mediaType == "media_video" || mediaType == "media_both"
                )
            else
                viewModel.loadMedia(loadImages = true, loadVideos = false)
        } else {
            requestPermission()
        }
    }
    
    private fun setupPermissionsCallback() {
        // Only the image permission's result is checked; the video permission's answer in the same
        // map does not change the flow.
        setPermissionCallback { permissionMap ->
            if (permissionMap.containsKey(readImagePermission)) {
                if (permissionMap[readImagePermission] == true) {
                    loadMedia()
                } else {
                    // If the system still allows a rationale the request is made again; otherwise
                    // the user is sent to the app's settings page to grant it by hand.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this, readImagePermission
                        )
                    ) {
                        showToast("Please grant permission read External Storage")
                        requestPermission()
                    } else {
                        showToast("Please grant permission read External Storage")
                        goToSettings()
                    }
                }
            }
        }
    }
    
    private fun goToSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
    
    /**
     * API 33 and later split media access, so images need READ_MEDIA_IMAGES there and
     * READ_EXTERNAL_STORAGE below it.
     */
    private val readImagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    
    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, readImagePermission
        ) == PackageManager.PERMISSION_GRANTED
    }
    
    private fun requestPermission() {
        if (!hasStoragePermission()) {
            permissionLauncher.launch(
                storagePermissions()
            )
        }
    }
    
    /**
     * For example, on API 33 with maxVideosPerProduct 1 and mediaType "media_both", both
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are requested; on older versions the single storage
     * permission covers both.
     */
    private fun storagePermissions(): Array<String> {
        val needsVideo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            viewModel.maxVideosPerProduct > 0 &&
            (mediaType == "media_video" || mediaType == "media_both")
        return if (needsVideo) arrayOf(readImagePermission, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(readImagePermission)
    }
    
    private fun setupRecyclerViews() {
        
        galleryAdapter = GalleryAdapter(this, this)
        selectedItemAdapter = SelectedMediaAdapter(this, viewModel.maxVideosPerProduct)
        
        with(binding.rvGalleryMedia) {
            // Rotations 1 and 3 are the two landscape orientations and get a 5-column grid; in
            // portrait the layout manager already set on the view stays.
            if (arrayOf(1, 3).contains(windowManager.defaultDisplay.rotation)) layoutManager =
                GridLayoutManager(this@MediaSelectorActivity, 5)
            setHasFixedSize(true)
            addItemDecoration(
                ItemOffsetDecoration(
                    this@MediaSelectorActivity, R.dimen.ui_4_dp
                )
            )
            adapter = galleryAdapter
        }
        
        with(binding.rvSelectedMedia) {
            val itemTouchHelper = ItemTouchHelper(selectedItemTouchHelper)
            itemTouchHelper.attachToRecyclerView(this)
            adapter = selectedItemAdapter
        }
    }
    
    /**
     * Allows long-press dragging of filled image slots only; videos and empty slots cannot be
     * moved, and nothing can be dropped onto them.
     */
    private val selectedItemTouchHelper = object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
        
        override fun getMovementFlags(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
        ): Int {
            // The adapter is flagged as dragging each time flags are queried, and clearView resets
            // the flag when the gesture ends.
            selectedItemAdapter.setBeingDragged(true)
            return with((viewHolder as SelectedMediaAdapter.ViewHolder).getMediaItem()) {
                // Comparing against a fresh MediaItem() detects an empty placeholder slot; only
                // horizontal drag is allowed and swipe is off.
                if (this != null && this != MediaItem() && !this.isVideo) {
                    makeMovementFlags(
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                        0
                    )
                } else
                    makeMovementFlags(
                        0,
                        0
                    )
            }
        }
        
        override fun canDropOver(
            recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
        ): Boolean {
            return if ((target as SelectedMediaAdapter.ViewHolder).getMediaItem()?.isVideo == true || target.getMediaItem() == MediaItem())
                false
            else
                true
        }
        
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Only the view model's list is swapped; the adapter gets the new order through the
            // selectedItems observer.
            viewModel.swapSelectedItems(
                viewHolder.bindingAdapterPosition, target.bindingAdapterPosition
            )
            return true
        }
        
        
        // Swipe flags are always 0, so this is never reached.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            selectedItemAdapter.setBeingDragged(false)
            // A full refresh after the drag ends redraws every row without the drag state.
            selectedItemAdapter.notifyDataSetChanged()
        }
        
    }
    
    private fun setupObservers() {
        viewModel.galleryItems.observe(this) { items ->
            galleryAdapter.updateMediaItemsList(items as ArrayList<MediaItem>)
        }
        
        viewModel.selectedItems.observe(this) { items ->
            selectedItemAdapter.submitList(items)
        }
    }
    
    /**
     * The camera screen returns the captured item in the "mediaItem" extra; it is marked selected
     * and added on OK, or unmarked in the gallery on cancel. A result without data does nothing.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        result?.data?.let { data ->
            data.getParcelableExtra<MediaItem>("mediaItem")?.apply {
                isSelected = true
                when (result.resultCode) {
                    RESULT_OK -> {
                        onMediaSelected(this)
                    }
                    
                    RESULT_CANCELED -> {
                        galleryAdapter.unselectItem(this)
                    }
                }
            }
        }
    }
    
    
    /**
     * Same contract as the camera launcher: the crop screen sends back the edited item under
     * "mediaItem".
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        result?.data?.let { data ->
            data.getParcelableExtra<MediaItem>("mediaItem")?.apply {
                isSelected = true
                when (result.resultCode) {
                    RESULT_OK -> {
                        onMediaSelected(this)
                    }
                    
                    RESULT_CANCELED -> {
                        galleryAdapter.unselectItem(this)
                    }
                }
            }
        }
    }
    
    private fun callCropActivity(mediaItem: MediaItem) {
        val intent = Intent(this, NewImageCropActivity::class.java)
        intent.putExtra("mediaItem", mediaItem)
        cropLauncher.launch(intent)
    }
    
    /**
     * The trimmer enforces the preference limits, e.g. a 15 to 30 second range with the defaults,
     * and compresses the output.
     */
    private fun callVideoTrimActivity(mediaItem: MediaItem) {
        this.mediaItem = mediaItem
        TrimVideo.activity(mediaItem.uri.toString())
            .setCompressOption(CompressOption())
            .setTrimType(TrimType.MIN_MAX_DURATION)
            .setLocal("en").setTitle("Trim Video(Max ${viewModel.maxVideoLength}s)")
            .setMinDuration(viewModel.minVideoLength)
            .setMinToMax(viewModel.minVideoLength, viewModel.maxVideoLength)
            .start(this, videoTrimLauncher)
    }

    private val videoTrimLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        when (result!!.resultCode) {
            // The trimmed file path is turned into a content URI through the app's FileProvider
            // authority and stored as uriCropped, leaving the original uri unchanged.
            RESULT_OK -> {
                val appContext = context
                val authority =  "company.coutloot.provider"
                val videoFile = File(TrimVideo.getTrimmedVideoPath(result.data))
                val videoUri = FileProvider.getUriForFile(appContext, authority, videoFile)
                LogUtil.printObject("video content uri...." + videoUri)
                mediaItem.apply {
                    uriCropped = videoUri
                    onMediaSelected(this)
                    mediaItem = MediaItem()
                }
            }
            
            // On cancel the pending video is unmarked in the gallery; the field is not reset here,
            // and the next trim overwrites it.
            RESULT_CANCELED -> {
                galleryAdapter.unselectItem(mediaItem)
            }
        }
    }
    
    /**
     * Returns true only when an image is sent to crop or a video to trim, so the gallery can mark
     * it pending; deselection, camera taps and every rejected pick return false.
     */
    override fun onMediaItemClicked(
        mediaItem: MediaItem, cameraClicked: Boolean
    ): Boolean {
        if (cameraClicked) {
            // From chat the camera always opens in picture mode with no slot-limit check.
            if(isFromChat){
                val intent = Intent(this,CameraActivity::class.java)
                intent.putExtra("camera_mode","picture")
                cameraLauncher.launch(intent)
            }else{
                // A null mode from the view model means no slot is left for either media type.
                val mode = viewModel.getCameraModeForNextMediaSlot()
                if (mode != null) {
                    
                    val intent = Intent(this,CameraActivity::class.java)
                    intent.putExtra("camera_mode",mode)
                    cameraLauncher.launch(intent)
                } else{
                    showToast("Max limit reached")
                }
            }
        } else {
            if (mediaItem.isSelected) {
                viewModel.unselectItem(mediaItem)
            } else {
                
                if (mediaItem.isVideo) { //A video is clicked
                    if (viewModel.canSelectItem(mediaItem)) {
                        // A video must pass the view model's limit check and then the
                        // minimum-length check before the trimmer opens.
                        if (isVideoLongEnough(mediaItem)) callVideoTrimActivity(mediaItem)
                        else {
                            showToast("Video too short")
                            return false
                        }
                    } else {
                        showToast("You can only select ${viewModel.maxVideosPerProduct} videos")
                        return false
                    }
                } else { //A image is clicked
                    if (viewModel.canSelectItem(mediaItem)) callCropActivity(mediaItem)
                    else {
                        showToast("You can only select ${viewModel.maxImagesPerProduct} images")
                        return false
                    }
                }
                return true
            }
        }
        return false
    }
    
    /**
     * Removing from the selected strip must also clear the gallery mark, or the gallery would
     * still show the item as picked.
     */
    override fun onSelectedItemCancel(mediaItem: MediaItem) {
        viewModel.unselectItem(mediaItem)
        galleryAdapter.unselectItem(mediaItem)
    }
    
    /**
     * In single mode the item is returned with the three identifier extras copied unchanged from
     * the launching intent, and the screen closes. In multiple mode, if the view model refuses the
     * item, the gallery mark set earlier is undone.
     */
    private fun onMediaSelected(mediaItem: MediaItem) {
        if (mode == "select_single") {
            val intent = Intent()
            intent.putExtra("selected_media", mediaItem)
            intent.putExtra("extra_identifier1",getIntent().getStringExtra("extra_identifier1"))
            intent.putExtra("extra_identifier2",getIntent().getStringExtra("extra_identifier2"))
            intent.putExtra("extra_identifier3",getIntent().getStringExtra("extra_identifier3"))
            setResult(RESULT_OK, intent)
            finish()
        } else {
            if (viewModel.selectItem(mediaItem).not()) {
                galleryAdapter.unselectItem(mediaItem)
            }
        }
    }
    
    /**
     * The duration is read in milliseconds and cut down to whole seconds, so 14999 ms gives 14,
     * which fails a 15-second minimum. Any failure to read the file, including a missing duration,
     * counts as too short.
     */
    private fun isVideoLongEnough(mediaItem: MediaItem): Boolean {
        return try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(this, mediaItem.uri)
            val dur =
                (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt() / 1000)
            dur >= viewModel.minVideoLength
        } catch (e: Exception) {
            false
        }
    }
    
    override fun onSelectedItemClick(mediaItem: MediaItem) {
    
    }
    
    companion object
    
}
