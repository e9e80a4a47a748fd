/*
 * Address record that Gson fills from the address APIs and that screens pass to each other as a
 * Parcelable. writeToParcel and the Parcel constructor must match field by field: thirteen strings
 * in declaration order, then a flag and, when it is set, the location's two strings. Every
 * primary-constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, leaving keys missing from the JSON at their defaults.
 */
package company.coutloot.webapi.response.address.newAddrs

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A user's saved address as the address APIs send it; every text field defaults to "" so a blank
 * AddressModel() stands for "no address chosen".
 */
data class AddressModel(
    @SerializedName("addressId") var addressId: String = "",
    @SerializedName("addressType") var addressType: String = "",
    @SerializedName("alternateNumber") var alternateNumber: String = "",
    @SerializedName("area") var area: String = "",
    @SerializedName("city") var city: String = "",
    @SerializedName("flatNo") var flatNo: String = "",
    @SerializedName("instructions") var instructions: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("address") var address: String = "",
    @SerializedName("number") var number: String = "",
    @SerializedName("isBuyerVerified") var isBuyerVerified: String? = null,
    @SerializedName("pincode") var pincode: String = "",
    @SerializedName("state") var state: String = "",
    @SerializedName("geoLocation") var geoLocation: GeoLocation? = null
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; the location is preceded by a 0/1
     * presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        if (parcel.readInt() == 0) null else GeoLocation(parcel.readString() ?: "", parcel.readString() ?: "")
    )

    /**
     * Adding or moving a field means changing this method and the Parcel constructor at the same
     * position; otherwise every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(addressType)
        parcel.writeString(alternateNumber)
        parcel.writeString(area)
        parcel.writeString(city)
        parcel.writeString(flatNo)
        parcel.writeString(instructions)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(number)
        // This is the only field that may be null; the reader keeps it nullable instead of giving
        // it a default.
        parcel.writeString(isBuyerVerified)
        parcel.writeString(pincode)
        parcel.writeString(state)
        // A local copy lets the null check smart-cast, since the property is a var.
        val geoLocation = this.geoLocation
        if (geoLocation == null) {
            // A 0 tells the reader to stop after the thirteen strings and leave geoLocation null.
            parcel.writeInt(0)
        } else {
            // Latitude and then longitude are read back in this order and passed to GeoLocation in
            // the same order.
            parcel.writeInt(1)
            parcel.writeString(geoLocation.latitude)
            parcel.writeString(geoLocation.longitude)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(parcel)
        }

        /**
         * Makes empty slots for Parcel to fill when it reads an array of addresses.
         */
        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
