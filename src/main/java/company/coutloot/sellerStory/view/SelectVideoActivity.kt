/*
 * Lets the user pick one seller-story video from the device gallery or record one with the camera,
 * checks that it is long enough, and hands the chosen video's URI and caption back to the caller
 * through setResult before finishing. onCreate loads the limits into MediaSelectorViewModel, asks
 * for the read permission when it is missing, and feeds the view model's gallery items into the
 * grid adapter. A gallery tap on a long-enough video stores it in the mediaItem field and opens
 * VideoPreviewFragment, while a successful camera result returns at once. The trim callback sets
 * showCaptionBottomSheet and the cropped URI on that same mediaItem field, so onMediaSelected and
 * onSubmitStoryButtonClicked rely on state left there by earlier steps.
 */
package company.coutloot.sellerStory.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Surface

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.gowtham.library.utils.CompressOption
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo

import company.coutloot.R
import company.coutloot.Sell.imageprocess.camerautils.ItemOffsetDecoration
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivitySelectVideoBinding
import company.coutloot.sell_revamp.activity.CameraActivity
import company.coutloot.sell_revamp.adapters.SelectedMediaAdapter
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.sellerStory.adapter.GalleryVideoAdapter
import company.coutloot.sellerStory.viewModel.MediaSelectorViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPreferences

import java.io.File

