/*
 * Text for one language, with an ordered list of StepsData entries.
 */
package company.coutloot.webapi.response.referral

data class Language(
    val stepsData: List<StepsData>,
    val displayText: String,
    val displayTitle: String,
    val stepDataTitle: String
)
