/*
 * Binds the views of the trends_report_item layout: inflate builds the layout without attaching
 * it, then bind looks up the six required child views by id and builds the binding only if all are
 * found. A missing view ends in a NullPointerException that names its id. getRoot returns the root
 * ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class TrendsReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * A second CardView, separate from cardView and found by its own id.
   */
  @NonNull
  public final CardView internalCardView;

  @NonNull
  public final RegularTextView monthName;

  /**
   * A RecyclerView held only as a reference; it gets no adapter or layout manager here, so the
   * caller must set them before it shows items.
   */
  @NonNull
  public final RecyclerView weeklyReportRecyclerView;

  /**
   * Private: bind is the only way to create an instance, after all six lookups have succeeded.
   */
  private TrendsReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull CardView internalCardView,
      @NonNull RegularTextView monthName, @NonNull RecyclerView weeklyReportRecyclerView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardView = cardView;
    this.imageView = imageView;
    this.internalCardView = internalCardView;
    this.monthName = monthName;
    this.weeklyReportRecyclerView = weeklyReportRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendsReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the item's root rather than parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.trends_report_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendsReportItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the
    // constructor.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.internalCardView;
      CardView internalCardView = ViewBindings.findChildViewById(rootView, id);
      if (internalCardView == null) {
        break missingId;
      }

      id = R.id.monthName;
      RegularTextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.weeklyReportRecyclerView;
      RecyclerView weeklyReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyReportRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new TrendsReportItemBinding((ConstraintLayout) rootView, arrow, cardView, imageView,
          internalCardView, monthName, weeklyReportRecyclerView);
    }
    // Example: without a view whose id is weeklyReportRecyclerView, the message names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
