/*
 * Wraps an inflated acc_mgr_pointers_item layout, whose root must be a ConstraintLayout, and holds
 * direct references to its dot image and pointers text view. inflate builds the view tree and
 * hands it to bind. bind looks up both children by ID and either returns a new holder or throws,
 * naming the first ID it could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class AccMgrPointersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final BoldTextView pointers;

  private AccMgrPointersItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dot,
      @NonNull BoldTextView pointers) {
    this.rootView = rootView;
    this.dot = dot;
    this.pointers = pointers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccMgrPointersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The view is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.acc_mgr_pointers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccMgrPointersItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still set to that
    // view's ID; for example, if dot is found but pointers is not, the message names
    // R.id.pointers.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.pointers;
      BoldTextView pointers = ViewBindings.findChildViewById(rootView, id);
      if (pointers == null) {
        break missingId;
      }

      return new AccMgrPointersItemBinding((ConstraintLayout) rootView, dot, pointers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
