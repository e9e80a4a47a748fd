/*
 * Holds one banner entry (an image, a link and a value) read from the JSON keys named in
 * SerializedName and passed between Android components as a Parcelable. Both writeToParcel and the
 * CREATOR handle the three strings in one fixed order: image, link, value.
 */
package company.coutloot.webapi.response.MyMoney

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BannerList(
      @SerializedName("image") val image: String? = null,
      @SerializedName("link") private val link: String? = null,
      @SerializedName("value") val value: String? = null
) : Parcelable {

      companion object CREATOR : Parcelable.Creator<BannerList> {
            /**
             * Reads back the three strings in the order writeToParcel writes them, so changing the
             * order on one side only would put values into the wrong fields.
             */
            override fun createFromParcel(parcel: Parcel): BannerList =
                BannerList(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<BannerList?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int {
            return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeString(link)
            parcel.writeString(value)
      }
}
