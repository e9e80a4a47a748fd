/*
 * Shows a finished influencer video and collects feedback on it. The video id comes from an intent
 * extra or a deep link, and VideoInfluencerViewModel is asked to fetch the details. Its LiveData
 * then drives the progress dialog, error toasts, the feedback form's swap to a thank-you view, and
 * the binding of the thumbnail, preview, download and share actions. Those actions are wired only
 * after a non-null detail object has been delivered.
 */
package company.coutloot.videoInfluencer.activity

import android.app.DownloadManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.viewModels
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityVideoReadyBinding
import company.coutloot.newProductDetails.activity.PlayVideoActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.ShareUtil
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.response.videoInfluencer.VideoDetailsData
import timber.log.Timber

class VideoReadyActivity : BaseActivity() {
    lateinit var binding: ActivityVideoReadyBinding
    private val viewModel: VideoInfluencerViewModel by viewModels()
    /**
     * Stays empty when neither an extra nor a deep link supplies an id, and is still passed to
     * fetchVideoDetails in that case.
     */
    private var videoId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoReadyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.parseColor("#f13e56"))

        // The "videoId" extra takes priority over the data URI; if the extra exists but holds
        // null, the id becomes "" rather than falling back to the link.
        videoId = if (intent != null && intent.hasExtra("videoId")) {
            intent.getStringExtra("videoId").orEmpty()
        } else {
            if (intent.dataString != null) {
                getVideoIdFromDeepLink(intent.dataString.toString())
            } else {
                ""
            }
        }

        binding.backBtn.setSafeOnClickListener {
            finish()
        }

        binding.submitFeedback.setSafeOnClickListener {
            val feedbackMsg = binding.feedbackEt.text.toString().trim()
            // Input is trimmed, so whitespace-only text counts as empty and shows a toast instead
            // of calling the view model.
            if (feedbackMsg.isNotEmpty()) {
                viewModel.submitFeedback(feedbackMsg)
            } else {
                showErrorToast("Please enter feedback")
            }
        }

        viewModel.fetchVideoDetails(videoId)
        setUpObservers()

    }


    private fun setUpObservers() {
        viewModel.showProgressLiveData.observe(this) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        // Only a true value changes the UI; false leaves the form visible for another attempt.
        viewModel.feedBackSubmitted.observe(this) {
            if (it) {
                binding.feedbackEt.setText("")
                binding.submitFormLayout.gone()
                binding.thankYouFeedback.show()
            }
        }
        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
        }

        // Null emissions are ignored, so previously bound views and click handlers stay as they
        // were.
        viewModel.videoDetailData.observe(this) { data ->
            data?.let {
                setUpData(it)
            }
        }
    }

    private fun setUpData(data: VideoDetailsData) {

        // Because of toString on the nullable chain, a missing field becomes the text "null"; the
        // same applies to every value passed on below.
        binding.videoThumbnail.loadImage(
            data?.data?.thumbnail.toString()
        )
        binding.playVideoIcon.setSafeOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this,"Preview_VI")
            val intent = Intent(this, PlayVideoActivity::class.java)
            intent.putExtra("videoUrl", data?.data?.videoUrl.toString())
            startActivity(intent)
        }

        binding.downloadVideoBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(this,"Download_VI")
            // The file name uses the id from the fetched details, not the activity's videoId
            // field.
            downloadVideo(data?.data?.videoId.toString(), data.data?.videoUrl.toString())
        }
        binding.shareVideoBtn.setSafeOnClickListener {
            shareVideo(data?.data?.shareUrl.toString(),data.data?.storeLink.toString(),data.data?.storeName.toString())
        }
    }

    private fun downloadVideo(videoId: String, videoUrl: String) {
        Timber.d("video url.......$videoUrl")
        val downloadUri = Uri.parse(videoUrl)
        // The nullable cast means that when no download service is returned, the enqueue below is
        // skipped with no message to the user.
        val downloadManager: DownloadManager? =
            getSystemService(DOWNLOAD_SERVICE) as DownloadManager?

        val request = DownloadManager.Request(downloadUri).apply {
            // Both flags are combined, so the download may run on either Wi-Fi or mobile data.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle("Downloading Your Video")
            setDescription("")
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Saves into the public Downloads folder; for an id of 42 the file is
            // CoutlootVideo_42.mp4.
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "CoutlootVideo_$videoId.mp4"
            )
            setMimeType("*/*")
        }

        downloadManager?.enqueue(request)
    }

    // The video id is the part of the link after the first '=', up to the next '&'
    private fun getVideoIdFromDeepLink(deeplink: String): String {
        return if (deeplink.isNotEmpty()) {
            // For example, "x?id=42" and "x?id=42&k=v" both give "42". A link with no '=' gives
            // an empty id.
            val remove = deeplink.substringAfter("=", "").substringBefore("&")
            // Logs the whole link rather than the extracted id.
            LogUtil.info("WebDeepLink -", "Incentive Id :- $deeplink")
            remove
        } else {
            ""
        }
    }

    private fun shareVideo(shareUrl:String,storeLink:String,storeName:String) {
        EventLogAnalysis.logCustomSmartechEvent(this,"Share_VI")
        // Builds three lines of text, with the second and third starting with a space, for example
        // "Video: u", " Store Name: s", " Store Link: l".
        val shareText = "Video: ${shareUrl}\n Store Name: ${storeName}\n Store Link: ${storeLink}"
        ShareUtil.share(shareText,this,"")
    }
}
