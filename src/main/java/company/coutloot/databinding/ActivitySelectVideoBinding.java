/*
 * Binds the select-video layout, giving typed access to its root ConstraintLayout and four
 * required children. inflate builds the view tree and passes it to bind, which looks up the
 * children by id in order and either constructs the binding or throws, naming the first id that is
 * missing.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivitySelectVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvGalleryMedia;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ActivitySelectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvGalleryMedia, @NonNull TextView textView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCancel = ivCancel;
    this.rvGalleryMedia = rvGalleryMedia;
    this.textView = textView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated root, not the parent, is what bind
    // receives; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if fragment_container and ivCancel are found but rvGalleryMedia is not, id is
    // R.id.rvGalleryMedia at the break and the textView lookup is skipped.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rvGalleryMedia;
      RecyclerView rvGalleryMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryMedia == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivitySelectVideoBinding((ConstraintLayout) rootView, fragmentContainer, ivCancel,
          rvGalleryMedia, textView);
    }
    // Reached only after a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
