/*
 * Formats notification timestamps given as yyyy-MM-dd HH:mm:ss text for display. getDisplayDate
 * turns them into a dd-MM-yyyy day label, or Today or Yesterday. getRelativeTime turns them into a
 * count of the largest whole elapsed unit followed by a localized ago string. Both compare against
 * the device clock at call time, so the same input can give different text on later calls.
 */
package company.coutloot.newNotification

import company.coutloot.R
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Duration

object NotificationUtil {
    /**
     * Converts the input to dd-MM-yyyy and compares it as text with today and yesterday formatted
     * the same way; a match becomes Today or Yesterday, and anything else is returned as
     * converted.
     */
    fun getDisplayDate(timeInString: String): String {
        var returnDate = HelperMethods.formatDate(timeInString, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy")
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val today = Calendar.getInstance()
        today.time = Date()
        val yesterday = Calendar.getInstance()
        yesterday.time = Date()
        // Calendar.add moves across month and year boundaries, so on the first day of a month
        // yesterday is the last day of the previous month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        val todayStringDate = sdf.format(today.time)
        val yesterdayStringDate = sdf.format(yesterday.time)
        if (returnDate == todayStringDate) {
            returnDate = "Today"
        } else if (returnDate == yesterdayStringDate) {
            returnDate = "Yesterday"
        }
        return returnDate
    }

    fun getRelativeTime(timeInString: String): String {
        // Parsing uses the default time zone and locale and throws ParseException on text that
        // does not match the pattern.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val oldDate = DateTime(sdf.parse(timeInString))
        val currentDate = DateTime()
        // Duration runs from now to the old time, so past times give a negative span; taking the
        // absolute value below makes future times read as ago as well.
        val duration = Duration(currentDate, oldDate)
        if (duration.millis == 0L) return "3 months ago"
        val milliSec = Math.abs(duration.millis)
        val seconds = milliSec / 1000
        val minutes = milliSec / (1000 * 60)
        val hours = milliSec / (1000 * 60 * 60)
        // Each unit is truncated, months count as 30 days and years as 12 such months, so 400 days
        // gives 13 months and reports 1 year, while 45 days gives 1 month.
        val days = (milliSec / (1000 * 60 * 60 * 24.0)).toLong()
        val months = days / 30
        val years = months / 12
        val time = StringBuilder()
        // The first positive unit from largest down wins: 90 minutes is 1 hour and 90 minutes, so
        // it prints 1 with the singular hour string. A count above 1 picks the plural string.
        when {
            years > 0 -> {
                time.append(years)
                if (years > 1) time.append(" ").append(ResourcesUtil.getString(R.string.string_years_ago)) else time.append(" ").append(ResourcesUtil.getString(R.string.string_year_ago))
            }
            months > 0 -> {
                time.append(months)
                if (months > 1) time.append(" ").append(ResourcesUtil.getString(R.string.string_months_ago)) else time.append(" ").append(ResourcesUtil.getString(R.string.string_month_ago))
            }
            days > 0 -> {
                time.append(days)
                if (days > 1) time.append(" ").append(ResourcesUtil.getString(R.string.string_days_ago)) else time.append(" ").append(ResourcesUtil.getString(R.string.string_day_ago))
            }
            hours > 0 -> {
                time.append(hours)
                if (hours > 1) time.append(" ").append(ResourcesUtil.getString(R.string.string_hours_ago)) else time.append(" ").append(ResourcesUtil.getString(R.string.string_hour_ago))
            }
            minutes > 0 -> {
                time.append(minutes)
                if (minutes > 1) time.append(" ").append(ResourcesUtil.getString(R.string.string_minutes_ago)) else time.append(" ").append(ResourcesUtil.getString(R.string.string_minute_ago))
            }
            seconds > 0 -> {
                time.append(seconds)
                if (seconds > 1) time.append(" ").append(ResourcesUtil.getString(R.string.string_seconds_ago)) else time.append(" ").append(ResourcesUtil.getString(R.string.string_second_ago))
            }
            else -> {
                // Reached when the gap is under one second, since every unit then truncates to 0.
                return "moment ago"
            }
        }
        return time.toString()
    }
}
