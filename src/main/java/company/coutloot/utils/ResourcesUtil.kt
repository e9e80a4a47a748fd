/*
 * Each lookup goes through CoutlootApplication's context, so it uses the app-wide configuration
 * and theme rather than a screen's. The string form of getColor uses Color.parseColor, which
 * throws IllegalArgumentException for text it cannot read.
 */
package company.coutloot.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import company.coutloot.CoutlootApplication

/**
 * Resource lookups for code that has no Context at hand; they read through the application
 * context.
 */
object ResourcesUtil {

    @JvmStatic
    fun getString(resId: Int): String = CoutlootApplication.getAppContext().getString(resId)

    /**
     * Reads through the given context, so a screen's language applies; null falls back to the
     * application context.
     */
    @JvmStatic
    fun getString(resId: Int, context: Context?): String =
        (context ?: CoutlootApplication.getAppContext()).getString(resId)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(CoutlootApplication.getAppContext(), resId)

    /** A colour given as text, e.g. "#FFFFFF". */
    @JvmStatic
    fun getColor(color: String?): Int = Color.parseColor(color)

    /**
     * The !! turns a null from ContextCompat into a NullPointerException here, rather than handing
     * the caller a null.
     */
    @JvmStatic
    fun getDrawableById(resId: Int): Drawable =
        ContextCompat.getDrawable(CoutlootApplication.getAppContext(), resId)!!

    /**
     * Same as getDrawableById: a null lookup throws here instead of reaching the caller.
     */
    @JvmStatic
    fun getColorStateList(resId: Int): ColorStateList =
        ContextCompat.getColorStateList(CoutlootApplication.getAppContext(), resId)!!
}
