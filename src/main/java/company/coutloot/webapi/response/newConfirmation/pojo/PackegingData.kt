/*
 * Holds a packaging option's image, title, price and shipping charges as private fields. equals,
 * hashCode and toString are built on those four values.
 */
package company.coutloot.webapi.response.newConfirmation.pojo

class PackegingData {


    private lateinit var displayImage : String
    private lateinit var displayTitle : String
    private var price : Int = 0
    private var shippingCharges : Int = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackegingData) return false
        val that: PackegingData = other
        if (displayImage != that.displayImage) return false
        if (displayTitle != that.displayTitle) return false
        // Price and shipping charges compare by value, and the shippingCharges result is returned
        // only once price matches.
        return if (price != that.price) false else shippingCharges == that.shippingCharges
    }

    /**
     * With price 10 and shippingCharges 5, the last two steps give 31*(31*h+10)+5, where h is the
     * combined hash of the two strings.
     */
    override fun hashCode(): Int {
        var result = displayImage.hashCode()
        result = 31 * result + displayTitle.hashCode()
        result = 31 * result + price
        result = 31 * result + shippingCharges
        return result
    }

    override fun toString(): String {
        return "PackegingData(displayImage=$displayImage, displayTitle=$displayTitle, price=$price, shippingCharges=$shippingCharges)"
    }


}
