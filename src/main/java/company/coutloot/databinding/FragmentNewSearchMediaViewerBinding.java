/*
 * Holds typed references to the views of the fragment_new_search_media_viewer layout, whose root
 * is a ConstraintLayout. inflate builds the view tree and passes it to bind, which looks up eleven
 * required children by id in a fixed order. It either returns a binding that holds all eleven
 * children, or throws naming the first id that was not found. The fields are final, so one binding
 * stays tied to one view tree.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class FragmentNewSearchMediaViewerBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; unlike the children, it is taken from bind's
     * argument rather than found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView imageViewer;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ConstraintLayout scanFailedLayout;

    @NonNull
    public final ConstraintLayout scanningBottomLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tryAgainButton;

    @NonNull
    public final TextView typeToSearch;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked for
     * null.
     */
    private FragmentNewSearchMediaViewerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull ImageView imageViewer,
            @NonNull ImageView productImage, @NonNull ConstraintLayout scanFailedLayout,
            @NonNull ConstraintLayout scanningBottomLayout, @NonNull TextView textView,
            @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView tryAgainButton, @NonNull TextView typeToSearch) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.imageViewer = imageViewer;
        this.productImage = productImage;
        this.scanFailedLayout = scanFailedLayout;
        this.scanningBottomLayout = scanningBottomLayout;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tryAgainButton = tryAgainButton;
        this.typeToSearch = typeToSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewSearchMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false, so the parent only provides layout parameters; the view is
        // added to it separately when requested.
        View root = inflater.inflate(R.layout.fragment_new_search_media_viewer, parent, false);
        // A caller that passes true must also pass a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewSearchMediaViewerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break from this block skips the return and goes to the throw, carrying the id of the
        // lookup that just failed. For example, if backBtn and imageViewer are found but
        // productImage is not, the message names productImage.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.imageViewer;
            ImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
            if (imageViewer == null) {
                break missingId;
            }

            id = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.scanFailedLayout;
            ConstraintLayout scanFailedLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanFailedLayout == null) {
                break missingId;
            }

            id = R.id.scanningBottomLayout;
            ConstraintLayout scanningBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanningBottomLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tryAgainButton;
            TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            id = R.id.typeToSearch;
            TextView typeToSearch = ViewBindings.findChildViewById(rootView, id);
            if (typeToSearch == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all lookups succeed. A root of any
            // other type throws ClassCastException here rather than the missing-view exception.
            return new FragmentNewSearchMediaViewerBinding((ConstraintLayout) rootView, backBtn,
                    imageViewer, productImage, scanFailedLayout, scanningBottomLayout, textView,
                    textView1, textView3, textView4, tryAgainButton, typeToSearch);
        }
        // Turns the integer id left by the failed lookup into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
