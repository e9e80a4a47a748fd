/*
 * Binds pd_cashback_items. bind fetches a text view, an icon and an inner LinearLayout from under
 * a FrameLayout root and returns them in one holder. inflate creates the tree first and then
 * delegates to bind, so both paths run the same presence checks.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdCashbackItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView cashbackText;

  @NonNull
  public final ImageView headerDisplayIcon;

  /**
   * rootLay is a LinearLayout nested inside the FrameLayout returned by getRoot, so the two are
   * distinct views.
   */
  @NonNull
  public final LinearLayout rootLay;

  private PdCashbackItemsBinding(@NonNull FrameLayout rootView,
      @NonNull BoldTextView cashbackText, @NonNull ImageView headerDisplayIcon,
      @NonNull LinearLayout rootLay) {
    this.rootView = rootView;
    this.cashbackText = cashbackText;
    this.headerDisplayIcon = headerDisplayIcon;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdCashbackItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pd_cashback_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdCashbackItemsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all missing views. A break skips the constructor and
    // falls through to the throw, so a partially filled binding is never returned.
    missingId: {
      id = R.id.cashbackText;
      BoldTextView cashbackText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackText == null) {
        break missingId;
      }

      id = R.id.headerDisplayIcon;
      ImageView headerDisplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerDisplayIcon == null) {
        break missingId;
      }

      id = R.id.rootLay;
      LinearLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The FrameLayout cast fails with
      // ClassCastException if the inflated root has another type.
      return new PdCashbackItemsBinding((FrameLayout) rootView, cashbackText, headerDisplayIcon,
          rootLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
