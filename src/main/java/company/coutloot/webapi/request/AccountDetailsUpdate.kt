/*
 * Carries editable profile fields as plain strings; any field left unset defaults to "NA".
 */
package company.coutloot.webapi.request

data class AccountDetailsUpdate(
    var name: String = "NA",
    var userName: String = "NA",
    var email: String = "NA",
    var cityName: String = "NA",
    var cityId: String = "NA",
    var dob: String = "NA",
    var image: String = "NA"
)
