/*
 * Pairs a filter id with its label and compares and hashes by both: FilterData("a", "b") hashes to
 * 31 * 97 + 98 = 3105, and equal pairs always share that value.
 */
package company.coutloot.webapi.response.newListings.live

class FilterData(val displayId: String, val displayText: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterData) return false

        if (displayId != other.displayId) return false
        if (displayText != other.displayText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayId.hashCode()
        result = 31 * result + displayText.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterData(displayId=$displayId, displayText=$displayText)"
    }
}
