/*
 * Gives typed access to the views of the activity_coutloot_seller_stories layout so callers need
 * not call findViewById themselves. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up six required children by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. The references are final and set once in
 * the private constructor, and getRoot hands back the layout root, which must be a
 * ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.widgets.NonSwipeableViewPager;

public final class ActivityCoutlootSellerStoriesBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout; it stays private and callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final BoldTextView commonTitle;

  @NonNull
  public final View roundedView;

  /**
   * Declared as NonSwipeableViewPager, so a view with this id of any other class makes bind fail
   * with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final NonSwipeableViewPager storiesViewPager;

  @NonNull
  public final RecyclerView tabsRecyclerView;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument
   * before calling this.
   */
  private ActivityCoutlootSellerStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commonBack, @NonNull BoldTextView commonTitle,
      @NonNull View roundedView, @NonNull NonSwipeableViewPager storiesViewPager,
      @NonNull RecyclerView tabsRecyclerView, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.roundedView = roundedView;
    this.storiesViewPager = storiesViewPager;
    this.tabsRecyclerView = tabsRecyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to build layout
   * params from.
   */
  @NonNull
  public static ActivityCoutlootSellerStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToParent false, so the parent can supply layout params
   * while the returned view is still the layout root. The root is then added by hand when
   * requested, which requires a non-null parent in that case.
   */
  @NonNull
  public static ActivityCoutlootSellerStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coutloot_seller_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoutlootSellerStoriesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id always holds the last id tried, so after a break it names the view that was absent. For
    // example, if common_back is found but common_title is not, the message reports common_title.
    missingId: {
      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_title;
      BoldTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.rounded_view;
      View roundedView = ViewBindings.findChildViewById(rootView, id);
      if (roundedView == null) {
        break missingId;
      }

      id = R.id.stories_view_pager;
      NonSwipeableViewPager storiesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storiesViewPager == null) {
        break missingId;
      }

      id = R.id.tabs_recycler_view;
      RecyclerView tabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCoutlootSellerStoriesBinding((ConstraintLayout) rootView, commonBack,
          commonTitle, roundedView, storiesViewPager, tabsRecyclerView, topLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
