/*
 * Binds the video-ready screen's layout to thirteen typed view fields plus the root. The two
 * inflate overloads create the layout, and bind resolves each child by id in alphabetical order of
 * field name. It stops at the first absent view and throws with that view's resource name, so a
 * returned instance always has every field set. The root view must be a ConstraintLayout, since
 * bind casts it before construction. getRoot returns that root, and each screen element is reached
 * through the matching public field.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.ProportionalImageView;

/**
 * Its fields are final and public, so code holding the binding reads views directly. No method
 * here changes which view a field points to after construction.
 */
public final class ActivityVideoReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView coutlootLogo;

  @NonNull
  public final BoldTextView downloadVideoBtn;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final ImageView playVideoIcon;

  @NonNull
  public final BoldTextView shareVideoBtn;

  @NonNull
  public final BoldTextView submitFeedback;

  @NonNull
  public final LinearLayout submitFormLayout;

  @NonNull
  public final ImageView thankYouFeedback;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final ProportionalImageView videoThumbnail;

  @NonNull
  public final BoldTextView vidoeReadyLabel;

  private ActivityVideoReadyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView coutlootLogo, @NonNull BoldTextView downloadVideoBtn,
      @NonNull EditText feedbackEt, @NonNull ImageView playVideoIcon,
      @NonNull BoldTextView shareVideoBtn, @NonNull BoldTextView submitFeedback,
      @NonNull LinearLayout submitFormLayout, @NonNull ImageView thankYouFeedback,
      @NonNull ConstraintLayout toolBar, @NonNull CardView videoCard,
      @NonNull ProportionalImageView videoThumbnail, @NonNull BoldTextView vidoeReadyLabel) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coutlootLogo = coutlootLogo;
    this.downloadVideoBtn = downloadVideoBtn;
    this.feedbackEt = feedbackEt;
    this.playVideoIcon = playVideoIcon;
    this.shareVideoBtn = shareVideoBtn;
    this.submitFeedback = submitFeedback;
    this.submitFormLayout = submitFormLayout;
    this.thankYouFeedback = thankYouFeedback;
    this.toolBar = toolBar;
    this.videoCard = videoCard;
    this.videoThumbnail = videoThumbnail;
    this.vidoeReadyLabel = vidoeReadyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters are not shaped by
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout parameters for it, while attaching is done
    // separately below. addView runs only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_video_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReadyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any check below skips the constructor call and lands on the error path,
    // carrying the id of that check in id. With thirteen checks, only the first missing view is
    // ever named.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coutlootLogo;
      ImageView coutlootLogo = ViewBindings.findChildViewById(rootView, id);
      if (coutlootLogo == null) {
        break missingId;
      }

      id = R.id.downloadVideoBtn;
      BoldTextView downloadVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoBtn == null) {
        break missingId;
      }

      id = R.id.feedbackEt;
      // The generic lookup casts its result on assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking out.
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.playVideoIcon;
      ImageView playVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (playVideoIcon == null) {
        break missingId;
      }

      id = R.id.shareVideoBtn;
      BoldTextView shareVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoBtn == null) {
        break missingId;
      }

      id = R.id.submitFeedback;
      BoldTextView submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.submitFormLayout;
      LinearLayout submitFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitFormLayout == null) {
        break missingId;
      }

      id = R.id.thankYouFeedback;
      ImageView thankYouFeedback = ViewBindings.findChildViewById(rootView, id);
      if (thankYouFeedback == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.videoCard;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ProportionalImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // Last check; a layout lacking only this view still fails here after twelve successful
      // lookups.
      id = R.id.vidoeReadyLabel;
      BoldTextView vidoeReadyLabel = ViewBindings.findChildViewById(rootView, id);
      if (vidoeReadyLabel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a ConstraintLayout.
      return new ActivityVideoReadyBinding((ConstraintLayout) rootView, backBtn, coutlootLogo,
          downloadVideoBtn, feedbackEt, playVideoIcon, shareVideoBtn, submitFeedback,
          submitFormLayout, thankYouFeedback, toolBar, videoCard, videoThumbnail, vidoeReadyLabel);
    }
    // getResourceName gives the full resource name, e.g. a name ending in id/videoCard when that
    // card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
