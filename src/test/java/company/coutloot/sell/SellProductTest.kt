/*
 * Drives the revamped sell flow on a simulated phone under Robolectric, from the sell intro to the
 * placed screen, and checks the listing the backend records. Most tests start at detailsScreen and
 * enter a product, either inline or through the kurtaToSummary and shelfToSummary helpers. Those
 * helpers extend Phone and return it, so calls can chain. Several tests change the first
 * sellSettings record before the step that reads it, to steer the app: the intro switch, the intro
 * cards, the placed-screen flags and the price limit. The assertions that pass phone.screen() as
 * their message print the screen when they fail.
 */
package company.coutloot.sell

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import company.coutloot.growth.payOnPaymentScreen
import company.coutloot.host.Phone
import company.coutloot.host.lastToast
import company.coutloot.host.shows
import company.coutloot.myStore.UserProductActivity
import company.coutloot.sell_revamp.activity.CameraActivity
import company.coutloot.sell_revamp.activity.MediaSelectorActivity
import company.coutloot.sell_revamp.activity.NewSellIntroActivity
import company.coutloot.sell_revamp.fragments.AddDetailsFrag
import company.coutloot.sell_revamp.fragments.SellSelectCountryBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class SellProductTest {

    /** From the sell intro through the gallery and crop to the details screen, with one blue photo. */
    private fun detailsScreen(): Phone {
        val phone = sellerHoldingPhoto(0x2f5fc4)
        phone.start(Intent(phone.app, NewSellIntroActivity::class.java))
        phone.tap("continueBtn")
        phone.tap("thumbnail")   // the gallery's photo (the camera tile before it shows no thumbnail)
        phone.tap("cropButton")
        // Ends on the details screen for the one photo, and returns the Phone so the caller can
        // keep chaining.
        return phone.tap("btnNext")
    }

    @Test
    fun aListingWithPhotoDetailsAndPriceGoesLiveInTheSharedProducts() {
        val phone = detailsScreen()
        phone.type("titleET", "Indigo block print kurta")
        phone.tap("category_et").tap("Women").tap("Kurtas")
        phone.tap("sub_variant_layout").tap("Blue").tap("M").tap("btnNext")   // the colour, then its sizes
        phone.type("selling_price_et", "650").type("market_price_et", "999")
        phone.tap("btnNext")
        // The number in brackets is how many products are in the batch, one here.
        assertTrue(phone.texts().any { it.contains("] Listing Summary (1)") })
        phone.tap("next_btn")
        assertTrue(phone.texts().none { it.endsWith("₹ null") })   // the placed screen's charges and earning

        val listed = phone.backend.records("products").filter { it.get("sellerId").asString == "101" && it.get("title").asString == "Indigo block print kurta" }
        assertEquals(1, listed.size)
        val p = listed[0]
        assertEquals("live", p.get("status").asString)
        assertEquals(650, p.get("price").asInt)
        assertEquals("11", p.get("subCategoryId").asString)
        assertEquals("Pune", p.get("city").asString)
        // Expects the first image to be a URL on the backend's host, so the photo must have been
        // uploaded rather than kept as a path on the phone.
        assertTrue(p.getAsJsonArray("images")[0].asString.startsWith(phone.backend.host()))

        phone.tap("doneBtn")   // home, then My Store over it
        assertEquals(UserProductActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun twoProductsListedInOneGoBothShowOnThePlacedScreen() {
        val phone = detailsScreen()
        phone.type("titleET", "Indigo block print kurta")
        phone.tap("category_et").tap("Women").tap("Kurtas")
        phone.tap("sub_variant_layout").tap("Blue").tap("M").tap("btnNext")
        phone.type("selling_price_et", "650").type("market_price_et", "999").tap("btnNext")
        phone.tap("addMoreBtn").tap("thumbnail").tap("cropButton").tap("btnNext")   // the second product
        phone.type("titleET", "Carved wooden wall shelf")
        phone.tap("category_et").tap("Home").tap("Decor")
        phone.tap("sub_variant_layout").tap("Brown").tap("One size").tap("btnNext")
        phone.type("selling_price_et", "1200").type("market_price_et", "1800").tap("btnNext")
        phone.tap("next_btn")   // uploads them one a call

        // The productName views must list the products in the order they were added.
        assertEquals(listOf("Indigo block print kurta", "Carved wooden wall shelf"),
            phone.find("productName").map { (it as TextView).text.toString() })
    }

    /** The details of a kurta, typed in on the details screen, on to the listing summary. */
    private fun Phone.kurtaToSummary() = apply {
        type("titleET", "Indigo block print kurta")
        tap("category_et").tap("Women").tap("Kurtas")
        tap("sub_variant_layout").tap("Blue").tap("M").tap("btnNext")
        type("selling_price_et", "650").type("market_price_et", "999").tap("btnNext")
    }

    /** The details of a wall shelf, as [kurtaToSummary]. */
    private fun Phone.shelfToSummary() = apply {
        type("titleET", "Carved wooden wall shelf")
        tap("category_et").tap("Home").tap("Decor")
        tap("sub_variant_layout").tap("Brown").tap("One size").tap("btnNext")
        type("selling_price_et", "1200").type("market_price_et", "1800").tap("btnNext")
    }

    @Test
    fun aPlacedScreenFlagWithoutATextColourIsShown() {
        val phone = detailsScreen()
        // Added before the listing goes through, so the placed screen gets a flag with display
        // text and a click but no textColor key.
        phone.backend.records("sellSettings")[0].add("placedFlags",
            JsonParser.parseString("""[{"displayText": "Promote your listing", "click": {"type": "SCREEN", "url": "PROMOTION"}}]"""))
        phone.kurtaToSummary()
        phone.tap("next_btn")

        assertTrue(phone.screen(), phone.shows("Promote your listing"))
    }

    @Test
    fun backFromTheServiceTypesAfterNextWithTheNewVariantFormOpenStaysOnTheDetails() {
        val phone = detailsScreen()
        phone.type("titleET", "Indigo block print kurta")
        phone.tap("category_et").tap("Women").tap("Kurtas")
        phone.tap("sub_variant_layout").tap("Blue").tap("M").tap("btnNext")
        phone.type("selling_price_et", "650").type("market_price_et", "999")
        phone.tap("add_variant_button").tap("btnNext")   // the open form is flagged, nothing saved
        // Opens the service types while the unsaved variant form is flagged, then goes back; the
        // details fragment must still be there.
        phone.tap("changeServiceTypeButton").back()

        assertTrue(phone.screen(), phone.fragments().any { it is AddDetailsFrag })
    }

    @Test
    fun aRemovedCouponStaysOffAfterBuyingTheSelfShipPlan() {
        val phone = detailsScreen()
        // No title is typed: this test only needs a category before it opens the service types and
        // buys a plan.
        phone.tap("category_et").tap("Women").tap("Kurtas")
        phone.tap("changeServiceTypeButton")
        // The coupon is applied and then removed before buying, so no "Coupon Applied" text may
        // come back after the plan's screens close.
        phone.type("couponCodeET", "SAVE10").tap("applyBtn").tap("removeCoupon")
        phone.tap("buyNowButton").payOnPaymentScreen(199)
        phone.tap("doneBtn")   // the plan's success screen, back to the service types

        assertTrue(phone.screen(), phone.texts().none { it.contains("Coupon Applied") })
    }

    @Test
    fun aSellerWhoNeedsNoIntroGoesStraightToTheGallery() {
        val phone = sellerHoldingPhoto(0x2f5fc4)
        // Set before the intro starts, so the intro must go on to MediaSelectorActivity at once.
        phone.backend.records("sellSettings")[0].addProperty("showInroScreen", 0)
        phone.start(Intent(phone.app, NewSellIntroActivity::class.java))
        assertEquals(MediaSelectorActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun theShutterWithTheMicrophoneNotYetAllowedAsksForItFirst() {
        val phone = sellerHoldingPhoto(0x2f5fc4)   // the camera allowed, the microphone not
        phone.start(Intent(phone.app, NewSellIntroActivity::class.java))
        phone.tap("continueBtn").tap("Camera")
        assertEquals(CameraActivity::class.java, phone.activity.javaClass)
        val opening = shadowOf(phone.activity).lastRequestedPermission!!   // the preview's own request, refused
        // -1 is PackageManager.PERMISSION_DENIED, so every permission in that request comes back
        // refused.
        phone.activity.onRequestPermissionsResult(opening.requestCode, opening.requestedPermissions, IntArray(opening.requestedPermissions.size) { -1 })
        phone.tap("Take photo")

        val asked = shadowOf(phone.activity).lastRequestedPermission
        // Shutter must issue a new request object, not the preview's refused one, and that request
        // must include RECORD_AUDIO.
        assertTrue(asked !== opening && Manifest.permission.RECORD_AUDIO in asked!!.requestedPermissions)
    }

    @Test
    fun anIntroWithCardsInOneLanguageOpensAndContinues() {
        val phone = sellerHoldingPhoto(0x2f5fc4)
        // Drops the element at index 1 of cardsData before the intro opens; the intro must still
        // show English and let the seller continue.
        phone.backend.records("sellSettings")[0].getAsJsonArray("cardsData").remove(1)
        phone.start(Intent(phone.app, NewSellIntroActivity::class.java))
        assertTrue(phone.screen(), phone.shows("English"))
        phone.tap("continueBtn")
        assertEquals(MediaSelectorActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun nextWithoutATitleIsRefusedAndNothingIsListed() {
        val phone = detailsScreen()
        // Next on an empty form must show the title error, and no sell/uploadProduct call may go
        // out.
        phone.tap("btnNext")
        assertEquals(View.VISIBLE, phone.find("title_error").first().visibility)
        assertTrue(phone.backend.log.none { it.path == "sell/uploadProduct" })
    }

    @Test
    fun aSecondProductAddedOnAPhoneOnIndianTimeKeepsTheFirst() {
        // The default zone is saved here and restored in finally, because TimeZone.setDefault
        // changes it for every later test in the same JVM.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))   // its dates print with "IST"
        try {
            val phone = detailsScreen()
            phone.kurtaToSummary()
            phone.tap("addMoreBtn").tap("thumbnail").tap("cropButton").tap("btnNext")   // the first comes back from the saved list
            phone.shelfToSummary()
            assertTrue(phone.texts().any { it.contains("] Listing Summary (2)") })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aBatchWhoseFirstProductIsRefusedStopsThereAndSaysWhy() {
        val phone = detailsScreen()
        // The shelf at 1200 goes first and the kurta at 650 second, so the first product sent is
        // the one the lowered limit refuses.
        phone.shelfToSummary()
        phone.tap("addMoreBtn").tap("thumbnail").tap("cropButton").tap("btnNext")
        phone.kurtaToSummary()
        phone.backend.records("sellSettings")[0].getAsJsonObject("priceLimit").addProperty("maxPrice", 1000)   // lowered meanwhile
        phone.tap("next_btn")

        // The toast carries the range with 1000 from the lowered limit. The summary still lists
        // both products, and exactly one upload call was made, so the kurta at 650 was never sent.
        assertEquals("Selling price must be between 100 and 1000", lastToast())
        assertTrue(phone.texts().any { it.contains("] Listing Summary (2)") })
        assertEquals(1, phone.backend.log.count { it.path == "sell/uploadProduct" })
    }

    @Test
    fun aWidenedCountrySearchShowsTheCountriesItMatchesAgain() {
        val phone = detailsScreen()
        // "Ind" does not match China, but "In" does once case is ignored. So China must come back
        // when the query is shortened, which needs the filter to run over the whole list again
        // rather than over the narrowed one.
        phone.tap("country_et").type("query", "Ind")
        phone.type("query", "In")
        assertTrue(phone.screen(), phone.shows("China"))
    }

    @Test
    fun theCountrySheetOpenWhenThePhoneTurnsClosesRatherThanDropThePick() {
        val phone = detailsScreen()
        phone.tap("country_et")
        assertTrue(phone.fragments().any { it is SellSelectCountryBottomSheet })
        phone.activity.recreate()   // the phone turns: the sheet rebuilt has no one to hand a pick to
        phone.settle()
        assertTrue(phone.fragments().none { it is SellSelectCountryBottomSheet })
    }
}
