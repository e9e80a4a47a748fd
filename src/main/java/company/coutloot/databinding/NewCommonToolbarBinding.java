/*
 * Wraps an already-inflated toolbar rooted at a RelativeLayout, exposing a centered title, a back
 * image and a second title. It has only bind, so the view tree must be created elsewhere and its
 * root passed in. bind resolves the three children by id, then returns the binding or throws
 * naming the first absent id.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class NewCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldTextView centerCommonTitle;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final BoldTextView commonTitle;

  private NewCommonToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldTextView centerCommonTitle, @NonNull ImageView commonBack,
      @NonNull BoldTextView commonTitle) {
    this.rootView = rootView;
    this.centerCommonTitle = centerCommonTitle;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // These ids are the camelCase centerCommonTitle, commonBack and commonTitle. They are
      // different resources from common_back and common_title in NewCommonGradientToolbarBinding,
      // so a layout built for one toolbar does not bind with the other.
      id = R.id.centerCommonTitle;
      BoldTextView centerCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerCommonTitle == null) {
        break missingId;
      }

      id = R.id.commonBack;
      // Here the back control is an ImageView, whereas the gradient toolbar binds an ImageButton.
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      BoldTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; rootView must itself be a RelativeLayout or the cast throws
      // ClassCastException.
      return new NewCommonToolbarBinding((RelativeLayout) rootView, centerCommonTitle, commonBack,
          commonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
