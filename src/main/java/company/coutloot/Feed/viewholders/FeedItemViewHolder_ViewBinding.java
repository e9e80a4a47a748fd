/*
 * Butter Knife binding for FeedItemViewHolder that never finishes: the constructor checks that the
 * user image view exists and then throws, and unbind throws on every call.
 */
package company.coutloot.Feed.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import company.coutloot.R;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class FeedItemViewHolder_ViewBinding implements Unbinder {
    public FeedItemViewHolder_ViewBinding(final FeedItemViewHolder target, View source) {
        // Throws IllegalStateException if the layout lacks this id or the view there is not a
        // SimpleDraweeView.
        SimpleDraweeView userImage = Utils.findRequiredViewAsType(source, R.id.feed_item_user_image, "field 'feed_item_user_image'", SimpleDraweeView.class);
        // The holder is never instantiated, so binding cannot complete.
        throw null;
    }

    @Override
    public void unbind() {
        // No state is kept, so every call reports the bindings as already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
