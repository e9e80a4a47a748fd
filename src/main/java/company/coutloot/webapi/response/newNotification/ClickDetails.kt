/*
 * Holds the target details of a notification click as fifteen properties, one Int and fourteen
 * lateinit Strings, and gives them value semantics. Every setter is private and nothing in the
 * class assigns these properties, so they can only be filled by code that writes fields
 * reflectively, such as a JSON deserializer. equals, hashCode and toString read the fields
 * directly. Each of them throws UninitializedPropertyAccessException if it reaches a String field
 * that was never set, for example when the source had no value for that field.
 */
package company.coutloot.webapi.response.newNotification

class ClickDetails {
    /**
     * Starts at 0 when never written, unlike the String fields, which hold no value until set.
     */
    var clickType = 0
        private set
    lateinit var userId: String
        private set
    lateinit var orderId: String
        private set
    lateinit var transactionId: String
        private set
    lateinit var conversationId: String
        private set
    lateinit var productId: String
        private set
    lateinit var showHistory: String
        private set
    lateinit var isSellerFulfill: String
        private set
    lateinit var productType: String
        private set
    lateinit var extraParam: String
        private set
    lateinit var webTitle: String
        private set
    lateinit var webUrl: String
        private set
    lateinit var promotionId: String
        private set
    lateinit var incentiveId: String
        private set
    lateinit var isCrossBorder: String
        private set
    /**
     * Compares all fifteen properties with ==, so two instances are equal only when every field
     * matches. The first mismatch returns false without reading the fields after it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickDetails) return false
        if (clickType != other.clickType) return false
        if (userId != other.userId) return false
        if (orderId != other.orderId) return false
        if (transactionId != other.transactionId) return false
        if (conversationId != other.conversationId) return false
        if (productId != other.productId) return false
        if (showHistory != other.showHistory) return false
        if (isSellerFulfill != other.isSellerFulfill) return false
        if (productType != other.productType) return false
        if (extraParam != other.extraParam) return false
        if (webTitle != other.webTitle) return false
        if (webUrl != other.webUrl) return false
        if (promotionId != other.promotionId) return false
        if (incentiveId != other.incentiveId) return false
        if (isCrossBorder != other.isCrossBorder) return false
        return true

    }

    /**
     * Folds the same fields as equals, in the same order, with the 31 multiplier, so equal objects
     * get equal hashes. Int.hashCode() is the value itself, so a clickType of 3 starts the result
     * at 3.
     */
    override fun hashCode(): Int {
        var result = clickType.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + showHistory.hashCode()
        result = 31 * result + isSellerFulfill.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + extraParam.hashCode()
        result = 31 * result + webTitle.hashCode()
        result = 31 * result + webUrl.hashCode()
        result = 31 * result + promotionId.hashCode()
        result = 31 * result + incentiveId.hashCode()
        result = 31 * result + isCrossBorder.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClickDetails(clickType=$clickType, userId=$userId, orderId=$orderId, transactionId=$transactionId, conversationId=$conversationId, productId=$productId, showHistory=$showHistory, isSellerFulfill=$isSellerFulfill, productType=$productType, extraParam=$extraParam, webTitle=$webTitle, webUrl=$webUrl, promotionId=$promotionId, incentiveId=$incentiveId, isCrossBorder=$isCrossBorder)"
    }


}
