/*
 * Tests that seller 101 sees invoices only for orders that have shipped, and that asking for a
 * monthly statement stores one record that starts out as processing.
 */
package company.coutloot.orders

import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.newInvoice.ui.activities.NewInvoicesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoicesTest {

    @Test
    fun theSellerSeesAnInvoicePerShippedItemAndAsksForAMonthlyStatement() {
        signIn("101")
        val phone = Phone()
        // Three orders: one delivered, one shipped, and one, item 505, left at the default status.
        phone.order("ORD920", "501", 499, "status" to "delivered")
        phone.order("ORD921", "502", 2499, "status" to "shipped")
        phone.order("ORD922", "505", 349)
        phone.start(Intent(phone.app, NewInvoicesActivity::class.java))
        val all = phone.texts().joinToString("\n")
        assertTrue(all, all.contains("INV-920501") && all.contains("INV-921502"))
        // Item 505's title must not appear, because that order has not shipped and so has no
        // invoice.
        assertFalse("an unshipped order has no invoice yet:\n$all", all.contains("Brass diya set"))

        phone.tap("Monthly Invoices").tap("Request data")
        // single makes sure the request stored exactly one statement record.
        val statement = phone.backend.records("statements").single()
        assertEquals("101", statement.get("userId").asString)
        assertEquals("PROCESSING", statement.get("status").asString)
        assertTrue(phone.screen(), phone.texts().any { it.contains("Processing") })
    }
}
