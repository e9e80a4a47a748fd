/*
 * Binds the plan_history_item layout: a ConstraintLayout root with BoldTextViews for plan amount
 * and name and a RegularTextView for validity date. inflate builds the tree and delegates to bind.
 * bind fetches each of the three children by id and either returns a binding with all of them set
 * or throws for the first one absent.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PlanHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView planAmount;

  @NonNull
  public final BoldTextView planName;

  @NonNull
  public final RegularTextView validityDate;

  /**
   * The constructor is private and fed only by bind, whose null checks back the non-null
   * annotations on each field.
   */
  private PlanHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView planAmount, @NonNull BoldTextView planName,
      @NonNull RegularTextView validityDate) {
    this.rootView = rootView;
    this.planAmount = planAmount;
    this.planName = planName;
    this.validityDate = validityDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only sizes the new view through layout params. A true attachToParent then
    // adds it with addView, which needs parent to be non-null despite the Nullable mark.
    View root = inflater.inflate(R.layout.plan_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order planAmount, planName, validityDate. If planName and validityDate
    // are both absent, id is left at R.id.planName and only that name is reported.
    missingId: {
      id = R.id.planAmount;
      BoldTextView planAmount = ViewBindings.findChildViewById(rootView, id);
      if (planAmount == null) {
        break missingId;
      }

      id = R.id.planName;
      BoldTextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.validityDate;
      RegularTextView validityDate = ViewBindings.findChildViewById(rootView, id);
      if (validityDate == null) {
        break missingId;
      }

      return new PlanHistoryItemBinding((ConstraintLayout) rootView, planAmount, planName,
          validityDate);
    }
    // The numeric id is turned into its resource name so the NullPointerException text identifies
    // the layout element instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
