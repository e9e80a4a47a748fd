/*
 * Tests buying packaging. The user picks a quantity, chooses an address and reaches payment, and
 * an order must exist only when the backend holds a paid payment. atPayment leads up to
 * PaymentActivity. gatewayAnswers then plays the gateway: it stores a payment record and closes
 * PaymentActivity with a result, after which each test checks packagingOrders, the screen and the
 * toast.
 */
package company.coutloot.orders

import company.coutloot.host.lastToast
import android.content.Intent
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.host.Phone
import company.coutloot.packaging.SelectPackagingActivity
import standin.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PackagingTest {

    /** Chooses one pack of small covers, picks the delivery address and reaches the payment screen. */
    private fun atPayment(): Phone {
        signIn("101")
        val phone = Phone()
        phone.start(Intent(phone.app, SelectPackagingActivity::class.java))
        phone.tap("plusQtyBtn")
        // One plus tap must bring the total to 140; the screen's texts are the failure message, so
        // a mismatch shows everything that was on screen.
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("140") })
        // The delivery address row is picked by its visible name.
        phone.tap("payNow").tap("Asha Traders")
        assertEquals(PaymentActivity::class.java, phone.activity.javaClass)
        return phone
    }

    /** The gateway's answer: PaymentActivity returns the payment it took (a test alone may mark one paid). */
    private fun Phone.gatewayAnswers(paymentOrderId: String, status: String) {
        // The payment is stored before the result is returned, so the app finds this status when
        // it checks; the amount of 140 matches the total.
        backend.records("payments").add(Backend.obj("paymentOrderId", paymentOrderId, "userId", "101", "amount", 140,
            "status", status, "paymentId", "pay_$paymentOrderId"))
        // Result code 1 carries the order id, payment id, gateway and amount back to the screen
        // that opened payment.
        activity.setResult(1, Intent().putExtra("ORDER_ID", paymentOrderId).putExtra("PAYMENT_ID", "pay_$paymentOrderId")
            .putExtra("PAYMENT_GATEWAY", "razorpay").putExtra("PAYABLE_AMOUNT", 140))
        activity.finish()
        // settle lets the result and any requests it starts finish before the test asserts
        // anything.
        settle()
    }

    @Test
    fun aPaidPackagingOrderIsPlaced() {
        val phone = atPayment()
        phone.gatewayAnswers("PAY-T1", "paid")
        assertEquals(SelectPackagingActivity::class.java, phone.activity.javaClass)
        val order = phone.backend.records("packagingOrders").single()
        assertEquals(140, order.get("amount").asInt)
        // One plus tap gives a single item of size Small with a quantity of 25.
        assertEquals("Small", order.getAsJsonArray("items")[0].asJsonObject.get("packagingSize").asString)
        assertEquals(25, order.getAsJsonArray("items")[0].asJsonObject.get("quantity").asInt)
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("DONE", true) })
    }

    @Test
    fun anUnpaidPaymentPlacesNoOrder() {
        val phone = atPayment()
        // A status of "created" is not paid, so no order may be written and a toast must say so.
        phone.gatewayAnswers("PAY-T2", "created")
        assertTrue(phone.backend.records("packagingOrders").isEmpty())
        assertEquals(phone.screen(), "Payment not received", lastToast())
    }
}
