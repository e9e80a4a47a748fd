/*
 * Binds the choice_type_chip_item_layout_light layout, whose root is itself a Material Chip. No
 * child lookup is needed, so bind only checks the root for null and casts it. The inflate methods
 * build the chip and pass it to bind.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import company.coutloot.R;

public final class ChoiceTypeChipItemLayoutLightBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * The same object as rootView, exposed under a public name.
   */
  @NonNull
  public final Chip chip;

  private ChoiceTypeChipItemLayoutLightBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceTypeChipItemLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the chip comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceTypeChipItemLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choice_type_chip_item_layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceTypeChipItemLayoutLightBinding bind(@NonNull View rootView) {
    // This is the only failure path for a missing view; a null root throws with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Chip.
    Chip chip = (Chip) rootView;

    return new ChoiceTypeChipItemLayoutLightBinding((Chip) rootView, chip);
  }
}
