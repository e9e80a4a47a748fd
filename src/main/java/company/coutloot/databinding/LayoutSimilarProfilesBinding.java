/*
 * Wraps an inflated layout_similar_profiles view tree in typed references to its root, a profile
 * RecyclerView and two TextViews. Both inflate overloads create the views and call bind. bind
 * finds all three by id before constructing the binding, so a half-filled binding is never
 * returned.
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

/**
 * Holds the 3 views of the layout_similar_profiles layout; all must be present.
 */
public final class LayoutSimilarProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final TextView seeAllSellerProfiles;

  @NonNull
  public final TextView similarPrdLabel;

  private LayoutSimilarProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profileRecyclerView, @NonNull TextView seeAllSellerProfiles,
      @NonNull TextView similarPrdLabel) {
    this.rootView = rootView;
    this.profileRecyclerView = profileRecyclerView;
    this.seeAllSellerProfiles = seeAllSellerProfiles;
    this.similarPrdLabel = similarPrdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimilarProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimilarProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate hands back the layout root. When asked, attaching
    // is done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_similar_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimilarProfilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run profile_recycler_view, see_all_seller_profiles, similar_prd_label. Any null
    // breaks out of the block with id pointing at that view.
    missingId: {
      id = R.id.profile_recycler_view;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.see_all_seller_profiles;
      TextView seeAllSellerProfiles = ViewBindings.findChildViewById(rootView, id);
      if (seeAllSellerProfiles == null) {
        break missingId;
      }

      id = R.id.similar_prd_label;
      TextView similarPrdLabel = ViewBindings.findChildViewById(rootView, id);
      if (similarPrdLabel == null) {
        break missingId;
      }

      // A root element other than ConstraintLayout throws ClassCastException on this cast.
      return new LayoutSimilarProfilesBinding((ConstraintLayout) rootView, profileRecyclerView,
          seeAllSellerProfiles, similarPrdLabel);
    }
    // If only similar_prd_label is missing, both earlier lookups pass and the exception names
    // similar_prd_label's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
