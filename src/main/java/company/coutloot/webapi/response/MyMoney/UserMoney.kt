/*
 * Holds the user's credits and wallet amounts as ints, plus a private CashoutStatus, with equals,
 * hashCode and toString based on all three values.
 */
package company.coutloot.webapi.response.MyMoney

class UserMoney {
    private var CashoutStatus = 0
    var credits = 0
        private set
    var wallet = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMoney) return false
        val userMoney = other
        return if (CashoutStatus != userMoney.CashoutStatus) false else if (credits != userMoney.credits) false else wallet == userMoney.wallet
    }

    override fun hashCode(): Int {
        // Starts from CashoutStatus and folds in credits and wallet with a factor of 31. For
        // example, 1, 2 and 3 give (1*31+2)*31+3 = 1026, and large values wrap silently on Int
        // overflow.
        var result = CashoutStatus
        result = 31 * result + credits
        result = 31 * result + wallet
        return result
    }

    override fun toString(): String {
        return "UserMoney(" +
                "CashoutStatus=" + CashoutStatus +
                ", credits=" + credits +
                ", wallet=" + wallet +
                ")"
    }
}
