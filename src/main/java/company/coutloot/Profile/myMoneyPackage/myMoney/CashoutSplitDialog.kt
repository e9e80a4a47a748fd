/*
 * Shows a full-screen dialog that splits a seller's cash-out money into earning groups, read from
 * a Money object passed in the arguments. onCreate sets the style and reads the "data" and
 * "disclaimer" arguments into fields before any view exists. onCreateView inflates the binding,
 * and onViewCreated fills each group's rows, hiding a whole group when its part of Money is null.
 * onStart then sizes and places the window, which exists only once the dialog has been created.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import company.coutloot.R
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.CashoutSplitBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.MyMoney.requestList.Money

class CashoutSplitDialog : BaseDialogFragment() {

    /**
     * Set from the "data" argument in onCreate. It stays null when no such argument was given, and
     * then the four groups (ss, svc, sff, misc) are all hidden.
     */
    private var moneyData: Money? = null
    /**
     * Holds the "disclaimer" argument. An empty value hides the disclaimer view in onViewCreated.
     */
    private var disclaimer: String = ""

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: CashoutSplitBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CashoutSplitBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setSafeOnClickListener {
            dismiss()
        }

        // The label appears only when a disclaimer was passed, with a prefix added; for example
        // "x" is shown as "Disclaimer : x".
        if (disclaimer.isNotEmpty()) {
            binding.disclaimer.show()
            binding.disclaimer.text = "Disclaimer : " + disclaimer
        } else {
            binding.disclaimer.gone()
        }
        // SS Data
        if (moneyData?.ss == null) {
            // The ss group has five rows and is hidden as one block when its sub-object is
            // missing. The same null check follows for svc, sff and misc, so a group shows only
            // when its data exists.
            binding.directShipLayout.gone()
        } else {
            binding.directShipLayout.show()
            binding.ssNewProductPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.ss?.ssNew.toString())
            binding.ssUsedProductPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.ss?.ssOld.toString())
            binding.ssIncentivePrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.ss?.ssIncentives.toString())
            binding.ssTotalEarnings.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.ss?.ssTotal.toString())
            binding.ssTotalWithDrawableAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.ss?.ssWithDrawable.toString())
        }
        // SVC Data
        if (moneyData?.svc == null) {
            binding.shipViaCoutlootLayout.gone()
        } else {
            binding.shipViaCoutlootLayout.show()
            binding.svcNewProductPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.svc?.svcNew.toString())
            binding.svcUsedProductPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.svc?.svcOld.toString())
            binding.svcIncentivePrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.svc?.svcIncentives.toString())
            binding.svcTotalEarnings.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.svc?.svcTotal.toString())
            binding.svcTotalWithDrawableAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.svc?.svcWithDrawable.toString())
        }
        //SFF Data
        if (moneyData?.sff == null) {
            binding.ssfLayout.gone()
        } else {
            binding.ssfLayout.show()
            // The sff group has no new/used split, so its single earnings amount goes into the row
            // whose id says new product price.
            binding.ssfNewProductPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.sff?.sffEarnings.toString())
            binding.ssfIncentivePrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.sff?.sffIncentives.toString())
            binding.ssfTotalEarnings.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.sff?.sffTotal.toString())
            binding.ssfTotalWithDrawableAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.sff?.sffWithDrawable.toString())
        }
        //Misc Data
        if (moneyData?.misc == null) {
            binding.refundLayout.gone()
        } else {
            binding.refundLayout.show()
            // The misc group has only two rows: the refund amount and its withdrawable part.
            binding.refundIncentivePrice.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.misc?.returnsRefundsAndMisc.toString())
            binding.refundsTotalWithDrawableAmount.text =
                HelperMethods.getAmountWithRupeeSymbol(moneyData?.misc?.returnsRefundsAndMiscWithDrawable.toString())
        }
        // Unlike the groups above, this row is never hidden and is filled whatever the groups
        // hold.
        binding.earningsBefore.text =
            HelperMethods.getAmountWithRupeeSymbol(moneyData?.earningsBeforeCheckpointDate.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it must run here. Called in
        // onStart it would be too late. The no-title theme lets the content use the whole window.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar)
        moneyData = arguments?.getParcelable<Money>("data");
        // getString falls back to "" when the key is absent, which later hides the disclaimer.
        disclaimer = arguments?.getString("disclaimer", "").toString()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is null until the dialog has been created, so the window changes are
        // made in onStart, after creation.
        dialog?.window?.apply {
            // The dialog fills the full width and height, is drawn under a transparent status bar
            // with a stable layout, and is anchored to the top rather than centred vertically.
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setWindowAnimations(R.style.BottomSheetAnimations)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }

    }
}
