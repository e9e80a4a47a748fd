/*
 * Binds the fragment_main_home layout, whose ConstraintLayout root holds a RelativeLayout and a
 * RecyclerView, to typed fields. inflate and bind work as in the sibling bindings: every child is
 * looked up in order, and the first one absent stops binding with a NullPointerException naming
 * its id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the list: bind throws if the layout has no bottom_loading_view.
   */
  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLoadingView, @NonNull RecyclerView homeRecyclerView) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.homeRecyclerView = homeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both children reports bottom_loading_view.
      id = R.id.bottom_loading_view;
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, bottomLoadingView,
          homeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
