/*
 * Pairs a success code with a chat_revamp Data payload.
 */
package company.coutloot.webapi.response.chatTranslation

import company.coutloot.webapi.response.chat_revamp.Data

data class TranslationResponse(
    val success: Int,
    private val session: String,
    val `data`: Data
)
