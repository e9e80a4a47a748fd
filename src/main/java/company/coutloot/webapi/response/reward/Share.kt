package company.coutloot.webapi.response.reward

/**
 * What the share button sends: the message and the link appended to it.
 */
data class Share(
    val text: String = "",
    val link: String = ""
)
