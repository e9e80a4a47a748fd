/*
 * Shows product variants as selectable chips, each with its remaining stock, and allows one
 * selection at a time, tracked in selectedPos. While binding, the selected row reports its name,
 * SKU and price details to the listener. A selection can come from a click, from the preset
 * selectionPosition in the bottom sheet, from the list holding exactly one variant, or from
 * NewProductDetailActivity.defaultPosition, which is read once at construction and used up on its
 * first match. A click stores the new position and calls notifyDataSetChanged, and the selected
 * row then reports itself again when it is rebound. One bind pass may call the listener more than
 * once.
 */
package company.coutloot.newProductDetails.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.productDetail.Negotiated;
import company.coutloot.webapi.response.productDetail.Variant;

import java.util.ArrayList;
import java.util.List;

public class VarientAdapter extends RecyclerView.Adapter<VarientAdapter.ViewHolder> {
    private final Context context;
    private final OnProductClickedListener listener;
    private ArrayList<Variant> variants;
    /**
     * -1 means nothing is selected. The field is public, and refreshCurrentSelectedPrices falls
     * back to index 0 in that case.
     */
    public int selectedPos = -1;
    /**
     * Stock of the chosen variant. It is set on click and when the bottom-sheet preset row is
     * bound, and it stays 1 until then.
     */
    public int maxQuantity = 1;
    private int selectionPosition;
    private boolean isFromBottomSheet;
    /**
     * -999 marks that there is no default left to apply. It is set after the first match so later
     * rebinds cannot override the user's choice.
     */
    private int defaultPosition;

    public VarientAdapter(Context context, ArrayList<Variant> variants, OnProductClickedListener listener, int selectionPosition, boolean isFromBottomSheet) {
        this.context = context;
        this.variants = variants;
        this.selectionPosition = selectionPosition;
        this.listener = listener;
        this.defaultPosition = NewProductDetailActivity.defaultPosition;
        this.isFromBottomSheet = isFromBottomSheet;
        // In the bottom sheet the preset row counts as selected before the first bind.
        if (isFromBottomSheet) {
            selectedPos = selectionPosition;
        }
    }

