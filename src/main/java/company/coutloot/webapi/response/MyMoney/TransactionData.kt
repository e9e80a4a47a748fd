/*
 * Holds the display and ledger details of one transaction: a title, subtitle, icon and amount for
 * showing, opening and closing balances, a tcsDeducted value, and an invoice id and URL, all as
 * nullable strings. Fields are readable everywhere but set only inside the class. equals, hashCode
 * and toString walk all nine fields in the same order, and Transaction's own equals and hashCode
 * call the ones here for its transactionData.
 */
package company.coutloot.webapi.response.MyMoney

class TransactionData {
    var closingBalance: String? = null
        private set
    var diplaySubtitle: String? = null
        private set
    var displayAmount: String? = null
        private set
    var displayIcon: String? = null
        private set
    var displayTitle: String? = null
        private set
    var openingBalance: String? = null
        private set
    var tcsDeducted: String? = null
        private set
    var invoiceId: String? = null
        private set
    var invoiceUrl: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionData) return false
        val that = other
        // Null-safe comparison: two fields match when both are null or both hold equal strings,
        // and differ when only one is null. The first mismatch returns false right away.
        if ((if (closingBalance != null) closingBalance != that.closingBalance else that.closingBalance != null)) return false
        if ((if (diplaySubtitle != null) diplaySubtitle != that.diplaySubtitle else that.diplaySubtitle != null)) return false
        if ((if (displayAmount != null) displayAmount != that.displayAmount else that.displayAmount != null)) return false
        if ((if (displayIcon != null) displayIcon != that.displayIcon else that.displayIcon != null)) return false
        if ((if (displayTitle != null) displayTitle != that.displayTitle else that.displayTitle != null)) return false
        if ((if (openingBalance != null) openingBalance != that.openingBalance else that.openingBalance != null)) return false
        if ((if (tcsDeducted != null) tcsDeducted != that.tcsDeducted else that.tcsDeducted != null)) return false
        if ((if (invoiceId != null) invoiceId != that.invoiceId else that.invoiceId != null)) return false
        return if (invoiceUrl != null) invoiceUrl == that.invoiceUrl else that.invoiceUrl == null
    }

    override fun hashCode(): Int {
        // The first eight fields go through !!, so each must be non-null here, while invoiceUrl
        // alone falls back to 0 when null. For example, with invoiceUrl null the result is 31
        // times the hash of the first eight fields, plus 0.
        var result = closingBalance!!.hashCode()
        result = 31 * result + diplaySubtitle!!.hashCode()
        result = 31 * result + displayAmount!!.hashCode()
        result = 31 * result + displayIcon!!.hashCode()
        result = 31 * result + displayTitle!!.hashCode()
        result = 31 * result + openingBalance!!.hashCode()
        result = 31 * result + tcsDeducted!!.hashCode()
        result = 31 * result + invoiceId!!.hashCode()
        result = 31 * result + if (invoiceUrl != null) invoiceUrl.hashCode() else 0
        return result
    }

    /**
     * Prints every field by name, and unset ones show as null.
     */
    override fun toString(): String {
        return "TransactionData(" +
                "closingBalance=" + closingBalance +
                ", diplaySubtitle=" + diplaySubtitle +
                ", displayAmount=" + displayAmount +
                ", displayIcon=" + displayIcon +
                ", displayTitle=" + displayTitle +
                ", openingBalance=" + openingBalance +
                ", tcsDeducted=" + tcsDeducted +
                ", invoiceId=" + invoiceId +
                ", invoiceUrl=" + invoiceUrl +
                ")"
    }
}
