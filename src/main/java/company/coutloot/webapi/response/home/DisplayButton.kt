/*
 * Holds a button's title, icon, color and callback URL.
 */
package company.coutloot.webapi.response.home

import java.io.Serializable

/**
 * borderColor and bgColor are private, so outside code can't read them.
 */
data class DisplayButton(
    val displayColor: String,
    val displayIcon: String,
    val displayTitle: String,
    val clickCallBackUrl: String,
    private val borderColor: String,
    private val bgColor: String
) : Serializable {
}
