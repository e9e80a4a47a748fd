/*
 * Shows a list of influencer videos for one status, using a view model scoped to the host
 * activity. On view creation it reads the status argument, builds the adapter with click
 * callbacks, sets the shared screen title, asks the view model for the list, and then observes its
 * progress, data and error LiveData to refresh the screen. Download clicks queue a system
 * DownloadManager request, share clicks go to the host activity, and preview clicks open
 * VideoReadyActivity with the video id.
 */
package company.coutloot.videoInfluencer.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.databinding.FragmentViewAllVideosBinding
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity
import company.coutloot.videoInfluencer.activity.VideoReadyActivity
import company.coutloot.videoInfluencer.adapters.ViewAllVideosAdapter
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.response.videoInfluencer.VideosGeneratedItem
import company.coutloot.webapi.response.videoInfluencer.ViewAllVideoData
import timber.log.Timber

class ViewAllVideosFragment : BaseFragment() {
    lateinit var binding: FragmentViewAllVideosBinding
    /**
     * Scoped to the activity, so the screenTitle set here is the same instance the host activity
     * and sibling fragments see.
     */
    private val viewModel: VideoInfluencerViewModel by activityViewModels()
    lateinit var adapter: ViewAllVideosAdapter
    private var status: String = ""

    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        binding = FragmentViewAllVideosBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null)
        {
            // Only runs when an arguments bundle exists. A bundle without a "status" key falls
            // back to "AVAILABLE"; with no bundle at all, status keeps its empty default.
            status = arguments?.getString("status") ?: "AVAILABLE"
        }

        // The adapter starts with an empty list and is filled only when viewAllData emits.
        adapter = ViewAllVideosAdapter(requireActivity(), ArrayList(), status, object : ViewAllVideosAdapter.ClickListeners{
            override fun onDownloadClicked(videoId: String, videoUrl: String) {
                downloadVideo(videoId, videoUrl)
            }

            // The cast assumes the host is VideoInfluencerActivity; any other host throws
            // ClassCastException.
            override fun onShareClicked(data: VideosGeneratedItem) {
                (requireActivity() as VideoInfluencerActivity).shareVideo("${data.shareUrl}","${data.storeLink}","${data.storeName}" )
            }

            override fun openVideoPreviewActivity(data: VideosGeneratedItem) {
                val videoReadyIntent = Intent(requireContext(), VideoReadyActivity::class.java)
                videoReadyIntent.putExtra("videoId","${data.videoId}")
                startActivity(videoReadyIntent)
            }
        })
        binding.videosRv.adapter = adapter
        // Only the exact value "PENDING" selects the pending title; every other status, including
        // the empty default, gets the generated-videos title.
        if (status == "PENDING")
            viewModel.screenTitle.value = getString(R.string.pending_videos)
        else
            viewModel.screenTitle.value = getString(R.string.generated_videos)
        // The request is made before the observers are attached. LiveData hands a newly active
        // observer its latest value, so a result set before observing is still delivered.
        viewModel.viewAllVideos(status)
        setUpObservers()
    }


    private fun setUpObservers() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the view model lives on.
        viewModel.showProgressLiveData.observe(viewLifecycleOwner){
            if (it) showProgressDialog() else dismissProgressDialog()
        }
        viewModel.viewAllData.observe(viewLifecycleOwner) {
            it?.let { data -> setUpViews(data) }

        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorToast(it.toString())
        }

    }

    private fun setUpViews(data: ViewAllVideoData?) {
        data?.let {
            adapter.updateList(it.data)
        }
    }

    private fun downloadVideo(videoId: String?, videoUrl: String) {
        Timber.d("video url......." + videoUrl)

        val uri = Uri.parse(videoUrl)
        val downloadManager =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
        request.setTitle("Downloading Your Video")
        request.setDescription("")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file name is built from videoId, so id "42" saves to Downloads/CoutlootVideo_42.mp4.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "CoutlootVideo_$videoId.mp4"
        )
        request.setMimeType("*/*")

        // If the system service comes back null, the safe call skips queuing. The download id that
        // enqueue returns is not kept.
        downloadManager?.enqueue(request)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
