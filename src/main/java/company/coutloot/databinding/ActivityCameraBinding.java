/*
 * Binds the activity_camera layout, whose ConstraintLayout root holds one required child, a
 * FragmentContainerView exposed as cameraNavGraph. inflate produces the root and bind looks up
 * that one child by the camera_nav_graph id before building the instance.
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

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView cameraNavGraph;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // With a single lookup, the block can break only at camera_nav_graph, so the message below
    // always names that id.
    missingId: {
      id = R.id.camera_nav_graph;
      FragmentContainerView cameraNavGraph = ViewBindings.findChildViewById(rootView, id);
      if (cameraNavGraph == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even though the
      // child was found.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraNavGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
