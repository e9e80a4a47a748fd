/*
 * Bottom sheet that collects a story caption and hands the trimmed text back to whichever activity
 * is hosting it. Arguments are read in onViewCreated: isForRepost relabels the button, and a
 * caption other than "NA" pre-fills the field. On submit, SelectVideoActivity and
 * ViewSellerStoriesActivity hosts are called directly. A CameraActivity host is reached only
 * through a ClickListener registered earlier with setClickListener.
 */
package company.coutloot.sellerStory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.FragmentAddStoryCaptionBottomSheetBinding
import company.coutloot.sell_revamp.activity.CameraActivity

class AddStoryCaptionBottomSheet : BaseBottomSheetDialogFragment() {

    private var isForRepost: Boolean = false

    private lateinit var binding: FragmentAddStoryCaptionBottomSheetBinding

    private var clickListener: ClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): RelativeLayout {
        binding = FragmentAddStoryCaptionBottomSheetBinding.inflate(inflater, group, false)

        return binding.root
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // requireArguments throws if the sheet was shown without arguments, so callers must always
        // pass a Bundle.
        isForRepost = requireArguments().getBoolean("isForRepost", false)

        if(isForRepost){
            binding.submitStoryButton.text = "Republish Story"
        }

        // "NA" is also the default for a missing key, so an absent caption, or a caption that is
        // literally NA, leaves the field empty.
        if(requireArguments().getString("caption", "NA") != "NA"){
            binding.captionEditText.setText(requireArguments().getString("caption"))
        }

        binding.submitStoryButton.setSafeOnClickListener {

            // There is no else branch, so under any other host activity the tap does nothing.
            when(requireActivity()){
                is SelectVideoActivity -> {
                    (requireActivity() as SelectVideoActivity).onSubmitStoryButtonClicked(binding.captionEditText.text.toString().trim())
                }
                is ViewSellerStoriesActivity -> {
                    (requireActivity() as ViewSellerStoriesActivity).onRepostStoryButtonClicked(binding.captionEditText.text.toString().trim())
                }
                is CameraActivity -> {
                    // This stays a no-op if setClickListener was not called before the tap.
                    clickListener?.onClicked( binding.captionEditText.text.toString().trim())
                }
            }

        }

    }

    fun setClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
