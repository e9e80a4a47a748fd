/*
 * Shows searched users as rows with name, city, photo, verified badge, follow button and
 * sale-offer ring, inside an infinite-scrolling adapter that also supplies a hidden loading row.
 * Each bind stores the user id and adapter position as tags on the follow button. The button
 * reports follow changes back through the listener methods, which change the user's following flag
 * in the shared list and rebind that row. Taps on the photo frame or the name area read the user
 * id back from the button tag and open the other-user profile screen.
 */
package company.coutloot.search.profilesearch.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import company.coutloot.Feed.viewholders.ViewHolderForLoadingView
import company.coutloot.R
import company.coutloot.adapters.InfiniteAdapter
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.GradientRotatingRing
import company.coutloot.common.widgets.FollowBtn
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.newOtherProfile.NewOtherUserActivity
import company.coutloot.utils.ObjectUtil
import company.coutloot.views.CircularImageView
import company.coutloot.views.widgets.loadertextview.LoaderTextView
import company.coutloot.webapi.response.search.NewSearchUser

import java.net.MalformedURLException
import java.util.ArrayList

class UserSearchAdapter(
    private val _mContext: Context,
    private val userList: ArrayList<NewSearchUser>
) :
    InfiniteAdapter<RecyclerView.ViewHolder>(), FollowBtn.FollowBtnListner {
    /**
     * Intent extra key under which openProfile passes the chosen user id.
     */
    private val reqUserId = "req_user_id"


    override fun getLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holderlayout = LayoutInflater.from(_mContext).inflate(
            R.layout.infinite_loading_view, parent, false
        )
        // The loading row is returned as GONE, so it takes no space until something makes it
        // visible.
        holderlayout.visibility = View.GONE
        return ViewHolderForLoadingView(holderlayout)
    }

    override fun getCount(): Int {
        // Counts only users: a null or empty list gives 0, so the loading row is never part of
        // this number.
        return if (ObjectUtil.isNull(userList)) 0
        else
            if (userList.size > 0)
                userList.size
            else
                0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first, and only UserSearchHolder rows are filled in, so the loading
        // row is left as inflated.
        super.onBindViewHolder(holder, position)
        if (holder is UserSearchHolder) {
            val user: NewSearchUser = userList[position]

            // Views are looked up by id on every bind, and the safe calls skip any view the layout
            // lacks instead of throwing.
            holder.itemView.findViewById<LoaderTextView?>(R.id.user_profile_name_TV)
                ?.text = user.name
            holder.itemView.findViewById<LoaderTextView?>(R.id.user_profile_location_TV)
                ?.text = user.city


            // Only a MalformedURLException is caught here; it falls back to the placeholder
            // drawable, and any other exception propagates.
            try {
                Glide.with(_mContext)
                    .load(user.profilePic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.placeholder_user)
                    .into(holder.itemView.findViewById<CircularImageView>(R.id.ivUserProfilePhoto))
            } catch (ex: MalformedURLException) {
                ex.printStackTrace()
                holder.itemView.findViewById<AppCompatImageView?>(R.id.ivUserProfilePhoto)
                    ?.setImageResource(R.drawable.placeholder_user)
            }


            // Only the value 1 counts as verified; 0 or any other value hides the badge.
            if (user.verified == 1) {
                holder.itemView.findViewById<ImageView?>(R.id.user_verification)?.show()
            } else {
                holder.itemView.findViewById<ImageView?>(R.id.user_verification)?.gone()

            }


            // Both the button's flag and its look are reset on every bind, because recycled rows
            // still carry the previous user's state.
            if (user.following == 1) {
                holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                    ?.setFollowing(true)
                holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                    ?.uiToFollowing()

            } else {
                holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                    ?.setFollowing(false)
                holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                    ?.uiToFollow()

            }

            holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                ?.setListner(this)

            holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                ?.shouldOpenProfile = false

            // The click handlers below read this user id tag back from the button, not from the
            // captured user.
            holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                ?.setTag(R.integer.key_userid, user.userId)
            holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)
                ?.setTag(R.integer.key_position, holder.adapterPosition)

            // The label is offerPercent followed directly by the string_off text. For example,
            // "20" becomes "20" plus that resource text.
            if (user.offer == 1) {
                holder.itemView.findViewById<GradientRotatingRing?>(R.id.gradient_ring)?.show()
                holder.itemView.findViewById<BoldTextView?>(R.id.tv_sale_offer_user)?.text =
                    user.offerPercent + _mContext.getString(R.string.string_off)
                holder.itemView.findViewById<BoldTextView?>(R.id.tv_sale_offer_user)?.show()
            } else {
                holder.itemView.findViewById<BoldTextView?>(R.id.tv_sale_offer_user)?.gone()
                holder.itemView.findViewById<GradientRotatingRing?>(R.id.gradient_ring)?.gone()
            }


            // Both tap targets open the same profile, using the id most recently tagged onto this
            // row's button.
            holder.itemView.findViewById<FrameLayout?>(R.id.frame_layout_image_contained)
                ?.setOnClickListener {
                    openProfile(holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)?.getTag(R.integer.key_userid).toString())
                }
            holder.itemView.findViewById<LinearLayout?>(R.id.user_location_name)
                ?.setOnClickListener {
                    openProfile(holder.itemView.findViewById<FollowBtn?>(R.id.following_TV)?.getTag(R.integer.key_userid).toString())
                }


        }
    }

    /**
     * Every item reports type 1, and onCreateView ignores viewType, so all rows are search rows.
     */
    override fun getViewType(position: Int): Int {
        return 1
    }


    /**
     * Marks the user at position as followed and rebinds that row so the button redraws from the
     * new flag. It does nothing when the list is empty.
     */
    override fun onUserFollowed(position: Int) {
        if (userList.isNotEmpty()) {
            userList[position].following = 1
            notifyItemChanged(position)
        }
    }

    /**
     * Same as onUserFollowed, but sets the flag to 0.
     */
    override fun onUserUnFollowed(position: Int) {
        if (userList.isNotEmpty()) {
            userList[position].following = 0
            notifyItemChanged(position)
        }
    }

    private fun openProfile(userId: String) {
        val openProfile = Intent(_mContext, NewOtherUserActivity::class.java)
        openProfile.putExtra(reqUserId, userId)
        // A fixed "User Search" source extra is sent with every profile opened from this list.
        openProfile.putExtra("source", "User Search")
        _mContext.startActivity(openProfile)
    }


    /**
     * The holder has no fields, so onBindViewHolder finds each view by id every time.
     */
    private class UserSearchHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderlayout = LayoutInflater.from(_mContext).inflate(
            R.layout.search_user_item, parent, false
        )
        ButterKnife.bind(this, holderlayout)
        return UserSearchHolder(holderlayout)
    }
}
