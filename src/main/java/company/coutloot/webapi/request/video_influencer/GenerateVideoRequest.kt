/*
 * Plain request body naming a video template, its source and store details, plus the products to
 * include.
 */
package company.coutloot.webapi.request.video_influencer

data class GenerateVideoRequest(
    var templateId: String = "",
    var source: String="",
    var storeName: String="",
    var description: String="",
    var productData: ArrayList<NewProductDataRequest> =  ArrayList()
)
