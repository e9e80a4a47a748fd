/*
 * Binds lang_row_item: a LinearLayout root with an image named alphabetIcons, a bold text view and
 * a second image named selectedHindiImage. inflate builds the tree and hands it to bind. bind
 * looks up the three views in order and returns a holder, or throws naming the first missing id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class LangRowItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView alphabetIcons;
    @NonNull
    public final BoldTextView langName;
    @NonNull
    public final ImageView selectedHindiImage;

    private LangRowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView alphabetIcons,
                               @NonNull BoldTextView langName, @NonNull ImageView selectedHindiImage) {
        this.rootView = rootView;
        this.alphabetIcons = alphabetIcons;
        this.langName = langName;
        this.selectedHindiImage = selectedHindiImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LangRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating unattached returns the layout root for bind. The parent, if any, only supplies
        // layout params, and the addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lang_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangRowItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // A null from any of the three lookups breaks to the throw, so the return is reached only
        // with all views present.
        missingId:
        {
            id = R.id.alphabetIcons;
            ImageView alphabetIcons = ViewBindings.findChildViewById(rootView, id);
            if (alphabetIcons == null) {
                break missingId;
            }

            id = R.id.langName;
            BoldTextView langName = ViewBindings.findChildViewById(rootView, id);
            if (langName == null) {
                break missingId;
            }

            id = R.id.selectedHindiImage;
            ImageView selectedHindiImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedHindiImage == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the root is a LinearLayout.
            return new LangRowItemBinding((LinearLayout) rootView, alphabetIcons, langName,
                    selectedHindiImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for the first missing view only; later views are not checked once one lookup
        // fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
