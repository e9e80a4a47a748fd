/*
 * Called with a sort key and a filter list, it reruns the fragment's search through performSearch,
 * using a request built from the view model's current one.
 */
package company.coutloot.searchV2.fragments

import company.coutloot.webapi.response.search_revamp.FilterData

class FilterSortListener(private val fragment: NewSearchResultFragment) : (String, List<FilterData>) -> Unit {
    override fun invoke(sortBy: String, filterList: List<FilterData>) {
        // Copies the current request and replaces only filters and sort, so the query and every
        // other field carry over.
        val request = fragment.viewModel.searchRequest.copy(filterData = filterList, sortCondition = sortBy)
        fragment.performSearch(request)
    }
}
