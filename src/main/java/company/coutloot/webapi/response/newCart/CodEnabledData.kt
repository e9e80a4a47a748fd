/*
 * Holds an Int isEnabled flag and display text for the COD option.
 */
package company.coutloot.webapi.response.newCart

data class CodEnabledData(
    val displayText: String? = null,
    val isEnabled: Int? = null
)
