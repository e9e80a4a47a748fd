/*
 * Models a cart response with coupons, payment options, default payment, COD data, products,
 * token, amounts, messages, delivery address and summary rows, on top of CommonResponse. Every
 * property can be read outside the class but set only inside it, and nothing here assigns them
 * past their defaults, so their values come from whatever builds the object. equals, hashCode and
 * toString each walk the same seventeen declared fields in the same order, which keeps equals and
 * hashCode consistent.
 */
package company.coutloot.webapi.response.newCart

import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

class CrossBorderCartResp : CommonResponse() {
    var activeCoupons: ArrayList<XActiveCoupon>? = null
        private set
    var paymentMethods: ArrayList<CartPrePaymentData>? = null
        private set
    var defaultPayment: CartDefaultPaymentData? = null
        private set
    var codEnabled: CodEnabledData? = null
        private set
    var businessIdRequired: Int? = null
        private set
    var offerBannerUrl: String? = null
        private set
    var cartProducts: List<XCartProduct>? = null
        private set
    var cartToken: String? = null
        private set
    var note: String? = null
        private set
    var completeProfile: String? = null
        private set
    var checkOut = 0
        private set
    /**
     * Has no getter; besides being compared, hashed and printed below, nothing here reads it.
     */
    private var checkOutMessage: String? = null
    var crossBorder = 0
        private set
    var finalAmount = 0
        private set
    var messageData: XMessageData? = null
        private set
    var deliveryAddress: AddressModel? = null
        private set
    var newCartSummary: ArrayList<XNewCartSummary>? = null
        private set

    /**
     * Compares the seventeen fields declared here in order and returns false at the first
     * mismatch; it never calls super.equals, so state held by CommonResponse does not affect the
     * result. Lists compare element by element through their own equals.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is CrossBorderCartResp) return false
        val other = o
        if (activeCoupons != other.activeCoupons) return false
        if (paymentMethods != other.paymentMethods) return false
        if (defaultPayment != other.defaultPayment) return false
        if (codEnabled != other.codEnabled) return false
        if (businessIdRequired != other.businessIdRequired) return false
        if (offerBannerUrl != other.offerBannerUrl) return false
        if (cartProducts != other.cartProducts) return false
        if (cartToken != other.cartToken) return false
        if (note != other.note) return false
        if (completeProfile != other.completeProfile) return false
        if (checkOut != other.checkOut) return false
        if (checkOutMessage != other.checkOutMessage) return false
        if (crossBorder != other.crossBorder) return false
        if (finalAmount != other.finalAmount) return false
        if (messageData != other.messageData) return false
        if (deliveryAddress != other.deliveryAddress) return false
        // Once all earlier fields match, this last field decides the result.
        return if (newCartSummary != other.newCartSummary) false else true
    }

    /**
     * Every nullable field contributes 0 when null, so hashing never throws and stays
     * consistent with equals, which handles null.
     */
    override fun hashCode(): Int {
        // Seeds the hash with the first field, then each line multiplies by 31 and adds the next
        // field; for example, null coupons and a payment list hashing to 7 give 0*31+7 = 7. Int
        // overflow wraps silently.
        var result = activeCoupons?.hashCode() ?: 0
        result = result * 31 + (paymentMethods?.hashCode() ?: 0)
        result = result * 31 + (defaultPayment?.hashCode() ?: 0)
        result = result * 31 + (codEnabled?.hashCode() ?: 0)
        // A nullable field falls back to 0 when null.
        result = result * 31 + (businessIdRequired?.hashCode() ?: 0)
        result = result * 31 + (offerBannerUrl?.hashCode() ?: 0)
        result = result * 31 + (cartProducts?.hashCode() ?: 0)
        result = result * 31 + (cartToken?.hashCode() ?: 0)
        result = result * 31 + (note?.hashCode() ?: 0)
        result = result * 31 + (completeProfile?.hashCode() ?: 0)
        // An Int hashes to its own value, so a checkOut of 1 adds exactly 1 after the multiply.
        result = result * 31 + checkOut.hashCode()
        result = result * 31 + (checkOutMessage?.hashCode() ?: 0)
        result = result * 31 + crossBorder.hashCode()
        result = result * 31 + finalAmount.hashCode()
        result = result * 31 + (messageData?.hashCode() ?: 0)
        result = result * 31 + (deliveryAddress?.hashCode() ?: 0)
        result = result * 31 + (newCartSummary?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same fields, including the private checkOutMessage; inherited fields are left
     * out.
     */
    override fun toString(): String {
        return "CrossBorderCartResp(activeCoupons=" + activeCoupons + ", paymentMethods=" + paymentMethods + ", defaultPayment=" + defaultPayment + ", codEnabled=" + codEnabled + ", businessIdRequired=" + businessIdRequired + ", offerBannerUrl=" + offerBannerUrl + ", cartProducts=" + cartProducts + ", cartToken=" + cartToken + ", note=" + note + ", completeProfile=" + completeProfile + ", checkOut=" + checkOut + ", checkOutMessage=" + checkOutMessage + ", crossBorder=" + crossBorder + ", finalAmount=" + finalAmount + ", messageData=" + messageData + ", deliveryAddress=" + deliveryAddress + ", newCartSummary=" + newCartSummary + ")"
    }
}
