package company.coutloot.webapi.response.productDetail

/**
 * Both fields are private, so outside code cannot read the status.
 */
data class VideoSale(
    private var status: Int,
    private var videoSaleId: String
)
