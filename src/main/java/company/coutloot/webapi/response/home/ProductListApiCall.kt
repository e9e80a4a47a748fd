/*
 * Pairs an ApiRequest with its ApiRequestData1 so that a product-list request can travel in a
 * Parcel or by Java serialization.
 */
package company.coutloot.webapi.response.home

import company.coutloot.webapi.response.search_revamp.ApiRequest

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

data class ProductListApiCall(
    val apiRequest: ApiRequest,
    val apiRequestData: ApiRequestData1
) : Parcelable, Serializable {
    /**
     * parcelableCreator finds each type's Parcelable creator and reads the object straight from
     * the Parcel. This works because writeToParcel writes both objects directly, with no null
     * marker or class name, request first.
     */
    constructor(source: Parcel) : this(
        parcelableCreator<ApiRequest>().createFromParcel(source),
        parcelableCreator<ApiRequestData1>().createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        apiRequest.writeToParcel(dest, flags)
        apiRequestData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListApiCall> = object : Parcelable.Creator<ProductListApiCall> {
            override fun createFromParcel(source: Parcel): ProductListApiCall = ProductListApiCall(source)
            override fun newArray(size: Int): Array<ProductListApiCall?> = arrayOfNulls(size)
        }
    }
}
