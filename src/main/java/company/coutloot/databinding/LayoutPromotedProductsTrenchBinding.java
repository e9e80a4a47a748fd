/*
 * Gives typed access to the views of the layout_promoted_products_trench layout: a title row with
 * a logo, a label and a see-all text, plus a RecyclerView for the products. inflate builds the
 * tree from that layout and passes the root to bind. bind finds the five required children and
 * either returns a full binding or throws, naming the first missing id. This class only holds the
 * view references and does not configure them.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class LayoutPromotedProductsTrenchBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView promotedProdLbl;

  /**
   * bind only finds this list view; this class sets no adapter or layout manager, so callers must
   * supply both.
   */
  @NonNull
  public final RecyclerView promotedProductRecyclerView;

  @NonNull
  public final TextView seeAllTV;

  @NonNull
  public final LinearLayout titleLayout;

  private LayoutPromotedProductsTrenchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull TextView promotedProdLbl,
      @NonNull RecyclerView promotedProductRecyclerView, @NonNull TextView seeAllTV,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.logo = logo;
    this.promotedProdLbl = promotedProdLbl;
    this.promotedProductRecyclerView = promotedProductRecyclerView;
    this.seeAllTV = seeAllTV;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass parent and attachToParent explicitly; passing null and false leaves the root
   * detached.
   */
  @NonNull
  public static LayoutPromotedProductsTrenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the root itself rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_promoted_products_trench, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotedProductsTrenchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null; if logo and titleLayout are both absent, only logo is
      // reported.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.promotedProdLbl;
      TextView promotedProdLbl = ViewBindings.findChildViewById(rootView, id);
      if (promotedProdLbl == null) {
        break missingId;
      }

      id = R.id.promotedProductRecyclerView;
      // A generic lookup whose cast happens on assignment, so a non-RecyclerView at this id throws
      // ClassCastException.
      RecyclerView promotedProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotedProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.seeAllTV;
      TextView seeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTV == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root cast fails unless the root is a
      // ConstraintLayout.
      return new LayoutPromotedProductsTrenchBinding((ConstraintLayout) rootView, logo,
          promotedProdLbl, promotedProductRecyclerView, seeAllTV, titleLayout);
    }
    // Turns the last id tried into its resource name, so the exception message shows which element
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
