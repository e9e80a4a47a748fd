/*
 * Runs a follow button that acts as the view for a CommonPresenter. It reads the target user id,
 * and optionally a list position, from view tags. It sends follow or unfollow requests and updates
 * its text, colors and background from the results. One in-flight flag rejects clicks while a
 * request is pending, and a guest gets a not-logged-in toast instead. Once the user is followed, a
 * click either opens the profile screen or sends an unfollow, depending on shouldOpenProfile.
 * Results come back through showToast with request codes 544 for follow, 134 for unfollow and 144.
 * Successful follow and unfollow results are reported to an optional listener.
 */
package company.coutloot.common.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.valdesekamdem.library.mdtoast.MDToast;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.CommonPresenter;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.newOtherProfile.NewOtherUserActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;

import java.util.HashMap;

public class FollowBtn extends RegularTextView implements CommonContract.View {

    /**
     * Picks the click branch. It is set by setFollowing and by successful follow or unfollow
     * results.
     */
    private boolean isFollowing = false;
    /**
     * When true, a followed user gets the view-profile look and a click opens the profile. When
     * false, it gets the unfollow look and a click sends an unfollow request.
     */
    public boolean shouldOpenProfile = true;
    /**
     * Set by each click that passes the guard. Cleared on the guest path, on the open-profile path
     * and by any non-null result in showToast(CommonCallBackBean).
     */
    private boolean is_request_in_process = false;
    CommonPresenter presenter;
    FollowBtnListner listner;
    /**
     * Switches every state to white text on the gradient background, and stops clicks and code 144
     * results from opening the profile.
     */
    public boolean isFromActivityFlow = false;

    public FollowBtn(Context context) {
        super(context);
        init();
    }

