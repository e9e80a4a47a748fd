/*
 * Binds the media_upload_sheet_cart layout: a ConstraintLayout root holding camera, gallery and
 * cancel images and a bold title. inflate creates the tree and passes its root to bind. bind
 * resolves the four children by id and builds an immutable binding, or throws naming the first
 * child it could not find. The one-argument inflate is a shortcut that builds the tree detached
 * from any container.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;

public final class MediaUploadSheetCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final BoldBlackTextView textView1;

  private MediaUploadSheetCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull ImageView galleryIcon, @NonNull ImageView ivCancel,
      @NonNull BoldBlackTextView textView1) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.galleryIcon = galleryIcon;
    this.ivCancel = ivCancel;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaUploadSheetCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and is attached
    // nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaUploadSheetCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params.
    // Adding is done explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.media_upload_sheet_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaUploadSheetCartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order: camera, gallery, cancel, then title. When several are missing,
    // only the earliest in this order is reported; for example, missing gallery and title yields
    // galleryIcon.
    missingId: {
      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.textView1;
      BoldBlackTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new MediaUploadSheetCartBinding((ConstraintLayout) rootView, cameraIcon, galleryIcon,
          ivCancel, textView1);
    }
    // id holds whichever lookup failed last, which is the first missing one, and its resource name
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
