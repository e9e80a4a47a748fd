/*
 * Wraps the pd_specification_item layout in typed references to its root ConstraintLayout, a
 * RecyclerView and a BoldTextView title. Callers either inflate a fresh tree or pass an existing
 * one to bind, and both paths end in bind. bind resolves every child once, so later code reads the
 * fields instead of repeating id lookups.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdSpecificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView specificationRecyclerView;

  @NonNull
  public final BoldTextView title;

  private PdSpecificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView specificationRecyclerView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.specificationRecyclerView = specificationRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdSpecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. A true attachToParent needs a non-null parent, because addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.pd_specification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdSpecificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. If both views are absent, the message names specificationRecyclerView, not title.
    missingId: {
      id = R.id.specificationRecyclerView;
      RecyclerView specificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specificationRecyclerView == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PdSpecificationItemBinding((ConstraintLayout) rootView, specificationRecyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
