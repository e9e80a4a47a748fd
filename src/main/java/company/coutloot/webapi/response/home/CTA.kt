/*
 * Describes a call-to-action's text, colors, target and action.
 */
package company.coutloot.webapi.response.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every field defaults to null, so CTA() with no arguments is a valid empty instance.
 */
@Parcelize
data class CTA(
    val displayText: String? = null,
    val displayTextColor: String? = null,
    val target: String? = null,
    val action: String? = null,
    val backgroundColor: String? = null
) : Parcelable, Serializable
