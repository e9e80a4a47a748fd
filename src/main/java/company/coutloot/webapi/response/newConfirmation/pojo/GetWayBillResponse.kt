/*
 * Models a JSON waybill response that Gson fills by reflection: a success flag, a session string
 * and a list of Data entries, each with its Product items and waybill details. Properties have
 * private setters, so their values come from deserialization. The exception is Data.isChecked, a
 * public var that callers can change. Hand-written equals, hashCode and toString cover every
 * field, so parsed responses compare by content.
 */
package company.coutloot.webapi.response.newConfirmation.pojo

import com.google.gson.annotations.SerializedName

class GetWayBillResponse {

    /**
     * This is lateinit with no default, so reading it before Gson has set it, or when the JSON had
     * no such key, throws UninitializedPropertyAccessException. equals, hashCode and toString all
     * read it.
     */
    @SerializedName("data")
    lateinit var data : List<Data>
        private set
    @SerializedName("session")
    private lateinit var session : String
    /**
     * Stays 0 when the key is absent, because Gson builds the object through this class's
     * no-argument constructor before filling fields.
     */
    @SerializedName("success")
    var success : Int = 0
        private set


    /**
     * Compares data, session and success in that order and returns false at the first difference.
     * The is check guarantees the cast, so the !! after as? cannot fail, but an unset lateinit
     * field on either side throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetWayBillResponse) return false
        val response = other as? GetWayBillResponse
        if (data != response!!.data) return false
        if (session != response.session) return false
        if (success != response.success) return false
        return true
    }

    /**
     * A 31-multiplier fold over the same three fields that equals uses, so equal responses hash
     * equally. For example, with data hash 1, session hash 2 and success 1, the result is
     * 31*(31*1+2)+1 = 1024.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + session.hashCode()
        result = 31 * result + success.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetWayBillResponse(data=$data, session=$session, success=$success)"
    }

    class Data {


        @SerializedName("pickupDate")
         lateinit var pickupDate : String
            private set

        @SerializedName("orderId")
         lateinit var orderId : String
            private set

        @SerializedName("orderToken")
        var orderToken : String?  = null
            private set

        @SerializedName("products")
         lateinit var products : List<Product>
            private set
        @SerializedName("waybillId")
        private lateinit var waybillId : String

        @SerializedName("waybillUrl")
         lateinit var waybillUrl : String
            private set

        var isChecked = false


        /**
         * Compares all seven fields, isChecked included. The nullable orderToken uses ==, so two
         * nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            val data = other as? Data
            if (pickupDate != data!!.pickupDate) return false
            if (orderId != data.orderId) return false
            if (orderToken != data.orderToken) return false
            if (products != data.products) return false
            if (waybillId != data.waybillId) return false
            if (waybillUrl != data.waybillUrl) return false
            if (isChecked != data.isChecked) return false

            return true
        }

        /**
         * orderToken adds 0 when null and isChecked adds 1 or 0, matching equals field for field.
         */
        override fun hashCode(): Int {
            var result = pickupDate.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + (orderToken?.hashCode() ?: 0)
            result = 31 * result + products.hashCode()
            result = 31 * result + waybillId.hashCode()
            result = 31 * result + waybillUrl.hashCode()
            result = 31 * result + (if (isChecked) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Data(pickupDate=$pickupDate, orderId=$orderId, orderToken=$orderToken, products=$products, waybillId=$waybillId, waybillUrl=$waybillUrl, isChecked=$isChecked)"
        }

        /**
         * One item in an order's products list. Five of its nine fields are private and are read
         * only by equals, hashCode and toString.
         */
        class Product {

            @SerializedName("image")
             lateinit var image : String
                private set

            @SerializedName("title")
             lateinit var title : String
                private set

            @SerializedName("brandName")
            private lateinit var brandName : String

            @SerializedName("productId")
            private lateinit var productId : String

            @SerializedName("orderId")
            private lateinit var orderId : String

            /**
             * mrp and userEarnings are held as strings, so any arithmetic on them needs parsing
             * first.
             */
            @SerializedName("mrp")
            private lateinit var mrp : String

            @SerializedName("size")
             lateinit var size : String
                private set

            @SerializedName("serialNo")
            private lateinit var serialNo : String

            @SerializedName("userEarnings")
             lateinit var userEarnings : String
                private set


            /**
             * Checks all nine fields, starting with brandName. An unset lateinit field on either
             * side throws rather than returning false.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Product) return false

                val product = other as? Product
                if (brandName != product!!.brandName) return false
                if (image != product.image) return false
                if (mrp != product.mrp) return false
                if (orderId != product.orderId) return false
                if (productId != product.productId) return false
                if (serialNo != product.serialNo) return false
                if (size != product.size) return false
                if (title != product.title) return false
                if (userEarnings != product.userEarnings) return false

                return true
            }

            /**
             * Folds the same nine fields that equals checks, so equal products hash alike.
             */
            override fun hashCode(): Int {
                var result = brandName.hashCode()
                result = 31 * result + image.hashCode()
                result = 31 * result + mrp.hashCode()
                result = 31 * result + orderId.hashCode()
                result = 31 * result + productId.hashCode()
                result = 31 * result + serialNo.hashCode()
                result = 31 * result + size.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + userEarnings.hashCode()
                return result
            }

            override fun toString(): String {
                return "Product(brandName=$brandName, image=$image, mrp=$mrp, orderId=$orderId, productId=$productId, serialNo=$serialNo, size=$size, title=$title, userEarnings=$userEarnings)"
            }


        }


    }


}
