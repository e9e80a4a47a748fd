/*
 * Holds seller sales statistics for the live listings page, mostly as strings, plus two Int values
 * for the seller-fulfilled pack. All properties are vals initialised to null or 0, with no
 * constructor parameters. equals compares all eight fields by value. hashCode folds them in
 * declaration order but requires the six String fields to be non-null.
 */
package company.coutloot.webapi.response.newListings.live

class StatsData {
    val totalProductsSold: String? = null
    val productIncreaseText: String? = null
    val sellerFulfilledPackPrice: Int = 0
    val sellerFulfilledPackActive: Int = 0
    val productIncreased: String? = null
    val totalSaleValue: String? = null
    val saleIncreaseText: String? = null
    val saleIncreased: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatsData) return false

        // Fields are checked in declaration order and the first difference returns false, so later
        // fields are not compared.
        if (totalProductsSold != other.totalProductsSold) return false
        if (productIncreaseText != other.productIncreaseText) return false
        if (sellerFulfilledPackPrice != other.sellerFulfilledPackPrice) return false
        if (sellerFulfilledPackActive != other.sellerFulfilledPackActive) return false
        if (productIncreased != other.productIncreased) return false
        if (totalSaleValue != other.totalSaleValue) return false
        if (saleIncreaseText != other.saleIncreaseText) return false
        if (saleIncreased != other.saleIncreased) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalProductsSold!!.hashCode()
        result = 31 * result + productIncreaseText!!.hashCode()
        // Int fields hash to their own value, so sellerFulfilledPackPrice = 99 adds 99 at this
        // step.
        result = 31 * result + sellerFulfilledPackPrice.hashCode()
        result = 31 * result + sellerFulfilledPackActive.hashCode()
        result = 31 * result + productIncreased!!.hashCode()
        result = 31 * result + totalSaleValue!!.hashCode()
        result = 31 * result + saleIncreaseText!!.hashCode()
        result = 31 * result + saleIncreased!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatsData(totalProductsSold=$totalProductsSold, productIncreaseText=$productIncreaseText, sellerFulfilledPackPrice=$sellerFulfilledPackPrice, sellerFulfilledPackActive=$sellerFulfilledPackActive, productIncreased=$productIncreased, totalSaleValue=$totalSaleValue, saleIncreaseText=$saleIncreaseText, saleIncreased=$saleIncreased)"
    }

}
