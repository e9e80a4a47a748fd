/*
 * Shows the shipping services of a sell flow as rows of a RecyclerView and tracks which rows are
 * selected. selectCheck holds one 0/1 flag per service; the constructor seeds it and the holder's
 * onItemClicked rewrites it and then rebinds every row. onBindViewHolder fills either the premium
 * card (typeId 4) or the standard card of the same inflated layout, and reports every flagged row
 * back through OnServiceSelected each time that row is bound. isSingleSell chooses between rupee
 * earnings and a commission percentage in both cards.
 */
package company.coutloot.newSell.sellshipping;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import company.coutloot.R;
import company.coutloot.common.SimpleSpanBuilder;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.newsell.Service;

import java.util.ArrayList;

public class SellShippingAdapter extends RecyclerView.Adapter<SellShippingAdapter.ShippingViewHolder> {

    Context context;
    /**
     * Used as given by the caller. getItemCount and every bind read it directly, and bind indexes
     * it and selectCheck with the same position, so both must stay the same size.
     */
    ArrayList<Service> services;
    OnServiceSelected onServiceSelected;
    /**
     * Holds one entry per service at the same index: 1 marks the row as selected and 0 as not.
     * Bind reads it and onItemClicked writes it.
     */
    private ArrayList<Integer> selectCheck;
    /**
     * When true, both cards show rupee amounts (the platform's earning and the user's earning).
     * When false, the standard card shows a commission percentage and hides its earnings row.
     */
    boolean isSingleSell;
    /**
     * Holds the last raised elevation computed in pixels, shared by all binds. It stays 0 until a
     * selected row is bound.
     */
    float elevation = 0;

