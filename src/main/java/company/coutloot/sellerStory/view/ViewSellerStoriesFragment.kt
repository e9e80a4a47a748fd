/*
 * Shows a single seller story: the arguments give the video and seller ids, the view model is
 * asked for the story info, and a successful reply fills the overlay and, if the fragment is
 * visible and the story may play, builds an HLS player for it. Whether the viewer owns the story,
 * together with the story status, decides the labels, whether the video plays, and which options
 * the popup lists. A picked option opens a warning or report dialog, and the warning dialog's
 * right-button callback then starts a delete, repost or block request. While the video plays, a
 * Timer reads the player position every 500 ms to animate the progress bar and to store the point
 * that resumeVideo seeks back to. The hosting ViewSellerStoriesActivity calls restartVideo,
 * resumeVideo and setShouldCallApi, and it is told when playback ends.
 */
package company.coutloot.sellerStory.view

import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.customPopup.ItemPopup
import company.coutloot.common.customPopup.PopupAdapter
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.observe
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentViewSellerStoriesBinding
import company.coutloot.sellerStory.viewModel.SellerStoryEvent
import company.coutloot.sellerStory.viewModel.SellerStoryViewModel
import company.coutloot.utils.Constants
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class ViewSellerStoriesFragment : BaseFragment(), Player.Listener {

    /**
     * The view model is scoped to this fragment, so each story page gets its own instance and its
     * own LiveData streams.
     */
    private val viewModel by viewModels<SellerStoryViewModel>()
    private var isShowPlayImage = false
    /**
     * True until the user taps startWatchingButton; while it is true, playStoryVideo attaches the
     * player but does not call prepare(), so nothing loads behind the intro overlay.
     */
    private var isShowStoryIntro = false
    /**
     * Copied from the host in onViewCreated; on STATE_ENDED it chooses between onStoryFinished and
     * playNextAvailableStory.
     */
    private var isFinishOnStoryEnd = false
    /**
     * "NA" is the fallback when the argument is absent, and this id is sent as is to
     * getSellerStoryInfo.
     */
    private var viewVideoId = "NA"
    private var sellerId = "NA"
    /**
     * Last known playback position in milliseconds. The progress timer and pauseVideo write it,
     * resumeVideo seeks to it, and restartVideo sets it to 0.
     */
    private var playerSeekBackPosition = 0L
    /**
     * Assigned only when a non-null info response arrives; every handler that reads it before then
     * first checks isInitialized.
     */
    private lateinit var sellerStoryItem: SellerStoryItem
    private lateinit var binding: FragmentViewSellerStoriesBinding
    /**
     * True when the logged-in user owns the story. It starts as true and is computed again on each
     * info response.
     */
    private var showSellerViews = true
    /**
     * Set to false after each fetch; the host sets it with setShouldCallApi. It lets restartVideo
     * and resumeVideo call playStoryVideo when no player exists yet.
     */
    private var shouldCallApi: Boolean = false
    /**
     * A new Timer is made on each STATE_READY, because a cancelled Timer cannot schedule tasks
     * again.
     */
    private lateinit var timer: Timer
    private var videoUrl: String = "NA"
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    private lateinit var mediaSource: MediaSource
    /**
     * Lazy because requireContext() needs an attached fragment; it is first used when
     * initSimpleExoPlayer builds the media source.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
    }
    /**
     * Set from the story status in setUpStoryViewData and checked before the player is built.
     */
    private var shouldPlayVideo = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentViewSellerStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Receives the warning dialog's button results. Only 1, 2 and 5 are handled on the right
     * button; any other value and every left-button press do nothing here.
     */
    private val dialogClickListener = object : SellerStoryWarningDialog.DialogClickListener {
        override fun onRightButtonClicked(button: Int) {
            when (button) {
                1 -> {
                    viewModel.getDeleteStory(sellerStoryItem.videoId)
                }
                2 -> {
                    // An owner viewing an ACTIVE story is sent back with launchMyStories set.
                    // Other cases, such as INACTIVE or READY_TO_PUBLISH, open the caption sheet to
                    // repost this video.
                    if (this@ViewSellerStoriesFragment::sellerStoryItem.isInitialized && showSellerViews && sellerStoryItem.status == "ACTIVE") {
                        (requireActivity() as ViewSellerStoriesActivity).launchMyStories = true
                        (requireActivity() as ViewSellerStoriesActivity).onBackPressed()
                    } else {
                        (requireActivity() as ViewSellerStoriesActivity).videoId = sellerStoryItem.videoId
                        // Before the sheet opens, the host's videoId is set to this story, and the
                        // sheet gets the repost flag and the current caption, with a null caption
                        // sent as an empty string.
                        val captionBottomSheet = AddStoryCaptionBottomSheet()
                        val bundle = Bundle()
                        bundle.putBoolean("isForRepost", true)
                        bundle.putString("caption", sellerStoryItem.caption ?: "")
                        captionBottomSheet.arguments = bundle
                        captionBottomSheet.show(requireActivity().supportFragmentManager, captionBottomSheet.tag)
                    }
                }
                5 -> {
                    // The confirm event is logged before the block request; the result comes back
                    // as OnBlockSellerSuccess in handleEvent.
                    EventLogAnalysis.logCustomNewEvent("STORY_BLOCK_CONFIRM", Bundle())
                    viewModel.getBlockSeller(sellerStoryItem.videoId)
                }
            }
        }

        override fun onLeftButtonClicked(button: Int) {
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments() throws if no bundle was set, so the fragment must be made through
        // newInstance or be given arguments some other way.
        viewVideoId = requireArguments().getString("videoId", "NA")
        sellerId = requireArguments().getString("sellerId", "NA")
        videoUrl = requireArguments().getString("videoUrl", "NA")
        // The intro overlay shows only until HelperMethods records that it has been seen, which
        // happens in the startWatchingButton handler.
        isShowStoryIntro = !HelperMethods.isStoryIntroShowed()
        isFinishOnStoryEnd = (requireActivity() as ViewSellerStoriesActivity).isFinishOnStoryEnd
        binding.introLayout.visibility = if (isShowStoryIntro) View.VISIBLE else View.GONE
        observe(this, viewModel.showProgressLiveData) {
            handleLoadingEvent(it)
        }

        observe(this, viewModel.errorLiveData) {
            handleErrorEvent(it)
        }

        // Info, delete and block results all come through this stream and are routed by
        // handleEvent.
        observe(this, viewModel.sellerStoryLiveData) {
            handleEvent(it)
        }

        // One fetch per view creation; the reply goes through sellerStoryLiveData to handleEvent
        // and then to setUpStoryViewData.
        viewModel.getSellerStoryInfo(viewVideoId, sellerId)
        shouldCallApi = false
        setClickListener()
    }

    /**
     * Sends each result event to its UI reaction; events not named here are ignored.
     */
    private fun handleEvent(event: SellerStoryEvent) {
        when (event) {
            is SellerStoryEvent.OnDeleteStorySuccess -> {
                (requireActivity() as ViewSellerStoriesActivity).isDataChanged = true
                requireActivity().onBackPressed()
            }
            is SellerStoryEvent.OnSellerStoryInfoSuccess -> {
                // A null response is ignored, so sellerStoryItem stays uninitialized and the
                // guarded click handlers do nothing.
                if (event.response != null) {
                    sellerStoryItem = event.response
                    setUpStoryViewData()
                }
            }
            is SellerStoryEvent.OnBlockSellerSuccess -> {
                showToast("User Blocked Successfully")
                requireActivity().onBackPressed()
            }
            else -> {}
        }
    }

    private fun setUpStoryViewData() {
        shouldCallApi = false
        // The viewer is the owner when the seller's userId equals the logged-in user id; the
        // result controls the status labels and the popup options.
        showSellerViews = (sellerStoryItem.sellerDetails?.userId == HelperMethods.get_user_id())

        // showViews arrives as a string, and only "1" shows the view count, e.g. viewCounts 42
        // gives "42 Views".
        if (sellerStoryItem.showViews == "1") {
            binding.viewsLayout.show()
            binding.viewsText.text = "${sellerStoryItem.viewCounts} Views"
        } else {
            binding.viewsLayout.gone()
        }
        binding.storyCaption.text = sellerStoryItem.caption
        binding.storyOwnerName.text = sellerStoryItem.sellerDetails?.name ?: ""
        binding.profileImageView.loadImage(sellerStoryItem.sellerDetails?.profilePic ?: "NA", HelperMethods.getRandomDrawableColor())

        if (showSellerViews) {
            binding.visitStoreLayout.gone()
            // The status label's background is tinted below with a colour for each status.
            val statusTextViewDrawable = binding.storyStatusTextView.background as GradientDrawable
            when (sellerStoryItem.status) {
                "DELETED" -> {
                    // A deleted story never plays, and its caption, status row and options button
                    // are all hidden.
                    shouldPlayVideo = false
                    binding.storyCaption.text = ""
                    binding.storyStatusLayout.gone()
                    binding.optionsLayout.gone()
                }
                "IN_REVIEW" -> {
                    shouldPlayVideo = true
                    binding.storyTimeLayout.gone()
                    binding.storyStatusTextView.show()
                    statusTextViewDrawable.setColor(ResourcesUtil.getColor("#f59024"))
                    binding.storyStatusTextView.text = "Story under review"
                }
                "READY_TO_PUBLISH" -> {
                    shouldPlayVideo = true
                    binding.storyTimeLayout.gone()
                    binding.storyStatusTextView.show()
                    statusTextViewDrawable.setColor(ResourcesUtil.getColor("#5394fc"))
                    binding.storyStatusTextView.text = "Ready to Publish"
                }
                "REJECTED" -> {
                    shouldPlayVideo = true
                    binding.storyTimeLayout.gone()
                    binding.storyStatusTextView.show()
                    statusTextViewDrawable.setColor(ResourcesUtil.getColor("#fc581b"))
                    binding.storyStatusTextView.text = "Rejected"
                }
                "INACTIVE" -> {
                    shouldPlayVideo = true
                    binding.storyStatusTextView.gone()
                    binding.storyTimeLayout.show()
                    binding.storyTimeTextView.text = sellerStoryItem.text
                }
                "ACTIVE" -> {
                    shouldPlayVideo = true
                    binding.storyStatusTextView.gone()
                    binding.storyTimeLayout.show()
                    binding.storyTimeTextView.text = sellerStoryItem.text
                }
                else -> {
                    shouldPlayVideo = false
                    binding.storyStatusLayout.gone()
                }
            }
        } else {
            // Other viewers may watch only ACTIVE stories; any other status shows the
            // not-available layout.
            if (sellerStoryItem.status == "ACTIVE") {
                shouldPlayVideo = true
                binding.visitStoreLayout.show()
                binding.storyStatusTextView.gone()
                binding.storyTimeLayout.show()
                binding.storyTimeTextView.text = sellerStoryItem.text
            } else {
                shouldPlayVideo = false
                binding.storyNotAvailableLayout.show()
            }
        }

        // An invisible fragment does not build a player here. The host can build one later through
        // restartVideo or resumeVideo once shouldCallApi is true. If no player exists,
        // playStoryVideo only builds it, so a second call is needed to attach and prepare it.
        if (isVisible && shouldPlayVideo) {
            initSimpleExoPlayer()
            playStoryVideo()
        }

    }

    private fun initSimpleExoPlayer() {
        // Without story data nothing is built and simpleExoPlayer stays uninitialized, which the
        // isInitialized checks elsewhere rely on.
        if (this::sellerStoryItem.isInitialized) {
            // Chunkless preparation lets an HLS stream prepare from playlist data, without first
            // downloading media segments, when the playlist allows it.
            val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true)
            // A null video URL becomes "NA", so the player is still built, and the load failure
            // comes through onPlayerError.
            mediaSource = hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(sellerStoryItem.videoUrl ?: "NA"))
            val builder = SimpleExoPlayer.Builder(requireContext())
            simpleExoPlayer = builder.build()
            simpleExoPlayer.setMediaSource(mediaSource)
        }
    }

    /**
     * Attaches the player to the view and registers this fragment as its listener. If no player
     * exists, it only builds one.
     */
    private fun playStoryVideo() {
        if (this::simpleExoPlayer.isInitialized) {
            binding.storyPlayerView.player = simpleExoPlayer
            simpleExoPlayer.addListener(this)
            // A fragment that is not resumed is prepared but does not start playing until
            // resumeVideo or a tap sets playWhenReady.
            simpleExoPlayer.playWhenReady = isResumed
            // Preparation waits while the intro is showing; the startWatchingButton handler clears
            // the flag and calls this method again.
            if (!isShowStoryIntro)
                simpleExoPlayer.prepare()
        } else
            initSimpleExoPlayer()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                LogUtil.info("CL_Seller_Story", "STATE_BUFFERING")
            }
            // READY can fire more than once, for example after buffering, and each time the
            // progress timer is rebuilt from the current duration.
            Player.STATE_READY -> {
                // The play icon shows only if isShowPlayImage was set, and the flag is cleared so
                // the icon shows once.
                binding.playPauseVideo.visibility = if (isShowPlayImage) View.VISIBLE else View.GONE
                isShowPlayImage = false
                LogUtil.info("CL_Seller_Story", "STATE_READY")
                LogUtil.info("CL_Seller_Story", "${sellerStoryItem.videoId} starting playing")
                setProgressBarView()
            }
            // The host decides what follows: finish the flow, or move to the next story.
            Player.STATE_ENDED -> {
                LogUtil.info("CL_Seller_Story", "STATE_ENDED")
                if (isFinishOnStoryEnd) {
                    (requireActivity() as ViewSellerStoriesActivity).onStoryFinished()
                } else {
                    (requireActivity() as ViewSellerStoriesActivity).playNextAvailableStory()
                }
            }
        }
    }

    /**
     * Playback errors reach the user as a toast with the exception's message.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        showErrorToast(error.message)
    }

    /**
     * Cancels any earlier timer, so only one polling task updates the bar at a time.
     */
    private fun setProgressBarView() {
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        timer = Timer()
        // The duration is read once when the player is ready. ExoPlayer reports a negative value
        // when it is unknown, and the totalMillis > 0 check below then skips the update.
        val totalMillis = simpleExoPlayer.duration

        // TimerTask runs on a background thread, so player reads and view updates are posted to
        // the UI thread, and only while the fragment is visible.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (isVisible)
                    activity?.runOnUiThread {
                        playerSeekBackPosition = simpleExoPlayer.currentPosition

                        if (totalMillis > 0) {
                            val currentMillis = playerSeekBackPosition.toFloat()
                            // Example: 7500 ms played of 15000 gives 0.5 × 100 = 50. toInt()
                            // truncates, so 14990 of 15000 gives 99, not 100.
                            val progress = ((currentMillis / totalMillis) * 100).toInt()

                            // The timer stops itself only when the position reaches the full
                            // duration; otherwise pauseVideo or the next setProgressBarView
                            // cancels it.
                            if (progress == 100) {
                                timer.cancel()
                                LogUtil.info("CL_Seller_Story", "timer cancelled")
                            }
                            // Animates the bar from its current value to the new percentage, so
                            // the jumps every 500 ms look smooth.
                            ObjectAnimator.ofInt(binding.progressBar, "progress", progress).apply {
                                start()
                            }
                            LogUtil.info("CL_Seller_Story", "${sellerStoryItem.videoId} progress- $progress")
                        }
                    }
            }
        }, 0, 500L // do same task every 0.5 sec
        )

    }

    private fun setClickListener() {
        binding.closeImageView.setSafeOnClickListener {
            // Closes the whole activity, not just this story page.
            requireActivity().finish()
        }

        binding.optionsImageView.setSafeOnClickListener {
            showOptionsPopUp()
        }

        binding.profileImageView.setSafeOnClickListener {
            // Taps are ignored until the story info has loaded, because the profile opened is the
            // seller's userId.
            if (!this::sellerStoryItem.isInitialized) {
                return@setSafeOnClickListener
            }
            EventLogAnalysis.logCustomNewEvent("STORY_VISIT_STORE_PROFILE", Bundle())
            HelperMethods.openProfile(requireActivity(), sellerStoryItem.sellerDetails?.userId, "ViewSellerStories")
        }

        binding.visitStoreLayout.setSafeOnClickListener {
            if (!this::sellerStoryItem.isInitialized) {
                return@setSafeOnClickListener
            }
            EventLogAnalysis.logCustomNewEvent("STORY_VISIT_STORE", Bundle())
            HelperMethods.openProfile(requireActivity(), sellerStoryItem.sellerDetails?.userId, "ViewSellerStories")
        }

        // Tapping the story area resumes a paused player and hides the play icon; it does nothing
        // while the video is playing.
        binding.storyOptionsLayout.setSafeOnClickListener {
            if (this::simpleExoPlayer.isInitialized && !simpleExoPlayer.isPlaying) {
                binding.playPauseVideo.gone()
                simpleExoPlayer.playWhenReady = true
            }
        }

        binding.startWatchingButton.setSafeOnClickListener {
            // The intro is recorded as seen for later stories, then hidden, and playStoryVideo
            // prepares the player that was held back.
            HelperMethods.setStoryIntroShowed(true)
            isShowStoryIntro = false
            binding.introLayout.visibility = if (isShowStoryIntro) View.VISIBLE else View.GONE
            playStoryVideo()
        }

        binding.exploreStoriesButton.setSafeOnClickListener {
            requireActivity().onBackPressed()
        }

        // Sharing works only for ACTIVE stories. The text is shareText, a newline, then shareUrl;
        // an empty third argument goes to the general share target, while the WhatsApp button
        // passes Constants.WHATSAPP_PACKAGE.
        binding.shareLayout.setSafeOnClickListener {
            if (this::sellerStoryItem.isInitialized && sellerStoryItem.status == "ACTIVE") {
                EventLogAnalysis.logCustomNewEvent("STORY_SHARE", Bundle())
                ShareUtil.share("${sellerStoryItem.shareText}\n${sellerStoryItem.shareUrl}", requireContext(), "")
            }
        }
        binding.whatsAppLayout.setSafeOnClickListener {
            if (this::sellerStoryItem.isInitialized && sellerStoryItem.status == "ACTIVE") {
                EventLogAnalysis.logCustomNewEvent("STORY_WHATSAPP", Bundle())
                ShareUtil.share("${sellerStoryItem.shareText}\n${sellerStoryItem.shareUrl}", requireContext(), Constants.WHATSAPP_PACKAGE)
            }
        }
    }

    /**
     * Builds the options list from ownership and status. The order of the items must match the
     * position indexes in optionsMenuClicked, e.g. for READY_TO_PUBLISH position 0 is Publish and
     * position 1 is Delete. An owner's story with another status gives an empty list.
     */
    private fun showOptionsPopUp() {
        if (!this::sellerStoryItem.isInitialized) {
            return
        }
        val listPopup = ListPopupWindow(requireContext())
        val itemList = ArrayList<ItemPopup>()
        var popUpAdapter: PopupAdapter

        if (showSellerViews) {
            when (sellerStoryItem.status) {
                "IN_REVIEW" -> {
                    itemList.add(ItemPopup("Delete Story", R.drawable.ic_delete_grey))
                }
                "READY_TO_PUBLISH" -> {
                    itemList.add(ItemPopup("Publish Story", R.drawable.ic_publish))
                    itemList.add(ItemPopup("Delete Story", R.drawable.ic_delete_grey))
                }
                "REJECTED" -> {
                    itemList.add(ItemPopup("Delete Story", R.drawable.ic_delete_grey))
                }
                "INACTIVE" -> {
                    itemList.add(ItemPopup("Republish Story", R.drawable.ic_repost_grey))
                    itemList.add(ItemPopup("Delete Story", R.drawable.ic_delete_grey))
                }
                "ACTIVE" -> {
                    itemList.add(ItemPopup("Change Story", R.drawable.ic_repost_grey))
                    itemList.add(ItemPopup("Delete Story", R.drawable.ic_delete_grey))
                }
            }
        } else {
            itemList.add(ItemPopup("Report", R.drawable.ic_report_user))
            itemList.add(ItemPopup("Block User", R.drawable.ic_block_user))
        }

        popUpAdapter = PopupAdapter(requireContext(), itemList)

        listPopup.anchorView = binding.optionsImageView
        val parentView = binding.optionsImageView.parent as View
        // The popup is sized from the width of the options icon's parent; e.g. 1080 px / 2.3 = 469
        // px wide.
        var width = (parentView.width / 2.3).toInt()
        listPopup.width = width
        listPopup.verticalOffset = 40
        // Shifts the popup left by 85% of its width so it sits mostly left of the anchor; for 469
        // px this gives (469 − 70.35) → 398, so the offset is −398.
        listPopup.horizontalOffset = ((width - 0.15 * width).toInt() * -1)
        listPopup.setAdapter(popUpAdapter)
        listPopup.setBackgroundDrawable(ResourcesUtil.getDrawableById(R.drawable.common_popup_bg))
        listPopup.setOnItemClickListener { _, _, position, _ ->
            listPopup.dismiss()
            // The status is read again at click time, and the position is mapped to an action by
            // optionsMenuClicked.
            optionsMenuClicked(sellerStoryItem.status, position)
        }
        listPopup.show()

    }

    /**
     * Maps a status and popup position to a dialog and its UI_MODE. A pair with no match leaves
     * the dialog null, and nothing is shown.
     */
    private fun optionsMenuClicked(status: String?, menu: Int) {
        var bottomSheetFragment: BaseDialogFragment? = null
        val bundle = Bundle()

        if (showSellerViews) {
            when (status) {
                "IN_REVIEW" -> {
                    when (menu) {
                        0 -> {
                            EventLogAnalysis.logCustomNewEvent("STORY_DELETE", Bundle())
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            bundle.putInt("UI_MODE", 1)
                        }
                    }
                }
                "READY_TO_PUBLISH" -> {
                    when (menu) {
                        0 -> {
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            bundle.putInt("UI_MODE", 2)
                        }
                        1 -> {
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            bundle.putInt("UI_MODE", 1)
                        }
                    }
                }
                "REJECTED" -> {
                    when (menu) {
                        0 -> {
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            bundle.putInt("UI_MODE", 1)
                        }
                    }
                }

                "INACTIVE" -> {
                    when (menu) {
                        0 -> {
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            bundle.putInt("UI_MODE", 2)
                        }
                        1 -> {
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            bundle.putInt("UI_MODE", 1)
                        }
                    }
                }
                "ACTIVE" -> {
                    when (menu) {
                        0 -> {
                            EventLogAnalysis.logCustomNewEvent("STORY_VIEW_CHANGE", Bundle())
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            // For an ACTIVE story, Change Story opens the dialog with mode 4 when
                            // the host reports isMaxLimitReached, and with mode 2 otherwise.
                            if ((requireActivity() as ViewSellerStoriesActivity).isMaxLimitReached) {
                                bundle.putInt("UI_MODE", 4)
                            } else {
                                bundle.putInt("UI_MODE", 2)
                            }
                        }
                        1 -> {
                            EventLogAnalysis.logCustomNewEvent("STORY_VIEW_DELETE", Bundle())
                            bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                            bundle.putInt("UI_MODE", 1)
                        }
                    }
                }
            }
        } else {
            when (menu) {
                0 -> {
                    EventLogAnalysis.logCustomNewEvent("STORY_REPORT", Bundle())
                    // Reporting uses its own dialog and gets the seller id ("0" if missing) and
                    // the reason list. The video is paused first so it does not keep playing
                    // underneath.
                    bottomSheetFragment = ReportSellerProfileDialogFragment()
                    bundle.putString("source", "SELLER_STORY")
                    bundle.putString("sellerId", sellerStoryItem.sellerDetails?.userId ?: "0")
                    val reasonsList = if (this::sellerStoryItem.isInitialized) sellerStoryItem.reasonList else ArrayList()
                    bundle.putStringArrayList("reportReason", reasonsList)
                    pauseVideo()
                }
                1 -> {
                    EventLogAnalysis.logCustomNewEvent("STORY_BLOCK", Bundle())
                    bottomSheetFragment = SellerStoryWarningDialog(dialogClickListener)
                    bundle.putInt("UI_MODE", 5)
                }
            }
        }

        // Every dialog opened here is non-cancelable and gets its arguments before show().
        if (bottomSheetFragment != null) {
            bottomSheetFragment.isCancelable = false
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
        }
    }

    private fun handleLoadingEvent(shouldShowLoading: Boolean) {
        showDismissProgressDialog(shouldShowLoading)
    }

    /**
     * Errors are logged, the progress dialog is dismissed, and the message is shown as a toast.
     */
    private fun handleErrorEvent(message: String?) {
        LogUtil.info("CL_Seller_Story", message)
        dismissProgressDialog()
        showErrorToast(message)
    }

    companion object {
        /**
         * The bundle is expected to carry the videoId, sellerId and videoUrl keys that
         * onViewCreated reads.
         */
        fun newInstance(bundle: Bundle) =
            ViewSellerStoriesFragment().apply {
                arguments = bundle
            }
    }

    /**
     * Lets the host allow restartVideo or resumeVideo to build a player when none exists yet.
     */
    fun setShouldCallApi(boolean: Boolean) {
        shouldCallApi = boolean
    }

    /**
     * Seeks to 0 and plays if a player exists; otherwise it builds one through playStoryVideo, but
     * only when shouldCallApi is true.
     */
    fun restartVideo() {
        if (this::simpleExoPlayer.isInitialized) {
            playerSeekBackPosition = 0
            LogUtil.info("CL_Seller_Story", "restartVideo $playerSeekBackPosition")
            simpleExoPlayer.seekTo(playerSeekBackPosition)
            simpleExoPlayer.playWhenReady = true
        } else if (shouldCallApi) {
            playStoryVideo()
        }
    }

    /**
     * Called from onResume and by the host; it seeks back to the position saved by the timer or by
     * pauseVideo.
     */
    fun resumeVideo() {
        if (::simpleExoPlayer.isInitialized) {
            LogUtil.info("CL_Seller_Story", "resumeVideo $playerSeekBackPosition")
            simpleExoPlayer.seekTo(playerSeekBackPosition)
            simpleExoPlayer.playWhenReady = true
        } else if (shouldCallApi) {
            playStoryVideo()
        }

    }

    /**
     * Stops progress polling, saves the current position for resumeVideo, and pauses by clearing
     * playWhenReady; the player stays loaded.
     */
    fun pauseVideo() {
        if (this::timer.isInitialized) {
            timer.cancel()
        }
        if (this::simpleExoPlayer.isInitialized) {
            playerSeekBackPosition = simpleExoPlayer.currentPosition
            simpleExoPlayer.playWhenReady = false
        }
    }

    /**
     * Stops and releases the player if one was built; it is called from both onDestroy and
     * onDetach.
     */
    private fun releasePlayer() {
        if (this::simpleExoPlayer.isInitialized) {
            simpleExoPlayer.apply {
                stop()
                release()
            }
        }
    }

    override fun onDetach() {
        releasePlayer()
        super.onDetach()
    }

    override fun onPause() {
        Timber.d("On Pause $viewVideoId")
        // The video is paused before super.onPause(), so the saved position is read while the
        // player still holds it.
        pauseVideo()
        super.onPause()
    }

    override fun onResume() {
        Timber.d("On Resume $viewVideoId")
        resumeVideo()
        super.onResume()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
