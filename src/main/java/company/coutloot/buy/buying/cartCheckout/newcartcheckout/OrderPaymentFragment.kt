/*
 * Renders the checkout payment screen from a CheckoutOptionsResp held in an activity-scoped
 * PaymentViewModel and turns the user's choice into a value assigned to beginCheckout. A shimmer
 * placeholder shows until paymentMethod emits. Then the advance-payment, offers, wallet, preferred
 * and regular payment-method sections are built, and each adapter field is replaced with a new
 * instance. payableAmount drives the checkout label and, at zero, disables selection in the
 * wallet, preferred and regular adapters. The current choice lives in the view model's
 * selectedPayment, which click handlers, the bank-list result and the UPI sheet update before
 * starting checkout; failed transactions open a bottom sheet with a suggested method.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.AddNewUpiBottomSheet
import company.coutloot.buy.buying.cartCheckout.InternetBankingBankListActivity
import company.coutloot.buy.buying.cartCheckout.PaymentViewModel
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter.AvailableOffersAdapter
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter.PaymentOptionsAdapter
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter.PaymentWalletAdapter
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter.PrefPaymentOptionsAdapter
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter.SuggestedPaymentsAdapter
import company.coutloot.common.BaseFragment
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.BottomSheetFailedTxnBinding
import company.coutloot.databinding.BottomSheetMoreOffersBinding
import company.coutloot.databinding.FragmentOrderPaymentBinding
import company.coutloot.databinding.LayoutPaymentConfirmationDialogBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCheckOut.CheckoutOptionsResp
import company.coutloot.webapi.response.newCheckOut.ExtraData
import company.coutloot.webapi.response.newCheckOut.OptionsItem
import company.coutloot.webapi.response.newCheckOut.PaymentResponse
import company.coutloot.webapi.response.newCheckOut.PreferredPaymentOptionsItem
import company.coutloot.webapi.response.newCheckOut.SubOptionsItem
import company.coutloot.webapi.response.newCheckOut.PaymentMethodsItem
import company.coutloot.webapi.response.newCheckOut.AvailableOffersItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * Acts as the listener for the regular, wallet and preferred adapters, so their clicks route back
 * into this fragment and the shared view model.
 */
class OrderPaymentFragment : BaseFragment(), PaymentOptionsAdapter.InteractionListener, PaymentWalletAdapter.WalletInteractionListener, PrefPaymentOptionsAdapter.OnOptionClickListener {

	private lateinit var binding: FragmentOrderPaymentBinding

	/**
	 * These empty adapters are only placeholders; the setup methods assign new instances once
	 * options arrive, so code must always go through the fields rather than keep an earlier
	 * reference.
	 */
	private var walletsAdapter: PaymentWalletAdapter = PaymentWalletAdapter(arrayListOf(), this)
	private var paymentsAdapter: PaymentOptionsAdapter = PaymentOptionsAdapter(arrayListOf(), this)
	private var prefPaymentsAdapter: PrefPaymentOptionsAdapter = PrefPaymentOptionsAdapter(mutableListOf(), this)

	private var offersAdapter: AvailableOffersAdapter = AvailableOffersAdapter(mutableListOf())
	private var moreOffersAdapter: AvailableOffersAdapter = AvailableOffersAdapter(mutableListOf())

	private lateinit var bankCodeSelectorLauncher: ActivityResultLauncher<Intent>

	/**
	 * Only this many offers are listed inline; the full list is reachable through the more-offers
	 * bottom sheet.
	 */
	private val MAX_VISIBLE_OFFERS = 2

	/**
	 * The net banking row shows at most this many bank icons, while the complete list is kept in
	 * the view model for the bank list screen.
	 */
	private val MAX_BANK_ICONS = 5

	private val paymentViewModel: PaymentViewModel by activityViewModels()

