/*
 * Extends CommonResponse, adding a list of NewPayment entries to the fields the base response
 * carries.
 */
package company.coutloot.webapi.response.newListings.sold

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newOrders.orderDetai.NewPayment

data class ReturnReceivedResponse(val payments:ArrayList<NewPayment>): CommonResponse()
