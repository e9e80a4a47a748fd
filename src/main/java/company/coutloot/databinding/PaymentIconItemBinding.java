/*
 * Binds the payment_icon_item layout to typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up each required child and wraps them with the ConstraintLayout root in one
 * immutable holder. Callers read the three public views directly after either entry point returns.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PaymentIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final BoldTextView optionName;

  @NonNull
  public final ImageView paymentIcon;

  private PaymentIconItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView isSelected,
      @NonNull BoldTextView optionName, @NonNull ImageView paymentIcon) {
    this.rootView = rootView;
    this.isSelected = isSelected;
    this.optionName = optionName;
    this.paymentIcon = paymentIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, without
    // adding the view twice. Attaching is then done by hand, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.payment_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentIconItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on any break it still holds the ID of the first
    // missing view. For example, if optionName is absent, the message names optionName even though
    // isSelected was found.
    int id;
    missingId: {
      id = R.id.isSelected;
      ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.optionName;
      BoldTextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new PaymentIconItemBinding((ConstraintLayout) rootView, isSelected, optionName,
          paymentIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
