/*
 * Binds a seller's own stories into RecyclerView rows and sends each row's actions to a
 * MyStoriesClickListener. Each bind first resets the recycled row to a default look, then a `when`
 * on the story's status string hides, shows, relabels and recolors parts of the row. Click
 * handlers for retry, preview, delete and the second action button read the story at the holder's
 * current position when tapped. Share icons get handlers only for ACTIVE stories. addMoreStories
 * replaces the backing list that getItemCount and the handlers read.
 */
package company.coutloot.sellerStory.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.sellerStory.interfaces.MyStoriesClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem

import kotlinx.android.synthetic.main.my_seller_stories_item_layout.view.*

class MySellerStoryAdapter(
    private val context: Context,
    val clickListener: MyStoriesClickListener,
    storiesList: ArrayList<SellerStoryItem>
) :
    RecyclerView.Adapter<CommonViewHolder>() {

    // Readable from outside, but the setter is private, so addMoreStories is the only way to swap
    // the list after construction.
    var storiesList: ArrayList<SellerStoryItem> = storiesList
        private set

    // The second argument is the view type RecyclerView passes in; it is ignored because every row
    // uses the same layout, inflated without attaching to the parent.
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.my_seller_stories_item_layout, parent, false)
        )
    }

    // Each row is drawn from a status string; a status outside the seven handled values throws
    // IllegalStateException during binding.
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = storiesList[position]
        with(holder.itemView) {
            // Rows are recycled, so every visibility, tint and text color that any status branch
            // changes is put back to its default here first; without this a row could keep, for
            // example, the grey tints of an earlier UPLOADING story.
            button2Layout.show()
            remarkLayout.show()
            storyRemarkTextView.gone()
            retryLayout.gone()
            shareLayout.show()
            storyViewGroup.isVisible = true
            storyInactiveTextView.gone()
            previewImageView.clearColorFilter()
            deleteImageView.clearColorFilter()
            previewTextView.setTextColor(ResourcesUtil.getColor(R.color.c2_dark3_grey))
            deleteTextView.setTextColor(ResourcesUtil.getColor(R.color.c2_dark3_grey))

            storyNameTextView.setText(item.caption)
            // The thumbnail falls back to the literal "NA" when null, and a random placeholder
            // color from HelperMethods is passed alongside it.
            storyViewsTextView.setText(item.viewCounts)
            storyImageView.loadImage(
                item.thumbnail ?: "NA",
                HelperMethods.getRandomDrawableColor()
            )

            // Cast to GradientDrawable so the status branches can recolor the badge's fill while
            // keeping its shape.
            val statusBackground =
                storyCurrentStatus.background as GradientDrawable
            ((rootLayout.background) as GradientDrawable).apply {
                // A grey stroke is set on every bind because only the ACTIVE branch switches it to
                // green, and a recycled row would otherwise keep the green.
                setStroke(2, Color.parseColor("#e0e0e0"))
            }
            storyImageView.setBorderColor(Color.parseColor("#dcdcdc"))
            storyCurrentStatus.setTextColor(ResourcesUtil.getColor("#FFFFFF"))

            // Sharing icons stay disabled unless the story is active
            whatsappIcon.setImageResource(R.drawable.ic_whatsapp_disabled)
            instagramIcon.setImageResource(R.drawable.ic_insta_disabled)
            facebookIcon.setImageResource(R.drawable.ic_fb_disabled)

            // For example, "FAILED" hides the remark and second button, makes the share row
            // invisible, greys out preview and delete, and shows "Upload Failed" in red on a pale
            // background.
            when (item.status) {
                "UPLOADING" -> {
                    remarkLayout.gone()
                    button2Layout.gone()
                    // invisible rather than gone keeps the share row's space, so row height stays
                    // the same while uploading.
                    shareLayout.invisible()
                    storyViewGroup.isVisible = false
                    storyCurrentStatus.setText("Uploading")
                    storyCurrentStatus.setTextColor(ResourcesUtil.getColor("#76848b"))
                    previewImageView.setColorFilter(ResourcesUtil.getColor("#d9d9d9"))
                    deleteImageView.setColorFilter(ResourcesUtil.getColor("#d9d9d9"))
                    previewTextView.setTextColor(ResourcesUtil.getColor("#d9d9d9"))
                    deleteTextView.setTextColor(ResourcesUtil.getColor("#d9d9d9"))
                    statusBackground.setColor(ResourcesUtil.getColor("#e2e2e2"))
                }
                "FAILED" -> {
                    remarkLayout.gone()
                    button2Layout.gone()
                    shareLayout.invisible()
                    storyViewGroup.isVisible = false
                    storyCurrentStatus.setText("Upload Failed")
                    storyCurrentStatus.setTextColor(ResourcesUtil.getColor("#ff3939"))
                    previewImageView.setColorFilter(ResourcesUtil.getColor("#d9d9d9"))
                    deleteImageView.setColorFilter(ResourcesUtil.getColor("#d9d9d9"))
                    previewTextView.setTextColor(ResourcesUtil.getColor("#d9d9d9"))
                    deleteTextView.setTextColor(ResourcesUtil.getColor("#d9d9d9"))
                    statusBackground.setColor(ResourcesUtil.getColor("#fff7f8"))
                }
                "IN_REVIEW" -> {
                    remarkLayout.gone()
                    storyViewGroup.isVisible = false
                    button2Layout.gone()
                    storyCurrentStatus.setText("In Review")
                    statusBackground.setColor(ResourcesUtil.getColor("#f59024"))
                }
                "ACTIVE" -> {
                    ((rootLayout.background) as GradientDrawable).setStroke(2, Color.parseColor("#1ec853"))
                    storyImageView.setBorderColor(Color.parseColor("#ef3d55"))
                    // The second action button is labeled per status (UnPublish, Publish,
                    // Republish); the click handler below dispatches on the same status values.
                    option2TextView.setText("UnPublish")
                    storyCurrentStatus.setText("Active")
                    option2ImageView.setImageResource(R.drawable.ic_power_settings)
                    statusBackground.setColor(ResourcesUtil.getColor("#1ec853"))
                    storyInactiveTextView.setText(item.text)
                    storyInactiveTextView.show()
                    whatsappIcon.setImageResource(R.drawable.whatsapp)
                    instagramIcon.setImageResource(R.drawable.instagram)
                    facebookIcon.setImageResource(R.drawable.facebook)
                }
                "READY_TO_PUBLISH" -> {
                    remarkLayout.gone()
                    storyViewGroup.isVisible = false
                    option2TextView.setText("Publish")
                    storyCurrentStatus.setText("Ready to Publish")
                    option2ImageView.setImageResource(R.drawable.assured_tick)
                    statusBackground.setColor(ResourcesUtil.getColor("#5394fd"))
                }
                "INACTIVE" -> {
                    storyInactiveTextView.setText(item.text)
                    storyInactiveTextView.show()
                    option2TextView.setText("Republish")
                    storyCurrentStatus.setText("Inactive")
                    option2ImageView.setImageResource(R.drawable.ic_repeat)
                    statusBackground.setColor(ResourcesUtil.getColor("#bebebe"))
                }
                "REJECTED" -> {
                    storyViewGroup.isVisible = false
                    storyInactiveTextView.gone()
                    // REJECTED shows the server text in the remark view instead of the
                    // inactive-text view used by ACTIVE and INACTIVE.
                    storyRemarkTextView.setText(item.text)
                    storyRemarkTextView.show()
                    shareLayout.show()
                    button2Layout.gone()
                    storyCurrentStatus.setText("Rejected")
                    statusBackground.setColor(ResourcesUtil.getColor("#fc581b"))
                }
                else -> throw IllegalStateException("Unknown Video status found ${item.status}")
            }

            retryLayout.setSafeOnClickListener {
                // The story is looked up by the holder's current bindingAdapterPosition at tap
                // time rather than captured at bind time, so the id matches the list as it stands
                // when tapped.
                clickListener.onRetryClicked(storiesList[holder.bindingAdapterPosition].videoId)
            }

            previewButton.setSafeOnClickListener {
                // Preview and delete do nothing while a story is UPLOADING or FAILED, matching the
                // grey tints applied in those branches; the status tested is the one captured at
                // bind time.
                if (item.status != "UPLOADING" && item.status != "FAILED") {
                    clickListener.onPreviewStoryClicked(storiesList[holder.bindingAdapterPosition])
                }
            }
            deleteButton.setSafeOnClickListener {
                if (item.status != "UPLOADING" && item.status != "FAILED") {
                    clickListener.onDeleteStoryClicked(storiesList[holder.bindingAdapterPosition].videoId)
                }
            }
            // Only ACTIVE, INACTIVE and READY_TO_PUBLISH trigger a callback; any other status is
            // ignored, and a null caption is passed as an empty string.
            button2Layout.setSafeOnClickListener {
                val item = storiesList[holder.bindingAdapterPosition]
                when (item.status) {
                    "ACTIVE" -> clickListener.onUnPublishStoryClicked(item.videoId)
                    "INACTIVE" -> {
                        clickListener.onRePublishStoryClicked(
                            item.videoId,
                            item.caption ?: ""
                        )
                    }
                    "READY_TO_PUBLISH" -> clickListener.onPublishStoryClicked(
                        item.videoId,
                        item.caption ?: ""
                    )
                }
            }

            // Share listeners are attached only for ACTIVE items and cleared otherwise, so the
            // disabled icons do nothing when tapped.
            if (item.status == "ACTIVE") {
                // A null share URL or share text is replaced with a fixed default so the listener
                // always receives non-null strings.
                setClickListener(
                    holder.itemView,
                    item.shareUrl ?: "https://www.storefront.example/",
                    item.shareText
                        ?: "Hi, watch my story on StoryShop. I'm sure you will like it! Check my store before my products get sold out!"
                )
            } else {
                // Clearing the listeners is needed because a recycled row may still hold handlers
                // set while it showed an ACTIVE story.
                whatsappIcon.setOnClickListener(null)
                instagramIcon.setOnClickListener(null)
                facebookIcon.setOnClickListener(null)
            }
        }
    }

    // Every icon sends the same URL and text; only the platform tag string ("WHATSAPP",
    // "INSTAGRAM", "FACEBOOK") differs.
    private fun setClickListener(view: View, shareUrl: String, shareText: String) {
        view.whatsappIcon.setSafeOnClickListener {
            clickListener.onSharingOptionClicked("WHATSAPP", shareUrl, shareText)
        }
        view.instagramIcon.setSafeOnClickListener {
            clickListener.onSharingOptionClicked("INSTAGRAM", shareUrl, shareText)
        }
        view.facebookIcon.setSafeOnClickListener {
            clickListener.onSharingOptionClicked("FACEBOOK", shareUrl, shareText)
        }
    }

    // The count comes from the current list, so it changes as soon as addMoreStories swaps the
    // list.
    override fun getItemCount() = storiesList.size

    // The given list replaces the current one rather than being appended, so it must already hold
    // every story to show.
    fun addMoreStories(list: ArrayList<SellerStoryItem>) {
        storiesList = list
    }


}
