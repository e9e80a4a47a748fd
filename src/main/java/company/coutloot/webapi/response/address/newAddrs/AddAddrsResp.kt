package company.coutloot.webapi.response.address.newAddrs

/**
 * Reply to adding or editing an address, with the saved address.
 */
data class AddAddrsResp(
    val success: Int = 0,
    val message: String? = null,
    val address: AddressModel? = null
)
