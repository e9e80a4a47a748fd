/*
 * Connects SellerIncentiveActivity to its layout: the constructor assigns the dataLay field and
 * attaches click listeners that forward taps on knowMoreTV, shareTV and closeIV to the activity's
 * handler methods. The clicked views are kept in fields so unbind can detach their listeners and
 * drop the references to the activity and its views.
 */
package company.coutloot.newSell.thankyouScreen.sellerIncentive;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import company.coutloot.R;

public class SellerIncentiveActivity_ViewBinding implements Unbinder {
    private SellerIncentiveActivity target;

    /**
     * Each of these three fields holds one clicked view, kept so unbind can remove its listener.
     */
    private View view7f0a0800;

    private View view7f0a0f3f;

    private View view7f0a0328;

    public SellerIncentiveActivity_ViewBinding(final SellerIncentiveActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView lookups throw if the id is absent from the inflated layout, so a
        // layout lacking dataLay or a clicked view fails at bind time rather than on first use.
        target.dataLay = Utils.findRequiredViewAsType(source, R.id.dataLay, "field 'dataLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.knowMoreTV, "method 'knowMoreClick'");
        view7f0a0800 = view;
        // DebouncingOnClickListener ignores a repeat tap that arrives while the previous one is
        // still being handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.knowMoreClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareTV, "method 'shareClick'");
        view7f0a0f3f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeIV, "method 'close'");
        view7f0a0328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        SellerIncentiveActivity target = this.target;
        // target doubles as the bound flag: clearing it first means a second unbind call throws
        // instead of touching fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataLay = null;

        view7f0a0800.setOnClickListener(null);
        view7f0a0800 = null;
        view7f0a0f3f.setOnClickListener(null);
        view7f0a0f3f = null;
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
    }
}
