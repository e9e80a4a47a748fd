/*
 * Keeps direct references to the views of the activity_seller_insights layout, so callers do not
 * have to look them up again. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each required child by id, in field order, and builds the holder only when all of
 * them are present. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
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

@SuppressWarnings("all")
public final class ActivitySellerInsightsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind searches its descendants for every other
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView coutlootLogo;

  @NonNull
  public final RecyclerView insightsRecyclerView;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySellerInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView coutlootLogo,
      @NonNull RecyclerView insightsRecyclerView, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coutlootLogo = coutlootLogo;
    this.insightsRecyclerView = insightsRecyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to resolve the root's layout params; the view is
   * attached afterwards with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivitySellerInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if backBtn is found but coutlootLogo is not, id still holds R.id.coutlootLogo
   * when the block is left, so the error names coutlootLogo.
   */
  @NonNull
  public static ActivitySellerInsightsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coutlootLogo;
      ImageView coutlootLogo = ViewBindings.findChildViewById(rootView, id);
      if (coutlootLogo == null) {
        break missingId;
      }

      id = R.id.insightsRecyclerView;
      RecyclerView insightsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (insightsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout.
      return new ActivitySellerInsightsBinding((ConstraintLayout) rootView, backBtn, coutlootLogo,
          insightsRecyclerView, toolBar);
    }
    // getResourceName turns the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
