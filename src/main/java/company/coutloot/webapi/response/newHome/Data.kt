package company.coutloot.webapi.response.newHome

// product details
data class Data(
    private var brandName: String,
    private var color: String,
    private var comparePrice: Int,
    private var image: String,
    private var seller: Seller,
    private var mrp: Int,
    private var orderId: String,
    private var productId: String,
    private var quantity: Int,
    private var serialNo: String,
    private var size: String,
    private var status: String,
    private var title: String,
    private var userEarnings: Int
)
