/*
 * Holds one page of sold orders, where each Data entry carries an order's products, together with
 * filter groups and paging values.
 */
package company.coutloot.webapi.response.newListings.sold

import company.coutloot.webapi.response.newOrders.MyOrderFilterGroup

/**
 * pageNo is a String while nextPage is an Int, so paging code must convert between the two.
 */
data class SoldOrderListResponse(
    val count: Int,
    val data: List<Data>,
    val nextPage: Int,
    val offer: Int,
    val pageNo: String,
    val session: String,
    val success: Int,
    val filterGroups: ArrayList<MyOrderFilterGroup>
)
