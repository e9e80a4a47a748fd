/*
 * Binds one new_sub_category_row item: a title and a nested RecyclerView under a ConstraintLayout
 * root. inflate creates the row and passes it to bind, which finds both children by id in order.
 * bind returns an immutable binding or throws naming the first missing id. Each row's binding
 * holds its own nested list, so every row can carry a separate adapter.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class NewSubCategoryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subCategoryTitle;

  @NonNull
  public final RecyclerView subSubCatRecyclerView;

  private NewSubCategoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subCategoryTitle, @NonNull RecyclerView subSubCatRecyclerView) {
    this.rootView = rootView;
    this.subCategoryTitle = subCategoryTitle;
    this.subSubCatRecyclerView = subSubCatRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSubCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; the explicit addView below
    // attaches the row and requires a non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.new_sub_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSubCategoryRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // subCategoryTitle is looked up first, so it is the id reported whenever it is missing, even
    // if the nested list is missing too.
    missingId: {
      id = R.id.subCategoryTitle;
      TextView subCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryTitle == null) {
        break missingId;
      }

      id = R.id.subSubCatRecyclerView;
      RecyclerView subSubCatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subSubCatRecyclerView == null) {
        break missingId;
      }

      // Both children exist here. The root cast throws ClassCastException if the row's root is not
      // a ConstraintLayout.
      return new NewSubCategoryRowBinding((ConstraintLayout) rootView, subCategoryTitle,
          subSubCatRecyclerView);
    }
    // Example: with the title present and the nested list absent, id holds
    // R.id.subSubCatRecyclerView, and the message ends with id/subSubCatRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
