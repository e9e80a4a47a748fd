/*
 * Binds the five child views of the activity_adv_banner layout, under a ConstraintLayout root, to
 * typed final fields. Either inflate overload inflates the layout and hands the root to bind. bind
 * checks each id in declaration order and returns a complete instance, or it throws naming the
 * first id it could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ActivityAdvBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView accountMgrText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView bannerRv;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityAdvBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView accountMgrText, @NonNull ImageView backBtn,
      @NonNull RecyclerView bannerRv, @NonNull TextView skipBtn, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.accountMgrText = accountMgrText;
    this.backBtn = backBtn;
    this.bannerRv = bannerRv;
    this.skipBtn = skipBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adv_banner, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so if bind then throws, the view already added
      // stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.account_mgr_text;
      // The generic lookup infers BoldTextView from this assignment, so a view with this id of
      // another class throws ClassCastException here instead of breaking out of the block.
      BoldTextView accountMgrText = ViewBindings.findChildViewById(rootView, id);
      if (accountMgrText == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerRv;
      RecyclerView bannerRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerRv == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a ConstraintLayout; any other root class throws
      // ClassCastException after all five lookups succeed.
      return new ActivityAdvBannerBinding((ConstraintLayout) rootView, accountMgrText, backBtn,
          bannerRv, skipBtn, toolbar);
    }
    // getResourceName turns the failed int id into a readable name of the form package:id/entry,
    // such as one ending in id/bannerRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
