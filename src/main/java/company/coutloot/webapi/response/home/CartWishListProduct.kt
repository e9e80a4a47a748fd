/*
 * Holds one product's image, prices, ids and title.
 */
package company.coutloot.webapi.response.home

import java.io.Serializable

/**
 * rating is private, so outside code can't read it, yet it still counts in equals, hashCode and
 * toString.
 */
data class CartWishListProduct(
    val image: String,
    val productPrice: String,
    val comparePrice: String,
    private val rating: String,
    val productId: String,
    val productToken: String?,
    val title: String
) : Serializable
