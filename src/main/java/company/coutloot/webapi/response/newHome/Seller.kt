/*
 * Identifies a product's seller by id, name and profile image.
 */
package company.coutloot.webapi.response.newHome

data class Seller(
    private var userId: String,
    private var name: String,
    private var profileImage: String
)
