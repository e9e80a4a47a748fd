/*
 * Holds a user profile of string fields plus a few integers, with equals, hashCode and toString
 * written by hand over the full set. The three methods must cover the same fields so that equal
 * users always share a hash.
 */
package company.coutloot.webapi.response.newProfile

/**
 * The properties are read-only from outside, and nothing in this class assigns the lateinit ones.
 * Touching any unassigned one, including through equals, hashCode or toString, throws
 * UninitializedPropertyAccessException.
 */
class User {
	lateinit var backgroundImage: String
		private set
	lateinit var city: String
		private set
	lateinit var dob: String
		private set
	lateinit var email: String
		private set
	lateinit var gender: String
		private set
	/**
	 * Stored as a String, not a Boolean, so comparisons elsewhere must use string values.
	 */
	lateinit var isVerified: String
		private set
	/**
	 * Defaults to 0 when never assigned, unlike the lateinit strings.
	 */
	var meetBuy = 0
		private set
	lateinit var mobile: String
		private set
	lateinit var name: String
		private set
	lateinit var offer: String
		private set
	lateinit var profilePic: String
		private set
	lateinit var profileUrl: String
		private set
	lateinit var promotions: String
		private set
	lateinit var rank: String
		private set
	lateinit var userCode: String
		private set
	/**
	 * userId and userNameEditable have no public accessor, yet they still take part in equality,
	 * hashing and toString.
	 */
	private var userId = 0
	lateinit var userName: String
		private set
	lateinit var sellerFulfilledPackActive: String
		private set
	private var userNameEditable = 0

	/**
	 * Two users are equal only when all nineteen fields match, checked in declaration order with
	 * the first mismatch returning false.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is User) return false

		if (backgroundImage != other.backgroundImage) return false
		if (city != other.city) return false
		if (dob != other.dob) return false
		if (email != other.email) return false
		if (gender != other.gender) return false
		if (isVerified != other.isVerified) return false
		if (meetBuy != other.meetBuy) return false
		if (mobile != other.mobile) return false
		if (name != other.name) return false
		if (offer != other.offer) return false
		if (profilePic != other.profilePic) return false
		if (profileUrl != other.profileUrl) return false
		if (promotions != other.promotions) return false
		if (rank != other.rank) return false
		if (userCode != other.userCode) return false
		if (userId != other.userId) return false
		if (userName != other.userName) return false
		if (sellerFulfilledPackActive != other.sellerFulfilledPackActive) return false
		if (userNameEditable != other.userNameEditable) return false

		return true
	}

	/**
	 * Folds each of the same nineteen fields as result = 31*result + hash; for example, a starting
	 * hash of 2 followed by a city hash of 5 gives 67 before dob is added.
	 */
	override fun hashCode(): Int {
		var result = backgroundImage.hashCode()
		result = 31 * result + city.hashCode()
		result = 31 * result + dob.hashCode()
		result = 31 * result + email.hashCode()
		result = 31 * result + gender.hashCode()
		result = 31 * result + isVerified.hashCode()
		result = 31 * result + meetBuy.hashCode()
		result = 31 * result + mobile.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + offer.hashCode()
		result = 31 * result + profilePic.hashCode()
		result = 31 * result + profileUrl.hashCode()
		result = 31 * result + promotions.hashCode()
		result = 31 * result + rank.hashCode()
		result = 31 * result + userCode.hashCode()
		result = 31 * result + userId.hashCode()
		result = 31 * result + userName.hashCode()
		result = 31 * result + sellerFulfilledPackActive.hashCode()
		result = 31 * result + userNameEditable.hashCode()
		return result
	}

	/**
	 * Prints every field, including the two private integers.
	 */
	override fun toString(): String {
		return "User(backgroundImage=$backgroundImage, city=$city, dob=$dob, email=$email, gender=$gender, isVerified=$isVerified, meetBuy=$meetBuy, mobile=$mobile, name=$name, offer=$offer, profilePic=$profilePic, profileUrl=$profileUrl, promotions=$promotions, rank=$rank, userCode=$userCode, userId=$userId, userName=$userName, sellerFulfilledPackActive=$sellerFulfilledPackActive, userNameEditable=$userNameEditable)"
	}


}
