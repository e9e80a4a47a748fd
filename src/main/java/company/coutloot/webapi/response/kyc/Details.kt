/*
 * Immutable document record that Android can pass through a Parcel: writeToParcel writes the six
 * strings, and CREATOR reads them back in the same order.
 */
package company.coutloot.webapi.response.kyc

import android.os.Parcel
import android.os.Parcelable

data class Details(
    val docFile: String,
    val docId: String,
    val docStatus: String,
    val comment: String,
    val docType: String,
    val nameOnDoc: String
) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Details> {
            override fun createFromParcel(parcel: Parcel): Details {
                // Reads must follow the order in writeToParcel exactly, or fields silently swap;
                // each !! throws if a string reads back as null.
                return Details(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * The new array starts with every slot null, for Android to fill.
             */
            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero signals that no file descriptors are among the contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(docFile)
            out.writeString(docId)
            out.writeString(docStatus)
            out.writeString(comment)
            out.writeString(docType)
            out.writeString(nameOnDoc)
        }

    }
