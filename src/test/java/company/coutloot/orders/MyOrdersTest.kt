/*
 * Drives the buyer's order screens through a Phone that carries its own backend. Each test signs a
 * user in, seeds orders with phone.order, starts an activity, and then taps, types or scrolls by
 * visible text or view id. After each step it checks three things: which activity is in front,
 * what the screen shows, and the stored order record. That record is found under the combined
 * "orderId-productId" key, such as "ORD900-501". The tests cover listing, cancelling, address
 * verification, delivery reattempt, the tabbed orders screen with its status filter, and a filter
 * sheet across activity recreation.
 */
package company.coutloot.orders

import company.coutloot.host.lastToast
import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.host.shows
import company.coutloot.newOrders.myordersv2.NewMyOrdersActivity
import company.coutloot.newOrders.myordersv2.fragments.MyOrdersFilterBottomSheet
import company.coutloot.newOrders.myOrders.CancelOrderActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.newOrders.orderDetails.OrdersDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {

    /**
     * Signs in as user "102", seeds two orders and opens the order list. The extra pairs go only
     * to the second order, "ORD900" for product "501", so a test can override its fields such as
     * "status" while "ORD901" keeps its defaults.
     */
    private fun buyerWithOrders(vararg extra: Pair<String, Any>): Phone {
        signIn("102")
        val phone = Phone()
        phone.order("ORD901", "505", 349)
        phone.order("ORD900", "501", 499, *extra)
        phone.start(Intent(phone.app, NewOrdersActivity::class.java))
        return phone
    }

    @Test
    fun myOrdersListTheBoughtItemsAndOpenTheirDetails() {
        val phone = buyerWithOrders()
        // Joining with newlines makes the failure message show the whole screen when the kurta is
        // missing.
        val texts = phone.texts().joinToString("\n")
        assertTrue(texts, texts.contains("Cotton kurta, blue"))
        // The scroll is done while the failure message is built, and that message is evaluated
        // before the condition, so the condition reads the texts after the recycler has scrolled
        // to the second order.
        assertTrue(phone.scroll("ordersRecycler").texts().toString(), phone.texts().any { it.contains("Brass diya set") })
        phone.tap("Brass diya set")
        assertEquals(OrdersDetailsActivity::class.java, phone.activity.javaClass)
        // Requiring both "ORD901" and the price 349 on the details screen ties the tapped diya set
        // to its own order, not to ORD900.
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("ORD901") } && phone.texts().any { it.contains("349") })
    }

    @Test
    fun cancellingNeedsAReasonThenCancelsTheOrder() {
        val phone = buyerWithOrders()
        // Cancelling goes through a separate screen. Requesting it with no reason chosen must keep
        // that screen, show the toast and leave the stored status "placed".
        phone.tap("cancelButton")
        assertEquals(CancelOrderActivity::class.java, phone.activity.javaClass)
        phone.tap("requestCancellationButton")
        assertEquals(CancelOrderActivity::class.java, phone.activity.javaClass)
        assertEquals("Please select a reason", lastToast())
        assertEquals("placed", phone.status("ORD900-501"))

        // Each tap returns the Phone, so the steps chain. After "yes_btn" confirms, the app
        // returns to the list, the order is stored as cancelled with the chosen reason, and its
        // row shows CANCELLED.
        phone.tap("Ordered by mistake").tap("requestCancellationButton").tap("yes_btn")
        assertEquals(NewOrdersActivity::class.java, phone.activity.javaClass)
        assertEquals("cancelled", phone.status("ORD900-501"))
        assertEquals("Ordered by mistake", phone.backend.find("orders", "orderId", "ORD900-501").get("cancelReason").asString)
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("CANCELLED") })
    }

    @Test
    fun anUncheckedAddressIsConfirmedWithAnotherNumber() {
        signIn("102")
        val phone = Phone()
        phone.order("ORD902", "503", 799)
        phone.start(Intent(phone.app, NewOrdersActivity::class.java))
        // The row for ORD902 offers "VERIFY ADDRESS". Submitting an alternative number must set
        // isBuyerVerified to "1" and store the number as alternateNumber inside the order's
        // address object.
        phone.tap("VERIFY ADDRESS").type("alternativeNumber", "9822001122").tap("verifyAddressButton")
        assertEquals(NewOrdersActivity::class.java, phone.activity.javaClass)
        val address = phone.backend.find("orders", "orderId", "ORD902-503").getAsJsonObject("address")
        assertEquals("1", address.get("isBuyerVerified").asString)
        assertEquals("9822001122", address.get("alternateNumber").asString)
    }

    @Test
    fun anUndeliveredOrderIsSentAgain() {
        // Seeding status "return_at_hub" on ORD900 is what makes its row offer REATTEMPT.
        val phone = buyerWithOrders("status" to "return_at_hub")
        // Submitting the reattempt before a date is picked must leave the status unchanged.
        phone.tap("REATTEMPT").tap("btnReAttemptDelivery")
        assertEquals("return_at_hub", phone.status("ORD900-501"))
        // Opening the date layout and confirming with OK picks a date. Submitting then moves the
        // order to "shipped" and stores reattempt as "1".
        phone.tap("selectDateLayout").tap("OK").tap("btnReAttemptDelivery")
        assertEquals("shipped", phone.status("ORD900-501"))
        assertEquals("1", phone.backend.find("orders", "orderId", "ORD900-501").get("reattempt").asString)
    }

    @Test
    fun aShippedOrderCanNoLongerBeCancelled() {
        val phone = buyerWithOrders("status" to "shipped")
        // A reason and the confirmation are both given, yet a shipped order is refused. The cancel
        // screen stays, the toast says it can no longer be cancelled, and the status stays
        // "shipped".
        phone.tap("cancelButton").tap("Ordered by mistake").tap("requestCancellationButton").tap("yes_btn")
        assertEquals(CancelOrderActivity::class.java, phone.activity.javaClass)
        assertTrue(lastToast(), lastToast()!!.contains("can no longer be cancelled"))
        assertEquals("shipped", phone.status("ORD900-501"))
    }
    @Test
    fun theTabbedOrdersScreenShowsWhatTheSellerSoldAndBought() {
        // User "101" places no order here, yet the order for product 501 shows on the screen's
        // first tab. The Bought tab shows the empty state.
        signIn("101")
        val phone = Phone()
        phone.order("ORD903", "501", 499)
        phone.start(Intent(phone.app, NewMyOrdersActivity::class.java))
        assertTrue(phone.screen(), phone.shows("Cotton kurta, blue"))
        phone.tap("Bought")
        assertTrue(phone.screen(), phone.shows("No orders found"))
    }

    @Test
    fun theBoughtTabFilterKeepsOnlyTheChosenStatus() {
        signIn("102")
        val phone = Phone()
        phone.order("ORD901", "505", 349)
        phone.order("ORD900", "501", 499, "status" to "shipped")
        phone.start(Intent(phone.app, NewMyOrdersActivity::class.java))
        // Filtering Bought by Cancelled alone hides both orders, since one is shipped and the
        // other keeps the "placed" status it starts with.
        phone.tap("Bought").tap("filter_btn").tap("Cancelled").tap("applyBtn")
        assertTrue(phone.screen(), phone.shows("No orders found"))
        // Tapping Cancelled again deselects it, leaving Placed as the only status. The placed diya
        // set remains and the shipped kurta is dropped.
        phone.tap("filter_btn").tap("Cancelled").tap("Placed").tap("applyBtn")
        assertTrue(phone.screen(), phone.texts().any { it.contains("Brass diya set") } && phone.texts().none { it.contains("Cotton kurta, blue") })
    }

    @Test
    fun theFilterSheetOpenWhenThePhoneTurnsClosesRatherThanCrash() {
        val phone = buyerWithOrders()
        // On this screen the filter sheet is opened by "filterBtn", and it must be among the
        // activity's fragments before the recreation.
        phone.tap("filterBtn")
        assertTrue(phone.fragments().any { it is MyOrdersFilterBottomSheet })
        phone.activity.recreate()   // the phone turns: the sheet rebuilt has no one to hand the filters to
        phone.settle()
        // After recreation and settle, the sheet must have been dismissed rather than rebuilt.
        assertTrue(phone.fragments().none { it is MyOrdersFilterBottomSheet })
    }
}
