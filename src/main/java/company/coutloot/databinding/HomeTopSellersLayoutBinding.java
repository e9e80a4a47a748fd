/*
 * Holds typed references to the views of the home_top_sellers_layout resource, so callers reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws
 * an exception naming it, and otherwise passes every view to the private constructor. The root
 * must be a ConstraintLayout, and view9RootView refers to that same root object.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class HomeTopSellersLayoutBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; the cast in bind means it is always a ConstraintLayout.
   */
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

  @NonNull
  public final LinearLayout swipeButton;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView topSellerRecyclerView;

  /**
   * This view is not looked up by id: bind assigns the root itself here, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout view9RootView;

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so each argument is
   * non-null.
   */
  private HomeTopSellersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView displayIcon,
      @NonNull BoldTextView displayTitle, @NonNull ImageView imageHeader,
      @NonNull LinearLayout swipeButton, @NonNull RelativeLayout topLayout,
      @NonNull RecyclerView topSellerRecyclerView,
      @NonNull ConstraintLayout view9RootView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.displayIcon = displayIcon;
    this.displayTitle = displayTitle;
    this.imageHeader = imageHeader;
    this.swipeButton = swipeButton;
    this.topLayout = topLayout;
    this.topSellerRecyclerView = topSellerRecyclerView;
    this.view9RootView = view9RootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopSellersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent so the root gets layout params that suit that
    // parent, but attach is passed as false. With false, inflate returns the layout's own root
    // rather than the parent, so bind always receives the right view. Attaching is then done
    // separately with addView. A parent is required even when attachToParent is false.
    View root = inflater.inflate(R.layout.home_top_sellers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopSellersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id of the missing view,
    // so only the first absent view in this order is reported. When every view is found, the
    // method returns from inside the block.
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

      id = R.id.swipeButton;
      LinearLayout swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topSellerRecyclerView;
      RecyclerView topSellerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topSellerRecyclerView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, a ClassCastException is thrown here instead of the
      // missing-view error below.
      ConstraintLayout view9RootView = (ConstraintLayout) rootView;

      return new HomeTopSellersLayoutBinding((ConstraintLayout) rootView, backgroundImage,
          displayIcon, displayTitle, imageHeader, swipeButton, topLayout, topSellerRecyclerView,
          view9RootView);
    }
    // Turns the numeric id into its resource name. For example, if displayIcon is absent, the
    // lookup before it succeeded, id equals R.id.displayIcon, and the message ends with a name of
    // the form package:id/displayIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
