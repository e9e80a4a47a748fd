/*
 * Bundles product details, defaults, SPU, shipping flag and media lists into one Parcelable
 * object.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields have defaults, so SellProductData() builds an empty product.
 */
@Parcelize
data class SellProductData(
    val productDetails: SellProductDetails = SellProductDetails(),
    val defaultData: SellProductDefaultData = SellProductDefaultData(),
    var spu: String = "",
    var freeShipping: Int = 0,
    var images: List<String> = listOf(),
    var videos: List<String> = listOf()
) : Parcelable
