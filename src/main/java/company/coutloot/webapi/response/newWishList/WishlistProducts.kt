/*
 * Holds one wishlist entry, which pairs a Product with its entry-level values. Equality, hashing
 * and toString each delegate to the corresponding Product method for the nested product.
 */
package company.coutloot.webapi.response.newWishList

class WishlistProducts {
	private var addedTime = 0
	lateinit var product: Product
		private set
	private var wishlistAmount = 0
	lateinit var wishlistId: String
		private set

	/**
	 * Comparing two entries calls Product.equals, so the result depends on every product field as
	 * well as these four.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WishlistProducts) return false

		if (addedTime != other.addedTime) return false
		if (product != other.product) return false
		if (wishlistAmount != other.wishlistAmount) return false
		if (wishlistId != other.wishlistId) return false

		return true
	}

	/**
	 * Folds product.hashCode() into the chain, so reading an uninitialized field inside Product
	 * also throws here.
	 */
	override fun hashCode(): Int {
		var result = addedTime.hashCode()
		result = 31 * result + product.hashCode()
		result = 31 * result + wishlistAmount.hashCode()
		result = 31 * result + wishlistId.hashCode()
		return result
	}

	override fun toString(): String {
		return "WishlistProducts(addedTime=$addedTime, product=$product, wishlistAmount=$wishlistAmount, wishlistId=$wishlistId)"
	}


}
