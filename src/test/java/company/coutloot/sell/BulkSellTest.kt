/*
 * Drives the bulk-sell flow on a simulated phone under Robolectric and checks what reaches the
 * backend. Each test starts from bulkScreen, which opens home with the sell shortcut and steps
 * through the intro, address, category and shipping screens. It then asserts it is on
 * BulkSellActivity, so a broken route fails there rather than in a later step. The first test
 * fills one row, submits it and checks the single product record. The second submits an empty row
 * and expects a toast and no bulk upload request. The third starts SellUploadService on its own
 * and checks that it uploads and then stops itself.
 */
package company.coutloot.sell

import android.content.Intent
import company.coutloot.common.SellUploadService
import company.coutloot.host.Phone
import company.coutloot.host.lastToast
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newSell.bulksell.BulkSellActivity
import company.coutloot.newSell.thankyouScreen.FinalScreenSellActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BulkSellTest {

    /** Home's bulk sell through the intro, address, category (Women, Kurtas) and shipping to the bulk screen's first row. */
    private fun bulkScreen(): Phone {
        val phone = sellerHoldingPhoto(0x8b4513)
        phone.start(Intent(phone.app, NewHomeActivity::class.java).putExtra("Shortcut_Open_Sell", true))
        // Each tap returns the Phone, which is why the steps chain.
        phone.tap("bulk_sell").tap("innNextBtn").tap("addressText")
        phone.tap("tv_category_title").tap("image").tap("Standard Shipping").tap("next_capture")
        assertEquals(BulkSellActivity::class.java, phone.activity.javaClass)
        return phone
    }

    @Test
    fun aRowWithPhotoDetailsAndASizesPriceIsListed() {
        val phone = bulkScreen()
        phone.tap("product_image").tap("tapHereTv").tap("item_image").tap("next_capture")   // the row's photo
        phone.type("editText", "Biba").tap("New").tap("next_button")
        phone.tap("M").type("selling_price", "499")
        assertTrue(phone.texts().any { it.endsWith("#earning] Your Earning is ₹ 400") })   // 499 less the service's 12 % and its 40 pickup
        // The single tap on increment is why the listed record's quantity is expected to be 2
        // below.
        phone.type("bought_price", "999").tap("increment").tap("done").tap("c7Nextbtn")
        phone.settle(minMillis = 3000)                                                     // the photo's upload
        assertTrue(phone.texts().any { it.endsWith("#product_price] ₹ 499") })
        phone.tap("submitBulkSell")

        assertEquals(FinalScreenSellActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.texts().any { it.endsWith("#tvSubmitted] 1 product Submitted Successfully") })
        // Filtering by seller 101 and brand Biba leaves out any other products in the backend;
        // exactly one record must match.
        val listed = phone.backend.records("products").filter { it.get("sellerId").asString == "101" && it.get("brand").asString == "Biba" }
        assertEquals(1, listed.size)
        assertEquals(499, listed[0].get("price").asInt)
        // "11" is the subcategory id the test expects for Women, Kurtas; SellProductTest expects
        // the same id for that pick.
        assertEquals("11", listed[0].get("subCategoryId").asString)
        assertEquals("M", listed[0].get("size").asString)
        assertEquals(2, listed[0].get("quantity").asInt)
        assertEquals(1, listed[0].getAsJsonArray("images").size())   // the one photo
    }

    @Test
    fun submitWithARowLackingPhotoAndDetailsIsRefusedAndNothingIsSent() {
        val phone = bulkScreen()
        // Submitting straight away leaves the first row with neither a photo nor details.
        phone.tap("submitBulkSell")
        assertEquals("Enter product details", lastToast())
        assertTrue(phone.backend.log.none { it.path == "sell/uploadBulkListing" })
    }

    @Test
    fun theUploadServiceStopsOnceItsPhotosAreUploaded() {
        val phone = bulkScreen()
        val upload = Intent(phone.app, SellUploadService::class.java).setAction("ACTION_UPLOAD_SELL_IMAGES")
            .putExtra("sell_upload_images", arrayOf(photo("kurta", 0x8b4513).absolutePath)).putExtra("SELLING_TYPE", 1)
        // Robolectric builds the service with the upload intent and runs onCreate, then
        // onStartCommand with flags 0 and start id 1, without going through the phone's screens.
        val service = Robolectric.buildService(SellUploadService::class.java, upload).create().startCommand(0, 1).get()
        phone.settle(minMillis = 3000)
        assertTrue(phone.backend.log.any { it.path == "sell/uploadSellingImage" })
        // The shadow reports whether the service called stopSelf; this must hold once the upload
        // request has been logged.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
