/*
 * Holds the final screen's callback URL, background image, text styling and an optional CTA.
 */
package company.coutloot.webapi.response.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The cta field can be written to a Parcel because CTA is itself Parcelable.
 */
@Parcelize
data class FinalScreenData(
    val callBackUrl: String? = null,
    val backgroundImage: String? = null,
    val displayText: String? = null,
    val displayTextColor: String? = null,
    val cta: CTA? = null
) : Parcelable, Serializable
