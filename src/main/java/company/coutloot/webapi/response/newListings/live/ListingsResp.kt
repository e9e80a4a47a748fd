/*
 * Holds one page of live listings: the products, a count, stats, paging values, and session,
 * message and success fields. Every property is a val with a fixed initialiser and there are no
 * constructor parameters, so a directly built instance keeps the zero and null defaults. equals
 * and hashCode cover all nine fields, including the three declared below toString. hashCode needs
 * products, stats, session and message to be non-null.
 */
package company.coutloot.webapi.response.newListings.live

class ListingsResp {
    val count: Int = 0
    val products: List<Data>? = null
    val nextPage: Int = 0
    val stats: StatsData? = null

    private val offer: Int = 0

    private val pageNo: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingsResp) return false

        if (count != other.count) return false
        if (products != other.products) return false
        if (nextPage != other.nextPage) return false
        if (stats != other.stats) return false
        if (offer != other.offer) return false
        if (pageNo != other.pageNo) return false
        if (session != other.session) return false
        if (message != other.message) return false
        if (success != other.success) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        // products!!.hashCode() is List.hashCode, which combines each Data hash in order, so the
        // same products in a different order hash differently.
        result = 31 * result + products!!.hashCode()
        result = 31 * result + nextPage.hashCode()
        result = 31 * result + stats!!.hashCode()
        result = 31 * result + offer.hashCode()
        result = 31 * result + pageNo.hashCode()
        result = 31 * result + session!!.hashCode()
        result = 31 * result + message!!.hashCode()
        result = 31 * result + success.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListingsResp(count=$count, products=$products, nextPage=$nextPage, stats=$stats, offer=$offer, pageNo=$pageNo, session=$session, message=$message, success=$success)"
    }

    private val session: String? = null

    private val message: String? = null
    val success: Int = 0
}
