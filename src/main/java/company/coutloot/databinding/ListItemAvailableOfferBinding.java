/*
 * Wraps an inflated list_item_available_offer view tree in typed references to its root, an offer
 * logo ImageView and an offer TextView. Whether it is built through inflate or bind, the binding
 * is created only after both ids resolve, so both fields are non-null.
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

/**
 * Holds the 2 views of the list_item_available_offer layout; all must be present.
 */
public final class ListItemAvailableOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOfferLogo;

  @NonNull
  public final TextView tvOfferText;

  private ListItemAvailableOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOfferLogo, @NonNull TextView tvOfferText) {
    this.rootView = rootView;
    this.ivOfferLogo = ivOfferLogo;
    this.tvOfferText = tvOfferText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailableOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailableOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout root that bind expects. Attaching happens
    // next through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_available_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailableOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_offer_logo is checked before tv_offer_text; a null from either skips to the exception.
    missingId: {
      id = R.id.iv_offer_logo;
      ImageView ivOfferLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferLogo == null) {
        break missingId;
      }

      id = R.id.tv_offer_text;
      TextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferText == null) {
        break missingId;
      }

      // The root element has to be a ConstraintLayout for this cast.
      return new ListItemAvailableOfferBinding((ConstraintLayout) rootView, ivOfferLogo, tvOfferText);
    }
    // If only tv_offer_text is missing, id holds it and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
