/*
 * Carries a question id and a chosen option id as strings, and writes both to a Parcel so the pair
 * can pass between Android components.
 */
package company.coutloot.webapi.request.home

import android.os.Parcel
import android.os.Parcelable

data class HomeQuizRequest(var questionId: String = "",
                           var optionId: String = ""):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionId)
        dest.writeString(optionId)
    }

    companion object CREATOR :Parcelable.Creator<HomeQuizRequest>{
        override fun createFromParcel(source: Parcel): HomeQuizRequest {
            // Reads the strings in the order writeToParcel wrote them. The fields are non-null, so
            // the !! holds for Parcels that writeToParcel produced.
            return HomeQuizRequest(source.readString()!!,source.readString()!!)
        }

        override fun newArray(size: Int): Array<HomeQuizRequest?> {
            return arrayOfNulls(size)
        }
    }
}
