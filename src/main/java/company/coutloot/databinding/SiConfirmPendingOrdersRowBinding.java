/*
 * Wraps the si_confirm_pending_orders_row layout: a ConstraintLayout root with two ImageViews, a
 * CardView, three BoldTextViews and a RecyclerView, exposed as final public fields. inflate
 * creates the row and hands it to bind, and bind may also be called directly on a view inflated
 * elsewhere. bind checks the seven children in a fixed order and stops at the first one it cannot
 * find, so the constructor only ever receives non-null views.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiConfirmPendingOrdersRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardAngleBtn;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final CardView pendingOrderCardView;

  @NonNull
  public final BoldTextView pendingOrderCount;

  @NonNull
  public final BoldTextView pendingOrderTitle;

  @NonNull
  public final RecyclerView pendingOrdersRecyclerView;

  @NonNull
  public final BoldTextView title;

  private SiConfirmPendingOrdersRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardAngleBtn, @NonNull ImageView leadingIcon,
      @NonNull CardView pendingOrderCardView, @NonNull BoldTextView pendingOrderCount,
      @NonNull BoldTextView pendingOrderTitle, @NonNull RecyclerView pendingOrdersRecyclerView,
      @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.forwardAngleBtn = forwardAngleBtn;
    this.leadingIcon = leadingIcon;
    this.pendingOrderCardView = pendingOrderCardView;
    this.pendingOrderCount = pendingOrderCount;
    this.pendingOrderTitle = pendingOrderTitle;
    this.pendingOrdersRecyclerView = pendingOrdersRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiConfirmPendingOrdersRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the row layout params taken from parent while
    // still returning the row view. With true, the inflater would return parent, and bind would
    // then look for ids under the wrong root.
    View root = inflater.inflate(R.layout.si_confirm_pending_orders_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiConfirmPendingOrdersRowBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails and control breaks out
    // of the labelled block, that value is what the error message reports.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null if no view has the id.
      id = R.id.forward_angle_btn;
      ImageView forwardAngleBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardAngleBtn == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.pending_order_card_view;
      CardView pendingOrderCardView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderCardView == null) {
        break missingId;
      }

      id = R.id.pending_order_count;
      BoldTextView pendingOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderCount == null) {
        break missingId;
      }

      id = R.id.pending_order_title;
      BoldTextView pendingOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderTitle == null) {
        break missingId;
      }

      id = R.id.pending_orders_recycler_view;
      RecyclerView pendingOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new SiConfirmPendingOrdersRowBinding((ConstraintLayout) rootView, forwardAngleBtn,
          leadingIcon, pendingOrderCardView, pendingOrderCount, pendingOrderTitle,
          pendingOrdersRecyclerView, title);
    }
    // Example: if forward_angle_btn and leading_icon resolve but pending_order_card_view is
    // absent, id still holds R.id.pending_order_card_view, and getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
