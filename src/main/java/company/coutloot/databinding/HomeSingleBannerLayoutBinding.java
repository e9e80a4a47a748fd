/*
 * Wraps an inflated home_single_banner_layout tree with typed references to a title row, an icon,
 * a single display image and a top RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind resolves the four children in order and throws on the first absent one, so every
 * field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * bind is the only producer of instances, because the constructor is private.
 */
public final class HomeSingleBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView displayIcon;

  /**
   * displayIcon and displayImageView share the ImageView type. The constructor's positional order
   * keeps them apart, not their types.
   */
  @NonNull
  public final ImageView displayImageView;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final RelativeLayout topLayout;

  private HomeSingleBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView displayIcon, @NonNull ImageView displayImageView,
      @NonNull BoldTextView displayTitle, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.displayIcon = displayIcon;
    this.displayImageView = displayImageView;
    this.displayTitle = displayTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent but no attachment, then adds the root by hand if asked. That path needs a
   * non-null parent.
   */
  @NonNull
  public static HomeSingleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_single_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and it is cast only in the return after all four lookups
   * succeed.
   */
  @NonNull
  public static HomeSingleBannerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Breaking out of this labeled block skips the return and leaves id pointing at the child that
    // was not found.
    missingId: {
      id = R.id.displayIcon;
      ImageView displayIcon = ViewBindings.findChildViewById(rootView, id);
      if (displayIcon == null) {
        break missingId;
      }

      id = R.id.displayImageView;
      ImageView displayImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayImageView == null) {
        break missingId;
      }

      id = R.id.displayTitle;
      BoldTextView displayTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // If every child exists but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new HomeSingleBannerLayoutBinding((ConstraintLayout) rootView, displayIcon,
          displayImageView, displayTitle, topLayout);
    }
    // For example, a missing displayImageView leads to a message ending in id/displayImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
