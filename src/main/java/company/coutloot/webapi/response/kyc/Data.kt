/*
 * Response model for one KYC document entry, pairing its Details with icon, name and type strings.
 */
package company.coutloot.webapi.response.kyc

data class Data(
    val details: Details,
    val docIcon: String,
    val docName: String,
    val docType: String
)
