/*
 * City list response whose JSON keys are bound through Gson SerializedName, with empty or zero
 * defaults.
 */
package company.coutloot.webapi.response.address

import com.google.gson.annotations.SerializedName

data class CitiesResponse(
    @SerializedName("data") val data: List<Data> = emptyList(),
    @SerializedName("session") val session: String = "",
    @SerializedName("success") val success: Int = 0
) {
    /**
     * The JSON key cityName is stored in city, and cityId is kept as a string.
     */
    data class Data(
        @SerializedName("cityName") val city: String = "",
        @SerializedName("cityId") val cityId: String = ""
    )
}
