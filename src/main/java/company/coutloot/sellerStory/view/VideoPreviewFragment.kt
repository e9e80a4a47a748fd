/*
 * Previews one photo or video received as a MediaItem argument, lets the user crop or trim it, and
 * hands the edited item back to the hosting activity. The crop or trim screen opens as soon as the
 * view is created, and its result replaces uriCropped before loadMedia redraws the preview. For
 * videos, onResume builds an ExoPlayer and onPause releases it, carrying playbackPosition from one
 * instance to the next. Next either shows a caption bottom sheet, whose onClicked callback
 * finishes the activity with the item and caption, or finishes at once with the item alone,
 * depending on the host activity.
 */
package company.coutloot.sellerStory.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.gowtham.library.utils.CompressOption
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentMediaViewerBinding
import company.coutloot.sell_revamp.activity.CameraActivity
import company.coutloot.sell_revamp.activity.NewImageCropActivity
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import java.io.File
import timber.log.Timber

class VideoPreviewFragment : BaseFragment(), ClickListener {
    private lateinit var binding: FragmentMediaViewerBinding
    private lateinit var mediaItem: MediaItem
    private lateinit var simpleExoplayer: SimpleExoPlayer
    /**
     * Saved by releasePlayer and restored by initializePlayer, so playback resumes where it
     * stopped across pause/resume and across rebuilds in loadMedia.
     */
    private var playbackPosition: Long = 0L
    /**
     * Tracks only the state set by toggleVideoPlayback, not the player's own state; it starts
     * false for every new player.
     */
    private var isVideoPlaying: Boolean = false

