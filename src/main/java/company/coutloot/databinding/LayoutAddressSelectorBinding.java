/*
 * Gives typed access to the views of the layout_address_selector layout: a LinearLayout, a
 * RecyclerView and a TextView under a ConstraintLayout root. inflate creates the view tree and
 * hands its root to bind. bind resolves each child by id and throws if any is missing, so a built
 * instance holds non-null references.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class LayoutAddressSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final TextView tvAddAddress;

  private LayoutAddressSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddAddress, @NonNull RecyclerView recyclerAddress,
      @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.llAddAddress = llAddAddress;
    this.recyclerAddress = recyclerAddress;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only provides layout parameters.
    // Attaching happens in the next step, so bind gets the inflated root and not parent.
    View root = inflater.inflate(R.layout.layout_address_selector, parent, false);
    if (attachToParent) {
      // parent must not be null here even though it is marked Nullable, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressSelectorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it at the first one not found, and the message
    // below names that id.
    int id;
    missingId: {
      id = R.id.llAddAddress;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.recyclerAddress;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new LayoutAddressSelectorBinding((ConstraintLayout) rootView, llAddAddress,
          recyclerAddress, tvAddAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
