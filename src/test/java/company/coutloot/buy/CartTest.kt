/*
 * Tests the cart through the product page. The kurta is added, then quantity changes and removal
 * are checked against the backend's "cart" records and the shown total. Coupons are tested three
 * ways: an unknown code is refused on the device without a request, FIRST50 lowers the total, and
 * SAVE10 reaches the server and is refused there.
 */
package company.coutloot.buy

import company.coutloot.host.shows
import android.content.Intent
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.host.Phone
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartTest {

    /** Adds the kurta (₹499) from its page; adding opens the cart. */
    private fun cartWithKurta(): Phone {
        // Runs before the product page starts, so that screen already sees a signed-in buyer.
        signInBuyer()
        val phone = Phone()
        phone.start(Intent(phone.app, NewProductDetailActivity::class.java).putExtra("product_id", "501"))
        phone.tap("add_to_cart_button")
        // Adding to the cart opens the cart screen directly, which the tests rely on.
        assertEquals(NewCartActivity::class.java, phone.activity.javaClass)
        return phone
    }

    @Test
    fun quantityChangesAndRemovalFollowInTheCartAndItsTotal() {
        val phone = cartWithKurta()
        assertTrue(phone.texts().toString(), phone.shows("₹ 499"))

        phone.tap("doPlusQuantity")
        // The quantity goes from 1 to 2, so the total doubles: 2 × 499 = 998.
        assertEquals(2, phone.backend.records("cart")[0].get("quantity").asInt)
        assertTrue(phone.texts().toString(), phone.shows("₹ 998"))

        phone.tap("removeFromCart")
        assertTrue(phone.backend.records("cart").isEmpty())
        // Removal is checked both in the backend record and by the title disappearing from the
        // screen.
        assertTrue(phone.texts().none { it.contains("#title] Cotton kurta") })
    }

    @Test
    fun aCouponCodeTheCartDoesNotOfferIsRefusedAndAnOfferedOneLowersTheTotal() {
        val phone = cartWithKurta()
        // "NOSUCH" is not among the cart's offered coupons, so it is refused with a toast and no
        // coupon/applyCoupon request is logged.
        phone.tap("enterCoupon").type("couponCodeEt", "NOSUCH").tap("applyCouponBtn")
        assertEquals("Coupon not valid", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.backend.log.none { it.path == "coupon/applyCoupon" })

        phone.type("couponCodeEt", "FIRST50").tap("applyCouponBtn")
        // FIRST50 takes ₹50 off: 499 − 50 = 449.
        assertTrue(phone.texts().toString(), phone.shows("₹ 449"))
    }

    @Test
    fun aCouponBelowItsMinimumIsRefusedByTheServer() {
        val phone = cartWithKurta()
        phone.tap("enterCoupon").type("couponCodeEt", "SAVE10").tap("applyCouponBtn")
        // The request is logged but the total stays 499, so the refusal came from the server.
        assertTrue(phone.texts().toString(), phone.shows("₹ 499"))
        assertTrue(phone.backend.log.any { it.path == "coupon/applyCoupon" })
    }
}
