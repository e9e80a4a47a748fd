/*
 * Holds direct references to the three text views and three image views of the pd_footer_item
 * layout, each found once by id so callers skip repeated lookups. inflate builds the view tree and
 * hands it to bind, while bind alone serves a view tree that already exists. bind checks every
 * child before calling the private constructor, so a returned instance has all six references set.
 * The first absent child ends in an exception naming its id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class PdFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView footerDisplayText;

  @NonNull
  public final RegularTextView footerDisplayText2;

  @NonNull
  public final RegularTextView footerDisplayText3;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageView footerImage2;

  @NonNull
  public final ImageView footerImage3;

  private PdFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RegularTextView footerDisplayText, @NonNull RegularTextView footerDisplayText2,
      @NonNull RegularTextView footerDisplayText3, @NonNull ImageView footerImage,
      @NonNull ImageView footerImage2, @NonNull ImageView footerImage3) {
    this.rootView = rootView;
    this.footerDisplayText = footerDisplayText;
    this.footerDisplayText2 = footerDisplayText2;
    this.footerDisplayText3 = footerDisplayText3;
    this.footerImage = footerImage;
    this.footerImage2 = footerImage2;
    this.footerImage3 = footerImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters for the root
    // without adding it. The add below runs only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pd_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdFooterItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // Lookups run in this fixed order and each failure breaks out with id still set, so only the
    // first missing child is reported even if several are absent.
    missingId: {
      id = R.id.footer_display_text;
      RegularTextView footerDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (footerDisplayText == null) {
        break missingId;
      }

      id = R.id.footer_display_text_2;
      RegularTextView footerDisplayText2 = ViewBindings.findChildViewById(rootView, id);
      if (footerDisplayText2 == null) {
        break missingId;
      }

      id = R.id.footer_display_text_3;
      RegularTextView footerDisplayText3 = ViewBindings.findChildViewById(rootView, id);
      if (footerDisplayText3 == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footer_image_2;
      ImageView footerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (footerImage2 == null) {
        break missingId;
      }

      id = R.id.footer_image_3;
      ImageView footerImage3 = ViewBindings.findChildViewById(rootView, id);
      if (footerImage3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new PdFooterItemBinding((LinearLayout) rootView, footerDisplayText,
          footerDisplayText2, footerDisplayText3, footerImage, footerImage2, footerImage3);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
