/*
 * Wraps an inflated home_category_layout tree and keeps typed references to six required child
 * views, so callers look each one up once rather than on every use. inflate builds the tree and
 * passes its root to bind. bind can also wrap a tree built elsewhere. bind checks the children in
 * a fixed order and throws on the first one absent, so a returned instance has every field
 * non-null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * Instances come only from bind, because the constructor is private, and every reference is final
 * and fixed at creation.
 */
public final class HomeCategoryLayoutBinding implements ViewBinding {
  /**
   * The root LinearLayout is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final BoldTextView sellAllTextView;

  @NonNull
  public final RelativeLayout topLayout;

  private HomeCategoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView displayIcon,
      @NonNull BoldTextView displayTitle, @NonNull RecyclerView gridRecyclerView,
      @NonNull ImageView headerImage, @NonNull BoldTextView sellAllTextView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.displayIcon = displayIcon;
    this.displayTitle = displayTitle;
    this.gridRecyclerView = gridRecyclerView;
    this.headerImage = headerImage;
    this.sellAllTextView = sellAllTextView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater with attachment off, so the root picks up layout params
   * from parent without being added to it. When attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static HomeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_category_layout, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if a child is missing the exception is thrown with
      // the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the six ids, but rootView itself must be a LinearLayout or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static HomeCategoryLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the error below with id still holding the view that was not found.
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

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.sellAllTextView;
      BoldTextView sellAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellAllTextView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new HomeCategoryLayoutBinding((LinearLayout) rootView, displayIcon, displayTitle,
          gridRecyclerView, headerImage, sellAllTextView, topLayout);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a missing
    // header_image gives a message ending in id/header_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
