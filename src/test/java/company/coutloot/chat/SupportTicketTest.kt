/*
 * Tests the support ticket flow: raising a ticket with an issue picked from a spinner and a
 * description, then messaging on the ticket's chat. The ticket list forwards to the raise screen
 * when the user has none, and the created ticket, with its message trail, is read from the
 * backend's tickets records. Validation refuses a ticket without an issue or description and a
 * blank chat message, each with a toast and with no backend call.
 */
package company.coutloot.chat

import company.coutloot.host.lastToast
import android.content.Intent
import android.view.ViewGroup
import android.widget.Spinner
import company.coutloot.R
import company.coutloot.TicketingSystem.allMessages
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.TicketingSystem.raiseNewTicket
import company.coutloot.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SupportTicketTest {

    private val phone = Phone()

    /**
     * Setting the spinner's selection alone does not run its listener; settle() lets the screen
     * react before the next step.
     */
    private fun pickIssue(position: Int) {
        (phone.activity.findViewById<Spinner>(R.id.issue)).setSelection(position)
        phone.settle()
    }

    /** The support chat's send button: the last one in its input bar. */
    private fun sendInSupportChat() {
        // Relies on layout order: the chat view's last child is its input bar, and that bar's last
        // child is the send button, which has no text or id to tap by.
        val bar = (phone.find("chat_view").first() as ViewGroup).let { it.getChildAt(it.childCount - 1) as ViewGroup }
        bar.getChildAt(bar.childCount - 1).performClick()
        phone.settle()
    }

    @Test
    fun aFirstTicketIsRaisedAndItsChatTakesMessagesButNoEmptyOne() {
        // With no tickets yet, opening the ticket list forwards straight to the raise-ticket
        // screen, which the next assertion checks.
        phone.signIn("101").start(Intent(phone.app, allTickets::class.java))
        assertEquals(raiseNewTicket::class.java, phone.activity.javaClass)
        pickIssue(2)
        phone.type("description", "I paid twice for one order").tap("Submit")
        val ticket = phone.backend.records("tickets").single()
        assertEquals("Payment issue", ticket.get("subject").asString)
        // The ticket's queryType is the picked spinner position as a string, here 2 for the
        // payment issue.
        assertEquals("2", ticket.get("queryType").asString)

        // The ticket list is opened anew so it loads the ticket just created; tapping its subject
        // opens that ticket's messages.
        phone.start(Intent(phone.app, allTickets::class.java)).tap("Payment issue")
        assertEquals(allMessages::class.java, phone.activity.javaClass)
        assertTrue(phone.texts().any { it.contains("I paid twice for one order") })
        phone.type("Enter Message", "The second payment was on card")
        sendInSupportChat()
        assertEquals("The second payment was on card", ticket.getAsJsonArray("trail").last().asJsonObject.get("content").asString)

        // A second send with the field now empty is refused with a toast, and the trail size of 3
        // shows no blank entry was added.
        sendInSupportChat()
        assertEquals(phone.activity.getString(R.string.string_msg_cant_be_empty), lastToast())
        assertEquals(3, ticket.getAsJsonArray("trail").size())
    }

    @Test
    fun aTicketNeedsAnIssueAndADescription() {
        phone.signIn("101").start(Intent(phone.app, raiseNewTicket::class.java))
        // With a description but no issue, the issue is checked first.
        phone.type("description", "Where is my order?").tap("Submit")
        assertEquals(phone.activity.getString(R.string.string_select_your_issue), lastToast())
        pickIssue(1)
        phone.tap("Submit")
        assertEquals(phone.activity.getString(R.string.string_enter_description_for_ticket), lastToast())
        // Neither refusal may reach the backend, so the request log must hold no createTicket
        // call.
        assertTrue(phone.backend.log.none { it.path == "supportTickets/createTicket" })
    }
}
