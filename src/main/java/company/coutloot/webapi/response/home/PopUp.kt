/*
 * Popup content: a title, placeholder text and icon, a message and two action buttons,
 * serializable through Java serialization only.
 */
package company.coutloot.webapi.response.home

import java.io.Serializable

data class PopUp(
    val displayTitle: String,
    val placeHolderText: String,
    val placeHolderIcon: String,
    val displayText: String,
    val maybeLater: ActionButtons,
    val saveButton: ActionButtons
):Serializable
