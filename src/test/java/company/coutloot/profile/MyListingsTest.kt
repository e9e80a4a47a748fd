/*
 * Tests the seller's own listings: editing a live listing's title, keeping a too-short title
 * unsaved, showing the earnings split, opening a sold order and switching stock on and off. Each
 * test starts a store screen, taps by view id or text, and compares product or order records in
 * the fake backend.
 */
package company.coutloot.profile

import android.content.Intent
import android.widget.TextView
import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.Profile.user_profile_tab_fragments.productEdit.ProductEditActivity
import company.coutloot.host.Phone
import company.coutloot.myStore.UserProductActivity
import company.coutloot.myStore.live.ProductDetailsMyStoreActivity
import company.coutloot.myStore.sold.SoldOrderDetailsActivity
import standin.Backend
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyListingsTest {

    @Test
    fun editTheTitleOfALiveListing() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, UserProductActivity::class.java))
        // The Live tab counts the signed-in seller's three seed listings.
        assertTrue(phone.screen(), phone.screen().contains("Live(3)"))
        assertTrue(phone.screen(), phone.screen().contains("Cotton kurta, blue"))

        phone.tap("Cotton kurta, blue")
        assertEquals(ProductDetailsMyStoreActivity::class.java, phone.activity.javaClass)
        phone.tap("ivEdit")
        assertEquals(ProductEditActivity::class.java, phone.activity.javaClass)
        // titleEditLay opens the title editor; the content field takes the new text and btn saves
        // it.
        phone.tap("titleEditLay").type("content", "Cotton kurta, blue with white embroidery").tap("btn")

        // Both the stored product and the screen must show the new title.
        assertEquals("Cotton kurta, blue with white embroidery", phone.backend.find("products", "productId", "501").get("title").asString)
        assertTrue(phone.screen(), phone.screen().contains("Cotton kurta, blue with white embroidery"))
    }

    @Test
    fun aTooShortTitleIsNotSaved() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, ProductEditActivity::class.java).putExtra("product_id", "502"))
        // The four-letter "Sari" is refused, so the stored title stays as it was.
        phone.tap("titleEditLay").type("content", "Sari").tap("btn")
        assertEquals("Silk saree, maroon", phone.backend.find("products", "productId", "502").get("title").asString)
    }

    @Test
    fun thePriceSplitShowsWhatTheSellerEarns() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, ProductEditActivity::class.java).putExtra("product_id", "501"))
        // ₹499 less ₹59 commission and ₹40 pickup
        phone.tap("rlPickupType").tap("infoSerivceSplit")
        // 499 − 59 − 40 = 400, shown with a space after the rupee sign.
        assertEquals("₹ 400", (phone.find("tvYourEarnings").single() as TextView).text.toString())
    }

    @Test
    fun aSoldOrderOpensItsDetails() {
        signIn()
        val phone = Phone()
        // A delivered order is written straight into the backend, without the helper's address.
        phone.backend.records("orders").add(Backend.obj("orderId", "ORD7001-501", "buyerId", "102", "sellerId", "101",
            "productId", "501", "sku", "501", "quantity", 1, "amount", 499, "paymentMode", "COD", "status", "delivered",
            "createdAt", Instant.now().toString()))
        phone.start(Intent(phone.app, UserProductActivity::class.java)).tap("soldTab").tap("viewOrderDetails")
        assertEquals(SoldOrderDetailsActivity::class.java, phone.activity.javaClass)
        // The order id view must contain the group part ORD7001.
        val orderId = (phone.find("orderIdd").single() as android.widget.TextView).text.toString()
        assertTrue(orderId, orderId.contains("ORD7001"))
    }

    @Test
    fun aListingIsMarkedSoldOutThenAvailableAgainOnTheStockScreen() {
        signIn()
        val phone = Phone()
        // On this screen tvSold acts on listing 501 and sets it inactive.
        phone.start(Intent(phone.app, UpdateProductAvailabilityActivity::class.java)).tap("tvSold")
        assertEquals("inactive", phone.backend.find("products", "productId", "501").get("status").asString)
        // The screen is restarted after back so it shows the stored state before tvAvailable sets
        // the listing live again.
        phone.back().start(Intent(phone.app, UpdateProductAvailabilityActivity::class.java)).tap("tvAvailable")
        assertEquals("live", phone.backend.find("products", "productId", "501").get("status").asString)
    }
}
