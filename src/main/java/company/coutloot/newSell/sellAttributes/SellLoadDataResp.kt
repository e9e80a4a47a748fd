/*
 * Holds one list or search reply: a success code, a message and the entries. The setters are
 * private, so Gson fills the fields by reflection. equals, hashCode and toString all cover all
 * three fields.
 */
package company.coutloot.newSell.sellAttributes

class SellLoadDataResp {
    /**
     * SellAttributePresenter treats only 1 as success.
     */
    var success: Int = 0
        private set

    var message: String = ""
        private set

    var response: ArrayList<SeLLitemData> = arrayListOf()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellLoadDataResp) return false
        if (success != other.success) return false
        if (message != other.message) return false
        if (response != other.response) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, so objects that are equal also get
        // equal hashes.
        var result = success.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + response.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellLoadDataResp(success=$success, message=$message, response=$response)"
    }
}
