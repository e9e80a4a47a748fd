/*
 * Wraps an inflated layout_sell_generic_items_list view tree in typed references to its root, item
 * list, cancel icon and title. The inflate overloads build the view and hand it to bind. bind
 * checks the three ids in a fixed order, so a binding exists only when all three views were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Holds the 3 views of the layout_sell_generic_items_list layout; all must be present.
 */
public final class LayoutSellGenericItemsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView title;

  private LayoutSellGenericItemsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsList, @NonNull ImageView ivCancel, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.ivCancel = ivCancel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellGenericItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellGenericItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns its root and not parent; attaching
    // is then done by hand with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_sell_generic_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellGenericItemsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order: items_list, ivCancel, title. The first one that returns null
    // skips every later lookup.
    missingId: {
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root element other than ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutSellGenericItemsListBinding((ConstraintLayout) rootView, itemsList, ivCancel,
          title);
    }
    // id still holds the failed lookup, so if only title is missing the exception names title's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
