/*
 * Holds the loading row of a product list: a circular progress bar and two quote text views. The
 * constructor binds all three public fields from itemView through ButterKnife, so the adapter can
 * set them right after creating the holder.
 */
package company.coutloot.ProductDetails.adapters.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.R;
import company.coutloot.views.progessbar.CircleProgressBar;
import company.coutloot.views.widgets.TextViewWhitneyBas;

public class ProductListLoadingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id._mCircleProgressBar)public CircleProgressBar _mCircleProgressBar;
    @BindView(R.id.quote_TV)public TextViewWhitneyBas quote_TV;
    @BindView(R.id.quote_person_name_TV)public TextViewWhitneyBas quote_person_name_TV;

    public ProductListLoadingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
