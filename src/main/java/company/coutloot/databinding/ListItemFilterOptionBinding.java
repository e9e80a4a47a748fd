/*
 * Wraps the filter option list item: a LinearLayout root holding a label, a CheckBox and an image.
 * inflate creates list_item_filter_option and passes it to bind. bind looks up display_text,
 * is_selected and sample_image in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListItemFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayText;

  /**
   * Holds the CheckBox found at is_selected; a view of another class at that ID fails the typed
   * assignment in bind.
   */
  @NonNull
  public final CheckBox isSelected;

  @NonNull
  public final ImageView sampleImage;

  private ListItemFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayText, @NonNull CheckBox isSelected,
      @NonNull ImageView sampleImage) {
    this.rootView = rootView;
    this.displayText = displayText;
    this.isSelected = isSelected;
    this.sampleImage = sampleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following lines, which use parent directly, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // With display_text present but is_selected absent, the block exits at the second check,
    // sample_image is never looked up, and the message names is_selected.
    missingId: {
      id = R.id.display_text;
      TextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.is_selected;
      CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.sample_image;
      ImageView sampleImage = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the field's declared type; any other root class
      // throws ClassCastException here.
      return new ListItemFilterOptionBinding((LinearLayout) rootView, displayText, isSelected,
          sampleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
