/*
 * Gson-mapped response envelope for the sell-init call, made Parcelable so it can travel in
 * Bundles or Intents.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellInitData(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("success") val success: Int? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable
