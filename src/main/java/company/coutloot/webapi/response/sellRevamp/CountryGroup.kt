/*
 * Groups a list of countries under one display heading; unlike CountryListItem, both fields are
 * mutable.
 */
package company.coutloot.webapi.response.sellRevamp

import com.google.gson.annotations.SerializedName

data class CountryGroup(
    @SerializedName("displayGroup")
    var displayGroup: String? = null,
    @SerializedName("countryList")
    var countryList: List<CountryListItem>? = null
)
