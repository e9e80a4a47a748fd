/*
 * Wraps the si_premium_service_row layout: a ConstraintLayout root holding a RecyclerView and a
 * title. inflate makes the row and calls bind, which can also wrap a view inflated elsewhere. bind
 * resolves premiumRecyclerView and then title, throwing for the first that is absent, so no
 * binding is ever returned with a missing view.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiPremiumServiceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView premiumRecyclerView;

  @NonNull
  public final BoldTextView title;

  private SiPremiumServiceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView premiumRecyclerView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.premiumRecyclerView = premiumRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiPremiumServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent's layout params while
    // returning the row itself to bind.
    View root = inflater.inflate(R.layout.si_premium_service_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiPremiumServiceRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.premiumRecyclerView;
      RecyclerView premiumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (premiumRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SiPremiumServiceRowBinding((ConstraintLayout) rootView, premiumRecyclerView,
          title);
    }
    // Example: premiumRecyclerView is found and title is missing, so id is R.id.title and the
    // message ends with that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
