/*
 * Bundles the optional cart and recommendation add-ons for a chat.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable and default to null, and Parcelize needs CartChat and Recommended to be
 * parcelable too.
 */
@Parcelize
data class AddOnData(
    @SerializedName("chatCart")
    val chatCart: CartChat? = null,
    @SerializedName("recommended")
    val recommended: Recommended? = null
): Parcelable
