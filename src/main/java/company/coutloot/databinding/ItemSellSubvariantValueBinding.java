/*
 * Binds item_sell_subvariant_value, a LinearLayout holding a text view and a sample image. inflate
 * creates the tree and passes it to bind. bind requires both children, looking up displayText
 * before sampleImage, and either returns the holder or throws with the first missing view's
 * resource name.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ItemSellSubvariantValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView displayText;
    @NonNull
    public final ImageView sampleImage;

    private ItemSellSubvariantValueBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView displayText,
                                           @NonNull ImageView sampleImage) {
        this.rootView = rootView;
        this.displayText = displayText;
        this.sampleImage = sampleImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSellSubvariantValueBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Told not to attach, the inflater returns the layout root instead of the parent, which
        // keeps bind searching the right view. The manual addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sell_subvariant_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellSubvariantValueBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // A null lookup breaks straight to the throw; falling through to the return means both
        // views exist.
        missingId:
        {
            id = R.id.displayText;
            TextView displayText = ViewBindings.findChildViewById(rootView, id);
            if (displayText == null) {
                break missingId;
            }

            id = R.id.sampleImage;
            ImageView sampleImage = ViewBindings.findChildViewById(rootView, id);
            if (sampleImage == null) {
                break missingId;
            }

            return new ItemSellSubvariantValueBinding((LinearLayout) rootView, displayText, sampleImage);
        }
        // Runs only after a break, so id always holds a lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
