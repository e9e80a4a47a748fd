/*
 * Shows a mixed list of notification rows in a RecyclerView, where each Data item's
 * notificationViewType picks one of four layouts: a time header, a plain notification, a
 * notification with a colored comment, or one with a four-step order-tracking strip.
 * getItemViewType passes that number to onCreateViewHolder, which inflates the matching layout
 * into a CommonViewHolder, and onBindViewHolder then fills that layout's views by id. Row taps and
 * the option icon's one-item "Remove" popup are reported through NotificationClickListener, using
 * the item at the holder's current position. The backing list comes from the caller and is shared
 * with it; addMoreNotification and clearAllNotification change that list but never call any notify
 * method.
 */
package company.coutloot.newNotification

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.customPopup.ItemPopup
import company.coutloot.common.customPopup.PopupAdapter
import company.coutloot.common.custumViews.AutoScrollingTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newNotification.Data
import de.hdodenhof.circleimageview.CircleImageView

/**
 * notificationList is the caller's own ArrayList, and the adapter reads it by position on every
 * bind and every tap, so the caller has to notify the adapter after changing it directly or
 * through the two helper methods below.
 */
class NewNotificationAdapter(private val context: Context, val notificationList: ArrayList<Data>, val clickListener: NotificationClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The view type comes straight from the data, so any value other than 1 to 4 reaches
     * onCreateViewHolder and makes it throw.
     */
    override fun getItemViewType(position: Int): Int {
        return notificationList[position].notificationViewType
    }

    /**
     * viewId is the value returned by getItemViewType, and each number maps to exactly one layout;
     * every type shares CommonViewHolder, so onBindViewHolder finds its views with findViewById
     * instead of holder fields.
     */
    override fun onCreateViewHolder(vg: ViewGroup, viewId: Int): RecyclerView.ViewHolder {
        val layoutId = when (viewId) {
            1 -> {
                R.layout.notification_time_item_layout
            }
            2 -> {
                R.layout.normal_notification_item_layout
            }
            3 -> {
                R.layout.normal_notification_with_comment_item_layout
            }
            4 -> R.layout.order_tracking_notification_item_layout
            else -> {
                // A type with no layout fails at once instead of producing an empty row.
                throw RuntimeException("Unknown viewId found ...")
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val notificationView: View = inflater.inflate(layoutId, vg, false)
        return CommonViewHolder(notificationView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = notificationList[position]
        // The relative time and title are built for every row, including type 1 headers, which
        // never use them.
        val relativeTime = NotificationUtil.getRelativeTime(data.notificationTime)
        val displayTitle: SimpleSpanBuilder = SimpleSpanBuilder()
        // When displayTitle is null the builder stays empty, so rows of types 2 to 4 get an empty
        // title. Otherwise the relative time follows the title in a fixed color at 75% of the text
        // size.
        if (data.displayTitle != null) {
            displayTitle.addInitialText(data.displayTitle)
            displayTitle.appendWithSpace(
                    " " + relativeTime,
                    ForegroundColorSpan(Color.parseColor("#607D8B")),
                    RelativeSizeSpan(0.75F)
            )
        }
        when (holder.itemViewType) {
            1 -> {
                // Type 1 is a header row: only its displayTime text is set, and it gets no click
                // handling.
                val displayTime = data.displayTime
                with(holder.itemView) {
                    findViewById<BoldTextView>(R.id.displayTime).text = displayTime
                }

            }
            2 -> {
                with(holder.itemView) {
                    findViewById<RegularTextView>(R.id.displayTitle).setText(displayTitle.build())
                    // The image URL goes through safeText with "NA" as the fallback value, and a
                    // color from getRandomDrawableColor is passed along with it.
                    HelperMethods.downloadImage(
                            HelperMethods.safeText(data.displayImage, "NA"),
                            context,
                            findViewById<CircleImageView>(R.id.displayImageView),
                            HelperMethods.getRandomDrawableColor()
                    )
                }
                // Listeners are set again on every bind, and the position is read at tap time
                // instead of being captured here. A row that has moved therefore acts on the item
                // now under it, and a tap while the holder has no position (NO_POSITION) is
                // ignored.
                holder.itemView.findViewById<ImageView>(R.id.optionImageView).setSafeOnClickListener {
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        showSimpleAlertDialog(it, bindingAdapterPosition, notificationList[bindingAdapterPosition].eventId)
                    }
                }

                holder.itemView.setSafeOnClickListener {
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    val notificationData = notificationList [holder.bindingAdapterPosition]
                    // clickDetails is force-unwrapped, so tapping an item whose clickDetails is
                    // null throws a NullPointerException.
                    clickListener.onNotificationClicked (notificationData.eventId, notificationData.clickDetails!!)
                }

            }
            3 -> {
                val displayCommentColor = data.displayCommentColor
                with(holder.itemView) {
                    findViewById<RegularTextView>(R.id.displayTitle).setText(displayTitle.build())
                    HelperMethods.downloadImage(
                            HelperMethods.safeText(data.displayImage, "NA"),
                            context,
                            findViewById<CircleImageView>(R.id.displayImageView),
                            HelperMethods.getRandomDrawableColor()
                    )
                }
                // The comment is shown only when its color value is non-empty after safeText. Both
                // branches set visibility, so a recycled row never keeps the comment state of the
                // item it showed before.
                if (HelperMethods.safeText(displayCommentColor, "").isNotEmpty()) {
                    val commentTextView = holder.itemView.findViewById<BoldTextView>(R.id.displayComment)
                    commentTextView.visibility = View.VISIBLE
                    // The color is applied only when the value starts with "#". Any other
                    // non-empty value still shows the comment, and the view keeps whatever text
                    // color it already had.
                    if (displayCommentColor.startsWith("#")) {
                        commentTextView.setTextColor(data.displayCommentColor)
                    }
                    commentTextView.text = data.displayComment
                } else {
                    val commentTextView = holder.itemView.findViewById<BoldTextView>(R.id.displayComment)
                    commentTextView.visibility = View.GONE
                }

                holder.itemView.findViewById<ImageView>(R.id.optionImageView).setSafeOnClickListener {
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    showSimpleAlertDialog(it, bindingAdapterPosition, notificationList[bindingAdapterPosition].eventId)
                }

                holder.itemView.setSafeOnClickListener {
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    val notificationData = notificationList [holder.bindingAdapterPosition]
                    clickListener.onNotificationClicked (notificationData.eventId, notificationData.clickDetails!!)
                }


            }
            4 -> {

                with(holder.itemView) {
                    findViewById<RegularTextView>(R.id.displayTitle).setText(displayTitle.build())
                    HelperMethods.downloadImage(
                            HelperMethods.safeText(data.displayImage, "NA"),
                            context,
                            findViewById<CircleImageView>(R.id.displayImageView),
                            HelperMethods.getRandomDrawableColor()
                    )
                }

                // trackingData holds the order steps that fill slots 1 to 4 of the tracking strip,
                // in list order.
                val trackingData = data.trackingData

                with(holder.itemView) {
                    // A null or empty tracking list hides the tracking block; a row with tracking
                    // data shows it again.
                    if (trackingData == null || trackingData.isEmpty()) {
                        findViewById<RelativeLayout>(R.id.trackingLayout).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.trackingLayout).visibility = View.VISIBLE
                        // The connecting lines start grey on every bind, as the layout draws them
                        for (id in listOf(R.id.view1, R.id.view2, R.id.view3)) findViewById<View>(id).setBackgroundColor(ResourcesUtil.getColor(R.color.light_grey))
                        // Each tracking step fills its own slot; an active step also colors the connecting lines before it
                        for ((count, item) in trackingData.withIndex()) {
                            // The index picks the slot, and an active step at index k turns the
                            // first k connecting lines red. For example, steps with isActive 1, 1,
                            // 0, 0 make view1 red and leave view2 and view3 grey, so after the
                            // grey reset the red length always matches the highest active index.
                            // Steps past index 3 have no branch and are skipped.
                            when (count) {
                                0 -> {
                                    holder.itemView.findViewById<AutoScrollingTextView>(R.id.statusText1).text = item.displayText
                                    // Only isActive == 1 counts as active. An active step shows
                                    // its enlarged layout and loads largeStatus1; any other value
                                    // makes relativeLayout1 invisible, which keeps its space in
                                    // the layout, and loads the small statusImage1 instead.
                                    if (item.isActive == 1) {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout1).show()
                                        holder.itemView.findViewById<CircleImageView>(R.id.largeStatus1).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    } else {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout1).invisible()
                                        holder.itemView.findViewById<CircleImageView>(R.id.statusImage1).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    }
                                }
                                1 -> {
                                    holder.itemView.findViewById<AutoScrollingTextView>(R.id.statusText2).text = item.displayText
                                    if (item.isActive == 1) {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout2).show()
                                        holder.itemView.findViewById<View>(R.id.view1).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                                        holder.itemView.findViewById<CircleImageView>(R.id.largeStatus2).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    } else {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout2).invisible()
                                        holder.itemView.findViewById<CircleImageView>(R.id.statusImage2).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    }
                                }
                                2 -> {
                                    holder.itemView.findViewById<AutoScrollingTextView>(R.id.statusText3).text = item.displayText
                                    if (item.isActive == 1) {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout3).show()
                                        holder.itemView.findViewById<View>(R.id.view1).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                                        holder.itemView.findViewById<View>(R.id.view2).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                                        holder.itemView.findViewById<CircleImageView>(R.id.largeStatus3).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    } else {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout3).invisible()
                                        holder.itemView.findViewById<CircleImageView>(R.id.statusImage3).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    }
                                }
                                3 -> {
                                    holder.itemView.findViewById<AutoScrollingTextView>(R.id.statusText4).text = item.displayText
                                    if (item.isActive == 1) {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout4).show()
                                        holder.itemView.findViewById<View>(R.id.view1).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                                        holder.itemView.findViewById<View>(R.id.view2).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                                        holder.itemView.findViewById<View>(R.id.view3).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                                        holder.itemView.findViewById<CircleImageView>(R.id.largeStatus4).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    } else {
                                        holder.itemView.findViewById<RelativeLayout>(R.id.relativeLayout4).invisible()
                                        holder.itemView.findViewById<CircleImageView>(R.id.statusImage4).loadImage(item.displayImage, HelperMethods.getRandomDrawableColor())
                                    }
                                }
                            }
                        }
                    }
                }

                // This uses the same tap-time position rules as the other row types: the popup
                // opens for the item now at this position, and nothing happens while the holder
                // has no position.
                holder.itemView.findViewById<ImageView>(R.id.optionImageView).setSafeOnClickListener {
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    showSimpleAlertDialog(it, bindingAdapterPosition, notificationList[bindingAdapterPosition].eventId)
                }

                // As in types 2 and 3, this reports the item's eventId and force-unwrapped
                // clickDetails, so a null clickDetails throws here as well.
                holder.itemView.setSafeOnClickListener {
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    val notificationData = notificationList [holder.bindingAdapterPosition]
                    clickListener.onNotificationClicked (notificationData.eventId, notificationData.clickDetails!!)
                }

            }
        }
    }

    /**
     * Builds a new ListPopupWindow on each call, anchored to the tapped icon. Its width is the
     * parent's width divided by 2.3. For example, a 1080 px parent gives 469 px, and the
     * horizontal offset is -(469 - 70.35).toInt() = -398. This shifts the popup left by about 85%
     * of its width, and verticalOffset moves it down 40 px.
     */
    fun showSimpleAlertDialog(view: View, position: Int, notificationId: String) {
        val popup = ListPopupWindow(context)
        val items = ArrayList<ItemPopup>()
        items.add(ItemPopup("Remove", R.drawable.remove_image))
        val adapter = PopupAdapter(context, items)
        popup.anchorView = view
        // view.parent is cast to View, so the anchor must sit inside a View parent or this cast
        // throws.
        val width = ((view.parent as View).width / 2.3).toInt()
        popup.width = width
        popup.verticalOffset = 40
        popup.horizontalOffset = -1 * (width - (0.15 * width)).toInt()
        popup.setAdapter(adapter)
        popup.setBackgroundDrawable(ResourcesUtil.getDrawableById(R.drawable.common_popup_bg))
        // Selecting any item dismisses the popup, since "Remove" is the only entry. It then passes
        // the position and id captured when the popup opened, with false as the third argument, to
        // onRemoveNotification. The adapter does not remove the item itself.
        popup.setOnItemClickListener { parent, view, pos, id ->
            popup.dismiss()
            clickListener.onRemoveNotification(position, notificationId, false)
        }
        popup.show()
    }

    /**
     * Header rows count as items, so the count is the full size of the mixed list.
     */
    override fun getItemCount(): Int {
        return notificationList.size
    }


    /**
     * This returns ArrayList.addAll's result: true if the list changed and false for an empty
     * input. The caller has to notify the adapter about the new range.
     */
    fun addMoreNotification(data: ArrayList<Data>): Boolean {
        return this.notificationList.addAll(data)
    }

    /**
     * This only empties the shared list; a notify call is still needed before the RecyclerView
     * stops showing the old rows.
     */
    fun clearAllNotification() {
        notificationList.clear()
    }
}
