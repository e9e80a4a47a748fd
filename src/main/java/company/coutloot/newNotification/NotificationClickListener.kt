/*
 * Callbacks for notification taps, with id and click details, and for removals, with position and
 * read state.
 */
package company.coutloot.newNotification

import company.coutloot.webapi.response.newNotification.ClickDetails

interface NotificationClickListener {
    fun onNotificationClicked(notificationId:String, clickDetails: ClickDetails?)
    fun onRemoveNotification(position: Int, notificationId: String, isRead: Boolean)
}