	/**
	 * Built lazily so the callback can dismiss its own sheet. An entered UPI ID replaces the whole
	 * extraData of the current selection, then onPaymentOptionSelected starts checkout if that
	 * selection's displayId is "upi".
	 */
	private val addNewUpiBottomSheet: AddNewUpiBottomSheet by lazy {
		AddNewUpiBottomSheet {
			paymentViewModel.selectedPayment.extraData = ExtraData(upiId = it)
			onPaymentOptionSelected(paymentViewModel.selectedPayment)
			if (addNewUpiBottomSheet.isVisible) addNewUpiBottomSheet.dismiss()
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The result launcher is registered here because AndroidX requires
		// registerForActivityResult to run before the fragment is created.
		initLauncher()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentOrderPaymentBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The placeholder stays up until the paymentMethod observer binds the options and calls
		// hideShimmerLayout.
		showShimmerLayout()
		observeChanges()
		setupOnClickListener()
	}

	private fun observeChanges() {
		// Each amount updates the label for the current selection. At zero, options are dimmed,
		// every selection is cleared and selection is disabled so the order can be placed without
		// a method. Any nonzero amount re-enables selection but does not restore what was cleared.
		paymentViewModel.payableAmount.observe(viewLifecycleOwner) {
			setupFinalPriceTexts(paymentViewModel.selectedPayment.displayId, it.toString())
			paymentsAdapter.setPayableAmount(it)
			if (it == 0) {
				binding.enableInfoLayout.show()
				binding.paymentOptionsRecyclerView.alpha = 0.4f // Set opacity to 40%
				// An empty method keeps the compound pay button visible, since only "netBanking"
				// and "upi" hide it.
				setPayButtonVisibility("")
				paymentsAdapter.clearSelection()
				paymentsAdapter.isSelectionEnabled = false
				prefPaymentsAdapter.clearSelection()
				prefPaymentsAdapter.isSelectionEnabled = false
				walletsAdapter.isSelectionEnabled = false

			} else {
				binding.enableInfoLayout.gone()
				binding.paymentOptionsRecyclerView.alpha = 1f
				walletsAdapter.isSelectionEnabled = true
				paymentsAdapter.isSelectionEnabled = true
				prefPaymentsAdapter.isSelectionEnabled = true
			}
		}

		paymentViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
			if (it) showProgressDialog() else dismissProgressDialog()
		}

		// The progress dialog is dismissed here too, so it does not stay on screen after an error.
		paymentViewModel.errorLiveData.observe(viewLifecycleOwner) {
			Timber.d(it)
			showToast((it))
			dismissProgressDialog()
		}

		// One-shot message: it is reset to null after the toast so a re-attached observer does not
		// replay it, and the null check skips the emission caused by that reset.
		paymentViewModel.validationError.observe(viewLifecycleOwner) {
			if (it == null) return@observe
			Timber.d(it)
			showToast((it))
			paymentViewModel.validationError.value = null
		}

		// Sections are built in this order: setupAdvancePayment sets finalAmount and posts
		// payableAmount before setupPaymentOptions reads it. Because postValue applies later on
		// the main thread, the value read there may still be the earlier amount until the observer
		// runs.
		paymentViewModel.paymentMethod.observe(viewLifecycleOwner) {
			setupAdvancePayment(it)
			setupAvailableOffers(it)
			setupWalletOptions(it)
			setupPrefPaymentOptions(it)
			setupPaymentOptions(it)
			hideShimmerLayout()
		}

		// The failure value is cleared after the dialog so it shows once per failure.
		paymentViewModel.transactionFailure.observe(viewLifecycleOwner) {
			if (!it.isNullOrEmpty()) {
				showFailedTransactionDialog()
				paymentViewModel.transactionFailure.value = null
			}

		}

		// This value is not reset here, so a retained non-blank value opens the dialog again
		// whenever a new view starts observing.
		paymentViewModel.transactionCancelled.observe(viewLifecycleOwner) {

			if (!it.isNullOrBlank()) {
				showFailedTransactionDialog()
			}

		}


	}

	/**
	 * Hides the option list and starts the shimmer placeholder in its place.
	 */
	private fun showShimmerLayout() = with(binding) {
		nsvPaymentOptions.visibility = View.GONE
		placeHolder.apply {
			visibility = View.VISIBLE
			startShimmer()
		}

	}

	/**
	 * Swaps the placeholder out for the scroll view once the options have been bound.
	 */
	private fun hideShimmerLayout() = with(binding) {
		placeHolder.apply {
			startShimmer()
			visibility = View.GONE
		}
		nsvPaymentOptions.visibility = View.VISIBLE

	}

