/*
 * Shows payment methods as a list of checkable rows that allows one selection at a time. For the
 * selected row, if its gateway is "razorpay", it also opens a UPI, net banking or card panel.
 * Selection state lives in the adapter and every view holder reads it: the row index, the chosen
 * option and the chosen UPI app. Row taps change that state and then redraw only the old and new
 * rows. setSelection and clearSelection set it from outside and redraw the whole list. Card
 * fields, bank icons and the UPI pay button write into the selected option's extraData and report
 * to the listener.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.OrderPaymentItemNewBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCheckOut.ExtraData
import company.coutloot.webapi.response.newCheckOut.PaymentMethodsItem
import company.coutloot.webapi.response.newCheckOut.PreferredPaymentOptionsItem
import company.coutloot.webapi.response.newCheckOut.SubOptionsItem

/**
 * Keeps the caller's list by reference; item count and binding read it directly, so outside edits
 * to it need a notify call to show.
 */
class PaymentOptionsAdapter(
    private val paymentMethodList: ArrayList<PaymentMethodsItem>,
    private val interactionListener: InteractionListener
) : RecyclerView.Adapter<PaymentOptionsAdapter.OptionViewHolder>() {

    /**
     * Becomes true on setSelection or an accepted row tap, and false only through clearSelection.
     */
    var isSelected = false
        private set
    /**
     * Read only for the UPI pay button label; stays 0 until setPayableAmount is called.
     */
    private var payableAmount: Int = 0

    /**
     * The UPI app picked in the icon grid. Tapping a non-UPI row clears it, but setSelection and
     * clearSelection leave it as it is.
     */
    private var selectedUpiMethod: SubOptionsItem? = null

    /**
     * [lastSelectedItem]: initialize to [RecyclerView.NO_POSITION]
     * keep track of the currently selected payment method.
     */
    private var lastSelectedItem = RecyclerView.NO_POSITION

    /**
     * Starts as an empty item, so checkbox comparisons in bind have a value before anything is
     * chosen. Card watchers and bank and UPI callbacks change its extraData in place.
     */
    private var selectedPayment: PreferredPaymentOptionsItem = PreferredPaymentOptionsItem()

    /**
     * When false, row taps are ignored, but setSelection and clearSelection still change the
     * selection.
     */
    var isSelectionEnabled: Boolean = true

    interface InteractionListener {
        fun onShowAllBankList()

        fun onAddNewUPIClicked()

        fun onPaymentOptionSelected(paymentOption: PreferredPaymentOptionsItem)
    }

    /**
     * Copies the display fields, turning nulls into empty strings, and attaches a fresh ExtraData
     * with every field blank. Each new selection therefore starts without card, bank or UPI
     * package data.
     */
    private fun PaymentMethodsItem.toPreferredPaymentOptions(): PreferredPaymentOptionsItem {
        return PreferredPaymentOptionsItem(
            displayText = this.displayText.orEmpty(),
            displayImage = this.displayImage.orEmpty(),
            displayStatus = this.displayStatus.orEmpty(),
            displayId = this.displayId.orEmpty(),
            displayName = this.displayName.orEmpty(),
            paymentGateway = this.paymentGateway.orEmpty(),
            extraData = ExtraData(
                userName = "",
                cardCvv = "",
                cardExpiry = "",
                cardNumber = "",
                bankCode = "",
                packageName = ""
            )
        )
    }

    /**
     * Returns the same object the adapter keeps changing, so card input typed after this read
     * still shows up in it.
     */
    val selectedPaymentOption
        get() = selectedPayment

    fun clearSelection() {
        isSelected = false
        lastSelectedItem = RecyclerView.NO_POSITION
        selectedPayment = PreferredPaymentOptionsItem()
        notifyDataSetChanged()
    }

    /**
     * Matches on the same gateway and displayId pair that bind uses to check the box. If nothing
     * matches, indexOfFirst gives -1, which equals NO_POSITION, so a tap on any row is then
     * accepted. Example: for a list [upi, card], selecting card sets lastSelectedItem to 1.
     */
    fun setSelection(selectedPayment: PreferredPaymentOptionsItem) {
        isSelected = true
        val selectedItem = paymentMethodList.indexOfFirst {
            it.paymentGateway == selectedPayment.paymentGateway &&
                it.displayId == selectedPayment.displayId
        }
        lastSelectedItem = selectedItem
        this.selectedPayment = selectedPayment
        notifyDataSetChanged()
    }

    /**
     * Goes through the conversion, so any extraData on the chosen item is replaced with blanks.
     */
    fun setSelection(selectedPayment: PaymentMethodsItem) {
        this.setSelection(selectedPayment.toPreferredPaymentOptions())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = OrderPaymentItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: OptionViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(paymentMethodList[position])
    }

    override fun getItemCount(): Int {
        return paymentMethodList.size
    }

    /**
     * Redraws just the selected row, since only its UPI pay label shows the amount.
     */
    fun setPayableAmount(payableAmount: Int) {
        this.payableAmount = payableAmount
        notifyItemChanged(lastSelectedItem)
    }

    /**
     * Inner class, so each row reads and writes the adapter's shared selection fields.
     */
    inner class OptionViewHolder(val binding: OrderPaymentItemNewBinding) : RecyclerView.ViewHolder(binding.root) {
        private var hanselIndex = ""
        /**
         * Each watcher added to a card field, kept with its view, so a rebind can detach the old
         * ones first. Otherwise a recycled row would keep writing into earlier selections.
         */
        private val cardTextWatchers = ArrayList<Pair<TextView, TextWatcher>>()

        @SuppressLint("ClickableViewAccessibility")
        fun bind(payment: PaymentMethodsItem) {
            hanselIndex = payment.displayId
            binding.apply {
                paymentOptionTitle.text = HelperMethods.safeText(payment.displayName, "")
                // Checked only when both displayId and gateway match the current selection,
                // because one displayId may appear under more than one gateway.
                paymentOptionCheckbox.isChecked = payment.displayId == selectedPayment.displayId && payment.paymentGateway == selectedPayment.paymentGateway

                paymentOptionImageView.loadImage(
                    payment.displayImage,
                    HelperMethods.getRandomDrawableColor()
                )
                // Returning true consumes every touch, so the checkbox never toggles itself. A
                // finger lift becomes a row click, and the row's click logic decides the
                // selection.
                paymentOptionCheckbox.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        binding.rootLayout.performClick()
                    }
                    true
                }

                // The colour is set first from displayTextColor, then replaced by textColour when
                // that is not blank. parseColor expects forms such as "#RRGGBB".
                if (HelperMethods.safeText(payment.displayText, "").isNotEmpty()) {
                    infoTextView.show()
                    infoTextView.setTextColor(payment.displayTextColor.toString())
                    infoTextView.text = payment.displayText
                    payment.textColour?.let { colorCode ->
                        if (colorCode.isNotBlank()) {
                            infoTextView.setTextColor(Color.parseColor(colorCode))
                        }
                    }
                } else {
                    infoTextView.gone()
                }

                // Panels are built for every row with one of these ids, selected or not. Other ids
                // build no panel.
                when (payment.displayId) {
                    "netBanking" -> configureForNetbanking(payment)
                    "card" -> configureForCard(payment)
                    "upi" -> configureForUpi(payment)
                }

                // Only a checked razorpay row opens its panel; passing an empty id hides all
                // three.
                if (paymentOptionCheckbox.isChecked && payment.paymentGateway == "razorpay") {
                    setupVisibilities(payment.displayId)
                } else {
                    setupVisibilities("")
                }

                // Only an enabled value whose string form is "1" makes the row tappable. Any other
                // value dims it to 0.3 alpha and disables it.
                if (payment.enabled.toString() == "1") {
                    rootLayout.isEnabled = true
                    paymentOptionCheckbox.isEnabled = true
                    paymentOptionImageView.alpha = 1f
                    paymentOptionCheckbox.alpha = 1f
                    paymentOptionTitle.alpha = 1f
                    infoTextView.setTextColor(payment.displayTextColor.toString())
                } else {
                    rootLayout.isEnabled = false
                    paymentOptionCheckbox.isEnabled = false
                    paymentOptionImageView.alpha = 0.3f
                    paymentOptionCheckbox.alpha = 0.3f
                    paymentOptionTitle.alpha = 0.3f
                    infoTextView.setTextColor(payment.displayTextColor.toString())
                }

                // Ignored for the row that is already selected. The old row is redrawn while
                // lastSelectedItem still points to it, then the index moves and the new row is
                // redrawn. Example: tapping row 3 while row 1 is selected refreshes 1, then 3.
                rootLayout.setSafeOnClickListener {
                    if (layoutPosition != lastSelectedItem && isSelectionEnabled) {
                        isSelected = true
                        selectedPayment = payment.toPreferredPaymentOptions()

                        // A chosen UPI app is kept only while UPI stays selected.
                        if (selectedPayment.displayId != "upi") {
                            selectedUpiMethod = null
                        }

                        interactionListener.onPaymentOptionSelected(selectedPayment)

                        notifyItemChanged(lastSelectedItem)
                        lastSelectedItem = layoutPosition
                        notifyItemChanged(lastSelectedItem)
                    }
                }
            }
        }

        private fun configureForCard(item: PaymentMethodsItem) {
            // Captured at bind time. Selecting a row rebinds it, so its watchers then write into
            // the new selection's extraData.
            val preferredPaymentOption = selectedPayment

            // Detaches last bind's watchers before adding new ones, so each field has one set.
            cardTextWatchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
            cardTextWatchers.clear()

            cardTextWatchers += binding.nameET to binding.nameET.doAfterTextChanged {
                preferredPaymentOption.extraData.userName = it.toString()
            }

            // Groups the card number into blocks of four digits
            cardTextWatchers += binding.cardNumberET to binding.cardNumberET.doAfterTextChanged {
                // Example: typing "4111222233" becomes "4111 2222 33". The setText call fires this
                // watcher again, but the second pass already matches, so it stops. The cursor is
                // moved to the end.
                val inputWithoutSpaces = it.toString().replace(" ", "")
                val formattedInput = inputWithoutSpaces.chunked(4).joinToString(" ")
                if (formattedInput != it.toString()) {
                    binding.cardNumberET.setText(formattedInput)
                    binding.cardNumberET.setSelection(formattedInput.length)
                }
            }

            // Because the formatter's setText fires this again, the stored number ends up with its
            // grouping spaces.
            cardTextWatchers += binding.cardNumberET to binding.cardNumberET.doOnTextChanged { text, start, before, count ->
                preferredPaymentOption.extraData.cardNumber = text.toString()
            }

            // Formats the expiry as MM/YY
            cardTextWatchers += binding.expiryMonthYearET to binding.expiryMonthYearET.doAfterTextChanged {
                // Example: "1225" becomes "12/25". As with the card number, the rewrite fires once
                // more and then settles.
                val inputWithoutSlashes = it.toString().replace("/", "")
                val formattedInput = inputWithoutSlashes.chunked(2).joinToString("/")
                if (formattedInput != it.toString()) {
                    binding.expiryMonthYearET.setText(formattedInput)
                    binding.expiryMonthYearET.setSelection(formattedInput.length)
                }
            }

            cardTextWatchers += binding.expiryMonthYearET to binding.expiryMonthYearET.doOnTextChanged { text, start, before, count ->
                preferredPaymentOption.extraData.cardExpiry = text.toString()
            }

            // The CVV is stored exactly as typed, with no formatting.
            cardTextWatchers += binding.cvvET to binding.cvvET.doOnTextChanged { text, start, before, count ->
                preferredPaymentOption.extraData.cardCvv = text.toString()
            }
        }

        /**
         * The span count equals the number of banks, which puts every bank icon in a single row.
         * Tapping a bank writes its code into the current selection and reports that selection
         * again.
         */
        private fun configureForNetbanking(item: PaymentMethodsItem) {
            binding.apply {
                if (item.subOptions.isNullOrEmpty().not()) {
                    val list = item.subOptions
                    bankNamesRecyclerView.apply {
                        show()
                        layoutManager = GridLayoutManager(context, list.size)
                        adapter = PaymentIconsAdapter(ArrayList(list), null) {
                            // Reads selectedPayment when tapped, not when bound, so the code goes
                            // to whatever is selected then.
                            selectedPayment.extraData.bankCode = it.bankCode
                            interactionListener.onPaymentOptionSelected(selectedPayment)
                        }
                    }
                    // The full bank list button is wired only when sub-options exist.
                    moreBanksBtn.setSafeOnClickListener {
                        this@PaymentOptionsAdapter.interactionListener.onShowAllBankList()
                    }
                } else {
                    bankNamesRecyclerView.gone()
                }
            }
        }

        /**
         * The pay button appears only after an app is chosen. Example: an amount of 499 and an app
         * named X give "Pay ₹ 499 via X". Tapping an icon stores the choice and redraws this row,
         * which rebuilds the grid with that icon marked and shows the button.
         */
        private fun configureForUpi(item: PaymentMethodsItem) {
            binding.apply {
                if (item.subOptions.isNullOrEmpty().not()) {
                    val list = item.subOptions

                    if (selectedUpiMethod == null) {
                        upiBtnLayout.gone()
                    } else {
                        upiBtnLayout.show()

                        val text = "Pay ₹ ${this@PaymentOptionsAdapter.payableAmount} via ${selectedUpiMethod!!.displayName}"
                        upiBtn.text = text
                    }
                    iconRecyclerView.show()
                    iconRecyclerView.adapter = PaymentIconsAdapter(ArrayList(list), selectedUpiMethod) {
                        selectedUpiMethod = it
                        notifyItemChanged(bindingAdapterPosition)
                    }

                    upiBtnLayout.setSafeOnClickListener {
                        if (selectedUpiMethod != null) {
                            // Replaces extraData with one holding only the app's package name, so
                            // any card or bank data set earlier is dropped.
                            selectedPayment.extraData = ExtraData(
                                packageName = selectedUpiMethod!!.packageName,
                            )
                            interactionListener.onPaymentOptionSelected(selectedPayment)
                        }
                    }
                } else {
                    iconRecyclerView.gone()
                }

                addNewUpiBtn.setSafeOnClickListener {
                    this@PaymentOptionsAdapter.interactionListener.onAddNewUPIClicked()
                }
            }
        }

        /**
         * Shows at most one panel, the one whose id matches; any other value, including an empty
         * one, hides all three.
         */
        private fun setupVisibilities(displayId: String) {
            binding.apply {
                upiOptionsCardView.visibility = if (displayId == "upi") View.VISIBLE else View.GONE
                bankCardView.visibility = if (displayId == "netBanking") View.VISIBLE else View.GONE
                creditDebitCardView.visibility = if (displayId == "card") View.VISIBLE else View.GONE
            }
        }
    }
}