class SelectVideoActivity : BaseActivity(), SelectedMediaAdapter.ItemClickListener, GalleryVideoAdapter.OnItemClickListener {
    private lateinit var binding: ActivitySelectVideoBinding
    private var selectedVideoUri: Uri? = null
    /**
     * Set only after a successful trim and cleared by onMediaSelected, so a caption sheet is shown
     * once per trim rather than on every selection.
     */
    private var showCaptionBottomSheet = false
    private lateinit var galleryVideoAdapter: GalleryVideoAdapter
    private val viewModel: MediaSelectorViewModel by viewModels()
    /**
     * From Android 13, media reading needs the granular permission, and the old storage permission
     * no longer gives access to videos.
     */
    private val readImagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_VIDEO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Limits must be in the view model before loadMedia and any click handling read them.
        getDataFromSP()
        loadMedia()
        viewModel.galleryItems.observe(this) {
            // The adapter is created later in onCreate by setupRecyclerViews; this relies on the
            // observer not being called before then.
            galleryVideoAdapter.updateMediaItemsList(it as ArrayList<MediaItem>)
        }
        setupRecyclerViews()
        setupPermissionsCallback()
        binding.ivCancel.setSafeOnClickListener {
            finish()
        }
    }

    private fun getDataFromSP() {
        // Falls back to 4 when the preference was never stored; max videos and max selection are
        // fixed at 1, so only one story video can be chosen.
        viewModel.maxImagesPerProduct = SharedPreferences.getIntDataFromSP(this, "max_images_per_product", 4)
        viewModel.maxVideosPerProduct = 1
        viewModel.minVideoLength = HelperMethods.getSellerStoryMinLength()
        viewModel.maxVideoLength = HelperMethods.getSellerStoryMaxLength()
        viewModel.maxSelection = 1
    }

    private fun loadMedia() {
        // Without the permission nothing is loaded yet; the permission callback calls loadMedia
        // again once it is granted.
        if (hasStoragePermission()) viewModel.loadMedia()
        else requestPermission()
    }

    private fun setupPermissionsCallback() {
        setPermissionCallback { result ->
            if (result.containsKey(readImagePermission)) {
                if (result[readImagePermission] == true) {
                    loadMedia()
                } else {
                    // The rationale check decides between asking again and only showing the toast,
                    // so the request is not repeated after the user has chosen not to be asked
                    // again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, readImagePermission)) {
                        showToast("Please grant permission read External Storage")
                        requestPermission()
                    } else {
                        showToast("Please grant permission read External Storage")
                    }
                }
            }

        }
    }

    private fun hasStoragePermission() = ContextCompat.checkSelfPermission(this, readImagePermission) == PackageManager.PERMISSION_GRANTED

    private fun requestPermission() {
        // Guards against launching the system dialog when access is already granted.
        if (!hasStoragePermission()) {
            permissionLauncher.launch(arrayOf(readImagePermission))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupRecyclerViews() {
        galleryVideoAdapter = GalleryVideoAdapter(this)
        binding.rvGalleryMedia.apply {
            // Landscape orientation gets a wider grid
            if (windowManager.defaultDisplay.rotation in arrayOf(Surface.ROTATION_90, Surface.ROTATION_270)) layoutManager = GridLayoutManager(this@SelectVideoActivity, 5)
            // Tells the RecyclerView that item changes never change its own size, so it can skip a
            // full relayout.
            setHasFixedSize(true)
            addItemDecoration(ItemOffsetDecoration(this@SelectVideoActivity, R.dimen.ui_4_dp))
            adapter = galleryVideoAdapter
        }
    }

    /**
     * Returns true only for a tap on a non-video item; every other path returns false, and for
     * camera taps the outcome arrives later through cameraLauncher.
     */
    override fun onMediaItemClicked(mediaItem: MediaItem, isCameraClick: Boolean): Boolean {
        if (isCameraClick) {
            // A null camera mode for the next slot means every allowed slot is taken.
            if (viewModel.getCameraModeForNextMediaSlot() == null) {
                showToast("Max limit reached")
            } else {
                Intent(this, CameraActivity::class.java).apply {
                    putExtra("camera_mode", "video")
                    putExtra("isForSellerStory", true)
                    cameraLauncher.launch(this)
                }
            }
            return false
        } else if (mediaItem.isSelected)
            // A tap on an already selected item toggles it off and falls through to return false.
            viewModel.unselectItem(mediaItem)
        else {
            if (mediaItem.isVideo) {
                if (viewModel.canSelectItem(mediaItem)) {
                    // Length is checked first, so a video that is too short never reaches the
                    // preview or the trimmer.
                    if (!isVideoLongEnough(mediaItem)) {
                        showToast("Video too short")
                        return false
                    }
                    if (isVideoLongEnough(mediaItem)) {
                        // Stored in the field so the trim callback and onSubmitStoryButtonClicked
                        // work on this same item.
                        this.mediaItem = mediaItem
                        loadMediaPreviewFragment(mediaItem)
                        return false
                    }
                    callVideoTrimActivity(mediaItem)
                    return true
                } else {
                    showToast("You can only select ${viewModel.maxVideosPerProduct} videos")
                    return false
                }
            } else {
                return true
            }

        }
        return false
    }

    private fun callVideoTrimActivity(mediaItem: MediaItem) {
        // Saved before launching, because videoTrimLauncher writes the cropped URI onto this field
        // when the trimmer returns.
        this.mediaItem = mediaItem
        // The trimmer enforces the view model's min and max lengths in seconds and delivers its
        // result to videoTrimLauncher.
        TrimVideo.activity(mediaItem.uri.toString())
            .setCompressOption(CompressOption())
            .setTrimType(TrimType.MIN_MAX_DURATION)
            .setLocal("en")
            .setTitle("Trim Video(Max ${viewModel.maxVideoLength}s)")
            .setMinDuration(viewModel.minVideoLength)
            .setMinToMax(viewModel.minVideoLength, viewModel.maxVideoLength)
            .start(this, videoTrimLauncher)
    }

    override fun onSelectedItemCancel(mediaItem: MediaItem) {
        // Unselects in both the view model and the gallery adapter so the two selection states
        // stay in step.
        viewModel.unselectItem(mediaItem)
        galleryVideoAdapter.unselectItem(mediaItem)
    }

    override fun onSelectedItemClick(mediaItem: MediaItem) {
    }

    /**
     * The video currently being previewed or trimmed, shared by the click handler, the trim
     * callback and the submit method.
     */
    private var mediaItem: MediaItem = MediaItem()
    /**
     * Filled only from the camera result's caption extra; it stays empty for gallery picks.
     */
    private var videoCaption: String = ""
    private fun onMediaSelected(mediaItem: MediaItem) {
        if (!isVideoLongEnough(mediaItem)) {
            showToast("Video too short")
            return
        }
        // After a trim, the caption sheet is shown instead of finishing, and the flag is cleared
        // so the next call returns a result.
        if (showCaptionBottomSheet) {
            showCaptionBottomSheet = false
            val bundle = Bundle().apply {
                putBoolean("isForRepost", false)
            }
            val addCaption = AddStoryCaptionBottomSheet()
            addCaption.arguments = bundle
            addCaption.show(supportFragmentManager, addCaption.tag)
        } else {
            val resultIntent = Intent().apply {
                putExtra("videoCaption", videoCaption)
                // The cropped URI wins whenever its string form is non-empty; otherwise the
                // original gallery or camera URI is returned.
                if (mediaItem.uriCropped.toString().isNotEmpty()) putExtra("videoUri", mediaItem.uriCropped.toString())
                else putExtra("videoUri", mediaItem.uri.toString())
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    fun onSubmitStoryButtonClicked(caption: String) {
        // Builds the same result as onMediaSelected, but with the caption passed in here rather
        // than the stored videoCaption, and it uses the mediaItem field instead of a parameter.
        EventLogAnalysis.logCustomNewEvent("STORY_SUBMIT", Bundle())
        val resultIntent = Intent().apply {
            putExtra("videoCaption", caption)
            if (mediaItem.uriCropped.toString().isNotEmpty()) putExtra("videoUri", mediaItem.uriCropped.toString())
            else putExtra("videoUri", mediaItem.uri.toString())
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            result.data?.apply {
                // The caption is read even when the camera did not return RESULT_OK.
                getStringExtra("caption")?.let { videoCaption = it }
                getParcelableExtra<MediaItem>("mediaItem")?.apply {
                    this.isSelected = true
                    if (result.resultCode == Activity.RESULT_OK) {
                        // Clearing the flag makes onMediaSelected finish right away with the
                        // camera video instead of opening the caption sheet.
                        showCaptionBottomSheet = false
                        onMediaSelected(this)
                    }
                }
            }

        }

    private fun loadMediaPreviewFragment(mediaItem: MediaItem) {
        binding.fragmentContainer.show()
        val fragment: Fragment = VideoPreviewFragment()
        val bundle = Bundle()
        bundle.putParcelable("DATA", mediaItem)
        fragment.arguments = bundle
        // The fragment is added on top of the activity rather than replacing anything, inside the
        // container made visible above.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    private val videoTrimLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Turns the trimmer's file path into a content URI through the app's
                    // FileProvider authority so it can be shared with other components.
                    val uri = FileProvider.getUriForFile(
                        getContext(),
                        "company.coutloot.provider",
                        File(TrimVideo.getTrimmedVideoPath(result.data)),
                    )
                    LogUtil.printObject("video content uri...." + uri)
                    // Setting this flag makes the next onMediaSelected call open the caption sheet
                    // instead of returning a result.
                    showCaptionBottomSheet = true
                    mediaItem.uriCropped = uri
                    selectedVideoUri = uri
                    // The length check reads mediaItem.uri, the original video, not the trimmed
                    // file just stored in uriCropped.
                    if (!isVideoLongEnough(mediaItem)) {
                        showToast("Video too short")
                        return@registerForActivityResult
                    }
                    EventLogAnalysis.logCustomNewEvent("STORY_TRIM_DONE", Bundle())
                    loadMediaPreviewFragment(mediaItem)
                }

                Activity.RESULT_CANCELED -> {
                    // A cancelled trim only clears the adapter's selection; the view model's state
                    // and the mediaItem field are left unchanged.
                    galleryVideoAdapter.unselectItem(mediaItem)
                }
            }
        }

    private fun isVideoLongEnough(mediaItem: MediaItem): Boolean {
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(this, mediaItem.uri)
            // Any failure, such as missing duration metadata or an unreadable URI, is caught below
            // and counts as too short.
            val duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            // Integer division truncates, so 2999 ms becomes 2 s and fails a 3 s minimum.
            val videoLength = duration / 1000
            return videoLength >= viewModel.minVideoLength
        } catch (e: Exception) {
        }
        return false
    }
}
