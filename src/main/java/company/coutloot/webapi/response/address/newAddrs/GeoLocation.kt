package company.coutloot.webapi.response.address.newAddrs

import com.google.gson.annotations.SerializedName

/**
 * Coordinates of a saved address, kept as the strings the address API sends ("0" when unknown).
 */
data class GeoLocation(
    @SerializedName("latitude") var latitude: String = "",
    @SerializedName("longitude") var longitude: String = ""
)
