/*
 * Binds the search_places_dialog layout, a ConstraintLayout holding a cancel ImageView, a
 * RecyclerView of places and an EditText for the search text. Besides the three-argument inflate
 * it offers a one-argument form that builds the layout with no parent. Both forms end in bind,
 * which resolves the three children in order and builds the binding only when all exist.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class SearchPlacesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final EditText searchPlacesEt;

  private SearchPlacesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull RecyclerView placesRecyclerView,
      @NonNull EditText searchPlacesEt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.placesRecyclerView = placesRecyclerView;
    this.searchPlacesEt = searchPlacesEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPlacesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // own layout_ attributes in the XML are not turned into layout params. The view is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPlacesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_places_dialog, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null. The
      // one-argument inflate never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPlacesDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Children are found in the order cancelBtn, places_recycler_view, search_places_et, and the
    // first one absent is named in the exception.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.places_recycler_view;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_places_et;
      EditText searchPlacesEt = ViewBindings.findChildViewById(rootView, id);
      if (searchPlacesEt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new SearchPlacesDialogBinding((ConstraintLayout) rootView, cancelBtn,
          placesRecyclerView, searchPlacesEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
