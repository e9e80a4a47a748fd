/*
 * Describes the auto-bargain panel of a chat: on flag, title, text, icon, info link, colors and
 * options.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * autoBargainOn is the only var and has no SerializedName, so Gson maps it by its own name and it
 * can be flipped after parsing; displayOptions may be null and may also contain null items.
 */
@Parcelize
data class AutoBargainView(
    var autoBargainOn: Boolean = false,
    @SerializedName("displayTitle")
    val displayTitle: String? = null,
    @SerializedName("displayText")
    val displayText: String? = null,
    @SerializedName("displayIcon")
    val displayIcon: String? = null,
    @SerializedName("infoUrl")
    val infoUrl: String? = null,
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("displayBackgroundColor")
    private val displayBackgroundColor: String? = null,
    @SerializedName("displayOptions")
    val displayOptions: List<DisplayOptionsItem?>? = null
): Parcelable
