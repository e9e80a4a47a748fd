/*
 * Shows a bottom sheet asking the user to complete KYC, with one of two layouts picked by the
 * "isFromCashOut" argument. Its buttons do no work themselves: complete-KYC and skip taps are
 * handed to the host activity after checking its type, and a host that is not listed gets nothing.
 * The "isMandatory" argument hides the skip button. When the sheet was opened from cash-out,
 * dismissing it also sends a back press to the host activity.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.refactor.library.SmoothCheckBox
import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.sell_revamp.activity.NewSellIntroActivity
import company.coutloot.utils.HelperMethods

class CompleteKycBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Read only in onViewCreated and used again in onDismiss, so it stays false if the view was
     * never created.
     */
    private var isFromCashOut = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_complete_kyc_bottom_sheet, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was shown without arguments, whereas the
        // isMandatory check below tolerates missing arguments.
        isFromCashOut = requireArguments().getBoolean("isFromCashOut", false)
        if (isFromCashOut) {
            requireView().findViewById<ConstraintLayout>(R.id.fromSellLayout).gone()
            requireView().findViewById<ConstraintLayout>(R.id.fromCashOutLayout).show()
        } else {
            // Only the non-cash-out case ticks the two checkboxes up front. The listeners below
            // then keep them ticked.
            requireView().findViewById<SmoothCheckBox>(R.id.checkBox).isChecked = true
            requireView().findViewById<SmoothCheckBox>(R.id.checkBox1).isChecked = true
            requireView().findViewById<ConstraintLayout>(R.id.fromCashOutLayout).gone()
            requireView().findViewById<ConstraintLayout>(R.id.fromSellLayout).show()
        }

        // The checkboxes cannot be unchecked
        requireView().findViewById<SmoothCheckBox>(R.id.checkBox)
            .setOnCheckedChangeListener { checkBox, isChecked ->
                if (!isChecked) {
                    requireView().findViewById<SmoothCheckBox>(R.id.checkBox).setChecked(true, false)
                }
            }
        requireView().findViewById<SmoothCheckBox>(R.id.checkBox1)
            .setOnCheckedChangeListener { checkBox, isChecked ->
                if (!isChecked) {
                    requireView().findViewById<SmoothCheckBox>(R.id.checkBox1).setChecked(true, false)
                }
            }

        // Both complete-KYC buttons, one per layout, lead to the same handler, so the choice of
        // layout does not change the outcome.
        requireView().findViewById<BoldTextView>(R.id.completeKycButton).setSafeOnClickListener {
            onCompleteKycClicked()
        }
        requireView().findViewById<BoldTextView>(R.id.completeKycButton1).setSafeOnClickListener {
            onCompleteKycClicked()
        }
        requireView().findViewById<BoldTextView>(R.id.knowMoreTextView).setSafeOnClickListener {
            HelperMethods.openBrowser(
                requireContext(),
                "http://server1.shop.example/app/GSTInfo.html",
                "Complete Your Kyc"

            )
        }

        requireView().findViewById<RegularTextView>(R.id.infoTextLink).setSafeOnClickListener {
            HelperMethods.openBrowser(
                requireContext(),
                "https://www.shop.example/info/terms-condition?app=true",
                getString(R.string.terms_amp_conditions)
            )
        }
        // INVISIBLE rather than GONE keeps the skip button's space, so the layout does not shift.
        // isMandatory defaults to false, which leaves skip visible.
        if (arguments?.getBoolean("isMandatory", false) == true) {
            requireView().findViewById<BoldTextView>(R.id.skipButton).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<BoldTextView>(R.id.skipButton).visibility = View.VISIBLE
        }
        requireView().findViewById<BoldTextView>(R.id.skipButton).setSafeOnClickListener {
            onSkipClicked()
        }
    }

    /**
     * Only NewHomeActivity and NewSellIntroActivity receive skip. CashOutRequestHistoryActivity
     * handles complete KYC but gets no skip call, and any other host ignores the tap.
     */
    private fun onSkipClicked() {
        when (activity) {
            is NewHomeActivity -> {
                (activity as NewHomeActivity).onSkipClicked()
            }
            is NewSellIntroActivity -> {
                (activity as NewSellIntroActivity).onSkipClicked()
            }
        }
    }

    /**
     * Each branch casts the activity it has just type-checked and calls that class's own
     * openCompleteKycScreen. The sheet does not dismiss itself here.
     */
    private fun onCompleteKycClicked() {
        when (activity) {
            is CashOutRequestHistoryActivity -> {
                (activity as CashOutRequestHistoryActivity).openCompleteKycScreen()
            }
            is NewHomeActivity -> {
                (activity as NewHomeActivity).openCompleteKycScreen()
            }
            is NewSellIntroActivity -> {
                (activity as NewSellIntroActivity).openCompleteKycScreen()
            }
        }
    }

    /**
     * From cash-out, closing the sheet also backs out of the host screen through onBackPressed. In
     * the other case the host stays where it is.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isFromCashOut) {
            requireActivity().onBackPressed()
        }
    }
}
