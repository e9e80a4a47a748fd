/*
 * Binding class that ButterKnife.bind loads for ViewHolderForLoadingView. The constructor fills
 * the progress bar and both quote text views from the item view, throwing IllegalStateException if
 * an id is missing or has the wrong type. unbind nulls the three fields once; setting target to
 * null records this, so a second call throws.
 */
package company.coutloot.Feed.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.views.progessbar.CircleProgressBar;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class ViewHolderForLoadingView_ViewBinding implements Unbinder {
    private ViewHolderForLoadingView target;

    public ViewHolderForLoadingView_ViewBinding(final ViewHolderForLoadingView target, View source) {
        this.target = target;

        target._mCircleProgressBar = Utils.findRequiredViewAsType(source,R.id._mCircleProgressBar,"field '_mCircleProgressBar'",CircleProgressBar.class);
        target.quote_TV = Utils.findRequiredViewAsType(source,R.id.quote_TV,"field 'quote_TV'",TextView.class);
        target.quote_person_name_TV = Utils.findRequiredViewAsType(source,R.id.quote_person_name_TV,"field 'quote_person_name_TV'",TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable after this.target is cleared.
        ViewHolderForLoadingView target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target._mCircleProgressBar = null;
        target.quote_TV = null;
        target.quote_person_name_TV = null;
    }
}
