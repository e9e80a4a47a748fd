/*
 * Binds the places_row_item layout: a ConstraintLayout root and one BoldTextView for the place
 * text. The row field is the root view itself, so only place is looked up. inflate and bind share
 * the same path, so a binding always holds a found place view.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PlacesRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView place;

  /**
   * row and rootView are the same object; row simply exposes the root publicly under its own name.
   */
  @NonNull
  public final ConstraintLayout row;

  private PlacesRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView place,
      @NonNull ConstraintLayout row) {
    this.rootView = rootView;
    this.place = place;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.places_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // place is the only child lookup, so it is the only id that can appear in the missing-view
      // message.
      id = R.id.place;
      BoldTextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      // The root is reused as row instead of searched for, so no null check is needed; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout row = (ConstraintLayout) rootView;

      return new PlacesRowItemBinding((ConstraintLayout) rootView, place, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
