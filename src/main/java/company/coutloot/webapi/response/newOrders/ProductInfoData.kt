/*
 * Carries seven non-null text values for a product dialog, passed between components as a
 * Parcelable.
 */
package company.coutloot.webapi.response.newOrders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInfoData(
    val dialogTitle: String,
    val productTitle: String,
    val productImage: String,
    val size: String,
    val quantity: String,
    val color: String,
    val status: String
): Parcelable
