/*
 * Texts for a one-button notice, Parcelable via Parcelize, where the amount and status also come
 * as display strings.
 */
package company.coutloot.webapi.response.newHome

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionPackExpiredData(
    val buttonText: String,
    val displayAmount: String,
    private val displayImage: String,
    val displayStatus: String,
    val displayText: String,
    val displayTitle: String
) : Parcelable
