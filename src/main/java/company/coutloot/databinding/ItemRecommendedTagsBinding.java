/*
 * Holds the three child views of the item_recommended_tags layout: a title, a LinearLayout and a
 * RecyclerView under a ConstraintLayout root. inflate builds the layout and delegates to bind.
 * bind resolves the children by id in a fixed order and returns a binding only when all three
 * exist; otherwise it throws, naming the first missing id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ItemRecommendedTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView hashtagTitle;

  /**
   * Bound to the hastagsLinearLayout id; the field keeps that spelling, so renaming either one
   * breaks the match with the generated R.id reference.
   */
  @NonNull
  public final LinearLayout hastagsLinearLayout;

  /**
   * Resolved from the tags_recycler_view id, so the field name is its camel-case form.
   */
  @NonNull
  public final RecyclerView tagsRecyclerView;

  private ItemRecommendedTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView hashtagTitle, @NonNull LinearLayout hastagsLinearLayout,
      @NonNull RecyclerView tagsRecyclerView) {
    this.rootView = rootView;
    this.hashtagTitle = hashtagTitle;
    this.hastagsLinearLayout = hastagsLinearLayout;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params, but attaching happens only through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommended_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedTagsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.hashtagTitle;
      RegularTextView hashtagTitle = ViewBindings.findChildViewById(rootView, id);
      if (hashtagTitle == null) {
        break missingId;
      }

      id = R.id.hastagsLinearLayout;
      LinearLayout hastagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hastagsLinearLayout == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the title and the LinearLayout were both found.
      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemRecommendedTagsBinding((ConstraintLayout) rootView, hashtagTitle,
          hastagsLinearLayout, tagsRecyclerView);
    }
    // id holds the value assigned just before the failed lookup, so the message names the missing
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
