/*
 * Wraps a toolbar view tree rooted at a RelativeLayout that has already been inflated, exposing
 * its back ImageButton and bold title. It offers only bind and no inflate, so the caller must pass
 * a root created elsewhere. bind finds both children by id and returns the binding, or throws
 * naming whichever was missing first.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class NewCommonGradientToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton commonBack;

  @NonNull
  public final BoldTextView commonTitle;

  private NewCommonGradientToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton commonBack, @NonNull BoldTextView commonTitle) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the toolbar's own RelativeLayout root, not a larger screen containing it,
   * because the final cast applies to rootView itself.
   */
  @NonNull
  public static NewCommonGradientToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // These lookups use the snake_case ids common_back and common_title, while the fields use
      // camelCase names.
      id = R.id.common_back;
      ImageButton commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_title;
      BoldTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Runs only when both children were found. A root of any type other than RelativeLayout
      // throws ClassCastException here.
      return new NewCommonGradientToolbarBinding((RelativeLayout) rootView, commonBack,
          commonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
