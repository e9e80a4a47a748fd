/*
 * Binds FilterActivity's lists, headings, search box and buttons from its layout. Clicks on the
 * apply layout, close icon and clear-all text are routed to applyFilterClick, closeFilter and
 * clearFilterDataClick. Those three views are also kept in fields of this binding, so unbind can
 * detach their listeners after clearing the activity's fields. Each listener captures the
 * activity, so the views hold a reference to it until unbind runs, and unbind may run only once.
 */
package company.coutloot.Filter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import company.coutloot.R;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class FilterActivity_ViewBinding implements Unbinder {
    private FilterActivity target;

    /**
     * The untyped views that carry click listeners, kept so unbind can remove those listeners
     * without going through the activity.
     */
    private View applyFilterClickView;
    private View closeClickView;
    private View clearAllClickView;

    /**
     * target is final because the anonymous listeners capture it; a missing id or wrong view class
     * throws IllegalStateException and stops binding midway.
     */
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;
        target.filter_recyclerview = Utils.findRequiredViewAsType(source, R.id.filter_recyclerview, "field 'filter_recyclerview'", RecyclerView.class);
        target.moreOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvMoreOptions, "field 'moreOptionsRecyclerView'", RecyclerView.class);
        target.topPicksRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTopPicks, "field 'topPicksRecyclerView'", RecyclerView.class);
        target.topPicksTv = Utils.findRequiredViewAsType(source, R.id.top_picks_tv, "field 'topPicksTv'", TextView.class);
        target.moreOptionsTv = Utils.findRequiredViewAsType(source, R.id.more_options_tv, "field 'moreOptionsTv'", TextView.class);
        // Found untyped first, so the same view can be cast for the field and still be stored and
        // given a listener; the description names both the field and the method for error
        // messages.
        View view = Utils.findRequiredView(source, R.id.applyFilterButtonLayout, "field 'applyFilterButtonLayout' and method 'applyFilterClick'");
        target.applyFilterButtonLayout = Utils.castView(view, R.id.applyFilterButtonLayout, "field 'applyFilterButtonLayout'", ConstraintLayout.class);
        applyFilterClickView = view;
        // DebouncingOnClickListener drops any click, on this or another debounced view, that
        // arrives before the main thread runs its posted re-enable, so a quick double tap calls
        // applyFilterClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.applyFilterClick();
            }
        });
        // view is reused for each clickable view; the previous one is already saved in its own
        // field.
        view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'closeFilter'");
        target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeFilter();
            }
        });
        // The search box gets no listener here, so unbind only nulls its field.
        target.searchInList = Utils.findRequiredViewAsType(source, R.id.searchInList, "field 'searchInList'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.clear_all_tv, "field 'clear_all_tv' and method 'clearFilterDataClick'");
        target.clear_all_tv = Utils.castView(view, R.id.clear_all_tv, "field 'clear_all_tv'", TextView.class);
        clearAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearFilterDataClick();
            }
        });
    }

    /**
     * Clears the activity's view fields first, then uses the saved views to remove their
     * listeners, which ends the views' reference to the activity; a second call throws because
     * this.target is already null.
     */
    @Override
    public void unbind() {
        FilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.filter_recyclerview = null;
        target.moreOptionsRecyclerView = null;
        target.topPicksRecyclerView = null;
        target.topPicksTv = null;
        target.moreOptionsTv = null;
        target.applyFilterButtonLayout = null;
        target.closeIV = null;
        target.searchInList = null;
        target.clear_all_tv = null;

        // Listeners are removed through the saved views, since the activity's fields no longer
        // hold them at this point.
        applyFilterClickView.setOnClickListener(null);
        applyFilterClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        clearAllClickView.setOnClickListener(null);
        clearAllClickView = null;
    }
}
