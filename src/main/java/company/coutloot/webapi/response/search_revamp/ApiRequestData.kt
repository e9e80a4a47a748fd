/*
 * Parcelable pair of optional strings, extraParam and productType, both null until Gson or a
 * caller sets them.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiRequestData(
    @SerializedName("extraParam")
    var extraParam: String? = null,
    @SerializedName("productType")
    var productType: String? = null
) : Parcelable
