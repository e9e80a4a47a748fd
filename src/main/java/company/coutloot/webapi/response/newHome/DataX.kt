/*
 * Product details of an order, made Parcelable by Parcelize; unlike Data, quantity and
 * userEarnings are strings and no seller is carried.
 */
package company.coutloot.webapi.response.newHome

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataX(
    private val brandName: String,
    val color: String,
    private val comparePrice: Int,
    val image: String,
    private val mrp: Int,
    private val orderId: String,
    private val productId: String,
    val quantity: String,
    val serialNo: String,
    val size: String,
    private val status: String,
    val title: String,
    private val userEarnings: String
) : Parcelable
