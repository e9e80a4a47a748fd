/*
 * Shows a bottom sheet where the user picks a product variant, one of that variant's offers and a
 * quantity, then passes the choice to the hosting context. onViewCreated reads the variants, a
 * URL, a label and the starting positions from the arguments and settles the starting variant and
 * offer before setupViews wires the views. Picking a variant reloads the offer list and resets the
 * quantity to 1, and picking an offer updates the shown price. Buy now takes the quantity from the
 * text field, calls OnBuyNowListener when the context implements it, then dismisses.
 */
package company.coutloot.newProductDetails.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.BottomSheetSelectFopVariantBinding
import company.coutloot.newProductDetails.activity.adapters.SimpleVariantAdapter
import company.coutloot.utils.BaseSelectableItemAdapter
import company.coutloot.utils.SelectableItemAdapter
import company.coutloot.utils.WebViewActivity
import company.coutloot.webapi.response.productDetail.AvailableOffer
import company.coutloot.webapi.response.productDetail.NewVariant
import company.coutloot.webapi.response.productDetail.Variant

class SelectFactoryVariantBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetSelectFopVariantBinding
    private lateinit var offersAdapter: SelectableItemAdapter<AvailableOffer>
    private var selectedOfferPos = 0
    private var variantsList: ArrayList<Variant> = arrayListOf()
    /**
     * Default used when the arguments carry no variants; the sheet then dismisses itself.
     */
    private var selectedVariant: Variant = Variant("", "", 0)
    private var selectedOffer: AvailableOffer = AvailableOffer()
    private var quantity: Int = 1
    private var variantUrl = ""
    private var variantLabel = ""

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSelectFopVariantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        variantUrl = arguments?.getString("variantUrl", "") ?: ""
        variantLabel = arguments?.getString("variantLabel", "") ?: ""
        arguments?.getParcelable<NewVariant>("variantList")?.let { newVariantData ->
            variantsList = newVariantData.variantArrayList ?: arrayListOf()
        }
        // getInt gives 0 when the key is absent, so the first variant is the fallback.
        val selectedVariantPos = arguments?.getInt("selectedPosition") ?: 0

        if (variantsList.isNotEmpty()) selectedVariant = variantsList[selectedVariantPos]
        selectedOfferPos = arguments?.getInt("selectedOfferPosition") ?: 0

        // Falls back step by step: with three offers and position 5, getOrNull gives null, so the
        // first offer is used; with no offers, an empty AvailableOffer is used.
        selectedOffer = selectedVariant.availableOffers?.getOrNull(selectedOfferPos) ?: selectedVariant.availableOffers?.firstOrNull() ?: AvailableOffer()
        // setupViews still runs after this call, so the views are filled from the default variant.
        if (variantsList.isEmpty()) dismissAllowingStateLoss()
        setupViews()
    }

    private fun setupViews() {
        binding.qtyEt.setText(quantity.toString())
        binding.variantAttribute.text = "Select ${variantLabel.ifEmpty { "Variant" }}"

        // Taps on items whose data is null leave the selection and price unchanged.
        offersAdapter = SelectableItemAdapter(arrayListOf()) { offer, position ->
            offer.data?.let {
                selectedOffer = it
                selectedOfferPos = position
                binding.finalPrice.text = "₹${it.offerPrice}"
            }
        }
        binding.itemsList.adapter = offersAdapter
        setVariantsList()
        setAvailableOffersForVariant(selectedVariant, selectedOfferPos)

        binding.sizeChart.setSafeOnClickListener {
            startActivity(Intent(context, WebViewActivity::class.java).apply { 
                putExtra("url", variantUrl)
                putExtra("title", variantLabel)
            })
        }

        binding.doPlusQuantity.setOnClickListener {
            quantity++
            binding.qtyEt.setText(quantity.toString())
        }
        binding.doMinusQuantity.setOnClickListener {
            // The quantity never drops below 1; at 1 the field is only rewritten.
            if (quantity > 1) quantity--
            binding.qtyEt.setText(quantity.toString())
        }
        binding.closeBtn.setSafeOnClickListener { dismissAllowingStateLoss() }
        binding.buyNow.setSafeOnClickListener {
            // Typed text only counts here: "3" becomes 3, while "0", "" or "abc" keep the last
            // quantity set by the buttons.
            quantity = binding.qtyEt.text.toString().trim().toIntOrNull()?.takeIf { it > 0 } ?: quantity
            // Only the context is checked, so with no listener a tap just dismisses the sheet.
            if (context is OnBuyNowListener) {
                (requireContext() as OnBuyNowListener).onBuyNow(
                    variant = selectedVariant,
                    offer = selectedOffer,
                    quantity = quantity
                )
            }
            dismissAllowingStateLoss()
        }
    }

    private fun setAvailableOffersForVariant(variant: Variant, selectedOfferPosToSet: Int) {
        offersAdapter.setItems(
            variant.availableOffers?.map { offer ->
                BaseSelectableItemAdapter.SelectableItem(
                    "Pay ₹${offer.offerPrice}",
                    offer.displayText,
                    false,
                    offer
                )
            }?.toMutableList() ?: arrayListOf()
        )

        // All items are built unselected, then the given position is marked.
        offersAdapter.setSelectedItem(selectedOfferPosToSet)
    }

    private fun setVariantsList() {
        // Index of the current variant in the list, used to highlight it in the new adapter.
        val selectedPosition = variantsList.indexOf(selectedVariant)
        binding.variantRecyclerView.adapter = SimpleVariantAdapter(variantsList) {
            selectedVariant = it
            // The last offer position is reused for the new variant's offer list.
            setAvailableOffersForVariant(it, selectedOfferPos)
            // Keep the stored quantity in step with the reset field
            quantity = 1
            binding.qtyEt.setText("1")
        }.apply { selectPosition(selectedPosition) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the context that hosts the sheet to receive the final variant, offer and
     * quantity.
     */
    interface OnBuyNowListener {
        fun onBuyNow(variant: Variant, offer: AvailableOffer, quantity: Int)
    }
}
