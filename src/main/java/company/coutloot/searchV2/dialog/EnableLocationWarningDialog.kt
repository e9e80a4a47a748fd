/*
 * Shows a two-button prompt and passes each tap to the DialogClickListener given to the
 * constructor. The dialog is closed after the listener is told. The constructor listener is copied
 * into clickListener in onViewCreated, just before the button handlers are attached. This way the
 * handlers read the lateinit field only after it has been set. The positive button maps to
 * onRightButtonClicked and the negative button to onLeftButtonClicked.
 */
package company.coutloot.searchV2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.EnableLocationWarningDialogBinding

/***
 * Dialog to enable location during searching
 */

class EnableLocationWarningDialog(private val buttonClickListener: DialogClickListener) : BaseDialogFragment() {
    private lateinit var binding: EnableLocationWarningDialogBinding
    private lateinit var clickListener: DialogClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = EnableLocationWarningDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before setButtonClickListener runs, because reading a lateinit
        // field before assignment throws.
        clickListener = buttonClickListener
        setButtonClickListener()
    }

    private fun setButtonClickListener(){
        // dismissAllowingStateLoss lets a tap close the dialog without throwing, even after the
        // host's state has been saved.
        binding.positiveButton.setSafeOnClickListener {
            clickListener.onRightButtonClicked()
            dismissAllowingStateLoss()
        }
        binding.negativeButton.setSafeOnClickListener {
            clickListener.onLeftButtonClicked()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the caller: left means the negative button and right means the positive one.
     */
    interface DialogClickListener {
        fun onLeftButtonClicked()
        fun onRightButtonClicked()
    }
}
