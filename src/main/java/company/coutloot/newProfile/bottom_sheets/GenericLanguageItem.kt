/*
 * Holds one language row: display name, code, selection flag and icon resource.
 */
package company.coutloot.newProfile.bottom_sheets

class GenericLanguageItem(
    val langName: String = "",
    val langCode: String = "",
    var selected: Boolean = false,
    val icon: Int = 0
)
