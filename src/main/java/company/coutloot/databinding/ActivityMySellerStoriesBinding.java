/*
 * Holds typed references to the views of the activity_my_seller_stories layout, among them a story
 * RecyclerView inside a SwipeRefreshLayout, a circular profile image, several ConstraintLayout
 * sections, and BoldTextView labels for titles and an upload count. An instance is created either
 * by inflate, which inflates the layout and passes its root to bind, or by bind on a view that is
 * already inflated. bind resolves all seventeen required children in a fixed order and stops at
 * the first one it cannot find. Because the constructor is private, these static methods are the
 * only entry points, and the references never change after construction.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMySellerStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final ConstraintLayout addStoryLayout;

  /**
   * Bound from the layout id common_back, so the field name and the resource name differ; a search
   * for one will not find the other.
   */
  @NonNull
  public final ImageView commonBack;

  /**
   * BoldTextView is the app's own TextView type, so the matching layout element must be of that
   * class for this typed field to hold it.
   */
  @NonNull
  public final BoldTextView commonTitle;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final RecyclerView myStoriesRecyclerView;

  @NonNull
  public final RelativeLayout profileContainer;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library, so that library must stay a
   * dependency for this binding to compile.
   */
  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final SwipeRefreshLayout refreshStoryList;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final BoldTextView videoUploadCount;

  @NonNull
  public final BoldTextView yourStoriesText;

  private ActivityMySellerStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addLayout, @NonNull ConstraintLayout addStoryLayout,
      @NonNull ImageView commonBack, @NonNull BoldTextView commonTitle,
      @NonNull BoldTextView displayTitle, @NonNull ConstraintLayout emptyLayout,
      @NonNull ImageView imageView, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout infoLayout, @NonNull RecyclerView myStoriesRecyclerView,
      @NonNull RelativeLayout profileContainer, @NonNull CircleImageView profileImageView,
      @NonNull SwipeRefreshLayout refreshStoryList, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView videoIcon, @NonNull BoldTextView videoUploadCount,
      @NonNull BoldTextView yourStoriesText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addStoryLayout = addStoryLayout;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.displayTitle = displayTitle;
    this.emptyLayout = emptyLayout;
    this.imageView = imageView;
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
    this.myStoriesRecyclerView = myStoriesRecyclerView;
    this.profileContainer = profileContainer;
    this.profileImageView = profileImageView;
    this.refreshStoryList = refreshStoryList;
    this.topLayout = topLayout;
    this.videoIcon = videoIcon;
    this.videoUploadCount = videoUploadCount;
    this.yourStoriesText = yourStoriesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySellerStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the returned root without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySellerStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself because false is always passed; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_seller_stories, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers that want attachment must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySellerStoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before the lookup and breaks out on null. For example, if infoIcon is
    // absent, id still holds R.id.infoIcon after the break, and infoLayout and every view after it
    // are never looked up.
    missingId: {
      id = R.id.addLayout;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.addStoryLayout;
      ConstraintLayout addStoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (addStoryLayout == null) {
        break missingId;
      }

      // The lookup uses the snake_case resource id even though the local variable and field use
      // camelCase.
      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      BoldTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.displayTitle;
      BoldTextView displayTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.myStoriesRecyclerView;
      RecyclerView myStoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myStoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.refreshStoryList;
      // findChildViewById returns the view already typed as SwipeRefreshLayout, so an element of
      // another class under this id would fail with a cast error rather than a null.
      SwipeRefreshLayout refreshStoryList = ViewBindings.findChildViewById(rootView, id);
      if (refreshStoryList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.videoUploadCount;
      BoldTextView videoUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadCount == null) {
        break missingId;
      }

      id = R.id.yourStoriesText;
      BoldTextView yourStoriesText = ViewBindings.findChildViewById(rootView, id);
      if (yourStoriesText == null) {
        break missingId;
      }

      // All seventeen views were non-null to reach this point. The root is cast to
      // ConstraintLayout, so a layout whose top element is of another type throws
      // ClassCastException here.
      return new ActivityMySellerStoriesBinding((ConstraintLayout) rootView, addLayout,
          addStoryLayout, commonBack, commonTitle, displayTitle, emptyLayout, imageView, infoIcon,
          infoLayout, myStoriesRecyclerView, profileContainer, profileImageView, refreshStoryList,
          topLayout, videoIcon, videoUploadCount, yourStoriesText);
    }
    // Converts the id left over from the failed step into its full resource name, so the
    // NullPointerException below says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
