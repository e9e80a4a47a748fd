/*
 * Holds a KYC document's number and name as plain strings.
 */
package company.coutloot.webapi.response.newProfile

data class KycData (
    val documentNumber : String,
    val documentName : String
)
