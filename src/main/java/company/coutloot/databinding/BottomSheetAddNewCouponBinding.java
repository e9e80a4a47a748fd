/*
 * Binds the bottom_sheet_add_new_coupon layout to typed fields for its eight named children under
 * a ConstraintLayout root. Two inflate overloads lead to bind: the one-argument form forwards with
 * no parent and no attaching, and the three-argument form inflates, optionally adds the view to
 * parent, then binds. bind resolves each id in a fixed order and throws with the first missing
 * id's name instead of leaving a field null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class BottomSheetAddNewCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewLay;

  @NonNull
  public final BoldTextView addUpiLabel;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final EditText etNewCoupon;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final BoldBlackTextView textView1;

  @NonNull
  public final RegularTextView textView2;

  /**
   * view1 is typed as plain View, so any view class under that id passes the lookup.
   */
  @NonNull
  public final View view1;

  private BottomSheetAddNewCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewLay, @NonNull BoldTextView addUpiLabel,
      @NonNull TextView errorLabel, @NonNull EditText etNewCoupon, @NonNull ImageView ivCancel,
      @NonNull BoldBlackTextView textView1, @NonNull RegularTextView textView2,
      @NonNull View view1) {
    this.rootView = rootView;
    this.addNewLay = addNewLay;
    this.addUpiLabel = addUpiLabel;
    this.errorLabel = errorLabel;
    this.etNewCoupon = etNewCoupon;
    this.ivCancel = ivCancel;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddNewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwarding with attachToParent false means the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddNewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; the view is returned unattached.
    View root = inflater.inflate(R.layout.bottom_sheet_add_new_coupon, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddNewCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches, and breaks on null; the throw after the block relies on id
    // holding the last attempted id.
    missingId: {
      id = R.id.add_new_lay;
      LinearLayout addNewLay = ViewBindings.findChildViewById(rootView, id);
      if (addNewLay == null) {
        break missingId;
      }

      id = R.id.add_upi_label;
      BoldTextView addUpiLabel = ViewBindings.findChildViewById(rootView, id);
      if (addUpiLabel == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.et_new_coupon;
      EditText etNewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etNewCoupon == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // If textView1 is missing, the five earlier lookups succeed, the break happens here, and
      // textView2 and view1 are never checked.
      id = R.id.textView1;
      BoldBlackTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      RegularTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise a ClassCastException follows
      // even with all eight children found.
      return new BottomSheetAddNewCouponBinding((ConstraintLayout) rootView, addNewLay, addUpiLabel,
          errorLabel, etNewCoupon, ivCancel, textView1, textView2, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, with the message built from the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
