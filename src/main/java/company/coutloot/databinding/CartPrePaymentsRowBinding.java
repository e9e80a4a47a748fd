/*
 * Wraps a card row with a CardView root, exposing an amount, a checkbox, a description, an icon
 * and a remaining-amount text. inflate builds the view tree and passes it to bind. bind looks up
 * each child in a fixed order and either constructs the binding or throws, naming the first
 * missing id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class CartPrePaymentsRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BoldTextView amount;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final BoldTextView desc;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final RegularTextView remainingAmount;

  /**
   * Private, so instances come only from bind, and each argument has been checked non-null there
   * before this runs.
   */
  private CartPrePaymentsRowBinding(@NonNull CardView rootView, @NonNull BoldTextView amount,
      @NonNull CheckBox checkBox, @NonNull BoldTextView desc, @NonNull ImageView paymentIcon,
      @NonNull RegularTextView remainingAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkBox = checkBox;
    this.desc = desc;
    this.paymentIcon = paymentIcon;
    this.remainingAmount = remainingAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPrePaymentsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root, not parent, is returned; attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cart_pre_payments_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPrePaymentsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go amount, checkBox, desc, payment_icon, remaining_amount, and id is overwritten
    // before each. If checkBox and desc are both absent, the exception names checkBox.
    missingId: {
      id = R.id.amount;
      BoldTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.desc;
      BoldTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      // paymentIcon is typed ImageView, and the generic result is cast at this assignment. If the
      // view under payment_icon is of an unrelated class, this line throws ClassCastException.
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.remaining_amount;
      RegularTextView remainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }

      return new CartPrePaymentsRowBinding((CardView) rootView, amount, checkBox, desc, paymentIcon,
          remainingAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
