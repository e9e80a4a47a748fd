/*
 * Carries a chat's product, pricing and user details, which Gson fills from JSON keys and
 * Android's Parcel mechanism copies between components. writeToParcel flattens the fields into a
 * Parcel in a fixed order, and CREATOR.createFromParcel reads them back in that same order to
 * rebuild the object. Nullable numbers and the nested user are written as a 0/1 presence flag,
 * followed by the value only when the flag is 1. Both methods share this layout, so any change to
 * one must be mirrored in the other.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
data class ChatDetails(
    @SerializedName("chatStatus") private val chatStatus: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("conversationId") val conversationId: String? = null,
    @SerializedName("productStatus") val productStatus: String? = null,
    @SerializedName("negotiationCap") private val negotiationCap: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("labelPrice") val labelPrice: Int? = null,
    @SerializedName("currentUser") val currentUser: String? = null,
    @SerializedName("autoBargain") val autoBargain: Int? = null,
    @SerializedName("percentOff") val percentOff: String? = null,
    @SerializedName("listedPrice") val listedPrice: Int? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("brand") private val brand: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chatStatus)
        out.writeString(image)
        // For example, productId 42 writes 1 then 42, while null writes only 0, so the reader must
        // check the flag before reading a value.
        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productId)
        }
        out.writeString(conversationId)
        out.writeString(productStatus)
        if (negotiationCap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(negotiationCap)
        }
        out.writeString(title)
        if (labelPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(labelPrice)
        }
        out.writeString(currentUser)
        if (autoBargain == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(autoBargain)
        }
        out.writeString(percentOff)
        if (listedPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(listedPrice)
        }
        out.writeString(sku)
        // The user is written inline into the same parcel after its flag, so User's own write and
        // read must consume identical fields for the reads that follow to stay aligned.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        // Brand is written last; a new field must go at the same position here and in
        // createFromParcel.
        out.writeString(brand)
    }

    /**
     * Zero means this object reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatDetails> {
        override fun createFromParcel(parcel: Parcel): ChatDetails {
            val chatStatus = parcel.readString()
            val image = parcel.readString()
            // The condition reads the flag before the else branch reads the value, which keeps the
            // read order in line with the write order.
            val productId = if (parcel.readInt() == 0) null else parcel.readInt()
            val conversationId = parcel.readString()
            val productStatus = parcel.readString()
            val negotiationCap = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()
            val labelPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val currentUser = parcel.readString()
            val autoBargain = if (parcel.readInt() == 0) null else parcel.readInt()
            val percentOff = parcel.readString()
            val listedPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val sku = parcel.readString()
            val user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            val brand = parcel.readString()
            // Arguments are passed by position in constructor order, which matches the read order
            // above.
            return ChatDetails(
                chatStatus,
                image,
                productId,
                conversationId,
                productStatus,
                negotiationCap,
                title,
                labelPrice,
                currentUser,
                autoBargain,
                percentOff,
                listedPrice,
                sku,
                user,
                brand
            )
        }

        /**
         * Empty slots start as null, so the element type is nullable.
         */
        override fun newArray(size: Int): Array<ChatDetails?> {
            return arrayOfNulls<ChatDetails>(size)
        }
    }
}
