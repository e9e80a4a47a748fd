/*
 * Gson model with a profile URL plus optional lists of flags and products, transferable through a
 * Parcel. Each list is written as a presence flag and its size, then for each element either 0 for
 * null or 1 followed by the element's own fields. The Parcel constructor mirrors that layout,
 * restoring nulls for both the list and its entries.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FinalData(

	@SerializedName("profileUrl")
	val profileUrl: String? = null,

	@SerializedName("flags")
	val flags: List<FlagsItem?>? = null,

	@SerializedName("products")
	val products: List<ProductsItem?>? = null
):Parcelable{
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt()!=0) {
				mutableListOf<FlagsItem?>()
						.apply {
							val size = parcel.readInt()
							repeat(size){
								add(
										if (parcel.readInt()==0)
											null
										else
											FlagsItem.CREATOR.createFromParcel(
													parcel
											)
								)
							}
						}
			}else null,
			if (parcel.readInt()!=0) {
				mutableListOf<ProductsItem?>().apply {
					val size = parcel.readInt()
					repeat(size){
						add(
								if (parcel.readInt()==0)
									null
								else
									ProductsItem.CREATOR.createFromParcel(
											parcel
									)
						)
					}
				}
			}else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(profileUrl)

		// this.flags names the list property, since flags alone is the Int parameter.
		if (this.flags!=null){
			parcel.writeInt(1)
			parcel.writeInt(this.flags.size)
			this.flags.forEach {
				if (it!=null){
					parcel.writeInt(1)
					it.writeToParcel(parcel,flags)
				}else{
					parcel.writeInt(0)
					// return@forEach ends only this element's lambda, so the loop goes on with the
					// next item.
					return@forEach
				}
			}
		}else{
			parcel.writeInt(0)
		}


		if (this.products!=null){
			parcel.writeInt(1)
			parcel.writeInt(this.products.size)
			this.products.forEach {
				if (it!=null){
					parcel.writeInt(1)
					it.writeToParcel(parcel,flags)
				}else{
					parcel.writeInt(0)
					return@forEach
				}
			}
		}else{
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FinalData> {
		override fun createFromParcel(parcel: Parcel): FinalData {
			return FinalData(parcel)
		}

		override fun newArray(size: Int): Array<FinalData?> {
			return arrayOfNulls(size)
		}
	}
}
