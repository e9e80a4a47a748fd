/*
 * Response carrying one Data entry along with message, session and success values.
 */
package company.coutloot.webapi.response.kyc

data class UploadedDocumentResponse(
    val `data`: Data,
    val message: String,
    val session: String,
    val success: Int
)
