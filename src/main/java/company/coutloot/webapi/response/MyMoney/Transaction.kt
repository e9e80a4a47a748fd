/*
 * Describes one wallet transaction row: an id, an amount, a date and a comment as strings, a text
 * color, and a nested TransactionData with display and balance details. Three more strings
 * (transactionType, walletType and type) are private, and within this class only equals, hashCode
 * and toString use them. Every setter is private, so callers read these values but cannot change
 * them.
 */
package company.coutloot.webapi.response.MyMoney

class Transaction {
    var transactionId: String? = null
        private set
    private var transactionType: String? = null
    private var walletType: String? = null
    private var type: String? = null
    var transactionAmount: String? = null
        private set
    var transactionDate: String? = null
        private set
    var comment: String? = null
        private set
    /**
     * A fresh instance starts with an empty textColor and an empty TransactionData instead of
     * null.
     */
    var textColor: String = ""
        private set
    var transactionData: TransactionData = TransactionData()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false
        val that = other
        // Each string is compared null-safely: both null counts as a match and exactly one null as
        // a mismatch. transactionData is compared with TransactionData.equals, so two rows whose
        // details match field by field are equal.
        if ((if (transactionId != null) transactionId != that.transactionId else that.transactionId != null)) return false
        if ((if (transactionType != null) transactionType != that.transactionType else that.transactionType != null)) return false
        if ((if (walletType != null) walletType != that.walletType else that.walletType != null)) return false
        if ((if (type != null) type != that.type else that.type != null)) return false
        if ((if (transactionAmount != null) transactionAmount != that.transactionAmount else that.transactionAmount != null)) return false
        if ((if (transactionDate != null) transactionDate != that.transactionDate else that.transactionDate != null)) return false
        if ((if (comment != null) comment != that.comment else that.comment != null)) return false
        if ((if (textColor != null) textColor != that.textColor else that.textColor != null)) return false
        return if (transactionData != null) transactionData == that.transactionData else that.transactionData == null
    }

    override fun hashCode(): Int {
        // Folds the nine fields into one int in the same order equals compares them, multiplying
        // the running result by 31 before adding each next hash. Each !! requires that field to be
        // non-null, so hashing needs all seven nullable strings set.
        var result = transactionId!!.hashCode()
        result = 31 * result + transactionType!!.hashCode()
        result = 31 * result + walletType!!.hashCode()
        result = 31 * result + type!!.hashCode()
        result = 31 * result + transactionAmount!!.hashCode()
        result = 31 * result + transactionDate!!.hashCode()
        result = 31 * result + comment!!.hashCode()
        result = 31 * result + textColor!!.hashCode()
        result = 31 * result + transactionData!!.hashCode()
        return result
    }

    /**
     * Lists every field by name, including the private ones; unset strings appear as null because
     * string concatenation prints null as text.
     */
    override fun toString(): String {
        return "Transaction(" +
                "transactionId=" + transactionId +
                ", transactionType=" + transactionType +
                ", walletType=" + walletType +
                ", type=" + type +
                ", transactionAmount=" + transactionAmount +
                ", transactionDate=" + transactionDate +
                ", comment=" + comment +
                ", textColor=" + textColor +
                ", transactionData=" + transactionData +
                ")"
    }
}
