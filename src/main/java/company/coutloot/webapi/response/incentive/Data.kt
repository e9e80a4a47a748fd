/*
 * Holds a list of DataXXX entries and an integer earnings total, both kept private.
 */
package company.coutloot.webapi.response.incentive

data class Data(
    private val data: List<DataXXX>,
    private val totalEarnings: Int
)
