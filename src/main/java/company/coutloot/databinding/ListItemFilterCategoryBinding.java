/*
 * Binds the filter category list item: its ConstraintLayout root, which also serves as the
 * categoryRoot field, and its name text view. bind needs only one lookup, for name, and throws a
 * NullPointerException naming that ID if the lookup finds nothing.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ListItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; assigned from the cast root in bind, not found by ID.
   */
  @NonNull
  public final ConstraintLayout categoryRoot;

  @NonNull
  public final TextView name;

  private ListItemFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.categoryRoot = categoryRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast before any lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, before name is checked.
      ConstraintLayout categoryRoot = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and categoryRoot receive the same reference.
      return new ListItemFilterCategoryBinding((ConstraintLayout) rootView, categoryRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
