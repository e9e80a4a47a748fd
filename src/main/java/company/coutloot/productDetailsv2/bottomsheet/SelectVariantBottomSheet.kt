/*
 * A bottom sheet for choosing a size variant of one colour, setting a quantity and adding it to
 * cart through the listener. Its arguments supply the variant list, the colour and the size chart
 * URL, and the sheet itself is passed to InternalSizeAdapter as the size click listener.
 * sizeSelected stores the chosen variant, resets quantity to 1 and seeds the unit prices. Plus,
 * minus and typed edits then reprice through calculateTotalPrice. Until a size is picked,
 * selectedVariant has no quantity, so it counts as 0 and the quantity controls reject every value.
 */
package company.coutloot.productDetailsv2.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.PdSelectVariantBottomsheetBinding
import company.coutloot.productDetailsv2.adapter.InternalSizeAdapter
import company.coutloot.productDetailsv2.adapter.ProductDetailsAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.productDetailsv2.ColorsItem
import company.coutloot.webapi.response.productDetailsv2.VariantsItem

class SelectVariantBottomSheet(private val listener: ProductDetailsAdapter.ProductDetailListeners? = null) :
    BaseBottomSheetDialogFragment(), InternalSizeAdapter.SizeClickListeners {
    lateinit var binding: PdSelectVariantBottomsheetBinding
    /**
     * Whole-number price state, filled by sizeSelected from the variant's price details and
     * recomputed whenever the quantity changes.
     */
    private var totalPrice = 0
    private var labelPrice = 0
    private var savedMoney = 0
    /**
     * Unit price per item, taken from the variant's listedPrice.
     */
    private var variantPrice = 0
    private var sizeList: ArrayList<VariantsItem> = ArrayList()
    var selectedColorData: ColorsItem = ColorsItem()
        private set
    var sizeChartUrl = ""
        private set
    var selectedVariant: VariantsItem = VariantsItem()
        private set
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PdSelectVariantBottomsheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death) through the no-argument constructor,
        // the sheet has no listener to report to, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss()
            return
        }
        arguments?.apply {
            // Missing arguments fall back to an empty list, a default ColorsItem and an empty size
            // chart URL.
            sizeList = getParcelableArrayList("sizeList") ?: ArrayList()
            selectedColorData = getParcelable("selectColor") ?: ColorsItem()
            sizeChartUrl = getString("sizeChartUrl", "")
        }
        binding.apply {
            variantRecyclerView.adapter =
                InternalSizeAdapter(requireActivity(), sizeList, listener, this@SelectVariantBottomSheet)
            variantIcon.loadImage(selectedColorData.displayIcon.toString())
            title.text = selectedColorData.displayTitle.toString()
            // A colour equal to a freshly built ColorsItem, which is also the fallback when no
            // colour was passed, hides the selected colour labels.
            if (selectedColorData== ColorsItem()) {
                selectedColorLabel.gone()
                selectedColor.gone()
            } else {
                selectedColorLabel.show()
                selectedColor.show()
            }
            minusButton.setOnClickListener {
                if (qtyET.text.toString().trim().isNotEmpty()) {
                    // Quantity never goes below 1 through this button; setText also fires the text
                    // watcher, which reprices once more.
                    if (qtyET.text.toString().toInt() > 1) {
                        qtyET.setText((qtyET.text.toString().toInt() - 1).toString())
                        calculateTotalPrice((qtyET.text.toString().toInt()))
                    }
                }
            }
            tv2.setSafeOnClickListener { listener.showSizeChart(sizeChartUrl) }
            plusButton.setOnClickListener {
                if (qtyET.text.toString().trim().isNotEmpty()) {
                    // The cap is the variant's available quantity, with null counted as 0, so
                    // nothing happens here before a size is selected.
                    if (qtyET.text.toString().toInt() < (selectedVariant.quantity?:0)) {
                        qtyET.setText((qtyET.text.toString().toInt() + 1).toString())
                        calculateTotalPrice((qtyET.text.toString().toInt()))
                    }
                }
            }
            qtyET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Only a quantity from 1 up to the available stock shows the price layout, which
                // doubles as the add-to-cart button. With 3 in stock, typing 5 shows qtyError and
                // hides the layout. Cleared input is rewritten to "0", which re-enters this
                // watcher and shows the error.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().trim().isNotEmpty()) {
                        val qty = s.toString().toInt()
                        if (qty != 0) {
                            if (qty<= (selectedVariant.quantity?:0)) {
                                qtyError.gone()
                                priceLayout.show()
                                calculateTotalPrice((qty))
                            }else{
                                qtyError.show()
                                priceLayout.gone()
                            }
                        }else{
                            qtyError.show()
                            priceLayout.gone()
                        }

                    } else {
                        priceLayout.gone()
                        qtyET.setText("0")
                    }
                    // Programmatic setText moves the cursor, so it is put back at the end of the
                    // text.
                    qtyET.setSelection(qtyET.length())
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            priceLayout.setSafeOnClickListener {
                // Passes the quantity exactly as typed, as text; reachable only while the watcher
                // has left priceLayout visible.
                listener.addToCart(selectedColorData.displayId.toString(), selectedVariant, qtyET.text.toString())
                dismissAllowingStateLoss()

            }
            // scroll to the last variant marked as default
            val pos: Int = sizeList.indexOfLast { it.jsonMemberDefault == 1 }
            // indexOfLast gives -1 when no variant is marked default, and then no scroll happens.
            if(pos!=-1) variantRecyclerView.smoothScrollToPosition(pos)

        }

    }

    private fun calculateTotalPrice(qty: Int) {
        // Example: listedPrice 400, labelPrice 500, quantity 3 gives total 1200 and saved 1500 -
        // 1200 = 300.
        totalPrice = variantPrice * qty
        savedMoney = (labelPrice * qty) - totalPrice
        binding.totalPrice.text =
            HelperMethods.getAmountWithRupeeSymbol(totalPrice.toString())
        binding.savedMoney.text =
            HelperMethods.getAmountWithRupeeSymbol(savedMoney.toString()) + " Saved"
    }

    override fun sizeSelected(variantsItem: VariantsItem) {
        selectedVariant= variantsItem
        binding.maxQtyLeft.text="(Available quantity: ${selectedVariant.quantity})"
        // This fires the watcher while variantPrice still holds the previous variant's price. The
        // lines below therefore rewrite the totals from this variant's own prices.
        binding.qtyET.setText("1")
        binding.totalPrice.text = variantsItem.priceDetails?.sellingPrice.toString()
        totalPrice = variantsItem.priceDetails?.listedPrice.toString().toInt()
        variantPrice = variantsItem.priceDetails?.listedPrice.toString().toInt()
        labelPrice = variantsItem.priceDetails?.labelPrice.toString().toInt()
        // At quantity 1 the saving is simply labelPrice minus listedPrice.
        savedMoney = labelPrice-totalPrice
        binding.totalPrice.text =
            HelperMethods.getAmountWithRupeeSymbol(totalPrice.toString())
        binding.savedMoney.text =
            HelperMethods.getAmountWithRupeeSymbol(savedMoney.toString()) + " Saved"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
