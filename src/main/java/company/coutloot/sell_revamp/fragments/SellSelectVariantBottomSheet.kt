/*
 * Shows a bottom sheet of variant values from the category JSON stored under "category_data" in
 * shared preferences, picked singly or in multiples depending on enableMultiSelect. Pre-selections
 * with a non-blank variant seed both SellVariantAdapter and a count label, which the adapter's
 * toggle callback then moves up or down. Next passes the adapter's selectedValues to
 * onNextClicked, while the cancel icon closes with no callback.
 */
package company.coutloot.sell_revamp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import company.coutloot.common.SimpleItemDivider
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.LayoutSellSelectVariantValuesBinding
import company.coutloot.sell_revamp.adapters.SellVariantAdapter
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.CategoryDetailData

class SellSelectVariantBottomSheet(
    private val enableMultiSelect: Boolean = true,
    private val preSelections: ArrayList<VariantsItem> = arrayListOf(),
    private val onNextClicked: (ArrayList<VariantsItem>) -> Unit = {}
) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: LayoutSellSelectVariantValuesBinding
    // Holds the current selection; the Next button reads selectedValues from it.
    private lateinit var listAdapter: SellVariantAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutSellSelectVariantValuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death), the sheet has lost its arguments and
        // callback, so a pick would go nowhere: it closes instead.
        if (savedInstanceState != null) dismissAllowingStateLoss()

        val categoryDetailData = Gson().fromJson(
            SharedPreferences.getStringDataFromSP(requireContext(), "category_data"),
            CategoryDetailData::class.java
        )
        // With no stored category data Gson yields null, giving an empty list and leaving the
        // title as laid out.
        val list: List<VariantsItem> = categoryDetailData?.run {

            binding.variantName.text = "Select $varient"

            varientData?.map {
                // Null entries become items with an empty variant and image.
                VariantsItem(variant = it?.displayId ?: "", variantImg = it?.displayIcon ?: "")
            } ?: emptyList()
        } ?: emptyList()

        // Adjust the shown count as values are selected or deselected
        listAdapter = SellVariantAdapter(enableMultiSelect, list, preSelections.filter { it.variant.isNotBlank() } as ArrayList) {
            // Parses the label, treating non-numeric text as 0, and adds one per selection or
            // subtracts one per deselection; for example "2" with a deselect becomes "1".
            binding.selectedCount.text = ((binding.selectedCount.text.toString().toIntOrNull() ?: 0) + if (it) 1 else -1).toString()
        }

        // Uses the same non-blank filter as the adapter, so three pre-selections with one blank
        // variant start the count at 2.
        binding.selectedCount.text = preSelections.filter { it.variant.isNotBlank() }.size.toString()
        binding.valueList.adapter = listAdapter
        binding.valueList.addItemDecoration(SimpleItemDivider())

        binding.btnNext.setSafeOnClickListener {

            // An empty selection keeps the sheet open with a toast instead of calling
            // onNextClicked.
            if (listAdapter.selectedValues.isEmpty()) showToast("At least 1 value must be selected")
            else {
                // The sheet is dismissed before the caller receives the selection.
                dismiss()
                onNextClicked(listAdapter.selectedValues)
            }
        }

        binding.ivCancel.setSafeOnClickListener {
            dismiss()
        }

        // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet rather than
        // stop at the collapsed height.
        dialog?.setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
