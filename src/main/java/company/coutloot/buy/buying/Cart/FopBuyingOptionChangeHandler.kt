/*
 * Turns a chosen payment offer into an edit request for the product's cart entry, logs an
 * analytics event and sends the request through the cart view model; the returned boolean reports
 * whether an offer was given.
 */
package company.coutloot.buy.buying.Cart

import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.request.EditCartOfferParamsRequest
import company.coutloot.webapi.response.newCart.XProduct
import company.coutloot.webapi.response.productDetail.AvailableOffer

class FopBuyingOptionChangeHandler(
    private val product: XProduct,
    private val activity: NewCartActivity
) : Function1<AvailableOffer?, Boolean> {
    override fun invoke(offer: AvailableOffer?): Boolean {
        offer?.let {
            EventLogAnalysis.logCustomNewEvent("CART_FACTORY_SAVE")
            
            val editCartOfferParamsRequest = EditCartOfferParamsRequest(
                cartId = product.cartId,
                offerType = offer.offerType,
                offerPaymentPercent = offer.offerPaymentPercent
            )
            
            activity.cartViewModel.editCartPaymentOffer(editCartOfferParamsRequest)
        }
        // A null offer sends nothing and returns false.
        return offer != null
    }
}
