/*
 * Parcelable pair of an image url and its display text, both defaulting to empty.
 */
package company.coutloot.sell_revamp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DescriptionItem(var imageUrl: String = "", var displayText: String = "") : Parcelable
