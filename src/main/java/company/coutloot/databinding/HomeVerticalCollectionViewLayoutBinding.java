/*
 * Holds typed references to the views of the home_vertical_collection_view_layout resource.
 * inflate creates the tree and passes its root to bind. bind finds four children by id in order
 * and throws, naming the first absent one, if any lookup fails. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as lootBloggerView.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class HomeVerticalCollectionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView budgetDealsRecyclerView;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final BoldTextView displayTitle;

  /**
   * This field refers to the root itself, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout lootBloggerView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Receives the root twice, once as rootView and once as lootBloggerView. Only bind calls it, and
   * only after the four lookups have succeeded.
   */
  private HomeVerticalCollectionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView budgetDealsRecyclerView, @NonNull ImageView displayIcon,
      @NonNull BoldTextView displayTitle, @NonNull ConstraintLayout lootBloggerView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.budgetDealsRecyclerView = budgetDealsRecyclerView;
    this.displayIcon = displayIcon;
    this.displayTitle = displayTitle;
    this.lootBloggerView = lootBloggerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVerticalCollectionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, so bind works on that root
    // whether or not the parent later receives it through addView.
    View root = inflater.inflate(R.layout.home_vertical_collection_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVerticalCollectionViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves the id of the missing view behind
    // for the error message below.
    missingId: {
      id = R.id.budgetDealsRecyclerView;
      RecyclerView budgetDealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (budgetDealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.displayIcon;
      ImageView displayIcon = ViewBindings.findChildViewById(rootView, id);
      if (displayIcon == null) {
        break missingId;
      }

      id = R.id.displayTitle;
      BoldTextView displayTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, a ClassCastException is thrown here. That happens
      // before topLayout is checked, so a bad root type shows up ahead of a missing topLayout.
      ConstraintLayout lootBloggerView = (ConstraintLayout) rootView;

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new HomeVerticalCollectionViewLayoutBinding((ConstraintLayout) rootView,
          budgetDealsRecyclerView, displayIcon, displayTitle, lootBloggerView, topLayout);
    }
    // For example, if budgetDealsRecyclerView is absent, the first lookup fails, id equals
    // R.id.budgetDealsRecyclerView, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
