/*
 * Groups one profile payload: devices, counts, flags, referral rewards, linked accounts, money,
 * pay-later, KYC, notifications and user, plus several string settings.
 */
package company.coutloot.webapi.response.newProfile

data class Data(
	val activeDevices: List<ActiveDevice>,
	val counts: Counts,
	val flags: Flags,
	val referralRewards:ReferralReward,
	val linkedAccounts: List<LinkedAccount>,
	val money: Money,
	private val payLater: PayLater,
	val kycData: KycData,
	val notifications: NotificationData,
	val user: User,
	val userType: String,
	val completeProfile : String,
	private val isRegisterWithBharatX:String,
	val allowKyc:String,
	private val showIncentiveInfo:String
)
