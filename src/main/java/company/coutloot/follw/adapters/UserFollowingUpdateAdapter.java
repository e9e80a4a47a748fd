/*
 * Binds the rows of a followers or following list from a list that the caller owns and grows page
 * by page. Each bind sets the texts, badge, sale ring and photo, and attaches this adapter as the
 * follow button's listener. The button gets the row's user id and position as tags. The follow
 * callbacks write the new state back into the same list, so a rebound row shows it.
 */
package company.coutloot.follw.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.widgets.FollowBtn;
import company.coutloot.follw.pojos.UserFollowingData;
import company.coutloot.follw.viewholders.ViewHolderForFollowingData;
import company.coutloot.utils.HelperMethods;

import java.util.ArrayList;

/**
 * Rows of a followers or following list, page after page: name, city, photo, verified badge, the
 * closet sale ring and a follow/unfollow button. A row tap opens that user's profile.
 */
public class UserFollowingUpdateAdapter extends RecyclerView.Adapter<ViewHolderForFollowingData> implements FollowBtn.FollowBtnListner {

    private final Context context;
    /**
     * Shared with the caller; addMoreUser appends to this same list.
     */
    private final ArrayList<UserFollowingData.FollowingUserData> users;

    public UserFollowingUpdateAdapter(Context context, ArrayList<UserFollowingData.FollowingUserData> users) {
        this.context = context;
        this.users = users;
    }

    @NonNull
    @Override
    public ViewHolderForFollowingData onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.following_list_item, parent, false);
        return new ViewHolderForFollowingData(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderForFollowingData holder, int position) {
        UserFollowingData.FollowingUserData user = users.get(position);
        holder.user_profile_name_TV.setText(HelperMethods.safeText(user.getUser_name(), ""));
        holder.user_profile_location_TV.setText(HelperMethods.safeText(user.getUser_city(), ""));
        // Only the string "1" shows the badge; any other value, null included, hides it.
        holder.user_verification.setVisibility("1".equals(user.getIsVerified()) ? View.VISIBLE : View.GONE);
        // The unfollow label is always hidden; the follow button carries the state.
        holder.unfollow_tv.setVisibility(View.GONE);

        // The ring and offer text appear only for a positive number, e.g. "20" becomes "20"
        // followed by string_off; a null, empty or zero offer hides both.
        if (user.closetOffer != null && !user.closetOffer.isEmpty() && Integer.parseInt(user.closetOffer) > 0) {
            holder.tv_sale_offer_user.setText(user.closetOffer + context.getString(R.string.string_off));
            holder.tv_sale_offer_user.setVisibility(View.VISIBLE);
            holder.gradient_ring.setVisibility(View.VISIBLE);
        } else {
            holder.tv_sale_offer_user.setVisibility(View.GONE);
            holder.gradient_ring.setVisibility(View.GONE);
        }

        holder.progress_bar_without_white.setVisibility(View.GONE);
        // The placeholder is also used when loading fails.
        Glide.with(context).load(user.getUser_profile_pic())
                .placeholder(R.drawable.placeholder_user)
                .error(R.drawable.placeholder_user)
                .into(holder.ivUserProfilePhoto);

        // The signed-in user's own row has no button.
        if (HelperMethods.get_user_id().equals(user.getUser_id())) {
            holder.following_TV.setVisibility(View.GONE);
        } else {
            holder.following_TV.setVisibility(View.VISIBLE);
            holder.following_TV.setListner(this);
            // Tags carry the user id and the binding position under resource keys, next to this
            // adapter as the listener.
            holder.following_TV.setTag(R.integer.key_userid, user.getUser_id());
            holder.following_TV.setTag(R.integer.key_position, holder.getBindingAdapterPosition());
            // Only "1" counts as following.
            holder.following_TV.setFollowing("1".equals(user.getUser_following()));
        }

        holder.itemView.setOnClickListener(v -> {
            AnimUtils.pan(holder.itemView);
            HelperMethods.openProfile(context, user.getUser_id(), "Follow List");
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return users == null ? 0 : users.size();
    }

    @Override
    public void onUserFollowed(int adapterPosition) {
        // Only the model changes and no notify is sent, so the row keeps its current binding until
        // it is rebound.
        users.get(adapterPosition).setUser_following("1");
    }

    @Override
    public void onUserUnFollowed(int adapterPosition) {
        users.get(adapterPosition).setUser_following("0");
    }

    /**
     * Appends the next page; the caller notifies the change.
     */
    public void addMoreUser(ArrayList<UserFollowingData.FollowingUserData> more) {
        users.addAll(more);
    }
}
