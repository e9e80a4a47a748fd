/*
 * Gives typed access to the seven child views of the item_monthly_invoice layout, rooted in a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind looks up each child
 * by id and either returns a complete binding or throws, naming the first absent view. Each field
 * is public and final, assigned once in the private constructor, and the root is reachable only
 * through getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ItemMonthlyInvoiceBinding implements ViewBinding {
  /**
   * The row's root view, cast from the View given to bind, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RegularTextView dateTextView;

  @NonNull
  public final RegularTextView downloadTextView;

  /**
   * Declared as a RelativeLayout, so the view carrying invoice_layout in this layout must be a
   * RelativeLayout for the lookup's result to be usable as this type.
   */
  @NonNull
  public final RelativeLayout invoiceLayout;

  /**
   * A nested ConstraintLayout, distinct from the root view.
   */
  @NonNull
  public final ConstraintLayout orderDetailsLayout;

  @NonNull
  public final RegularTextView refreshTextView;

  @NonNull
  public final RegularTextView yearTextView;

  private ItemMonthlyInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull RegularTextView dateTextView,
      @NonNull RegularTextView downloadTextView, @NonNull RelativeLayout invoiceLayout,
      @NonNull ConstraintLayout orderDetailsLayout, @NonNull RegularTextView refreshTextView,
      @NonNull RegularTextView yearTextView) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.downloadTextView = downloadTextView;
    this.invoiceLayout = invoiceLayout;
    this.orderDetailsLayout = orderDetailsLayout;
    this.refreshTextView = refreshTextView;
    this.yearTextView = yearTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params while
    // attaching only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_monthly_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyInvoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The seven lookups run in this order; when more than one view is missing, only the first
      // one here is reported.
      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_textView;
      RegularTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.download_textView;
      RegularTextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      RelativeLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailsLayout;
      ConstraintLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      id = R.id.refresh_textView;
      RegularTextView refreshTextView = ViewBindings.findChildViewById(rootView, id);
      if (refreshTextView == null) {
        break missingId;
      }

      id = R.id.year_textView;
      RegularTextView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ItemMonthlyInvoiceBinding((ConstraintLayout) rootView, dateLayout, dateTextView,
          downloadTextView, invoiceLayout, orderDetailsLayout, refreshTextView, yearTextView);
    }
    // id was set before the failing lookup, so the message reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
