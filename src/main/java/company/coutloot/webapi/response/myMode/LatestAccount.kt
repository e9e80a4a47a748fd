/*
 * Describes a recent account with holder, bank and IFSC details, a mode number and
 * minValue/maxValue limits.
 */
package company.coutloot.webapi.response.myMode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatestAccount(
    val accountHolderName: String,
    val accountNumber: String,
    val accountType: String,
    val bankName: String,
    val maxValue: Int,
    val minValue: Int,
    val displayIcon: String,
    val ifscCode: String,
    val mode: Int
) : Parcelable