    public FollowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }


    public FollowBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    public void showToast(String msg, int type) {
        if (getContext() != null) {
            HelperMethods.materialToast(getContext(), msg, type);
        }
        uiToFollowing();
    }

    public void setShouldOpenProfile(boolean shouldOpenProfile) {
        this.shouldOpenProfile = shouldOpenProfile;
    }

    public void setIsFromActivityFlow(boolean isFromActivityFlow) {
        this.isFromActivityFlow = isFromActivityFlow;
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void dismissProgressDialog() {
    }

    @Override
    public void onAddToCartError(String errorCode, String message) {

    }

    @Override
    public void addWislistId(int wishlistId) {
    }

    private void init() {
        // The presenter reports back to this view. The listener below is the only click handler
        // this class installs.
        presenter = new CommonPresenter(this);
        setBackground(getResources().getDrawable(R.drawable.red_rounded_border_btn_outline));
        setText(R.string.string_follow_for_btn);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.c2_text_red));

        setOnClickListener(view -> {
            AnimUtils.pan(this);
            // A second click while a request is pending only shows an info toast and sends
            // nothing.
            if (is_request_in_process) {
                HelperMethods.materialToast(getContext(), ResourcesUtil.getString(R.string.request_in_process), MDToast.TYPE_INFO);
                return;
            } else {
                is_request_in_process = true;
            }
            if (HelperMethods.isGuest()) {
                is_request_in_process = false;
                HelperMethods.materialToast(getContext(), ResourcesUtil.getString(R.string.not_logged_in), MDToast.TYPE_INFO);
            } else if (isFollowing) {
                // The profile or unfollow path needs a String user id tag. The follow path below
                // accepts any non-null tag through String.valueOf.
                if (getContext() != null && view.getTag(R.integer.key_userid) != null && view.getTag(R.integer.key_userid) instanceof String) {

                    if (shouldOpenProfile) {
                        is_request_in_process = false;
                        if (!isFromActivityFlow) {
                            openProfile();
                        }
                    } else {
                        // 134 is the request code that showToast(CommonCallBackBean) matches to
                        // apply an unfollow result.
                        presenter.unFollowUser(134, String.valueOf(view.getTag(R.integer.key_userid)));
                    }
                }
            } else {
                if (view.getTag(R.integer.key_userid) != null) {
                    // 544 is the request code that showToast(CommonCallBackBean) matches as the
                    // follow result.
                    if (view.getTag(R.integer.key_userid) != null)
                        presenter.followUser(544, String.valueOf(view.getTag(R.integer.key_userid)));
                }
            }
        });
    }

    private void openProfile() {
        // Logs a Feed_action event with action VisitStore, then starts the profile screen with the
        // user id tag under req_user_id. String.valueOf turns a missing tag into the text "null".
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("action", "VisitStore");
        EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Feed_action", properties);

        Intent intent = new Intent(getContext(), NewOtherUserActivity.class);
        intent.putExtra("req_user_id", String.valueOf(getTag(R.integer.key_userid)));
        getContext().startActivity(intent);
    }

    public void setListner(FollowBtnListner listner) {
        this.listner = listner;
    }

    /**
     * Sets state and look together. The look depends on the current shouldOpenProfile and
     * isFromActivityFlow, so set those first when binding.
     */
    public void setFollowing(boolean following) {
        isFollowing = following;
        if (isFollowing) {
            if (shouldOpenProfile) {
                uiToFollowing();
            } else {
                uiToUnfollow();
            }
        } else {
            uiToFollow();
        }
    }

    public void uiToFollow() {
        setText(R.string.string_follow_for_btn);
        if (isFromActivityFlow) {
            setTextColor(getResources().getColor(R.color.white));
            setBackground(getResources().getDrawable(R.drawable.rounded_large_corner_gradient));
        } else {
            setTextColor(getResources().getColor(R.color.theme_red));
            setBackground(getResources().getDrawable(R.drawable.red_rounded_border_btn_outline));
            // This text color is set last in the branch, so it replaces the theme_red set above.
            setTextColor(getResources().getColor(R.color.c2_text_red));
        }
    }

    public void uiToFollowing() {
        if (isFromActivityFlow) {
            setTextColor(getResources().getColor(R.color.white));
            setText(R.string.string_following);
            setBackground(getResources().getDrawable(R.drawable.rounded_large_corner_gradient));
        } else {
            setText(getContext().getString(R.string.string_view));
            setTextColor(getResources().getColor(R.color.c2_dark1_grey));
            setBackground(getResources().getDrawable(R.drawable.grey_rounded_border_btn_outline));
        }
        // setPadding takes raw pixels, so 30 and 15 are not scaled by screen density.
        setPadding(30, 15, 30, 15);
        setTextColor(getResources().getColor(R.color.c3_grey_76848B));
    }

    public void uiToUnfollow() {
        setText(R.string.string_unfollow);
        // setPadding takes raw pixels, so 30 and 15 are not scaled by screen density.
        setPadding(30, 15, 30, 15);
        if (isFromActivityFlow) {
            setTextColor(getResources().getColor(R.color.white));
            setBackground(getResources().getDrawable(R.drawable.rounded_large_corner_gradient));
        } else {
            setBackground(getResources().getDrawable(R.drawable.grey_rounded_border_btn_outline));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setTextColor(getResources().getColor(R.color.c3_grey_76848B));
        }
    }

    @Override
    public void showToast(CommonCallBackBean commonCallBackBean) {

        // Any non-null result clears the in-flight flag. On a successful follow, the look is
        // chosen from shouldOpenProfile just as in setFollowing.
        if (commonCallBackBean != null) {
            is_request_in_process = false;
            if (commonCallBackBean.requestCode == 544) {
                if (commonCallBackBean.isSuccess) {

                    if (shouldOpenProfile) {
                        uiToFollowing();
                    } else {
                        uiToUnfollow();
                    }
                    isFollowing = true;
                    if (listner != null) {
                        if (getTag(R.integer.key_position) != null) {
                            // The key_position tag must hold an Integer for this cast.
                            listner.onUserFollowed((int) getTag(R.integer.key_position));
                        }
                    }

                } else {
                    uiToFollow();
                    isFollowing = false;
                    is_request_in_process = false;
                }
            } else if (commonCallBackBean.requestCode == 144) {
                uiToFollowing();
                if (!isFromActivityFlow) {
                    openProfile();
                }
            }

        }
        // A failed unfollow leaves state and look as they were and only shows the result message.
        if (commonCallBackBean.requestCode == 134) {
            if (commonCallBackBean.isSuccess) {
                uiToFollow();
                isFollowing = false;
                if (listner != null && getTag(R.integer.key_position) != null) {
                    listner.onUserUnFollowed((int) getTag(R.integer.key_position));
                }
            }
        }

        // The bean's message is always shown as a toast of the bean's type, after success as well
        // as failure.
        if (getContext() != null) {
            HelperMethods.materialToast(getContext(), commonCallBackBean.msg, commonCallBackBean.type);
        }

    }

    /**
     * Each method receives the Integer stored under the key_position tag. It is called only after
     * a successful request, and only when that tag is set.
     */
    public interface FollowBtnListner {
        void onUserFollowed(int position);

        void onUserUnFollowed(int position);
    }
}
