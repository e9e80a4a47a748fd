/*
 * Wraps one inflated variant-item view tree whose root is a FrameLayout, keeping typed references
 * to a ConstraintLayout child and two BoldTextView children. inflate() builds the tree from
 * R.layout.newpd_varient_item and passes its root to bind(). bind() looks up each child by id and
 * either returns a fully populated binding or throws. The constructor is private, so bind() is the
 * only way to get an instance, and every instance has all three children set.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class NewpdVarientItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldTextView variantSizeLeft;

  @NonNull
  public final BoldTextView variantText;

  private NewpdVarientItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rootLay, @NonNull BoldTextView variantSizeLeft,
      @NonNull BoldTextView variantText) {
    this.rootView = rootView;
    this.rootLay = rootLay;
    this.variantSizeLeft = variantSizeLeft;
    this.variantText = variantText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewpdVarientItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching yet. The view is then
    // added by hand only when asked, and that happens before bind() checks its children.
    View root = inflater.inflate(R.layout.newpd_varient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewpdVarientItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id looked up most recently, so breaking out of this block leaves it
    // naming the first child that was absent.
    missingId: {
      id = R.id.root_lay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.variantSizeLeft;
      // findChildViewById is generic in its return type, so the cast happens at this assignment. A
      // view with this id but another class throws ClassCastException instead of reaching the null
      // check.
      BoldTextView variantSizeLeft = ViewBindings.findChildViewById(rootView, id);
      if (variantSizeLeft == null) {
        break missingId;
      }

      id = R.id.variantText;
      BoldTextView variantText = ViewBindings.findChildViewById(rootView, id);
      if (variantText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new NewpdVarientItemBinding((FrameLayout) rootView, rootLay, variantSizeLeft,
          variantText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
