/*
 * Lets the user pick a variant and a quantity, and then either make a price offer or buy directly,
 * passing the chosen VariantsItem and the offer price to a callback. onCreate reads the mode, the
 * negotiation cap and the variant list from the arguments and preselects the first variant.
 * onViewCreated wires up the buttons, the chip adapter and the offer field. setData recomputes the
 * shown total and quantity, resetting both when the variant changes. validateProductPrice keeps
 * the shared validate flag in step with what is typed in the offer field.
 */
package company.coutloot.searchV2.dialog

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import company.coutloot.R
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.BargainBuynowDialogBinding
import company.coutloot.searchV2.adapters.SelectVariantChipAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.WebViewActivity
import company.coutloot.webapi.response.search_revamp.VariantsItem

class BargainBuyNowDialog : BaseDialogFragment() {
    private lateinit var binding: BargainBuynowDialogBinding
    private var forWhat = ""
    /**
     * The total that is shown, kept equal to the unit price times qty by adding or subtracting
     * productPrice on each step; for example, a price of 500 with qty 3 gives 1500.
     */
    private var productPriceCount = 0L
    private var productPrice = 0L
    /**
     * Result of the last offer check; the continue button submits only while this is true.
     */
    private var validate = true
    /**
     * How far below the listed unit price an offer may go.
     */
    private var negotiationCap = 0
    private var qty = 0
    private var variantAttribute = ""
    private var variantList = ArrayList<VariantsItem>()
    private var selectedItem = VariantsItem()
    /**
     * Starts as a no-op, so confirming does nothing visible until setOnItemSelected supplies a
     * handler.
     */
    private var onItemSelected: (VariantsItem, offerPrice: Int) -> Unit =
        { _: VariantsItem, _: Int -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            forWhat = requireArguments().getString("forWhat").toString()
            negotiationCap = requireArguments()?.getInt("negotiationCap") ?: 0
            // The arguments must hold a non-empty VARIANT_LIST; a missing list fails the !! and an
            // empty one fails the [0] reads below.
            variantList = arguments?.getParcelableArrayList<VariantsItem>("VARIANT_LIST")!!
            variantAttribute =
                requireArguments().getString("VARIANT_ATTRIBUTE").toString()
            productPriceCount =
                variantList[0].priceDetails?.listedPrice ?: 0
            productPrice =
                variantList[0].priceDetails?.listedPrice ?: 0
            // Starts at 1 when more than one unit is in stock, otherwise at the stock itself, so a
            // variant with no stock starts at 0.
            qty = if ((variantList[0].quantity ?: 0) > 1) 1 else variantList[0].quantity
                ?: 0
            selectedItem = variantList[0]
            // Clears every flag so that only the first variant is marked as selected when the
            // chips are drawn.
            for (i in variantList) {
                i.selected = false
            }
            selectedItem.selected = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = BargainBuynowDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "1" opens the dialog for making an offer, "2" for buying directly
        if (forWhat == "1") {
            binding.makeOfferLayout.show()
            binding.continueBtn.text = "Make an offer"
        } else if (forWhat == "2") {
            binding.makeOfferLayout.gone()
            binding.continueBtn.text = "Buy Now"
        }
        // Recomputes price and quantity from selectedItem and empties the offer field before the
        // first display.
        setData(true)
        binding.sizeChartLayout.setOnClickListener {
            EventLogAnalysis.logCustomNewEvent(
                "PRODUCT_MAKE_OFFER_SIZE",
                Bundle()
            )
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            // A variant without a URL opens the web view with an empty url extra.
            intent.putExtra("url", selectedItem.variantUrl ?: "")
            intent.putExtra("title", variantAttribute.uppercase())
            startActivity(intent)
        }
        binding.variantAttribute.text = variantAttribute.uppercase()
        binding.sizeChart.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.continueBtn.setSafeOnClickListener {
            if (forWhat == "1") {
                // A selection that equals a freshly built VariantsItem is treated as no selection
                // and only logged.
                if (selectedItem != VariantsItem()) {
                    // An empty offer field shows an error instead of submitting; for non-empty
                    // text, validate already holds the check of the last edit.
                    if (binding.offerPriceEt.text.toString().isNotEmpty()) {
                        if (validate) {
                            EventLogAnalysis.logCustomNewEvent(
                                "SEARCH_MO_SUBMIT"
                            )
                            selectedItem.selectedQty = qty
                            onItemSelected.invoke(
                                selectedItem,
                                binding.offerPriceEt.text.toString().toInt()
                            )
                            dismiss()
                            EventLogAnalysis.logCustomSmartechEvent(
                                requireContext(),
                                "MakeOffer_PL"
                            )
                        }
                    } else {
                        binding.priceErrorLabel.text = "Please enter amount"
                    }
                } else {
                    LogUtil.printObject("Object is empty..............")
                }
            } else if (forWhat == "2") {
                if (selectedItem != VariantsItem()) {
                    if (validate) {
                        selectedItem.selectedQty = qty
                        // Buy now always reports an offer price of 0.
                        onItemSelected.invoke(selectedItem, 0)
                        dismiss()
                        EventLogAnalysis.logCustomSmartechEvent(
                            requireContext(),
                            "BuyNow2_PL"
                        )
                    }
                } else {
                    LogUtil.printObject("Object is empty..............")
                }
                dismiss()
            }
        }
        binding.closeBtn.setOnClickListener { dismiss() }

        binding.doMinusQuantity.setOnClickListener {
            // Keeps the quantity at 1 or above; each step subtracts one unit price from the total.
            if (qty > 1) {
                productPriceCount -= productPrice
                qty--
                setData(false)
            }
        }

        binding.doPlusQuantity.setOnClickListener {
            // Caps the quantity at the selected variant's stock, which counts as 0 when that stock
            // is null.
            if (qty < (selectedItem?.quantity ?: 0)) {
                productPriceCount += productPrice
                qty++
                setData(false)
            }
        }

        // Tapping a chip swaps the selected variant and resets the price, quantity and offer
        // through setData(true).
        binding.variantRecyclerView.adapter =
            SelectVariantChipAdapter(requireContext(), variantList) { item: VariantsItem ->
                selectedItem = item
                setData(true)
            }

        binding.offerPriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every edit revalidates at once; clearing the field only blanks the label, and the
            // empty check at submit covers that case.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    validateProductPrice(s.toString().toInt())
                } else {
                    binding.priceErrorLabel.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    /**
     * Compares against the unit price, not the quantity total. With productPrice 1000 and
     * negotiationCap 200, offers from 800 to 1000 pass, while 799 is too low and 1001 is too high.
     */
    private fun validateProductPrice(offerPrice: Int) {
        if (offerPrice < (productPrice - negotiationCap)) {
            binding.priceErrorLabel.text = "Offer price too low"
            validate = false
        } else if (offerPrice > productPrice) {
            binding.priceErrorLabel.text = "Offer price cannot be more then product price"
            validate = false
        } else {
            binding.priceErrorLabel.text = ""
            validate = true
        }
    }


    /**
     * True means the variant changed, so price, quantity, error and offer are reset from
     * selectedItem. False (a quantity step) keeps them and only redraws the total and the
     * quantity.
     */
    private fun setData(onSelectionChange: Boolean) {
        if (onSelectionChange) {
            productPriceCount =
                selectedItem.priceDetails?.listedPrice ?: 0
            productPrice =
                selectedItem.priceDetails?.listedPrice ?: 0
            qty = if ((selectedItem.quantity ?: 0) > 1) 1 else selectedItem.quantity ?: 0
            binding.priceErrorLabel.text = ""
            binding.offerPriceEt.setText("")
        }
        binding.productPrice.text =
            getString(R.string.string_rupee_symbol) + " " + productPriceCount
        binding.qtyEt.setText("${qty}")
        // Rechecks any offer still in the field so that the label and the flag match the current
        // price.
        if (binding.offerPriceEt.text.toString().isNotEmpty()) {
            validateProductPrice(binding.offerPriceEt.text.toString().toInt())
        }
    }

    /**
     * Called by the host before the dialog is used; the handler gets the variant with selectedQty
     * set, plus the offer, or 0 for buy now.
     */
    fun setOnItemSelected(onItemSelected: (VariantsItem, offerPrice: Int) -> Unit) {
        this.onItemSelected = onItemSelected
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
