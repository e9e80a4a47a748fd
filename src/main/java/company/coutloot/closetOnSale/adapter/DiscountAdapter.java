/*
 * Lists discount percentages as selectable chips below one fixed header row. Position 0 uses the
 * header layout and carries no data. Each later position p shows variants[p-1]. Only one chip can
 * be selected at a time, tracked by selectedPos. A tap plays an animation and then toggles the
 * selection. A new selection is reported to the listener from the next bind of that row, through
 * isTriggered. Clearing the selection is reported at once as an empty string.
 */
package company.coutloot.closetOnSale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.custumViews.BoldTextView;

import java.util.ArrayList;

public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied. The item count is its size plus one for the header.
     */
    private ArrayList<String> variants;
    /**
     * Holds the adapter position of the selected chip, or -1 for none. Because of the header,
     * valid values start at 1.
     */
    private int selectedPos = -1;
    private final Context context;
    private final DiscountListner listener;
    /**
     * Set when a chip is newly selected. The next bind of that chip reports its value once and
     * clears the flag.
     */
    private boolean isTriggered = false;

    /**
     * VIEW0 is the header type and VIEW1 is the chip type.
     */
    private int VIEW0 = 0;
    private int VIEW1 = 1;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootLay)
        ConstraintLayout rootLay;

        @BindView(R.id.discount_percent_Text)
        BoldTextView discount_percent_Text;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public DiscountAdapter(Context context, ArrayList<String> variants, DiscountListner listener) {
        this.context = context;
        this.variants = variants;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW0) {
            View view = LayoutInflater.from(context).inflate(R.layout.special_view_for_discount, parent, false);
            return new SpecialViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_discount_closet, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        // The header holder needs no binding, so only chip rows go through this block.
        if (baseHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) baseHolder;
            // The index is shifted past the header. For variants ["10","20"], position 1 shows
            // "10%" and position 2 shows "20%".
            holder.discount_percent_Text.setText(variants.get(position - 1) + "%");

            if(selectedPos == holder.getAdapterPosition()){
                holder.discount_percent_Text.setBackgroundResource(R.drawable.v3_all_rounded_red);
                holder.discount_percent_Text.setTextColor(context.getResources().getColor(R.color.white));

                // The flag is cleared before the callback, so later rebinds of the still-selected
                // chip do not report it again.
                if(isTriggered){
                    isTriggered = false;
                    listener.onDiscountSelected(variants.get(position - 1));
                }
            }else {
                holder.discount_percent_Text.setBackgroundResource(R.drawable.all_round_light_grey_with_dark_stroke);
                holder.discount_percent_Text.setTextColor(context.getResources().getColor(R.color.c2_black));
            }

            // The listener is set again on every bind because holders are recycled across
            // positions.
            holder.rootLay.setOnClickListener(view -> {
                AnimUtils.panWithCallback(holder.rootLay, new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The position is read when the animation ends. Tapping the selected chip
                        // clears the selection. Tapping any other chip moves the selection there,
                        // and notifyDataSetChanged() rebinds every row so the old chip loses its
                        // highlight.
                        if (selectedPos == holder.getAdapterPosition()) {
                            selectedPos = -1;
                            listener.onDiscountSelected("");
                            notifyDataSetChanged();
                        } else {
                            selectedPos = holder.getAdapterPosition();
                            isTriggered = true;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            });

            // With exactly one variant, this styling replaces the selected and unselected styles.
            // The value is reported on every bind, and the click listener set above is removed, so
            // the only chip cannot be deselected.
            if(variants.size() == 1){
                holder.discount_percent_Text.setBackgroundResource(R.drawable.v3_rounded_6dp_dark_grey);
                holder.discount_percent_Text.setTextColor(context.getResources().getColor(R.color.white));
                listener.onDiscountSelected(variants.get(position - 1));

                holder.rootLay.setOnClickListener(null);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header.
        return (position == 0) ? VIEW0 : VIEW1;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item, the header.
        return variants.size() + 1;
    }

    /**
     * Receives the percentage without the "%" sign, or an empty string when the selection is
     * cleared.
     */
    public interface DiscountListner {
        void onDiscountSelected(String text);
    }

    public class SpecialViewHolder extends RecyclerView.ViewHolder {
        public SpecialViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
