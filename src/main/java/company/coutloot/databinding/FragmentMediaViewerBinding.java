/*
 * Gives typed access to the views of the fragment_media_viewer layout, whose root is a
 * ConstraintLayout. The root holds an image view, a PlayerView, a progress bar, buttons and plain
 * View surfaces. inflate creates the layout and hands it to bind. bind finds all ten child views
 * by id in order and throws on the first that is missing, so a binding exists only when the layout
 * has all of them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import company.coutloot.R;

public final class FragmentMediaViewerBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to ConstraintLayout; a root of another type throws
     * ClassCastException when the binding is built, after all lookups pass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottomCard and touchSurface are bound as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View bottomCard;

    @NonNull
    public final LinearLayout editBtn;

    @NonNull
    public final TextView editBtnTxt;

    @NonNull
    public final ImageView imageViewer;

    @NonNull
    public final LinearLayout nextBtn;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout retakeBtn;

    @NonNull
    public final View touchSurface;

    @NonNull
    public final PlayerView videoPlayer;

    private FragmentMediaViewerBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomCard,
            @NonNull LinearLayout editBtn, @NonNull TextView editBtnTxt,
            @NonNull ImageView imageViewer, @NonNull LinearLayout nextBtn,
            @NonNull ImageView playBtn, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout retakeBtn, @NonNull View touchSurface,
            @NonNull PlayerView videoPlayer) {
        this.rootView = rootView;
        this.bottomCard = bottomCard;
        this.editBtn = editBtn;
        this.editBtnTxt = editBtnTxt;
        this.imageViewer = imageViewer;
        this.nextBtn = nextBtn;
        this.playBtn = playBtn;
        this.progressBar = progressBar;
        this.retakeBtn = retakeBtn;
        this.touchSurface = touchSurface;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only a three-argument inflate is offered here. It inflates without attaching so that bind
     * gets the layout root, then calls addView itself when attachToParent is true, which needs
     * parent to be non-null.
     */
    @NonNull
    public static FragmentMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_media_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in the order written, so when several are missing the error names the
     * earliest. For example, a layout lacking both playBtn and video_player is reported as missing
     * playBtn.
     */
    @NonNull
    public static FragmentMediaViewerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Leaving this block by break skips the return and lands on the throw, with id holding the
        // id that failed.
        missingId: {
            id = R.id.bottomCard;
            View bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.editBtn;
            LinearLayout editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.editBtnTxt;
            TextView editBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (editBtnTxt == null) {
                break missingId;
            }

            id = R.id.imageViewer;
            ImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
            if (imageViewer == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.playBtn;
            ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retakeBtn;
            LinearLayout retakeBtn = ViewBindings.findChildViewById(rootView, id);
            if (retakeBtn == null) {
                break missingId;
            }

            id = R.id.touchSurface;
            View touchSurface = ViewBindings.findChildViewById(rootView, id);
            if (touchSurface == null) {
                break missingId;
            }

            // The id is video_player while the field is videoPlayer; the error message uses the
            // resource name, so it shows video_player.
            id = R.id.video_player;
            PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            return new FragmentMediaViewerBinding((ConstraintLayout) rootView, bottomCard, editBtn,
                    editBtnTxt, imageViewer, nextBtn, playBtn, progressBar, retakeBtn, touchSurface,
                    videoPlayer);
        }
        // Turns the failing int id into its full resource name, so the exception text is readable
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
