/*
 * Mirrors CitiesResponse for states and adds a message string, with empty-list, empty-string and
 * zero defaults.
 */
package company.coutloot.webapi.response.address

import com.google.gson.annotations.SerializedName

data class StatesResponse(
    @SerializedName("data") val data: List<Data> = emptyList(),
    val message: String = "",
    val session: String = "",
    @SerializedName("success") val success: Int = 0
) {
    /**
     * The JSON key stateName is stored in state, and stateId is kept as a string.
     */
    data class Data(
        @SerializedName("stateName") val state: String = "",
        @SerializedName("stateId") val stateId: String = ""
    )
}
