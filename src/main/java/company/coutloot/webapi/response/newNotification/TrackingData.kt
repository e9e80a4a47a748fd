/*
 * Holds one tracking entry of a notification: two lateinit Strings and an Int flag, all with
 * private setters. equals and hashCode use the same three fields, and reading them throws if
 * either String was never set.
 */
package company.coutloot.webapi.response.newNotification

class TrackingData {
    lateinit var displayText: String
        private set
    lateinit var displayImage: String
        private set
    var isActive: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingData) return false

        if (displayText != other.displayText) return false
        if (displayImage != other.displayImage) return false
        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayText.hashCode()
        result = 31 * result + displayImage.hashCode()
        // isActive is added unchanged, so two entries that differ only by isActive 0 versus 1 hash
        // exactly one apart.
        result = 31 * result + isActive
        return result
    }

    override fun toString(): String {
        return "TrackingData(displayText=$displayText, displayImage=$displayImage, isActive=$isActive)"
    }


}
