/*
 * Describes one video template option: its media links, orientation, template id, whether title,
 * description and price are offered, and their length limits. It also has a local checked flag
 * with no JSON name. Gson fills it from responses, and Parcelable lets it travel between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("thumnail")
	val thumnail: String? = null,

	@field:SerializedName("videoUrl")
	val videoUrl: String? = null,

	@field:SerializedName("orientation")
	val orientation: String? = null,

	@field:SerializedName("templateId")
	val templateId: Int? = null,

	@field:SerializedName("isTitleAvailable")
	val isTitleAvailable: Boolean? = null,

	@field:SerializedName("isDescriptionAvailable")
	val isDescriptionAvailable: Boolean? = null,

	@field:SerializedName("isPriceAvailable")
	val isPriceAvailable: Boolean? = null,

	@field:SerializedName("descriptionLimit")
	val descriptionLimit: Int? = null,

	@field:SerializedName("titleLimit")
	val titleLimit: Int? = null,

	var checked: Boolean = false
):Parcelable {
	/**
	 * Three strings come first. Then six fields each take a presence marker before their value.
	 * Finally checked is read as a bare int, where nonzero means true.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt()!=0) parcel.readInt() else null,
		if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
		if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
		if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
		if (parcel.readInt()!=0) parcel.readInt() else null,
		if (parcel.readInt()!=0) parcel.readInt() else null,
		parcel.readInt()!=0) {

	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(thumnail)
		parcel.writeString(videoUrl)
		parcel.writeString(orientation)
		if (templateId == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(templateId)}
		// A nullable Boolean takes up to two ints: null writes 0, true writes 1,1, and false
		// writes 1,0. Reading these back gives null, true or false.
		if (isTitleAvailable == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(if (isTitleAvailable)1 else 0)}
		if (isDescriptionAvailable == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(if (isDescriptionAvailable)1 else 0)}
		if (isPriceAvailable == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(if (isPriceAvailable)1 else 0)}
		if (descriptionLimit == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(descriptionLimit)}
		if (titleLimit == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(titleLimit)}
		// checked is not nullable, so it needs no marker; 1 means true and 0 means false.
		parcel.writeInt(if (checked)1 else 0)

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<DataItem> {
			override fun createFromParcel(parcel: Parcel): DataItem {
				return DataItem(parcel)
			}

			override fun newArray(size: Int): Array<DataItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
