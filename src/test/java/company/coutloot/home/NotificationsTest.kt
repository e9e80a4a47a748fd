/*
 * Checks the notifications screen, push handling and the notification adapter. In the list, a tap
 * opens its screen, clear-all empties the events tab, and a removal followed by load-more keeps
 * the rows. Pushes are fed to MyFirebaseMessagingService and checked on NotificationManager.
 * Because the pager keeps the other tab's page laid out beside the visible one, onScreen keeps
 * only views whose left edge falls within the display width, and tapInSight clicks a view's
 * nearest clickable ancestor and then settles.
 */
package company.coutloot.home

import company.coutloot.host.shows
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import company.coutloot.R
import company.coutloot.host.Phone
import company.coutloot.newNotification.NewNotificationActivity
import company.coutloot.newNotification.NewNotificationAdapter
import company.coutloot.newNotification.NotificationClickListener
import company.coutloot.utils.MyFirebaseMessagingService
import company.coutloot.webapi.response.newNotification.ClickDetails
import company.coutloot.webapi.response.newNotification.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val phone = Phone()

    /** Taps a view of the page in sight (the pager keeps the other tab's page beside it). */
    private fun tapInSight(v: View) {
        // Walks up the parents until a clickable view is found. If none is, !! throws.
        var target: View? = v
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        phone.settle()
    }

    /**
     * Worked case: with a display 1080 pixels wide, a view at x 1080 belongs to the page beside
     * and is left out.
     */
    private fun onScreen(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0] < v.resources.displayMetrics.widthPixels

    @Test
    fun theListShowsTheUsersNotificationsAndATapOpensItsScreen() {
        phone.homeAs("101").tap("notifHolder")
        assertEquals(NewNotificationActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.shows("Share it to sell faster"))

        // Picks the title row by its text and taps the clickable row around it.
        tapInSight(phone.find("displayTitle").first { (it as TextView).text.startsWith("Ravi Shoes started following you") })
        assertEquals("102", phone.activity.intent.getStringExtra("req_user_id"))
        // The tap marks event 901 as read on the backend.
        assertEquals(1, phone.backend.find("notifications", "eventId", "901").get("read").asInt)
    }

    @Test
    fun clearAllEmptiesTheEventsTab() {
        phone.homeAs("101").tap("notifHolder")
        tapInSight(phone.find("clearAllLayout").first { onScreen(it) })
        // Clear-all removes only 101's NOTIFICATION entries, and one entry of another type is
        // left.
        assertTrue(phone.backend.records("notifications").none { it.get("userId").asString == "101" && it.get("notificationType").asString == "NOTIFICATION" })
        assertEquals(1, phone.backend.records("notifications").count { it.get("userId").asString == "101" })
        assertTrue(phone.shows("No notifications yet"))
    }

    @Test
    fun aPushMessageOpensTheScreenItsIdNames() {
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("message", """{"id":"37","title":"New follower","message":"Ravi Shoes started following you"}""")
        // startCommand with flags 0 and start id 1 delivers the push as if it came from Firebase.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        phone.homeAs("101").openNotification()
        assertEquals(NewNotificationActivity::class.java, phone.activity.javaClass)
        // The screen opened from the push is marked with from "CLICK_NOTIFICATION".
        assertEquals("CLICK_NOTIFICATION", phone.activity.intent.getStringExtra("from"))
    }

    @Test
    fun aTimerPushShowsItsMessage() {
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("message", """{"id":"37","title":"Sale ends soon","message":"Flat 50% off till midnight","endTime":"2026-12-31 23:59:59"}""")
        phone.homeAs("101")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        phone.settle()
        val nm = phone.app.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(nm).allNotifications.last()
        // The posted notification's text is the push's message.
        assertEquals("Flat 50% off till midnight", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aTimerPushCountsDownToItsEndTime() {
        // The end time is set three days and one hour ahead, so the countdown still reads three
        // whole days after the test's own delay.
        val endTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis() + 3 * 86400_000L + 3600_000L))
        val push = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("message", """{"id":"37","title":"Sale ends soon","message":"Flat 50% off","endTime":"$endTime"}""")
        phone.homeAs("101")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        phone.settle()
        val shown = shadowOf(phone.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // Inflates the expanded custom view into a throwaway parent so that its fields can be
        // read.
        val timer = shown.bigContentView.apply(phone.app, FrameLayout(phone.app))
        // The count and unit texts are joined with a space, so "03" and "Days" give "03 Days".
        assertEquals("03 Days", timer.findViewById<TextView>(R.id.countHrs).text.toString() + " " + timer.findViewById<TextView>(R.id.textHrs).text)
    }

    @Test
    fun aRemovalThatEmptiesTheNextPageLeavesTheListAsItIsOnLoadMore() {
        // Nine extra viewed events, 960 to 968, push later items onto the next page.
        repeat(9) { i ->
            phone.backend.records("notifications").add(Backend.obj("eventId", "96$i", "userId", "101", "notificationType", "NOTIFICATION",
                "title", "Your listing $i was viewed", "comment", "", "clickType", 25, "productId", "501", "fromUserId", ""))
        }
        phone.homeAs("101").tap("notifHolder")
        // Opens the options of the first row in sight and removes it.
        tapInSight(phone.find("optionImageView").first { onScreen(it) })
        phone.tap("Remove")
        tapInSight(phone.find("loadMoreNotification").first { onScreen(it) })
        // After load-more, the later events must appear, and neither the loader nor the load-more
        // button may still be showing.
        assertTrue(phone.texts().any { it.contains("Your listing 7 was viewed") })
        assertFalse(phone.find("bottomLoadingView").any { onScreen(it) })
        assertFalse(phone.find("loadMoreNotification").any { onScreen(it) })
    }

    @Test
    fun aTrackingRowReusedForAnEarlierOrderShowsOnlyThatOrdersProgress() {
        phone.homeAs("101")
        // Builds an order row of view type 4 with four tracking steps, the first `active` of them
        // marked active. For example, order(1) has step 1 active and steps 2 to 4 inactive.
        fun order(active: Int) = Gson().fromJson("""{"eventId":"7$active","notificationViewType":4,"notificationTime":"2026-12-01 10:00:00","displayTitle":"Your order",
            "displayTime":"","displayImage":"","displayComment":"","displayCommentColor":"","trackingData":[${(1..4).joinToString { """{"displayText":"Step $it","displayImage":"","isActive":${if (it <= active) 1 else 0}}""" }}]}""", Data::class.java)
        val adapter = NewNotificationAdapter(phone.activity, arrayListOf(order(4), order(1)), object : NotificationClickListener {
            override fun onNotificationClicked(notificationId: String, clickDetails: ClickDetails?) {}
            override fun onRemoveNotification(position: Int, notificationId: String, isRead: Boolean) {}
        })
        val row = adapter.createViewHolder(FrameLayout(phone.activity), 4)
        adapter.bindViewHolder(row, 0)
        // The same holder is bound first to the fully active order and then to order(1), so a
        // stale colour from the first bind would show on view1.
        adapter.bindViewHolder(row, 1)
        // view1 must be light grey after the second bind.
        assertEquals(phone.activity.getColor(R.color.light_grey), (row.itemView.findViewById<View>(R.id.view1).background as ColorDrawable).color)
    }
}
