/*
 * Binds the check_pincode_item layout, whose ConstraintLayout root holds three bold labels, a
 * pincode EditText and the LinearLayout around it. inflate builds the views and passes the root to
 * bind. bind looks up the five children in order, stops at the first absent one and reports it in
 * a NullPointerException. On success it returns one object holding them all.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class CheckPincodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView checkPincode;

  @NonNull
  public final BoldTextView errorMessage;

  @NonNull
  public final BoldTextView header;

  /**
   * The input field; its containing LinearLayout is bound separately as pincodeLayout.
   */
  @NonNull
  public final EditText pincodeEt;

  @NonNull
  public final LinearLayout pincodeLayout;

  /**
   * Only bind calls this, so no field can be null after construction.
   */
  private CheckPincodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView checkPincode, @NonNull BoldTextView errorMessage,
      @NonNull BoldTextView header, @NonNull EditText pincodeEt,
      @NonNull LinearLayout pincodeLayout) {
    this.rootView = rootView;
    this.checkPincode = checkPincode;
    this.errorMessage = errorMessage;
    this.header = header;
    this.pincodeEt = pincodeEt;
    this.pincodeLayout = pincodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckPincodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the add to parent happens below on request.
    View root = inflater.inflate(R.layout.check_pincode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckPincodeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run checkPincode, errorMessage, header, pincode_et, pincode_layout. If the first
    // three exist but pincode_et does not, id stays R.id.pincode_et and the message names it.
    // pincode_layout is then never searched.
    missingId: {
      id = R.id.checkPincode;
      BoldTextView checkPincode = ViewBindings.findChildViewById(rootView, id);
      if (checkPincode == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      BoldTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header;
      BoldTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pincode_et;
      EditText pincodeEt = ViewBindings.findChildViewById(rootView, id);
      if (pincodeEt == null) {
        break missingId;
      }

      id = R.id.pincode_layout;
      LinearLayout pincodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pincodeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new CheckPincodeItemBinding((ConstraintLayout) rootView, checkPincode, errorMessage,
          header, pincodeEt, pincodeLayout);
    }
    // Reached only by a break, with id on the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
