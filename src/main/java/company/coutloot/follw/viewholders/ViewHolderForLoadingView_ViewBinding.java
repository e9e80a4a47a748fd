/*
 * Binding class paired with ViewHolderForLoadingView. Its constructor looks up the view with id
 * _mCircleProgressBar in the source view as a CircleProgressBar, and the lookup fails when the
 * layout lacks that view or the view has another type.
 */
package company.coutloot.follw.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.views.progessbar.CircleProgressBar;

public class ViewHolderForLoadingView_ViewBinding implements Unbinder {

    public ViewHolderForLoadingView_ViewBinding(ViewHolderForLoadingView target, View source) {
        Utils.findRequiredViewAsType(source, R.id._mCircleProgressBar, "field '_mCircleProgressBar'", CircleProgressBar.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
