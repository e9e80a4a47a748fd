/*
 * Wraps one private SharedPreferences file that holds sell-flow settings and a few app flags. The
 * setters write fixed keys with apply, so the writes reach disk asynchronously. The getters read
 * the same keys and fall back to defaults. getInstance opens the file, and clearAllSharePreference
 * removes every key in it, including keys written through the generic helpers.
 */
package company.coutloot.utils

import android.content.Context
import company.coutloot.webapi.response.sellRevamp.Data

object SharedPreferences {

    /**
     * Missing server values are stored as defaults; for example, a null priceLimit stores a
     * minimum of 150 and a maximum of 300000. All keys go into one edit and are applied together.
     */
    fun saveSellInitData(context: Context, sellInitData: Data) {
        with(getInstance(context).edit()) {
            putString("session_id", sellInitData.sellSessionId)
            putInt("min_selling_price", sellInitData.priceLimit?.minPrice ?: 150)
            putInt("max_selling_price", sellInitData.priceLimit?.maxPrice ?: 300000)
            putInt("MAX_UPLOAD_COUNT", sellInitData.maxProducts ?: 50)
            putInt("FREE_SHIP", sellInitData.freeShipping ?: 0)
            putInt("FREE_SHIP_AMOUNT", sellInitData.freeShipAmount ?: 50)
            putInt("max_images_per_product", sellInitData.maxImagesPerProduct ?: 4)
            putInt("max_videos_per_product", sellInitData.maxVideosPerProduct ?: 1)
            putInt("min_video_length", sellInitData.minVideoLength ?: 15)
            putInt("max_video_length", sellInitData.maxVideoLength ?: 30)
            putInt("max_quantity_per_product", sellInitData.maxQuantityPerProduct ?: 100)
            apply()
        }
    }

    fun setSavedData(context: Context, savedData: String) {
        with(getInstance(context).edit()) {
            putString("saved_data", savedData)
            apply()
        }
    }

    /**
     * Returns an empty string when nothing has been saved.
     */
    fun getSavedData(context: Context) = getInstance(context).getString("saved_data", "")

    /**
     * No dedicated getter reads this key; it can be read with getStringDataFromSP under
     * auto_bargain_data.
     */
    fun saveAutoBargainData(context: Context, autoBargainStr: String) {
        with(getInstance(context).edit()) {
            putString("auto_bargain_data", autoBargainStr)
            apply()
        }
    }

    fun saveSellBannerData(context: Context, bannerData: String) {
        with(getInstance(context).edit()) {
            putString("sell_banner_data", bannerData)
            apply()
        }
    }

    fun getSellBannerData(context: Context) = getInstance(context).getString("sell_banner_data", "")

    /**
     * An absent key returns an empty string, and a key that holds a non-string value throws
     * ClassCastException.
     */
    fun getStringDataFromSP(context: Context, key: String) = getInstance(context).getString(key, "")

    fun setStringDataToSP(context: Context, key: String?, value: String) {
        getInstance(context).edit().putString(key, value).apply()
    }

    /**
     * The caller supplies the default, which is returned when the key is absent.
     */
    fun getIntDataFromSP(context: Context, key: String, default: Int) =
        getInstance(context).getInt(key, default)

    fun setTcsCalled(context: Context, tcsCalled: Boolean) {
        with(getInstance(context).edit()) {
            putBoolean("TCS", tcsCalled)
            apply()
        }
    }

    /**
     * Returns false when the flag has never been set.
     */
    fun getTcsCalled(context: Context) = getInstance(context).getBoolean("TCS", false)

    /**
     * Opens the file directly instead of through getInstance, but with the same name and mode, so
     * it clears the same store.
     */
    fun clearAllSharePreference(context: Context) = context
        .getSharedPreferences("coutloot", Context.MODE_PRIVATE).edit().clear().apply()

    fun getInstance(context: Context): android.content.SharedPreferences = context.getSharedPreferences(
        "coutloot", Context.MODE_PRIVATE
    )

    fun getSearchIntroFlag(context: Context): Boolean {
        return getInstance(context).getBoolean("searchFlag", false)
    }

    fun setSearchIntroFlag(context: Context, searchFlag: Boolean) {
        getInstance(context).edit().putBoolean("searchFlag", searchFlag).apply()
    }

    @JvmStatic
    fun getLanguage(context: Context): String {
        return HelperMethods.getAppLanguage()
    }
}
