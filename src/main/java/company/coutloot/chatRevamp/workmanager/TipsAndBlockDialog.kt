/*
 * Dialog fragment that shows either a safety-tips layout or a block-chat layout, chosen by the
 * "type" string in its arguments. onCreate reads the type, onCreateView inflates the binding, and
 * onActivityCreated picks the layout. That order matters because the layout setup needs both the
 * type and the inflated binding.
 */
package company.coutloot.chatRevamp.workmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.TipsAndBlockDialogBinding

class TipsAndBlockDialog : BaseDialogFragment() {

    private var type: String = ""
    private lateinit var binding:TipsAndBlockDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the "type" key is missing, the null string becomes the text "null". That value,
            // like any other non-"Tips" value, leads to the block layout.
            type = arguments?.getString("type").toString()
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = TipsAndBlockDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the exact string "Tips" gets the tips layout. Everything else, including the empty
        // default, gets the block layout.
        if(type == "Tips") setTipsLayout() else setBlockChatLayout()
    }

    /**
     * Hides the cross, divider and tips section, so the submit button is the only way to dismiss.
     */
    private fun setBlockChatLayout() {
        binding.imgCross.gone()
        binding.divider.gone()
        binding.tipsLayout.gone()
        binding.submitBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Reverses the block layout: the submit button is hidden and the cross becomes the dismiss
     * control.
     */
    private fun setTipsLayout() {
        binding.submitBtn.gone()
        binding.imgCross.show()
        binding.divider.show()
        binding.tipsLayout.show()
        binding.blockHeader.text = "Tips for your safety"
        binding.imgCross.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
