/*
 * Holds ten integer flags, one per feature such as closet sale, KYC, rewards and stock updates.
 */
package company.coutloot.webapi.response.newProfile

data class Flags(
	val closetSale: Int,
	val kyc: Int,
	val orderConfirmation: Int,
	val promotion: Int,
	val rewards: Int,
	val sellerReferral: Int,
	val sellerIncentive: Int,
	val videoStories: Int,
	val updateStock: Int,
	val waybillCount: Int
)
