/*
 * Wraps an inflated home_grid_list_item_layout tree with typed references to a title row, an icon,
 * a grid RecyclerView and the root container. inflate creates the tree and passes it to bind. bind
 * resolves the four id-based children in order and throws on the first absent one, so every field
 * of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * The only route to an instance is bind, because the constructor is private.
 */
public final class HomeGridListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final RecyclerView gridRecyclerView;

  /**
   * This is the root view itself, taken by a cast in bind, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout lootBloggerView;

  @NonNull
  public final RelativeLayout topLayout;

  private HomeGridListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView displayIcon, @NonNull BoldTextView displayTitle,
      @NonNull RecyclerView gridRecyclerView, @NonNull ConstraintLayout lootBloggerView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.displayIcon = displayIcon;
    this.displayTitle = displayTitle;
    this.gridRecyclerView = gridRecyclerView;
    this.lootBloggerView = lootBloggerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the root is added to parent by addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static HomeGridListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_grid_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because both lootBloggerView and the returned root are
   * casts of it.
   */
  @NonNull
  public static HomeGridListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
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

      id = R.id.grid_recycler_view;
      RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      // No id lookup happens here, so this step can only fail by ClassCastException and never
      // through the missing-view path.
      ConstraintLayout lootBloggerView = (ConstraintLayout) rootView;

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // lootBloggerView and the first argument refer to one object, reached through two different
      // fields.
      return new HomeGridListItemLayoutBinding((ConstraintLayout) rootView, displayIcon,
          displayTitle, gridRecyclerView, lootBloggerView, topLayout);
    }
    // id still holds the last lookup that returned null. For example, a missing top_layout
    // produces a message ending in id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
