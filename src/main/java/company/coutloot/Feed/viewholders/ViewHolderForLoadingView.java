/*
 * Holds the views of a loading row: a circular progress bar and two text views for a quote and its
 * person's name. The constructor binds them through ButterKnife, which uses
 * ViewHolderForLoadingView_ViewBinding. The fields stay null until that call returns.
 */
package company.coutloot.Feed.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.R;
import company.coutloot.views.progessbar.CircleProgressBar;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class ViewHolderForLoadingView extends RecyclerView.ViewHolder {
    @BindView(R.id._mCircleProgressBar)
    public CircleProgressBar _mCircleProgressBar;

    @BindView(R.id.quote_TV)
    public TextView quote_TV;

    @BindView(R.id.quote_person_name_TV)
    public TextView quote_person_name_TV;

    public ViewHolderForLoadingView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
