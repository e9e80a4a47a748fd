/*
 * Describes one cashout mode: display name, icon, modeId and a minValue–maxValue range.
 */
package company.coutloot.webapi.response.myMode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashoutMode(
    val displayIcon: String,
    val displayName: String,
    val maxValue: Int,
    val minValue: Int,
    val modeId: Int
) : Parcelable
