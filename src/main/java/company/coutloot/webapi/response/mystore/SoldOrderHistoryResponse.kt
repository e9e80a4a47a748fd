/*
 * One page of sold orders with StatsData; nextPage is public while pageNo, ordersCount and session
 * stay private.
 */
package company.coutloot.webapi.response.mystore

import company.coutloot.webapi.response.newListings.live.StatsData

data class SoldOrderHistoryResponse(
    val nextPage: Int,
    val orders: List<Order>,
    private val ordersCount: Int,
    private val pageNo: Int,
    private val session: String,
    val stats: StatsData,
    val success: Int
)
