/*
 * Holds one quiz question with its options and the option id the user picked, and moves it through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: the option count, each option, two strings, the flagged question text, the id, the
 * flagged hash tag, then the selected id. equals, hashCode and toString cover all seven fields,
 * including the mutable selection.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class QuestionsItem(

    val options: ArrayList<OptionsItem> = arrayListOf(),

    private val correctAnswer: String? = null,

    private val clickCallBackUrl: String? = null,

    val questionText: QuestionText? = null,

    val questionId: String? = null,

    private val hashTag: HashTag? = null,

    var selectedOptionId: String=""

) : Parcelable, Serializable

    {
        // Each nullable nested object is preceded by an int flag, 1 if present and 0 if absent.
        // For example, two options, no question text and a hash tag give: 2, both options, two
        // strings, 0, questionId, 1, the hash tag fields, selectedOptionId.
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
            writeInt(options.size)
            for(item in options){
                item.writeToParcel(parcel,flags)
            }
            writeString(correctAnswer)
            writeString(clickCallBackUrl)
            if(questionText!=null){
                writeInt(1)
                questionText.writeToParcel(parcel,flags)
            }else{
                writeInt(0)
            }
            writeString(questionId)
            if(hashTag!=null){
                writeInt(1)
                hashTag.writeToParcel(parcel,flags)
            }else{
                writeInt(0)
            }
            writeString(selectedOptionId)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionsItem) return false

            if (options != other.options) return false
            if (correctAnswer != other.correctAnswer) return false
            if (clickCallBackUrl != other.clickCallBackUrl) return false
            if (questionText != other.questionText) return false
            if (questionId != other.questionId) return false
            if (hashTag != other.hashTag) return false
            if (selectedOptionId != other.selectedOptionId) return false

            return true
        }

        // selectedOptionId is a var and feeds the hash, so changing it after the item is stored in
        // a hash set or used as a map key leaves the entry filed under the old hash.
        override fun hashCode(): Int {
            var result = options.hashCode()
            result = 31 * result + (correctAnswer?.hashCode() ?: 0)
            result = 31 * result + (clickCallBackUrl?.hashCode() ?: 0)
            result = 31 * result + (questionText?.hashCode() ?: 0)
            result = 31 * result + (questionId?.hashCode() ?: 0)
            result = 31 * result + (hashTag?.hashCode() ?: 0)
            result = 31 * result + selectedOptionId.hashCode()
            return result
        }

        override fun toString(): String {
            return "QuestionsItem(options=$options, correctAnswer=$correctAnswer, clickCallBackUrl=$clickCallBackUrl, questionText=$questionText, questionId=$questionId, hashTag=$hashTag, selectedOptionId=$selectedOptionId)"
        }

        companion object CREATOR : Parcelable.Creator<QuestionsItem> {
            override fun createFromParcel(parcel: Parcel):QuestionsItem = with(parcel){
                // The count written first says how many option records follow, and it also
                // presizes the list.
                val optionsSize = readInt()
                val optionsList = ArrayList<OptionsItem>(optionsSize)

                for (i in 0 until optionsSize) {
                    optionsList.add(OptionsItem.CREATOR.createFromParcel(parcel))
                }

                val correctAns = readString()
                val clickCallback = readString()
                // Any flag other than 0 counts as present, which matches the 1 the writer emits.
                val questionPic = if (readInt()==0){null}else
                    QuestionText.CREATOR.createFromParcel(parcel)
                val questionId = readString()
                val hashTag = if (readInt()!=0){
                    HashTag.CREATOR.createFromParcel(parcel)}else {null}
                // writeToParcel always writes the non-null selectedOptionId in this slot, so the
                // non-null assertion holds for parcels produced by this class.
                val selectedOptionId = readString()!!

                QuestionsItem(optionsList, correctAns, clickCallback, questionPic, questionId, hashTag, selectedOptionId)
            }

            override fun newArray(size: Int): Array<QuestionsItem?> = arrayOfNulls(size)
        }

    }
