/*
 * Binds the si_grid_view_row layout, whose root is a CardView holding an ImageView and two text
 * views. inflate produces the row and delegates to bind. bind resolves image, number and title by
 * id and uses the root view itself for mainCardView. The first absent child aborts with a
 * NullPointerException naming its id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class SiGridViewRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final BoldTextView number;

  @NonNull
  public final RegularTextView title;

  private SiGridViewRowBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull CardView mainCardView, @NonNull BoldTextView number,
      @NonNull RegularTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.mainCardView = mainCardView;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SiGridViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.si_grid_view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiGridViewRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // mainCardView is not looked up: it is the root cast to CardView, so mainCardView and
      // getRoot() return the same object, and no id check is made for it.
      CardView mainCardView = (CardView) rootView;

      id = R.id.number;
      BoldTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      RegularTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SiGridViewRowBinding((CardView) rootView, image, mainCardView, number, title);
    }
    // This line is reached only by a break, and id then holds the last lookup tried; for example,
    // it is R.id.number when image resolved but number did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
