/*
 * One product entry's title, description, link and price, all kept as strings that default to
 * empty.
 */
package company.coutloot.webapi.request.video_influencer

data class NewProductDataRequest(
    var title: String = "",
    var description: String = "",
    var url: String = "",
    var price: String = ""
)
