/*
 * Lets the user crop one media item to a 4:5 frame and passes it on. The item comes from the
 * arguments under "mediaItem", and its uri is loaded into the crop view. Pressing the crop button
 * crops that uri and saves the bitmap behind a temp uri in uriCropped. It then navigates to the
 * description screen with the same item.
 */
package company.coutloot.searchV2.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.FragmentCroppedMediaBinding
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.HelperMethodsKotlin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CroppedMediaFragment : BaseFragment() {
    private lateinit var binding: FragmentCroppedMediaBinding
    /**
     * Starts empty and is replaced in onCreate only when arguments exist. getMediaItem returns
     * this same instance, so callers also see the uriCropped set after cropping.
     */
    private var mediaItem: MediaItem = MediaItem()
    fun getMediaItem() = mediaItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments are present, they must hold a parcelable under "mediaItem", otherwise
            // the !! throws.
            mediaItem = it.getParcelable("mediaItem")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCroppedMediaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cropImageView.load(mediaItem.uri)
                .execute(object : LoadCallback {
                    override fun onSuccess() {

                    }

                    override fun onError(e: Throwable?) {}
                })
        // Locks the frame to 4 wide by 5 tall; for example, a frame 1080 pixels wide is 1350
        // pixels high.
        binding.cropImageView.setCustomRatio(4, 5)
        binding.cropBtn.setSafeOnClickListener {
            binding.cropImageView.crop(mediaItem.uri)
                    .execute(object : CropCallback {
                        override fun onSuccess(cropped: Bitmap) {
                            LogUtil.printObject("normal uri..." + mediaItem.uri)
                            // If getTempUriForBitmap returns null, Uri.EMPTY is stored, so
                            // uriCropped is still set to a non-null value.
                            mediaItem.uriCropped = HelperMethodsKotlin.getTempUriForBitmap(requireActivity(), cropped) ?: Uri.EMPTY
                            gotoNextScreen(mediaItem)
                        }

                        override fun onError(e: Throwable) {}
                    })
        }
        // Auto-crop block, created but never started
        suspend {
            delay(10_000)
            binding.cropBtn.performClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Parcels the updated item under "mediaItem", the same key this fragment reads its own input
     * from.
     */
    private fun gotoNextScreen(mediaItem: MediaItem) {
        val bundle = Bundle()
        bundle.putParcelable("mediaItem", mediaItem)
        // The launch is tied to the fragment's lifecycleScope, which is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            findNavController().navigate(R.id.action_cropped_media_to_media_desc, bundle)
        }
    }
}
