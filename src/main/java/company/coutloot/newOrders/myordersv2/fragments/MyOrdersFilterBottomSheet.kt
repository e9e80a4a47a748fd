/*
 * Shows a full-screen filter sheet for orders, built from filter groups and earlier selections
 * passed in as arguments. Chip taps arrive through the adapter's addItem, removeItem and removeAll
 * callbacks, which edit one SelectedFilter entry per group, matched by the group's displayFilterId
 * as a string. The selected flags on each group's items drive what the adapter shows as chosen.
 * Apply hands the entry list to the constructor callback and closes the sheet.
 */
package company.coutloot.newOrders.myordersv2.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.MyordersFilterBinding
import company.coutloot.newOrders.myOrders.SelectedFilter
import company.coutloot.newOrders.myordersv2.adapters.FiltermainChipGroupAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.newOrders.MyOrderFilterGroup

class MyOrdersFilterBottomSheet(private val filters: ((filters: ArrayList<SelectedFilter>) -> Unit)? = null) : BaseBottomSheetDialogFragment(), FiltermainChipGroupAdapter.OnChipClick {
    lateinit var binding: MyordersFilterBinding
    private lateinit var filterAdapter: FiltermainChipGroupAdapter
    private var filterArrayList: ArrayList<MyOrderFilterGroup> = arrayListOf()
    /**
     * The list holds one entry per group, edited in place by the adapter callbacks and passed out
     * on apply. When earlier selections exist, it becomes the very list read from the arguments.
     */
    private var selectedFilters: ArrayList<SelectedFilter> = arrayListOf()
    private var previousSelectedFilters: ArrayList<SelectedFilter> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MyordersFilterBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (rotation, process death) through the no-argument constructor,
        // the sheet has no callback to report to, so it closes.
        if (filters == null) {
            dismissAllowingStateLoss()
            return
        }
        arguments?.let {
            // Both keys must be present whenever arguments are set, or the `!!` throws. Without
            // arguments, both lists stay empty.
            filterArrayList = it.getParcelableArrayList("filterArray")!!
            previousSelectedFilters = it.getParcelableArrayList("selectedFilterArray")!!
        }
        filterAdapter = FiltermainChipGroupAdapter(requireActivity(), filterArrayList, this)
        binding.chipRecyclerView.adapter = filterAdapter
        // Seeding an empty entry for every group matters because addItem only updates an entry
        // that already exists. Without these entries, each chip choice would be dropped.
        if (previousSelectedFilters.isEmpty()) {
            for (group in filterArrayList) {
                val chipFilter = SelectedFilter()
                chipFilter.displayFilterId = group.displayFilterId.toString()
                chipFilter.selectedFilters = arrayListOf()
                selectedFilters.add(chipFilter)
            }
        } else {
            selectedFilters = previousSelectedFilters
            for (filter in selectedFilters) {
                for (mainfilter in filterArrayList) {
                    // For SINGLE groups, only entries whose id matches the group are checked. Each
                    // item's flag is set to whether its displayText equals the entry's
                    // displayText, so an entry with "Delivered" selects that one item and
                    // unselects the rest.
                    if (mainfilter.selection == "SINGLE") {
                        mainfilter.displayData?.let {
                            for (item in it) {
                                item ?: continue
                                if (filter.displayFilterId == mainfilter.displayFilterId.toString()) item.selected = filter.displayText == item.displayText
                            }
                        }

                    } else {
                        // For other groups, no group id is compared. An item is marked selected if
                        // any of its displayId values appears in any entry's selectedFilters; for
                        // example, ids ["a","b"] against ["b"] give selected. Flags are only ever
                        // set to true here.
                        mainfilter.displayData?.let {
                            for (item in it) {
                                item ?: continue
                                item.displayId?.let {
                                    for (displayId in it) {
                                        if (filter.selectedFilters.contains(displayId)) {
                                            item.selected = true
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        // Every item flag is cleared and every entry is emptied. The entries themselves stay in
        // the list, so later addItem calls still find them. notifyDataSetChanged then redraws all
        // chips.
        binding.clearAllFilters.setSafeOnClickListener {
            for (filter in filterArrayList) {
                filter.displayData?.let {
                    for (item in it) {
                        item ?: continue
                        item.selected = false
                    }
                }
            }
            for (filter in selectedFilters) {
                filter.displayText = ""
                filter.selectedFilters = arrayListOf()
            }
            filterAdapter.notifyDataSetChanged()
        }
        // An analytics event is logged with an empty bundle before the current entries go to the
        // callback. That callback is known to be non-null because of the early return above.
        binding.applyBtn.setSafeOnClickListener {
            val bundle = Bundle()
            EventLogAnalysis.logCustomNewEvent("FILTER_APPLYFILTER", bundle)
            filters.invoke(selectedFilters)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this is where it is stretched to full screen. The
        // status bar is made transparent and the content is pinned to the top.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.BottomSheetAnimations)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setGravity(Gravity.CENTER or Gravity.TOP)
        }
    }

    /**
     * Only the first entry with a matching id is updated. Its text and type are overwritten and
     * the value is appended with no duplicate check. If no entry matches, nothing is stored.
     */
    override fun addItem(displayFilterId: String, selectFilterStr: String, displayText: String, selectionType: String) {
        for (filter in selectedFilters) {
            if (filter.displayFilterId == displayFilterId) {
                filter.displayText = displayText
                filter.selectionType = selectionType
                filter.selectedFilters.add(selectFilterStr)
                break
            }
        }
    }

    /**
     * A matching entry's text and type are cleared even when the value is absent from it. The loop
     * stops only after a removal, so otherwise later entries are still scanned.
     */
    override fun removeItem(displayFilterId: String, selectFilterStr: String) {
        for (filter in selectedFilters) {
            if (filter.displayFilterId == displayFilterId) {
                filter.displayText = ""
                filter.selectionType = ""
                if (filter.selectedFilters.contains(selectFilterStr)) {
                    filter.selectedFilters.remove(selectFilterStr)
                    break
                }
            }
        }
    }

    /**
     * Unlike addItem, this does not stop at the first match. Every entry with the id is reset to
     * an empty list.
     */
    override fun removeAll(displayFilterId: String) {
        for (filter in selectedFilters) {
            if (filter.displayFilterId == displayFilterId) {
                filter.displayText = ""
                filter.selectionType = ""
                filter.selectedFilters = arrayListOf()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
