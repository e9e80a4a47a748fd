package company.coutloot.webapi.response.home.count

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * The cart, wishlist, notification and chat counts for the home screen.
 */
data class CountsResponse(
    val data: Data? = null
) : CommonResponse()
