/*
 * Holds one action button's title, colors, callback URL and the pop-up tied to it.
 */
package company.coutloot.webapi.response.home

import java.io.Serializable

data class ActionButtons(
    val displayTitle: String,
    val clickCallBackUrl: String,
    val color: String,
    val displayBackgroundColor: String,
    val popUp: PopUp
) : Serializable {
}
