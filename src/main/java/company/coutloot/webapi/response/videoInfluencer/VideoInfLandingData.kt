/*
 * Wraps the landing response's Data payload with its success code and message, each null when the
 * JSON omits it.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoInfLandingData(

    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("success")
    val success: Int? = null,

    @SerializedName("message")
    val message: String? = null
): Parcelable
