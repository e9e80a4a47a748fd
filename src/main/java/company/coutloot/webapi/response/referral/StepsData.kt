/*
 * Text, colours and images for one step in Language.stepsData, all held as plain Strings.
 */
package company.coutloot.webapi.response.referral

data class StepsData(
    val boxStrokeColor: String,
    val boxText: String,
    val boxTextColor: String,
    val boxbackgroundColor: String,
    val displayImage: String,
    val stepDisplayImage: String,
    val stepText: String,
    val stepType: String
)
