/*
 * Describes one sold product inside an order's Data, combining its DetailsX, status name and
 * colour code, tracking history, parcel images and return fields.
 */
package company.coutloot.webapi.response.newListings.sold

import company.coutloot.webapi.response.newOrders.StatusTracking

/**
 * crossBorder and allowReturn are Int fields rather than Boolean, so callers test their numeric
 * value.
 */
data class Product(
    val details: DetailsX,
    val image: String,
    val productId: Int,
    val quantity: Int,
    val remark: String,
    val returnType: String,
    val patnerImage: String,
    val productType: String,
    val crossBorder: Int,
    val statusColorCode: String,
    val statusName: String,
    val allowReturn: Int,
    val statusTracking: List<StatusTracking>,
    val parcelImages: ArrayList<String>,
    val trackingLink: String,
    val transactionId: String
)
