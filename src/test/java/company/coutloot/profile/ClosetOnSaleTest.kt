/*
 * Tests closet sales. A seller picks 15% off and a start and end through the platform date and
 * time pickers; the sale must be stored and listed, and a second sale while one is scheduled must
 * be refused. pickDates opens each picker by tapping its field, then fills the newest dialog found
 * through ShadowDialog, so each tap must come right before its pickDate and pickTime.
 */
package company.coutloot.profile

import android.content.Intent
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import company.coutloot.closetOnSale.ClosetOnSaleActivity
import company.coutloot.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ClosetOnSaleTest {

    /** Picks a start tomorrow 10:00 and an end the day after at 18:00 in the date and time pickers. */
    private fun pickDates(phone: Phone) {
        // Dates are taken from today, so the start is always in the future. Calendar rolls over
        // months and years, e.g. 31 December plus one day is 1 January.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        phone.tap("tv_fromDate")
        pickDate(phone, start)
        pickTime(phone, 10)
        phone.tap("tv_toDate")
        pickDate(phone, end)
        pickTime(phone, 18)
    }

    private fun pickDate(phone: Phone, day: Calendar) {
        // The cast fails if the last tap did not leave a date picker as the newest dialog.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // settle runs what the click started, such as the next dialog, before the next step looks
        // for it.
        phone.settle()
    }

    private fun pickTime(phone: Phone, hour: Int) {
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Minute 0 gives 10:00 and 18:00.
        dialog.updateTime(hour, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        phone.settle()
    }

    private fun createSale(phone: Phone) {
        phone.tap("15%")
        pickDates(phone)
        phone.tap("doneBtn")
    }

    @Test
    fun aSaleIsCreatedAndShowsInTheHistory() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, ClosetOnSaleActivity::class.java))
        createSale(phone)
        val sale = phone.backend.records("closetSales").single()
        // The discount is stored as the string "15".
        assertEquals("15", sale.get("percentOff").asString)
        assertEquals("101", sale.get("sellerId").asString)
        phone.tap("btn_okay")
        val screen = phone.screen()
        // find returns every view with that id, so exactly one history row may exist, and it must
        // show 15%.
        assertEquals(screen, listOf("15%"), phone.find("discount_percent").map { (it as TextView).text.toString() })
        // With its start still a day away, the sale is listed as Inactive.
        assertTrue(screen, screen.contains("Inactive"))
    }

    @Test
    fun aSecondSaleWhileOneIsScheduledIsRefused() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, ClosetOnSaleActivity::class.java))
        createSale(phone)
        phone.tap("btn_okay")
        phone.tap("Create sale")
        createSale(phone)
        // The second attempt adds no record, and the screen explains why.
        assertEquals(1, phone.backend.records("closetSales").size)
        assertTrue(phone.screen(), phone.screen().contains("You already have a sale scheduled"))
    }
}
