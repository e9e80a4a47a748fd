/*
 * Wraps one SearchSuggestions highlight; SearchInitProfilesResp carries a list of these as
 * searchLogs.
 */
package company.coutloot.webapi.response.newsearch.initial

import company.coutloot.webapi.response.search.SearchSuggestions

data class SearchLogs(
    val highlight: SearchSuggestions.Data.Highlight
)
