/*
 * Walks home's single sell from the photo to the thank-you screen, checking the categories
 * fetched, the stored listing and the earnings shown. priceScreen() takes a seller holding a photo
 * through the intro, address, photo, category, brand, size and title steps to the price entry
 * screen, so both tests start there.
 */
package company.coutloot.sell

import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.host.shows
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newSell.thankyouScreen.FinalScreenSellActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OlderSellFlowTest {

    /** From home's single sell through the photo, attributes and title to the price screen. */
    private fun priceScreen(): Phone {
        val phone = sellerHoldingPhoto(0x2f5fc4)
        phone.start(Intent(phone.app, NewHomeActivity::class.java).putExtra("Shortcut_Open_Sell", true))
        phone.tap("single_sell").tap("innNextBtn").tap("addressText")   // sell init, intro, pickup address
        phone.tap("tapHereTv").tap("item_image").tap("next_capture")       // the gallery photo

        // the categories the sell init fetched
        assertEquals(listOf("Women", "Men", "Home"), phone.find("tv_category_title").map { (it as android.widget.TextView).text.toString() })
        phone.tap("tv_category_title").tap("image")                         // Women, then its first (Kurtas)
        phone.type("editText", "Fabindia").tap("New").tap("M").tap("next_button")
        phone.settle(minMillis = 4500)                                      // the title scan
        phone.type("new_sell_product_title", "Blue cotton kurta").tap("nextButton").tap("Yes")
        return phone
    }

    @Test
    fun homesSingleSellFetchesTheCategoriesAndAPhotoWithAttributesTitleAndPriceIsListed() {
        val phone = priceScreen()
        phone.type("sellingPriceEditText", "650").type("buyingPriceEditText", "999").tap("all_set_btn")
        phone.tap("Standard Shipping").tap("all_set_btn").tap("rel_proceed")

        assertEquals(FinalScreenSellActivity::class.java, phone.activity.javaClass)
        // 650 × 0.12 = 78, and 650 − 78 − 40 = 532.
        assertTrue(phone.texts().any { it.endsWith("#userEarnings] ₹532") })   // 650 less 12 % and the 40 pickup
        // Matched by seller and title so that only this listing is checked.
        val listed = phone.backend.records("products").filter { it.get("sellerId").asString == "101" && it.get("title").asString == "Blue cotton kurta" }
        assertEquals(1, listed.size)
        // Subcategory "11" is the Kurtas picked in priceScreen().
        assertEquals("11", listed[0].get("subCategoryId").asString)
        assertEquals(650, listed[0].get("price").asInt)
        assertEquals("Fabindia", listed[0].get("brand").asString)
        // The stored image URL starts with the backend's host, so the photo was uploaded rather
        // than kept as a local path.
        assertTrue(listed[0].getAsJsonArray("images")[0].asString.startsWith(phone.backend.host()))
    }

    @Test
    fun thePriceEditedBackAndForthGetsTheChargesOfTheLastPrice() {
        val phone = priceScreen()
        phone.type("sellingPriceEditText", "650").type("buyingPriceEditText", "999").tap("all_set_btn")
        assertTrue(phone.screen(), phone.shows("₹ 532"))                   // 650 less 12 % and the 40 pickup
        // The last edit is 700, so the charges shown must follow it and not an earlier price.
        for (price in listOf("700", "650", "700")) {
            phone.type("sellingPriceEditText", price)
            phone.settle(minMillis = 1000)                                  // the field's 300 ms pause
        }
        // 700 × 0.12 = 84, and 700 − 84 − 40 = 576.
        assertTrue(phone.screen(), phone.shows("₹ 576"))                   // 700 less 12 % and the 40 pickup
    }
}
