/*
 * Declares one callback that receives a query string together with its SuggestionData.
 */
package company.coutloot.searchV2.adapters

import company.coutloot.webapi.response.search_revamp.SuggestionData

interface ItemClick {
    fun callSearchResultActivity(query: String, suggestion: SuggestionData)
}
