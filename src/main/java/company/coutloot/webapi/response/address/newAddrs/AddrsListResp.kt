package company.coutloot.webapi.response.address.newAddrs

/**
 * The user's saved addresses; data is null when the user has none.
 */
data class AddrsListResp(
    val success: Int = 0,
    val message: String? = null,
    val data: ArrayList<AddressModel>? = null
)
