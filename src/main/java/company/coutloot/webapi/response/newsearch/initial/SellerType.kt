/*
 * Holds a seller type's code, icon and name, listed in SearchInitProfilesResp.sellerTypes.
 */
package company.coutloot.webapi.response.newsearch.initial

data class SellerType(
    val sellerType: String,
    val sellerTypeIcon: String,
    val sellerTypeName: String
)
