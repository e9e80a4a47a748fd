/*
 * Gson-mapped banner with optional text, image and click details. Every field defaults to null, so
 * a missing JSON key leaves it null.
 */
package company.coutloot.webapi.response.newCategories.newc

import com.google.gson.annotations.SerializedName

data class CatMainBannerResponse(
    @SerializedName("displayText")
    val displayText: String? = null,
    @SerializedName("displayImage")
    val displayImage: String? = null,
    @SerializedName("clickDetails")
    val clickDetails: ClickDetailsCat? = null
)
