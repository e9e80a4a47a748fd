/*
 * Shows a two-button confirmation dialog whose wording is chosen by an integer mode read from the
 * fragment arguments under UI_MODE, and reports the user's choice to the listener given to the
 * constructor. onViewCreated checks the listener and the mode. setUpDialogViews then fills the
 * texts for modes 1 to 6 and wires the buttons last. Each button hands the same mode back to the
 * listener and dismisses the dialog, so one listener can serve several kinds of prompt.
 */
package company.coutloot.sellerStory.view

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentSellerStoryWarningDialogBinding
import company.coutloot.utils.ResourcesUtil

import kotlin.properties.Delegates

/**
 * The listener comes in through the constructor, not the argument bundle. The host must still set
 * arguments holding UI_MODE, plus maxVideoLimit for mode 4, because requireArguments throws when
 * none are set.
 */
class SellerStoryWarningDialog(private val buttonClickListener: DialogClickListener? = null) : BaseDialogFragment() {

    /**
     * Right means the positive button and left the negative one; both receive the mode the dialog
     * was opened with.
     */
    interface DialogClickListener {
        fun onLeftButtonClicked(mode: Int)
        fun onRightButtonClicked(mode: Int)
    }

    private lateinit var binding: FragmentSellerStoryWarningDialogBinding
    /**
     * Non-null copy of the constructor listener, assigned after the null check in onViewCreated so
     * the click handlers need no null handling.
     */
    private lateinit var clickListener: DialogClickListener
    /**
     * Delegates.notNull makes any read before onViewCreated assigns it throw IllegalStateException
     * rather than yield a default.
     */
    private var uiMode: Int by Delegates.notNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = FragmentSellerStoryWarningDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death) through the no-argument constructor,
        // the dialog has no listener to report to, so it closes.
        if (buttonClickListener == null) {
            dismissAllowingStateLoss()
            return
        }
        clickListener = buttonClickListener
        // A missing UI_MODE reads as 0, the only value treated as invalid here.
        uiMode = requireArguments().getInt("UI_MODE", 0)
        if (uiMode == 0) {
            showToast("Dialog UI Mode missing")
            dismissAllowingStateLoss()
        }
        setUpDialogViews()
    }

    private fun setUpDialogViews() {
        when (uiMode) {
            // delete story
            1 -> {
                binding.apply {
                    positiveButton.text = "Delete"
                    negativeButton.text = "Cancel"
                    displayText.text = "Do you want to delete this story?"
                }
            }

            // change existing story
            2 -> {
                binding.apply {
                    positiveButton.text = "Proceed"
                    negativeButton.text = "Cancel"
                    displayText.text = "Do you want to change the existing story?"
                }
            }

            // un-publish story
            3 -> {
                binding.apply {
                    positiveButton.text = "Deactivate"
                    negativeButton.text = "Cancel"
                    displayText.text = "Do you want to un-publish this story?"
                }
            }

            // story limit reached
            4 -> {
                // Only mode 4 reveals the counter layout; the other modes leave it as the layout
                // file defines it.
                binding.maxLimitReachedLayout.show()
                binding.apply {
                    positiveButton.text = "Ok"
                    negativeButton.text = "Cancel"
                    displayText.text = "You have reached the story limit"
                    // Defaults to 0 when the argument is absent, so the counter then reads 0/0.
                    val maxVideoLimit = requireArguments().getInt("maxVideoLimit", 0)
                    val simpleSpanBuilder = SimpleSpanBuilder()
                    simpleSpanBuilder.addInitialText(maxVideoLimit.toString())
                    // Both halves use the same limit, so a limit of 5 renders as 5 followed by a
                    // grey /5 at 80 percent size, showing the seller is at the cap.
                    simpleSpanBuilder.append(
                        "/" + maxVideoLimit.toString(),
                        ForegroundColorSpan(ResourcesUtil.getColor("#939393")),
                        RelativeSizeSpan(0.8f)
                    )
                    maxLimitTextView.text = simpleSpanBuilder.build()
                }
            }

            // block seller
            5 -> {
                binding.apply {
                    positiveButton.text = "Block"
                    negativeButton.text = "Cancel"
                    displayText.text = "Do you want to block this seller?"
                }
            }

            // replace active story
            6 -> {
                binding.apply {
                    positiveButton.text = "Yes, continue"
                    negativeButton.text = "Cancel"
                    displayText.text = "Do you want to replace this story with the active story?"
                }
            }

        }
        setButtonClickListener()
    }

    private fun setButtonClickListener() {
        binding.apply {
            positiveButton.setSafeOnClickListener {
                clickListener.onRightButtonClicked(uiMode)
                dismissAllowingStateLoss()
            }
            negativeButton.setSafeOnClickListener {
                clickListener.onLeftButtonClicked(uiMode)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
