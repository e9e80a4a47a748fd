/*
 * Binds the search-result screen's layout and exposes seven of its child views as typed final
 * fields, among them an EditText, a BoldTextView and a FragmentContainerView. inflate creates the
 * tree from the layout resource and passes its root to bind. bind looks up each child by id in
 * field order and throws on the first one that is missing, naming it by resource name. When all
 * are found, the root, cast to ConstraintLayout, and the children are stored for the binding's
 * lifetime.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ActivityNewSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView goToCart;

  @NonNull
  public final FragmentContainerView searchFragmentContainer;

  @NonNull
  public final EditText searchQuery;

  @NonNull
  public final BoldTextView searchQueryText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Holds the view whose id is view. The public name view1 and the id differ.
   */
  @NonNull
  public final View view1;

  private ActivityNewSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView goToCart,
      @NonNull FragmentContainerView searchFragmentContainer, @NonNull EditText searchQuery,
      @NonNull BoldTextView searchQueryText, @NonNull ConstraintLayout toolbarLayout,
      @NonNull View view1) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.goToCart = goToCart;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchQuery = searchQuery;
    this.searchQueryText = searchQueryText;
    this.toolbarLayout = toolbarLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is
    // passed, so bind always receives the view that becomes rootView.
    View root = inflater.inflate(R.layout.activity_new_search_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // A missing view anywhere in the sequence skips every later lookup. Only the first missing id
    // in this order reaches the error.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.goToCart;
      ImageView goToCart = ViewBindings.findChildViewById(rootView, id);
      if (goToCart == null) {
        break missingId;
      }

      id = R.id.searchFragmentContainer;
      // The container is found like any other view. bind neither adds nor checks a fragment inside
      // it.
      FragmentContainerView searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchQuery;
      EditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.searchQueryText;
      BoldTextView searchQueryText = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The id here is view, while the local is divider and the field it fills is view1.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The root must itself be a ConstraintLayout for
      // the cast to succeed.
      return new ActivityNewSearchResultBinding((ConstraintLayout) rootView, backBtn, goToCart,
          searchFragmentContainer, searchQuery, searchQueryText, toolbarLayout, divider);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
