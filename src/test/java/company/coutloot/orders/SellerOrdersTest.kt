/*
 * Tests the seller's side of an order: confirming it, self-shipping with a tracking number,
 * marking it delivered, rejecting it with a reason, handing it to the platform for pickup, and
 * adding parcel photos. Each test seeds an order line with the shared order helper and starts
 * OrderConfirmationActivity or the store screen. It then taps by view id or visible text and reads
 * the order record from the fake backend. The main test walks the status from placed to confirmed,
 * shipped and delivered; other tests seed a later status to skip steps.
 */
package company.coutloot.orders

import company.coutloot.host.lastToast
import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.host.shows
import company.coutloot.myStore.UserProductActivity
import company.coutloot.myStore.sold.ReadyForPickupActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.ShipSellerOrderActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SellerOrdersTest {

    /** Seller 101 with a self-shipped order of the silk saree, on the Seller-Fulfilled tab. */
    private fun sellerWithOrder(status: String = "placed"): Phone {
        signIn("101")
        val phone = Phone()
        phone.order("ORD910", "502", 2499, "shippingType" to "SELLER_FULFILLED", "status" to status)
        phone.start(Intent(phone.app, OrderConfirmationActivity::class.java).putExtra("isSellerFulFill", true))
        return phone
    }

    @Test
    fun theSellerConfirmsShipsAndDeliversAnOrder() {
        val phone = sellerWithOrder()
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("Silk saree, maroon") })
        // Confirming needs a dispatch date; OK accepts the date the picker offers.
        phone.tap("Confirm Order").tap("selectDateLayout").tap("OK").tap("submitButton")
        assertEquals(OrderConfirmationActivity::class.java, phone.activity.javaClass)
        assertEquals("confirmed", phone.status("ORD910-502"))

        // The first delivery service icon is chosen and an AWB is typed, because submit needs
        // both.
        phone.tap("Ship Order").tap("selectDeliveryService").tap("deliveryServiceIcon")
            .type("awbNumberEt", "DL123456").tap("submitButton")
        assertEquals("shipped", phone.status("ORD910-502"))
        val shipped = phone.backend.find("orders", "orderId", "ORD910-502")
        assertEquals("DL123456", shipped.get("vendorAWB").asString)
        // Choosing that icon records Delhivery as the vendor next to the AWB.
        assertEquals("Delhivery", shipped.get("vendorName").asString)

        // The second tap confirms the delivered prompt; without it the status would not change.
        phone.tap("Mark Order Delivered").tap("Yes, I Have Delivered")
        assertEquals("delivered", phone.status("ORD910-502"))
    }

    @Test
    fun shippingNeedsTheTrackingNumber() {
        val phone = sellerWithOrder("confirmed")
        // Submit without an AWB must keep the ship screen open and leave the status at confirmed.
        phone.tap("Ship Order").tap("selectDeliveryService").tap("deliveryServiceIcon").tap("submitButton")
        assertEquals(ShipSellerOrderActivity::class.java, phone.activity.javaClass)
        assertEquals("Add AWB Tracking Number", lastToast())
        assertEquals("confirmed", phone.status("ORD910-502"))
    }

    @Test
    fun theOrderIsHandedToThePlatformWithAPickupAndItsWaybill() {
        val phone = sellerWithOrder()
        // Platform shipping takes the product, an address, a date and the first-half slot before
        // scheduling.
        phone.tap("shipWithCoutLootLayout").tap("Silk saree, maroon").tap("btnNext")
            .tap("addressText").tap("scheduleDate").tap("firstHalf").tap("pickUpScheduleBtn")
        assertEquals(OrderConfirmationActivity::class.java, phone.activity.javaClass)
        val o = phone.backend.find("orders", "orderId", "ORD910-502")
        assertEquals("pickup_scheduled", o.get("status").asString)
        assertEquals("SHIP_VIA_COUTLOOT", o.get("shippingType").asString)
        // The pickup address stored on the order belongs to seller 101.
        assertEquals("101", o.getAsJsonObject("pickupAddress").get("userId").asString)

        // The waybill screen must list the order by its group id and title.
        phone.start(Intent(phone.app, WaybillActivity::class.java))
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("ORD910") })
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("Silk saree, maroon") })
    }
    @Test
    fun theSellerRejectsAnOrderOnlyWithAReason() {
        val phone = sellerWithOrder()
        // A submit with no reason selected is refused and the status stays placed.
        phone.tap("negativeButtonLayout").tap("submitButton")
        assertEquals("Select Order Cancel Reason", lastToast())
        assertEquals("placed", phone.status("ORD910-502"))
        phone.tap("Product is out of stock").tap("submitButton")
        assertEquals("cancelled", phone.status("ORD910-502"))
        assertEquals("Product is out of stock", phone.backend.find("orders", "orderId", "ORD910-502").get("cancelReason").asString)
    }

    @Test
    fun aPlatformOrderGetsItsPickupScheduled() {
        signIn("101")
        val phone = Phone()
        // With no shippingType extra, the order is offered for marketplace shipping.
        phone.order("ORD911", "501", 499)
        phone.start(Intent(phone.app, OrderConfirmationActivity::class.java))
        assertTrue(phone.screen(), phone.shows("Ship via Marketplace"))
        // Two nextButton taps, then an address, a date and a slot; the slot is saved as "first
        // half".
        phone.tap("Cotton kurta, blue").tap("nextButton").tap("nextButton").tap("tv_change_address").tap("addressText")
            .tap("time1").tap("first_half").tap("Yes schedule")
        val o = phone.backend.find("orders", "orderId", "ORD911-501")
        assertEquals("pickup_scheduled", o.get("status").asString)
        assertEquals("first half", o.get("pickupSlot").asString)
    }

    @Test
    fun aSelfShippedOrderOpensItsParcelPhotosWhichNeedAPhoto() {
        signIn("101")
        val phone = Phone()
        phone.order("ORD912", "505", 349)
        phone.start(Intent(phone.app, OrderConfirmationActivity::class.java))
        // The same scheduling steps as above; the extra containerCL tap ends with the order marked
        // SELFSHIP.
        phone.tap("Brass diya set").tap("nextButton").tap("nextButton").tap("tv_change_address").tap("addressText")
            .tap("time1").tap("first_half").tap("Yes schedule").tap("containerCL")
        assertEquals("SELFSHIP", phone.backend.find("orders", "orderId", "ORD912-505").get("productType").asString)

        // from_screen opens the store screen, where parcelLayout leads to ReadyForPickupActivity.
        phone.start(Intent(phone.app, UserProductActivity::class.java).putExtra("from_screen", true))
        phone.tap("parcelLayout")
        assertEquals(ReadyForPickupActivity::class.java, phone.activity.javaClass)
        phone.tap("submit_btn")
        assertEquals("Please upload image", lastToast())
        // The refused submit must not add a parcelImages field at all.
        assertTrue(!phone.backend.find("orders", "orderId", "ORD912-505").has("parcelImages"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the picked photo is decoded and cropped as on a phone
    fun theParcelPhotoIsUploadedAndKeptWithTheOrder() {
        signIn("101")
        val phone = Phone()
        // The order is seeded already scheduled and SELFSHIP, so the parcel entry is there without
        // the scheduling steps.
        phone.order("ORD913", "505", 349, "status" to "pickup_scheduled", "productType" to "SELFSHIP")
        phone.start(Intent(phone.app, UserProductActivity::class.java).putExtra("from_screen", true))
        phone.tap("parcelLayout").tap("cardView")
        // answer hands the picker a real 160 by 100 JPEG written to a temporary file.
        phone.answer(File.createTempFile("parcel", ".jpg").apply { ImageIO.write(BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB), "jpg", this) })
        phone.tap("cropButton").tap("submit_btn")
        assertEquals("Images saved successfully", lastToast())
        assertEquals(UserProductActivity::class.java, phone.activity.javaClass)
        // Exactly one image is stored on the order after crop and submit.
        assertEquals(1, phone.backend.find("orders", "orderId", "ORD913-505").getAsJsonArray("parcelImages").size())
    }
}
