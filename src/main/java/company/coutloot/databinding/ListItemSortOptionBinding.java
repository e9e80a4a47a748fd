/*
 * Turns the list_item_sort_option layout into a typed holder for its views. inflate builds the
 * view tree without attaching it, adds it to the parent only when asked, and hands the root to
 * bind. bind casts the root to ConstraintLayout and looks up the three child views by id, stopping
 * at the first one it cannot find. The same root object is stored as both rootView and optionRoot,
 * so getRoot() and optionRoot return one view.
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

public final class ListItemSortOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout optionRoot;

  @NonNull
  public final TextView sortDesc;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortName;

  private ListItemSortOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout optionRoot, @NonNull TextView sortDesc,
      @NonNull ImageView sortIcon, @NonNull TextView sortName) {
    this.rootView = rootView;
    this.optionRoot = optionRoot;
    this.sortDesc = sortDesc;
    this.sortIcon = sortIcon;
    this.sortName = sortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The root is
    // always inflated detached, and attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSortOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // optionRoot is not looked up: it is the root itself. A root that is not a ConstraintLayout
      // fails here with ClassCastException before any child is checked.
      ConstraintLayout optionRoot = (ConstraintLayout) rootView;

      id = R.id.sort_desc;
      TextView sortDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortDesc == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      return new ListItemSortOptionBinding((ConstraintLayout) rootView, optionRoot, sortDesc,
          sortIcon, sortName);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null. For example,
    // if sort_desc is found but sort_icon is not, the message names sort_icon and sort_name is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
