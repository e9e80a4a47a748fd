/*
 * Gives typed access to the views of the upload_image_tem layout, an image card with thumbnail,
 * cover text, cancel and type icons. inflate builds the layout and calls bind. bind finds all six
 * child views by id and only then creates the binding, so no field is ever null. If any view is
 * absent, it throws instead.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

/**
 * Immutable once built: every field is final and is set once in the private constructor.
 */
public final class UploadImageTemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RegularTextView coverText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView ivCancel;

  /**
   * thumbnail, imageIcon and videoIcon are separate ImageViews; any choice of which one to show is
   * left to the caller.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Reached only from bind, after each lookup returned a view.
   */
  private UploadImageTemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RegularTextView coverText, @NonNull ImageView imageIcon, @NonNull ImageView ivCancel,
      @NonNull ImageView thumbnail, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverText = coverText;
    this.imageIcon = imageIcon;
    this.ivCancel = ivCancel;
    this.thumbnail = thumbnail;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the inflated root as the value passed
    // to bind.
    View root = inflater.inflate(R.layout.upload_image_tem, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageTemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id first, so a break leaves id naming the first missing view in lookup
    // order.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coverText;
      RegularTextView coverText = ViewBindings.findChildViewById(rootView, id);
      if (coverText == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout.
      return new UploadImageTemBinding((ConstraintLayout) rootView, cardView, coverText, imageIcon,
          ivCancel, thumbnail, videoIcon);
    }
    // Example: if ivCancel is the first view not found, id holds R.id.ivCancel, and the message
    // includes its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
