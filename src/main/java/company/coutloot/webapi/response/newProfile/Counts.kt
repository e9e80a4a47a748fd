/*
 * Holds profile counters such as followers, following and listings, plus an order-confirmation
 * string.
 */
package company.coutloot.webapi.response.newProfile

data class Counts(
	val followers: Int,
	val following: Int,
	val listingCount: Int,
	private val liveCount: Int,
	val orderConfirmation: String,
	private val kyc: Int,
	private val waybillCount:Int
)