    public SellShippingAdapter(Context context, ArrayList<Service> services, OnServiceSelected onServiceSelected, boolean isSingleSel) {
        this.context = context;
        this.services = services;
        this.onServiceSelected = onServiceSelected;

        this.isSingleSell = isSingleSel;

        // services of type 1 start out selected
        selectCheck = new ArrayList<>();
        // Seeds one flag per service. For example, typeIds [1, 2, 4] give [1, 0, 0]. If several
        // services have typeId 1, all of them start selected until the first click leaves at most
        // one.
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).typeId == 1) {
                selectCheck.add(1);
            } else {
                selectCheck.add(0);
            }
        }

        // warm the image cache
        for (Service service : services) {
            // fetch downloads each image into Picasso's cache without a target view, so later
            // loads into rows can be served from that cache.
            Picasso.get().load(service.imageUrl).fetch();
        }
    }

    @NonNull
    @Override
    public ShippingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout holding both the standard and the premium card; bind
        // shows one and hides the other. attachToRoot is false because the RecyclerView attaches
        // the row itself.
        return new ShippingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_sell_shipping_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShippingViewHolder holder, int position) {
        // Skips negative positions before indexing the lists.
        if (position < 0) return;
        Service service = services.get(position);

        // Any typeId other than 4 uses the standard card and hides the premium card.
        if (service.typeId != 4) {
            holder.premiumLayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.mearningLL.setVisibility(View.VISIBLE);

            // Concatenating with an empty string turns the value into text; a null type would
            // appear as "null".
            holder.serviceName.setText(services.get(position).type + "");
            if (isSingleSell) {
                holder.sellComission.setText(context.getResources().getString(R.string.string_rupee_symbol) + " " + services.get(position).coutlootEarning);
                holder.myEarningSell.setText(ResourcesUtil.getString(R.string.string_my_earning));
                holder.myEarningSellAmount.setText(context.getResources().getString(R.string.string_rupee_symbol) + " " + services.get(position).userEarning);

                // The click handlers look up the service by the holder's position at click time,
                // not the bound position, so they follow the row if it moves.
                holder.infoSerivceSplit.setOnClickListener(v -> {
                    onServiceSelected.showSplitUpdialog(services.get(holder.getAdapterPosition()));
                });

                holder.mearningLL.setOnClickListener(v -> {
                    onServiceSelected.showSplitUpdialog(services.get(holder.getAdapterPosition()));
                });
            } else {
                // In multi-sell the commission is shown as a percentage, e.g. comission 12 gives
                // "12 %", and the earnings row and info icon are hidden.
                holder.sellComission.setText(services.get(position).comission + " %");
                holder.mearningLL.setVisibility(View.GONE);
                holder.infoSerivceSplit.setVisibility(View.GONE);
            }

            // Runs after the isSingleSell branch, so it decides the final visibility of the info
            // icon. A commission whose text is "0" shows the tag image instead; any other value
            // shows the info icon, even in multi-sell.
            String comM = "" + services.get(position).comission;
            if (comM.contentEquals("0")) {
                holder.infoSerivceSplit.setVisibility(View.GONE);
                holder.commtag.setVisibility(View.VISIBLE);
            } else {
                holder.infoSerivceSplit.setVisibility(View.VISIBLE);
                holder.commtag.setVisibility(View.GONE);
            }

            holder.myEarningSell.setOnClickListener(v -> {
                onServiceSelected.showSplitUpdialog(services.get(holder.getAdapterPosition()));
            });

            // The note line is shown only for typeId 1, the same type the constructor preselects.
            if (services.get(position).typeId == 1) {
                holder.serviceNoteLine.setVisibility(View.VISIBLE);
            } else {
                holder.serviceNoteLine.setVisibility(View.GONE);
            }

            holder.sellServiceAmount.setText(context.getString(R.string.string_rupee_symbol) + " " + services.get(position).pickupCharge);

            // Turns the pipe-separated detail into bullet lines. For example, "a|b" becomes "●
            // a", a newline, then "●  b".
            String detail = "● " + " " + services.get(position).detail.replace("|", "\n●  ");
            holder.detail.setText(detail + "");

            // The same placeholder image covers both the loading state and a failed load.
            Picasso.get().load(services.get(position).imageUrl).placeholder(R.drawable.v2_sell_shipping_placeholder).error(R.drawable.v2_sell_shipping_placeholder).into(holder.shippingImage);

            // A flagged row gets a 6dp raised card, a checked box and a hidden unchecked image,
            // and is reported to the callback. This runs on every bind of a flagged row, so the
            // listener can receive the same service many times, for example after each
            // notifyDataSetChanged. The emptiness check matters only when there are no services at
            // all.
            if (!selectCheck.isEmpty() && selectCheck.get(position) == 1) {
                elevation = HelperMethods.convertDpToPixel(6, context);
                holder.cardView.setCardElevation(elevation);
                holder.checkBox.setChecked(true);
                holder.checkBoxIv2.setVisibility(View.GONE);
                onServiceSelected.onServiceSelected(services.get(position));
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBoxIv2.setVisibility(View.VISIBLE);
                holder.cardView.setCardElevation(0);
            }
        } else {
            // Premium rows (typeId 4) show the premium card and hide the standard card. Their
            // content depends on subscriptionStatus.
            holder.premiumLayout.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);

            holder.infoSerivceSplit2.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space of the pickup block in the premium card's
            // layout.
            holder.pickLL2.setVisibility(View.INVISIBLE);

            // Subscription status 1 shows the earnings row and the validity text and hides the
            // not-subscribed panel. The single-sell flag controls only the per-listing earnings
            // line.
            if (services.get(position).subscriptionStatus == 1) {
                holder.mearningLL2.setVisibility(View.VISIBLE);

                if (isSingleSell) {
                    holder.mearningLL1.setVisibility(View.VISIBLE);
                } else {
                    holder.mearningLL1.setVisibility(View.GONE);
                }

                holder.ifNotSubscribedLL.setVisibility(View.INVISIBLE);
                holder.myEarningSellAmount1.setText(context.getResources().getString(R.string.string_rupee_symbol) + " " + services.get(position).userEarning);
                holder.packvalidityTv.setText(service.subscriptionValidity + "");
            } else {
                holder.ifNotSubscribedLL.setVisibility(View.VISIBLE);
                holder.myEarningAmount.setText(HelperMethods.getAmountWithRupeeSymbol(service.userEarning));

                // Clicking the not-subscribed panel selects this row by its current position,
                // reports the service captured at bind time, then asks the callback to move on to
                // the premium payment step, in that order.
                holder.ifNotSubscribedLL.setOnClickListener(v -> {
                    holder.onItemClicked(true, holder.getAdapterPosition());
                    onServiceSelected.onServiceSelected(service);
                    onServiceSelected.onPremiumPayNext();
                });
                holder.mearningLL2.setVisibility(View.GONE);

                // Single-sell shows the earnings layout; multi-sell instead hides the per-listing
                // earnings line.
                if (isSingleSell) {
                    holder.myEarningLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.mearningLL1.setVisibility(View.GONE);
                }

                SimpleSpanBuilder simpleSpanBuilder = new SimpleSpanBuilder();
                // Builds the usage text from the bold count usedFreeListings/freeListings and the
                // word Used. For example, 2 of 5 free listings gives a bold "2/5" next to "Used".
                simpleSpanBuilder.appendWithChar(service.usedFreeListings + "/" + service.freeListings, "", new StyleSpan(Typeface.BOLD));
                simpleSpanBuilder.addInitialText(" Used");

                // Sets the default free-listing offer text. It is replaced below when payment is
                // asked for.
                holder.packAmount.setText("Get first " + service.freeListings + " listing for free");
                holder.packPermonth.setText(simpleSpanBuilder.build());

                // askPayment 1 shows the pay block with the subscription price in rupees and
                // replaces the offer text with "Buy Subscription".
                if (service.askPayment == 1) {
                    holder.payLayout.setVisibility(View.VISIBLE);
                    holder.packAmount.setText("Buy Subscription");
                    holder.packPermonth.setText(simpleSpanBuilder.build());
                    holder.packPrice.setText(HelperMethods.getAmountWithRupeeSymbol(services.get(position).subscriptionPrice));
                } else {
                    holder.payLayout.setVisibility(View.GONE);
                }
            }

            // The fields from here on are filled for premium rows whatever the subscription status
            // is.
            holder.serviceName2.setText(services.get(position).type + "");

            if (isSingleSell) {
                holder.sellComission2.setText(context.getResources().getString(R.string.string_rupee_symbol) + " " + services.get(position).coutlootEarning);
            } else {
                holder.sellComission2.setText(services.get(position).comission + " %");
            }

            if (services.get(position).typeId == 1) {
                holder.serviceNoteLine2.setVisibility(View.VISIBLE);
            } else {
                holder.serviceNoteLine2.setVisibility(View.GONE);
            }

            holder.sellServiceAmount2.setText(context.getString(R.string.string_rupee_symbol) + " " + services.get(position).pickupCharge);

            String detail = "● " + " " + services.get(position).detail.replace("|", "\n●  ");
            holder.detail2.setText(detail + "");

            Picasso.get().load(services.get(position).imageUrl).placeholder(R.drawable.v2_sell_shipping_placeholder).error(R.drawable.v2_sell_shipping_placeholder).into(holder.shippingImage2);

            // Same selection rule as the standard card, applied to the premium card and its own
            // checkbox and image. A flagged premium row is also reported on every bind.
            if (!selectCheck.isEmpty() && selectCheck.get(position) == 1) {
                elevation = HelperMethods.convertDpToPixel(6, context);
                holder.premiumLayout.setCardElevation(elevation);
                holder.checkBox2.setChecked(true);
                holder.checkBoxIv22.setVisibility(View.GONE);
                onServiceSelected.onServiceSelected(services.get(position));
            } else {
                holder.checkBox2.setChecked(false);
                holder.checkBoxIv22.setVisibility(View.VISIBLE);
                holder.premiumLayout.setCardElevation(0);
            }
        }
    }

    /**
     * Returns the default type, so every row shares one view type. The two cards are switched by
     * visibility inside one layout, not by separate view types.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the services list; selectCheck is expected to have the same
        // length.
        return services.size();
    }

    /**
     * The adapter calls onServiceSelected whenever a flagged row is bound and when the premium
     * panel is clicked. It calls showSplitUpdialog from the earnings and info-icon clicks, and
     * onPremiumPayNext right after a premium panel click.
     */
    public interface OnServiceSelected {
        void onServiceSelected(Service service);

        void showSplitUpdialog(Service service);

        void onPremiumPayNext();
    }

    /**
     * Declared as an inner, non-static class so its methods can write the adapter's selectCheck
     * and call notifyDataSetChanged.
     */
    public class ShippingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.service_name)
        TextView serviceName;

        @BindView(R.id.detail)
        TextView detail;

        @BindView(R.id.sell_comission)
        TextView sellComission;

        @BindView(R.id.sell_service_amount)
        TextView sellServiceAmount;

        @BindView(R.id.shipping_item_root_layout)
        RelativeLayout shippingItemRoot;

        @BindView(R.id.shipping_imageview)
        ImageView shippingImage;

        @BindView(R.id.check_box)
        AppCompatCheckBox checkBox;

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.my_earning_sell_amount)
        TextView myEarningSellAmount;

        @BindView(R.id.my_earning_sell)
        TextView myEarningSell;

        @BindView(R.id.serive_line_note)
        TextView serviceNoteLine;

        @BindView(R.id.learning_ll)
        View mearningLL;

        @BindView(R.id.info_service_split)
        ImageView infoSerivceSplit;

        @BindView(R.id.commtag)
        ImageView commtag;

        @BindView(R.id.my_earning_layout)
        LinearLayout myEarningLayout;

        @BindView(R.id.play2)
        LinearLayout pickLL2;

        @BindView(R.id.service_name2)
        TextView serviceName2;

        @BindView(R.id.package_amount)
        TextView packAmount;

        @BindView(R.id.package_permonth)
        TextView packPermonth;

        @BindView(R.id.packdetail2)
        TextView detail2;

        @BindView(R.id.sell_comission2)
        TextView sellComission2;

        @BindView(R.id.sell_service_amount2)
        TextView sellServiceAmount2;

        @BindView(R.id.shipping_imageview2)
        ImageView shippingImage2;

        @BindView(R.id.check_box2)
        AppCompatCheckBox checkBox2;

        @BindView(R.id.my_earning_sell2)
        TextView myEarningSell2;

        @BindView(R.id.serive_line_note2)
        TextView serviceNoteLine2;

        @BindView(R.id.packvalidityTv)
        TextView packvalidityTv;

        @BindView(R.id.my_earning_sell_amount1)
        TextView myEarningSellAmount1;

        @BindView(R.id.check_box_image)
        ImageView checkBoxIv2;

        @BindView(R.id.check_box_image2)
        ImageView checkBoxIv22;

        @BindView(R.id.ifNotSscribedLL)
        RelativeLayout ifNotSubscribedLL;

        @BindView(R.id.learning_ll2)
        View mearningLL2;

        @BindView(R.id.learning_ll1)
        View mearningLL1;

        @BindView(R.id.packprice)
        TextView packPrice;

        @BindView(R.id.my_earning_amount)
        TextView myEarningAmount;

        @BindView(R.id.info_service_split2)
        ImageView infoSerivceSplit2;

        @BindView(R.id.payLayout)
        LinearLayout payLayout;

        @BindView(R.id.premiumLayout)
        CardView premiumLayout;

        public ShippingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field through the generated binding. It has to come before the
            // listener below, because shippingItemRoot is null until then.
            ButterKnife.bind(this, itemView);

            // Clicking a standard row selects it by the holder's own current position.
            shippingItemRoot.setOnClickListener((view) -> {
                onItemClicked(false, getAdapterPosition());
            });
        }

        // marks a single row as selected; forPremium uses the given position instead of this holder's
        public void onItemClicked(boolean forPremium, int position) {
            // Sets the flag at the chosen index to 1 and every other flag to 0. For example, with
            // 3 rows and position 2 the list becomes [0, 0, 1]. If the chosen position is -1, no
            // row ends up selected.
            for (int i = 0; i < selectCheck.size(); i++) {
                // With forPremium false, the holder's own position is used and the position
                // argument is ignored.
                int finalPosition = getAdapterPosition();
                if (forPremium) {
                    finalPosition = position;
                }
                if (i == finalPosition) {
                    selectCheck.set(i, 1);
                } else {
                    selectCheck.set(i, 0);
                }
            }
            // Refreshes every row, because the previously selected row must also be redrawn
            // unselected. The rebind then reports the new selection through the callback.
            notifyDataSetChanged();
        }
    }
}
