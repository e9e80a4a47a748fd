/*
 * Gives typed access to the views of the fragment_new_camera layout, built on a ConstraintLayout
 * root. The root holds a CameraView, icon and text pairs, a progress bar, spacing views and
 * ConstraintLayout helper objects. inflate creates the layout and passes its root to bind. bind
 * looks up all twenty child ids in order and breaks to a shared throw on the first missing one, so
 * it builds the binding only when every field is non-null. Group and Layer are bound like any
 * other view because they are View subclasses with their own ids.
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

import com.otaliastudios.cameraview.CameraView;

import company.coutloot.R;

public final class FragmentNewCameraBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to ConstraintLayout when the binding is built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomCard;

    /**
     * A ConstraintLayout Layer helper; transforms such as rotation or translation set on it apply
     * to the views it references.
     */
    @NonNull
    public final Layer buttonGroup;

    @NonNull
    public final CameraView camera;

    /**
     * cameraGroup and videoGroup are ConstraintLayout Group helpers. Setting visibility on one
     * changes the visibility of every view it references, so a whole set of views can be toggled
     * in one call.
     */
    @NonNull
    public final Group cameraGroup;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final LinearLayout chronometerLay;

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
     * Typed as the androidx.legacy Space, not android.widget.Space. The assignment in bind casts
     * the found view to this type, so a view of the other Space class would throw
     * ClassCastException there.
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
    public final Group videoGroup;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final ProgressBar videoProgress;

    @NonNull
    public final TextView videoText;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all twenty
     * lookups have returned views.
     */
    private FragmentNewCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomCard,
            @NonNull Layer buttonGroup, @NonNull CameraView camera, @NonNull Group cameraGroup,
            @NonNull ImageView cameraIcon, @NonNull TextView cameraText,
            @NonNull LinearLayout chronometerLay, @NonNull TextView duration,
            @NonNull ImageView galleryIcon, @NonNull TextView galleryText,
            @NonNull ImageView ivCancel, @NonNull View overlay, @NonNull Space space1,
            @NonNull Space space2, @NonNull ImageView switchCamera, @NonNull ImageView toggleFlash,
            @NonNull Group videoGroup, @NonNull ImageView videoIcon,
            @NonNull ProgressBar videoProgress, @NonNull TextView videoText) {
        this.rootView = rootView;
        this.bottomCard = bottomCard;
        this.buttonGroup = buttonGroup;
        this.camera = camera;
        this.cameraGroup = cameraGroup;
        this.cameraIcon = cameraIcon;
        this.cameraText = cameraText;
        this.chronometerLay = chronometerLay;
        this.duration = duration;
        this.galleryIcon = galleryIcon;
        this.galleryText = galleryText;
        this.ivCancel = ivCancel;
        this.overlay = overlay;
        this.space1 = space1;
        this.space2 = space2;
        this.switchCamera = switchCamera;
        this.toggleFlash = toggleFlash;
        this.videoGroup = videoGroup;
        this.videoIcon = videoIcon;
        this.videoProgress = videoProgress;
        this.videoText = videoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, so inflate returns the layout root instead of parent. It adds the root to
     * parent only when attachToParent is true, and parent must then be non-null. It always
     * finishes by checking the views through bind.
     */
    @NonNull
    public static FragmentNewCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the twenty ids in field order, so the reported id is the first missing one in that
     * order. For instance, with overlay and videoText both absent, the checks stop at overlay and
     * videoText is never examined.
     */
    @NonNull
    public static FragmentNewCameraBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Every failing check jumps past the final return to the throw below; a successful run
        // leaves the block only through that return.
        missingId: {
            id = R.id.bottomCard;
            View bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.buttonGroup;
            Layer buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            // The generic lookup assigns the found view to CameraView, so a view of another class
            // under this id throws ClassCastException here instead of the missing-view error.
            id = R.id.camera;
            CameraView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.cameraGroup;
            Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
            if (cameraGroup == null) {
                break missingId;
            }

            id = R.id.cameraIcon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }

            id = R.id.cameraText;
            TextView cameraText = ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }

            id = R.id.chronometerLay;
            LinearLayout chronometerLay = ViewBindings.findChildViewById(rootView, id);
            if (chronometerLay == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.galleryIcon;
            ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
            if (galleryIcon == null) {
                break missingId;
            }

            id = R.id.galleryText;
            TextView galleryText = ViewBindings.findChildViewById(rootView, id);
            if (galleryText == null) {
                break missingId;
            }

            id = R.id.ivCancel;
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

            id = R.id.switchCamera;
            ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
            if (switchCamera == null) {
                break missingId;
            }

            id = R.id.toggleFlash;
            ImageView toggleFlash = ViewBindings.findChildViewById(rootView, id);
            if (toggleFlash == null) {
                break missingId;
            }

            id = R.id.videoGroup;
            Group videoGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoGroup == null) {
                break missingId;
            }

            id = R.id.videoIcon;
            ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.videoProgress;
            ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
            if (videoProgress == null) {
                break missingId;
            }

            id = R.id.videoText;
            TextView videoText = ViewBindings.findChildViewById(rootView, id);
            if (videoText == null) {
                break missingId;
            }

            // All lookups succeeded. The root is cast to ConstraintLayout here, so binding a root
            // of another type fails only at this point, after every child was found.
            return new FragmentNewCameraBinding((ConstraintLayout) rootView, bottomCard,
                    buttonGroup, camera, cameraGroup, cameraIcon, cameraText, chronometerLay,
                    duration, galleryIcon, galleryText, ivCancel, overlay, space1, space2,
                    switchCamera, toggleFlash, videoGroup, videoIcon, videoProgress, videoText);
        }
        // Reached only by a break; id holds the last value set, which is the id of the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, in package:id/entry form, pointing to the
        // view id absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
