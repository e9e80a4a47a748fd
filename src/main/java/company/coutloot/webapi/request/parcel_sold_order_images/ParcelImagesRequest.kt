/*
 * Identifies an order, product and transaction and lists the image strings sent for it. Every
 * field defaults to empty.
 */
package company.coutloot.webapi.request.parcel_sold_order_images

import java.util.ArrayList

data class ParcelImagesRequest(var orderId: String = "",
                               var productId: String = "",
                               var transactionId: String = "",
                               var images: ArrayList<String> = ArrayList())
