/*
 * A Butter Knife binding for FeedUserAdapter$ViewHolder. The constructor looks up the required
 * ConstraintLayout with id rootLay inside the given item view. Utils.findRequiredViewAsType
 * rejects a missing view or one of another type. unbind reports cleared bindings by throwing
 * IllegalStateException.
 */
package company.coutloot.Feed.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class FeedUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FeedUserAdapter$ViewHolder_ViewBinding(FeedUserAdapter$ViewHolder feedUserAdapter$ViewHolder, View view) {
        ConstraintLayout rootLay = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.rootLay, "field 'rootLay'", ConstraintLayout.class);
        throw null;
    }

    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
