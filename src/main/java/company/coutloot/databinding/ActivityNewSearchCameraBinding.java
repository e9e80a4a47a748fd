/*
 * Binds the activity_new_search_camera layout, a ConstraintLayout root holding one
 * FragmentContainerView that callers reach through cameraNavGraph. inflate builds the tree and
 * calls bind, which returns a holder only if R.id.camera_nav_graph is found beneath the root and
 * otherwise throws naming that id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivityNewSearchCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView cameraNavGraph;

  private ActivityNewSearchCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView cameraNavGraph) {
    this.rootView = rootView;
    this.cameraNavGraph = cameraNavGraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; attaching is done below when asked, so parent must not be
    // null then.
    View root = inflater.inflate(R.layout.activity_new_search_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.camera_nav_graph;
      FragmentContainerView cameraNavGraph = ViewBindings.findChildViewById(rootView, id);
      if (cameraNavGraph == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityNewSearchCameraBinding((ConstraintLayout) rootView, cameraNavGraph);
    }
    // Only one id is checked, so this message can only name R.id.camera_nav_graph.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
