/*
 * Tests checkout from a one-kurta cart. Cash on delivery places an order, empties the cart and
 * hands on to the thank-you page. A flat coupon over two products leaves the sum of the orders at
 * the cart's total. An online UPI payment that is never paid fails and places no order. Each test
 * reads the backend's "orders" and "payments" records to check the result.
 */
package company.coutloot.buy

import company.coutloot.host.shows
import android.content.Intent
import company.coutloot.OrderSuccessActivity
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.buy.buying.cartCheckout.ThankYouActivity
import company.coutloot.host.Phone
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    private fun cartWithKurta(): Phone {
        signInBuyer()
        val phone = Phone()
        phone.start(Intent(phone.app, NewProductDetailActivity::class.java).putExtra("product_id", "501"))
        // tap returns the Phone, so the cart screen can be used straight away.
        return phone.tap("add_to_cart_button")
    }

    @Test
    fun cashOnDeliveryPlacesTheOrder() {
        val phone = cartWithKurta()
        // Cash on delivery is the default method, so no payment step runs before the order is
        // placed.
        phone.tap("Place Order")
        assertEquals(OrderSuccessActivity::class.java, phone.activity.javaClass)
        // Filtering by buyer keeps any other buyers' records out of the count.
        val orders = phone.backend.records("orders").filter { it.get("buyerId").asString == "102" }
        assertEquals(1, orders.size)
        with(orders[0]) {
            assertEquals("102", get("buyerId").asString)
            assertEquals("101", get("sellerId").asString)
            assertEquals("501", get("productId").asString)
            assertEquals("placed", get("status").asString)
            assertEquals(499, get("amount").asInt)
        }
        assertTrue(phone.backend.records("cart").isEmpty())

        // after its animation (a delay on the real clock) the screen hands on to the thank-you page
        phone.settle(minMillis = 3000)
        assertEquals(ThankYouActivity::class.java, phone.activity.javaClass)
        // The thank-you page shows the order id up to its first "-"; for example, "8812-1" shows
        // "8812".
        assertTrue(phone.texts().toString(), phone.shows(orders[0].get("orderId").asString.substringBefore("-")))
    }

    @Test
    fun aFlatCouponOverTwoProductsLeavesTheOrderAtTheCartsTotal() {
        val phone = cartWithKurta()
        // Adds product 505 as well. The cart then totals 848 before the coupon, since 798 + 50 =
        // 848 and 848 − 499 = 349 for product 505.
        phone.start(Intent(phone.app, NewProductDetailActivity::class.java).putExtra("product_id", "505")).tap("add_to_cart_button")
        phone.tap("enterCoupon").type("couponCodeEt", "FIRST50").tap("applyCouponBtn")
        assertTrue(phone.texts().toString(), phone.shows("₹ 798"))
        phone.tap("Place Order")
        // Orders are summed because the two products may become separate orders. Together they
        // must match the 798 the cart showed.
        assertEquals(798, phone.backend.records("orders").filter { it.get("buyerId").asString == "102" }.sumOf { it.get("amount").asInt })
    }

    @Test
    fun anOnlinePaymentThatIsNeverPaidEndsOnTheFailurePathAndPlacesNoOrder() {
        val phone = cartWithKurta()
        phone.tap("changePaymentMethod")
        assertEquals(PaymentActivity::class.java, phone.activity.javaClass)
        // The UPI id is verified but never paid, so the payment record ends as "failed" and the
        // screen stays on PaymentActivity offering "Try others".
        phone.tap("UPI").tap("addNewUpiBtn").type("upiIdEt", "ravi@okbank").tap("verifyUpiBtn")
        assertEquals(PaymentActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.texts().toString(), phone.shows("Try others"))
        assertEquals("failed", phone.backend.records("payments")[0].get("status").asString)
        assertTrue(phone.backend.records("orders").none { it.get("buyerId").asString == "102" })
    }
}
