/*
 * Holds an integer status and a string id as one serializable value.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class VideoSale(
    private var status: Int,
    private var videoSaleId: String
) : Serializable
