/*
 * Binds the enter_pincode_bottom_sheet layout: a FrameLayout root with an editable pincode field,
 * its containing LinearLayout, a header, an error text, a check action and a close image. Callers
 * can inflate with or without a parent, or bind an existing view. Every route ends in bind, which
 * verifies all six children before building the holder.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class EnterPincodeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView checkPincode;

  @NonNull
  public final ImageView close;

  @NonNull
  public final BoldTextView errorMessage;

  @NonNull
  public final BoldTextView header;

  @NonNull
  public final EditText pincodeEt;

  @NonNull
  public final LinearLayout pincodeLayout;

  private EnterPincodeBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull BoldTextView checkPincode, @NonNull ImageView close,
      @NonNull BoldTextView errorMessage, @NonNull BoldTextView header, @NonNull EditText pincodeEt,
      @NonNull LinearLayout pincodeLayout) {
    this.rootView = rootView;
    this.checkPincode = checkPincode;
    this.close = close;
    this.errorMessage = errorMessage;
    this.header = header;
    this.pincodeEt = pincodeEt;
    this.pincodeLayout = pincodeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPincodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied. This suits a view that is handed to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPincodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and adding to it is done separately below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_pincode_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPincodeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so reaching the code after this block means that id
    // was missing. For example, a layout without error_message exits with id = R.id.error_message
    // after check_pincode and close were found.
    missingId: {
      id = R.id.check_pincode;
      BoldTextView checkPincode = ViewBindings.findChildViewById(rootView, id);
      if (checkPincode == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_message;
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

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // all children were found.
      return new EnterPincodeBottomSheetBinding((FrameLayout) rootView, checkPincode, close,
          errorMessage, header, pincodeEt, pincodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
