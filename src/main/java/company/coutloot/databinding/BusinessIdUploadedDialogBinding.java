/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes its three TextViews as typed
 * fields. Callers get an instance from either inflate overload, which both end in bind, or by
 * calling bind on a view they already inflated. bind is the only path to the private constructor,
 * so an instance exists only when every child was found.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class BusinessIdUploadedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView middleText;

  private BusinessIdUploadedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView message, @NonNull TextView middleText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.message = message;
    this.middleText = middleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessIdUploadedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessIdUploadedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root instead of the parent, and
    // attaching is done by hand below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.business_id_uploaded_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessIdUploadedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id on the first view not found.
    // With btn_delete and middle_text both absent, only btn_delete is named.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // This id is read from com.razorpay.R, not company.coutloot.R, so it matches whatever
      // integer that class holds for message.
      id = com.razorpay.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.middle_text;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      return new BusinessIdUploadedDialogBinding((LinearLayout) rootView, btnDelete, message,
          middleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
