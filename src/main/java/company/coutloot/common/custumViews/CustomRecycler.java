/*
 * Registers one scroll listener on itself in every constructor and forwards two scroll-state
 * changes to a single, replaceable Listener.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells a listener when the user starts scrolling and when the list comes to
 * rest, e.g. to hide a bottom bar while scrolling.
 */
public class CustomRecycler extends RecyclerView {

    private Listener listener;

    public CustomRecycler(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // With no listener set, state changes are dropped, not queued.
                if (listener == null) return;
                // Only DRAGGING counts as a start: a fling or smoothScrollTo moves through
                // SETTLING, so it can end with onScrollEnd without an onScrollStart first.
                if (newState == SCROLL_STATE_DRAGGING) {
                    listener.onScrollStart();
                } else if (newState == SCROLL_STATE_IDLE) {
                    listener.onScrollEnd();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onScrollStart();

        void onScrollEnd();
    }
}
