/*
 * Holds one ordered product as a Parcelable value, combining the nested ProductDetails,
 * SellerDetails and StatusTracking list with status, return, delivery and cancellation fields.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcelable
import company.coutloot.webapi.response.newOrders.myOrders.ProductDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    val allowReturn: Int,
    var markDeliveredStatus: Int,
    val returnStatus: Int,
    private val askRating: Int,
    val productDetails: ProductDetails,
    val productType: String?,
    val patnerImage: String?,
    val productId: String?,
    val remark: String?,
    val status: String?,
    val groceryOrder: String?,
    val reattempt: String?,
    val quantity: String?,
    val isChatAvailable: String?,
    val statusColorCode: String?,
    private val statusDate: String?,
    val statusTracking: List<StatusTracking>,
    val sellerDetails: SellerDetails,
    val trackingLink: String?,
    private val maxReturnDate: String?,
    val transactionId: String?,
    val crossBorder: Int,
    val customInstructions: Int,
    val orderAmount: Int,
    val showCancelButton: Boolean,
    val cancelOrderReasons: ArrayList<String>?,
    val cancellationPolicyUrl: String?
): Parcelable
