/*
 * Holds referral reward period values as strings, with value-based equality, hashing and a
 * readable toString over all three fields.
 */
package company.coutloot.webapi.response.newProfile

/**
 * No code in the class assigns these lateinit properties, and the private setters block outside
 * assignment, so any member read before they are set throws UninitializedPropertyAccessException.
 */
class ReferralReward {
	lateinit var remainingDays: String
		private set
	lateinit var totalDays: String
		private set
	lateinit var isActivated: String
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReferralReward) return false

		if (remainingDays != other.remainingDays) return false
		if (totalDays != other.totalDays) return false
		if (isActivated != other.isActivated) return false

		return true
	}

	/**
	 * Combines as 31*(31*h(remainingDays)+h(totalDays))+h(isActivated); with hashes 1, 2, 3 that
	 * is 31*(31+2)+3 = 1026, wrapping on Int overflow.
	 */
	override fun hashCode(): Int {
		var result = remainingDays.hashCode()
		result = 31 * result + totalDays.hashCode()
		result = 31 * result + isActivated.hashCode()
		return result
	}

	override fun toString(): String {
		return "ReferralReward(remainingDays=$remainingDays, totalDays=$totalDays, isActivated=$isActivated)"
	}
}
