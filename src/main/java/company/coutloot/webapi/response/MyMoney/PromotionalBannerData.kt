/*
 * Wraps a list of BannerList entries with a success code and a message, read from the JSON keys
 * data, success and message, and carried through a Parcel. writeToParcel writes the list size,
 * then each banner, then a flag and the optional success value, then the message. createFromParcel
 * reads exactly that sequence back, so both sides must change together.
 */
package company.coutloot.webapi.response.MyMoney

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionalBannerData(
      @SerializedName("data") val bannerList: ArrayList<BannerList> = ArrayList(),
      @SerializedName("success") val success: Int? = null,
      @SerializedName("message") val message: String? = null
) : Parcelable {

      companion object CREATOR : Parcelable.Creator<PromotionalBannerData> {
            override fun createFromParcel(parcel: Parcel): PromotionalBannerData =
                PromotionalBannerData(
                    parcel.readInt().let { count ->
                          ArrayList<BannerList>(count).apply {
                                for (i in 0 until count) {
                                      add(BannerList.CREATOR.createFromParcel(parcel))
                                }
                          }
                    },
                    parcel.run { if (readInt() == 0) null else readInt() },
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<PromotionalBannerData?> = arrayOfNulls(size)
      }

      override fun describeContents(): Int {
            return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            bannerList.let {
                  parcel.writeInt(it.size)
                  it.forEach {
                        it.writeToParcel(parcel, flags)
                  }
            }
            // A leading flag marks whether a success value follows
            success?.let {
                  // When success is null, let is skipped and the elvis operator writes a lone 0,
                  // so no value int follows for the reader.
                  parcel.writeInt(1)
                  parcel.writeInt(it)
            }?: parcel.writeInt(0)
            parcel.writeString(message)
      }

}
