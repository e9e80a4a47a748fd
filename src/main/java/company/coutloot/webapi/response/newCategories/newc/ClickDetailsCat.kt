/*
 * Gson-mapped click settings: sort, filter data, callback URL, page, extra parameter, click type,
 * product type and requested user profile. Every parameter has a default, so Kotlin emits a
 * no-argument constructor, and any key missing from the JSON stays null. pageNo is held as a
 * string, while requestedUserProfile is an Int.
 */
package company.coutloot.webapi.response.newCategories.newc

import com.google.gson.annotations.SerializedName

import company.coutloot.webapi.response.newHome.FilterDataObject

data class ClickDetailsCat(
    @SerializedName("sortCondition")
    val sortCondition: String? = null,
    @SerializedName("filterData")
    val filterData: FilterDataObject? = null,
    @SerializedName("callBackUrl")
    val callBackUrl: String? = null,
    @SerializedName("pageNo")
    val pageNo: String? = null,
    @SerializedName("extraParam")
    val extraParam: String? = null,
    @SerializedName("clickType")
    val clickType: String? = null,
    @SerializedName("productType")
    val productType: String? = null,
    @SerializedName("requestedUserProfile")
    val requestedUserProfile: Int? = null
)
