/*
 * Shows the seller's own video stories and runs their lifecycle: loading the list, adding a new
 * story, and publishing, unpublishing, deleting and sharing existing ones. Every request goes
 * through SellerStoryViewModel, and its progress, error and result events come back through three
 * observers; handleEvent routes the results. Adding a story takes two steps: the video picker's
 * result stores the file Uri and asks for upload info, and that reply inserts an UPLOADING row and
 * sends the file. Delete, unpublish and some publish actions first open SellerStoryWarningDialog,
 * and fields hold the target story until its right button is pressed. Each successful change sets
 * isDataChanged, which is returned to the calling screen on back.
 */
package company.coutloot.sellerStory.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.observe
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityMySellerStoriesBinding
import company.coutloot.sellerStory.adapter.MySellerStoryAdapter
import company.coutloot.sellerStory.interfaces.MyStoriesClickListener
import company.coutloot.sellerStory.viewModel.SellerStoryEvent
import company.coutloot.sellerStory.viewModel.SellerStoryViewModel
import company.coutloot.utils.Constants
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.NewFileUtils
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.sellerStory.request.UploadSellerStoryRequest
import company.coutloot.webapi.response.sellerStory.response.DataX
import company.coutloot.webapi.response.sellerStory.response.MySellerStoriesResponse
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem

class MySellerStoriesActivity : BaseActivity(), MyStoriesClickListener, CommonTopbarView.OnBackPress {

    private val TAG = "CL_Seller_Story"
    private lateinit var binding: ActivityMySellerStoriesBinding
    private lateinit var mySellerStoryAdapter: MySellerStoryAdapter
    private var infoPageUrl: String?=null
    /**
     * Set from the last non-empty story list when its size equals maxVideoLimit; while it is true,
     * the add button opens a dialog instead of the video picker.
     */
    private var isMaxLimitReached: Boolean = false
    /**
     * Becomes true after any successful publish, unpublish, delete or upload, or when the preview
     * screen reports a change. onBackPressed returns it as "isChanged".
     */
    private var isDataChanged:Boolean = false
    /**
     * Assigned only in the video picker's result, before getUploadStoryInfo is requested.
     * startUploadingVideoToServer reads it later, so an upload-info event that arrives before any
     * pick would throw UninitializedPropertyAccessException.
     */
    private lateinit var uploadVideoFileUri: Uri
    /**
     * Holds the story chosen by the last delete, unpublish or blocked publish click. The dialog's
     * right button reads it, so a later click overwrites the target.
     */
    private var videoId: String = "NA"
    private var videoCaption: String = ""
    /**
     * -1 means no story response has set it yet. The add button checks this to show "Please wait
     * ..." until the first successful load.
     */
    private var maxVideoLimit : Int = -1
    /**
     * True only when the last non-empty response had isVideoLive equal to 0. Otherwise publish
     * clicks go through the mode 6 dialog first.
     */
    private var canPublishVideo : Boolean = false


