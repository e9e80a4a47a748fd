/*
 * Binds a RecyclerView to a list of searched users, filling one row per user with name, city,
 * verification badge, offer labels, photo and a follow button. The adapter keeps the caller's list
 * by reference and reads it by position on each bind. The follow button calls back into this
 * adapter, which updates the isFollowing flag of the user at that position so later binds draw the
 * right state. addMoreUser appends to the same list, and a row click opens that user's profile.
 */
package company.coutloot.search_vinit.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import company.coutloot.ProductDetails.adapters.viewholder.ProductListLoadingViewHolder;
import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.GradientRotatingRing;
import company.coutloot.common.widgets.FollowBtn;
import company.coutloot.search_vinit.MoreForSearchActivity;
import company.coutloot.search_vinit.pojos.SearchUser;
import company.coutloot.views.progessbar.CircleProgressBar;

import java.util.ArrayList;

public class SearchUserWithInfiniteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FollowBtn.FollowBtnListner {

    /**
     * Context used for Glide loads, string lookups and starting the profile activity.
     */
    private android.content.Context _mContext = null;
    /**
     * List shared with the caller; bind, getItemCount and the follow callbacks all index it
     * directly.
     */
    private ArrayList<SearchUser.FollowersUser> _mUserSearchList = null;
    /**
     * Created only when the constructor gets a non-null context; onCreateViewHolder relies on it.
     */
    private LayoutInflater _mLayoutInflaytor = null;
    /**
     * May be null; it is used only to show the bottom progress bar for a loading row.
     */
    private MoreForSearchActivity moreForSearchActivity;

    /**
     * Stores the list itself rather than a copy, so additions by either this adapter or the caller
     * are seen by both.
     */
    public SearchUserWithInfiniteAdapter(android.content.Context context,
                                         ArrayList<SearchUser.FollowersUser> userSearchList,MoreForSearchActivity moreForSearchActivity) {
        this._mContext = context;
        if (context != null)
            _mLayoutInflaytor = android.view.LayoutInflater.from(context);
        this.moreForSearchActivity = moreForSearchActivity;
        this._mUserSearchList = userSearchList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached, since the RecyclerView
        // attaches rows itself.
        View view = _mLayoutInflaytor.inflate(R.layout.following_list_item, viewGroup, false);
        ButterKnife.bind(this,view);
        return new UserSearchVIewHolder(view);
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Loading rows only ask the activity to show its bottom progress bar and read no list
        // data.
        if(viewHolder instanceof ProductListLoadingViewHolder){
            if(moreForSearchActivity!=null)
            moreForSearchActivity.showBottomProgressBar();
        }else    {
            UserSearchVIewHolder viewHolderForProductViewItem = (UserSearchVIewHolder) viewHolder;
            // Safe only while position is below the list size reported by getItemCount.
            SearchUser.FollowersUser follower = _mUserSearchList.get(position);

            // String concatenation turns the name into a String, so a null name becomes the text
            // "null".
            viewHolderForProductViewItem.user_profile_name_TV.setText(follower.getName()+"");
            viewHolderForProductViewItem.user_profile_location_TV.setText(follower.getCity()+"");

            // The blogger offer box shows only for a non-empty sale percentage; for "20" it shows
            // the text "20", otherwise the box is hidden.
            if(follower.getSalePercentage()!=null && !follower.getSalePercentage().isEmpty()){
                viewHolderForProductViewItem.bloggerOfferLayout.setVisibility(View.VISIBLE);
                viewHolderForProductViewItem.bloggerOfferText.setText(follower.getSalePercentage());
            }else {
                viewHolderForProductViewItem.bloggerOfferLayout.setVisibility(View.GONE);
            }
            // The badge shows only when the verified value equals "1"; any other value hides it.
            if (follower.getIsVerified().equals("1"))
                viewHolderForProductViewItem.user_verification.setVisibility(View.VISIBLE);
            else
                viewHolderForProductViewItem.user_verification.setVisibility(View.GONE);

            viewHolderForProductViewItem.following_TV.setVisibility(View.VISIBLE);
            // The adapter becomes the button's listener, and the user id and adapter position are
            // stored on the button under the key_userid and key_position tags.
            viewHolderForProductViewItem.following_TV.setListner(this);
            viewHolderForProductViewItem.following_TV.setShouldOpenProfile(false);
            viewHolderForProductViewItem.following_TV.setTag(R.integer.key_userid,follower.getUserId());
            viewHolderForProductViewItem.following_TV.setTag(R.integer.key_position,viewHolder.getAdapterPosition());
            // Both branches set the state and the UI because recycled rows may still show the last
            // user's follow state.
            if(follower.isFollowing){
                viewHolderForProductViewItem.following_TV.setFollowing(true);
                viewHolderForProductViewItem.following_TV.uiToUnfollow();
            }else{
                viewHolderForProductViewItem.following_TV.setFollowing(false);
                viewHolderForProductViewItem.following_TV.uiToFollow();
            }
            // The closet offer shows only when it parses to a positive integer: "15" shows "15"
            // plus the string_off text together with the gradient ring, while "0" hides both.
            if(follower.closetOffer !=null && !follower.closetOffer.isEmpty() && Integer.parseInt(follower.closetOffer)>0){
                ((UserSearchVIewHolder) viewHolder).tv_sale_offer_user.setText(follower.closetOffer + _mContext.getString(R.string.string_off));
                ((UserSearchVIewHolder) viewHolder).tv_sale_offer_user.setVisibility(View.VISIBLE);
                ((UserSearchVIewHolder) viewHolder).gradient_ring.setVisibility(View.VISIBLE);
            }else{
                ((UserSearchVIewHolder) viewHolder).tv_sale_offer_user.setVisibility(View.GONE);
                ((UserSearchVIewHolder) viewHolder).gradient_ring.setVisibility(View.GONE);
            }

            // Both the placeholder and the error drawable are the user placeholder; the catch
            // shows a grey circle instead if building or starting the load throws.
            try{
                Glide.with(_mContext).load(follower.getProfilePic())
                        .placeholder(R.drawable.placeholder_user)
                        .error(R.drawable.placeholder_user)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the spinner is hidden and the placeholder is set;
                                // returning false lets Glide apply its error drawable as well.
                                viewHolderForProductViewItem.progress_bar_without_white.setVisibility(View.GONE);
                                viewHolderForProductViewItem.ivUserProfilePhoto.setImageResource(R.drawable.placeholder_user);
                                viewHolderForProductViewItem.ivUserProfilePhoto.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // On success the spinner is hidden and the photo view is made
                                // visible if it was gone; returning false lets Glide put the
                                // drawable into the view.
                                if (viewHolderForProductViewItem.progress_bar_without_white.getVisibility() == View.VISIBLE) {
                                    viewHolderForProductViewItem.progress_bar_without_white.setVisibility(View.GONE);
                                }
                                if (viewHolderForProductViewItem.ivUserProfilePhoto.getVisibility() == View.GONE)
                                    viewHolderForProductViewItem.ivUserProfilePhoto.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(viewHolderForProductViewItem.ivUserProfilePhoto);
            } catch (Exception e) {
                viewHolderForProductViewItem.ivUserProfilePhoto.setImageResource(R.drawable.placeholder_grey_circle);
            }

            // The listener captures this bind's follower, and rebinding the row replaces the
            // listener.
            viewHolderForProductViewItem.parent_relative_layout.setOnClickListener(view -> {
                AnimUtils.pan(viewHolderForProductViewItem.parent_relative_layout);
                open_user_profile(follower.getUserId());
            });
        }
    }
    @Override
    public int getItemCount() {
        // Yields 0 for a null or empty list, and the list size otherwise.
        return (_mUserSearchList != null && _mUserSearchList.size() > 0) ? _mUserSearchList.size() : 0;
    }