    /**
     * Lazy, so requireContext runs only when the first media source is built, after the fragment
     * is attached.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(
            requireContext(),
            "exoplayer-sample"
        )
    }

    /**
     * Launchers are registered as fields because registration has to happen while the fragment is
     * being created. A crop result changes the item only when it carries a mediaItem extra and
     * RESULT_OK, so a cancelled crop keeps the current preview.
     */
    private val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result?.let {
            val data = it.data?.getParcelableExtra<MediaItem>("mediaItem")
            if (data != null) {
                data.isSelected = true
                if (it.resultCode == Activity.RESULT_OK) {
                    mediaItem.uriCropped = data.uriCropped
                    loadMedia()
                }
            }
        }
    }

    private val videoTrimLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The trim screen reports a file path, which is turned into a content URI through the
            // app's FileProvider authority. Storing it in uriCropped makes loadMedia and
            // buildMediaSource use the trimmed file instead of the original.
            val outputFile = File(TrimVideo.getTrimmedVideoPath(result.data))
            val outputFileUri = FileProvider.getUriForFile(
                requireContext(),
                "company.coutloot.provider", outputFile
            )
            this.mediaItem.uriCropped = outputFileUri
            loadMedia()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaViewerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "DATA" argument is required; without it the !! throws before any view setup.
        mediaItem = requireArguments().getParcelable<MediaItem>("DATA")!!
        setupOnClickListeners()
        loadMedia()
        // The editor opens every time the view is created, so the user first sees the crop or trim
        // screen, and the preview shows the result once it returns.
        openEditor()
    }

    private fun setupOnClickListeners() {
        binding.playBtn.setOnClickListener {
            toggleVideoPlayback()
        }
        binding.editBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("STORY_EDIT", Bundle())
            openEditor()
        }
        binding.retakeBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("STORY_RETAKE", Bundle())
            // Retake only removes this fragment, leaving the activity on whatever it showed
            // beneath it.
            requireActivity().supportFragmentManager.beginTransaction().remove(this)
                .commitAllowingStateLoss()
        }
        binding.nextBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("STORY_NEXT", Bundle())
            // With CameraActivity the caption sheet opens only when isForSellerStory is set. With
            // SelectVideoActivity it always opens. Any other host gets the item straight back
            // without a caption.
            if (requireActivity() is CameraActivity) {
                if ((requireActivity() as CameraActivity).isForSellerStory) {
                    val addStoryCaptionBottomSheet = AddStoryCaptionBottomSheet()
                    val bundle = Bundle()
                    bundle.putBoolean("isForRepost", false)
                    addStoryCaptionBottomSheet.arguments = bundle
                    addStoryCaptionBottomSheet.setClickListener(this)
                    addStoryCaptionBottomSheet.show(
                        requireActivity().supportFragmentManager,
                        addStoryCaptionBottomSheet.tag
                    )
                }
            } else if (requireActivity() is SelectVideoActivity) {

                val addStoryCaptionBottomSheet = AddStoryCaptionBottomSheet()
                val bundle = Bundle()
                bundle.putBoolean("isForRepost", false)
                addStoryCaptionBottomSheet.arguments = bundle
                addStoryCaptionBottomSheet.setClickListener(this)
                addStoryCaptionBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    addStoryCaptionBottomSheet.tag
                )
            } else {
                val resultIntent = Intent()
                resultIntent.putExtra("mediaItem", this.mediaItem)
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            }

        }
        // Tapping the video hides the play button while playing, otherwise shows it
        binding.touchSurface.setOnClickListener {
            if ((binding.playBtn.visibility == View.VISIBLE) && isVideoPlaying)
                binding.playBtn.gone()
            else
                binding.playBtn.show()
        }
    }

    /**
     * Called by AddStoryCaptionBottomSheet through ClickListener; it returns the same item as the
     * no-caption path plus a "caption" extra.
     */
    override fun onClicked(caption: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("mediaItem", this.mediaItem)
        resultIntent.putExtra("caption", caption)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    private fun loadMedia() {
        // Uri.EMPTY in uriCropped means no crop or trim result has arrived yet. For example,
        // before the editor returns the original uri is shown, and afterwards the edited one is.
        val uri = if (mediaItem.uriCropped == Uri.EMPTY) mediaItem.uri else mediaItem.uriCropped
        if (mediaItem.isVideo) {
            binding.editBtnTxt.text = "Edit"
            binding.videoPlayer.show()
            binding.touchSurface.show()
            binding.imageViewer.gone()
            // onResume builds the player; only when already resumed is it rebuilt here, after
            // releasing the previous instance.
            if (isResumed) {
                releasePlayer()
                initializePlayer()
            }
        } else {
            binding.editBtnTxt.text = "Crop"
            binding.videoPlayer.gone()
            binding.touchSurface.gone()
            // The 0.33f thumbnail loads a one-third-size version first, so something appears
            // before the full image decodes.
            Glide.with(binding.imageViewer)
                .load(uri)
                .thumbnail(0.33f)
                .fitCenter()
                .placeholder(R.drawable.gallery_loading)
                .into(binding.imageViewer)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mediaItem.isVideo) {
            initializePlayer()
        }
    }

    /**
     * Only videos have a player, so image items skip release here; releasePlayer on an
     * uninitialised lateinit player would throw.
     */
    override fun onPause() {
        super.onPause()
        if (mediaItem.isVideo) {
            releasePlayer()
        }
    }

    private fun initializePlayer() {
        Timber.d("Initializing exoplayer")
        val mediaSource = buildMediaSource()
        // A new player is built on every call; the previous one must already have been released by
        // releasePlayer.
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        simpleExoplayer.apply {
            setMediaSource(mediaSource)
            prepare()
            seekTo(playbackPosition)
            addListener(exoplayerListener)
        }

        binding.videoPlayer.apply {
            player = simpleExoplayer
            // The built-in controller is kept hidden because playback is driven by playBtn and the
            // touch surface.
            controllerAutoShow = false
            hideController()
        }
    }

    private fun buildMediaSource(): MediaSource {
        val uri = if (mediaItem.uriCropped == Uri.EMPTY) mediaItem.uri else mediaItem.uriCropped
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri))
    }

    private fun releasePlayer() {
        // The position is read before release, because a released player can no longer report it.
        playbackPosition = simpleExoplayer.currentPosition
        simpleExoplayer.release()
    }

    private fun toggleVideoPlayback() {
        if (isVideoPlaying) {
            Timber.d("Pausing playback")
            simpleExoplayer.pause()
            binding.playBtn.setImageResource(R.drawable.ic_play)
        } else {
            Timber.d("Starting playback")
            simpleExoplayer.play()
            binding.playBtn.setImageResource(R.drawable.ic_pause)
        }
        isVideoPlaying = !isVideoPlaying
        // Runs the touch-surface handler with the updated flag. After starting playback a visible
        // play button is hidden; after pausing, the flag is false, so the button is shown.
        binding.touchSurface.performClick()
    }

    private val exoplayerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            showErrorToast("Something went wrong")
        }

        @SuppressLint("SwitchIntDef")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // STATE_IDLE has no branch, so the progress bar and button keep their last visibility
            // in that state.
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    Timber.d("Player buffering")
                    binding.progressBar.show()
                    binding.playBtn.gone()
                }
                Player.STATE_ENDED -> {
                    Timber.d("Player ended")
                    // On reaching the end, the player rewinds to 0 and toggleVideoPlayback runs.
                    // When isVideoPlaying is true this pauses the player, shows the play icon and
                    // shows the button, so the clip can be replayed from the start.
                    simpleExoplayer.seekTo(0)
                    binding.progressBar.visibility = View.INVISIBLE
                    toggleVideoPlayback()
                }
                Player.STATE_READY -> {
                    Timber.d("Player ready")
                    binding.progressBar.gone()
                    // The play button appears each time the player becomes ready, including after
                    // buffering has hidden it.
                    binding.playBtn.show()
                }
            }
        }
    }

    private fun openEditor() {
        if (!mediaItem.isVideo)
            // Images go to the crop screen and videos to the trim screen; both report back through
            // the launchers above.
            callCropActivity(mediaItem)
        else
            callVideoTrimActivity(mediaItem)
    }

    private fun callCropActivity(mediaItem: MediaItem) {
        val intent = Intent(requireActivity(), NewImageCropActivity::class.java)
        intent.putExtra("mediaItem", mediaItem)
        cropLauncher.launch(intent)
    }

    private fun callVideoTrimActivity(mediaItem: MediaItem) {
        // The min and max story lengths come from HelperMethods and are cut to whole seconds by
        // toLong. For example, 30.9 becomes 30 in the title and in the limits.
        val minDuration = HelperMethods.getSellerStoryMinLength()
        val maxDuration = HelperMethods.getSellerStoryMaxLength()
        this.mediaItem = mediaItem
        // Trimming always starts from the original uri, not uriCropped, so editing again trims the
        // source video rather than the previous trim.
        TrimVideo.activity(mediaItem.uri.toString())
            .setCompressOption(CompressOption())
            .setTrimType(TrimType.MIN_MAX_DURATION)
            .setLocal("en")
            .setTitle("Trim Video(Max ${maxDuration.toLong()}s)")
            .setMinDuration(minDuration.toLong())
            .setMinToMax(minDuration.toLong(), maxDuration.toLong())
            .start(this, videoTrimLauncher)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
