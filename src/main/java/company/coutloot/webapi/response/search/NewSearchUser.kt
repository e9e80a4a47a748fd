package company.coutloot.webapi.response.search

/**
 * None of the fields are annotated, so the JSON keys match the property names; following stays
 * mutable after parsing.
 */
data class NewSearchUser(
    val city: String,
    var following: Int,
    val name: String,
    val offer: Int,
    private val profileSlug: String,
    private val roleId: String,
    val verified: Int,
    val userId: Int,
    val profilePic: String,
    val offerPercent: String
)
