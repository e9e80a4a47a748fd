package company.coutloot.webapi.response.reward

/**
 * The reward's own title and text, shown on the card once it is scratched.
 */
data class Details(
    val displayTitle: String = "",
    val displayText: String = ""
)
