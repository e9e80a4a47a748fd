/*
 * Wraps a PayLater value in a response type extending CommonResponse.
 */
package company.coutloot.webapi.response.newProfile

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class BharatXResponse(val payLater:PayLater):CommonResponse()
