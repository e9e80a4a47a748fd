package company.coutloot.home

import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.newNotification.NewNotificationActivity
import company.coutloot.utils.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val phone = Phone()

    @Test
    fun theListShowsTheUsersNotificationsAndATapOpensItsScreen() {
        phone.homeAs("101").tap("notifHolder")
        assertEquals(NewNotificationActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.shows("Share it to sell faster"))
        assertFalse(phone.shows("New in Men: Leather sneakers"))

        phone.tap("displayTitle@1")
        assertEquals("102", phone.activity.intent.getStringExtra("req_user_id"))
        assertEquals(1, phone.backend.find("notifications", "eventId", "901").get("read").asInt)
    }

    @Test
    fun clearAllEmptiesTheEventsTab() {
        phone.homeAs("101").tap("notifHolder").tap("clearAllLayout@0")
        assertTrue(phone.backend.records("notifications").none { it.get("userId").asString == "101" && it.get("notificationType").asString == "NOTIFICATION" })
        assertTrue(phone.shows("No notifications yet"))
    }

    @Test
    fun aPushMessageOpensTheScreenItsIdNames() {
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("message", """{"id":"37","title":"New follower","message":"Ravi Shoes started following you"}""")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        phone.homeAs("101").openNotification()
        assertEquals(NewNotificationActivity::class.java, phone.activity.javaClass)
        assertEquals("CLICK_NOTIFICATION", phone.activity.intent.getStringExtra("from"))
    }
}
