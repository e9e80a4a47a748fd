/*
 * Binds a seller story card for a product. It shows the seller's avatar and name, a thumbnail with
 * a random placeholder colour, the time text and a view count. Four click handlers each log a
 * "Feed_action" event through feedActionEvent with their own action label before acting. They play
 * the story, open the seller's profile, share generally or share to WhatsApp. The handlers capture
 * the bound product, so each rebind replaces them with ones for the new product.
 */
package company.coutloot.ProductDetails.adapters.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.sellerStory.view.ViewSellerStoriesActivity
import company.coutloot.utils.Constants
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.newProductList.Product
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem
import java.util.HashMap

class SellerStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val profileImageView: ImageView = view.findViewById(R.id.profileImageView)
    private val storyImageView: ImageView = view.findViewById(R.id.storyImageView)
    private val storyOwnerName: TextView = view.findViewById(R.id.storyOwnerName)
    private val storyTimeTextView: TextView = view.findViewById(R.id.storyTimeTextView)
    private val storyViewsTextView: TextView = view.findViewById(R.id.storyViewsTextView)
    private val visitStoreLayout: ConstraintLayout = view.findViewById(R.id.visitStoreLayout)
    private val shareLayout: LinearLayout = view.findViewById(R.id.shareLayout)
    private val whatsAppShareLayout: LinearLayout = view.findViewById(R.id.whatsAppShareLayout)


    @SuppressLint("SetTextI18n")
    fun setData(context: Context, product: Product) {
        profileImageView.loadImage(product.sellerDetails.profilePic)
        storyOwnerName.text = product.sellerDetails.name
        // Comparing the seller's id with the logged-in user's id hides "visit store" on the user's
        // own stories.
        visitStoreLayout.visibility =
            if (product.sellerDetails.userId != HelperMethods.get_user_id()) View.VISIBLE else View.GONE
        // The random colour is the placeholder shown until the thumbnail loads.
        storyImageView.loadImage(product.thumbnail, placeholder = HelperMethods.getRandomDrawableColor())
        storyTimeTextView.text = product.text
        // A product with views 120 shows "120 Views".
        storyViewsTextView.text = "${product.views} Views"

        storyImageView.setSafeOnClickListener {
            feedActionEvent("Video_play")
            // The story screen gets a one-element list holding only the video id and the seller id
            // under the key "DATA". The "isFinishOnStoryEnd" flag is set to true.
            val sellerStoryList =
                SellerStoryItem().apply {
                    videoId = product.videoId
                    sellerDetails?.userId = product.sellerDetails.userId
                }
            val list = arrayListOf<SellerStoryItem>()
            list.add(sellerStoryList)
            context.startActivity(
                Intent(context, ViewSellerStoriesActivity::class.java).putParcelableArrayListExtra(
                    "DATA", list
                ).putExtra("isFinishOnStoryEnd", true)
            )
        }

        visitStoreLayout.setSafeOnClickListener {
            // Visiting the store logs two events: a custom "FEED_VISIT_STORE" event with an empty
            // Bundle and the shared "Feed_action" event.
            EventLogAnalysis.logCustomNewEvent("FEED_VISIT_STORE", Bundle())
            feedActionEvent("Visit_Store_Video")
            HelperMethods.openProfile(
                context,
                product.sellerDetails.userId,
                "ViewSellerStories"
            )
        }

        shareLayout.setSafeOnClickListener {
            feedActionEvent("Share_video")
            // The text is shareText and shareUrl joined by a newline. The last argument here is an
            // empty string, while the WhatsApp handler passes Constants.WHATSAPP_PACKAGE.
            ShareUtil.share("${product.shareText}\n${product.shareUrl}", context, "")
        }

        whatsAppShareLayout.setSafeOnClickListener {
            feedActionEvent("Share_whatsapp_video")
            // This builds the same shareText, newline, shareUrl text as the general share handler.
            val message = StringBuilder()
            message.append(product.shareText)
            message.append("\n")
            message.append(product.shareUrl)
            ShareUtil.share(message.toString(), context, Constants.WHATSAPP_PACKAGE)
        }

    }

    /**
     * The action label is logged under the key "action" as a "Feed_action" event, using the
     * application context. Any exception is printed and swallowed, so a logging failure does not
     * stop the click's main action.
     */
    private fun feedActionEvent(action: String) {
        try {
            val appsFlyerMap: HashMap<String, Any> = HashMap()
            appsFlyerMap["action"] = action
            EventLogAnalysis.logCustomSmartechEvent(
                CoutlootApplication.getAppContext(),
                "Feed_action",
                appsFlyerMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
