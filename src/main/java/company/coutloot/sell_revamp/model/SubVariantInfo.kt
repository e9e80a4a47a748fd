/*
 * Carries one sub-variant's value, suggested title, color, media and tags as a Parcelable, with
 * defaults so an empty instance can be built.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The private bargain fields travel through the Parcel but cannot be read outside this class.
 */
@Parcelize
data class SubVariantInfo(
    var subVariantValue: String = "",
    var suggestedTitle: String = "",
    var color: String = "",
    private var autoBargain: Int = 0,
    private var maxBargainPercent: Int = 0,
    var media: ArrayList<MediaItem> = arrayListOf(),
    var tags: ArrayList<String> = arrayListOf(),
) : Parcelable
