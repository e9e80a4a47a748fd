/*
 * Holds the views of one row in a followed-users list: a progress ring, profile photo, name,
 * verification badge, location, follow button, unfollow label, sale-offer text and a rotating
 * gradient ring. The constructor binds every annotated field through ButterKnife and then
 * configures the follow button. The fields are public so the adapter can fill them directly.
 */
package company.coutloot.follw.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.GradientRotatingRing;
import company.coutloot.common.widgets.FollowBtn;
import company.coutloot.views.progessbar.CircleProgressBar;

public class ViewHolderForFollowingData extends RecyclerView.ViewHolder {
    @BindView(R.id.progress_bar_without_white)
    public CircleProgressBar progress_bar_without_white;
    @BindView(R.id.ivUserProfilePhoto)
    public ImageView ivUserProfilePhoto;
    @BindView(R.id.user_profile_name_TV)
    public TextView user_profile_name_TV;
    @BindView(R.id.user_verification)
    public ImageView user_verification;
    @BindView(R.id.user_profile_location_TV)
    public TextView user_profile_location_TV;
    @BindView(R.id.following_TV)
    public FollowBtn following_TV;
    @BindView(R.id.unfollow_tv)
    public TextView unfollow_tv;
    @BindView(R.id.tv_sale_offer_user)
    public BoldTextView tv_sale_offer_user;
    @BindView(R.id.gradient_ring)
    public GradientRotatingRing gradient_ring;

    public ViewHolderForFollowingData(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // This must come after ButterKnife.bind, because following_TV stays null until the binding
        // assigns it.
        following_TV.setShouldOpenProfile(false);
    }

}
