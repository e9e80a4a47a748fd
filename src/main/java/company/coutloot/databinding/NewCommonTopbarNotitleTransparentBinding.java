/*
 * Wraps an already-inflated top bar with a LinearLayout root and a single back image. bind finds
 * that image by id and returns the binding, or throws naming the id if it is absent.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class NewCommonTopbarNotitleTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonBack;

  private NewCommonTopbarNotitleTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonBack) {
    this.rootView = rootView;
    this.commonBack = commonBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonTopbarNotitleTransparentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      // With a single lookup, a failure can only ever report common_back.
      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      // The cast needs the passed view itself to be a LinearLayout; any other root type throws
      // ClassCastException after a successful lookup.
      return new NewCommonTopbarNotitleTransparentBinding((LinearLayout) rootView, commonBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
