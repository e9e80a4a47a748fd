/*
 * Wraps an inflated home_static_width_banner_view tree with typed references to a banner
 * RecyclerView, a title row, a swipe container and the root as bannerView. inflate creates the
 * tree and passes it to bind. bind resolves five children by id in order and throws on the first
 * absent one. bannerView is taken by casting the root, so it matches getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * The private constructor leaves bind as the only way to build an instance with all fields set.
 */
public final class HomeStaticWidthBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  /**
   * The same object as rootView, obtained by a cast in bind and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bannerView;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final LinearLayout swipeButton;

  @NonNull
  public final RelativeLayout topLayout;

  private HomeStaticWidthBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerRecyclerView, @NonNull ConstraintLayout bannerView,
      @NonNull ImageView displayIcon, @NonNull BoldTextView displayTitle,
      @NonNull LinearLayout swipeButton, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.bannerView = bannerView;
    this.displayIcon = displayIcon;
    this.displayTitle = displayTitle;
    this.swipeButton = swipeButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent calls addView on parent, so parent cannot be null in that case.
   */
  @NonNull
  public static HomeStaticWidthBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_static_width_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because bannerView and the returned root are both casts
   * of it.
   */
  @NonNull
  public static HomeStaticWidthBannerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.bannerRecyclerView;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      // The cast runs after the bannerRecyclerView lookup. A wrong root type therefore throws
      // ClassCastException only when that first child was found.
      ConstraintLayout bannerView = (ConstraintLayout) rootView;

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

      id = R.id.swipeButton;
      LinearLayout swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // bannerView and the first argument are one object passed through two parameters.
      return new HomeStaticWidthBannerViewBinding((ConstraintLayout) rootView, bannerRecyclerView,
          bannerView, displayIcon, displayTitle, swipeButton, topLayout);
    }
    // For example, if swipeButton is absent, id equals R.id.swipeButton and the message ends in
    // id/swipeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
