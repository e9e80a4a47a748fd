/*
 * Binds the new_category_layout screen, which holds a ViewPager2, a close image, two RecyclerViews
 * for main and sub categories, and a title under a ConstraintLayout root. inflate creates the tree
 * and hands it to bind. bind resolves the five children by id in order and returns an immutable
 * binding, or throws naming the first missing id. The main and sub lists are separate fields bound
 * to distinct ids, so each can get its own adapter without touching the other.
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
import androidx.viewpager2.widget.ViewPager2;

import company.coutloot.R;

public final class NewCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 categoryViewPager;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView mainCategoryRecyclerView;

  @NonNull
  public final RecyclerView subCategoryRecyclerView;

  @NonNull
  public final TextView title;

  private NewCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 categoryViewPager, @NonNull ImageView closeBtn,
      @NonNull RecyclerView mainCategoryRecyclerView,
      @NonNull RecyclerView subCategoryRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryViewPager = categoryViewPager;
    this.closeBtn = closeBtn;
    this.mainCategoryRecyclerView = mainCategoryRecyclerView;
    this.subCategoryRecyclerView = subCategoryRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no layout params from a container, and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView below does that only when attachToParent
    // is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.new_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is pager, close, main list, sub list, title; the first null in that order is
    // the id reported.
    missingId: {
      id = R.id.categoryViewPager;
      ViewPager2 categoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewPager == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Both lists share the type RecyclerView but are found by different ids. Swapping these ids
      // in the layout would silently swap which list each field controls, with no exception.
      id = R.id.mainCategoryRecyclerView;
      RecyclerView mainCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.subCategoryRecyclerView;
      RecyclerView subCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children are present here. The root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new NewCategoryLayoutBinding((ConstraintLayout) rootView, categoryViewPager, closeBtn,
          mainCategoryRecyclerView, subCategoryRecyclerView, title);
    }
    // Example: if only title is absent, all earlier lookups succeed, id ends as R.id.title, and
    // the message ends with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