	/**
	 * The section appears only when isApplicable is exactly 1. Advance is preselected: with min
	 * 200 and max 1000 the message shows 200 now and 800 extra. finalAmount and payableAmount are
	 * both set to the minimum.
	 */
	private fun setupAdvancePayment(optionsResp: CheckoutOptionsResp) {
		val advancePayment = optionsResp.advancePayment
		if (advancePayment == null || advancePayment.isApplicable != 1) {
			binding.switchPaymentLayout.gone()
			return
		}
		binding.switchPaymentLayout.show()
		binding.switchLayout.gone()

		val minAdvanceAmount = advancePayment.minAdvanceAmount
		val maxAdvanceAmount = advancePayment.maxAdvanceAmount
		val extraPayAmount = advancePayment.maxAdvanceAmount - advancePayment.minAdvanceAmount

		binding.tvInfoText2.text = getString(R.string.i_will_pay_total, maxAdvanceAmount)
		binding.switchMessage.text = getString(R.string.you_have_to_pay_min_online, minAdvanceAmount, extraPayAmount)
		paymentViewModel.finalAmount = minAdvanceAmount
		paymentViewModel.payableAmount.postValue(minAdvanceAmount)
		// Uses the advancePercent text as the radio label, with a fixed fallback.
		binding.advancePayRadio.text = HelperMethods.safeText(advancePayment.advancePercent, "Advance Payment")
		binding.advancePayRadio.isChecked = true
		// Reapplies the advance choice through the view model's advancePayment, which also clears
		// wallet selections and sets payableAmount synchronously.
		setAdvancePayOptionText(false)
	}

	/**
	 * Only preferred options whose displayStatus is "1" are listed; if none remain, the header and
	 * layout are hidden.
	 */
	private fun setupPrefPaymentOptions(optionsResp: CheckoutOptionsResp) {
		val optionsItems = mutableListOf<PreferredPaymentOptionsItem>()
		if (optionsResp.preferredPaymentOptions.isNullOrEmpty()) {
			binding.prefPaymentHeader.gone()
			binding.prefPaymentMethodLayout.gone()
		} else {
			optionsItems.addAll(optionsResp.preferredPaymentOptions.filter {
				it.displayStatus == "1"
			})
		}
		if (optionsItems.isEmpty()) {
			binding.prefPaymentHeader.gone()
			binding.prefPaymentMethodLayout.gone()
		}
		// A fresh adapter is built on each emission, so any earlier preferred selection is
		// dropped.
		prefPaymentsAdapter = PrefPaymentOptionsAdapter(optionsItems, this)
		binding.prefPaymentOptionsRecyclerView.apply {
			addItemDecoration(SimpleItemDivider())
			adapter = prefPaymentsAdapter
		}

	}

