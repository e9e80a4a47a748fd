/*
 * Wraps an inflated home_flash_sale_view_layout tree and keeps typed references to its child
 * views: a title row, a background image, a list, a see-all label, a swipe container and a block
 * of day, hour, minute and second counters with labels. inflate builds the tree and passes it to
 * bind, which resolves the children in a fixed order and stops at the first absent one. One field,
 * rootLay, is the root itself rather than a looked-up child, so it cannot be missing. A returned
 * binding has all seventeen public fields non-null.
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
import company.coutloot.common.custumViews.RegularTextView;

/**
 * The constructor is private, so bind is the only way to obtain a filled instance, and all
 * references stay fixed after that.
 */
public final class HomeFlashSaleViewLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as rootLay. This one backs getRoot, while rootLay is the public handle.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout counterLayout;

  /**
   * dayCounter is a RegularTextView, while the hour, minute and second counters are BoldTextView.
   * A layout change that swaps these view classes breaks the typed lookup.
   */
  @NonNull
  public final RegularTextView dayCounter;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final BoldTextView displayTitleTextView;

  @NonNull
  public final RegularTextView endsIn;

  @NonNull
  public final RecyclerView flashSaleRecyclerView;

  @NonNull
  public final RegularTextView h1;

  @NonNull
  public final RegularTextView h2;

  @NonNull
  public final RegularTextView h3;

  @NonNull
  public final BoldTextView hourCounter;

  @NonNull
  public final BoldTextView minuteCounter;

  /**
   * Set from a cast of the root in bind, not from an id lookup, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldTextView secondCounter;

  @NonNull
  public final BoldTextView seeAllTextView;

  @NonNull
  public final LinearLayout swipeButton;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Takes eighteen references in a fixed positional order that must match the argument order in
   * bind. Several adjacent parameters share a type, such as h1, h2 and h3, so a swap would still
   * compile.
   */
  private HomeFlashSaleViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout counterLayout,
      @NonNull RegularTextView dayCounter, @NonNull ImageView displayIcon,
      @NonNull BoldTextView displayTitleTextView, @NonNull RegularTextView endsIn,
      @NonNull RecyclerView flashSaleRecyclerView, @NonNull RegularTextView h1,
      @NonNull RegularTextView h2, @NonNull RegularTextView h3, @NonNull BoldTextView hourCounter,
      @NonNull BoldTextView minuteCounter, @NonNull ConstraintLayout rootLay,
      @NonNull BoldTextView secondCounter, @NonNull BoldTextView seeAllTextView,
      @NonNull LinearLayout swipeButton, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.counterLayout = counterLayout;
    this.dayCounter = dayCounter;
    this.displayIcon = displayIcon;
    this.displayTitleTextView = displayTitleTextView;
    this.endsIn = endsIn;
    this.flashSaleRecyclerView = flashSaleRecyclerView;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.hourCounter = hourCounter;
    this.minuteCounter = minuteCounter;
    this.rootLay = rootLay;
    this.secondCounter = secondCounter;
    this.seeAllTextView = seeAllTextView;
    this.swipeButton = swipeButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root gets parent's layout params. Setting
   * attachToParent to true with a null parent fails at addView.
   */
  @NonNull
  public static HomeFlashSaleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps the root as the inflated view, which
    // bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.home_flash_sale_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because both rootLay and the returned root come from
   * casting it. Each other child is found by id inside it.
   */
  @NonNull
  public static HomeFlashSaleViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Every null lookup breaks to the code after this block, leaving id set to the first missing
    // view's resource id.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.day_counter;
      RegularTextView dayCounter = ViewBindings.findChildViewById(rootView, id);
      if (dayCounter == null) {
        break missingId;
      }

      id = R.id.displayIcon;
      ImageView displayIcon = ViewBindings.findChildViewById(rootView, id);
      if (displayIcon == null) {
        break missingId;
      }

      id = R.id.displayTitleTextView;
      BoldTextView displayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayTitleTextView == null) {
        break missingId;
      }

      id = R.id.ends_in;
      RegularTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.flashSaleRecyclerView;
      RecyclerView flashSaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleRecyclerView == null) {
        break missingId;
      }

      id = R.id.h1;
      RegularTextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      RegularTextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      RegularTextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.hour_counter;
      BoldTextView hourCounter = ViewBindings.findChildViewById(rootView, id);
      if (hourCounter == null) {
        break missingId;
      }

      id = R.id.minute_counter;
      BoldTextView minuteCounter = ViewBindings.findChildViewById(rootView, id);
      if (minuteCounter == null) {
        break missingId;
      }

      // The cast comes between two lookups but changes no id, so a wrong root type throws
      // ClassCastException here only if all twelve earlier lookups succeeded.
      ConstraintLayout rootLay = (ConstraintLayout) rootView;

      id = R.id.second_counter;
      BoldTextView secondCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondCounter == null) {
        break missingId;
      }

      id = R.id.seeAllTextView;
      BoldTextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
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

      // The root is cast a second time for the rootView field, so rootView and rootLay end up
      // holding the same object.
      return new HomeFlashSaleViewLayoutBinding((ConstraintLayout) rootView, backgroundImage,
          counterLayout, dayCounter, displayIcon, displayTitleTextView, endsIn, flashSaleRecyclerView,
          h1, h2, h3, hourCounter, minuteCounter, rootLay, secondCounter, seeAllTextView,
          swipeButton, topLayout);
    }
    // Builds the message from the resource name of the id that failed. For example, if
    // second_counter is absent, the text ends in id/second_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
