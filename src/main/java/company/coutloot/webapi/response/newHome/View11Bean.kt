/*
 * Holds one home-feed block decoded by Gson. The @SerializedName keys map JSON fields onto a
 * View11Bean, its nested App and that App's Product, and Gson sets these private fields by
 * reflection because none has a setter. No accessors are declared, so code elsewhere sees the
 * decoded values only through equals, hashCode and toString. Each of those cascades from
 * View11Bean to App to Product. Equality is by value over every field and treats two nulls as
 * equal, but each hashCode needs its nullable fields set, because a null one makes the !! throw
 * NullPointerException.
 */
package company.coutloot.webapi.response.newHome

import com.google.gson.annotations.SerializedName

class View11Bean {
    @SerializedName("app")
    private var app: App? = null
    /**
     * viewId stays 0 when the JSON omits the key, because the class has a no-argument constructor
     * and Gson leaves the initialiser value in place.
     */
    @SerializedName("viewId")
    private var viewId: Int = 0
    @SerializedName("viewTag")
    private var viewTag: String? = null

    class App {
        @SerializedName("buttonText")
        private var buttonText: String? = null
        @SerializedName("displayIcon")
        private var displayIcon: String? = null
        @SerializedName("displayText1")
        private var displayText1: String? = null
        @SerializedName("displayText2")
        private var displayText2: String? = null
        /**
         * isTracking and more are plain Ints, compared with != and hashed through Int.hashCode,
         * which returns the value itself, so isTracking = 1 adds exactly 1 at its step.
         */
        @SerializedName("isTracking")
        private var isTracking: Int = 0
        @SerializedName("more")
        private var more: Int = 0
        @SerializedName("product")
        private var product: Product? = null

        class Product {
            @SerializedName("image")
            private var image: String? = null
            @SerializedName("orderId")
            private var orderId: String? = null
            @SerializedName("transactionId")
            private var transactionId: String? = null
            @SerializedName("mrp")
            private var mrp: String? = null
            @SerializedName("size")
            private var size: String? = null
            @SerializedName("productId")
            private var productId: String? = null
            @SerializedName("title")
            private var title: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Product) return false

                if (image != other.image) return false
                if (orderId != other.orderId) return false
                if (transactionId != other.transactionId) return false
                if (mrp != other.mrp) return false
                if (size != other.size) return false
                if (productId != other.productId) return false
                if (title != other.title) return false

                return true
            }

            override fun hashCode(): Int {
                // Starts from image and folds each later field in as 31 * result + field hash, in
                // declaration order; with image "1" (hash 49) and orderId "2" (hash 50) the first
                // two steps give 31 * 49 + 50 = 1569.
                var result = image!!.hashCode()
                result = 31 * result + orderId!!.hashCode()
                result = 31 * result + transactionId!!.hashCode()
                result = 31 * result + mrp!!.hashCode()
                result = 31 * result + size!!.hashCode()
                result = 31 * result + productId!!.hashCode()
                result = 31 * result + title!!.hashCode()
                return result
            }

            override fun toString(): String {
                return "Product(image=$image, orderId=$orderId, transactionId=$transactionId, mrp=$mrp, size=$size, productId=$productId, title=$title)"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is App) return false

            if (displayText1 != other.displayText1) return false
            if (displayText2 != other.displayText2) return false
            if (displayIcon != other.displayIcon) return false
            if (buttonText != other.buttonText) return false
            if (isTracking != other.isTracking) return false
            if (more != other.more) return false
            // != on product calls Product.equals, so two Apps holding distinct but field-equal
            // Products still compare equal.
            if (product != other.product) return false

            return true
        }

        override fun hashCode(): Int {
            var result = displayText1!!.hashCode()
            result = 31 * result + displayText2!!.hashCode()
            result = 31 * result + displayIcon!!.hashCode()
            result = 31 * result + buttonText!!.hashCode()
            result = 31 * result + isTracking.hashCode()
            result = 31 * result + more.hashCode()
            // product!!.hashCode() runs Product.hashCode, so a Product with any null field also
            // throws here, not only a null product.
            result = 31 * result + product!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "App(displayText1=$displayText1, displayText2=$displayText2, displayIcon=$displayIcon, buttonText=$buttonText, isTracking=$isTracking, more=$more, product=$product)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is View11Bean) return false

        if (app != other.app) return false
        if (viewId != other.viewId) return false
        if (viewTag != other.viewTag) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines app, viewId and viewTag in that order; viewId = 11 contributes 11 at the second
        // step, giving 31 * appHash + 11 before viewTag is folded in.
        var result = app!!.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + viewTag!!.hashCode()
        return result
    }

    override fun toString(): String {
        // $app expands through App.toString and then Product.toString, so one call prints the
        // whole nested tree.
        return "View11Bean(app=$app, viewId=$viewId, viewTag=$viewTag)"
    }
}
