/*
 * Binds the radio option list item: a LinearLayout root with a divider view and a RadioButton.
 * bind looks up divider, then no_radio_button, and builds the binding only if both are found. The
 * first missing one is reported by resource name in a NullPointerException. inflate creates
 * list_item_filter_radio_option and routes it through bind.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListItemFilterRadioOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class at divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton noRadioButton;

  private ListItemFilterRadioOptionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RadioButton noRadioButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.noRadioButton = noRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterRadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here and, when attachToParent is true, receives the view
    // below, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.list_item_filter_radio_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterRadioOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only once divider is found, so a missing divider is reported first even if this
      // view is also missing.
      id = R.id.no_radio_button;
      RadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }

      return new ListItemFilterRadioOptionBinding((LinearLayout) rootView, divider,
          noRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