    private val sellerStoryViewModel: SellerStoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySellerStoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonTopbarView().setup(this, "Stories", this)
        // Observers are registered before the first getMySellerStories call, so the initial result
        // and any error reach this screen.
        observe(sellerStoryViewModel.showProgressLiveData) {
            handleLoadingEvent(it)
        }
        observe(sellerStoryViewModel.errorLiveData) {
            handleErrorEvent(it)
        }
        observe(sellerStoryViewModel.sellerStoryLiveData) {
            handleEvent(it)
        }
        // Created with an empty list. PlaceHolderAdapter stays on the RecyclerView until real data
        // arrives, and then this adapter is swapped in.
        mySellerStoryAdapter = MySellerStoryAdapter(this, this, ArrayList())
        initViews()
        setClickListener()
        sellerStoryViewModel.getMySellerStories()
    }

    private fun initViews() {
        binding.profileImageView.loadImage(HelperMethods.getUserProfilePicUrl(),HelperMethods.getRandomDrawableColor())
        binding.myStoriesRecyclerView.adapter = PlaceHolderAdapter(this)
        binding.refreshStoryList.setColorSchemeColors(Color.parseColor("#ef3d55"))
    }

    private fun setClickListener() {
        binding.infoLayout.setSafeOnClickListener {
            if (infoPageUrl != null){
                EventLogAnalysis.logCustomNewEvent("STORY_INFO", Bundle())
                HelperMethods.openBrowser(this, infoPageUrl, "Seller Story")
            }
        }
        binding.addStoryLayout.setSafeOnClickListener {
            // The limit check only runs once a response has set maxVideoLimit. When the limit is
            // reached, dialog mode 4 is shown with the limit value instead of the picker.
            if (maxVideoLimit != -1){
                if (isMaxLimitReached) {
                    val bundle = Bundle()
                    bundle.putInt("UI_MODE", 4)
                    bundle.putInt("maxVideoLimit", maxVideoLimit)
                    showDialogFragment(bundle)
                } else {
                    EventLogAnalysis.logCustomNewEvent("MYSTORIES_ADD", Bundle())
                    EventLogAnalysis.logCustomSmartechEvent(this, "New_Story_Add", hashMapOf("screen" to "my_stories"))
                    selectVideoActivityLauncher.launch(Intent(this, SelectVideoActivity::class.java))
                }
            }else{
                showToast("Please wait ...")
            }

        }
        binding.refreshStoryList.setOnRefreshListener {
            refreshMySellerStories()
        }
    }

    /**
     * Each change event (publish, unpublish, delete, upload done) marks the data as changed and
     * reloads the whole list from the server, rather than editing rows in place.
     */
    private fun handleEvent(event: SellerStoryEvent) {
        when (event) {
            is SellerStoryEvent.OnMyStoriesReceivedSuccess -> {
                binding.refreshStoryList.isRefreshing = false
                onMyStoriesReceived(event.response)
            }

            is SellerStoryEvent.OnUnPublishStorySuccess -> {
                isDataChanged = true
                refreshMySellerStories()
            }

            is SellerStoryEvent.OnDeleteStorySuccess -> {
                isDataChanged = true
                refreshMySellerStories()
            }

            is SellerStoryEvent.OnPublishStorySuccess -> {
                isDataChanged = true
                refreshMySellerStories()
            }

            is SellerStoryEvent.OnUploadStoryInfoReceived -> {
                // The UPLOADING row is inserted before the upload starts, so the seller sees it at
                // once. A missing videoId in the reply is sent as "NA".
                addUploadingViewInList(event.response)
                startUploadingVideoToServer(event.response?.videoId ?: "NA")
            }

            is SellerStoryEvent.OnStoryVideoUploadedSuccess -> {
                isDataChanged = true
                showToast("Video Uploaded Successfully")
                refreshMySellerStories()
            }
            else -> {}
        }
    }

    /**
     * Builds a local-only row from the upload-info reply. It disappears when the list is next
     * refreshed after the upload succeeds.
     */
    private fun addUploadingViewInList(uploadSellerStoryInfoResponse: DataX?) {

        val sellerStoryInfo = SellerStoryItem()
        sellerStoryInfo.status = "UPLOADING"
        sellerStoryInfo.caption = uploadSellerStoryInfoResponse?.videoCaption ?: ""
        sellerStoryInfo.viewCounts = "0"

        mySellerStoryAdapter.storiesList.add(0, sellerStoryInfo)
        // The count text is recomputed from the adapter list including the new row. For example, 2
        // stories with a limit of 5 become "3/5".
        setUpVideoCountView(mySellerStoryAdapter.storiesList.size)
        // A visible RecyclerView already holds this adapter or the placeholder, so only an insert
        // notification and a scroll are needed. If the empty layout was showing, the list views
        // are revealed and the adapter is attached.
        if (binding.myStoriesRecyclerView.isVisible) {
            mySellerStoryAdapter.notifyItemInserted(0);
            HelperMethods.recyclerViewScrollToPosition(binding.myStoriesRecyclerView, 0);
        } else {
            showStoriesRecyclerView()
            binding.myStoriesRecyclerView.adapter = mySellerStoryAdapter
        }

    }

    private fun startUploadingVideoToServer(videoId: String) {
        LogUtil.info(TAG, "File Name- $videoId")
        NewFileUtils.getFileNameFromURI(context, uploadVideoFileUri)
        val uploadSellerStoryRequest = UploadSellerStoryRequest()
        // The video is sent as a multipart part read from uploadVideoFileUri, and the videoId goes
        // along as a separate string part. The server result comes back as
        // OnStoryVideoUploadedSuccess or as an error event.
        uploadSellerStoryRequest.videoData =
            HelperMethodsKotlin.convertFileUriToPart(this, uploadVideoFileUri,"fileName")
        uploadSellerStoryRequest.videoId = HelperMethodsKotlin.convertStringToPart(videoId)
        sellerStoryViewModel.uploadSellerStoryVideo(uploadSellerStoryRequest)
    }

    /**
     * The adapter list is cleared and the placeholder adapter is shown before fetching, so the
     * reply fills an empty list instead of adding to stale rows.
     */
    private fun refreshMySellerStories() {
        mySellerStoryAdapter.storiesList.clear()
        binding.myStoriesRecyclerView.adapter = PlaceHolderAdapter(this)
        sellerStoryViewModel.getMySellerStories()
    }

    /**
     * A null response or null data falls through to the empty layout. Non-empty lists set the
     * count text, fill and attach the adapter, and update the limit and publish flags. Empty lists
     * show the empty layout and keep the flags from any earlier response.
     */
    private fun onMyStoriesReceived(myStoriesList: MySellerStoriesResponse?) {
        myStoriesList?.data?.let {
            val sellerStoryItems = it.sellerStories

            // Analytics counts are taken per status. For example, statuses ACTIVE, ACTIVE,
            // INACTIVE give active_count 2, uploading_count 0 and inactive_count 1.
            val params = arrayOf(
                "video_count" to (it.uploadVideoCount?:0),
                "active_count" to sellerStoryItems.count { it.status == "ACTIVE" },
                "uploading_count" to sellerStoryItems.count { it.status == "UPLOADING" },
                "inactive_count" to sellerStoryItems.count { it.status == "INACTIVE" }
            )
            EventLogAnalysis.logCustomSmartechEvent(this, "My_Stories", hashMapOf(*params))

            infoPageUrl = it.infoUrl?:"https://www.shop.example/"
            maxVideoLimit = it.maxVideo
            if (sellerStoryItems != null && sellerStoryItems.isNotEmpty()) {
                setUpVideoCountView(sellerStoryItems.size)
                mySellerStoryAdapter.addMoreStories(sellerStoryItems)
                binding.myStoriesRecyclerView.setLayAnimation()
                binding.myStoriesRecyclerView.adapter = mySellerStoryAdapter
                // The comparison uses equality only. For example, 5 stories against maxVideo 5
                // sets the flag, and 4 against 5 clears it.
                isMaxLimitReached = sellerStoryItems.size == maxVideoLimit
                canPublishVideo = it.isVideoLive == 0
            } else {
                showEmptyLayout()
            }
        } ?: showEmptyLayout()
    }


    /**
     * The count is drawn as plain text followed by "/limit" in grey at 0.8 size. For example, 3
     * stories with a limit of 10 render as "3" then a smaller grey "/10".
     */
    private fun setUpVideoCountView(videoCount: Int) {
        val videoCountsSpannableBuilder = SimpleSpanBuilder()
        videoCountsSpannableBuilder.addInitialText(videoCount.toString())
        videoCountsSpannableBuilder.append(
            "/$maxVideoLimit",
            ForegroundColorSpan(Color.parseColor("#939393")),
            RelativeSizeSpan(.8f)
        )
        binding.videoUploadCount.isVisible = true
        binding.videoUploadCount.text = videoCountsSpannableBuilder.build()
    }

    private fun showStoriesRecyclerView() {
        binding.videoUploadCount.show()
        binding.yourStoriesText.show()
        binding.myStoriesRecyclerView.show()
        binding.emptyLayout.gone()
    }

    private fun showEmptyLayout() {
        binding.videoUploadCount.gone()
        binding.yourStoriesText.gone()
        binding.myStoriesRecyclerView.gone()
        binding.emptyLayout.show()
    }

    /**
     * Only the tapped story is passed to the viewer, with finish-on-end set. The viewer's
     * "isChanged" result comes back through viewStoryActivityLauncher.
     */
    override fun onPreviewStoryClicked(sellerStoryItem: SellerStoryItem) {
        EventLogAnalysis.logCustomNewEvent("STORY_PREVIEW", Bundle())
        val sellerStoriesArrayList: ArrayList<SellerStoryItem> = ArrayList()
        sellerStoriesArrayList.add(sellerStoryItem)
        val intent = Intent(this, ViewSellerStoriesActivity::class.java)
        intent.putExtra("DATA", sellerStoriesArrayList)
        intent.putExtra("isFinishOnStoryEnd", true)
        intent.putExtra("isMaxLimitReached", isMaxLimitReached)
        viewStoryActivityLauncher.launch(intent)
    }

    override fun onDeleteStoryClicked(videoId: String) {
        EventLogAnalysis.logCustomNewEvent("STORY_DELETE", Bundle())
        this.videoId = videoId
        val bundle = Bundle()
        bundle.putInt("UI_MODE", 1)
        showDialogFragment(bundle)
    }

    override fun onUnPublishStoryClicked(videoId: String) {
        this.videoId = videoId
        val bundle = Bundle()
        bundle.putInt("UI_MODE", 3)
        showDialogFragment(bundle)
    }

    /**
     * Same flow as onPublishStoryClicked: publish at once when allowed, otherwise store the story
     * and confirm through dialog mode 6, whose right button publishes.
     */
    override fun onRePublishStoryClicked(videoId: String, videoCaption: String) {
        if(canPublishVideo){
            EventLogAnalysis.logCustomNewEvent("STORY_REPUBLISH", Bundle())
            sellerStoryViewModel.getPublishSellerStory(videoId, videoCaption)
        }else{
            this.videoId = videoId
            this.videoCaption = videoCaption
            val bundle = Bundle()
            bundle.putInt("UI_MODE", 6)
            showDialogFragment(bundle)
        }
    }

    override fun onPublishStoryClicked(videoId: String, videoCaption: String) {
        if(canPublishVideo){
            EventLogAnalysis.logCustomNewEvent("STORY_PUBLISH", Bundle())
            sellerStoryViewModel.getPublishSellerStory(videoId, videoCaption)
        }else{
            this.videoId = videoId
            this.videoCaption = videoCaption
            val bundle = Bundle()
            bundle.putInt("UI_MODE", 6)
            showDialogFragment(bundle)
        }
    }

    /**
     * Each known mode picks a target app package and logs its own event. Any other mode logs
     * nothing and leaves packageName at its initial value. The shared text is the message followed
     * by the URL on a new line.
     */
    override fun onSharingOptionClicked(sharingMode: String, shareUrl: String, shareText: String) {
        var packageName = ""
        when (sharingMode) {
            "FACEBOOK" -> {
                packageName = Constants.FACEBOOK_PACKAGE
                EventLogAnalysis.logCustomNewEvent("MYSTORY_SHARE_FB", Bundle())
            }
            "INSTAGRAM" -> {
                packageName = Constants.INSTAGRAM_PACKAGE
                EventLogAnalysis.logCustomNewEvent("MYSTORY_SHARE_INSTA", Bundle())
            }
            "WHATSAPP" -> {
                packageName = Constants.WHATSAPP_PACKAGE
                EventLogAnalysis.logCustomNewEvent("MYSTORY_SHARE_WHATSAPP", Bundle())
            }
        }
        ShareUtil.share("$shareText\n$shareUrl", this, packageName)
    }

    override fun onRetryClicked(videoId: String) {
        showToast("onRetryClicked")
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons. The left button does
     * nothing, and the right button acts on the current videoId and videoCaption fields according
     * to the mode passed in.
     */
    private fun showDialogFragment(bundle: Bundle) {
        val storyWarningDialog = SellerStoryWarningDialog(object : SellerStoryWarningDialog.DialogClickListener {
            override fun onLeftButtonClicked(uiMode: Int) {}
            override fun onRightButtonClicked(uiMode: Int) {
                // UI modes: 1 = delete, 3 = unpublish, 6 = publish
                when (uiMode) {
                    1 -> {
                        EventLogAnalysis.logCustomNewEvent("STORY_DELETE_CONFIRM", Bundle())
                        sellerStoryViewModel.getDeleteStory(videoId)
                    }
                    3 -> {
                        EventLogAnalysis.logCustomNewEvent("STORY_DEACTIVATE", Bundle())
                        sellerStoryViewModel.getUnPublishSellerStory(videoId)
                    }
                    6 -> {
                        sellerStoryViewModel.getPublishSellerStory(videoId,videoCaption)
                    }
                }
            }
        })
        storyWarningDialog.arguments = bundle
        storyWarningDialog.isCancelable = false
        storyWarningDialog.show(supportFragmentManager, storyWarningDialog.tag)
    }

    /**
     * This also stops the swipe-refresh spinner and the progress dialog, so a failed load does not
     * leave either running.
     */
    private fun handleErrorEvent(error: String) {
        binding.refreshStoryList.isRefreshing = false
        dismissProgressDialog()
        LogUtil.info(TAG, error)
        showErrorToast(error)
    }

    private fun handleLoadingEvent(isLoading: Boolean) {
        showDismissProgressDialog(isLoading)
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * When opened from a notification, the screen goes home and returns no result. Otherwise it
     * returns RESULT_OK with isChanged so the caller can decide whether to reload.
     */
    override fun onBackPressed() {
        if (HelperMethods.isFromNotifications(intent)){
            HelperMethods.closeEverythingOpenHome(this)
        }else{
            val intent = Intent()
            intent.putExtra("isChanged", isDataChanged)
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    /**
     * Launchers are created as property initializers so they are registered before the activity
     * starts, as registerForActivityResult requires. A changed result from the viewer is passed up
     * and triggers a reload.
     */
    private val viewStoryActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getBooleanExtra("isChanged", false)?.let { isChanged ->
                    if (isChanged) {
                        isDataChanged = true
                        refreshMySellerStories()
                    }
                }
            }
        }

    /**
     * Only a result that has "videoUri" starts an upload. The Uri is stored first, and then upload
     * info is requested with the caption, or an empty one when the caption is missing.
     */
    private val selectVideoActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    if (data.hasExtra("videoUri")) {
                        val videoUri: String? = data.getStringExtra("videoUri")
                        val videoCaption: String? = data.getStringExtra("videoCaption")
                        LogUtil.info(TAG, "File Name- $videoUri")
                        uploadVideoFileUri = Uri.parse(videoUri)
                        sellerStoryViewModel.getUploadStoryInfo(videoCaption ?: "")
                    }
                }
            }
        }
}
