/*
 * Shows one captured or picked image or video and returns it, possibly edited, to the hosting
 * activity. onViewCreated reads the item from navigation arguments, wires the buttons, renders it,
 * and opens the crop or trim screen at once. The crop and trim result launchers write the edited
 * uri into the shared mediaItem and call loadMedia again. The Next button either finishes the
 * activity with the item, or first asks for a caption through a bottom sheet whose callback
 * finishes with both.
 */
package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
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
import company.coutloot.sellerStory.view.AddStoryCaptionBottomSheet
import company.coutloot.sellerStory.view.ClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPreferences
import java.io.File
import timber.log.Timber

/**
 * Implements ClickListener so the caption bottom sheet can call onClicked once the user enters a
 * story caption.
 */
class MediaViewerFragment : BaseFragment(), ClickListener {

    private lateinit var binding: FragmentMediaViewerBinding
    private val fragArgs: MediaViewerFragmentArgs by navArgs()
    private lateinit var mediaItem: MediaItem
    private lateinit var simpleExoplayer: SimpleExoPlayer

    /**
     * Saved by releasePlayer and applied by initializePlayer through seekTo, so a pause and resume
     * continues from the same spot; the first player starts at 0.
     */
    private var playbackPosition = 0L
    /**
     * Tracks playback as toggled from the play button; the player listener changes it only through
     * toggleVideoPlayback when playback ends.
     */
    private var isVideoPlaying = false

