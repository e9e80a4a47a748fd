/*
 * Holds typed references to the views of the home_trending_user_layout resource. inflate creates
 * the tree from that layout and passes its root to bind. bind looks up the seven required children
 * in a fixed order and builds the binding only when all of them exist; otherwise it throws an
 * exception naming the first one that is missing. lootBloggerView is not a child lookup: it is the
 * ConstraintLayout root itself.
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

public final class HomeTrendingUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final ImageView imageHeader;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout lootBloggerView;

  @NonNull
  public final BoldTextView sellAllTextView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView trendingUserRecyclerView;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private HomeTrendingUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView displayIcon,
      @NonNull BoldTextView displayTitle, @NonNull ImageView imageHeader,
      @NonNull ConstraintLayout lootBloggerView, @NonNull BoldTextView sellAllTextView,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView trendingUserRecyclerView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.displayIcon = displayIcon;
    this.displayTitle = displayTitle;
    this.imageHeader = imageHeader;
    this.lootBloggerView = lootBloggerView;
    this.sellAllTextView = sellAllTextView;
    this.topLayout = topLayout;
    this.trendingUserRecyclerView = trendingUserRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTrendingUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind needs. The parent
    // still supplies layout params, and it is attached by addView only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_trending_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTrendingUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id pointing at the view
    // that failed. No later lookup runs after a failure.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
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

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      // This assignment sits between lookups but does not change id. A failure in a later lookup
      // therefore still reports that later view's id, not this one.
      ConstraintLayout lootBloggerView = (ConstraintLayout) rootView;

      id = R.id.sellAllTextView;
      BoldTextView sellAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellAllTextView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trendingUserRecyclerView;
      RecyclerView trendingUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingUserRecyclerView == null) {
        break missingId;
      }

      // Casting the root repeats the cast made for lootBloggerView above. A root that is not a
      // ConstraintLayout would already have thrown ClassCastException there.
      return new HomeTrendingUserLayoutBinding((ConstraintLayout) rootView, backgroundImage,
          displayIcon, displayTitle, imageHeader, lootBloggerView, sellAllTextView, topLayout,
          trendingUserRecyclerView);
    }
    // Reached only through a break. For example, if sellAllTextView is missing, id is
    // R.id.sellAllTextView and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
