/*
 * Finds each view of a user search row in the given item view by resource id and stores it,
 * checked against the expected class, into the matching field of the holder; unbind sets those
 * same fields back to null. The binding keeps the holder as its target between the two calls, so
 * unbind works once: a second call finds the target null and throws IllegalStateException.
 */
package company.coutloot.search_vinit.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.GradientRotatingRing;
import company.coutloot.common.widgets.FollowBtn;
import company.coutloot.views.progessbar.CircleProgressBar;

public class SearchUserWithInfiniteAdapter$UserSearchVIewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled by the constructor; it is set to null on unbind, and that
     * null is how a repeated unbind is detected.
     */
    private SearchUserWithInfiniteAdapter.UserSearchVIewHolder target;

    public SearchUserWithInfiniteAdapter$UserSearchVIewHolder_ViewBinding(SearchUserWithInfiniteAdapter.UserSearchVIewHolder userSearchVIewHolder, View view) {
        this.target = userSearchVIewHolder;
        // Each findRequiredViewAsType call throws if the id is missing from the view tree or the
        // view is not of the given class, and the quoted field text names the field in that error.
        userSearchVIewHolder.progress_bar_without_white = Utils.findRequiredViewAsType(view, R.id.progress_bar_without_white, "field 'progress_bar_without_white'", CircleProgressBar.class);
        userSearchVIewHolder.ivUserProfilePhoto = Utils.findRequiredViewAsType(view, R.id.user_profile_photo_Imageview, "field 'ivUserProfilePhoto'", ImageView.class);
        userSearchVIewHolder.user_profile_name_TV = Utils.findRequiredViewAsType(view, R.id.user_profile_name_TV, "field 'user_profile_name_TV'", TextView.class);
        userSearchVIewHolder.user_verification = Utils.findRequiredViewAsType(view, R.id.user_verification, "field 'user_verification'", ImageView.class);
        userSearchVIewHolder.user_profile_location_TV = Utils.findRequiredViewAsType(view, R.id.user_profile_location_TV, "field 'user_profile_location_TV'", TextView.class);
        // The follow button field is filled from the user_profile_following_TV id, and the photo
        // field from user_profile_photo_Imageview, so the field names and ids differ here.
        userSearchVIewHolder.following_TV = Utils.findRequiredViewAsType(view, R.id.user_profile_following_TV, "field 'following_TV'", FollowBtn.class);
        userSearchVIewHolder.parent_relative_layout = Utils.findRequiredViewAsType(view, R.id.parent_relative_layout, "field 'parent_relative_layout'", RelativeLayout.class);
        userSearchVIewHolder.gradient_ring = Utils.findRequiredViewAsType(view, R.id.gradient_ring, "field 'gradient_ring'", GradientRotatingRing.class);
        userSearchVIewHolder.tv_sale_offer_user = Utils.findRequiredViewAsType(view, R.id.tv_sale_offer_user, "field 'tv_sale_offer_user'", BoldTextView.class);
        userSearchVIewHolder.bloggerOfferLayout = Utils.findRequiredViewAsType(view, R.id.bloggerOfferLayout, "field 'bloggerOfferLayout'", RelativeLayout.class);
        userSearchVIewHolder.bloggerOfferText = Utils.findRequiredViewAsType(view, R.id.bloggerOfferText, "field 'bloggerOfferText'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchUserWithInfiniteAdapter.UserSearchVIewHolder userSearchVIewHolder = this.target;
        if (userSearchVIewHolder != null) {
            // The target is cleared before the fields, so any later call to unbind takes the
            // throwing path below.
            this.target = null;
            userSearchVIewHolder.progress_bar_without_white = null;
            userSearchVIewHolder.ivUserProfilePhoto = null;
            userSearchVIewHolder.user_profile_name_TV = null;
            userSearchVIewHolder.user_verification = null;
            userSearchVIewHolder.user_profile_location_TV = null;
            userSearchVIewHolder.following_TV = null;
            userSearchVIewHolder.parent_relative_layout = null;
            userSearchVIewHolder.gradient_ring = null;
            userSearchVIewHolder.tv_sale_offer_user = null;
            userSearchVIewHolder.bloggerOfferLayout = null;
            userSearchVIewHolder.bloggerOfferText = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