	/**
	 * Lists regular methods whose displayStatus is "1", trims net banking icons, removes cash on
	 * delivery under advance payment, and preselects a first option.
	 */
	private fun setupPaymentOptions(optionsResp: CheckoutOptionsResp) {
		val optionsItems = arrayListOf<PaymentMethodsItem>()
		if (optionsResp.paymentMethods.isNullOrEmpty()) {
			binding.paymentHeader.gone()
			binding.paymentMethodLayout.gone()
		} else {
			optionsItems.addAll(optionsResp.paymentMethods.filter {
				it.displayStatus == "1"
			})
		}

		if (optionsItems.isEmpty()) {
			binding.paymentHeader.gone()
			binding.paymentMethodLayout.gone()
		}

		// With 12 banks, bankCodes keeps all 12 for the full list screen and the row shows the
		// first 5; with 3 banks all 3 stay. Reassigning subOptions on the copy leaves the item
		// inside the response untouched, and it is put back at the same position.
		val netBankingPosition = optionsItems.indexOfFirst { it.displayId == "netBanking" }
		if (netBankingPosition >= 0) {
			val netBankPaymentOption = optionsItems
				.removeAt(netBankingPosition)
				.copy()

			paymentViewModel.bankCodes = ArrayList(netBankPaymentOption.subOptions)
			netBankPaymentOption.subOptions = (if (netBankPaymentOption.subOptions.size >= MAX_BANK_ICONS) {
				netBankPaymentOption.subOptions.subList(0, MAX_BANK_ICONS)
			} else netBankPaymentOption.subOptions).toList()
			optionsItems.add(netBankingPosition, netBankPaymentOption)
		}

		// Cash on delivery is dropped whenever advance payment applies, so a partial online
		// payment cannot be combined with it.
		if (paymentViewModel.advancePayment?.isApplicable == 1) {
			optionsItems.indexOfFirst { it.displayId == "cod" }.let {
				if (it > -1) optionsItems.removeAt(it)
			}

		}

		paymentsAdapter = PaymentOptionsAdapter(optionsItems, this).apply {
			// Seeds the adapter with the current amount, or 0 when none has been set yet.
			setPayableAmount(paymentViewModel.payableAmount.value ?: 0)
		}

		// The first option with non-blank showOptions is preselected and becomes selectedPayment.
		// If there is none, selectedPayment keeps its previous value.
		val firstAvailableOption = optionsItems.firstOrNull { !it.showOptions.isNullOrBlank() }
		if (firstAvailableOption != null) {
			paymentsAdapter.setSelection(firstAvailableOption)
			paymentViewModel.selectedPayment = paymentsAdapter.selectedPaymentOption
			setPayButtonVisibility(firstAvailableOption.displayId)
		}
		binding.paymentOptionsRecyclerView.apply {
			addItemDecoration(SimpleItemDivider())
			adapter = paymentsAdapter
		}

	}


	/**
	 * Lists wallets whose status is "1" with optional info text; the section and info text are
	 * hidden when none qualify.
	 */
	private fun setupWalletOptions(optionsResp: CheckoutOptionsResp) {
		val optionsItems = arrayListOf<OptionsItem>()
		if (optionsResp.wallets == null || optionsResp.wallets.options.isNullOrEmpty()) {
			binding.walletMethodLayout.gone()
			binding.walletHeader.gone()
		} else {
			if (optionsResp.wallets.infoText.isNullOrEmpty()) binding.tvInfoText.gone()
			else binding.tvInfoText.text = optionsResp.wallets.infoText
			optionsItems.addAll(optionsResp.wallets.options.filter {
				it.status == "1"
			})
		}

		if (optionsItems.isEmpty()) {
			binding.walletMethodLayout.gone()
			binding.walletHeader.gone()
			binding.tvInfoText.gone()
		}

		walletsAdapter = PaymentWalletAdapter(optionsItems, this)
		binding.walletRecyclerView.apply {
			addItemDecoration(SimpleItemDivider())
			adapter = walletsAdapter
		}

	}

