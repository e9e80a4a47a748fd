/*
 * Provides small home-screen helpers: showing or hiding a title and an icon from server-style
 * strings, deciding whether a pop-up is due, and checking whether a timestamp string has passed.
 * The value "NA" is treated like an empty string and hides the related view. The helpers keep no
 * state of their own; each call reads the clock, or the last pop-up time through HelperMethods.
 */
package company.coutloot.newHome

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import company.coutloot.common.xtensions.gone
import company.coutloot.utils.HelperMethods
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object HomeUtil {
    // Sample seller stories payload
    private val STORIES_RESPONSE = "{\n  \"maxVideoLimit\": 10,\n  \"videoDetails\": [\n    {\n      \"caption\": \"Seller Story 1\",\n      \"videoUrl\": \"https://cdn1.media.example/videosTest/1ed8or7u279_sample-mp4-file.mp4/sample-mp4-file.mp4_.m3u8\",\n      \"viewCounts\": 101,\n      \"thumbnail\": \"NA\",\n      \"videoSaleId\": \"1639567218_2wbheqmx577\",\n      \"status\": \"ACTIVE\",\n      \"name\": \"Sample Seller\",\n      \"userId\": \"72\",\n      \"text\": \"2 days to inactive\"\n    },\n    {\n      \"caption\": \"Seller Story 2\",\n      \"videoUrl\": \"https://cdn1.media.example/videosTest/1ed8or7u279_sample-mp4-file.mp4/sample-mp4-file.mp4_.m3u8\",\n      \"viewCounts\": 102,\n      \"thumbnail\": \"NA\",\n      \"videoSaleId\": \"1639567218_2wbheqmx577\",\n      \"status\": \"READY_TO_PUBLISH\",\n      \"name\": \"Sample Seller\",\n      \"userId\": \"72\",\n      \"text\": \"\"\n    },\n    {\n      \"caption\": \"Seller Story 3\",\n      \"videoUrl\": \"https://cdn1.media.example/videosTest/1ed8or7u279_sample-mp4-file.mp4/sample-mp4-file.mp4_.m3u8\",\n      \"viewCounts\": 103,\n      \"thumbnail\": \"NA\",\n      \"videoSaleId\": \"1639567218_2wbheqmx577\",\n      \"status\": \"INACTIVE\",\n      \"name\": \"Sample Seller\",\n      \"userId\": \"72\",\n      \"text\": \"Inactive on 24/11/2021\"\n    }\n  ]\n}"

    @JvmStatic
    fun setDisplayTitleAndIcon(context: Context, displayTitleTextView: TextView, title: String, displayTitleColor: String, displayImage: ImageView, iconUrl: String){
        if (title.isNotEmpty() && !title.equals("NA")){
            displayTitleTextView.text = HelperMethods.safeText(title, "")
            if (HelperMethods.safeText(displayTitleColor, "").isNotEmpty()){
                Timber.d("displayTitleColor....."+displayTitleColor)
                setTextColor(displayTitleTextView,displayTitleColor)
            }
        }else{
            displayTitleTextView.gone()
        }
        if (iconUrl.isNotEmpty() && !iconUrl.equals("NA")){
            HelperMethods.downloadImage(iconUrl, context,displayImage)
        }else{
            displayImage.gone()
        }
    }

    private fun setTextColor(textView: TextView, color: String){
        if (color.isNotEmpty()) {
            // Only strings that start with # are parsed, for example "#FF0000". Any other value
            // leaves the view's current text color unchanged.
            if (color.startsWith("#")) {
                textView.setTextColor(Color.parseColor(color))
            }
        }
    }

    fun shouldShowPopUp(context: Context): Boolean{
        val lastShownTime = HelperMethods.getPopUpShownTime(context)
        // A stored time of 0L means no pop-up time has been recorded, so the pop-up shows.
        // Otherwise it shows only once HelperMethods.isTimeUp reports that the interval for
        // argument 1 has passed since the last showing.
        if (lastShownTime == 0L || HelperMethods.isTimeUp(lastShownTime, 1)) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isTimerExpired(timeInString: String): Boolean {
        var boolean = false
        try {
            // The pattern is parsed in the device's default locale and time zone. A string that
            // does not match the pattern throws, the empty catch swallows the error, and the
            // result stays false. An end time equal to the current instant also counts as not
            // expired, because before is strict.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val endTime = sdf.parse(timeInString)
            val currentTime = Date()
            if (endTime != null && endTime.before(currentTime)) {
                boolean = true
            }
        } catch (e: Exception) {

        }
        return boolean
    }

}
