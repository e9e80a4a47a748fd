/*
 * Helper object whose getters and setters mostly wrap one SharedPreferences file reached through
 * the application context, so a value outlives restarts and is shared by every screen using the
 * same key. It also formats text, money and dates, builds the digest values sent as request
 * headers and keeps one in-memory tracking record for the next request. It shows toasts, builds
 * drawables and starts screens, adding a new-task flag when no Activity is given. Most methods
 * accept null arguments and return a default or do nothing rather than throw.
 */
package company.coutloot.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.valdesekamdem.library.mdtoast.MDToast
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.common.customPopup.MysticDialog
import company.coutloot.follw.activity.FollowListActivity
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newOnboarding.activity.NewOnboardingActivity
import company.coutloot.newOtherProfile.NewOtherUserActivity
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.searchV2.activity.NewSearchActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.utils.datepickerui.time.TimePickerDialog
import org.joda.time.DateTime
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * The app's shared helpers: the signed-in user's stored details, the settings the start screen
 * stores from the server, text and date formatting, request header values and the common ways of
 * opening screens. Stored values live in the "coutloot" preferences file of [SharedPreferences].
 */
object HelperMethods {

    /**
     * Pattern of server times, used by getMilli and so by getDiffInMilliYYYYMMDDHHMMSS.
     */
    private const val SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    /**
     * Getters, not stored fields, so every use asks the application for its context and the
     * preferences afresh; the application must exist before any helper here runs.
     */
    private val appContext: Context get() = CoutlootApplication.getAppContext()
    private val prefs: android.content.SharedPreferences get() = SharedPreferences.getInstance(appContext)

