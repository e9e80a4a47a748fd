/*
 * Shows a two-button dialog and reports the choice through an (Int) -> Unit callback, passing 1
 * for the positive button and 0 for the negative one, then dismisses itself. The callback is set
 * through setOnItemSelected and is read only on a click, so it may be set at any point before
 * then.
 */
package company.coutloot.sellerStory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.databinding.FragmentBlockedAccountsDialogBinding

class UnblockedAccountsDialog : BaseDialogFragment() {

    private lateinit var binding: FragmentBlockedAccountsDialogBinding
    /**
     * Defaults to a no-op, so a click with no callback set still dismisses. Held only in this
     * field, it is lost when the system rebuilds the dialog.
     */
    private var onItemSelected: (Int) -> Unit = {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentBlockedAccountsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonClickListener()
    }

    private fun setButtonClickListener() {
        binding.apply {
            positiveButton.setSafeOnClickListener {
                onItemSelected(1)
                dismissAllowingStateLoss()
            }
            negativeButton.setSafeOnClickListener {
                onItemSelected(0)
                dismissAllowingStateLoss()
            }
        }
    }

    fun setOnItemSelected(onItemSelected: (Int) -> Unit) {
        this.onItemSelected = onItemSelected
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
