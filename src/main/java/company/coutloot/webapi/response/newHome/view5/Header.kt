/*
 * Holds a section heading and its SeeAll value and implements Serializable, so Java serialization
 * writes both fields and needs a non-null SeeAll to be serializable as well. equals accepts nulls,
 * but hashCode needs both fields non-null.
 */
package company.coutloot.webapi.response.newHome.view5

import java.io.Serializable

class Header : Serializable {
    private var displayHeader: String? = null
    private var seeAll: SeeAll? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header) return false

        if (displayHeader != other.displayHeader) return false
        if (seeAll != other.seeAll) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayHeader!!.hashCode()
        result = 31 * result + seeAll!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "Header(displayHeader=$displayHeader, seeAll=$seeAll)"
    }
}
