package company.coutloot.webapi.response.newNotification

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * One page of notifications; nextPage is 1 while more remain.
 */
data class NewNotificationResponse(
    val data: ArrayList<Data>? = null
) : CommonResponse()
