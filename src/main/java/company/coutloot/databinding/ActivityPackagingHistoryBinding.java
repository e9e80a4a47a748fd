/*
 * Binds the packaging-history layout: a ConstraintLayout root with a back ImageView, a
 * RecyclerView, a BoldTextView and a ConstraintLayout field named toolbar. Both inflate overloads
 * end in bind. bind looks up these four children by id in that order and throws a
 * NullPointerException naming the first one it cannot find. The binding keeps the root and the
 * four views in final fields.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ActivityPackagingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final BoldTextView orderHistoryText;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityPackagingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView historyRecyclerView,
      @NonNull BoldTextView orderHistoryText, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.historyRecyclerView = historyRecyclerView;
    this.orderHistoryText = orderHistoryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackagingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackagingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. A parent, when
    // present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_packaging_history, parent, false);
    if (attachToParent) {
      // A true attachToParent assumes parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackagingHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Checks run in the order backBtn, history_recyclerView, order_history_text, toolbar. The
    // first absent one is the one reported.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.history_recyclerView;
      // The RecyclerView is only located. No adapter or layout manager is attached here.
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_history_text;
      BoldTextView orderHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityPackagingHistoryBinding((ConstraintLayout) rootView, backBtn,
          historyRecyclerView, orderHistoryText, toolbar);
    }
    // Resolves the failing id, such as toolbar, to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
