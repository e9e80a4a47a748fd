/*
 * Carries one private string, abc, through an Android Parcel as the parcel's only value.
 */
package company.coutloot.webapi.response.newConfirmation.pojo

import android.os.Parcel
import android.os.Parcelable

data class DynamicViews(
    private val abc: String
) : Parcelable {
    /**
     * !! throws NullPointerException if a null string is read here. writeToParcel never writes
     * one, because abc is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicViews> {
        override fun createFromParcel(parcel: Parcel): DynamicViews {
            return DynamicViews(parcel)
        }

        override fun newArray(size: Int): Array<DynamicViews?> {
            return arrayOfNulls(size)
        }
    }
}
