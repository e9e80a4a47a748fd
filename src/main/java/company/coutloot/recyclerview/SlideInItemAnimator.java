/*
 * Replaces only the add animation of the default item animator. Each added row starts one
 * root-view width to the right and slides into place over the add duration.
 */
package company.coutloot.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator whose new rows slide in from the right edge; removals, moves and changes animate
 * as in DefaultItemAnimator.
 */
public class SlideInItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        dispatchAddStarting(holder);
        // A root view that is not yet laid out has width 0, so in that case the row appears in
        // place.
        view.setTranslationX(view.getRootView().getWidth());
        view.animate().translationX(0f).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setTranslationX(0f);
                        dispatchAddFinished(holder);
                    }
                }).start();
        // False tells RecyclerView that no later runPendingAnimations call is needed, since the
        // slide has already started.
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        super.endAnimation(item);
    }
}
