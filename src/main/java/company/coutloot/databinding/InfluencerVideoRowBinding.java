/*
 * Holds typed references to the views of the influencer_video_row layout, including the day,
 * minute and second counter text views and their containers. inflate creates the tree from that
 * layout and passes its root to bind. bind looks up thirteen children in a fixed order and builds
 * the binding only if every one exists; otherwise it throws an exception naming the first missing
 * id. Unlike the other lookups, the one for image takes its id from the com.razorpay library's R
 * class rather than the app's own.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class InfluencerVideoRowBinding implements ViewBinding {
  /**
   * Exposed through getRoot. This binding does not store the root in any other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final RegularTextView counterText;

  @NonNull
  public final RegularTextView dayCounter;

  @NonNull
  public final BoldTextView downloadVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout l1;

  @NonNull
  public final BoldTextView minuteCounter;

  @NonNull
  public final BoldTextView pendingLabel;

  @NonNull
  public final RelativeLayout rootImage;

  @NonNull
  public final BoldTextView secondCounter;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final BoldTextView timeLeft;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded, so every parameter is
   * non-null.
   */
  private InfluencerVideoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countDownLl, @NonNull LinearLayout counterLayout,
      @NonNull RegularTextView counterText, @NonNull RegularTextView dayCounter,
      @NonNull BoldTextView downloadVideo, @NonNull ImageView image, @NonNull ConstraintLayout l1,
      @NonNull BoldTextView minuteCounter, @NonNull BoldTextView pendingLabel,
      @NonNull RelativeLayout rootImage, @NonNull BoldTextView secondCounter,
      @NonNull ImageView shareIcon, @NonNull BoldTextView timeLeft) {
    this.rootView = rootView;
    this.countDownLl = countDownLl;
    this.counterLayout = counterLayout;
    this.counterText = counterText;
    this.dayCounter = dayCounter;
    this.downloadVideo = downloadVideo;
    this.image = image;
    this.l1 = l1;
    this.minuteCounter = minuteCounter;
    this.pendingLabel = pendingLabel;
    this.rootImage = rootImage;
    this.secondCounter = secondCounter;
    this.shareIcon = shareIcon;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfluencerVideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach set to false. The call therefore returns the row
    // root, which addView may attach and bind then reads.
    View root = inflater.inflate(R.layout.influencer_video_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfluencerVideoRowBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup breaks out with id still set to that view's id, and the
    // remaining lookups are skipped. Only one missing view is ever reported per call.
    missingId: {
      id = R.id.countDownLl;
      LinearLayout countDownLl = ViewBindings.findChildViewById(rootView, id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.counter_text;
      RegularTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.dayCounter;
      RegularTextView dayCounter = ViewBindings.findChildViewById(rootView, id);
      if (dayCounter == null) {
        break missingId;
      }

      id = R.id.download_video;
      BoldTextView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      // This id is resolved from the com.razorpay library's R class. The lookup finds whichever
      // child carries that id value, and a failure here is reported under that id's resource name.
      id = com.razorpay.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l1;
      ConstraintLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.minuteCounter;
      BoldTextView minuteCounter = ViewBindings.findChildViewById(rootView, id);
      if (minuteCounter == null) {
        break missingId;
      }

      id = R.id.pending_label;
      BoldTextView pendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingLabel == null) {
        break missingId;
      }

      id = R.id.root_image;
      RelativeLayout rootImage = ViewBindings.findChildViewById(rootView, id);
      if (rootImage == null) {
        break missingId;
      }

      id = R.id.secondCounter;
      BoldTextView secondCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondCounter == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.time_left;
      BoldTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // The cast of the root happens only at this point, after every lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new InfluencerVideoRowBinding((ConstraintLayout) rootView, countDownLl, counterLayout,
          counterText, dayCounter, downloadVideo, image, l1, minuteCounter, pendingLabel, rootImage,
          secondCounter, shareIcon, timeLeft);
    }
    // For example, if shareIcon is missing, the eleven lookups before it succeeded, id equals
    // R.id.shareIcon, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
