/*
 * Binds one monthly_trend_row item, which holds a text button, a dot image and a bold pointers
 * label under a ConstraintLayout root. inflate creates the row and passes it to bind, which finds
 * the three children by id in order. bind either returns the binding or throws naming the first
 * absent id. No parent-less inflate overload exists, so callers always pass a parent, which may be
 * null, and an attach flag.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class MonthlyTrendRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final BoldTextView pointers;

  private MonthlyTrendRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ImageView dot, @NonNull BoldTextView pointers) {
    this.rootView = rootView;
    this.button = button;
    this.dot = dot;
    this.pointers = pointers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyTrendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, only by the addView call below when
    // attachToParent is true; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.monthly_trend_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyTrendRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order button, dot, pointers decides which id is reported: if dot and pointers are both
    // absent, the message names dot.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      // All three children exist at this point; the root must also be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new MonthlyTrendRowBinding((ConstraintLayout) rootView, button, dot, pointers);
    }
    // The message is built from the resource name of the failed id rather than its raw integer, so
    // it reads as an id such as id/pointers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
