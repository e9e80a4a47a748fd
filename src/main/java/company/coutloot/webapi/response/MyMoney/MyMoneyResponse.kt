/*
 * Models a wallet-history response: a page of Transaction rows, the user's UserMoney totals, a
 * next-page number, a success code, a message and a private session string. Every setter is
 * private, so callers can read these values but cannot assign them. equals compares all six
 * fields, using the nested objects' own equals, and toString prints all of them, including
 * session.
 */
package company.coutloot.webapi.response.MyMoney

class MyMoneyResponse {
    var message: String? = null
        private set
    var nextPage = 0
        private set
    private var session: String? = null
    var success = 0
        private set
    var transactions: ArrayList<Transaction>? = null
        private set
    var userMoney: UserMoney? = null
        private set
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyMoneyResponse) return false
        val that = other
        // Two nulls count as a match, but a null on one side only makes the objects unequal.
        if ((if (session != null) session != that.session else that.session != null)) return false
        if ((if (message != null) message != that.message else that.message != null)) return false
        if (success != that.success) return false
        if (nextPage != that.nextPage) return false
        if ((if (transactions != null) transactions != that.transactions else that.transactions != null)) return false
        return if (userMoney != null) userMoney == that.userMoney else that.userMoney == null
    }

    override fun hashCode(): Int {
        // Combines the fields in the order equals checks them, multiplying the running result by
        // 31 before each addition. Each !! requires session, message, transactions and userMoney
        // to be non-null when hashing.
        var result = session!!.hashCode()
        result = 31 * result + message!!.hashCode()
        result = 31 * result + success
        result = 31 * result + nextPage
        result = 31 * result + transactions!!.hashCode()
        result = 31 * result + userMoney!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyMoneyResponse(" +
                "session=" + session +
                ", message=" + message +
                ", success=" + success +
                ", nextPage=" + nextPage +
                ", transactions=" + transactions +
                ", userMoney=" + userMoney +
                ")"
    }
}
