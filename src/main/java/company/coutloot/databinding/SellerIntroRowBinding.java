/*
 * Gives typed access to the four child views of the seller_intro_row resource plus its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which finds each child by
 * ID in order and either returns a complete binding or throws, naming the first ID it could not
 * find.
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

public final class SellerIntroRowBinding implements ViewBinding {
    public final ConstraintLayout inn1;
    public final TextView introH;
    public final ImageView introIv;
    public final TextView introSub;
    private final ConstraintLayout rootView;

    private SellerIntroRowBinding(ConstraintLayout rootView, ConstraintLayout inn1, TextView introH, ImageView introIv, TextView introSub) {
        this.rootView = rootView;
        this.inn1 = inn1;
        this.introH = introH;
        this.introIv = introIv;
        this.introSub = introSub;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates unattached and then calls addView itself when asked, so the returned binding
     * wraps the row root, not parent. A null parent is only allowed when attachToParent is false.
     */
    public static SellerIntroRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seller_intro_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run inn1, introH, introIv, introSub in that order. If introIv is missing, i is
     * R.id.introIv when the chain stops, and that is the ID reported even if introSub is missing
     * too.
     */
    public static SellerIntroRowBinding bind(View rootView) {
        int i = R.id.inn1;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.inn1);
        if (constraintLayout != null) {
            i = R.id.introH;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.introH);
            if (textView != null) {
                i = R.id.introIv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.introIv);
                if (imageView != null) {
                    i = R.id.introSub;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.introSub);
                    if (textView2 != null) {
                        // The root is cast, not looked up, so a root of another class throws
                        // ClassCastException here, after all four children were found.
                        return new SellerIntroRowBinding((ConstraintLayout) rootView, constraintLayout, textView, imageView, textView2);
                    }
                }
            }
        }
        // Every failed bind ends at this point; no partly filled binding is returned.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