    /**
     * Starts NewOtherUserActivity from the adapter's context, passing the user id as req_user_id
     * and "User Search" as source.
     */
    private void open_user_profile(String userID)
    {
            android.content.Intent intent_to_open_other_user_profile = new android.content.Intent(_mContext, company.coutloot.newOtherProfile.NewOtherUserActivity.class);
            intent_to_open_other_user_profile.putExtra("req_user_id", userID);
            intent_to_open_other_user_profile.putExtra("source","User Search");
            _mContext.startActivity(intent_to_open_other_user_profile);
    }


    @Override
    public void onUserFollowed(int adapterPosition) {
        // Marks the user at that position as followed so the next bind draws the unfollow state;
        // the guard only covers a null or empty list, so the position must already be in range.
        if(_mUserSearchList != null && !_mUserSearchList.isEmpty())
            _mUserSearchList.get(adapterPosition).isFollowing =true;
    }

    @Override
    public void onUserUnFollowed(int adapterPosition) {
        // Clears the flag so the next bind draws the follow state, under the same range rule as
        // onUserFollowed.
        if(_mUserSearchList != null && !_mUserSearchList.isEmpty())
            _mUserSearchList.get(adapterPosition).isFollowing =false;
    }

    /**
     * Row holder that binds its annotated fields to views in its own constructor; the last four
     * fields are package-private and are read by the adapter.
     */
    public class UserSearchVIewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.parent_relative_layout)
        public RelativeLayout parent_relative_layout;
        @BindView(R.id.progress_bar_without_white)
        public CircleProgressBar progress_bar_without_white;
        @BindView(R.id.user_profile_photo_Imageview)
        public ImageView ivUserProfilePhoto;
        @BindView(R.id.user_profile_name_TV)
        public TextView user_profile_name_TV;
        @BindView(R.id.user_profile_location_TV)
        public TextView user_profile_location_TV;
        @BindView(R.id.user_profile_following_TV)
        public FollowBtn following_TV;
        @BindView(R.id.user_verification)
        public ImageView user_verification;
        @BindView(R.id.tv_sale_offer_user)
        BoldTextView tv_sale_offer_user;
        @BindView(R.id.gradient_ring)
        GradientRotatingRing gradient_ring;
        @BindView(R.id.bloggerOfferLayout)
        RelativeLayout bloggerOfferLayout;
        @BindView(R.id.bloggerOfferText)
        TextView bloggerOfferText;

        public UserSearchVIewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Appends in place and calls no notify method, so the caller must notify the adapter before
     * the new rows appear; the call is ignored when the list is null.
     */
    public void addMoreUser(ArrayList<SearchUser.FollowersUser> follower){
        if(_mUserSearchList!=null)
        _mUserSearchList.addAll(follower);

    }
}
