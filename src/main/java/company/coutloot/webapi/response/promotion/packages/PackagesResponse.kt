package company.coutloot.webapi.response.promotion.packages

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * The promotion packages a seller can buy.
 */
data class PackagesResponse(
    val packages: List<PackageObj>? = null
) : CommonResponse()
