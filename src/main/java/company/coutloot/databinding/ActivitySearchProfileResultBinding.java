/*
 * Binds the search-profile-result layout to typed fields: the root ConstraintLayout plus nine
 * required children. inflate produces the view tree and hands it to bind, and bind looks up each
 * child by id in a fixed order. bind then either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ActivitySearchProfileResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final RegularTextView cartValueTextView;

  @NonNull
  public final RelativeLayout ff1;

  @NonNull
  public final RecyclerView searchProfileUserRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final View view1;

  /**
   * Private and reached only from bind, after each of the nine views has been checked for null.
   */
  private ActivitySearchProfileResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout bottomLoadingView,
      @NonNull ImageView cartImageView, @NonNull RegularTextView cartValueTextView,
      @NonNull RelativeLayout ff1, @NonNull RecyclerView searchProfileUserRecyclerView,
      @NonNull TextView title, @NonNull ConstraintLayout topbar, @NonNull View view1) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLoadingView = bottomLoadingView;
    this.cartImageView = cartImageView;
    this.cartValueTextView = cartValueTextView;
    this.ff1 = ff1;
    this.searchProfileUserRecyclerView = searchProfileUserRecyclerView;
    this.title = title;
    this.topbar = topbar;
    this.view1 = view1;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProfileResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProfileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root itself; parent only shapes its
    // layout params, and attaching happens on the next lines if it was requested.
    View root = inflater.inflate(R.layout.activity_search_profile_result, parent, false);
    // A true flag together with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProfileResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break happens it names the view that was
    // missing, not the last one that was found.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_loading_view;
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.cart_image_view;
      ImageView cartImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.cart_value_text_view;
      // The lookup result is cast to the app's RegularTextView, so a view of another class under
      // cart_value_text_view throws ClassCastException here.
      RegularTextView cartValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartValueTextView == null) {
        break missingId;
      }

      id = R.id.ff1;
      RelativeLayout ff1 = ViewBindings.findChildViewById(rootView, id);
      if (ff1 == null) {
        break missingId;
      }

      id = R.id.search_profile_user_recycler_view;
      RecyclerView searchProfileUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchProfileUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is typed as plain View, so any view class under this id passes; only its absence can
      // make this step fail.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySearchProfileResultBinding((ConstraintLayout) rootView, backBtn,
          bottomLoadingView, cartImageView, cartValueTextView, ff1, searchProfileUserRecyclerView,
          title, topbar, view1);
    }
    // Reached only after a break, with id left at the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
