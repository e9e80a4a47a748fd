/*
 * Holds the text and icon for a chat tips panel.
 */
package company.coutloot.webapi.response.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling for all four constructor properties.
 */
@Parcelize
data class ChatTipsData(
    val buttonText: String,
    val displayData: List<String>,
    val displayIcon: String,
    val displayTitle: String
): Parcelable
