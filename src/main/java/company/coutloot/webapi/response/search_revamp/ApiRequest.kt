/*
 * Holds an endpoint read from the JSON key url and a private method string, and can be passed as
 * Parcelable or Serializable.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ApiRequest(
    @SerializedName("url")
    var endPoint: String? = null,
    @SerializedName("method") private var method: String? = null
) : Parcelable, Serializable