    @NonNull
    @Override
    public VarientAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.v3_varient_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VarientAdapter.ViewHolder holder, int position) {
        // The name is normalised to "" so the isEmpty checks further down cannot throw.
        if (variants.get(position).getVariantName() == null) {
            variants.get(position).setVariantName("");
        }
        // A missing quantity is treated as 0, so the row shows "0 Left" and takes the out-of-stock
        // styling at the end of the method.
        int quantity;
        if (variants.get(position).getQuantity() != null) {
            quantity = variants.get(position).getQuantity();
        } else {
            quantity = 0;
        }
        holder.variantText.setText("" + variants.get(position).getVariantName());
        holder.variantSizeLeft.setText(quantity + " Left");
        if (selectedPos == holder.getAdapterPosition()) {
            holder.variantText.setBackgroundResource(R.drawable.v3_rounded_6dp_dark_red);
            holder.variantText.setTextColor(context.getResources().getColor(R.color.dark_orange));
            // The quantity is always reported as "1". The price calls here and below need
            // getPriceDetails to be non-null.
            listener.onVariantSelected(variants.get(position).getVariantName(), variants.get(position).getSku(), "1");
            listener.variantPriceDetails(variants.get(position).getPriceDetails().getListedPrice(), variants.get(position).getPriceDetails().getLabelPrice(), variants.get(position).getPriceDetails().getPercentOff(), variants.get(position).negotiated, variants.get(position).getPriceDetails().getPriceRange());
        } else {
            holder.variantText.setBackgroundResource(R.drawable.v3_rounded_6dp_grey);
            holder.variantText.setTextColor(context.getResources().getColor(R.color.c3_grey_76848B));
        }
        // The bottom-sheet highlight follows selectionPosition, which a click also updates, so it
        // matches the clicked row.
        if (isFromBottomSheet) {
            if (selectionPosition == position) {
                maxQuantity = quantity;
                holder.variantText.setBackgroundResource(R.drawable.v3_rounded_6dp_dark_red);
                holder.variantText.setTextColor(context.getResources().getColor(R.color.dark_orange));
                listener.onVariantSelected(variants.get(position).getVariantName(), variants.get(position).getSku(), "1");
                listener.variantPriceDetails(variants.get(position).getPriceDetails().getListedPrice(), variants.get(position).getPriceDetails().getLabelPrice(), variants.get(position).getPriceDetails().getPercentOff(), variants.get(position).negotiated, variants.get(position).getPriceDetails().getPriceRange());
            }
        }
        holder.rootLay.setOnClickListener(v -> {
            // Ignores a click that arrives while the row is being removed or re-laid out.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // A variant with an unknown quantity does not respond to clicks.
            if (variants.get(holder.getAdapterPosition()).getQuantity() == null) return;
            // An out-of-stock variant cannot be selected. The user gets a toast and a shake on the
            // chip instead, and the current selection is kept.
            if (variants.get(holder.getAdapterPosition()).getQuantity() == 0) {
                HelperMethods.showToastbar(context, "Please select another variant");
                AnimUtils.pan(holder.variantText);
                AnimUtils.shake(holder.variantSizeLeft);
                return;
            }
            selectionPosition = holder.getAdapterPosition();
            maxQuantity = variants.get(holder.getAdapterPosition()).getQuantity();
            selectedPos = holder.getAdapterPosition();
            // The listener is first given empty values, and then the rebind from
            // notifyDataSetChanged reports the real name and SKU for the new selectedPos. Prices
            // are reported immediately, using the position captured when this row was bound.
            listener.onVariantSelected("", "", "");
            listener.variantPriceDetails(variants.get(position).getPriceDetails().getListedPrice(), variants.get(position).getPriceDetails().getLabelPrice(), variants.get(position).getPriceDetails().getPercentOff(), variants.get(position).negotiated, variants.get(position).getPriceDetails().getPriceRange());
            notifyDataSetChanged();
        });

        // With exactly one variant it is always selected, an empty name is shown as the "standard"
        // string, and the click listener is removed.
        if (variants.size() == 1) {
            selectedPos = 0;
            holder.variantText.setBackgroundResource(R.drawable.v3_rounded_6dp_dark_red);
            holder.variantText.setTextColor(context.getResources().getColor(R.color.dark_orange));
            String variantName = variants.get(position).getVariantName().isEmpty() ? context.getString(R.string.string_standard) : variants.get(position).getVariantName();
            listener.onVariantSelected(variantName, variants.get(position).getSku(), "1");
            listener.variantPriceDetails(variants.get(position).getPriceDetails().getListedPrice(), variants.get(position).getPriceDetails().getLabelPrice(), variants.get(position).getPriceDetails().getPercentOff(), variants.get(position).negotiated, variants.get(position).getPriceDetails().getPriceRange());
            holder.rootLay.setOnClickListener(null);
        }
        if (!isFromBottomSheet) {
            // Applies the activity's default only outside the bottom sheet and only once. It is
            // consumed by setting it to -999 after the first row that matches.
            if (defaultPosition != -999) {
                if (defaultPosition == position) {
                    selectedPos = holder.getAdapterPosition();
                    holder.variantText.setBackgroundResource(R.drawable.v3_rounded_6dp_dark_red);
                    holder.variantText.setTextColor(context.getResources().getColor(R.color.dark_orange));
                    String variantName = variants.get(defaultPosition).getVariantName().isEmpty() ? context.getString(R.string.string_standard) : variants.get(defaultPosition).getVariantName();
                    listener.onVariantSelected(variantName, variants.get(defaultPosition).getSku(), "1");
                    listener.variantPriceDetails(variants.get(defaultPosition).getPriceDetails().getListedPrice(), variants.get(defaultPosition).getPriceDetails().getLabelPrice(), variants.get(defaultPosition).getPriceDetails().getPercentOff(), variants.get(position).negotiated, variants.get(defaultPosition).getPriceDetails().getPriceRange());
                    defaultPosition = -999;
                }
            }
        }
        // Out-of-stock styling is applied last, so it overrides any selected colours set above,
        // for example on a lone variant with 0 left.
        if (quantity == 0) {
            holder.variantText.setBackgroundResource(R.drawable.v3_rounded_6dp_light_white);
            holder.variantText.setTextColor(ResourcesUtil.getColor(R.color.theme_red));
        }
    }

    /**
     * Re-sends the price details of the selected variant, defaulting to index 0 when nothing is
     * selected. This needs a non-empty list.
     */
    public void refreshCurrentSelectedPrices() {
        if (selectedPos == -1) {
            selectedPos = 0;
        }
        listener.variantPriceDetails(variants.get(selectedPos).getPriceDetails().getListedPrice(), variants.get(selectedPos).getPriceDetails().getLabelPrice(), variants.get(selectedPos).getPriceDetails().getPercentOff(), variants.get(selectedPos).negotiated, variants.get(selectedPos).getPriceDetails().getPriceRange());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (variants == null)
            return 0;
        return variants.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.variant_text)
        TextView variantText;
        @BindView(R.id.variant_size_left)
        TextView variantSizeLeft;
        @BindView(R.id.root_lay)
        ConstraintLayout rootLay;

        /**
         * ButterKnife.bind fills the three annotated fields from itemView, so they can be used as
         * soon as the holder is built.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onVariantSelected carries the selection itself, and variantPriceDetails carries the selected
     * variant's prices, negotiation data and price range.
     */
    public interface OnProductClickedListener {
        void onVariantSelected(String selectedVarient, String sku, String Quantity);

        void variantPriceDetails(String listedPrice, String labelPrice, String percentOff, Negotiated negotiated, List<Integer> priceRange);
    }
}
