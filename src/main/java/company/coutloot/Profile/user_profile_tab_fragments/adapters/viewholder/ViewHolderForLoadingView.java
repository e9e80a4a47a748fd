package company.coutloot.Profile.user_profile_tab_fragments.adapters.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the loading row's item view, which the adapter inflates and passes in.
 */
public class ViewHolderForLoadingView extends RecyclerView.ViewHolder {
    public ViewHolderForLoadingView(View itemView) {
        super(itemView);
    }


}
