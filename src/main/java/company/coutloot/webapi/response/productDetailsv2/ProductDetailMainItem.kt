/*
 * Builds the product page as a tree: each section node lists its rows in data, and any row can
 * nest further nodes. @Parcelize generates the parcel code for every constructor property, so the
 * nested types (VideoArr, PriceDetails, TagsItem and the rest) must be Parcelable too. The var
 * fields (price, wishlist state, ratings, follow state, seller stats, display text, pincode) can
 * be changed in place after loading, so a redraw shows the new value. productListResponse sits
 * outside the constructor and is filled in later, after a list row's apiCall returns.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcelable

import company.coutloot.webapi.response.newProductList.NewProductListResponse

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One node of the product page: a section (viewType IMAGES, DETAILS, SELLER_DETAILS, PRODUCTS …)
 * whose data holds the rows it shows, each row being a node too (the product itself, a coupon, a
 * banner, a specification, a hashtag, a product list to fetch). A node carries only the fields
 * its kind uses; the rest stay null or empty.
 */
@Parcelize
data class ProductDetailMainItem(
    val viewType: String? = null,
    val title: String? = null,
    val data: ArrayList<ProductDetailMainItem> = ArrayList(),
    // images section
    val imageArr: ArrayList<String> = ArrayList(),
    val videoArr: VideoArr? = null,
    // the product
    val productId: String? = null,
    val productType: String? = null,
    val productUrl: String? = null,
    var priceDetails: PriceDetails? = null,
    val tags: ArrayList<TagsItem> = ArrayList(),
    val coupons: ProductDetailMainItem? = null,
    var isWishlisted: Int? = null,
    val wishlisted: Int? = null,
    var ratings: String? = null,
    val bgStart: String? = null,
    val bgEnd: String? = null,
    val freeShipping: String? = null,
    val colors: ArrayList<ColorsItem> = ArrayList(),
    val variants: ArrayList<VariantsItem> = ArrayList(),
    val sizeChart: String? = null,
    val desc: String? = null,
    val specification: String? = null,
    // the seller
    val userId: String? = null,
    val name: String? = null,
    val city: String? = null,
    val profilePic: String? = null,
    val isGstVerified: Int? = null,
    val sellerSince: String? = null,
    val newSeller: Int? = null,
    var followState: String? = null,
    var sellerStatsMainData: SellerStatsMainData? = null,
    val apiCall: ApiCall? = null,
    // display rows: banners, coupons, hashtags, footer, timer, pincode
    val displayId: String? = null,
    val displayIcon: String? = null,
    val displayImage: String? = null,
    var displayText: String? = null,
    val displayTextColor: String? = null,
    val displayBackgroundColor: String? = null,
    val icon: String? = null,
    val bannerRatio: String? = null,
    val target: String? = null,
    val couponCode: String? = null,
    val couponCodeBgColor: String? = null,
    val couponCodeTextColor: String? = null,
    val borderColor: String? = null,
    val bgColor: String? = null,
    val validity: String? = null,
    val termsApplicable: Int? = null,
    val categoryId: String? = null,
    val searchType: String? = null,
    val keywords: ArrayList<String> = ArrayList(),
    val endTime: String? = null,
    var pincode: String? = null,
    // product lists
    val orientation: String? = null
) : Parcelable {
    /** The products of a list row, fetched after the page loads (apiCall). */
    @IgnoredOnParcel
    var productListResponse: NewProductListResponse? = null
        // With a private setter, setProductListResponse is the only writer. Being
        // @IgnoredOnParcel, the value is null in any copy rebuilt from a Parcel. As a body
        // property of a data class, it is left out of equals, hashCode and copy().
        private set

    // Takes a non-null response, so this function can replace the fetched list but never clear it
    // back to null.
    fun setProductListResponse(response: NewProductListResponse) {
        productListResponse = response
    }
}
