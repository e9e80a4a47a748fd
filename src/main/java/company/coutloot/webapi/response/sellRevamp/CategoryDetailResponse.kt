/*
 * Outer envelope of the category detail reply: Gson fills data, success and message, and the whole
 * tree can be parceled because CategoryDetailData is Parcelable too.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryDetailResponse(

        @field:SerializedName("data")
        val data: CategoryDetailData? = null,

        @field:SerializedName("success")
        val success: Int? = null,

        @field:SerializedName("message")
        val message: String? = null
) : Parcelable
