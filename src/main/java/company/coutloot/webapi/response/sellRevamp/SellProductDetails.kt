/*
 * Describes the listing itself: text, category, condition, units, weight, country, bargaining
 * settings and variants.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each property defaults to empty or zero, so a blank instance needs no arguments.
 */
@Parcelize
data class SellProductDetails(
    var title: String = "",
    var description: String = "",
    var color: String = "",
    var categoryId: String = "",
    var condition: String = "",
    var unitType: String = "",
    var unitCount: Int = 0,
    var weight: String = "",
    var country: String = "",
    var autoBargain: Int = 0,
    var maxBargainPercent: Int = 0,
    var varients: List<SellProductVariant> = listOf()
) : Parcelable
