/*
 * Lets the user pick an image for search, either by taking a photo with a CameraView or by
 * choosing one in a gallery picker, and passes it on as a MediaItem through navigation. A photo
 * goes from the shutter tap to takePicture, then through the camera listener, which writes a
 * temporary file. onMediaCaptureComplete copies that file to external storage and fills the shared
 * mediaItem, and cropImage crops it to a 4:5 frame before navigating. Gallery picks skip the crop
 * and navigate with the returned item directly. The camera opens in onResume and closes in
 * onPause, and a shutter tap only asks for permissions until all of them are granted.
 */
package company.coutloot.searchV2.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentNewSearchCameraBinding
import company.coutloot.searchV2.activity.NewSearchCameraActivity
import company.coutloot.sell_revamp.activity.MediaSelectorActivity
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethodsKotlin

import java.io.File
import java.util.Date

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class NewSearchCameraFragment : BaseFragment() {

    /**
     * Index into NewSearchCameraActivity.flashModes; it starts at the first entry and is wrapped
     * by the flash toggle handler.
     */
    private var flashMode = 0
    /**
     * Every tap handler that changes camera state checks this flag first and does nothing while it
     * is true.
     */
    private var isRecording = false

    private lateinit var binding: FragmentNewSearchCameraBinding
    /**
     * mediaFolder is created in onViewCreated; mediaFile is replaced on every photo tap with a new
     * IMG jpg file, which is deleted after its copy is saved.
     */
    private lateinit var mediaFolder: File
    private lateinit var mediaFile: File

    // The storage permission is asked for only below API 33, where the manifest still declares
    // it; from 33 on it is never granted.
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    ) + if (Build.VERSION.SDK_INT < 33) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyArray()

    /**
     * One instance is shared by the gallery result and the capture path; each capture overwrites
     * its fields in place.
     */
    private var mediaItem = MediaItem()
    /**
     * Holds the absolute path so onMediaCaptureComplete can take the file name from it; it is
     * cleared once the temporary file is deleted.
     */
    private var mediaFileName: String = ""

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val mediaSelectorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK with a "selected_media" extra goes on; a cancel or a missing
                // extra leaves the screen as it was. Gallery images are not cropped.
                result.data?.getParcelableExtra<MediaItem>("selected_media")
                    ?.let { mediaItem ->
                        this.mediaItem = mediaItem
                        gotoNextScreen(mediaItem)
                    }
            }
        }

    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // The callback runs only after writing finishes, so mediaFile is complete when
            // onMediaCaptureComplete copies it.
            result.toFile(mediaFile) {
                onMediaCaptureComplete()
            }

        }

        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            // Checked on every open, so switching to a camera with no supported flash modes hides
            // the toggle, and switching back shows it again.
            if (options.supportedFlash.isEmpty()) binding.toggleFlash.gone()
            else binding.toggleFlash.show()
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            // The error is only reported; nothing here reopens the camera.
            showToast("Something went wrong")
            Timber.e("Camera error occurred: ", exception)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false, because the fragment machinery adds the returned
        // root to the container.
        binding = FragmentNewSearchCameraBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added before onResume opens the camera, so the first onCameraOpened is received.
        binding.camera.addCameraListener(cameraListener)

        setupInterface()
        setupPermissionCallback()

        setupClickListeners()
        mediaFolder = HelperMethodsKotlin.createInternalMediaFolder(requireActivity())
    }

    private fun setupInterface() {
        // Starts in picture mode, so the camera icon is drawn large and the video icon small.
        setIconSizes(false)
        binding.camera.setPlaySounds(false)

    }

    private fun cropImage(mediaItem: MediaItem) {
        lifecycleScope.launch {
            // suspendCoroutine turns the callback-based load into a suspension that resumes with
            // true or false; a failed load ends the coroutine, so the user stays on the camera
            // screen.
            delay(100)
            val loadSuccess = suspendCoroutine<Boolean> { cont ->
                binding.cropImageView
                    .load(Uri.parse(mediaItem.uri.toString()))
                    .execute(object : LoadCallback {
                        override fun onSuccess() {
                            cont.resume(true)
                        }

                        override fun onError(e: Throwable?) {
                            cont.resume(false)
                        }
                    })
            }

            if (!loadSuccess) return@launch

            // Fixes the crop frame to a 4:5 ratio before cropping.
            binding.cropImageView.setCustomRatio(4, 5, 10)
            delay(10)

            // A crop error resumes with null instead of throwing, so the flow still goes on to
            // navigation.
            val bitmap = suspendCoroutine<Bitmap?> { cont ->
                binding.cropImageView
                    .crop(mediaItem.uri)
                    .execute(object : CropCallback {
                        override fun onSuccess(cropped: Bitmap) {
                            cont.resume(cropped)
                        }

                        override fun onError(e: Throwable) {
                            cont.resume(null)
                        }
                    })
            }

            LogUtil.printObject("normal uri..." + mediaItem.uri)

            // With a null bitmap, or when no temp uri is returned, uriCropped becomes Uri.EMPTY
            // and the next screen still gets the item.
            val croppedUri =
                HelperMethodsKotlin.getTempUriForBitmap(requireContext(), bitmap) ?: Uri.EMPTY
            mediaItem.uriCropped = croppedUri

            // Navigation runs on the main thread.
            withContext(Dispatchers.Main) {
                gotoNextScreen(mediaItem)
            }
        }
    }


    private fun setupClickListeners() {
        // The picker returns a single image, and its own camera is turned off.
        binding.galleryIcon.setOnClickListener {
            EventLogAnalysis.logCustomNewEvent("IMG_SEARCH_GALLERY")
            mediaSelectorLauncher.launch(
                Intent(
                    requireActivity(),
                    MediaSelectorActivity::class.java
                ).apply {
                    putExtra("mode", "select_single")
                    putExtra("media_type", "media_image")
                    putExtra("enable_camera", false)
                }
            )
        }

        binding.switchCamera.setSafeOnClickListener {
            // Flips between the back and front cameras; onCameraOpened then updates the flash
            // toggle for the new camera.
            if (!isRecording) {
                binding.camera.facing =
                    if (binding.camera.facing == Facing.BACK) Facing.FRONT else Facing.BACK
            }

        }

        binding.cameraIcon.setSafeOnClickListener {
            if (!isRecording) {
                // A tap while in VIDEO mode only switches back to picture mode and reapplies the
                // flash; the photo is taken on the next tap.
                if (binding.camera.mode == Mode.VIDEO) {
                    binding.camera.mode = Mode.PICTURE
                    setIconSizes(false)
                    setFlashMode()
                } else {
                    // With any permission missing, the tap only launches the request.
                    if (!hasRequiredPermissions()) {
                        requestRequiredPermission()
                    } else {
                        // A new file for each capture, since the previous one is deleted after it
                        // is copied.
                        mediaFile = HelperMethodsKotlin.createFile(mediaFolder, "jpg", "IMG")
                        mediaFileName = mediaFile.absolutePath
                        binding.camera.takePicture()
                    }
                }

            }
        }

        binding.toggleFlash.setSafeOnClickListener {
            if (!isRecording) {
                // Cycles through all flash modes except the last one
                flashMode = (flashMode + 1) % (NewSearchCameraActivity.flashModes.size - 1)
                setFlashMode()
                updateFlashIcon()
            }

        }

        binding.ivCancel.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("IMG_CAM_CLOSE")
            // Closes the whole host activity, not just this destination.
            requireActivity().finish()
        }

    }


    private fun onMediaCaptureComplete() {
        val contentResolver = requireActivity().contentResolver
        // The name is the last path segment; for example, "/a/b/IMG_1.jpg" gives "IMG_1.jpg".
        val fileName = mediaFileName.split("/").last()

        val profileUri = HelperMethodsKotlin.savePhotoToExternalStorage(
            contentResolver,
            fileName,
            mediaFile
        )

        // delete() reports an ordinary failure through its return value, which is ignored here;
        // the catch only handles thrown exceptions.
        try {
            mediaFile.delete()
            mediaFileName = ""
        } catch (e: Exception) {
            Timber.e("Failed to delete file: $e")
        }

        // The id is taken from the saved uri's last segment; a uri ending in "42" gives 42, and a
        // non-numeric or missing segment gives -10.
        val id = profileUri.lastPathSegment?.toLongOrNull() ?: -10L

        mediaItem.id = id
        mediaItem.uri = profileUri
        mediaItem.dateAdded = Date()
        mediaItem.isVideo = false
        mediaItem.isSelected = true

        // Cropping goes on in a coroutine, and navigation happens from there.
        cropImage(mediaItem)
    }

    /**
     * Called by both the gallery result and the crop path; the bundle carries the item under
     * "mediaItem".
     */
    fun gotoNextScreen(mediaItem: MediaItem) {
        val arguments = Bundle().apply {
            putParcelable("mediaItem", mediaItem)
        }
        lifecycleScope.launch {
            findNavController().navigate(
                R.id.action_cameraFragment_to_sendingProofFragment,
                arguments
            )
        }
    }


    private fun setupPermissionCallback() {
        // Receives a map from permission to grant result. When all are granted it only logs, since
        // onResume opens the camera anyway. For each denied permission, it shows a toast and asks
        // again if the system still allows asking; otherwise it sets showRationale.
        setPermissionCallback { permissions ->
            if (REQUIRED_PERMISSIONS.all { permissions[it] == true }) {
                Timber.d("Initializing camera after granting permissions")
            } else {
                // Set when any denied permission can no longer be asked for in the app.
                var showRationale = false

                if (permissions[Manifest.permission.CAMERA] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                        showToast("Please grant permission to access Camera")
                        requestRequiredPermission()
                    } else {
                        showRationale = true
                    }
                }

                if (permissions[Manifest.permission.RECORD_AUDIO] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                        showToast("Please grant permission to access Microphone")
                        requestRequiredPermission()
                    } else {
                        showRationale = true
                    }
                }

                // The storage permission matters only below API 33, as in REQUIRED_PERMISSIONS.
                if (Build.VERSION.SDK_INT < 33 && permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showToast("Please grant permission access Storage")
                        requestRequiredPermission()
                    } else {
                        showRationale = true
                    }
                }

                // The settings screen opens only once, however many permissions set the flag.
                if (showRationale) {
                    showToast("Please grant required permissions for Coutloot")
                    goToSettings()
                }
            }
        }
    }


    private fun hasRequiredPermissions(): Boolean {
        // Reads the current grant state on each call, so grants made in the settings screen count
        // on the next tap.
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    private fun requestRequiredPermission() {
        // Checks again so that no dialog appears once everything is granted.
        if (!hasRequiredPermissions()) {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    private fun goToSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireActivity().packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun setFlashMode() {
        // In VIDEO mode, ON is replaced by TORCH to keep the light on; picture mode uses the
        // listed mode as it is.
        binding.camera.flash = NewSearchCameraActivity.flashModes[flashMode]
        if (binding.camera.mode == Mode.VIDEO && NewSearchCameraActivity.flashModes[flashMode] == Flash.ON) {
            binding.camera.flash = Flash.TORCH
        }
    }

    private fun updateFlashIcon() {
        // The icon follows the listed mode, not the TORCH substitution; TORCH shares the ON icon,
        // and any other value leaves the icon unchanged.
        when (NewSearchCameraActivity.flashModes[flashMode]) {
            Flash.OFF -> binding.toggleFlash.setImageResource(R.drawable.flash_off)
            Flash.ON, Flash.TORCH -> binding.toggleFlash.setImageResource(R.drawable.flash_on)
            Flash.AUTO -> binding.toggleFlash.setImageResource(R.drawable.flash_auto)
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with close in onPause, so the camera is held only while the fragment is resumed.
        binding.camera.open()
    }

    override fun onPause() {
        super.onPause()
        // The guard avoids touching a lateinit binding that was never assigned.
        if (this::binding.isInitialized) {
            binding.camera.close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::binding.isInitialized) {
            binding.camera.destroy()
        }
    }

    /**
     * The larger icon marks the active mode. Sizes in dp are converted to pixels; at a density of
     * 2.0, 50 dp is 100 px and 72 dp is 144 px.
     */
    private fun setIconSizes(video: Boolean) {
        val videoLayoutParams = binding.videoIcon.layoutParams as ConstraintLayout.LayoutParams
        val cameraLayoutParams = binding.cameraIcon.layoutParams as ConstraintLayout.LayoutParams

        val smallSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
                .toInt()
        val largeSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, resources.displayMetrics)
                .toInt()

        if (video) {
            videoLayoutParams.apply {
                height = largeSize
                width = largeSize
            }
            cameraLayoutParams.apply {
                height = smallSize
                width = smallSize
            }
        } else {
            videoLayoutParams.apply {
                height = smallSize
                width = smallSize
            }
            cameraLayoutParams.apply {
                height = largeSize
                width = largeSize
            }
        }

        // Assigning the params back triggers a new layout with the new sizes.
        binding.videoIcon.layoutParams = videoLayoutParams
        binding.cameraIcon.layoutParams = cameraLayoutParams

        // The scales are set the same way whichever mode is passed.
        binding.videoIcon.apply {
            scaleX = 1.5f
            scaleY = 1.5f
        }

        binding.cameraIcon.apply {
            scaleX = 1.0f
            scaleY = 1.0f
        }
    }


    override fun onDestroyView() {
        // The view is being torn down here, but the fragment itself may stay alive.
        super.onDestroyView()
        // The next view gets a new camera view, so this one is released with its view.
        binding.camera.destroy()
    }
}
