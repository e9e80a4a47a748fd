/*
 * Declares the callbacks of the search flow. ActivityInterface receives hints, history, results
 * and failures. FragmentInterface carries item selections and requests for more products or
 * profiles by query.
 */
package company.coutloot.search.callbacks

import company.coutloot.webapi.response.search.NewSearchResponse
import company.coutloot.webapi.response.search.SearchSuggestions

import java.util.ArrayList

interface SearchInterface {

    /**
     * General results and product results arrive through separate methods, and only the product
     * one carries an append flag.
     */
    interface ActivityInterface {
        fun onSearchFailed(errorMessage: String?)
        fun onSearchHintsLoaded(searchSuggestions: SearchSuggestions, enteredText: String)
        fun onSearchHistoryReceived(history: ArrayList<SearchSuggestions.Data.Highlight>)
        fun onSearchResultsReceived(response: NewSearchResponse)
        fun onSearchProductResultsReceived(response: NewSearchResponse, append: Boolean)
        fun setEnteredSearchText(enteredText: String)
        fun showIntialScreen()
    }

    interface FragmentInterface {
        fun onSearchItemSelected(item: String)
        fun loadMoreProducts(query: String)
        fun loadMoreProfiles(query: String)
    }
}
