/*
 * Shows one row per sale offer, with its date range, percentage, status icon and label, and an
 * end-sale button. ACTIVE and INACTIVE rows get a live button. A tap sets the offer's
 * isSaleEndInProgress flag, redraws the row so a progress bar replaces the button, and asks the
 * owner through Communicator to end that sale. Offer objects in the list are shared with the
 * owner, which must clear the flag when the request finishes. shouldGlow makes the status animate
 * once on the next bind.
 */
package company.coutloot.closetOnSale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.webapi.response.closetOnSale.Offer;

import java.util.ArrayList;

public class SaleHistoryAdapter extends RecyclerView.Adapter<SaleHistoryAdapter.ViewHolder> {
    /**
     * Held by reference. Both the click handler and the owner change flags on its Offer objects.
     */
    private ArrayList<Offer> list;
    final private Context context;
    final private Communicator listener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_indicator)
        ImageView image_indicator;

        @BindView(R.id.tv_saleDuration)
        RegularTextView tv_saleDuration;

        @BindView(R.id.tv_status_text)
        RegularTextView tv_status_text;

        @BindView(R.id.btn_end_sale)
        RegularTextView btn_end_sale;

        @BindView(R.id.progress)
        ProgressBar progress;

        @BindView(R.id.discount_percent)
        RegularTextView discount_percent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SaleHistoryAdapter(Context context, ArrayList<Offer> list, Communicator listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public SaleHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sale_history_closet, parent, false);
        return new SaleHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SaleHistoryAdapter.ViewHolder holder, int position) {

        // The start date, then " to", then a line break and the end date.
        holder.tv_saleDuration.setText(list.get(position).startDate + " to" + "\n" + list.get(position).endDate);

        holder.discount_percent.setText(list.get(position).percentOff + "%");

        // The switch matches only exact upper-case values. Any other status leaves the icon and
        // label as they were.
        switch (list.get(position).status) {
            case "ACTIVE": {
                holder.image_indicator.setImageResource(R.drawable.active_sale_icon);
                holder.tv_status_text.setText("Active");
                holder.tv_status_text.setTextColor(context.getResources().getColor(R.color.c2_light_green));
            }break;

            case "INACTIVE": {
                holder.image_indicator.setImageResource(R.drawable.inactive_sale_icon);
                holder.tv_status_text.setText("Inactive");
                holder.tv_status_text.setTextColor(context.getResources().getColor(R.color.c2_light_green));
            }break;

            case "COMPLETED": {
                holder.image_indicator.setImageResource(R.drawable.completed_thumb_icon);
                holder.tv_status_text.setText("Completed");
                holder.tv_status_text.setTextColor(context.getResources().getColor(R.color.c2_text_red));
            }break;

            case "CANCELLED": {
                holder.image_indicator.setImageResource(R.drawable.fail_thumb_icon);
                holder.tv_status_text.setText("Cancelled");
                holder.tv_status_text.setTextColor(context.getResources().getColor(R.color.c2_text_red));
            }break;
        }

        // This check ignores case, unlike the switch above.
        if (list.get(position).status.equalsIgnoreCase("INACTIVE") || list.get(position).status.equalsIgnoreCase("ACTIVE")) {
            //will allow end sale operation

            holder.btn_end_sale.setEnabled(true);
            holder.btn_end_sale.setBackgroundResource(R.drawable.red_rounded_border_btn_outline);
            holder.btn_end_sale.setTextColor(context.getResources().getColor(R.color.c2_text_red));
            // The sale id and position are stored as tags under resource-id keys and read back
            // from the clicked view.
            holder.btn_end_sale.setTag(R.integer.key_userid, list.get(position).saleId);
            holder.btn_end_sale.setTag(R.integer.key_position, holder.getAdapterPosition());
            holder.btn_end_sale.setOnClickListener(v -> {
                try {
                    // String.valueOf turns a null tag into "null", so this guard skips only an
                    // empty sale id.
                    if (!String.valueOf(v.getTag(R.integer.key_userid)).isEmpty()) {
                        // The flag is set on the row's data and the row is redrawn; the request
                        // itself is sent once from this click.
                        list.get((Integer) v.getTag(R.integer.key_position)).isSaleEndInProgress = true;
                        notifyItemChanged((Integer) v.getTag(R.integer.key_position));
                        // The listener gets the sale id first, then the row position as a string.
                        listener.requestSaleEnd(list.get((Integer) v.getTag(R.integer.key_position)).saleId, String.valueOf(v.getTag(R.integer.key_position)));
                    }
                } catch (Exception e) {

                }

            });
        } else {
            //will not allow end sale
            holder.btn_end_sale.setEnabled(false);
            holder.btn_end_sale.setBackgroundResource(R.drawable.grey_rounded_border_btn_outline);
            holder.btn_end_sale.setTextColor(context.getResources().getColor(R.color.c2_dark2_grey));
            // The listener is cleared because a recycled holder may still carry the click handler
            // of an active row.
            holder.btn_end_sale.setOnClickListener(null);
        }


        // This runs after the status branch, so while the flag is set the progress bar replaces
        // even an enabled button.
        if (list.get(position).isSaleEndInProgress) {
            holder.btn_end_sale.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
            // The progress shows while the flag stays set, so the owner must
            // clear it once the request is done.
        } else {
            holder.btn_end_sale.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
        }


        // The flag is reset right after the animations start, so rebinding the row does not repeat
        // them.
        if(list.get(position).shouldGlow){
            AnimUtils.pan(holder.image_indicator);
            AnimUtils.pan(holder.tv_status_text);
            list.get(position).shouldGlow = false;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface Communicator {
        /**
         * Called with two values: the sale id and the position text.
         */
        void requestSaleEnd(String... values);
    }
}
