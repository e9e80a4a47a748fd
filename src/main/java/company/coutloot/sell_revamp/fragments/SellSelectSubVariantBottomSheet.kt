/*
 * Shows a bottom sheet of sub-variant values read from the category JSON stored under
 * "category_data" in shared preferences, and reports one pick, or null on cancel, to
 * onItemSelected. Values go from Gson parsing through VariantsItem mapping into
 * SellSubVariantAdapter, and both close paths go through thisDialog, which is captured when the
 * dialog is shown.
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
import company.coutloot.databinding.LayoutSellSelectSubvariantValuesBinding
import company.coutloot.sell_revamp.adapters.SellSubVariantAdapter
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.CategoryDetailData

class SellSelectSubVariantBottomSheet(
    private val onItemSelected: (VariantsItem?) -> Unit = {}
) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: LayoutSellSelectSubvariantValuesBinding
    // Assigned only in the show listener below; onSelectionComplete and the cancel icon both close
    // the sheet through it.
    private lateinit var thisDialog: BottomSheetDialog

    // Handed to the adapter for a value tap: the sheet is cancelled first, then the picked item
    // goes to the caller.
    private val onSelectionComplete: (VariantsItem) -> Unit = {
        thisDialog.cancel()
        onItemSelected(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutSellSelectSubvariantValuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death), the sheet has lost its callback, so a
        // pick would go nowhere: it closes instead.
        if (savedInstanceState != null) dismissAllowingStateLoss()

        val categoryDetailData = Gson().fromJson(
            SharedPreferences.getStringDataFromSP(requireContext(), "category_data"),
            CategoryDetailData::class.java
        )
        // With no stored category data Gson yields null, so the list is empty and the title keeps
        // its layout text.
        val list: List<VariantsItem> = categoryDetailData?.run {

            binding.subVariantName.text = "Select $subVarient"

            subVarientData?.map {
                // Only the sub-variant fields are filled, and missing display values become empty
                // strings.
                VariantsItem(subVariant = it.displayId ?: "", subVariantImg = it.displayIcon ?: "")
            } ?: emptyList()
        } ?: emptyList()

        binding.valueList.adapter = SellSubVariantAdapter(list, onSelectionComplete)
        binding.valueList.addItemDecoration(SimpleItemDivider())

        binding.ivCancel.setSafeOnClickListener {

            // Null tells the caller that nothing was picked; unlike a value tap, the callback runs
            // before the cancel.
            onItemSelected(null)
            thisDialog.cancel()
        }

        dialog?.setOnShowListener { dialog ->
            thisDialog = (dialog as BottomSheetDialog)
            // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet rather
            // than stop at the collapsed height.
            thisDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            thisDialog.behavior.skipCollapsed = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
