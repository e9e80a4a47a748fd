/*
 * Represents a titled group of categories read from JSON and made parcelable. Each
 * CategoriesItem's own format is nested inside a counted list, so the constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsItem(
    @SerializedName("displayTitle") val displayTitle: String? = null,
    @SerializedName("categories") val categories: List<CategoriesItem?>? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            if (parcel.readInt() == 0) null else CategoriesItem.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayTitle)
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (item in categories) {
                // A null entry writes only a 0 marker and no body, so the list [a, null] is
                // written as 1, 2, 1, a's fields, 0.
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupsItem> {
        override fun createFromParcel(parcel: Parcel): GroupsItem {
            return GroupsItem(parcel)
        }

        override fun newArray(size: Int): Array<GroupsItem?> {
            return arrayOfNulls(size)
        }
    }
}