    /**
     * A stored null string comes back as the default too.
     */
    private fun getString(key: String, default: String) = prefs.getString(key, default) ?: default
    /**
     * apply() changes memory at once and writes to disk in the background, so the next read sees
     * the value. Passing null removes the key, after which the getter's default returns.
     */
    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    private fun getInt(key: String, default: Int) = prefs.getInt(key, default)
    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)
    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    private fun getLong(key: String, default: Long) = prefs.getLong(key, default)
    private fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    // ---------------------------------------------------------------- signed-in user

    @JvmStatic fun isUserLogin() = getBoolean("is_user_login", false)
    /**
     * Sets only the flag; the user id, tokens and other stored details are left as they are.
     */
    @JvmStatic fun setIsUserLogin(isLogin: Boolean) = putBoolean("is_user_login", isLogin)
    @JvmStatic fun isGuest() = !isUserLogin()

    /** "-1" while nobody is signed in. */
    @JvmStatic fun get_user_id() = getString("user_id", "-1")
    @JvmStatic fun set_user_id(userId: String?) = putString("user_id", userId)
    @JvmStatic fun get_user_name() = getString("user_name", "")
    @JvmStatic fun set_user_name(name: String?) = putString("user_name", name)
    @JvmStatic fun getPersonUserName() = getString("person_user_name", "")
    @JvmStatic fun setPersonUserName(userName: String?) = putString("person_user_name", userName)
    @JvmStatic fun get_user_mobile_number() = getString("user_mobile", "")
    @JvmStatic fun setUserMobileNumber(mobile: String?) = putString("user_mobile", mobile)
    @JvmStatic fun get_user_email() = getString("user_email", "")
    @JvmStatic fun set_user_email(email: String?) = putString("user_email", email)
    @JvmStatic fun get_user_type() = getString("user_type", "")
    @JvmStatic fun set_user_type(userType: String?) = putString("user_type", userType)
    @JvmStatic fun get_user_gender() = getString("user_gender", "")
    @JvmStatic fun set_user_gender(gender: String?) = putString("user_gender", gender)
    @JvmStatic fun get_user_dob() = getString("user_dob", "")
    @JvmStatic fun set_user_dob(dob: String?) = putString("user_dob", dob)
    @JvmStatic fun get_user_city_name() = getString("user_city_name", "")
    @JvmStatic fun set_user_city_name(cityName: String?) = putString("user_city_name", cityName)
    @JvmStatic fun set_user_city_id(cityId: String?) = putString("user_city_id", cityId)
    @JvmStatic fun getUserProfilePicUrl() = getString("user_profile_pic", "")
    @JvmStatic fun setUserProfilePicUrl(url: String?) = putString("user_profile_pic", url)
    @JvmStatic fun getUserReferralCode() = getString("user_referral_code", "")
    @JvmStatic fun setUserReferralCode(code: String?) = putString("user_referral_code", code)
    @JvmStatic fun setUserProfileCompleted(completed: Int) = putInt("user_profile_completed", completed)
    @JvmStatic fun getUserLoginMode() = getInt("user_login_mode", 0)
    @JvmStatic fun setUserLoginMode(mode: Int) = putInt("user_login_mode", mode)
    @JvmStatic fun getUserLoginToken() = getString("user_login_token", "")
    /**
     * The login token and the session below both feed getEncryptedRequestToken, so changing either
     * changes the appRequestToken header value.
     */
    @JvmStatic fun setUserLoginToken(token: String?) = putString("user_login_token", token)
    @JvmStatic fun setUserLoginVideo(video: String?) = putString("user_login_video", video)
    @JvmStatic fun getUserSessionId() = getString("user_session_id", "")
    @JvmStatic fun setUserSessionId(sessionId: String?) = putString("user_session_id", sessionId)
    @JvmStatic fun setShouldChangeToken(shouldChange: Boolean) = putBoolean("should_change_token", shouldChange)

    /** Push token; nothing in the app stores one yet, so it is empty. */
    @JvmStatic fun getUserFirebaseToken() = getString("firebase_token", "")

    /** Keeps the session a raw JSON reply carries, if it has one. */
    @JvmStatic
    fun set_session(response: String?) {
        // JSONObject throws for null, empty or malformed text; the catch turns any of those into
        // an empty session.
        val session = try {
            JSONObject(response ?: "").optString("session")
        } catch (e: Exception) {
            ""
        }
        // optString gives "" for a missing key, so this only ever replaces the stored session and
        // never clears it.
        if (session.isNotEmpty()) setUserSessionId(session)
    }

    @JvmStatic fun getUserWalletBalance() = getString("user_wallet_balance", "0")
    @JvmStatic fun setUserWalletBalance(balance: String?) = putString("user_wallet_balance", balance)

    /** The cart badge count; stored under the key the wishlist screen reads it by. */
    @JvmStatic fun getUserCartProductCount() = getInt("total_in_cart", 0)
    /**
     * Text that is not a whole number, or null, stores 0: "3" stores 3 but "3 items" stores 0.
     */
    @JvmStatic fun setCurrentCartCount(count: String?) = putInt("total_in_cart", count?.toIntOrNull() ?: 0)
    @JvmStatic fun getUserWishListCount() = getInt("wishlist_count", 0)
    @JvmStatic fun setUserWishListCount(count: String?) = putInt("wishlist_count", count?.toIntOrNull() ?: 0)
    @JvmStatic fun getUserNotificationCount() = getInt("notification_count", 0)
    @JvmStatic fun getUserCartToken() = getString("cart_token", "")
    @JvmStatic fun setUserCartToken(context: Context?, cartToken: String?) = putString("cart_token", cartToken)

    /** Delivery pincode and its city, shared with the product page's pincode check. */
    @JvmStatic fun getUserPinCode() = getString("delivery_pin_code", "NA")
    @JvmStatic fun setUserPinCode(pinCode: String?) = putString("delivery_pin_code", pinCode)
    @JvmStatic fun getUserPinCodeCity() = getString("delivery_city", "NA")
    @JvmStatic fun setUserPinCodeCity(city: String?) = putString("delivery_city", city)

    /** Last known location, written by the location screen. */
    @JvmStatic fun getLat() = getString("latitude_location", "")
    /**
     * This no-argument getLong returns the stored longitude text, while the private two-argument
     * getLong reads a Long preference such as location_check_date. With no date stored it reads 0,
     * so shouldRequestNewLocationv2 treats any stored latitude as over a day old.
     */
    @JvmStatic fun getLong() = getString("longitude_location", "")

    /** A new location is wanted when none is stored or the stored one is a day old. */
    @JvmStatic
    fun shouldRequestNewLocationv2(context: Context?): Boolean =
        getLat().isEmpty() || System.currentTimeMillis() - getLong("location_check_date", 0L) > TimeUnit.DAYS.toMillis(1)

    @JvmStatic fun setRecentlyViewedProductId(productId: String?) = putString("recently_viewed_product_id", productId)
    @JvmStatic fun setRecentlyViewedProfileId(userId: String?) = putString("recently_viewed_profile_id", userId)

    // ---------------------------------------------------------------- app settings

    /** "hi", "en", "gu" or "default". */
    @JvmStatic fun getAppLanguage() = getString("app_language", "default")
    @JvmStatic fun setAppLanguage(language: String?) = putString("app_language", language)
    @JvmStatic fun getChatTargetLang() = getString("chat_target_lang", "en")
    @JvmStatic fun setChatTargetLang(language: String?) = putString("chat_target_lang", language)

    /** "0" retail, "1" wholesale; sent as the Home-Preference header. */
    @JvmStatic fun getHomePreference() = getString("Home-Preference", "0")
    @JvmStatic fun setHomePreference(preference: String?) = putString("Home-Preference", preference)

    // Settings the start screen stores from the app-init reply.
    @JvmStatic fun getUseNewSell() = getInt("use_new_sell", 1)
    /**
     * Integer switches; until an app-init reply is stored, the defaults apply: 1 for the new sell
     * flow and 0 for the B2B toggle and pincode UI.
     */
    @JvmStatic fun setUseNewSell(value: Int) = putInt("use_new_sell", value)
    @JvmStatic fun getB2BToggle() = getInt("b2b_toggle", 0)
    @JvmStatic fun setB2BToggle(value: Int) = putInt("b2b_toggle", value)
    @JvmStatic fun getShowPincodeUi() = getInt("show_pincode_ui", 0)
    @JvmStatic fun setShowPincodeUi(value: Int) = putInt("show_pincode_ui", value)
    @JvmStatic fun getAppSupportMode() = getString("app_support_mode", "coutloot")
    @JvmStatic fun setAppSupportMode(mode: String?) = putString("app_support_mode", mode)
    @JvmStatic fun getAppSupportWebUrl() = getString("app_support_web_url", "NA")
    @JvmStatic fun setAppSupportWebUrl(url: String?) = putString("app_support_web_url", url)
    @JvmStatic fun getWhatsappNumber() = getString("whatsapp_number", "")
    @JvmStatic fun setWhatsappNumber(number: String?) = putString("whatsapp_number", number)
    @JvmStatic fun getOnboardingBanner() = getString("onboarding_banner", "")
    @JvmStatic fun setOnboardingBanner(banners: String?) = putString("onboarding_banner", banners)
    @JvmStatic fun getSellVideo() = getString("sell_video", "")
    @JvmStatic fun setSellVideo(url: String?) = putString("sell_video", url)
    @JvmStatic fun getSupplyVideo() = getString("supply_video", "")
    @JvmStatic fun setSupplyVideo(url: String?) = putString("supply_video", url)
    /**
     * Story length limits in seconds, 5 and 30 unless other values were stored.
     */
    @JvmStatic fun getSellerStoryMinLength() = getInt("seller_story_min_length", 5)
    @JvmStatic fun setSellerStoryMinLength(seconds: Int) = putInt("seller_story_min_length", seconds)
    @JvmStatic fun getSellerStoryMaxLength() = getInt("seller_story_max_length", 30)
    @JvmStatic fun setSellerStoryMaxLength(seconds: Int) = putInt("seller_story_max_length", seconds)
    @JvmStatic fun getReferMessage(context: Context?) = getString("refer_message", "")
    @JvmStatic fun setReferMessage(message: String?) = putString("refer_message", message)

    // Sell limits, under the keys the sell-init data is saved with.
    @JvmStatic fun getSellingMinAmount() = getInt("min_selling_price", 50)
    @JvmStatic fun setSellingMinAmount(amount: Int) = putInt("min_selling_price", amount)
    @JvmStatic fun setMaxProductUploadCount(count: Int) = putInt("MAX_UPLOAD_COUNT", count)
    @JvmStatic fun getSellImagesArray() = getString("sell_images_array", "")
    @JvmStatic fun setSellImagesArray(images: String?) = putString("sell_images_array", images)
    @JvmStatic fun getSellTempId() = getString("SELL_TEMP_PRODUCT_ID", "NA")
    @JvmStatic fun setSellTempId(productId: String?) = putString("SELL_TEMP_PRODUCT_ID", productId)

    /** "1" when a referral code was applied to the current sell. */
    @JvmStatic fun isReferralApplied(context: Context?) = getString("referral_applied", "0")
    /**
     * Stored as the text "1" or "0", not as a boolean.
     */
    @JvmStatic fun setReferralApplied(context: Context?, applied: String?) = putString("referral_applied", applied)

    // One-time intros and tutorials.
    @JvmStatic fun isSingleSellFirstTime(context: Context?) = getBoolean("single_sell_first_time", true)
    /**
     * The stored flag means "first time", so passing false marks the single-sell intro as seen;
     * the same holds for the multiple-sell pair below.
     */
    @JvmStatic fun setSingleSellLaunched(context: Context?, firstTime: Boolean) = putBoolean("single_sell_first_time", firstTime)
    @JvmStatic fun isMultipleSellFirstTime(context: Context?) = getBoolean("multiple_sell_first_time", true)
    @JvmStatic fun setMultipleSellLaunched(context: Context?, firstTime: Boolean) = putBoolean("multiple_sell_first_time", firstTime)
    @JvmStatic fun isFeedTutorialShown() = getBoolean("feed_tutorial_shown", false)
    @JvmStatic fun setFeedTutorialShown(shown: Boolean) = putBoolean("feed_tutorial_shown", shown)
    @JvmStatic fun isChatTutorialShown() = getBoolean("chat_tutorial_shown", false)
    @JvmStatic fun setChatTutorialShown(shown: Boolean) = putBoolean("chat_tutorial_shown", shown)
    @JvmStatic fun isStoryIntroShowed() = getBoolean("story_intro_showed", false)
    @JvmStatic fun setStoryIntroShowed(showed: Boolean) = putBoolean("story_intro_showed", showed)
    @JvmStatic fun getIncentiveInfoFlag() = getBoolean("incentive_info_flag", true)
    @JvmStatic fun setIncentiveInfoFlag(context: Context?, flag: Boolean) = putBoolean("incentive_info_flag", flag)

    /** The rating sheet shows once. */
    @JvmStatic
    fun shouldShowRatingDialog(context: Context?): Boolean {
        // Checking also records the sheet as shown, so only the first call returns true, even if
        // the caller then does not show it.
        if (getBoolean("rating_dialog_shown", false)) return false
        putBoolean("rating_dialog_shown", true)
        return true
    }

    /**
     * Millis of the last pop-up; 0 means never shown.
     */
    @JvmStatic fun getPopUpShownTime(context: Context?) = getLong("popup_shown_time", 0L)
    @JvmStatic fun setPopUpShownTime(context: Context?, time: Long) = putLong("popup_shown_time", time)
    /**
     * -1 means no home tab position was saved.
     */
    @JvmStatic fun getPosition(context: Context?) = getInt("home_tab_position", -1)
    @JvmStatic fun saveCurrentPosition(context: Context?, position: Int) = putInt("home_tab_position", position)

    // ---------------------------------------------------------------- text and numbers

    /** [message], or [stub] when it is null or empty. */
    @JvmStatic
    @JvmOverloads
    fun safeText(message: String?, stub: String? = ""): String =
        if (message.isNullOrEmpty() || message == "null") stub ?: "" else message

    /** A number as text, or [stub] when it is null. */
    @JvmStatic
    fun safeText(number: Int?, stub: String?): String = number?.toString() ?: stub ?: ""

    /** "₹ 499"; a missing amount shows as "₹ 0". */
    @JvmStatic
    fun getAmountWithRupeeSymbol(amount: String?) = "\u20b9 " + safeText(amount, "0")

    /**
     * safeText turns null, "" and the literal "null" into "", then only the first character
     * changes, e.g. "new delhi" gives "New delhi".
     */
    @JvmStatic
    fun capitalizeFirstLetterOfString(text: String?): String =
        safeText(text).replaceFirstChar { it.uppercase(Locale.ENGLISH) }

    /** The digits of [text] ("₹ 1,299" gives "1299"), "0" when it has none. */
    @JvmStatic
    fun extractNumberFromString(text: String?): String = safeText(text).filter { it.isDigit() }.ifEmpty { "0" }

    @JvmStatic
    fun getOrdinal(number: Int): String {
        // 11 to 13 end in "th" whatever their last digit: 112 gives "112th", while 22 gives "22nd"
        // and 103 gives "103rd".
        val suffix = if (number % 100 in 11..13) "th" else when (number % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$number$suffix"
    }

    /**
     * Returns 0 to n - 1; Random.nextInt throws IllegalArgumentException for n of 0 or less.
     */
    @JvmStatic fun getRandomFromZeroToN(n: Int) = Random.nextInt(n)

    /**
     * Case-insensitive, with or without the underscore; null gives false.
     */
    @JvmStatic
    fun isSellerFulfill(type: String?) =
        type.equals("SELLERFULFILLED", true) || type.equals("SELLER_FULFILLED", true)

    /**
     * A selling price is accepted when both prices are given, it is at least the minimum selling
     * amount and not above the buying price; otherwise the reason is shown.
     */
    @JvmStatic
    fun isSellingBuyingPriceValid(context: Context?, sellingPrice: String?, buyingPrice: String?): Boolean {
        // The rules run in this order and the first failure sets the message, e.g. a selling price
        // of 40 with a minimum of 50 fails before the buying price is compared.
        val message = when {
            safeText(sellingPrice).isBlank() -> "Selling price can't be empty"
            safeText(buyingPrice).isBlank() -> "Buying price can't be empty"
            // Prices are compared by their digits alone, so "1,299" counts as 1299 and text
            // without digits as 0.
            extractNumberFromString(sellingPrice).toLong() < getSellingMinAmount() ->
                "Selling price should not be lower than " + getSellingMinAmount()
            extractNumberFromString(sellingPrice).toLong() > extractNumberFromString(buyingPrice).toLong() ->
                "Selling price can't be more than buying price"
            else -> return true
        }
        showToastbar(context, message)
        return false
    }

    /**
     * A null object or an absent key gives defaultValue; a present value comes back as text even
     * if it is a number or boolean.
     */
    @JvmStatic
    fun getJsonValueFromKey(json: JSONObject?, key: String, defaultValue: String): String =
        if (json != null && json.has(key)) json.optString(key, defaultValue) else defaultValue

    /** True when a raw JSON reply has success 1. */
    @JvmStatic
    fun isAPISuccess(response: String?) = try {
        // Malformed text, null, and a missing or non-numeric success all give false; a numeric
        // string also counts, since optInt converts it, so {"success":"1"} passes.
        JSONObject(response ?: "").optInt("success") == 1
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun jsonAPIMessage(response: String?): String = try {
        JSONObject(response ?: "").optString("message")
    } catch (e: Exception) {
        ""
    }

    /**
     * An extra of another type, such as an int, reads as null here and so gives false.
     */
    @JvmStatic
    fun checkIntentData(intent: Intent?, key: String) = intent?.getStringExtra(key) != null

    // ---------------------------------------------------------------- dates and times

    /** Re-formats [date] from one pattern to another; text that does not parse is returned as is. */
    @JvmStatic
    fun formatDate(date: String?, fromFormat: String, toFormat: String): String = try {
        // A null date throws inside and is caught; SimpleDateFormat is lenient by default, so a
        // day such as 32 rolls into the next month instead of failing.
        SimpleDateFormat(toFormat, Locale.ENGLISH).format(SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date!!)!!)
    } catch (e: Exception) {
        safeText(date)
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" server time; throws when it does not parse. */
    @JvmStatic
    fun getMilli(date: String?): Long = SimpleDateFormat(SERVER_DATE_TIME, Locale.ENGLISH).parse(date!!)!!.time

    /** Millis of a "dd-MM-yyyy" date. */
    @JvmStatic
    fun getDateInMillis(date: String?): Long = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date!!)!!.time

    /** Millis left until a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse. */
    @JvmStatic
    fun getDiffInMilliYYYYMMDDHHMMSS(endTime: String?): Long = try {
        // A time already past gives a negative result; only unparsable text gives 0.
        getMilli(endTime) - System.currentTimeMillis()
    } catch (e: Exception) {
        0L
    }

    /** How long ago [milli] was, e.g. "5 mins ago", "2 days ago". */
    @JvmStatic
    fun getTimeDuration(milli: Long): String {
        // A milli in the future makes seconds negative and so shows "Just now".
        val seconds = (System.currentTimeMillis() - milli) / 1000
        fun ago(count: Long, unit: String) = "$count $unit${if (count == 1L) "" else "s"} ago"
        return when {
            seconds < 60 -> "Just now"
            // Counts are truncated: 119 seconds is "1 min ago" and 7,199 seconds "1 hr ago".
            seconds < 3600 -> ago(seconds / 60, "min")
            seconds < 86400 -> ago(seconds / 3600, "hr")
            seconds < 30 * 86400L -> ago(seconds / 86400, "day")
            // Months are flat 30-day blocks and years 365-day ones, so 45 days is "1 month ago"
            // and 400 days "1 year ago".
            seconds < 365 * 86400L -> ago(seconds / (30 * 86400L), "month")
            else -> ago(seconds / (365 * 86400L), "year")
        }
    }

    /**
     * "days,hours,minutes,seconds" of [millis]: days and hours are whole totals ("1,26,05,09" for
     * 26 hours), minutes and seconds the two-digit remainders.
     */
    @JvmStatic
    fun getRemainingTimeToEndSale(millis: Long): String {
        val seconds = millis / 1000
        // For 90,061,000 ms: 90061 seconds gives days 1, total hours 25, minutes 1 and seconds 1,
        // so "1,25,01,01".
        return "%d,%02d,%02d,%02d".format(seconds / 86400, seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /** True once [hours] hours have passed since [time]. */
    @JvmStatic
    fun isTimeUp(time: Long, hours: Int) = System.currentTimeMillis() - time >= TimeUnit.HOURS.toMillis(hours.toLong())

    /** e.g. "Mon, 25 Dec". */
    @JvmStatic
    fun getReadableDateFromJoda(date: Date?): String = DateTime(date).toString("EEE, dd MMM", Locale.ENGLISH)

    // ---------------------------------------------------------------- device, network, headers

    /** The Android id, sent as Device-Id. */
    @JvmStatic
    fun getUserDeviceId(): String =
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Cached for the life of the process after the first getUniqueDeviceId call; the check is not
     * synchronised, so two threads may each compute it once.
     */
    private var uniqueDeviceId: String? = null

    @JvmStatic
    fun getUniqueDeviceId(): String = uniqueDeviceId ?: UniqueDeviceID.getUniqueId().also { uniqueDeviceId = it }

    @JvmStatic fun getDeviceName() = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun getAppVersion(): String = try {
        // versionName can be null, hence the empty fallback; a missing package is caught as well.
        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Reads the debuggable bit of the installed app, so it follows the build's manifest setting
     * rather than a compile-time constant.
     */
    @JvmStatic
    fun isDebug() = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic fun getPhoneDensityDpi() = HelperMethodsKotlin.getScreenDensityDpi(appContext)

    @JvmStatic
    @JvmOverloads
    fun isConnectedToInternet(context: Context? = appContext): Boolean {
        // A null context falls back to the application context.
        val manager = (context ?: appContext).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, which counts as offline.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** "WIFI", "MOBILE", "OTHER" or "NONE". */
    @JvmStatic
    fun getInternetType(): String {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo ?: return "NONE"
        // Other transports, such as Ethernet or VPN, give "OTHER".
        @Suppress("DEPRECATION")
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            else -> "OTHER"
        }
    }

    /** Downstream bandwidth of the active network in kbps, 0 when unknown. */
    @JvmStatic
    fun getInternetSpeed(): Int {
        // activeNetwork needs Android 6 (API 23); older devices get 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return 0
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
        // Null capabilities, as with no active network, also give 0.
        return capabilities?.linkDownstreamBandwidthKbps ?: 0
    }

    /**
     * Kotlin's toByteArray uses UTF-8, and each byte becomes two lowercase hex digits, so the
     * result is always 64 characters.
     */
    private fun sha256Hex(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** AppDevice-Token: digest of the device and the signed-in user. */
    @JvmStatic
    fun getEncryptedHeaderText() = sha256Hex(getUserDeviceId() + "|" + getUniqueDeviceId() + "|" + get_user_id())

    /** appRequestToken: digest of the login token and session. */
    @JvmStatic
    fun getEncryptedRequestToken() = sha256Hex(getUserLoginToken() + "|" + getUserSessionId())

    /**
     * Joins three parts with "|", e.g. token "t1" for a signed-out user with no session gives
     * "t1|-1|".
     */
    @JvmStatic
    fun getStringForCheckSum(deviceToken: String?) = safeText(deviceToken) + "|" + get_user_id() + "|" + getUserSessionId()

    /** Checksum-Hash: SHA-256 hex of [text]. */
    @JvmStatic
    fun getCheckSumForString(text: String?) = sha256Hex(safeText(text))

    // One-shot tracking data for the next request (X-User-Data).
    @Volatile
    private var trackData: String? = null

    /** Records which product was opened from where; the next request carries it once. */
    @JvmStatic
    fun track(productId: String?, source: String?) {
        // Each call replaces any record not yet sent, so only the latest product and source go
        // out.
        trackData = JSONObject().put("productId", safeText(productId)).put("source", safeText(source)).toString()
    }

    /**
     * Reading does not clear it; the caller must call clearTrack after attaching the header for it
     * to go out only once.
     */
    @JvmStatic fun getTrackHeaders(): String? = trackData

    @JvmStatic
    fun clearTrack() {
        trackData = null
    }

    @JvmStatic
    fun freeMemory() {
        // Requests finalization and collection; the VM decides when or whether to act on them.
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
    }

    // ---------------------------------------------------------------- intents

    @JvmStatic fun isFromNotifications(intent: Intent?) = intent?.getStringExtra("from") == "CLICK_NOTIFICATION"

    /** Opened from a link, in the app's own scheme or a web one. */
    @JvmStatic fun isFromDeepLink(intent: Intent?) = intent?.data != null

    /**
     * The scheme is compared as written, so "HTTP" in capitals does not count; no intent or no
     * data gives false.
     */
    @JvmStatic
    fun isFromWebDeepLink(intent: Intent?) = intent?.data?.scheme.let { it == "http" || it == "https" }

    // ---------------------------------------------------------------- messages

    @JvmStatic
    fun showToastbar(context: Context?, message: String?) {
        // A null context shows nothing; a null message shows as an empty toast.
        context ?: return
        Toast.makeText(context, safeText(message), Toast.LENGTH_SHORT).show()
    }

    /** [type] is an MDToast type: 0 info, 1 success, 2 warning, 3 error. */
    @JvmStatic
    @JvmOverloads
    fun materialToast(context: Context?, message: String?, type: Int = MDToast.TYPE_INFO) {
        context ?: return
        MDToast.makeText(context, safeText(message), MDToast.LENGTH_SHORT, type).show()
    }

    @JvmStatic
    fun showErrorToast(context: Context?, message: String?) = materialToast(context, message, MDToast.TYPE_ERROR)

    /** Shown in debuggable builds only. */
    @JvmStatic
    fun debugToast(context: Context?, message: String?) {
        if (isDebug()) showToastbar(context, message)
    }

    @JvmStatic fun showDebugToastBar(context: Context?, message: String?) = debugToast(context, message)

    @JvmStatic fun internetErrorToast(context: Context?) = showToastbar(context, Constants.kNoInternetStr)

    /** True when online; otherwise says so and returns false. */
    @JvmStatic
    fun checkInternetToast(context: Context?): Boolean {
        if (isConnectedToInternet(context)) return true
        internetErrorToast(context)
        return false
    }

    // ---------------------------------------------------------------- views and drawables

    private fun parseColor(color: String?, fallback: Int = Color.TRANSPARENT) = try {
        // Color.parseColor throws on null, empty or malformed text; any of those gives the
        // fallback, which is transparent unless one is given.
        Color.parseColor(color)
    } catch (e: Exception) {
        fallback
    }

    /**
     * getRandomDrawableColor picks from these, so neighbouring placeholders may differ.
     */
    private val placeholderColors = intArrayOf(
        0xFFF8E1E1.toInt(), 0xFFE3F2FD.toInt(), 0xFFE8F5E9.toInt(), 0xFFFFF8E1.toInt(), 0xFFF3E5F5.toInt(), 0xFFE0F7FA.toInt()
    )

    /** A soft solid colour, picked at random, for image placeholders. */
    @JvmStatic
    fun getRandomDrawableColor(): Drawable = ColorDrawable(placeholderColors[Random.nextInt(placeholderColors.size)])

    /**
     * A new drawable on every call, so one caller's changes to it do not reach others.
     */
    @JvmStatic
    fun getGreyDrawable(context: Context?): Drawable = ColorDrawable(Color.parseColor("#E0E0E0"))

    /** Rounded rectangle of [bgColor] with a [strokeWidth] px border of [strokeColor]. */
    @JvmStatic
    fun changeDrawable(bgColor: String?, radius: Int, strokeWidth: Int, strokeColor: String?): Drawable =
        GradientDrawable().apply {
            // A colour that does not parse becomes transparent, so a bad bgColor leaves only the
            // border visible.
            setColor(parseColor(bgColor))
            cornerRadius = radius.toFloat()
            setStroke(strokeWidth, parseColor(strokeColor))
        }

    /** As [changeDrawable], with a dashed border. */
    @JvmStatic
    fun changeDrawableDashed(bgColor: String?, radius: Int, strokeWidth: Int, strokeColor: String?): Drawable =
        GradientDrawable().apply {
            setColor(parseColor(bgColor))
            cornerRadius = radius.toFloat()
            // Dashes of 10 px with gaps of 6 px.
            setStroke(strokeWidth, parseColor(strokeColor), 10f, 6f)
        }

    /** Recolours the view's shape background, keeping its corners and border. */
    @JvmStatic
    fun changeDrawableBgColor(view: View?, color: String?) {
        view ?: return
        // mutate() gives this view its own drawable state, so other views sharing the same
        // background resource keep their colour.
        val background = view.background?.mutate()
        // Any other background, or none, is replaced by a plain colour and loses its shape.
        if (background is GradientDrawable) background.setColor(parseColor(color)) else view.setBackgroundColor(parseColor(color))
    }

    @JvmStatic
    fun changeProgressDrawableColor(progressBar: ProgressBar?, progressColor: String?, backgroundColor: String?) {
        progressBar ?: return
        // Colours that do not parse fall back to grey for the progress and light grey for the
        // track, not to transparent.
        progressBar.progressTintList = ColorStateList.valueOf(parseColor(progressColor, Color.GRAY))
        progressBar.progressBackgroundTintList = ColorStateList.valueOf(parseColor(backgroundColor, Color.LTGRAY))
    }

    @JvmStatic
    fun generateGradientDrawableVertical(startColor: String?, endColor: String?, radius: Float): Drawable =
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(parseColor(startColor), parseColor(endColor)))
            .apply { cornerRadius = radius }

    @JvmStatic
    @JvmOverloads
    fun downloadImage(url: String?, context: Context?, imageView: ImageView?, placeholder: Drawable? = getRandomDrawableColor()) {
        if (context == null || imageView == null) return
        try {
            // The placeholder also stands in when loading fails; the default argument is evaluated
            // per call, so each load gets a fresh random colour.
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
        } catch (e: IllegalArgumentException) {
            // the activity is already destroyed
        }
    }

    /** Hides the image when there is no URL, else shows and loads it. */
    @JvmStatic
    fun handleImageVisibility(imageView: ImageView?, url: String?) {
        imageView ?: return
        // null, "", "null" and "NA" all hide the image.
        if (safeText(url, "NA") == "NA") {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            downloadImage(url, imageView.context, imageView)
        }
    }

    @JvmStatic
    fun hideViews(vararg views: View?) = views.forEach { it?.visibility = View.GONE }

    @JvmStatic
    fun disableEditText(editText: EditText?) {
        editText ?: return
        editText.isFocusable = false
        editText.isEnabled = false
        editText.isCursorVisible = false
    }

    @JvmStatic
    fun makeFullScrollToUP(scrollView: View?) = fullScroll(scrollView, View.FOCUS_UP)

    @JvmStatic
    fun makeFullScrollToBottom(scrollView: View?) = fullScroll(scrollView, View.FOCUS_DOWN)

    private fun fullScroll(scrollView: View?, direction: Int) {
        // Posted so the scroll runs after pending layout, when the content height is known; views
        // of other types are left alone.
        scrollView?.post {
            when (scrollView) {
                is NestedScrollView -> scrollView.fullScroll(direction)
                is ScrollView -> scrollView.fullScroll(direction)
            }
        }
    }

    @JvmStatic
    fun scrollViewScrollToViewPosition(scrollView: NestedScrollView?, view: View?) {
        if (scrollView == null || view == null) return
        scrollView.post {
            val bounds = Rect()
            view.getDrawingRect(bounds)
            // Turns the child's bounds into scroll view coordinates, e.g. a view 400 px down
            // inside a layout placed 600 px down ends up with top 1000.
            scrollView.offsetDescendantRectToMyCoords(view, bounds)
            scrollView.smoothScrollTo(0, bounds.top)
        }
    }

    @JvmStatic
    fun recyclerViewScrollToTop(recyclerView: RecyclerView?) = recyclerView?.scrollToPosition(0)

    @JvmStatic
    fun recyclerViewScrollToPosition(recyclerView: RecyclerView?, position: Int) = recyclerView?.smoothScrollToPosition(position)

    @JvmStatic
    fun setRecyclerAnim(recyclerView: RecyclerView, context: Context, animationId: Int) {
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animationId)
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * A null context uses the application's display metrics.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?) = (context ?: appContext).resources.displayMetrics.widthPixels

    /** Width of one of [columns] equal columns across the screen. */
    @JvmStatic
    fun getDynamicWidthOfItem(context: Context?, columns: Int) = getScreenWidth(context).toFloat() / columns

    /**
     * e.g. 16 dp is 32 px at a density of 2.
     */
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context?) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (context ?: appContext).resources.displayMetrics)

    /**
     * Shows [expandedLayout] over [baseLayout] with the picture growing out of [thumbView]; a tap on
     * it closes it again.
     */
    @JvmStatic
    fun anim_startZoomImageDrawee(context: Context?, baseLayout: View?, thumbView: View?, expandedLayout: View?, expandedImageView: View?) {
        if (thumbView == null || expandedLayout == null || expandedImageView == null) return
        // Starts at the thumbnail-to-full width ratio, e.g. 200 / 800 gives 0.25; before the full
        // image is laid out, its width is 0 and 0.3 is used instead.
        val startScale = if (expandedImageView.width > 0) thumbView.width.toFloat() / expandedImageView.width else 0.3f
        // Made visible first so the fade from alpha 0 to 1 is seen.
        expandedLayout.visibility = View.VISIBLE
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f),
                ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f),
                ObjectAnimator.ofFloat(expandedLayout, View.ALPHA, 0f, 1f)
            )
            duration = 300
            start()
        }
        // Closing hides the layout at once, with no reverse animation; the next open restarts
        // scale and alpha from their start values.
        expandedLayout.setOnClickListener { expandedLayout.visibility = View.GONE }
    }

    // ---------------------------------------------------------------- bitmaps

    @JvmStatic fun getBitmapFromPath(path: String?): Bitmap? = BitmapFactory.decodeFile(path)

    /** JPEG of the bitmap as Base64 text; "" without a bitmap. */
    @JvmStatic
    fun getBitmapInto64BaseEncoded(bitmap: Bitmap?): String {
        bitmap ?: return ""
        val bytes = ByteArrayOutputStream()
        // JPEG at quality 80; Base64.DEFAULT inserts line breaks into the text, so whatever reads
        // it must accept them.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }

    /** A shareable content URI of the bitmap, saved as a temporary JPEG. */
    @JvmStatic
    fun getGSTImageUri(context: Context?, bitmap: Bitmap?): Uri =
        HelperMethodsKotlin.getTempUriForBitmap(context ?: appContext, bitmap) ?: Uri.EMPTY

    /** Draws the view into a temporary JPEG and returns its shareable URI. */
    @JvmStatic
    fun createBitmapFromView(view: View): Uri? {
        // At least 1 x 1 pixel, since createBitmap throws for a zero size, as with a view not yet
        // laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Painted white first so transparent parts of the view come out white in the JPEG.
            drawColor(Color.WHITE)
            view.draw(this)
        }
        return HelperMethodsKotlin.getTempUriForBitmap(view.context, bitmap)
    }

    // ---------------------------------------------------------------- other apps

    @JvmStatic
    fun isAppInstalled(packageName: String?, context: Context?): Boolean = try {
        (context ?: appContext).packageManager.getPackageInfo(packageName ?: "", 0)
        // Reaching this line means the package exists; a null name is looked up as "" and so is
        // not found.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** [packageName] when that app is installed, else "NA". */
    @JvmStatic
    fun getPackageName(context: Context?, packageName: String?): String =
        if (isAppInstalled(packageName, context)) packageName!! else "NA"

    /** WhatsApp, else WhatsApp Business, else "NA". */
    @JvmStatic
    fun getWhatsAppPackageName(context: Context?): String =
        getPackageName(context, Constants.WHATSAPP_PACKAGE).takeIf { it != "NA" } ?: getPackageName(context, "com.whatsapp.w4b")

    @JvmStatic fun getFacebookPackageName(context: Context?) = getPackageName(context, Constants.FACEBOOK_PACKAGE)
    @JvmStatic fun getInstagramPackageName(context: Context?) = getPackageName(context, Constants.INSTAGRAM_PACKAGE)

    @JvmStatic fun openPlayStore(context: Context?) = HelperMethodsKotlin.openStoreDirectly(context ?: appContext)

    @JvmStatic
    fun openDialerToMakeCall(context: Context?, number: String?) {
        // ACTION_DIAL only fills the number into the dialer; nothing is dialled and no call
        // permission is needed.
        context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + safeText(number))))
    }

    // ---------------------------------------------------------------- opening screens

    private fun Context.start(intent: Intent) {
        // Starting an activity from a non-Activity context, such as the application, needs the
        // new-task flag or Android throws.
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Shows [url] in the in-app web view, or with [openExternally] in whichever app handles the link
     * (e.g. videos).
     */
    @JvmStatic
    @JvmOverloads
    fun openBrowser(context: Context?, url: String?, title: String?, openExternally: Boolean = false) {
        context ?: return
        // A null, empty or "null" URL does nothing.
        if (safeText(url).isEmpty()) return
        if (openExternally) {
            // If no app handles the link, startActivity throws ActivityNotFoundException to the
            // caller.
            context.start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            context.start(Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", safeText(title)))
        }
    }

    @JvmStatic
    fun openProfile(context: Context?, userId: String?, source: String?) {
        context?.start(Intent(context, NewOtherUserActivity::class.java).putExtra("req_user_id", userId).putExtra("source", source))
    }

    @JvmStatic
    fun openProduct(context: Context?, productId: String?, source: String?) {
        // The source goes out twice, as "source" and as "TRACK_PRODUCT".
        context?.start(
            Intent(context, NewProductDetailActivity::class.java)
                .putExtra("product_id", productId).putExtra("source", source).putExtra("TRACK_PRODUCT", source)
        )
    }

    /** The product list of a home/category tile: the search result screen in its list use case. */
    @JvmStatic
    fun openProductList(context: Context?, productType: String?, extraParam: String?, source: String?) {
        context?.start(
            Intent(context, NewSearchResultActivity::class.java)
                .putExtra("forWhat", "USE_CASE_PRODUCT_LIST")
                .putExtra("productType", productType)
                .putExtra("extraParam", extraParam)
                .putExtra("source", source)
        )
    }

    /** Followers or following ([listType]) of a user. */
    @JvmStatic
    fun openUserList(context: Context?, userId: String?, listType: String?) {
        context?.start(Intent(context, FollowListActivity::class.java).putExtra("user_id", userId).putExtra("type", listType))
    }

    @JvmStatic
    fun openCart(context: Context?) {
        context?.start(Intent(context, NewCartActivity::class.java))
    }

    /** Brings home to the front and closes [activity]. */
    @JvmStatic
    fun openHome(activity: Activity?) {
        activity ?: return
        // CLEAR_TOP finishes the screens stacked above a home already in the task before home
        // comes up; then the calling screen finishes.
        activity.startActivity(
            Intent(activity, NewHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity.finish()
    }

    /** Closes every screen and starts home afresh. */
    @JvmStatic
    fun closeEverythingOpenHome(activity: Activity?) {
        activity ?: return
        // NEW_TASK with CLEAR_TASK empties the whole task before home starts, so back from home
        // leaves the app.
        activity.startActivity(
            Intent(activity, NewHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    /** Closes [activity], starting home first when it is not running (IS_HOME_OPENED). */
    @JvmStatic
    fun closeEverythingOpenHomeIfNotOpen(activity: Activity?) {
        activity ?: return
        // Read from the same preferences file; an unset value counts as false, so the whole task
        // is reset.
        if (!getBoolean("IS_HOME_OPENED", false)) {
            closeEverythingOpenHome(activity)
        } else {
            activity.finish()
        }
    }

    /** The sign-in screen, for a guest who tried something that needs an account. */
    @JvmStatic
    fun gotoRegister(activity: Activity?, from: String?) {
        // The calling screen is not finished, so back returns to it after sign-in.
        activity?.startActivity(Intent(activity, NewOnboardingActivity::class.java).putExtra("from", from))
    }

    /** Place search; the chosen place comes back to [activity] with request code 1000. */
    @JvmStatic
    fun openPlaceSearch(activity: Activity?) {
        activity ?: return
        // Only these place fields are requested, so only they are filled in the returned place.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        // The result arrives in the activity's onActivityResult under code 1000, which the caller
        // must check for.
        activity.startActivityForResult(Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(activity), 1000)
    }

    /** Date picker from today on, or with [isPastDate] up to today. */
    @JvmStatic
    fun openDateSelectionDialog(context: Context?, listener: DatePickerDialog.OnDateSetListener?, isPastDate: Boolean) {
        context ?: return
        val now = Calendar.getInstance()
        DatePickerDialog(context, listener, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).apply {
            // In past mode the latest day is today; otherwise the earliest is a second before now,
            // so today itself stays selectable.
            if (isPastDate) datePicker.maxDate = now.timeInMillis else datePicker.minDate = now.timeInMillis - 1000
            show()
        }
    }

    @JvmStatic
    fun openTimeSelectionDialog(activity: Activity?, listener: TimePickerDialog.OnTimeSetListener?) {
        activity ?: return
        val now = Calendar.getInstance()
        // The picker is shown through the platform fragment manager, and false gives a 12-hour
        // clock.
        @Suppress("DEPRECATION")
        TimePickerDialog.newInstance(listener, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], false)
            .show(activity.fragmentManager, "TimePickerDialog")
    }

    /** The meet-and-buy feedback questions, starting at [dialogType]. */
    @JvmStatic
    fun showMeetBuyFeedBackDialog(isCancel: Boolean, dialogType: Int, fragmentManager: FragmentManager?) {
        fragmentManager ?: return
        val data = android.os.Bundle().apply {
            putInt("dialog_type", dialogType)
            putBoolean("cancellable", isCancel)
        }
        // isCancel goes into the dialog's arguments as its cancellable flag.
        MysticDialog.newInstance(data).show(fragmentManager, "MysticDialog")
    }

    /** A confirm dialog with a title, a message and yes/no buttons running the given listeners. */
    @JvmStatic
    fun getSimpleDialog(
        activity: Activity, root: ViewGroup?, cancelable: Boolean, yesListener: View.OnClickListener?,
        noListener: View.OnClickListener?, title: String?, message: String?, yesText: String?, noText: String?
    ): AlertDialog.Builder {
        // 16 dp of padding, e.g. 48 px at a density of 3; the message gets half of it above and
        // the full amount below.
        val padding = convertDpToPixel(16f, activity).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(activity).apply { text = title; textSize = 18f })
            addView(TextView(activity).apply { text = message; setPadding(0, padding / 2, 0, padding) })
            addView(LinearLayout(activity).apply {
                gravity = Gravity.END
                addView(Button(activity).apply { text = noText; setOnClickListener(noListener) })
                // No comes before Yes, both at the end of the row.
                addView(Button(activity).apply { text = yesText; setOnClickListener(yesListener) })
            })
        }
        // Returns the builder without creating or showing the dialog; because the buttons are
        // plain views, the caller must dismiss the dialog from its listeners.
        return AlertDialog.Builder(activity).setView(content).setCancelable(cancelable)
    }

    /** Launcher shortcuts to search and the cart. */
    @JvmStatic
    fun setUpDynamicShortcuts(context: Context?) {
        context ?: return
        // Each shortcut uses the app icon and an intent with ACTION_VIEW, since launcher shortcut
        // intents need an action.
        fun shortcut(id: String, label: String, target: Class<*>) = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, R.mipmap.app_icon))
            .setIntent(Intent(context, target).setAction(Intent.ACTION_VIEW))
            .build()
        // Replaces every dynamic shortcut the app set before with these two.
        ShortcutManagerCompat.setDynamicShortcuts(
            context,
            listOf(
                shortcut("search", "Search", NewSearchActivity::class.java),
                shortcut("cart", "Cart", NewCartActivity::class.java)
            )
        )
    }
}
