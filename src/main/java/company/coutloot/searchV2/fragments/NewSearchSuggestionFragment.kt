/*
 * Shows search suggestions from the activity-scoped NewSearchViewModel in a vertical list with
 * dividers, and refreshes the list whenever suggestionResponse changes. The recycler view and
 * adapter are set up before observation starts, because the observer writes into the adapter. When
 * a suggestion is tapped, two analytics events are logged. The query and the tapped SuggestionData
 * are then passed to the host activity, but only if it implements OnSuggestionClickListener.
 */
package company.coutloot.searchV2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.databinding.FragmentNewSearchSuggestionBinding
import company.coutloot.searchV2.adapters.ItemClick
import company.coutloot.searchV2.adapters.NewSearchSuggestionsAdapter
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.search_revamp.SuggestionData

class NewSearchSuggestionFragment() : BaseFragment(), ItemClick {
    private lateinit var binding: FragmentNewSearchSuggestionBinding
    private lateinit var adapter: NewSearchSuggestionsAdapter
    /**
     * Scoped to the host activity, so this fragment shares the suggestions that the activity or
     * sibling fragments load.
     */
    private val viewModel: NewSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewSearchSuggestionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeChanges: LiveData hands its current value to a new observer right
        // away, and that observer uses the lateinit adapter.
        setUpRecyclerViews()
        observeChanges()
    }

    private fun observeChanges() {
        // A null response or null data leaves the list as it is; it is not cleared.
        viewModel.suggestionResponse.observe(viewLifecycleOwner) { res ->
            res?.data?.let { adapter.updateList(it) }
        }
    }

    private fun setUpRecyclerViews() {
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
        binding.searchSuggestionRecyclerView.addItemDecoration(itemDecoration)
        binding.searchSuggestionRecyclerView.setLayAnimation()
        // Seeded with the current value so suggestions already loaded appear at once; before any
        // response, the list starts empty.
        adapter = NewSearchSuggestionsAdapter(requireContext(), viewModel.suggestionResponse.value?.data ?: emptyList(), this)
        binding.searchSuggestionRecyclerView.adapter = adapter
    }

    override fun callSearchResultActivity(query: String, suggestionData: SuggestionData) {
        val bundle = Bundle()
        bundle.putString("suggestionType", suggestionData.searchIn)
        EventLogAnalysis.logCustomNewEvent("SEARCH_SUGGESTION", bundle)

        val map = HashMap<String, Any>()
        // The logged keyword comes from the suggestion's searchText, not from the query argument.
        map["keyword_search"] = suggestionData.searchText.toString()
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Search_text", map)
        // If the host activity does not implement the listener, a tap only logs the events.
        if (requireActivity() is OnSuggestionClickListener) {
            val activity = requireActivity() as OnSuggestionClickListener
            activity.onSuggestionClick(query, suggestionData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Implemented by the host activity to open search results for the chosen suggestion.
     */
    interface OnSuggestionClickListener {
        fun onSuggestionClick(query: String, response: SuggestionData)
    }
}
