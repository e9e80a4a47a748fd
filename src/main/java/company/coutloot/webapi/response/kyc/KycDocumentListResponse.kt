/*
 * Response listing the KYC documents with overall KYC status, messages and a success value.
 */
package company.coutloot.webapi.response.kyc

data class KycDocumentListResponse(
    val kycDocsNeeded: List<KycDocsNeeded>,
    val kycMessage: String,
    val message: String,
    val kycStatus: String,
    val success: Int
)
