/*
 * Wraps the promotional_banner_item layout, whose ConstraintLayout root holds a single ImageView
 * banner, exposed as imageBanner once bind has found it.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class PromotionalBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  private PromotionalBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBanner) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, so the
    // banner root itself is returned and bound.
    View root = inflater.inflate(R.layout.promotional_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single child to check, a missing image_banner is the only case that reaches the
    // missing-view exception.
    missingId: {
      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new PromotionalBannerItemBinding((ConstraintLayout) rootView, imageBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
