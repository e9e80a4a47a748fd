/*
 * Assigns each view field of a ViewHolderForFollowingData from a root view and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * with findRequiredViewAsType, which throws if the view is missing or is not of the expected
 * class, and names the quoted field in the message. unbind works at most once: it nulls the stored
 * target first, so a second call throws.
 */
package company.coutloot.follw.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.GradientRotatingRing;
import company.coutloot.common.widgets.FollowBtn;
import company.coutloot.views.progessbar.CircleProgressBar;

public class ViewHolderForFollowingData_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it becomes null after unbinding, which marks the
     * bindings as cleared.
     */
    private ViewHolderForFollowingData target;

    public ViewHolderForFollowingData_ViewBinding(ViewHolderForFollowingData target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type, so a layout whose view under this id has
        // another class fails here rather than when the field is first used.
        target.progress_bar_without_white = Utils.findRequiredViewAsType(source, R.id.progress_bar_without_white, "field 'progress_bar_without_white'", CircleProgressBar.class);
        target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", ImageView.class);
        target.user_profile_name_TV = Utils.findRequiredViewAsType(source, R.id.user_profile_name_TV, "field 'user_profile_name_TV'", TextView.class);
        target.user_verification = Utils.findRequiredViewAsType(source, R.id.user_verification, "field 'user_verification'", ImageView.class);
        target.user_profile_location_TV = Utils.findRequiredViewAsType(source, R.id.user_profile_location_TV, "field 'user_profile_location_TV'", TextView.class);
        target.following_TV = Utils.findRequiredViewAsType(source, R.id.following_TV, "field 'following_TV'", FollowBtn.class);
        target.unfollow_tv = Utils.findRequiredViewAsType(source, R.id.unfollow_tv, "field 'unfollow_tv'", TextView.class);
        target.tv_sale_offer_user = Utils.findRequiredViewAsType(source, R.id.tv_sale_offer_user, "field 'tv_sale_offer_user'", BoldTextView.class);
        target.gradient_ring = Utils.findRequiredViewAsType(source, R.id.gradient_ring, "field 'gradient_ring'", GradientRotatingRing.class);
    }

    @Override
    public void unbind() {
        ViewHolderForFollowingData target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that a repeated unbind hits the check above.
        this.target = null;

        target.progress_bar_without_white = null;
        target.ivUserProfilePhoto = null;
        target.user_profile_name_TV = null;
        target.user_verification = null;
        target.user_profile_location_TV = null;
        target.following_TV = null;
        target.unfollow_tv = null;
        target.tv_sale_offer_user = null;
        target.gradient_ring = null;
    }
}
