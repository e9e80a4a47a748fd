/*
 * Wraps an inflated home_title_item_layout tree with typed references to a display image in a
 * CardView, a title text, a plain view and the root as titleRootLayout. inflate creates the tree
 * and passes it to bind. bind resolves four children by id in order and throws on the first one
 * absent, so a returned binding has every field non-null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * Created only through bind, and its references are final.
 */
public final class HomeTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final RegularTextView displayTitle;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ConstraintLayout titleRootLayout;

  /**
   * Declared as plain View, so the lookup for R.id.view accepts any view class.
   */
  @NonNull
  public final View view;

  private HomeTitleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView displayImage, @NonNull RegularTextView displayTitle,
      @NonNull CardView imageCard, @NonNull ConstraintLayout titleRootLayout, @NonNull View view) {
    this.rootView = rootView;
    this.displayImage = displayImage;
    this.displayTitle = displayTitle;
    this.imageCard = imageCard;
    this.titleRootLayout = titleRootLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, then calls addView when asked, which needs a
   * non-null parent.
   */
  @NonNull
  public static HomeTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because titleRootLayout and the returned root are both
   * casts of it.
   */
  @NonNull
  public static HomeTitleItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.displayImage;
      ImageView displayImage = ViewBindings.findChildViewById(rootView, id);
      if (displayImage == null) {
        break missingId;
      }

      id = R.id.displayTitle;
      RegularTextView displayTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // This cast changes no id. If imageCard and the earlier children were found and the root
      // type is wrong, ClassCastException comes from here.
      ConstraintLayout titleRootLayout = (ConstraintLayout) rootView;

      // The id is simply named view. Because the field type is View, no cast can fail here, only a
      // null lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new HomeTitleItemLayoutBinding((ConstraintLayout) rootView, displayImage, displayTitle,
          imageCard, titleRootLayout, view);
    }
    // For example, a missing imageCard gives a message ending in id/imageCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
