/*
 * Binds the pd_variant_items layout: a FrameLayout root wrapping a ConstraintLayout with colour
 * and size sections. Each section has a BoldTextView title and a RecyclerView, and there is an
 * extra sizeChart text view. inflate and bind share one validation path, so a binding exists only
 * when all six children were found. Callers read the public fields to fill the lists and titles;
 * the root is exposed only through getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdVariantItemsBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot as a FrameLayout, so callers get the
   * concrete type without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView colorTitle;

  @NonNull
  public final RecyclerView colorsRecyclerView;

  /**
   * This is the inner container found by id under the FrameLayout root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldTextView sizeChart;

  @NonNull
  public final RecyclerView sizeRecyclerView;

  @NonNull
  public final BoldTextView sizeTitle;

  private PdVariantItemsBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView colorTitle,
      @NonNull RecyclerView colorsRecyclerView, @NonNull ConstraintLayout rootLay,
      @NonNull BoldTextView sizeChart, @NonNull RecyclerView sizeRecyclerView,
      @NonNull BoldTextView sizeTitle) {
    this.rootView = rootView;
    this.colorTitle = colorTitle;
    this.colorsRecyclerView = colorsRecyclerView;
    this.rootLay = rootLay;
    this.sizeChart = sizeChart;
    this.sizeRecyclerView = sizeRecyclerView;
    this.sizeTitle = sizeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdVariantItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pd_variant_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdVariantItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: colorTitle, colorsRecyclerView, rootLay, sizeChart,
    // sizeRecyclerView, sizeTitle. If, say, only sizeChart is missing, the first three succeed, id
    // is left at R.id.sizeChart, and the exception names that view.
    missingId: {
      id = R.id.colorTitle;
      BoldTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.colorsRecyclerView;
      RecyclerView colorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rootLay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.sizeChart;
      BoldTextView sizeChart = ViewBindings.findChildViewById(rootView, id);
      if (sizeChart == null) {
        break missingId;
      }

      id = R.id.sizeRecyclerView;
      RecyclerView sizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeTitle;
      BoldTextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here after all children were found.
      return new PdVariantItemsBinding((FrameLayout) rootView, colorTitle, colorsRecyclerView,
          rootLay, sizeChart, sizeRecyclerView, sizeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
