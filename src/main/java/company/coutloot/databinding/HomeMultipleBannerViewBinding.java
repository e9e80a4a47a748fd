/*
 * Wraps an inflated home_multiple_banner_view tree with typed references to a title row, a
 * ViewPager2 and its circle indicator inside a frame. inflate builds the tree and hands it to
 * bind. bind casts the root first and then resolves six children by id in order, throwing on the
 * first one absent. The bannerView field is the root itself, so a returned binding exposes the
 * same container through both bannerView and getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.views.VP2CircleIndicator;

/**
 * Created only through bind, and every reference is final.
 */
public final class HomeMultipleBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, set by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout bannerView;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as VP2CircleIndicator, so the view with id view_pager_indicator must be that class or a
   * subclass.
   */
  @NonNull
  public final VP2CircleIndicator viewPagerIndicator;

  private HomeMultipleBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerView, @NonNull ImageView displayIcon,
      @NonNull BoldTextView displayTitle, @NonNull FrameLayout indicatorContainer,
      @NonNull RelativeLayout topLayout, @NonNull ViewPager2 viewPager,
      @NonNull VP2CircleIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.displayIcon = displayIcon;
    this.displayTitle = displayTitle;
    this.indicatorContainer = indicatorContainer;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater sees parent for layout params but does not attach. A true attachToParent with a
   * null parent throws at addView.
   */
  @NonNull
  public static HomeMultipleBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_multiple_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast for bannerView runs before any lookup, so a
   * wrong root type fails immediately with ClassCastException.
   */
  @NonNull
  public static HomeMultipleBannerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // No break can occur before the first assignment to id below, which keeps id definitely
      // assigned wherever the error path reads it.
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

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Both the ViewPager2 and its indicator have to be present. A missing one stops binding at
      // that point, even when the other children resolved.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      VP2CircleIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // bannerView and the first argument hold one object, reached through two fields.
      return new HomeMultipleBannerViewBinding((ConstraintLayout) rootView, bannerView, displayIcon,
          displayTitle, indicatorContainer, topLayout, viewPager, viewPagerIndicator);
    }
    // For example, if viewPager is absent, id is R.id.viewPager and the message ends in
    // id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
