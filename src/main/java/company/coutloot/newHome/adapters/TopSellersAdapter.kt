/*
 * Binds a list of ViewData into top-seller rows, each showing a display name, an optional user
 * name, a background image and a profile image. The list is held by reference and is read by
 * position both when a row is bound and when it is tapped. A tap first plays a pan animation on
 * the tapped row. Only once that animation ends is the item's clickDetails handed to the
 * OnClickInteraction passed in, so the caller sees the click after the visual feedback.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.ViewData
import kotlinx.android.synthetic.main.top_sellers_item_layout.view.*

class TopSellersAdapter(
    private val context: Context,
    val userList: ArrayList<ViewData>,
    val clickListener: OnClickInteraction
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.top_sellers_item_layout, parent, false))

    }


    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val itemData = userList[position]

        holder.itemView.profileNameTextView.text = itemData.displayName

        // The user-name line is shown only when safeText returns something other than the "NA"
        // fallback. Rows are recycled, so each branch sets the visibility itself; otherwise a row
        // could keep the state left by the item bound before it.
        if (HelperMethods.safeText(itemData.displayUserName, "NA") != "NA") {
            holder.itemView.profileUserNameTextView.show()
            holder.itemView.profileUserNameTextView.text = itemData.displayUserName
        } else {
            holder.itemView.profileUserNameTextView.gone()
        }


        // The background and profile images are loaded by separate calls into their own views,
        // each with a color from getRandomDrawableColor as the fourth argument.
        HelperMethods.downloadImage(
            itemData.displayBackgroundImage,
            holder.itemView.context,
            holder.itemView.productImageView,
            HelperMethods.getRandomDrawableColor()
        )
        HelperMethods.downloadImage(
            itemData.displayImage,
            holder.itemView.context,
            holder.itemView.profileImageView,
            HelperMethods.getRandomDrawableColor()
        )


        // The click is forwarded once the pan animation has finished
        holder.itemView.setSafeOnClickListener {
            // A row that is being removed reports NO_POSITION, so no animation is started for it.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                AnimUtils.panWithCallback(
                    it,
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {

                        }

                        override fun onAnimationEnd(animation: Animation) {
                            // The position is read again when the animation ends, not captured at
                            // bind time, because the list may have shifted during the pan; it is
                            // rechecked for -1 here.
                            val pos = holder.bindingAdapterPosition
                            if (pos != RecyclerView.NO_POSITION)
                                clickListener.onClick(userList[pos].clickDetails)
                        }

                        // This listener acts only on onAnimationEnd; the start and repeat
                        // callbacks are left empty.
                        override fun onAnimationRepeat(animation: Animation) {


                        }

                    }
                )
        }

    }

    // The count comes straight from userList, so any change to that list must be followed by a
    // matching notify call on this adapter.
    override fun getItemCount(): Int {
        return userList.size
    }
}
