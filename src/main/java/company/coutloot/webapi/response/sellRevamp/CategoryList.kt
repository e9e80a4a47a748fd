/*
 * Gson and parcel model for one entry of the category list, with its title, icon and nested
 * groups.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryList(

        @field:SerializedName("displayTitle")
        val displayTitle: String? = null,

        @field:SerializedName("displayIcon")
        val displayIcon: String? = null,

        @field:SerializedName("groups")
        val groups: List<GroupsItem?>? = null,

        @field:SerializedName("displayId")
        private val displayId: String? = null
) : Parcelable {
        // UI selection state; not part of the parcel, equals or hashCode
        var selected: Boolean = false
}
