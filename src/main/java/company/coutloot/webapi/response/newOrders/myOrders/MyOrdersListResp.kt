/*
 * Wraps the orders list response: order entries, message, success code, nextPage, return reasons
 * and filter groups. It has no Parcel support.
 */
package company.coutloot.webapi.response.newOrders.myOrders

import company.coutloot.webapi.response.newOrders.MyOrderFilterGroup
import company.coutloot.webapi.response.newOrders.ReturnReason

data class MyOrdersListResp(
    val data: List<Data>,

    private val session: String,

    val message: String,

    val success: Int,

    val nextPage: Int,

    val returnReasons: ArrayList<ReturnReason>,

    val filterGroups: ArrayList<MyOrderFilterGroup>
)
