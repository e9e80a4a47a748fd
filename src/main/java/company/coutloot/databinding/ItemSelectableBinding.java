/*
 * Holds typed references to the item_selectable layout's radio button and two text views under a
 * constraint root. inflate builds the view tree and hands its root to bind. bind resolves each
 * child and either returns a filled holder or throws naming the first missing id. The private
 * constructor makes bind the only way to get an instance.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ItemSelectableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    private ItemSelectableBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton,
                                  @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // the parent, and that root is what bind searches. The parent still lends layout params,
        // and attaching happens by hand below, which fails with a NullPointerException if the flag
        // is true and parent is null.
        View root = inflater.inflate(R.layout.item_selectable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectableBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw after it, with id still
        // set to the missing view; only the return at its end avoids the throw.
        missingId:
        {
            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // raises ClassCastException.
            return new ItemSelectableBinding((ConstraintLayout) rootView, radioButton, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
