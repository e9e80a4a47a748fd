package company.coutloot.webapi.response.chatTranslation

/**
 * The backticks are needed because data is a Kotlin soft keyword in some positions.
 */
data class TranslationResponse(
    val success: Int,
    private val session: String,
    val `data`: Data
)
