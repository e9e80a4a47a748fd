/*
 * Gives typed access to the views of an already inflated layout whose root is a ScrollView holding
 * an ImageView and three TextViewWhitneyBold views. It has bind but no inflate, so the caller
 * supplies the root. bind resolves four children by id and throws naming the first one missing.
 * nothingHereLayout is not looked up but set to the root.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.views.widgets.TextViewWhitneyBold;

public final class LayoutEmptyListingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextViewWhitneyBold actionButtonForEmptyThing;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextViewWhitneyBold noListingDescription;

  @NonNull
  public final TextViewWhitneyBold noListingTitleTV;

  /**
   * Always the same object as rootView; both getRoot and this field return it.
   */
  @NonNull
  public final ScrollView nothingHereLayout;

  private LayoutEmptyListingsBinding(@NonNull ScrollView rootView,
      @NonNull TextViewWhitneyBold actionButtonForEmptyThing, @NonNull ImageView imageEmpty,
      @NonNull TextViewWhitneyBold noListingDescription,
      @NonNull TextViewWhitneyBold noListingTitleTV, @NonNull ScrollView nothingHereLayout) {
    this.rootView = rootView;
    this.actionButtonForEmptyThing = actionButtonForEmptyThing;
    this.imageEmpty = imageEmpty;
    this.noListingDescription = noListingDescription;
    this.noListingTitleTV = noListingTitleTV;
    this.nothingHereLayout = nothingHereLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListingsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception below can name the child whose absence
    // broke out of the block.
    int id;
    missingId: {
      id = R.id.actionButtonForEmptyThing;
      TextViewWhitneyBold actionButtonForEmptyThing = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonForEmptyThing == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.noListingDescription;
      TextViewWhitneyBold noListingDescription = ViewBindings.findChildViewById(rootView, id);
      if (noListingDescription == null) {
        break missingId;
      }

      id = R.id.noListingTitleTV;
      TextViewWhitneyBold noListingTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (noListingTitleTV == null) {
        break missingId;
      }

      // The root's own id is never searched, since the lookups visit descendants only. This cast
      // and the one below throw ClassCastException if the root is not a ScrollView.
      ScrollView nothingHereLayout = (ScrollView) rootView;

      return new LayoutEmptyListingsBinding((ScrollView) rootView, actionButtonForEmptyThing,
          imageEmpty, noListingDescription, noListingTitleTV, nothingHereLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
