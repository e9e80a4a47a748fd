/*
 * Runs a capture screen for one photo or one video on the CameraView library, inside a host
 * CameraActivity that sets whether this is a seller story and which capture modes are allowed. The
 * view setup reads duration limits, wires a single CameraListener and creates the folder that
 * captures go into. Capture starts from the icon click handlers, only after every runtime
 * permission is granted, and finishes in the listener callbacks. Those callbacks drive the
 * recording flag, the progress bar and the record icon, and end in onMediaCaptureComplete. That
 * method copies the file to shared storage, deletes the temporary copy and navigates to the next
 * screen with a MediaItem.
 */
package company.coutloot.sell_revamp.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentNewCameraBinding
import company.coutloot.sell_revamp.activity.CameraActivity
import company.coutloot.sell_revamp.activity.CameraActivity.Companion.flashModes
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.SharedPreferences

import java.io.File
import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class NewCameraFragment : BaseFragment() {

    private lateinit var binding: FragmentNewCameraBinding
    /**
     * Index into the activity's flashModes list, starting at its first entry and changed only by
     * the flash toggle.
     */
    private var flashMode = 0
    // The storage permission is asked for only below Android 13, where the manifest still
    // declares it; from 13 on it is never granted.
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    ) + if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyArray()
    private var mediaItem = MediaItem()
    /**
     * Set by a click handler just before takePicture or takeVideo; the video callback replaces it
     * with the file the library reports.
     */
    private lateinit var mediaFile: File
    private lateinit var mediaFolder: File
    private var mediaFileName = ""
    /**
     * Set and cleared only by the recording start and end callbacks; every click handler except
     * cancel checks it.
     */
    private var isRecording = false
    /**
     * Both limits are in milliseconds and are overwritten in onViewCreated, so these defaults (15
     * s max, 5 s min) apply only before then.
     */
    private var maxDuration = 15 * 1000
    private var minDuration = 5 * 1000
    /**
     * Milliseconds counted by the progress coroutine, not read from the camera; the stop button
     * compares it with minDuration.
     */
    private var currentDuration = 0
    private var progressJob: Job? = null
    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Writes the picture into the file created by the camera icon handler and continues
            // only once that write has finished.
            result.toFile(mediaFile) {
                onMediaCaptureComplete(isVideo = false)
            }
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            mediaFile = result.file
            onMediaCaptureComplete(true)
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            // This callback, not the click that started recording, is what flips the UI into
            // recording state, so a failed start leaves the icons unchanged.
            isRecording = true
            startProgressBar()
            updateRecordButtonIcon()
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            isRecording = false
            stopProgressBar()
            updateRecordButtonIcon()
        }

        override fun onCameraOpened(options: CameraOptions) {
            super.onCameraOpened(options)
            // Hides the flash toggle on cameras that report no flash support, for example many
            // front cameras.
            if (options.supportedFlash.isEmpty()) {
                binding.toggleFlash.gone()
            } else {
                binding.toggleFlash.show()
            }
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            showToast("Something went wrong")
            Timber.e("Camera error occurred: ", exception)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewCameraBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the host without a check, so this fragment throws if placed in any activity other
        // than CameraActivity.
        val forSellerStory = (requireActivity() as CameraActivity).isForSellerStory
        cameraGroup.setVisibility(if (!forSellerStory) View.VISIBLE else View.GONE)
        if (forSellerStory) {
            minDuration = HelperMethods.getSellerStoryMinLength() * 1000
            maxDuration = HelperMethods.getSellerStoryMaxLength() * 1000
            camera.mode = Mode.VIDEO
        } else {
            // Limits are stored in seconds and converted to milliseconds; if none are saved, the
            // range is 15 to 30 seconds.
            minDuration = SharedPreferences.getIntDataFromSP(requireContext(), "min_video_length", 15) * 1000
            maxDuration = SharedPreferences.getIntDataFromSP(requireContext(), "max_video_length", 30) * 1000
        }
        // The library ends a recording by itself at this cap, which fires the same end and taken
        // callbacks as a manual stop.
        camera.videoMaxDuration = maxDuration
        camera.addCameraListener(cameraListener)
        setupInterface()
        setupPermissionCallback()
        setupClickListeners()
        // Must run before any capture, since both capture branches create their file inside this
        // folder.
        mediaFolder = HelperMethodsKotlin.createInternalMediaFolder(requireContext())
    }

    private fun setupInterface() {
        // Outside a CameraActivity the mode falls back to "both"; any other string leaves the
        // icons and groups as laid out.
        val mode = if (requireActivity() is CameraActivity) (requireActivity() as CameraActivity).cameraMode else "both"
        when (mode) {
            "picture" -> {
                binding.videoGroup.gone()
                binding.chronometerLay.gone()
                binding.videoIcon.disableImageView()
                setIconSizes(false)
            }

            "video" -> {
                setIconSizes(true)
                binding.cameraIcon.disableImageView()
            }

            "both" -> {
                setIconSizes(false)
            }
        }
        binding.camera.setPlaySounds(false)
    }

    private fun setupClickListeners() = with(binding) {
        // Closes the whole activity rather than navigating, and is ignored while a recording is
        // running.
        galleryIcon.setOnClickListener { if (!isRecording) requireActivity().finish() }

        switchCamera.setSafeOnClickListener {
            if (!isRecording) {
                camera.facing = if (camera.facing == Facing.BACK) Facing.FRONT else Facing.BACK
            }
        }

        videoIcon.setSafeOnClickListener {
            if (isRecording) {
                // Stopping early is refused. For example, with a 5000 ms minimum, a tap at 3200 ms
                // shows "Minimum duration is 5s" and recording continues.
                if (currentDuration >= minDuration) {
                    camera.stopVideo()
                    if ((requireActivity() as? CameraActivity)?.isForSellerStory == true)
                        EventLogAnalysis.logCustomNewEvent("STORY_RECORD_END", Bundle())
                } else {
                    showToast("Minimum duration is ${minDuration / 1000}s ")
                }
            } else {
                when {
                    // The first tap while in picture mode only switches to video; a second tap
                    // starts recording.
                    camera.mode == Mode.PICTURE -> {
                        camera.mode = Mode.VIDEO
                        setFlashMode()
                        setIconSizes(true)
                    }

                    // A tap with any permission missing only launches the request and captures
                    // nothing.
                    !hasRequiredPermissions() -> requestRequiredPermission()

                    else -> {
                        // The absolute path is kept separately because the saved copy's display
                        // name is taken from it after capture.
                        mediaFile = HelperMethodsKotlin.createFile(mediaFolder, "mp4", "VID")
                        mediaFileName = mediaFile.absolutePath
                        camera.takeVideo(mediaFile)
                        if ((requireActivity() as? CameraActivity)?.isForSellerStory == true)
                            EventLogAnalysis.logCustomNewEvent("STORY_RECORD_START", Bundle())
                    }
                }
            }
        }

        cameraIcon.setSafeOnClickListener {
            // Taking a picture or changing mode is blocked while a video is being recorded.
            if (isRecording) return@setSafeOnClickListener
            when {
                camera.mode == Mode.VIDEO -> {
                    camera.mode = Mode.PICTURE
                    setIconSizes(false)
                    setFlashMode()
                }

                !hasRequiredPermissions() -> requestRequiredPermission()

                else -> {
                    mediaFile = HelperMethodsKotlin.createFile(mediaFolder, "jpg", "IMG")
                    mediaFileName = mediaFile.absolutePath
                    camera.takePicture()
                }
            }

        }
        toggleFlash.setSafeOnClickListener {
            if (!isRecording) {
                // Cycles the index through the first size - 1 entries of flashModes. With four
                // entries, the index runs 0, 1, 2, 0.
                flashMode = (flashMode + 1) % (flashModes.size - 1)
                setFlashMode()
                updateFlashIcon()
            }

        }
        ivCancel.setSafeOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Handles the result of the permission request as a map from permission name to a granted
     * flag; nothing starts the camera here, so the user must tap again to capture.
     */
    private fun setupPermissionCallback() = setPermissionCallback {
        if (REQUIRED_PERMISSIONS.all { permission -> it[permission] == true }) {
            Timber.d("Initializing camera after granting permissions")
        } else {
            // Becomes true when a denial can no longer be explained in a rationale, which usually
            // means the user chose not to be asked again.
            var goToSettings = false
            if (it[Manifest.permission.CAMERA] != true) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    showToast("Please grant permission to access Camera")
                    requestRequiredPermission()
                } else {
                    goToSettings = true
                }

            }
            if (it[Manifest.permission.RECORD_AUDIO] != true) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    showToast("Please grant permission to access Microphone")
                    requestRequiredPermission()
                } else {
                    goToSettings = true
                }

            }
            // The grant check uses the write permission, but the rationale check asks about the
            // read permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && it[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    showToast("Please grant permission access Storage")
                    requestRequiredPermission()
                } else {
                    goToSettings = true
                }

            }
            // Runs after all checks, so several permanently denied permissions still open the
            // settings screen only once.
            if (goToSettings) {
                showToast("Please grant required permissions for Coutloot")
                goToSettings()
            }
        }
    }

    /**
     * True only when every entry in REQUIRED_PERMISSIONS is currently granted; on Android 13 and
     * above the storage permission is not part of the list.
     */
    private fun hasRequiredPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestRequiredPermission() {
        if (!hasRequiredPermissions()) {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    /**
     * Opens this app's system details page so the user can grant permissions by hand; the new-task
     * flag starts it as a separate task.
     */
    private fun goToSettings() {
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireActivity().packageName)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun setFlashMode() {
        binding.camera.flash = flashModes[flashMode]
        // In video mode, ON becomes TORCH so that the light stays on for the whole recording
        // instead of firing once.
        if (binding.camera.mode == Mode.VIDEO && flashModes[flashMode] == Flash.ON) {
            binding.camera.flash = Flash.TORCH
        }
    }

    /**
     * TORCH shares the ON icon, and any other flash value leaves the current icon unchanged.
     */
    private fun updateFlashIcon() {
        val currentFlash = flashModes[flashMode]
        when (currentFlash) {
            Flash.OFF -> {
                binding.toggleFlash.setImageResource(R.drawable.flash_off)
            }

            Flash.ON, Flash.TORCH -> {
                binding.toggleFlash.setImageResource(R.drawable.flash_on)
            }

            Flash.AUTO -> {
                binding.toggleFlash.setImageResource(R.drawable.flash_auto)
            }

            else -> {}
        }
    }

    /**
     * The binding is always set by now because onCreateView runs before onResume, so no
     * initialization check is needed here.
     */
    override fun onResume() {
        super.onResume()
        binding.camera.open()
    }

    override fun onPause() {
        super.onPause()
        // Guarded because the binding may not exist if the view was never created.
        if (::binding.isInitialized) binding.camera.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) binding.camera.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a new camera view, so this one is released with its view.
        binding.camera.destroy()
    }

    /**
     * Resizes the two capture icons so that they swap sizes between modes: in video mode the video
     * icon takes the 72 dp size and the camera icon the 50 dp size, and the opposite applies
     * otherwise.
     */
    private fun setIconSizes(isVideoMode: Boolean) {
        val videoIconLayoutParams = binding.videoIcon.layoutParams as ConstraintLayout.LayoutParams
        val cameraIconLayoutParams = binding.cameraIcon.layoutParams as ConstraintLayout.LayoutParams

        // Converts density-independent pixels to pixels. On a screen with density 3.0, 50 dp
        // becomes 150 px and 72 dp becomes 216 px.
        val largerSizeInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            resources.displayMetrics
        ).toInt()
        val smallerSizeInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            72f,
            resources.displayMetrics
        ).toInt()

        if (isVideoMode) {
            videoIconLayoutParams.height = smallerSizeInPx
            videoIconLayoutParams.width = smallerSizeInPx
            cameraIconLayoutParams.height = largerSizeInPx
            cameraIconLayoutParams.width = largerSizeInPx
        } else {
            videoIconLayoutParams.height = largerSizeInPx
            videoIconLayoutParams.width = largerSizeInPx
            cameraIconLayoutParams.height = smallerSizeInPx
            cameraIconLayoutParams.width = smallerSizeInPx
        }

        binding.videoIcon.layoutParams = videoIconLayoutParams
        binding.cameraIcon.layoutParams = cameraIconLayoutParams

        // Adjust scale transformations as well
        binding.videoIcon.scaleX = 1.5f
        // The scale values are the same in both modes, so only the layout sizes above differ
        // between video and picture.
        binding.videoIcon.scaleY = 1.5f
        binding.cameraIcon.scaleX = 1.0f
        binding.cameraIcon.scaleY = 1.0f
    }

    private fun updateRecordButtonIcon() {
        if (isRecording) {
            binding.videoIcon.setImageResource(R.drawable.ic_stop_recording)
        } else {
            binding.videoIcon.setImageResource(R.drawable.ic_record_video)
        }
    }

    /**
     * Called from the recording start callback, so the bar's maximum matches the same maxDuration
     * handed to the camera.
     */
    private fun startProgressBar() {
        binding.videoProgress.apply {
            progress = 0
            max = maxDuration
            show()
        }
        binding.chronometerLay.show()
        currentDuration = 0

        // Start progress and timer update
        progressJob = lifecycleScope.launch {
            // Ticks every 100 ms until maxDuration is passed. For example, at 65000 ms
            // totalSeconds is 65, which shows as "01:05". The job is tied to the fragment's
            // lifecycle and stops when it is cancelled.
            while (currentDuration <= maxDuration) {
                binding.videoProgress.progress = currentDuration
                val totalSeconds = currentDuration / 1000
                val minutes = (totalSeconds / 60).toString().padStart(2, '0')
                val seconds = (totalSeconds % 60).toString().padStart(2, '0')
                binding.duration.text = "$minutes:$seconds"
                delay(100) // Update every 100ms
                currentDuration += 100
            }
        }
    }

    /**
     * Cancelling the job leaves currentDuration at its last value until the next recording resets
     * it to 0.
     */
    private fun stopProgressBar() {
        binding.videoProgress.gone()
        progressJob?.cancel()
        progressJob = null
        binding.chronometerLay.gone()
    }

    /**
     * The saved copy's name is the last path segment of mediaFileName, for example "VID_x.mp4"
     * from "/data/.../VID_x.mp4".
     */
    private fun onMediaCaptureComplete(isVideo: Boolean) {
        val uri: Uri
        if (isVideo) {
            uri = HelperMethodsKotlin.saveVideoToExternalStorage(
                requireActivity().contentResolver,
                mediaFileName.split("/").last(),
                mediaFile
            )
        } else {
            uri = HelperMethodsKotlin.savePhotoToExternalStorage(
                requireActivity().contentResolver,
                mediaFileName.split("/").last(),
                mediaFile
            )
        }
        // The temporary file is deleted only after the shared-storage copy returns its Uri;
        // clearing the name marks that no capture is pending.
        try {
            mediaFile.delete()
            mediaFileName = ""
        } catch (e: Exception) {
            Timber.e("Failed to delete file: $e")
        }
        mediaItem.id = uri.lastPathSegment?.toLongOrNull() ?: -10
        mediaItem.uri = uri
        mediaItem.dateAdded = Date()
        mediaItem.isVideo = isVideo
        mediaItem.isSelected = true
        val bundle = Bundle().apply {
            putParcelable("mediaItem", mediaItem)
        }
        // Navigation is posted to the lifecycle scope, so it runs only while the fragment's
        // lifecycle is still active.
        lifecycleScope.launch {
            findNavController().navigate(R.id.action_cameraFragment_to_selectedImageFragment, bundle)
        }
    }

    /**
     * Marks a capture mode as unavailable by making the icon fully grey, showing it at half
     * opacity (128 of 255) and disabling it so that taps do not reach its click listener.
     */
    private fun ImageView.disableImageView() {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        val filter = ColorMatrixColorFilter(matrix)
        colorFilter = filter
        imageAlpha = 128
        isEnabled = false
        isFocusable = false
    }
}
