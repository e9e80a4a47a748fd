/*
 * Carries a product's price figures and lets them cross Android component or process boundaries as
 * a Parcelable. writeToParcel writes the five fields in declaration order. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both sides must
 * change together.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceDetails(

		@field:SerializedName("userEarning")
		private var userEarning: Int? = null,

		@field:SerializedName("labelPrice")
		var labelPrice: Long? = null,

		@field:SerializedName("listedPrice")
		var listedPrice: Long? = null,

		@field:SerializedName("percentOff")
		var percentOff: Int? = null,

		@field:SerializedName("commision")
		private var commission: Int? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PriceDetails> = object : Parcelable.Creator<PriceDetails> {
			override fun createFromParcel(source: Parcel): PriceDetails = PriceDetails(source)
			override fun newArray(size: Int): Array<PriceDetails?> = arrayOfNulls(size)
		}
	}

	// Each nullable value is preceded by a 0/1 presence flag
	private constructor(source: Parcel) : this(
			if (source.readInt() == 0) null else source.readInt(),
			if (source.readInt() == 0) null else source.readLong(),
			if (source.readInt() == 0) null else source.readLong(),
			if (source.readInt() == 0) null else source.readInt(),
			if (source.readInt() == 0) null else source.readInt()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// The elvis runs only for a null field, because let returns Unit here. For example,
		// labelPrice 500 with every other field null writes 0, 1, 500L, 0, 0, 0.
		userEarning?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
		labelPrice?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
		listedPrice?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
		percentOff?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
		commission?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
	}
}
