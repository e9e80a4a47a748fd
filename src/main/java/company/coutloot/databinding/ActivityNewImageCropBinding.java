/*
 * Binds the activity_new_image_crop layout: inflate builds the tree, bind looks up cropButton,
 * cropImageView, linearLayout and retakeBtn by id in that order, and the private constructor
 * stores them. A missing view stops the lookups and throws a NullPointerException naming its
 * resource, so a returned instance has all four fields set.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;

import company.coutloot.R;

public final class ActivityNewImageCropBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cropButton;

  /**
   * CropImageView comes from the simplecropview library, so the layout must declare that class at
   * this id.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout retakeBtn;

  private ActivityNewImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cropButton, @NonNull CropImageView cropImageView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout retakeBtn) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.cropImageView = cropImageView;
    this.linearLayout = linearLayout;
    this.retakeBtn = retakeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_new_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewImageCropBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the first absent view, for example
    // R.id.linearLayout when the first two views are found.
    missingId: {
      id = R.id.cropButton;
      TextView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.retakeBtn;
      LinearLayout retakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (retakeBtn == null) {
        break missingId;
      }

      return new ActivityNewImageCropBinding((ConstraintLayout) rootView, cropButton, cropImageView,
          linearLayout, retakeBtn);
    }
    // Reached only through a break; converts the failing id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
