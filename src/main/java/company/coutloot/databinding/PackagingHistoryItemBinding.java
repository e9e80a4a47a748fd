/*
 * Binds a packaging-history row. Its ConstraintLayout root has a RegularTextView for date and time
 * and BoldTextViews for order id, quantity and status. inflate() inflates
 * R.layout.packaging_history_item and passes the root to bind(). bind() resolves the four children
 * in order and throws NullPointerException naming the first one absent, so a binding exists only
 * when all four are found.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PackagingHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dateTime is a RegularTextView while the other three are BoldTextView. The layout must declare
   * these classes, or bind() throws ClassCastException at the matching assignment.
   */
  @NonNull
  public final RegularTextView dateTime;

  @NonNull
  public final BoldTextView orderId;

  @NonNull
  public final BoldTextView qty;

  @NonNull
  public final BoldTextView status;

  private PackagingHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView dateTime, @NonNull BoldTextView orderId, @NonNull BoldTextView qty,
      @NonNull BoldTextView status) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.orderId = orderId;
    this.qty = qty;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params. The row is attached only on request, and
    // that happens before its children are checked.
    View root = inflater.inflate(R.layout.packaging_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagingHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both qty and status are missing, the block exits at qty and the message names qty only,
    // because status is never looked up.
    missingId: {
      id = R.id.dateTime;
      RegularTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.orderId;
      BoldTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.qty;
      BoldTextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.status;
      BoldTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the four lookups. A different root
      // type therefore shows up as ClassCastException instead of the missing-view message.
      return new PackagingHistoryItemBinding((ConstraintLayout) rootView, dateTime, orderId, qty,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
