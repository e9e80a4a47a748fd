/*
 * One entry of the kycDocsNeeded list: a document's Details plus its display icon, name and type.
 */
package company.coutloot.webapi.response.kyc

data class KycDocsNeeded(
    val details: Details,
    val docIcon: String,
    val docName: String,
    val docType: String
)
