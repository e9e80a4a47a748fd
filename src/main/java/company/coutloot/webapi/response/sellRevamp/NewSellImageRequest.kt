/*
 * Plain mutable holder pairing a sell session id with image data.
 */
package company.coutloot.webapi.response.sellRevamp

class NewSellImageRequest {
    var sellSessionId: String = ""
    var subVarient: String = ""
    var imageData: String = ""
}
