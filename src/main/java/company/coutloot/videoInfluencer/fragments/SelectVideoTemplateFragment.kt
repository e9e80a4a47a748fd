/*
 * Shows a list of video templates loaded through a view model shared with the activity, and lets
 * the user preview a template in a dialog or pick it. On view creation it reads a one-time flag
 * from the arguments that shows a purchase-success dialog. It builds the adapter only while the
 * view model holds no template data. An observer on the view's lifecycle pushes later data into
 * that adapter. Previewing plays the template video in a portrait or landscape player. Choosing a
 * template resets the view model's product and media state, sets text limits, and navigates onward
 * after a short delay.
 */
package company.coutloot.videoInfluencer.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.Player
import com.potyvideo.library.AndExoPlayerView
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentSelectVideoTemplateBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.videoInfluencer.adapters.TemplatesAdapter
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.response.videoInfluencer.DataItem
import timber.log.Timber

class SelectVideoTemplateFragment : BaseFragment(), TemplatesAdapter.ClickListeners {
    lateinit var binding: FragmentSelectVideoTemplateBinding
    lateinit var adapter: TemplatesAdapter
    /**
     * Holds only the preview dialog, so onPause can close it; the purchase dialog is never stored
     * here.
     */
    var dialog: AlertDialog? = null
        private set
    private var showDialog = false

    private val viewModel: VideoInfluencerViewModel by activityViewModels()

    private val tempalateArray = ArrayList<DataItem>()

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectVideoTemplateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the arguments to null means the flag is read once per fragment instance. A later
        // view on the same instance, such as one rebuilt from the back stack, does not show the
        // purchase dialog again.
        arguments?.let {
            showDialog = arguments?.getBoolean("showPurchaseSuccessDialog") ?: false
            arguments = null
        }

        if (showDialog) {
            showPlanPurchasedDialog()
            showDialog = false
        }
        viewModel.screenTitle.value = getString(R.string.select_template)
        try {
            // Once data exists, the adapter built by an earlier view of this instance is reused.
            // If this instance never built one, reading it throws, and the catch below fetches
            // again and builds an empty adapter.
            if (viewModel.videoTemplateData.value == null) {
                viewModel.getAllVideoTemplates()
                adapter = TemplatesAdapter(
                    requireActivity(),
                    ArrayList<DataItem>(),
                    this
                )
            } else{
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception){
            Timber.e(e)
            viewModel.getAllVideoTemplates()
            adapter = TemplatesAdapter(requireActivity(), ArrayList<DataItem>(), this)
        }


        // Each new view has a new RecyclerView, so the adapter must be attached again here before
        // observing.
        binding.templateRecyclerView.adapter = adapter
        setUpObservers()
    }

    private fun setUpObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view. Only content that
        // getContentIfNotHandled returns as non-null reaches the adapter.
        viewModel.videoTemplateData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                adapter.updateList(it.data)
            }
        }
    }

    private fun showPlanPurchasedDialog() {
        val mBuilder = AlertDialog.Builder(requireContext(), R.style.CustomDialog)
        val view = layoutInflater.inflate(R.layout.vi_purchase_success_dialog, null)
        mBuilder.setCancelable(true).setView(view)
        // This local dialog hides the field of the same name, so onPause does not dismiss it; only
        // its OK button or a cancel closes it.
        val dialog = mBuilder.create()
        dialog.show()

        val okButton = view.findViewById<TextView>(R.id.okButtons)
        okButton.setSafeOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    private fun showVideoPreviewDialog(item: DataItem) {
        val mBuilder = AlertDialog.Builder(requireContext(), R.style.CustomDialog)
        val view = layoutInflater.inflate(R.layout.vi_video_preview_dialog, null)
        mBuilder.setCancelable(true).setView(view)
        // Stored in the field so the close button, the playback-end listeners and onPause can all
        // dismiss it.
        dialog = mBuilder.create()
        dialog?.show()

        val closeBtn = view.findViewById<ImageView>(R.id.closeBtn)
        val videoPlayerPortrait = view.findViewById<AndExoPlayerView>(R.id.videoPlayerPortrait)
        val videoPlayerLandscape = view.findViewById<AndExoPlayerView>(R.id.videoPlayerLandscape)
        val selectTemplate = view.findViewById<TextView>(R.id.selectTemplate)

        closeBtn.setSafeOnClickListener {
            dialog?.dismiss()
        }

        selectTemplate.setSafeOnClickListener {
            onTemplateSelected(item)
        }

        // Only the exact string "PORTRAIT" picks the portrait player; any other value, including
        // null, falls through to the landscape one.
        if (item.orientation.equals("PORTRAIT")) {
            videoPlayerPortrait.show()
            videoPlayerLandscape.gone()
            videoPlayerPortrait.setSource(item.videoUrl.toString())
            videoPlayerPortrait.playerView.hideController()
            videoPlayerPortrait.playerView.background = null
            videoPlayerPortrait.startPlayer()
            try {
                // The listener is added after startPlayer; if the view has no player yet, the safe
                // call skips it and the dialog will not close on its own.
                videoPlayerPortrait.playerView.player?.addListener(object : Player.Listener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        super.onPlayerStateChanged(playWhenReady, playbackState)
                        // When playback reaches its end state, the preview closes by itself.
                        if (playbackState == Player.STATE_ENDED) {
                            dialog?.dismiss()
                        }
                    }
                })
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            videoPlayerPortrait.gone()
            videoPlayerLandscape.show()
            videoPlayerLandscape.setSource(item.videoUrl.toString())
            videoPlayerLandscape.playerView.hideController()
            videoPlayerLandscape.playerView.background = null
            videoPlayerLandscape.startPlayer()
            try {
                // Same end-of-playback handling as the portrait branch, but for the landscape
                // player.
                videoPlayerLandscape.playerView.player?.addListener(object : Player.Listener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        super.onPlayerStateChanged(playWhenReady, playbackState)
                        if (playbackState == Player.STATE_ENDED) {
                            dialog?.dismiss()
                        }
                    }
                })
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    }

    fun onTemplateSelected(item: DataItem) {
        EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Select_template")
        // Clearing first empties the old list objects for anything that still refers to them;
        // fresh lists then replace them for the next post.
        viewModel.productInitialList.clear()
        viewModel.selectedProductList.clear()
        viewModel.productInitialList = ArrayList()
        viewModel.selectedProductList = ArrayList()
        viewModel.mediaUploadResponse.value = null
        viewModel.existingProductData.value = null
        // The text limits fall back to 10 and 20 characters when the template leaves them null.
        viewModel.titleLimit = item.titleLimit ?: 10
        viewModel.descLimit = item.descriptionLimit ?: 20
        // Navigation runs 500 ms later on the Looper of the calling thread, and only while the
        // fragment is still attached and its destination is still current.
        val currentDestinationId = findNavController().currentDestination?.id
        Handler().postDelayed({
            if (!isAdded || findNavController().currentDestination?.id != currentDestinationId) {
                return@postDelayed
            }
            val bundle = Bundle()
            // The next screen reads the chosen template from the "data" key.
            bundle.putParcelable("data", item)
            findNavController().navigate(R.id.addPostTextFragment, bundle)
        }, 500)
    }

    /**
     * Called by TemplatesAdapter when a template's preview is tapped; selection from the preview
     * dialog goes through onTemplateSelected.
     */
    override fun onPreviewClicked(item: DataItem) {
        EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Template_Preview")
        showVideoPreviewDialog(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
