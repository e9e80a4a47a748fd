/*
 * Groups a cart id, an offer type and a payment percent, set only through the constructor.
 */
package company.coutloot.webapi.request

class EditCartOfferParamsRequest(
    private var cartId: Int,
    private var offerType: String,
    private var offerPaymentPercent: Int
)
