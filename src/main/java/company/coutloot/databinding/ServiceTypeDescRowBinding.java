/*
 * Binds the service_type_desc_row resource, a ConstraintLayout root holding a TextView under
 * description and an ImageView under imageView. inflate builds the tree and defers to bind, which
 * checks both IDs in that order and throws, naming the first one absent.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ServiceTypeDescRowBinding implements ViewBinding {
    public final TextView description;
    public final ImageView imageView;
    private final ConstraintLayout rootView;

    private ServiceTypeDescRowBinding(ConstraintLayout rootView, TextView description, ImageView imageView) {
        this.rootView = rootView;
        this.description = description;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent is used only for layout params unless attachToParent is true, in which case the row
     * is also added to it after inflation.
     */
    public static ServiceTypeDescRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.service_type_desc_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceTypeDescRowBinding bind(View rootView) {
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
        if (textView != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                // The field imageView is the child with ID imageView, not the root; the root is
                // reached only through getRoot.
                return new ServiceTypeDescRowBinding((ConstraintLayout) rootView, textView, imageView);
            }
        }
        // With description missing, i is still R.id.description and imageView is never searched,
        // so only that ID appears in the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
