/*
 * Gives typed access to the views of the layout_payment_confirmation_dialog layout, whose root is
 * a CardView: an amount text, a second text, an image, a divider, and positive and negative button
 * areas. Either inflate overload builds the tree and hands the root to bind. bind finds the six
 * required children by id and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class LayoutPaymentConfirmationDialogBinding implements ViewBinding {
  /**
   * bind casts the given root to CardView, so the layout's outermost element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout negativeBtn;

  @NonNull
  public final LinearLayout positiveBtn;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private LayoutPaymentConfirmationDialogBinding(@NonNull CardView rootView,
      @NonNull TextView amount, @NonNull View divider, @NonNull ImageView imageView,
      @NonNull LinearLayout negativeBtn, @NonNull LinearLayout positiveBtn,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.amount = amount;
    this.divider = divider;
    this.imageView = imageView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and stays detached
    // until the caller places it, for example into a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the card root; attaching here would make
    // LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.layout_payment_confirmation_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. With both amount and textView2 absent, the message names
      // amount.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class is accepted at this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      LinearLayout negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      LinearLayout positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails if the root is not a CardView.
      return new LayoutPaymentConfirmationDialogBinding((CardView) rootView, amount, divider,
          imageView, negativeBtn, positiveBtn, textView2);
    }
    // Converts the last id tried into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
