/*
 * Binds an already inflated common retry view, a ConstraintLayout root holding an image, a retry
 * button and a text label. bind finds the image, button and text by id and uses the root itself as
 * rootRetryHome. The first id not found is reported in a NullPointerException.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;

public final class CommonRetryLayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RedBoldBtn retryBtn;

  /**
   * Not looked up by id; it is the root cast to ConstraintLayout, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootRetryHome;

  @NonNull
  public final RegularTextView text;

  private CommonRetryLayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull RedBoldBtn retryBtn, @NonNull ConstraintLayout rootRetryHome,
      @NonNull RegularTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.retryBtn = retryBtn;
    this.rootRetryHome = rootRetryHome;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRetryLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break names the absent view; the root cast in the middle
    // needs no id.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      RedBoldBtn retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it cannot trigger the missing-id path.
      ConstraintLayout rootRetryHome = (ConstraintLayout) rootView;

      // Searched after the root cast, so a missing text view is still reported with its own id.
      id = R.id.text;
      RegularTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and rootRetryHome receive the same view.
      return new CommonRetryLayBinding((ConstraintLayout) rootView, img, retryBtn, rootRetryHome,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
