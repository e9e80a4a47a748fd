/*
 * Holds one listing's sale fields as mutable strings, each starting empty, and is passed to the
 * single-sell submit call.
 */
package company.coutloot.newSell.sellshipping

class SellSubmitRequest {
    var params: String = ""
    var listingtype: String = ""
    var title: String = ""
    var images: String = ""
    var price: String = "" // selling price
    var buyingPrice: String = ""
    var productId: String = ""
    var addressId: String = ""
    var catId: String = ""
    var returnStatus: String = "" // whether return is accepted or not
    var templateId: String = ""
}