    /**
     * Lazy because requireContext only works once the fragment is attached, which a plain property
     * initializer would run before.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), "exoplayer-sample")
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
        // Must be assigned before the calls below, since each reads the lateinit mediaItem.
        mediaItem = fragArgs.mediaItem
        setupOnClickListeners()
        loadMedia()
        // Opens the crop or trim screen as soon as the viewer appears; editBtn can reopen it
        // later.
        openEditor()
    }

    private fun setupOnClickListeners() {
        binding.playBtn.setOnClickListener { toggleVideoPlayback() }
        binding.editBtn.setSafeOnClickListener { openEditor() }
        binding.retakeBtn.setSafeOnClickListener { requireActivity().onBackPressed() }
        binding.nextBtn.setSafeOnClickListener {
            // Requires the host to be CameraActivity; the cast throws otherwise.
            if ((requireActivity() as CameraActivity).isForSellerStory) {
                val bottomsheet = AddStoryCaptionBottomSheet()
                val extras = Bundle()
                extras.putBoolean("isForRepost", false)
                bottomsheet.arguments = extras
                bottomsheet.setClickListener(this)
                bottomsheet.show(requireActivity().supportFragmentManager, bottomsheet.tag)
            } else {
                // The returned item carries uriCropped when an edit was accepted, otherwise only
                // its original uri.
                val intent = Intent().apply {
                    putExtra("mediaItem", mediaItem)
                }
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
        // A tap hides the play button only while it is visible and the video is playing; in every
        // other case it shows it, so a paused video keeps its button on screen.
        binding.touchSurface.setOnClickListener {
            if (binding.playBtn.visibility == View.VISIBLE && isVideoPlaying) {
                binding.playBtn.gone()
            } else {
                binding.playBtn.show()
            }
        }
    }

    override fun onClicked(caption: String) {
        val intent = Intent().apply {
            putExtra("mediaItem", mediaItem)
            putExtra("caption", caption)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun loadMedia() {
        // Uri.EMPTY marks an item that has not been edited, so the original uri is used. The video
        // branch ignores this value because buildMediaSource makes the same choice.
        val finalUri = if (mediaItem.uriCropped != Uri.EMPTY) mediaItem.uriCropped else mediaItem.uri
        if (mediaItem.isVideo) {
            binding.editBtnTxt.text = "Edit"
            binding.videoPlayer.show()
            binding.touchSurface.show()
            binding.imageViewer.gone()
            initializePlayer()
        } else {
            binding.editBtnTxt.text = "Crop"
            binding.videoPlayer.gone()
            binding.touchSurface.gone()
            // Loads a preview at a third of the size first, then the full image.
            Glide.with(binding.imageViewer).load(finalUri).thumbnail(0.33f).fitCenter()
                .placeholder(R.drawable.gallery_loading).into(binding.imageViewer)
        }
    }

    /**
     * The player is built here and torn down in onPause, so each resume creates a fresh instance
     * that starts from the saved playbackPosition. loadMedia also builds one in onViewCreated, so
     * initializePlayer releases any previous instance before building the next.
     */
    override fun onResume() {
        super.onResume()
        if (mediaItem.isVideo) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaItem.isVideo) {
            releasePlayer()
        }
    }

    private fun initializePlayer() {
        Timber.d("Initializing exoplayer")

        val exoPlayerItem = buildMediaSource()
        // The first call comes from loadMedia before any player exists. Touching an unset lateinit
        // would throw, so the check guards the release of an earlier instance.
        if (::simpleExoplayer.isInitialized) {
            simpleExoplayer.release()
        }
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext()).build().apply {
            setMediaSource(exoPlayerItem)
            prepare()
            seekTo(playbackPosition)
            addListener(exoplayerListener)
        }
        binding.videoPlayer.apply {
            player = simpleExoplayer
            // The built-in controller stays hidden, and playback is driven only by playBtn.
            setControllerAutoShow(false)
            hideController()
        }
    }

    private fun buildMediaSource(): MediaSource {
        val finalUri = if (mediaItem.uriCropped != Uri.EMPTY) mediaItem.uriCropped else mediaItem.uri
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(finalUri))
        return mediaSource
    }

    private fun releasePlayer() {
        // Stores the position before releasing, so the next initializePlayer can seek back to it.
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
        // Simulates a tap to update the button. Starting playback leaves playBtn visible with
        // isVideoPlaying now true, so the tap hides it. Pausing sets it false, so the tap shows
        // it.
        binding.touchSurface.performClick()
    }

    private val exoplayerListener = object : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            showErrorToast("Something went wrong")
        }

        // Suppressed because the when handles only three states and leaves out STATE_IDLE.
        @SuppressLint("SwitchIntDef")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    Timber.d("Player buffering")
                    binding.progressBar.show()
                    binding.playBtn.gone()
                }
                // Rewinds to 0, and the toggle flips isVideoPlaying from true to false, pausing at
                // the start with the play icon and button shown.
                Player.STATE_ENDED -> {
                    Timber.d("Player ended")
                    simpleExoplayer.seekTo(0)
                    // INVISIBLE hides the spinner but keeps its layout space, unlike gone in the
                    // other branches.
                    binding.progressBar.visibility = View.INVISIBLE
                    toggleVideoPlayback()
                }
                Player.STATE_READY -> {
                    Timber.d("Player ready")
                    binding.progressBar.gone()
                    binding.playBtn.show()
                }
            }
        }
    }

    private fun openEditor() {
        if (!mediaItem.isVideo) {
            callCropActivity(mediaItem)
        } else {
            callVideoTrimActivity(mediaItem)
        }
    }

    private fun callCropActivity(item: MediaItem) {
        val intent = Intent(requireActivity(), NewImageCropActivity::class.java)
        intent.putExtra("mediaItem", item)
        cropLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is created,
     * before any launch. A returned item is marked selected whatever the result code, but only an
     * OK result copies its uriCropped into mediaItem and redraws. A cancelled crop keeps the
     * previous crop.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data?.getParcelableExtra<MediaItem>("mediaItem")?.apply {
                isSelected = true

                if (result.resultCode == Activity.RESULT_OK) {
                    mediaItem.uriCropped = this.uriCropped
                    loadMedia()
                }
            }
        }

    private fun callVideoTrimActivity(mediaItem: MediaItem) {
        var minVideoLength: Int
        var maxVideoLength: Int

        // Story videos use limits from HelperMethods. Listing videos read limits from
        // SharedPreferences, falling back to 15 and 30 seconds when unset.
        if ((requireActivity() as CameraActivity).isForSellerStory) {
            minVideoLength = HelperMethods.getSellerStoryMinLength()
            maxVideoLength = HelperMethods.getSellerStoryMaxLength()
        } else {
            minVideoLength = SharedPreferences.getIntDataFromSP(
                requireContext(),
                "min_video_length",
                15
            )
            maxVideoLength = SharedPreferences.getIntDataFromSP(
                requireContext(),
                "max_video_length",
                30
            )
        }

        // The parameter shadows the field. Storing it back makes videoTrimLauncher write the
        // trimmed uri onto the item that was sent for trimming.
        this.mediaItem = mediaItem
        // Trims from the original uri, not uriCropped, so each new trim starts from the untouched
        // source.
        TrimVideo.activity(mediaItem.uri.toString())
            .setCompressOption(CompressOption()) //empty constructor for default compress option
            .setTrimType(TrimType.MIN_MAX_DURATION)
            .setLocal("en")
            .setTitle("Trim Video(Max ${maxVideoLength}s)")
            .setMinDuration(minVideoLength.toLong())
            .setMinToMax(minVideoLength.toLong(), maxVideoLength.toLong())
            .start(this, videoTrimLauncher)
    }

    /**
     * The trimmed file path is wrapped in a content uri through the app's FileProvider authority.
     * loadMedia then rebuilds the player on it, while a cancelled trim leaves the earlier
     * uriCropped in place.
     */
    private val videoTrimLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = FileProvider.getUriForFile(
                    requireContext(), "company.coutloot.provider",
                    File(TrimVideo.getTrimmedVideoPath(result.data))
                )
                mediaItem.uriCropped = uri
                loadMedia()
            }
        }
}
