/*
 * Fills and clears the three view fields of a ProductListLoadingViewHolder under ButterKnife's
 * Unbinder contract. The constructor looks up the progress bar and the two text views by id in the
 * source view, checking each one's class, and unbind nulls them again.
 */
package company.coutloot.ProductDetails.adapters.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.views.progessbar.CircleProgressBar;
import company.coutloot.views.widgets.TextViewWhitneyBas;

public class ProductListLoadingViewHolder_ViewBinding implements Unbinder {
    private ProductListLoadingViewHolder target;

    @UiThread
    public ProductListLoadingViewHolder_ViewBinding(ProductListLoadingViewHolder target, View source) {
        this.target = target;

        target._mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id._mCircleProgressBar, "field '_mCircleProgressBar'", CircleProgressBar.class);
        target.quote_TV = Utils.findRequiredViewAsType(source, R.id.quote_TV, "field 'quote_TV'", TextViewWhitneyBas.class);
        target.quote_person_name_TV = Utils.findRequiredViewAsType(source, R.id.quote_person_name_TV, "field 'quote_person_name_TV'", TextViewWhitneyBas.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListLoadingViewHolder target = this.target;
        // target is null once unbind has run, so a second call throws; the local copy lets the
        // field be cleared before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._mCircleProgressBar = null;
        target.quote_TV = null;
        target.quote_person_name_TV = null;
    }
}