	/**
	 * With 5 offers, the inline list gets the first 2 through a subList view and the "more" link
	 * is shown, while the sheet adapter gets all 5. With 2 or fewer, the link is hidden.
	 */
	private fun setupAvailableOffers(optionsResp: CheckoutOptionsResp) {
		val offers = mutableListOf<AvailableOffersItem>()
		if (optionsResp.availableOffers.isNullOrEmpty()) {
			Timber.i("Hiding offers layout")
			binding.offersHeader.gone()
			binding.offersLayout.gone()
		} else offers.addAll(optionsResp.availableOffers)

		if (offers.size > MAX_VISIBLE_OFFERS) {
			offersAdapter = AvailableOffersAdapter(offers.subList(0, MAX_VISIBLE_OFFERS))
			binding.tvMoreOffers.show()
		} else {
			offersAdapter = AvailableOffersAdapter(offers)
			binding.tvMoreOffers.gone()
		}
		moreOffersAdapter = AvailableOffersAdapter(offers)
		binding.offersRecycleView.apply {
			addItemDecoration(SimpleItemDivider())
			adapter = offersAdapter
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setupOnClickListener() {

		binding.checkoutLabel.setSafeOnClickListener {
			// The label forwards its click so both views share the checkout logic below.
			binding.checkoutContainerLay.performClick()
		}

		binding.checkoutContainerLay.setSafeOnClickListener {
			// The regular adapter wins when it holds a selection; otherwise the preferred
			// adapter's selection is used.
			val selectedPaymentOption = if (paymentsAdapter.isSelected) {
				paymentsAdapter.selectedPaymentOption
			} else
				prefPaymentsAdapter.getSelectedPaymentOption()

			// An empty method only blocks checkout when money is due; the !! throws if
			// payableAmount was never set. At zero, an empty displayId goes to the cash branch,
			// and a null displayId matches no branch, so nothing happens.
			if (selectedPaymentOption.displayId.isNullOrEmpty()) {
				if (paymentViewModel.payableAmount.value!! > 0) {
					showToast(getString(R.string.string_select_payment_options_warning))
					return@setSafeOnClickListener
				}
			}


			paymentViewModel.selectedPayment = selectedPaymentOption
			when (selectedPaymentOption.displayId) {
				"upi" -> {
					// A Razorpay UPI option picked from the regular list needs an app or ID first,
					// which starts checkout through onPaymentOptionSelected instead.
					if (paymentsAdapter.isSelected && selectedPaymentOption.paymentGateway == "razorpay") {
						showToast("Select UPI app to continue")
						return@setSafeOnClickListener
					}
					paymentViewModel.beginCheckout.value = selectedPaymentOption
				}

				"payLater" -> {
					paymentViewModel.beginCheckout.value = selectedPaymentOption
				}

				"cod", "" -> {
					// Cash orders and zero-amount orders are tagged with this gateway before
					// checkout.
					selectedPaymentOption.paymentGateway = "coutloot"
					paymentViewModel.beginCheckout.value = selectedPaymentOption
				}

				"card" -> {
					// Paytm cards skip the local check; other gateways need the card fields to
					// pass isBasicCardDetailsValid.
					if (selectedPaymentOption.paymentGateway == "paytm") {
						paymentViewModel.beginCheckout.value = selectedPaymentOption
						return@setSafeOnClickListener
					}
					if (isBasicCardDetailsValid(selectedPaymentOption.extraData))
						paymentViewModel.beginCheckout.value = selectedPaymentOption
				}

				"netBanking" -> {
					// Razorpay net banking needs a bank picked first; the bank list result then
					// starts checkout.
					if (paymentsAdapter.isSelected && selectedPaymentOption.paymentGateway == "razorpay") {
						showToast("Click on Bank icon to continue")
						return@setSafeOnClickListener
					}
					paymentViewModel.beginCheckout.value = selectedPaymentOption
				}
			}

		}

		// The two radios are kept mutually exclusive by hand, and each click recomputes the
		// amounts.
		binding.fullPayRadio.setOnClickListener {
			if (binding.advancePayRadio.isChecked)
				binding.advancePayRadio.isChecked = false
			binding.fullPayRadio.isChecked = true
			setAdvancePayOptionText(true)
		}

		binding.advancePayRadio.setOnClickListener {
			if (binding.fullPayRadio.isChecked)
				binding.fullPayRadio.isChecked = false
			binding.advancePayRadio.isChecked = true
			setAdvancePayOptionText(false)
		}

		binding.tvMoreOffers.setSafeOnClickListener {
			showMoreOffersBottomSheet()
		}
	}

	/**
	 * Any amount change clears wallet choices in the adapter and view model. With min 200 and max
	 * 1000, full pay sets finalAmount and payableAmount to 1000; advance sets 200 and shows 800
	 * extra. Setting value synchronously triggers the payableAmount observer while the view is
	 * active.
	 */
	private fun setAdvancePayOptionText(isFullPay: Boolean) {
		walletsAdapter.clearSelection()
		paymentViewModel.clearWallets()
		val advancePayment = paymentViewModel.advancePayment

		if (advancePayment != null) {
			val minAdvanceAmount = advancePayment.minAdvanceAmount
			val maxAdvanceAmount = advancePayment.maxAdvanceAmount
			val extraPayAmount = advancePayment.maxAdvanceAmount - advancePayment.minAdvanceAmount
			binding.switchMessage.text = if (isFullPay)
				getString(R.string.you_have_to_pay_max_online, maxAdvanceAmount)
			else getString(
				R.string.you_have_to_pay_min_online,
				minAdvanceAmount,
				extraPayAmount
			)

			if (isFullPay) {
				EventLogAnalysis.logCustomNewEvent("CHECKOUT_ONLINE_TOGGLE_ON")
				paymentViewModel.finalAmount = advancePayment.maxAdvanceAmount
				paymentViewModel.payableAmount.value = advancePayment.maxAdvanceAmount
			} else {
				EventLogAnalysis.logCustomNewEvent("CHECKOUT_ONLINE_TOGGLE_OFF")
				paymentViewModel.finalAmount = advancePayment.minAdvanceAmount
				paymentViewModel.payableAmount.value = advancePayment.minAdvanceAmount
			}
		}

		// Wallet rows are refreshed half a second later on the current thread's looper; this runs
		// even when advancePayment is null.
		Handler().postDelayed({
			walletsAdapter.updateAdapter()
		}, 500)
	}

	/**
	 * Clearing the regular adapter makes the checkout click fall back to the preferred adapter's
	 * selection.
	 */
	override fun onOptionClick(payment: PreferredPaymentOptionsItem) {
		// Preferred Payment Option Clicked
		paymentsAdapter.clearSelection()
		paymentViewModel.selectedPayment = payment
		setPayButtonVisibility("")
	}

	/**
	 * Also reached from the UPI sheet and the bank list result. It clears the preferred selection,
	 * hides the pay button only for Razorpay UPI or net banking, and starts checkout at once when
	 * a bank code, UPI app or UPI ID is already present.
	 */
	override fun onPaymentOptionSelected(selectedPayment: PreferredPaymentOptionsItem) {
		setupFinalPriceTexts(selectedPayment.displayId, paymentViewModel.payableAmount.value.toString())
		prefPaymentsAdapter.clearSelection()
		paymentViewModel.selectedPayment = selectedPayment
		setPayButtonVisibility(if (selectedPayment.paymentGateway == "razorpay") selectedPayment.displayId else "")

		when (selectedPayment.displayId) {
			"netBanking" -> {
				if (selectedPayment.extraData.bankCode.isNotEmpty()) {
					Timber.d("Use netbanking: ${selectedPayment.extraData.bankCode}")
					paymentViewModel.beginCheckout.value = selectedPayment
				}
			}

			"upi" -> {
				if (selectedPayment.extraData.packageName.isNotEmpty()) {
					Timber.d("Use UPI app: ${selectedPayment.extraData.packageName}")
					paymentViewModel.beginCheckout.value = selectedPayment
				}

				// If both a package name and a UPI ID are set, beginCheckout is assigned twice
				// with the same item.
				if (selectedPayment.extraData.upiId.isNotEmpty()) {
					Timber.d("Send UPI collect request to ${selectedPayment.extraData.upiId}")
					paymentViewModel.beginCheckout.value = selectedPayment
				}
			}

		}
	}

	override fun onAddNewUPIClicked() {
		addNewUpiBottomSheet.show(childFragmentManager, addNewUpiBottomSheet.tag)
	}

	/**
	 * The full bank list saved in setupPaymentOptions is passed on, not the trimmed icon list.
	 */
	override fun onShowAllBankList() {
		Intent(requireActivity(), InternetBankingBankListActivity::class.java).apply {
			putExtra("bank_list", paymentViewModel.bankCodes)
			bankCodeSelectorLauncher.launch(this)
		}
	}

	private fun initLauncher() {
		bankCodeSelectorLauncher =
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
				// Only the custom result code with returned data counts as a selection. The bank
				// code is written onto the current selectedPayment's extraData, and checkout
				// starts if that selection is net banking; any other result shows a toast.
				if (it.resultCode == InternetBankingBankListActivity.RESULT_SELECT_BANK && it.data?.hasExtra("selected_bank") != null) {
					val selectedItem = it.data!!.getParcelableExtra<SubOptionsItem>("selected_bank")!!
					paymentViewModel.selectedPayment.extraData.bankCode = selectedItem.bankCode
					onPaymentOptionSelected(paymentViewModel.selectedPayment)
				} else {
					showToast("No bank selected")
				}
			}
	}

	/**
	 * Checks are made in order and stop at the first failure with one toast. Spaces are stripped
	 * from the card number and written back into cardDetails, and the CVV must be 3 or 4 digits.
	 */
	fun isBasicCardDetailsValid(cardDetails: ExtraData): Boolean {
		var flag = true
		if (cardDetails.userName.isNullOrEmpty()) {
			flag = false
			showToast("Please enter valid name")
		} else if (cardDetails.cardNumber.replace("\\s".toRegex(), "").also { cardDetails.cardNumber = it }
				.isNullOrEmpty() || cardDetails.cardNumber.toLongOrNull() == null
		) {
			flag = false
			showToast("Please enter valid Card Number")
		} else if (cardDetails.cardCvv.isNullOrEmpty() || cardDetails.cardCvv.length !in 3..4 || cardDetails.cardCvv.toIntOrNull() == null) {
			flag = false
			showToast("Please enter valid Card CVV")
		} else {
            // "7/27" gives month "07" and year "2027". "1234" has no slash, so the month is "1234"
            // and the year is "201234", which fails the month range check.
            val cardMonth = cardDetails.cardExpiry.split("/").first().padStart(2, '0')
			val cardYear =
            "20" + cardDetails.cardExpiry.split("/").last().padStart(2, '0')
			if (cardDetails.cardExpiry.isNullOrEmpty() || cardMonth.toIntOrNull() == null || cardYear.toIntOrNull() == null
            ) {
				flag = false
				showToast("Please enter valid Card Expiry")
			} else if (cardMonth.toInt() !in 1..12) {
				flag = false
				showToast("Please enter valid month")
			} else {
				//check for expired cards
				val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
				// "07/27" is parsed as 2027/07/01, and that date must fall after the current
				// moment.
				val date = sdf.parse("$cardYear/$cardMonth" + "/01")
				if (date != null && !date.after(Calendar.getInstance().time)) {
					flag = false
					showToast("Card expiry date is in the past")
				}
			}
		}
		return flag
	}


	/**
	 * Each row in the suggestion list and the top suggested option log a try-again event with the
	 * method name and finalAmount, close the sheet, then apply that method.
	 */
	private fun showFailedTransactionDialog() {
		val dialog = BottomSheetDialog(requireContext(), R.style.RoundedCornerBottomSheetTheme)
		val dialogBinding = BottomSheetFailedTxnBinding.inflate(dialog.layoutInflater).apply {
			dialog.setContentView(root)
			rvSuggestedOptions.adapter = SuggestedPaymentsAdapter(paymentViewModel.suggestedPaymentsList) {
				val bundle = Bundle().apply {
					putString("payment_method", it.displayName)
					putString("price", paymentViewModel.finalAmount.toString())
				}
				EventLogAnalysis.logCustomNewEvent("ANDROID_TRANSACTION_FAILED_TRY_AGAIN", bundle)
				dialog.cancel()
				handleSuggestedOptionClick(it)
			}

			suggestedModeImg.loadImage(paymentViewModel.suggestedPayment.displayImage, HelperMethods.getRandomDrawableColor())
			suggestedModeName.text = paymentViewModel.suggestedPayment.displayName
		}
		dialog.apply {
			setDismissWithAnimation(true)

			dialogBinding.llTryOthers.setOnClickListener {
				EventLogAnalysis.logCustomNewEvent("ANDROID_TRANSACTION_FAILED_TRY_OTHERS", Bundle())
				cancel()
			}

			dialogBinding.llSuggestedOption.setOnClickListener {
				val bundle = Bundle().apply {
					putString("payment_method", paymentViewModel.suggestedPayment.displayName)
					putString("price", paymentViewModel.finalAmount.toString())
				}
				EventLogAnalysis.logCustomNewEvent("ANDROID_TRANSACTION_FAILED_TRY_AGAIN", bundle)
				cancel()
				handleSuggestedOptionClick(paymentViewModel.suggestedPayment)
			}
			show()

		}
	}

	/**
	 * Amounts are compared as text: cod with "500" gives "Pay ₹ 500 on delivery", any other method
	 * "Proceed to Pay ₹ 500", and "0" gives "Place order". Two checkoutFor values override the
	 * label.
	 */
	private fun setupFinalPriceTexts(selection: String?, amount: String) {
		val priceRupee = "₹ $amount"
		var text = if (selection == "cod" && amount != "0") "Pay $priceRupee on delivery"
		else
			if (amount != "0") "Proceed to Pay $priceRupee"
			else "Place order"

		binding.finalPriceBtnTV.text = "₹ $amount"

		when (paymentViewModel.checkoutFor) {
			"ORDER_BALANCE_PAYMENT" -> binding.checkoutLabel.text = "Pay Now"
			"INFLUENCER_VIDEO_PROMOTION" -> binding.checkoutLabel.text = "Buy Now"
			else -> binding.checkoutLabel.text = text
		}

	}

	/**
	 * Builds a fresh option with empty extraData and selects it in the regular adapter. Paytm UPI
	 * or card starts checkout; otherwise the user is prompted and the page scrolls down. Razorpay
	 * net banking opens the bank list, and other gateways check out. Cash asks for confirmation,
	 * and other methods are only selected.
	 */
	private fun handleSuggestedOptionClick(item: PaymentResponse.SuggestedPayment) {

		PreferredPaymentOptionsItem(
			displayText = item.displayText,
			displayImage = item.displayImage,
			displayStatus = item.displayStatus,
			displayId = item.displayId,
			displayName = item.displayName,
			paymentGateway = item.paymentGateway,
			extraData = ExtraData()
		).apply {
			paymentViewModel.selectedPayment = this
			paymentsAdapter.setSelection(this)
			prefPaymentsAdapter.clearSelection()
			when (displayId) {
				"upi", "card" -> {
					if (paymentGateway == "paytm") paymentViewModel.beginCheckout.value = this
					else if (displayId == "upi") showToast("Select UPI App or enter UPI ID")
					else showToast("Enter card details")
				}

				"netBanking" -> {
					if (paymentGateway == "razorpay") onShowAllBankList()
					else paymentViewModel.beginCheckout.value = this
					return
				}

				"cod" -> {
					showCodConfirmationDialog(this)
					return
				}

				else -> return
			}
		}
		binding.nsvPaymentOptions.fullScroll(View.FOCUS_DOWN)

	}

	/**
	 * Button listeners are attached when the dialog shows; the positive button starts checkout
	 * with the given item, and the amount shown is finalAmount.
	 */
	private fun showCodConfirmationDialog(item: PreferredPaymentOptionsItem) {
		val dialogBinding =
			LayoutPaymentConfirmationDialogBinding.inflate(LayoutInflater.from(requireContext()))
		val dialog = AlertDialog.Builder(requireContext())
			.setView(dialogBinding.root)
			.create()
			.apply {
				setOnShowListener {
					dialogBinding.amount.text = "₹  ${paymentViewModel.finalAmount}"
					dialogBinding.negativeBtn.setSafeOnClickListener {
						dismiss()
					}

					dialogBinding.positiveBtn.setSafeOnClickListener {
						paymentViewModel.beginCheckout.value = item
						dismiss()
					}
				}
			}
		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.show()
	}

	/**
	 * Lists every offer through moreOffersAdapter, which setupAvailableOffers builds.
	 */
	private fun showMoreOffersBottomSheet() {
		val bottomSheet = BottomSheetDialog(requireContext(), R.style.RoundedCornerBottomSheetTheme)
		val sheetBinding = BottomSheetMoreOffersBinding.inflate(bottomSheet.layoutInflater).apply {
			bottomSheet.setContentView(root)
			bottomSheet.setDismissWithAnimation(true)
			ivCancel.setOnClickListener { bottomSheet.cancel() }
		}

		sheetBinding.offersRecycleView.apply {
			addItemDecoration(SimpleItemDivider())
			adapter = moreOffersAdapter
		}
		bottomSheet.show()
	}

	/**
	 * Hidden only for "netBanking" and "upi", whose checkout starts from the option itself; shown
	 * for any other value, including null.
	 */
	private fun setPayButtonVisibility(paymentMethod: String?) {
		val compoundBtnContainer = binding.compoundBtnContainer
		if (paymentMethod == "netBanking" || paymentMethod == "upi")
			compoundBtnContainer.gone()
		else
			compoundBtnContainer.show()
	}


	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * Wallet toggles only update the view model's selected wallets; setAdvancePayOptionText clears
	 * them again.
	 */
	override fun onWalletToggle(wallet: OptionsItem, isSelected: Boolean) {
		paymentViewModel.updateSelectedWallets(wallet, isSelected)
	}
}
