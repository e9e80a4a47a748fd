/*
 * Envelope of the category list reply; success is private, so Gson and the parcel still carry it,
 * but callers can read only data and message.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryResponse(

        @field:SerializedName("data")
        val data: List<CategoryList?>? = null,

        @field:SerializedName("success")
        private val success: Int? = null,

        @field:SerializedName("message")
        val message: String? = null
) : Parcelable
