/*
 * Carries one product listing as an Android Parcelable, also marked Serializable, so it can travel
 * between components in a Bundle or Intent. The private parcel constructor and writeToParcel must
 * handle every field in the same order and with the same types. Nested SellerStoryItem, Details,
 * Images, LoggedInUser and SellerDetails records are written inline by their own writers, and the
 * products list recurses into Product itself.
 */
package company.coutloot.webapi.response.newProductList

import android.os.Parcel
import android.os.Parcelable
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem
import java.io.Serializable

/**
 * storyData, videoUrl, text and productToken are the only nullable fields, and they are the only
 * ones read back without a !! assertion.
 */
data class Product(
    var storyData: SellerStoryItem?,
    val details: Details,
    val images: Images,
    val isSilder: String,
    val listedOn: String,
    val videoUrl: String?,
    val thumbnail: String,
    val videoId: String,
    val views: String,
    val shareUrl: String,
    var shareText: String,
    val text: String?,
    val loggedInUser: LoggedInUser,
    var offer: Int,
    var isStoryActive: Int,
    var isStoryViewed: Int,
    var productToken: String?,
    var productId: String,
    var wishlistId: Int,
    var productRating: String,
    var productType: String,
    var freeShipping: Int,
    val productRank: Double,
    val products: List<Product>,
    val sellerDetails: SellerDetails,
    val status: String,
    val viewBorderColor: String,
    val viewColor: String,
    val viewIcon: String,
    var duration: String,
    val viewTitle: String,
    val negotiationCap: Int,
    val isStoreOnSale: Int,
    val storeOnSalePer: Int
) : Parcelable, Serializable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, so reordering either side shifts
     * every later read onto the wrong bytes. The leading int is the presence flag for storyData: 0
     * means null, and no story fields follow it.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SellerStoryItem.CREATOR.createFromParcel(parcel),
        Details.CREATOR.createFromParcel(parcel),
        Images.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        LoggedInUser.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        // Size-prefixed list of nested products
        parcel.readInt().let { size ->
            ArrayList<Product>(size).apply {
                // Each element is a full Product record, so decoding recurses: for a size of 2
                // this reads two complete Products, each with its own nested product count, before
                // reaching SellerDetails.
                for (index in 0 until size) {
                    add(Product.CREATOR.createFromParcel(parcel))
                }
            }
        },
        SellerDetails.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Writes the layout the parcel constructor expects, with nested objects inline and no length
     * headers of their own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val storyData = this.storyData
        // Writes the flag 0 for null, or 1 followed by the story's own fields, matching the
        // readInt() == 0 check on read.
        if (storyData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storyData.writeToParcel(parcel, flags)
        }
        details.writeToParcel(parcel, flags)
        images.writeToParcel(parcel, flags)
        parcel.writeString(isSilder)
        parcel.writeString(listedOn)
        parcel.writeString(videoUrl)
        parcel.writeString(thumbnail)
        parcel.writeString(videoId)
        parcel.writeString(views)
        parcel.writeString(shareUrl)
        parcel.writeString(shareText)
        parcel.writeString(text)
        loggedInUser.writeToParcel(parcel, flags)
        parcel.writeInt(offer)
        parcel.writeInt(isStoryActive)
        parcel.writeInt(isStoryViewed)
        parcel.writeString(productToken)
        parcel.writeString(productId)
        parcel.writeInt(wishlistId)
        parcel.writeString(productRating)
        parcel.writeString(productType)
        parcel.writeInt(freeShipping)
        parcel.writeDouble(productRank)
        // The count goes first so the reader can size its ArrayList and knows how many records to
        // read; an empty list writes just 0.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        sellerDetails.writeToParcel(parcel, flags)
        parcel.writeString(status)
        parcel.writeString(viewBorderColor)
        parcel.writeString(viewColor)
        parcel.writeString(viewIcon)
        parcel.writeString(duration)
        parcel.writeString(viewTitle)
        parcel.writeInt(negotiationCap)
        parcel.writeInt(isStoreOnSale)
        parcel.writeInt(storeOnSalePer)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field every Parcelable type needs; the
     * nested products loop also calls it.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        /**
         * Returns the given number of null slots for Parcel's array readers to fill.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
