/*
 * Tests the wishlist heart on product 501. Each tap must add or delete one "wishlist" record, and
 * the wishlist screen's row menu must remove the product again.
 */
package company.coutloot.buy

import company.coutloot.host.shows
import android.content.Intent
import company.coutloot.buy.buying.WishListActivity
import company.coutloot.host.Phone
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WishlistTest {

    @Test
    fun theHeartOnAProductAddsItToTheWishlistAndTheWishlistRemovesIt() {
        signInBuyer()
        val phone = Phone()
        phone.start(Intent(phone.app, NewProductDetailActivity::class.java).putExtra("product_id", "501"))
        // One tap must create exactly one record, holding the product's id.
        phone.tap("favButton")
        val saved = phone.backend.records("wishlist")
        assertEquals(1, saved.size)
        assertEquals("501", saved[0].get("productId").asString)

        phone.start(Intent(phone.app, WishListActivity::class.java))
        assertTrue(phone.shows("Cotton kurta, blue"))
        // Opens the row's menu and picks its remove entry, which must delete the backend record.
        phone.tap("wishlist_action_menu").tapRow("Remove from wishlist")
        assertTrue(phone.backend.records("wishlist").isEmpty())
    }

    @Test
    fun aSecondTapOnTheHeartTakesTheProductOutAgain() {
        signInBuyer()
        val phone = Phone()
        phone.start(Intent(phone.app, NewProductDetailActivity::class.java).putExtra("product_id", "501"))
        phone.tap("favButton")
        assertEquals(1, phone.backend.records("wishlist").size)
        // The second tap on the same page removes the product rather than adding a duplicate.
        phone.tap("favButton")
        assertTrue(phone.backend.records("wishlist").isEmpty())
    }
}
