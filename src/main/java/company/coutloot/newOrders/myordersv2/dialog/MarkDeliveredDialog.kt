/*
 * Plays a success animation as soon as the view is created and, once it ends, waits three seconds
 * and then dismisses itself. No input is taken and no result is returned; showing the dialog is
 * all a caller does.
 */
package company.coutloot.newOrders.myordersv2.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.databinding.MarkDeliveredDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarkDeliveredDialog : BaseDialogFragment(){
    private lateinit var binding: MarkDeliveredDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout? {
        binding = MarkDeliveredDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before playAnimation is called below, so the end of the
        // animation is observed. Only the end callback acts; start, cancel and repeat are ignored.
        binding.markDeliveredSucessAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The coroutine runs in the fragment's lifecycleScope, so the three-second wait is
                // cancelled if the fragment is destroyed first. dismissAllowingStateLoss lets the
                // dismissal go through even if the state has already been saved by the time the
                // delay ends.
                lifecycleScope.launch {
                    delay(3000)
                    dismissAllowingStateLoss()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

        binding.markDeliveredSucessAnimationView.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
