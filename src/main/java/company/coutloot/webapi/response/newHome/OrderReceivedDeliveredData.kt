/*
 * A two-button prompt carrying its product as DataX, which must itself be Parcelable for Parcelize
 * to write it.
 */
package company.coutloot.webapi.response.newHome

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReceivedDeliveredData(
    val buttonText1: String,
    val buttonText2: String,
    val data: DataX,
    private val displayImage: String,
    val displayText: String,
    val displayTitle: String
) : Parcelable
