/*
 * Binding for ViewHolderForLoadingView under ButterKnife's Unbinder contract; the holder itself
 * has no bound fields. The constructor requires a CircleProgressBar with id _mCircleProgressBar in
 * the source view, and findRequiredViewAsType throws IllegalStateException if that view is absent
 * or of another class.
 */
package company.coutloot.Profile.user_profile_tab_fragments.adapters.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.views.progessbar.CircleProgressBar;

public class ViewHolderForLoadingView_ViewBinding implements Unbinder {
    @UiThread
    public ViewHolderForLoadingView_ViewBinding(ViewHolderForLoadingView target, View source) {
        CircleProgressBar _mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id._mCircleProgressBar, "field '_mCircleProgressBar'", CircleProgressBar.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
