/*
 * Binds the plan_history_row layout: a ConstraintLayout root with a LinearLayout, two
 * RegularTextViews for end date and validity, an icon, and a title. It also holds a renew control
 * made of a BoldTextView inside a CardView. inflate creates the tree and passes it to bind. bind
 * resolves all seven children by id in a fixed sequence and only constructs the binding when none
 * is missing. After that, callers work with the public fields and reach the root through getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PlanHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final RegularTextView planEndDate;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final RegularTextView planValidity;

  /**
   * renewButton and renewCardView are kept as separate fields, so callers can style or show the
   * text and its card independently.
   */
  @NonNull
  public final BoldTextView renewButton;

  @NonNull
  public final CardView renewCardView;

  @NonNull
  public final BoldTextView title;

  /**
   * The constructor is private; its seven child arguments are only ever supplied by bind after
   * each has passed a null check.
   */
  private PlanHistoryRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout l1,
      @NonNull RegularTextView planEndDate, @NonNull ImageView planIcon,
      @NonNull RegularTextView planValidity, @NonNull BoldTextView renewButton,
      @NonNull CardView renewCardView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.l1 = l1;
    this.planEndDate = planEndDate;
    this.planIcon = planIcon;
    this.planValidity = planValidity;
    this.renewButton = renewButton;
    this.renewCardView = renewCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params. A true
    // attachToParent then adds it directly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.plan_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHistoryRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so breaking out leaves id naming exactly the view
    // that failed. Lookups stop at the first failure, in the order l1, planEndDate, planIcon,
    // planValidity, renewButton, renewCardView, title.
    missingId: {
      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.planEndDate;
      RegularTextView planEndDate = ViewBindings.findChildViewById(rootView, id);
      if (planEndDate == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planValidity;
      RegularTextView planValidity = ViewBindings.findChildViewById(rootView, id);
      if (planValidity == null) {
        break missingId;
      }

      id = R.id.renewButton;
      BoldTextView renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.renewCardView;
      CardView renewCardView = ViewBindings.findChildViewById(rootView, id);
      if (renewCardView == null) {
        break missingId;
      }

      // title is resolved through butterknife.R.id while the other six ids come from the app's own
      // R class; the lookup is still made under this root.
      id = butterknife.R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a root of another type would throw
      // ClassCastException even though all seven children were found.
      return new PlanHistoryRowBinding((ConstraintLayout) rootView, l1, planEndDate, planIcon,
          planValidity, renewButton, renewCardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
