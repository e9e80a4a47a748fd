/*
 * Adapter that shows MultiCheckOrders groups as order header rows followed by their product rows,
 * built on the expandable check list library base class. OrderHeaderViewHolder binds group rows
 * and MultiCheckProductViewHolder binds child rows. In schedule-pickup mode the child rows also
 * show their checked state and cancel-reason controls; otherwise those controls are hidden. Taps
 * on a product's help or reason controls go to the OnInteraction listener, with the product serial
 * number and the group title passed as the order id.
 */
package company.coutloot.newConfirmation.multicheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import company.coutloot.R;
import company.coutloot.webapi.response.newConfirmation.pojo.Product;

import java.util.List;

public class MultiCheckOrdersAdapter extends CheckableChildRecyclerViewAdapter<OrderHeaderViewHolder, MultiCheckProductViewHolder> {
    private boolean isSchedulePickup;
    private OnInteraction onInteraction;
    private Context context;
    private OrderConfirmationFragment fragObj;

    public MultiCheckOrdersAdapter(List<MultiCheckOrders> orders,  boolean isSchedulePickup, OrderConfirmationFragment fragObj, OnInteraction listener) {
        super(orders);
        this.isSchedulePickup = isSchedulePickup;
        // The context is taken from the fragment at construction, so the fragment must already be
        // attached; it is used for colours and image loading on every bind.
        context = fragObj.getContext();
        onInteraction = listener;
        this.fragObj = fragObj;
    }

    @Override
    public MultiCheckProductViewHolder onCreateCheckChildViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_confirmation_product, viewGroup, false);
        return new MultiCheckProductViewHolder(view);
    }

    @Override
    public void onBindCheckChildViewHolder(MultiCheckProductViewHolder holder, int flatPosition,
                                           CheckedExpandableGroup group, int childIndex) {
        // This cast holds because every MultiCheckOrders group is built from a List of Product.
        final Product product = (Product) group.getItems().get(childIndex);
        // Both branches set the reason controls' visibility on every bind, because holders are
        // reused across rows and would otherwise keep the previous row's state.
        if (isSchedulePickup)
            holder.setChildUIforSchedulePickup(product, context, onInteraction, group);
        else holder.hidePickuUI();
        holder.setProduct(product, context);
        holder.setHelpClick(context, onInteraction, product, group);
    }

    @Override
    public OrderHeaderViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_confirmation_header, viewGroup, false);
        return new OrderHeaderViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(OrderHeaderViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupTitle(group);
    }

    /**
     * Implemented by the host; the orderId argument receives the group title.
     */
    public interface OnInteraction {
        public void showCancelDialog(String serialNo, String orderId);
    }
}
