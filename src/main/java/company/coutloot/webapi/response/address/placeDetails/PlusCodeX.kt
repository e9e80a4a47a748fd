/*
 * Same shape as PlusCode, but referenced from each Result instead.
 */
package company.coutloot.webapi.response.address.placeDetails

data class PlusCodeX(
    val compound_code: String,
    val global_code: String
)
