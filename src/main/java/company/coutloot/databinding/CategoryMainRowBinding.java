/*
 * Wraps a category list row whose ConstraintLayout root holds an image, a title and a divider
 * view. bind finds the image, title and divider by id and takes row straight from the root. It
 * then builds the binding or throws, naming the first missing id.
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

public final class CategoryMainRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final ConstraintLayout row;

  /**
   * selectedDivider is typed as plain View, so any view class under that id binds without a cast
   * failure.
   */
  @NonNull
  public final View selectedDivider;

  private CategoryMainRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView catImage,
      @NonNull TextView catTitle, @NonNull ConstraintLayout row, @NonNull View selectedDivider) {
    this.rootView = rootView;
    this.catImage = catImage;
    this.catTitle = catTitle;
    this.row = row;
    this.selectedDivider = selectedDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_main_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMainRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cat_image;
      ImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.cat_title;
      TextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
        break missingId;
      }

      // row is the root itself, cast instead of looked up, so it can never be reported missing,
      // and row and getRoot() return the same object. This cast runs before the divider lookup, so
      // a wrong root type throws ClassCastException even if selectedDivider is absent.
      ConstraintLayout row = (ConstraintLayout) rootView;

      // id is still cat_title until this line, since the row step does not touch it. It is set now
      // so a missing divider is named correctly.
      id = R.id.selectedDivider;
      View selectedDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectedDivider == null) {
        break missingId;
      }

      return new CategoryMainRowBinding((ConstraintLayout) rootView, catImage, catTitle, row,
          selectedDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
