/*
 * Binds the flag_item_product_submit layout, a LinearLayout root holding two images and a text.
 * The root is exposed twice, through getRoot and the row field, and both refer to the same object.
 * bind looks up the three children by id, and any missing one stops it with an exception naming
 * that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class FlagItemProductSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView flagName;

  /**
   * Not a child view: bind fills it by casting rootView itself, so changes made through row apply
   * to the whole item.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView sellFasterIcon;

  private FlagItemProductSubmitBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView flagName, @NonNull LinearLayout row, @NonNull ImageView sellFasterIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.flagName = flagName;
    this.row = row;
    this.sellFasterIcon = sellFasterIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagItemProductSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flag_item_product_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagItemProductSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.flagName;
      TextView flagName = ViewBindings.findChildViewById(rootView, id);
      if (flagName == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already at hand. id still holds
      // R.id.flagName here, and the next step reassigns it before any break.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.sell_faster_icon;
      ImageView sellFasterIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellFasterIcon == null) {
        break missingId;
      }

      // The first and fourth arguments are the same rootView. A root of another class would
      // already have thrown ClassCastException at the cast for row.
      return new FlagItemProductSubmitBinding((LinearLayout) rootView, arrowIcon, flagName, row,
          sellFasterIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
