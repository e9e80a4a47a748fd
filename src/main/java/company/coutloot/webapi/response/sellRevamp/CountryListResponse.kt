/*
 * Wraps the country list reply: grouped countries, an integer success flag, a message and
 * default-country data.
 */
package company.coutloot.webapi.response.sellRevamp

import com.google.gson.annotations.SerializedName

/**
 * The JSON key default is read into defaultCountryData.
 */
data class CountryListResponse(
    @SerializedName("data")
    val data: ArrayList<CountryGroup>? = null,
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("default")
    val defaultCountryData: DefaultCountryData? = null,
    @SerializedName("message")
    val message: String? = null
)
