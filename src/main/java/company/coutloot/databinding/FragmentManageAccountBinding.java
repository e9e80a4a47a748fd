/*
 * Gives typed access to the views of the fragment_manage_account layout, whose outermost view is a
 * SwipeRefreshLayout. Callers either use one of the two inflate methods, which both end in bind,
 * or call bind directly on a root that is already inflated. bind looks up every required child by
 * id in a fixed order. On the first absent child it stops and throws with that id's resource name,
 * so a returned binding never holds a null view from these lookups. The root is stored twice: as
 * rootView for getRoot and as the public swipeRefreshLayout field.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentManageAccountBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout, returned by getRoot. bind casts the passed root to
     * SwipeRefreshLayout, so binding a root of any other type throws ClassCastException.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout ListingLayout;

    @NonNull
    public final RecyclerView componentsRecyclerView;

    @NonNull
    public final ImageView editLine;

    @NonNull
    public final BoldTextView followerNumber;

    @NonNull
    public final LinearLayout followersLayout;

    @NonNull
    public final LinearLayout followingLayout;

    @NonNull
    public final BoldTextView followingNumber;

    @NonNull
    public final CardView footerCardView;

    @NonNull
    public final RecyclerView footerRecyclerView;

    @NonNull
    public final ImageView gstVerifiedTag;

    @NonNull
    public final BoldTextView label;

    @NonNull
    public final ImageView language;

    @NonNull
    public final BoldTextView listingNumber;

    @NonNull
    public final BoldTextView logoutBtn;

    @NonNull
    public final LinearLayout mainRetryLayout;

    @NonNull
    public final ConstraintLayout mainRoot;

    @NonNull
    public final BoldTextView name;

    @NonNull
    public final ConstraintLayout profileDetailsLayout;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final ConstraintLayout profilePicLayout;

    /**
     * Binding object for the included layout found under R.id.retry_layout.
     * CommonRetryLayBinding.bind builds it from that view, so the included layout is reached
     * through its own binding class rather than as a plain View.
     */
    @NonNull
    public final CommonRetryLayBinding retryLayout;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final ConstraintLayout sideLayout;

    /**
     * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so
     * it can never trigger the missing-view error.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final BoldTextView versionNumber;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; it only stores
     * its arguments.
     */
    private FragmentManageAccountBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout ListingLayout, @NonNull RecyclerView componentsRecyclerView,
            @NonNull ImageView editLine, @NonNull BoldTextView followerNumber,
            @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
            @NonNull BoldTextView followingNumber, @NonNull CardView footerCardView,
            @NonNull RecyclerView footerRecyclerView, @NonNull ImageView gstVerifiedTag,
            @NonNull BoldTextView label, @NonNull ImageView language,
            @NonNull BoldTextView listingNumber, @NonNull BoldTextView logoutBtn,
            @NonNull LinearLayout mainRetryLayout, @NonNull ConstraintLayout mainRoot,
            @NonNull BoldTextView name, @NonNull ConstraintLayout profileDetailsLayout,
            @NonNull CircleImageView profilePic, @NonNull ConstraintLayout profilePicLayout,
            @NonNull CommonRetryLayBinding retryLayout, @NonNull ImageView shareBtn,
            @NonNull ConstraintLayout sideLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull BoldTextView versionNumber) {
        this.rootView = rootView;
        this.ListingLayout = ListingLayout;
        this.componentsRecyclerView = componentsRecyclerView;
        this.editLine = editLine;
        this.followerNumber = followerNumber;
        this.followersLayout = followersLayout;
        this.followingLayout = followingLayout;
        this.followingNumber = followingNumber;
        this.footerCardView = footerCardView;
        this.footerRecyclerView = footerRecyclerView;
        this.gstVerifiedTag = gstVerifiedTag;
        this.label = label;
        this.language = language;
        this.listingNumber = listingNumber;
        this.logoutBtn = logoutBtn;
        this.mainRetryLayout = mainRetryLayout;
        this.mainRoot = mainRoot;
        this.name = name;
        this.profileDetailsLayout = profileDetailsLayout;
        this.profilePic = profilePic;
        this.profilePicLayout = profilePicLayout;
        this.retryLayout = retryLayout;
        this.shareBtn = shareBtn;
        this.sideLayout = sideLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.versionNumber = versionNumber;
    }

    /**
     * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent, so the root gets no layout params from a
     * container and is not attached anywhere.
     */
    @NonNull
    public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater call passes attachToParent as false, so parent only supplies layout params; the
     * root is then added by hand when asked. A true attachToParent therefore needs a non-null
     * parent, because addView is called on it directly. Both paths end in bind, which checks the
     * views.
     */
    @NonNull
    public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning the parent instead of the new root, and bind
        // needs the new root.
        View root = inflater.inflate(R.layout.fragment_manage_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView in declaration order, and the first absent one
     * breaks out of the labeled block to the throw below. Example: if edit_line is missing,
     * ListingLayout and componentsRecyclerView are found and id is set to R.id.edit_line. The null
     * check then breaks, the error names edit_line, and no later id is checked.
     */
    @NonNull
    public static FragmentManageAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Labeled block whose only normal exit is the return at its end, so reaching the code
        // after it means a lookup failed and id still holds the failing id.
        missingId: {
            id = R.id.ListingLayout;
            LinearLayout ListingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ListingLayout == null) {
                break missingId;
            }

            id = R.id.componentsRecyclerView;
            RecyclerView componentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (componentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.edit_line;
            ImageView editLine = ViewBindings.findChildViewById(rootView, id);
            if (editLine == null) {
                break missingId;
            }

            id = R.id.followerNumber;
            BoldTextView followerNumber = ViewBindings.findChildViewById(rootView, id);
            if (followerNumber == null) {
                break missingId;
            }

            id = R.id.followersLayout;
            LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
            if (followersLayout == null) {
                break missingId;
            }

            id = R.id.followingLayout;
            LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingLayout == null) {
                break missingId;
            }

            id = R.id.followingNumber;
            BoldTextView followingNumber = ViewBindings.findChildViewById(rootView, id);
            if (followingNumber == null) {
                break missingId;
            }

            id = R.id.footerCardView;
            CardView footerCardView = ViewBindings.findChildViewById(rootView, id);
            if (footerCardView == null) {
                break missingId;
            }

            id = R.id.footerRecyclerView;
            RecyclerView footerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (footerRecyclerView == null) {
                break missingId;
            }

            id = R.id.gstVerifiedTag;
            ImageView gstVerifiedTag = ViewBindings.findChildViewById(rootView, id);
            if (gstVerifiedTag == null) {
                break missingId;
            }

            id = R.id.label;
            BoldTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.language;
            ImageView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            id = R.id.listingNumber;
            BoldTextView listingNumber = ViewBindings.findChildViewById(rootView, id);
            if (listingNumber == null) {
                break missingId;
            }

            id = R.id.logout_btn;
            BoldTextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            id = R.id.mainRetryLayout;
            LinearLayout mainRetryLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainRetryLayout == null) {
                break missingId;
            }

            id = R.id.mainRoot;
            ConstraintLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
            if (mainRoot == null) {
                break missingId;
            }

            id = R.id.name;
            BoldTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profileDetailsLayout;
            ConstraintLayout profileDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileDetailsLayout == null) {
                break missingId;
            }

            id = R.id.profile_pic;
            CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.profilePicLayout;
            ConstraintLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
            if (profilePicLayout == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            View retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }
            // The included layout is fetched as a plain View and wrapped only after its null
            // check, so a missing include is reported by this method's own error under
            // retry_layout's name.
            CommonRetryLayBinding binding_retryLayout = CommonRetryLayBinding.bind(retryLayout);

            id = R.id.shareBtn;
            ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.sideLayout;
            ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }

            // The root doubles as the swipeRefreshLayout field without a lookup. This cast runs
            // before versionNumber is checked, so a root of another type fails here with
            // ClassCastException even if later views are missing.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.versionNumber;
            BoldTextView versionNumber = ViewBindings.findChildViewById(rootView, id);
            if (versionNumber == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for rootView, so
            // both root fields hold the same object.
            return new FragmentManageAccountBinding((SwipeRefreshLayout) rootView, ListingLayout,
                    componentsRecyclerView, editLine, followerNumber, followersLayout,
                    followingLayout, followingNumber, footerCardView, footerRecyclerView,
                    gstVerifiedTag, label, language, listingNumber, logoutBtn, mainRetryLayout,
                    mainRoot, name, profileDetailsLayout, profilePic, profilePicLayout,
                    binding_retryLayout, shareBtn, sideLayout, swipeRefreshLayout, versionNumber);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message names
        // the absent view's id. getResourceName itself throws Resources.NotFoundException if the
        // id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
