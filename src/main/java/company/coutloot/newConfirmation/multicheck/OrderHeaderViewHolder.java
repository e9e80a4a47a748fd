/*
 * Header row for one order group in the confirmation list. setGroupTitle shows the group title
 * and, for MultiCheckOrders groups, picks one of two shipping tags based on shippingType. The
 * library base class calls expand and collapse when the group opens or closes; each turns the
 * arrow half a turn over 100 milliseconds and keeps the end angle with fillAfter.
 */
package company.coutloot.newConfirmation.multicheck;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import company.coutloot.R;
import company.coutloot.utils.ResourcesUtil;

public class OrderHeaderViewHolder extends GroupViewHolder {

    private TextView orderIdPendingTv;
    private ImageView arrow;
    private TextView tagcolor;

    public OrderHeaderViewHolder(View itemView) {
        super(itemView);
        orderIdPendingTv = (TextView) itemView.findViewById(R.id.textview_id_pending_orderdetail);
        arrow = (ImageView) itemView.findViewById(R.id.arrow_pending_orderdetail);
        tagcolor = (TextView) itemView.findViewById(R.id.header_textview_pink);
    }

    public void setGroupTitle(ExpandableGroup group) {

        // Other group types leave the title and tag views as they are.
        if (group instanceof MultiCheckOrders) {
            orderIdPendingTv.setText(group.getTitle());

            // Any value other than the ship-via constant, compared case-insensitively, gets the
            // self-shipping text and background; shippingType must be non-null.
            if (!((MultiCheckOrders) group).shippingType.equalsIgnoreCase("SHIPVIACOUTLOOT")) {
                tagcolor.setText(ResourcesUtil.getString(R.string.string_self_shipping));
                tagcolor.setBackgroundResource(R.drawable.shape_selfshipn);
            } else {
                tagcolor.setText(ResourcesUtil.getString(R.string.string_ship_via_coutloot));
                tagcolor.setBackgroundResource(R.drawable.shape_shipviacl);
            }
        }
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {
        // Rotates the arrow around its centre from 360 to 180 degrees, half a turn, so it ends
        // pointing the opposite way from where it started.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(100);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(100);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

}
