/*
 * Shows a bottom-anchored dialog where the user picks a sort order and filters for search results.
 * Category names and sort options come from the arguments, and edits are made to selectedValues,
 * which starts as clone() copies of the shared request's filter entries. Tapping a category sends
 * the current selections to the view model. The observed response renders either a price range
 * slider or an options list, and the list's adapter calls back into this class to add or remove
 * values. Apply hands the sort condition and selections to a FilterSortListener built from the
 * parent result screen.
 */
package company.coutloot.searchV2.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.slider.RangeSlider
import company.coutloot.R
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.LayoutFilterSortBinding
import company.coutloot.searchV2.adapters.NewSearchFilterCategoriesAdapter
import company.coutloot.searchV2.adapters.NewSearchFilterOptionsAdapter
import company.coutloot.searchV2.adapters.NewSearchSortingOptionsAdapter
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.request.newsearch.FilterParamsRequest
import company.coutloot.webapi.response.search_revamp.FilterData
import company.coutloot.webapi.response.search_revamp.FilterParamsResponse
import company.coutloot.webapi.response.search_revamp.SortParams
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

/**
 * Serves as the callback target for the category list and for every options adapter it creates.
 */
class FilterSortDialogFragment : BaseDialogFragment(),
    NewSearchFilterCategoriesAdapter.onClickFilterCategoriesListener,
    NewSearchFilterOptionsAdapter.onClickFilterOptionsListener {
    // Read from the shared search and the result screen that shows this dialog, not passed in, so
    // a dialog the system rebuilds after the activity is recreated still searches and applies.
    private val searchText get() = viewModel.searchRequest.searchText
    private val searchType get() = viewModel.searchRequest.searchType
    /**
     * Each access builds a new listener; requireParentFragment throws if there is no parent, and
     * the cast throws if the parent is another fragment type.
     */
    private val onApply get() = FilterSortListener(requireParentFragment() as NewSearchResultFragment)
    lateinit var binding : LayoutFilterSortBinding
    /**
     * Category names from the FILTER_PARAMS argument, or empty when it is absent.
     */
    private var filterParams: ArrayList<String> = arrayListOf()
    private var sortParams : ArrayList<SortParams> = arrayListOf()
    lateinit var sortAdapter : NewSearchSortingOptionsAdapter
    /**
     * Server price bounds for the range slider, stay 0 until a range_slider response arrives;
     * percentageToValue maps slider percentages between them.
     */
    private var maxAllowed = 0f
    private var minAllowed = 0f
    /**
     * Sentinel sort value used whenever a sort option has no displayId.
     */
    private var sortCondition = "NA"

    /**
     * Activity-scoped, so slider state and the filter response outlive this dialog and are shared
     * with the result screen.
     */
    private val viewModel: NewSearchViewModel by activityViewModels()
    lateinit var adapter: NewSearchFilterOptionsAdapter
    var selectedValues = ArrayList<FilterData>()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LayoutFilterSortBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            filterParams = it.getStringArrayList("FILTER_PARAMS") ?: arrayListOf()
            sortParams = it.getParcelableArrayList<SortParams>("SORT_PARAMS") ?: arrayListOf()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so unapplied edits from an earlier view are dropped and the
        // request's state is reloaded.
        selectedValues = ArrayList(viewModel.searchRequest.filterData.map { it.clone() })
        sortCondition = viewModel.searchRequest.sortCondition
        // The sort section stays hidden when no sort options were passed.
        binding.sortingLayout.visibility = if(sortParams.isNotEmpty()) View.VISIBLE else View.GONE
        setOnClickListeners()
        setupViews()
        observeChanges()
    }

    private fun setupViews() {

        sortAdapter = NewSearchSortingOptionsAdapter(sortParams,viewModel.searchRequest.sortCondition ) {
            // Picking a sort applies and closes at once only when no filters are selected;
            // otherwise it waits for Apply so pending filter edits go out with it.
            sortCondition = it.displayId ?: "NA"
            
            if (selectedValues.isEmpty()) {
                onApply(it.displayId ?: "NA", selectedValues)
                dismiss()
            }
        }

        binding.sortingOptions.adapter = sortAdapter
        binding.sortingOptions.itemAnimator?.changeDuration = 100

        binding.filterCategories.adapter = NewSearchFilterCategoriesAdapter(filterParams, this).apply {
            setSelected(0)
        }
        binding.filterCategories.itemAnimator?.changeDuration = 100
        binding.filterCategories.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
        )
    }

    private fun setOnClickListeners(){
        binding.closeBtn.setSafeOnClickListener {
            dismiss()
        }

        binding.clearAllBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("FILTER_CLEARALL", Bundle())
            // Clear All falls back to the first sort option rather than the request's original
            // sort.
            sortCondition = sortParams.firstOrNull()?.displayId.toString()
            // sortAdapter is lateinit and assigned in setupViews, so it is checked before use.
            if (::sortAdapter.isInitialized) {
                sortAdapter.lastSelectedIndex = if (sortParams.isEmpty()) -1 else 0
                sortAdapter.currentlySelectedItem = sortParams.firstOrNull()
                sortAdapter.notifyDataSetChanged()
            }
            // Cleared in place rather than replaced, because the options adapter holds this same
            // list.
            selectedValues.clear()
            // Setting values in code fires the change listener with fromUser false, so the labels
            // and view-model values reset but selectedValues is not written.
            binding.rangeSlider.values = listOf(0f,100f)
            if (::adapter.isInitialized) {
                adapter.notifyDataSetChanged()
            }
        }
        binding.applyBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("FILTER_APPLYFILTER", Bundle())
            onApply(sortCondition,selectedValues)
            // Allows the dismissal to proceed even if the fragment state has already been saved.
            dismissAllowingStateLoss()
        }
        // The slider works in percentages from 0 to 100, and prices are derived through the view
        // model from minAllowed and maxAllowed.
        binding.rangeSlider.addOnChangeListener(RangeSlider.OnChangeListener { slider, value, fromUser ->
            val fromMinPercent = slider.values.first()
            val fromMaxPercent = slider.values.last()
            
            Timber.d("Slider changed: $fromMinPercent - $fromMaxPercent")
            
            val minValue = viewModel.percentageToValue(fromMinPercent, minAllowed, maxAllowed)
            val maxValue = viewModel.percentageToValue(fromMaxPercent, minAllowed, maxAllowed)

            // Both percentages and prices are kept in the view model so a reopened dialog can
            // restore the slider and labels.
            viewModel.minPercent = fromMinPercent
            viewModel.maxPercent = fromMaxPercent
            viewModel.minValue = minValue.toString()
            viewModel.maxValue = maxValue.toString()
            
            binding.fromValue.text = "₹${minValue}"
            binding.toValue.text = "₹${maxValue}"

            // Only drags by the user write the range into selectedValues; restores and Clear All
            // only move the thumbs and labels.
            if(viewModel.filterParam.isNotEmpty() && fromUser) {
                setFilterDataForRangeSlider(viewModel.filterParam, viewModel.minValue, viewModel.maxValue)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Full width, height fitted to content, with a transparent status bar drawn behind the
        // stable layout.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            
            setWindowAnimations(R.style.BottomSheetAnimations)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            
            // Anchor the dialog to the bottom center of the screen
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    override fun onFilterCategoriesClick(filterParam: String) {
        // The analytics event name is the category name uppercased, for example FILTER_BRAND for
        // "brand".
        EventLogAnalysis.logCustomNewEvent("FILTER_${filterParam.uppercase(Locale.getDefault())}", Bundle())
        val filterData = createFilterJson(selectedValues)
        val request = FilterParamsRequest(searchText, searchType, filterParam,
            filterData.toString(), viewModel.searchRequest.productType, viewModel.searchRequest.extraParam)
        // Stored before the request because the observer reads viewModel.filterParam to know which
        // category the response belongs to.
        viewModel.filterParam = filterParam
        viewModel.getFilterParameters(request)
    }


    private fun observeChanges() {
        // Tied to the view lifecycle so no updates reach a destroyed view.
        viewModel.filterParameterResponse.observe(viewLifecycleOwner) { response ->
            response?.let { data ->
                data.data?.let { viewData ->
                    setFilterOptionsView(viewData, viewModel.filterParam)
                }
            }
        }
    }

    /**
     * Sets up the UI based on the type of selection (range slider or other).
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun setFilterOptionsView(data: FilterParamsResponse.CategoriesData, filterParam: String) {
        // For a slider, entry 0 holds the minimum price and entry 1 the maximum as text; toFloat
        // throws if either is not numeric.
        if (data.selectionType == "range_slider") {
            binding.filterOptions.gone()
            binding.sliderLayout.show()
            
            // data.data!! throws when the list is null, and fewer than two entries leave the
            // slider untouched.
            if (data.data!!.isNotEmpty() && data.data!!.size > 1) {
                if (data.data!![0].displayText?.isNotEmpty() == true) {
                    minAllowed = data.data!![0].displayText!!.toFloat()
                    // A percentage still at the slider's end means the user has not moved that
                    // thumb, so the server bound is shown; for example, with "100" and minPercent
                    // 0 the label reads ₹ 100.
                    if (viewModel.minPercent == 0f) {
                        viewModel.minValue = data.data!![0].displayText!!
                    }
                    binding.fromValue.text = "₹  ${viewModel.minValue}"
                }
                if (data.data!![1].displayText?.isNotEmpty() == true) {
                    maxAllowed = data.data!![1].displayText!!.toFloat()
                    if (viewModel.maxPercent == 100f) {
                        viewModel.maxValue = data.data!![1].displayText!!
                    }
                    binding.toValue.text = "₹  ${viewModel.maxValue}"
                }
                // Restores the thumbs to the stored percentages, which fires the change listener
                // with fromUser false.
                binding.rangeSlider.values = listOf(viewModel.minPercent, viewModel.maxPercent)
            }
        } else {
            binding.sliderLayout.gone()
            binding.filterOptions.show()
            val selectionType = data.selectionType.toString()
            val dataList = data.data!!
            // A new adapter is built for each category, and it shares the selectedValues list, so
            // its callbacks and this class edit one list.
            adapter = NewSearchFilterOptionsAdapter(selectionType, filterParam, dataList, selectedValues, this)
            binding.filterOptions.adapter = adapter
        }
    }

    /**
     * Updates the filter data for range slider values.
     */
    private fun setFilterDataForRangeSlider(filterParameter: String, minValue: String, maxValue: String) {
        // Overwrites the value list of any entry for this parameter with exactly [min, max], for
        // example ["100","5000"] becoming ["250","5000"] after a drag; otherwise it appends a new
        // entry.
        if (selectedValues.isNotEmpty()) {
            var paramExists = false
            selectedValues.forEach {
                if (it.filterParameter == filterParameter) {
                    it.filters.clear()
                    it.filters.add(minValue)
                    it.filters.add(maxValue)
                    paramExists = true
                }
            }
            if (!paramExists) {
                val filterData = FilterData()
                filterData.filterParameter = filterParameter
                filterData.filters.add(minValue)
                filterData.filters.add(maxValue)
                selectedValues.add(filterData)
            }
        } else {
            val filterData = FilterData()
            filterData.filterParameter = filterParameter
            filterData.filters.add(minValue)
            filterData.filters.add(maxValue)
            selectedValues.add(filterData)
        }
    }

    /**
     * Converts selected filter data into a JSON array for API calls.
     */
    private fun createFilterJson(selectedValuesList: ArrayList<FilterData>): JSONArray {
        // Produces the shape [{"filterParameter":"brand","filters":["a","b"]}]; an empty selection
        // gives [].
        val selectedFilters = JSONArray()
        for (i in selectedValuesList.indices) {
            val innerObject = JSONObject()
            val filtersList = JSONArray()
            innerObject.put("filterParameter", selectedValuesList[i].filterParameter)
            for (j in selectedValuesList[i].filters.indices) {
                filtersList.put(selectedValuesList[i].filters[j])
            }
            innerObject.put("filters", filtersList)
            selectedFilters.put(innerObject)
        }
        return selectedFilters
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setFilterData(filterParameter: String, filtersValue: String) {
        if (selectedValues.isNotEmpty()) {
            var paramExists = false
            selectedValues.forEach {
                if (it.filterParameter == filterParameter) {
                    it.filters.add(filtersValue)
                    paramExists = true
                }
            }
            if (!paramExists) {
                val filterData = FilterData()
                filterData.filterParameter = filterParameter
                filterData.filters.add(filtersValue)
                selectedValues.add(filterData)
            }
        } else {
            val filterData = FilterData()
            filterData.filterParameter = filterParameter
            if (filtersValue.isNotEmpty()) filterData.filters.add(filtersValue)
            selectedValues.add(filterData)
        }
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun removeFilterData(filterParameter: String, filtersValue: String) {
        if (selectedValues.isNotEmpty()) {
            for (i in selectedValues.indices) {
                if (selectedValues[i].filterParameter == filterParameter) {
                    selectedValues[i].filters.remove(filtersValue)
                    if (::adapter.isInitialized) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setAllUnchecked(filterParameter: String) {
        for (i in selectedValues.indices) {
            if (selectedValues[i].filterParameter == filterParameter) {
                selectedValues[i].filters.clear()
                if (::adapter.isInitialized) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
