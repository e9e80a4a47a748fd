/*
 * Compound and global code pair held at the top of the response.
 */
package company.coutloot.webapi.response.address.placeDetails

data class PlusCode(
    val compound_code: String,
    val global_code: String
)
