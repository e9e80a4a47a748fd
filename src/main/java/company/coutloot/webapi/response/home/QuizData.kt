/*
 * Carries a whole quiz, including its background, its list of questions, timing strings, final
 * screen, sponsor and the index of the question being shown, and moves it through an Android
 * Parcel. Questions are nested by delegating to QuestionsItem's own writer and creator, so each
 * question's layout is embedded inside the quiz layout. The write and read sides must keep the
 * same field order and the same 1/0 presence flags, or every later field is read from the wrong
 * place. currentQuestionPosition is the only var, and it takes part in equals and hashCode.
 */
package company.coutloot.webapi.response.home

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable

class QuizData(

    val backgroundImage: String? = null,

    val questions: ArrayList<QuestionsItem> = arrayListOf(),

    private val startTime: String? = null,

    val finalScreenData: FinalScreenData? = null,

    private val setOfQuestions: Int? = null,

    val endTime: String? = null,

    val hashTag: HashTag? = null,

    val sponsoredSeller: SponsoredSeller? = null,

    val clickCallBackUrl: String? = null,

    var currentQuestionPosition: Int = 0

) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int)= with(parcel) {
        writeString(backgroundImage)
        // The question count is written before the questions, so the reader knows how many
        // QuestionsItem records to rebuild.
        writeInt(questions.size)

        for(item in questions){
            item.writeToParcel(parcel,flags)
        }

        writeString(startTime)
        if(finalScreenData!=null){
            writeInt(1)
            finalScreenData.writeToParcel(parcel,flags)
        }else {
            writeInt(0)
        }

        // A nullable Int has no null encoding of its own, so a flag comes first: 5 is written as 1
        // then 5, and null as a single 0.
        if(setOfQuestions!=null){
            writeInt(1)
            writeInt(setOfQuestions)
        }else {
            writeInt(0)
        }

        writeString(endTime)
        if(hashTag!=null){
            writeInt(1)
            hashTag.writeToParcel(parcel,flags)
        }else {
            writeInt(0)
        }

        if(sponsoredSeller!=null){
            writeInt(1)
            sponsoredSeller.writeToParcel(parcel,flags)
        }else{
            writeInt(0)
        }

        writeString(clickCallBackUrl)
        // The current position goes last and survives the round trip, so a restored quiz points at
        // the same question.
        writeInt(currentQuestionPosition)

    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuizData) return false

        if (backgroundImage != other.backgroundImage) return false
        if (questions != other.questions) return false
        if (startTime != other.startTime) return false
        if (finalScreenData != other.finalScreenData) return false
        if (setOfQuestions != other.setOfQuestions) return false
        if (endTime != other.endTime) return false
        if (hashTag != other.hashTag) return false
        if (sponsoredSeller != other.sponsoredSeller) return false
        if (clickCallBackUrl != other.clickCallBackUrl) return false
        if (currentQuestionPosition != other.currentQuestionPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backgroundImage?.hashCode() ?: 0
        result = 31 * result + questions.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (finalScreenData?.hashCode() ?: 0)
        result = 31 * result + (setOfQuestions?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (hashTag?.hashCode() ?: 0)
        result = 31 * result + (sponsoredSeller?.hashCode() ?: 0)
        result = 31 * result + (clickCallBackUrl?.hashCode() ?: 0)
        result = 31 * result + currentQuestionPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuizData(backgroundImage=$backgroundImage, questions=$questions, startTime=$startTime, finalScreenData=$finalScreenData, setOfQuestions=$setOfQuestions, endTime=$endTime, hashTag=$hashTag, sponsoredSeller=$sponsoredSeller, clickCallBackUrl=$clickCallBackUrl, currentQuestionPosition=$currentQuestionPosition)"
    }

    companion object CREATOR : Parcelable.Creator<QuizData> {
        override fun createFromParcel(parcel: Parcel): QuizData = with(parcel) {
            val backgroudImg = readString()
            val questionsSize = readInt()
            val questionList = ArrayList<QuestionsItem>(questionsSize)

            for (i in 0 until questionsSize) {
                // Each question is read with QuestionsItem's creator, which consumes exactly the
                // fields its writeToParcel wrote.
                questionList.add(QuestionsItem.CREATOR.createFromParcel(parcel))
            }

            val startTime = readString()
            // FinalScreenData's creator comes from kotlinx.parcelize's parcelableCreator rather
            // than from a companion reference.
            val finalScreenImg = if (readInt()==0){null}else {
                parcelableCreator<FinalScreenData>().createFromParcel(parcel)}

            // The value Int is read only when the flag is nonzero, which mirrors the write side.
            val noOfQuestions = if (readInt()==0){null}else {
                readInt()}

            val endTime = readString()

            val hashTag = if (readInt()==0){null}else {
                HashTag.CREATOR.createFromParcel(parcel)
            }

            val sponsoredSeller = if(readInt()!=0) {
                SponsoredSeller.CREATOR.createFromParcel(parcel)
                }else{ null }

            val clickCallback = readString()
            val currentQuesPos = readInt()

            QuizData(backgroudImg, questionList, startTime, finalScreenImg, noOfQuestions, endTime, hashTag , sponsoredSeller, clickCallback, currentQuesPos)
        }

        override fun newArray(size: Int): Array<QuizData?> = arrayOfNulls(size)
    }

}
