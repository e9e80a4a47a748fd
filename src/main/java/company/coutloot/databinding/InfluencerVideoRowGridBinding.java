/*
 * Holds direct references to the child views of the influencer_video_row_grid layout, so callers
 * do not repeat view lookups. inflate builds the view tree and passes its root to bind. bind finds
 * each of the six required children by id in a fixed order and builds the binding only when all of
 * them are present; otherwise it throws. The root is reached through getRoot, and each child
 * through a public final field that is set once in the private constructor.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.ProportionalImageView;

public final class InfluencerVideoRowGridBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout and which is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView downloadVideo;

  @NonNull
  public final ProportionalImageView image;

  @NonNull
  public final ConstraintLayout l1;

  /**
   * Bound to the main_root id, so its name is the camel-case form of that resource id.
   */
  @NonNull
  public final RelativeLayout mainRoot;

  @NonNull
  public final BoldTextView pendingLabel;

  @NonNull
  public final ImageView shareIcon;

  private InfluencerVideoRowGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView downloadVideo, @NonNull ProportionalImageView image,
      @NonNull ConstraintLayout l1, @NonNull RelativeLayout mainRoot,
      @NonNull BoldTextView pendingLabel, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.downloadVideo = downloadVideo;
    this.image = image;
    this.l1 = l1;
    this.mainRoot = mainRoot;
    this.pendingLabel = pendingLabel;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfluencerVideoRowGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, and attaching is done separately below. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.influencer_video_row_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfluencerVideoRowGridBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.downloadVideo;
      BoldTextView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.image;
      ProportionalImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l1;
      ConstraintLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.main_root;
      RelativeLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.pendingLabel;
      BoldTextView pendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingLabel == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new InfluencerVideoRowGridBinding((ConstraintLayout) rootView, downloadVideo, image,
          l1, mainRoot, pendingLabel, shareIcon);
    }
    // Each step assigns id before its lookup, so after a break id names the view that failed. For
    // example, a missing image view reports the full resource name of R.id.image in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
