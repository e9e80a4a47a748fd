/*
 * Response model of one document's KYC record, with its extracted fields held in data.
 */
package company.coutloot.webapi.response.kyc

data class KycData(
    val data: DataX,
    val docFile: String,
    val docId: String,
    val docStatus: String,
    val docType: String,
    val nameOnDoc: String
)
