package company.coutloot.Profile.user_profile_tab_fragments.adapters.viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes null to RecyclerView.ViewHolder, which rejects a null item view.
 */
public class ViewHolderForLoadingView extends RecyclerView.ViewHolder {
    protected ViewHolderForLoadingView() {
        super(null);
    }


}
