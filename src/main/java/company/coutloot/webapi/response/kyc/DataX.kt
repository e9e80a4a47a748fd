/*
 * Response model of fields read from a personal or business document, such as PAN and GST numbers,
 * names, dates and address.
 */
package company.coutloot.webapi.response.kyc

data class DataX(
    val age: Int,
    val dateOfBirth: String,
    val fathersName: String,
    val nameOnDoc: String,
    val panNumber: String,
    val gstNumber: String,
    val legalName: String,
    val tradeName: String,
    val constitutionOfBusiness: String,
    val registrationDate: String,
    val address: String,
    val nameOnPanCard: String
)
