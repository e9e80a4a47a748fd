/*
 * Packs seven product, seller and transaction strings as a Parcelable; all are private, so
 * @Parcelize still parcels them while other code cannot read them.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateProductData(
    private val productImage: String,
    private val productTitle: String,
    private val sellerName: String,
    private val sellerImage: String,
    private val sellerUserId: String,
    private val productId: String,
    private val transactionId: String
) : Parcelable
