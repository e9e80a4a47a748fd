/*
 * Shows a horizontal row of seller stories in a RecyclerView, choosing the layout from each item's
 * storyViewType: type 1 is the current user's own tile (create, uploading, in review or active)
 * and type 2 is a regular story bubble. Binding fills the views and attaches click handlers that
 * report taps to the StoryClickListener. Two fields carry state across binds:
 * isCreateStoryVisible, set while a type-1 item is bound and read later by type-2 click handlers,
 * and sellerStoryIndex, which records where the user's own story sits so the sellerStory getter
 * and updateSellerStory can reach it.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newHome.interfaces.StoryClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class HomeSellerStoryAdapter(
    private val context: Context,
    val storiesList: ArrayList<SellerStoryItem>,
    private val clickListener: StoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to true while binding a type-1 item whose status is "" or "UPLOADING", and cleared when
     * a type-1 item is bound with any other status.
     */
    private var isCreateStoryVisible: Boolean = false
    /**
     * Stays at -1 until some bound item's seller id equals the logged-in user id; it is only ever
     * overwritten by a later match, never reset.
     */
    private var sellerStoryIndex: Int = -1


    /**
     * The view type comes straight from the data, so any value other than 1 or 2 makes
     * onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = storiesList[position].storyViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = when (viewType) {
            1    -> LayoutInflater.from(context).inflate(R.layout.home_create_seller_story_item_layout, parent, false)
            2    -> LayoutInflater.from(context).inflate(R.layout.home_seller_story_item_layout, parent, false)
            else -> throw RuntimeException("Unknown viewId found ...")
        }
        return CommonViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sellerStory = storiesList[position]
        val sellerDetails = sellerStory.sellerDetails
        // Uses the holder's binding position, so if several items match the user, the most
        // recently bound one wins.
        if (sellerDetails?.userId == HelperMethods.get_user_id()) sellerStoryIndex = holder.bindingAdapterPosition

        when (holder.itemViewType) {
            2 -> {
                holder.itemView.run {
                    // Only the first row shows the tag card; every other row hides it explicitly,
                    // since a recycled holder may still show it from an earlier bind.
                    if (position == 0) {
                        findViewById<CardView>(R.id.storyTag).show()
                        findViewById<BoldTextView>(R.id.storyTagText).text = sellerStory.storyTagText.toString()
                    } else findViewById<CardView>(R.id.storyTag).gone()
                    // Only the exact string "1" counts as viewed; null or any other value gets the
                    // unviewed border color.
                    val storyBorderColor = if (sellerStory.isStoryViewed == "1") Color.parseColor("#d1d1d1")
                    else Color.parseColor("#ef3d55")

                    findViewById<CircleImageView>(R.id.storyThumbnail).apply {
                        loadImage(HelperMethods.safeText(sellerStory.thumbnail, "NA"), HelperMethods.getRandomDrawableColor())
                    }

                    // The same thumbnail URL feeds both the circular thumbnail and the rounded
                    // preview image.
                    findViewById<RoundedImageView>(R.id.storyImageView).run {
                        loadImage(HelperMethods.safeText(sellerStory.thumbnail, "NA"), HelperMethods.getRandomDrawableColor())
                    }
                    findViewById<CircleImageView>(R.id.storyThumbnail).setBorderColor(storyBorderColor)
                    findViewById<CircleImageView>(R.id.profileImageView).run {
                        setBorderColor(storyBorderColor)
                        loadImage(sellerStory.sellerDetails?.profilePic ?: "NA", HelperMethods.getRandomDrawableColor())
                    }
                    findViewById<BoldTextView>(R.id.userNameTextView).text = sellerStory.sellerDetails?.name ?: ""

                    // The flag is read when the tap happens, not at bind time, so the offset
                    // follows whatever the latest type-1 bind left. Example: with the create tile
                    // shown, tapping adapter position 3 sends index 2 with a copy minus the first
                    // item, and index 2 of that copy is storiesList[3].
                    holder.itemView.setSafeOnClickListener {
                        val pos = holder.bindingAdapterPosition
                        // Skip the leading create-story item when it is shown
                        val newPos = if (isCreateStoryVisible) pos - 1 else pos
                        // newPos is counted with the create tile removed, so the list is passed
                        // without it too.
                        clickListener.onViewStoryClicked(newPos, if (isCreateStoryVisible) ArrayList(storiesList.drop(1)) else storiesList)
                    }
                }
            }
            1 -> {
                holder.itemView.run {
                    // Cleared before the status check so only the "" and "UPLOADING" branches turn
                    // it back on; a status matching none of the four branches updates no views.
                    isCreateStoryVisible = false
                    when (sellerStory.status) {
                        "ACTIVE"    -> {
                            // An active story shows its thumbnail as background and the user's
                            // profile picture in the small circle, with label and border sharing
                            // one color code.
                            findViewById<RoundedImageView>(R.id.backgroundImageView).loadImage(
                                sellerStory.thumbnail ?: "NA",
                                HelperMethods.getRandomDrawableColor()
                            )
                            findViewById<BoldTextView>(R.id.userNameTextView).text = "My Story"
                            findViewById<CircleImageView>(R.id.plusImageView).loadImage(
                                HelperMethods.getUserProfilePicUrl(),
                                HelperMethods.getRandomDrawableColor()
                            )
                            findViewById<BoldTextView>(R.id.userNameTextView).setTextColor(ResourcesUtil.getColor("#ef3d55"))
                            findViewById<CircleImageView>(R.id.plusImageView).setBorderColor(
                                Color.parseColor(
                                    "#ef3d55"
                                )
                            )
                        }
                        "IN_REVIEW" -> {
                            // Same layout as the active case, differing only in the label and
                            // color code.
                            findViewById<RoundedImageView>(R.id.backgroundImageView).loadImage(
                                sellerStory.thumbnail ?: "NA",
                                HelperMethods.getRandomDrawableColor()
                            )
                            findViewById<BoldTextView>(R.id.userNameTextView).text = "In Review"
                            findViewById<CircleImageView>(R.id.plusImageView).loadImage(
                                HelperMethods.getUserProfilePicUrl(),
                                HelperMethods.getRandomDrawableColor()
                            )
                            findViewById<BoldTextView>(R.id.userNameTextView).setTextColor(ResourcesUtil.getColor("#f59024"))
                            findViewById<CircleImageView>(R.id.plusImageView).setBorderColor(
                                Color.parseColor(
                                    "#f59024"
                                )
                            )
                        }
                        ""          -> {
                            isCreateStoryVisible = true
                            // With no story yet, the background shows the user's profile picture,
                            // with a grey drawable as the placeholder argument, and the circle
                            // shows a plus icon.
                            findViewById<RoundedImageView>(R.id.backgroundImageView).loadImage(
                                HelperMethods.getUserProfilePicUrl(),
                                HelperMethods.getGreyDrawable(context)
                            )
                            findViewById<CircleImageView>(R.id.plusImageView).setImageResource(R.drawable.ic_plus)
                            findViewById<BoldTextView>(R.id.userNameTextView).text = "Create Story"
                            findViewById<BoldTextView>(R.id.userNameTextView).setTextColor(ResourcesUtil.getColor("#76848b"))
                            findViewById<CircleImageView>(R.id.plusImageView).setBorderColor(
                                Color.parseColor(
                                    "#FFFFFF"
                                )
                            )
                        }
                        "UPLOADING" -> {
                            isCreateStoryVisible = true
                            // Passes "NA" as the URL with the grey drawable, and swaps the circle
                            // icon for the uploading indicator.
                            findViewById<RoundedImageView>(R.id.backgroundImageView).loadImage("NA", HelperMethods.getGreyDrawable(context))
                            findViewById<BoldTextView>(R.id.userNameTextView).text = "Uploading"
                            findViewById<CircleImageView>(R.id.plusImageView)
                                .setImageResource(R.drawable.ic_uploading_circle)
                            findViewById<BoldTextView>(R.id.userNameTextView).setTextColor(ResourcesUtil.getColor("#76848b"))
                            findViewById<CircleImageView>(R.id.plusImageView).setBorderColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                    holder.itemView.setSafeOnClickListener {
                        // Active or in-review stories open the viewer with a one-element list
                        // holding just this story. An empty status or any other value except
                        // "UPLOADING" starts story creation, and taps while uploading do nothing.
                        if (sellerStory.status == "ACTIVE" || sellerStory.status ==
                            "IN_REVIEW"
                        ) {
                            val dummyData = arrayListOf(sellerStory)
                            // The index sent is this holder's adapter position, passed together
                            // with the single-story list.
                            clickListener.onViewStoryClicked(holder.bindingAdapterPosition, dummyData)
                        } else if (sellerStory.status != "UPLOADING") {
                            clickListener.onCreateStoryClicked()
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts every item, including the user's own tile when it is in the list.
     */
    override fun getItemCount(): Int = storiesList.size

    /**
     * Returns null while no item of the user's has been bound, because getOrNull(-1) gives null.
     */
    val sellerStory: SellerStoryItem? get() = storiesList.getOrNull(sellerStoryIndex)

    /**
     * Rebinds only the row recorded in sellerStoryIndex, so callers can refresh the user's story
     * after changing it in storiesList.
     */
    fun updateSellerStory() = notifyItemChanged(sellerStoryIndex)
}
