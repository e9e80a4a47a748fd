/*
 * Wraps a success flag and the list of wishlist entries.
 */
package company.coutloot.webapi.response.newWishList

data class UserWishListResponose(
    val success: Int,
    val wishlistProducts: List<WishlistProducts>
)
