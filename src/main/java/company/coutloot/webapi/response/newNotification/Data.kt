/*
 * Describes one notification entry. displayTime is the only property that can be reassigned after
 * construction, and the generated equals relies on ClickDetails and TrackingData equality for the
 * two nullable fields.
 */
package company.coutloot.webapi.response.newNotification

data class Data(
        val eventId: String,
        val notificationViewType: Int,
        val notificationTime: String,
        val displayTitle: String,
        var displayTime: String,
        val displayImage: String,
        val displayComment: String,
        val displayCommentColor: String,
        val clickDetails: ClickDetails?,
        val trackingData: ArrayList<TrackingData>?
)
