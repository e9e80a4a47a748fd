/*
 * Binds the views of R.layout.fragment_new_search_camera, whose root is a ConstraintLayout, to
 * public final fields. inflate builds the tree and passes its root to bind. bind looks up 23 child
 * views in a fixed order and constructs the object only when all were found; otherwise it throws
 * with the resource name of the first missing ID. Besides ordinary views it holds a CameraView, a
 * CropImageView and the ConstraintLayout helpers Layer and Group, all found by ID the same way.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.otaliastudios.cameraview.CameraView;

import company.coutloot.R;

public final class FragmentNewSearchCameraBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout at construction. A root of
   * another class makes bind throw ClassCastException, and only after all child lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, as overlay is, so callers get only View methods here. bind accepts a
   * view of any class under R.id.bottom_card.
   */
  @NonNull
  public final View bottomCard;

  /**
   * Layer and the two Group fields are ConstraintLayout helpers. bind requires them to be present
   * by ID just as it does the visible widgets, and fails if any is removed from the layout.
   */
  @NonNull
  public final Layer buttonGroup;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView cameraFrame;

  @NonNull
  public final Group cameraGroup;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final LinearLayout chronometerLay;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View overlay;

  /**
   * This Space is androidx.legacy.widget.Space, per the import. A layout that puts a different
   * Space class under this ID fails the cast in bind.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final ImageView toggleFlash;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final Group videoGroup;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final TextView videoText;

  /**
   * Called only from bind after all lookups succeeded, and it stores each argument in its field.
   * Neighbouring parameters share types, such as cameraIcon and cameraFrame or the two Space
   * values, so a swapped argument would compile and bind the wrong view.
   */
  private FragmentNewSearchCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomCard,
      @NonNull Layer buttonGroup, @NonNull CameraView camera, @NonNull ImageView cameraFrame,
      @NonNull Group cameraGroup, @NonNull ImageView cameraIcon, @NonNull TextView cameraText,
      @NonNull LinearLayout chronometerLay, @NonNull CropImageView cropImageView,
      @NonNull TextView duration, @NonNull ImageView galleryIcon, @NonNull TextView galleryText,
      @NonNull ImageView ivCancel, @NonNull View overlay, @NonNull Space space1,
      @NonNull Space space2, @NonNull ImageView switchCamera, @NonNull ImageView toggleFlash,
      @NonNull LinearLayout topView, @NonNull Group videoGroup, @NonNull ImageView videoIcon,
      @NonNull ProgressBar videoProgress, @NonNull TextView videoText) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.buttonGroup = buttonGroup;
    this.camera = camera;
    this.cameraFrame = cameraFrame;
    this.cameraGroup = cameraGroup;
    this.cameraIcon = cameraIcon;
    this.cameraText = cameraText;
    this.chronometerLay = chronometerLay;
    this.cropImageView = cropImageView;
    this.duration = duration;
    this.galleryIcon = galleryIcon;
    this.galleryText = galleryText;
    this.ivCancel = ivCancel;
    this.overlay = overlay;
    this.space1 = space1;
    this.space2 = space2;
    this.switchCamera = switchCamera;
    this.toggleFlash = toggleFlash;
    this.topView = topView;
    this.videoGroup = videoGroup;
    this.videoIcon = videoIcon;
    this.videoProgress = videoProgress;
    this.videoText = videoText;
  }

  /**
   * Returns the root that was passed to bind, not any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the inflater returns the layout's own root rather than the
   * parent, then adds it to the parent by hand when asked. With attachToParent true, a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentNewSearchCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_search_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each of the 23 IDs up under rootView. The first null result abandons the whole bind, so
   * a partly filled object is never returned.
   */
  @NonNull
  public static FragmentNewSearchCameraBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it names the ID that was not found.
    int id;
    // Single exit for all failed lookups: a break skips the return and lands on the error path.
    // Order matters: if both camera and video_text are absent, R.id.camera is reported. A view of
    // the wrong class under an ID throws ClassCastException at its assignment instead of arriving
    // here.
    missingId: {
      id = R.id.bottom_card;
      View bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.button_group;
      Layer buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_frame;
      ImageView cameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.camera_group;
      Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroup == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.camera_text;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.chronometerLay;
      LinearLayout chronometerLay = ViewBindings.findChildViewById(rootView, id);
      if (chronometerLay == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gallery_icon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.gallery_text;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.toggle_flash;
      ImageView toggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlash == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.video_group;
      Group videoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_text;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order.
      return new FragmentNewSearchCameraBinding((ConstraintLayout) rootView, bottomCard, buttonGroup,
          camera, cameraFrame, cameraGroup, cameraIcon, cameraText, chronometerLay, cropImageView,
          duration, galleryIcon, galleryText, ivCancel, overlay, space1, space2, switchCamera,
          toggleFlash, topView, videoGroup, videoIcon, videoProgress, videoText);
    }
    // Converts the failing numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
