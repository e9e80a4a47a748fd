/*
 * Binds the activity_layout_availability_product layout to an object with a typed, final field for
 * each of its eighteen required child views, plus a private ConstraintLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind resolves every id in field order and
 * calls the private constructor only when all of them are present; otherwise it throws, naming the
 * first absent id. No child here is wrapped in a nested binding.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class ActivityLayoutAvailabilityProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id is accepted; every other field can fail with
   * ClassCastException on a type mismatch.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageButton commonBack;

  @NonNull
  public final BoldTextView commonTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView liveProductRecyclerView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final RelativeLayout noProducts;

  @NonNull
  public final ProgressBar progressAddToCart;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlSelectAllContainer;

  @NonNull
  public final SwitchCompat selectAllSwitch;

  @NonNull
  public final RegularTextView selectedCount;

  /**
   * A plain RelativeLayout bound directly, not a nested binding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout tvAvailableStock;

  @NonNull
  public final LinearLayout tvSoldOut;

  @NonNull
  public final RegularTextView tvSubText;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Only bind calls this. It stores each argument unchanged, in the same order as the fields.
   */
  private ActivityLayoutAvailabilityProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageButton commonBack,
      @NonNull BoldTextView commonTitle, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull RecyclerView liveProductRecyclerView, @NonNull LinearLayout llBottomLayout,
      @NonNull RelativeLayout noProducts, @NonNull ProgressBar progressAddToCart,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlSelectAllContainer,
      @NonNull SwitchCompat selectAllSwitch, @NonNull RegularTextView selectedCount,
      @NonNull RelativeLayout toolbar, @NonNull LinearLayout tvAvailableStock,
      @NonNull LinearLayout tvSoldOut, @NonNull RegularTextView tvSubText,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.icon = icon;
    this.image = image;
    this.liveProductRecyclerView = liveProductRecyclerView;
    this.llBottomLayout = llBottomLayout;
    this.noProducts = noProducts;
    this.progressAddToCart = progressAddToCart;
    this.relativeLayout = relativeLayout;
    this.rlSelectAllContainer = rlSelectAllContainer;
    this.selectAllSwitch = selectAllSwitch;
    this.selectedCount = selectedCount;
    this.toolbar = toolbar;
    this.tvAvailableStock = tvAvailableStock;
    this.tvSoldOut = tvSoldOut;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutAvailabilityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout_* attributes are not turned into layout params and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutAvailabilityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's own root, never the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_layout_availability_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutAvailabilityProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backgroundView;
      // id always holds the lookup about to be tried, so a break leaves it naming the failed one.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.commonBack;
      ImageButton commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      BoldTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.liveProductRecyclerView;
      RecyclerView liveProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.noProducts;
      RelativeLayout noProducts = ViewBindings.findChildViewById(rootView, id);
      if (noProducts == null) {
        break missingId;
      }

      id = R.id.progressAddToCart;
      ProgressBar progressAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (progressAddToCart == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlSelectAllContainer;
      RelativeLayout rlSelectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAllContainer == null) {
        break missingId;
      }

      id = R.id.selectAllSwitch;
      SwitchCompat selectAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectAllSwitch == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      RegularTextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAvailableStock;
      LinearLayout tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      LinearLayout tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      RegularTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // tvTitle is the last lookup; only after it succeeds can the constructor run.
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, so a root of another class fails with
      // ClassCastException after every child has been found.
      return new ActivityLayoutAvailabilityProductBinding((ConstraintLayout) rootView,
          backgroundView, commonBack, commonTitle, icon, image, liveProductRecyclerView,
          llBottomLayout, noProducts, progressAddToCart, relativeLayout, rlSelectAllContainer,
          selectAllSwitch, selectedCount, toolbar, tvAvailableStock, tvSoldOut, tvSubText, tvTitle);
    }
    // For example, if R.id.noProducts were absent, the lookups backgroundView through
    // llBottomLayout would succeed, id would hold R.id.noProducts, and getResourceName would give
    // a name ending in id/noProducts.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resolved name, and the unchecked exception passes
    // straight through both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
