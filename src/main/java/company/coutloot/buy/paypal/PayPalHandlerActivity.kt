/*
 * Receives the return from a PayPal payment, either as an intent carrying a URL extra or as a deep
 * link, takes an order id from the URL's query and decides from the URL whether the payment
 * succeeded. The payment details come from metadata kept on the application object, which is read
 * once and then cleared. On success the activity serves as the checkout view for a presenter that
 * completes the order, and onCompleteOrder sends the result on to the thank-you screen. Every
 * other outcome sends the user back to the cart.
 */
package company.coutloot.buy.paypal

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.NewCheckoutContract.View
import company.coutloot.buy.buying.cartCheckout.NewCheckoutPresenter
import company.coutloot.buy.buying.cartCheckout.ThankYouActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.utils.Constants
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.checkout.CheckoutResp
import company.coutloot.webapi.response.checkout.MakeOrderResp

class PayPalHandlerActivity : BaseActivity(), View {

    /**
     * This is set in setupPaypalValidation before the order is completed, because onCompleteOrder
     * fills it and starts it.
     */
    lateinit var thnksIntent: Intent
    private lateinit var newCheckoutPresenter: NewCheckoutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paypalhandler)

        try {
            if (intent.getBooleanExtra("IS_PaypalPay_WEBVIEW", false)) {

                val redirecturl: String = intent.getStringExtra("url").toString()
                val uri = Uri.parse(redirecturl)
                var orderId = ""
                // Only a query that begins with orderId is read: "orderId=123&x=y" splits on "="
                // into "orderId", "123&x" and "y", and the text before "&" gives "123". Any other
                // first parameter leaves the id empty.
                if (uri.query != null && uri.query!!.contains("=")) {
                    val parameterNames = uri.query!!.split("=")
                    if (parameterNames.isNotEmpty() && parameterNames[0].equals("orderId", ignoreCase = false)) {
                        orderId = parameterNames[1].substringBefore("&")
                    }
                }

                setupPaypalValidation(redirecturl, orderId)

                return
            } else if (intent.data?.scheme != null) {
                val redirecturl: String = intent.data?.scheme + "://" + intent.data?.host + "?" + intent.data?.query
                val scheme = intent.data?.scheme
                val host = intent.data?.host
                val parameternames = intent.data?.query

                val uri = Uri.parse(redirecturl)
                var orderId = ""
                if (uri.query != null && uri.query!!.contains("=")) {
                    val parameterNames = uri.query!!.split("=")
                    if (!parameterNames.isNullOrEmpty() && parameterNames[0].equals("orderId", ignoreCase = false)) {
                        orderId = parameterNames[1].substringBefore("&")
                    }
                }

                setupPaypalValidation(redirecturl, orderId)
                return
            }
            showToast("Operation not supported2")
            HelperMethods.openCart(this)
        } catch (e: Exception) {
            LogUtil.toastObject(e)
            showToast("Operation not supported4")
            HelperMethods.openCart(this)
        }

    }

    @SuppressLint("SetTextI18n")
    fun setupPaypalValidation(callBackUrl: String, orderId: String) {

        if (CoutlootApplication.paypalIntegrationMetaData == null) {
            showToast("Operation not supported3")
            HelperMethods.openCart(this)
            return
        }


        val merchantReference: String = CoutlootApplication.paypalIntegrationMetaData.orderId
        val paymentMethod = CoutlootApplication.paypalIntegrationMetaData.paymentType
        val finalAmount = CoutlootApplication.paypalIntegrationMetaData.finalAmount
        // The amount shown comes from the stored metadata, not from the callback URL.
        findViewById<BoldTextView>(R.id.payableBalance).text = "\u20b9  $finalAmount"

        thnksIntent = ThankYouActivity.getPaypalThanksIntent(this)
        // Clearing the metadata after reading it means a second callback for the same payment
        // finds null and goes to the cart, so the order is not completed twice.
        CoutlootApplication.paypalIntegrationMetaData = null
        when {
            isPaypalSuccess(callBackUrl) -> {
                showToast("Processing payment..")
                newCheckoutPresenter = NewCheckoutPresenter()
                // attachView ties the presenter to this activity's lifecycle, and results come
                // back through the View callbacks below.
                newCheckoutPresenter.attachView(this,lifecycle)
                newCheckoutPresenter.completeOrder(merchantReference, paymentMethod, orderId, finalAmount)
            }
            isPaypalFailure(callBackUrl) -> {
                showToast("Payment failed!")
                HelperMethods.openCart(this)
            }
            else -> {
                showToast("Operation not supported1")
                HelperMethods.openCart(this)
            }

        }
    }

    private fun isPaypalSuccess(callBackUrl: String): Boolean {
        // This is a substring test, so the marker may appear anywhere in the URL.
        return callBackUrl.contains("${Constants.APP_PAY_SCHEME}://success")
    }

    private fun isPaypalFailure(callBackUrl: String): Boolean {
        return callBackUrl.contains("${Constants.APP_PAY_SCHEME}://failure")
    }


    /**
     * If completing the order fails, the user is sent back to the cart.
     */
    override fun showRetryCheckoutDialog() {
        HelperMethods.openCart(this)

    }

    override fun onCheckoutOptionsLoaded(resp: CheckoutResp) {
        
    }

    override fun onCheckoutOptionsFailed() {
        
    }

     override fun onCompleteOrder(orderId: String, message: String, paymentType: String) {
        thnksIntent.putExtra("THNKS_MESSAGE", message)
        thnksIntent.putExtra("THNKS_ORDERID", orderId)
        thnksIntent.putExtra("THNKS_PAY_VIA", "$paymentType")
        startActivity(thnksIntent)
        finish()
    }

    override fun handleMakeOrderResp(response: MakeOrderResp, mobNo: String, addrsId: String) {

    }

    override fun setIsMakeOrderFailed() {

    }

    /**
     * The body is empty, so the back button does nothing while this screen is showing.
     */
    override fun onBackPressed() {

    }
}
