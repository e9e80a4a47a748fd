/*
 * Pairs a title with a SeeAll from the newHome.view5 package, not this package's SeeAll.
 */
package company.coutloot.webapi.response.newsearch.initial

data class DisplayData(
    val title: String,
    val seeAll: company.coutloot.webapi.response.newHome.view5.SeeAll
)
