/*
 * One home template's id, labels and icon, with a mutable selection flag.
 */
package company.coutloot.webapi.response.home

data class HomeTemplateData(
    val templateId: String,
    val displayTitle: String,
    val displayIcon: String,
    val default: String,
    var selected: Boolean
)
