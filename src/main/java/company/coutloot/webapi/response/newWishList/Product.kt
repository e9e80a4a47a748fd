/*
 * Holds a wishlist product's catalog and pricing data, with hand-written value equality, hashing
 * and toString over all fifteen fields. Private fields such as sku and wishlistPrice cannot be
 * read from outside, but they still decide whether two products are equal.
 */
package company.coutloot.webapi.response.newWishList

/**
 * Accessing any unassigned lateinit property here throws, and this includes calls to equals,
 * hashCode or toString.
 */
class Product {
	lateinit var brand: String
		private set
	private lateinit var categoryId: String
	lateinit var image: String
		private set
	var percentOff = 0
		private set
	var labelPrice = 0
		private set
	/**
	 * Compared by List equality, so the same numbers in a different order make two products
	 * unequal.
	 */
	lateinit var priceRange: List<Int>
		private set
	var productId = 0
		private set
	/**
	 * productToken and productType are the only nullable fields; hashCode maps null to 0 for them.
	 */
	var productToken: String? = null
		private set
	var productType: String? = null
		private set
	var productPrice = 0
		private set
	private lateinit var sku: String
	lateinit var title: String
		private set
	private lateinit var variantAttribute: String
	private lateinit var variantName: String
	private var wishlistPrice = 0

	/**
	 * Returns true only when all fifteen fields match; priceRange uses element-wise list
	 * comparison.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Product) return false

		if (brand != other.brand) return false
		if (categoryId != other.categoryId) return false
		if (image != other.image) return false
		if (percentOff != other.percentOff) return false
		if (labelPrice != other.labelPrice) return false
		if (priceRange != other.priceRange) return false
		if (productId != other.productId) return false
		if (productToken != other.productToken) return false
		if (productType != other.productType) return false
		if (productPrice != other.productPrice) return false
		if (sku != other.sku) return false
		if (title != other.title) return false
		if (variantAttribute != other.variantAttribute) return false
		if (variantName != other.variantName) return false
		if (wishlistPrice != other.wishlistPrice) return false

		return true
	}

	/**
	 * Uses the same fields as equals, so equal products hash alike; for example, with productToken
	 * null, the step computes 31*result + 0.
	 */
	override fun hashCode(): Int {
		var result = brand.hashCode()
		result = 31 * result + categoryId.hashCode()
		result = 31 * result + image.hashCode()
		result = 31 * result + percentOff.hashCode()
		result = 31 * result + labelPrice.hashCode()
		result = 31 * result + priceRange.hashCode()
		result = 31 * result + productId.hashCode()
		result = 31 * result + (productToken?.hashCode() ?: 0)
		result = 31 * result + (productType?.hashCode() ?: 0)
		result = 31 * result + productPrice.hashCode()
		result = 31 * result + sku.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + variantAttribute.hashCode()
		result = 31 * result + variantName.hashCode()
		result = 31 * result + wishlistPrice.hashCode()
		return result
	}

	override fun toString(): String {
		return "Product(brand=$brand, categoryId=$categoryId, image=$image, percentOff=$percentOff, labelPrice=$labelPrice, priceRange=$priceRange, productId=$productId, productToken=$productToken, productType=$productType, productPrice=$productPrice, sku=$sku, title=$title, variantAttribute=$variantAttribute, variantName=$variantName, wishlistPrice=$wishlistPrice)"
	}


}
