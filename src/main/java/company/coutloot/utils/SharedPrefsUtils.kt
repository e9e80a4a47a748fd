/*
 * Each method gets the shared instance from SharedPreferences.getInstance and writes with apply();
 * int reads go through its getIntDataFromSP helper. A null context throws NullPointerException at
 * the !!.
 */
package company.coutloot.utils

import android.content.Context

/**
 * Typed reads and writes on the same "coutloot" preferences file that [SharedPreferences] keeps,
 * so a value written here is read back there and by HelperMethods, and logout clears it too.
 */
object SharedPrefsUtils {

    @JvmStatic
    fun getStringPreference(context: Context?, key: String, defaultValue: String): String =
        SharedPreferences.getInstance(context!!).getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun setStringPreference(context: Context?, key: String, value: String?) {
        // apply() changes the in-memory values at once and writes to disk in the background; a
        // null value removes the key.
        SharedPreferences.getInstance(context!!).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBooleanPreference(context: Context?, key: String, defaultValue: Boolean): Boolean =
        SharedPreferences.getInstance(context!!).getBoolean(key, defaultValue)

    @JvmStatic
    fun setBooleanPreference(context: Context?, key: String, value: Boolean) {
        SharedPreferences.getInstance(context!!).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getIntegerPreference(context: Context?, key: String, defaultValue: Int): Int =
        SharedPreferences.getIntDataFromSP(context!!, key, defaultValue)

    /**
     * There is no matching long getter here, so readers use the preferences instance directly.
     */
    @JvmStatic
    fun setLongPreference(context: Context?, key: String, value: Long) {
        SharedPreferences.getInstance(context!!).edit().putLong(key, value).apply()
    }
}
