/*
 * View holder for one product row under an order header. Its checkbox is the Checkable handed to
 * the library base class, but setProduct makes it non-clickable and disabled, so its state comes
 * from the product's isAndroidChecked flag in setChildUIforSchedulePickup. In schedule-pickup mode
 * an unchecked product gets a red-tinted row with the reason and whats-wrong views shown, and a
 * checked product gets a green row with them hidden. Both the reason view and the help button
 * report to OnInteraction.showCancelDialog with the serial number and the group title.
 */
package company.coutloot.newConfirmation.multicheck;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.refactor.library.SmoothCheckBox;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.newConfirmation.pojo.Product;

public class MultiCheckProductViewHolder extends CheckableChildViewHolder {

    private SmoothCheckBox confnCheckBox;
    private TextView whatsWrongTextView;
    private TextView childTitle;
    private TextView earningTextview;
    private TextView sizeValueTextview;
    private ConstraintLayout rootItemPendingOrderDetails;
    private LinearLayout callCareButton;
    private TextView spinnerReason;
    private ImageView imageView;

    /**
     * Looks up every view once; the casts assume the list_item_confirmation_product layout, which
     * the adapter inflates for this holder.
     */
    public MultiCheckProductViewHolder(View itemView) {
        super(itemView);
        confnCheckBox = (SmoothCheckBox) itemView.findViewById(R.id.artist_checkbox_confirmation);
        childTitle = (TextView) itemView.findViewById(R.id.textview_confirmation_title);
        earningTextview = (TextView) itemView.findViewById(R.id.tv_confirmation_earning);
        sizeValueTextview = (TextView) itemView.findViewById(R.id.textview_confirmation_size_value);
        rootItemPendingOrderDetails = (ConstraintLayout) itemView.findViewById(R.id.root_item_pending_orderdetails);
        callCareButton = itemView.findViewById(R.id.call_customercare_button);
        spinnerReason = (TextView) itemView.findViewById(R.id.textview_confirmation_reasonof_cancel);
        imageView = (ImageView) itemView.findViewById(R.id.imageview_confirmation_product);
        whatsWrongTextView = itemView.findViewById(R.id.textview_confirmation_whats_wrong);

    }

    @Override
    public Checkable getCheckable() {
        return confnCheckBox;
    }

    public void setProduct(Product product, Context context) {
        childTitle.setText(product.title);
        earningTextview.setText(ResourcesUtil.getString(R.string.string_earning_colan) + " " + product.userEarnings);
        sizeValueTextview.setText(product.size);
        HelperMethods.downloadImage(product.image, context, imageView);
        // The box only displays state; disabling it stops taps from toggling the check state
        // directly.
        confnCheckBox.setClickable(false);
        confnCheckBox.setEnabled(false);
    }

    public void setChildUIforSchedulePickup(Product product, Context context, MultiCheckOrdersAdapter.OnInteraction onInteraction, CheckedExpandableGroup group) {
        // Only "Y", in any letter case, counts as checked, so any other value, including an empty
        // string, takes the unchecked branch; isAndroidChecked must be non-null.
        boolean isChecked = product.isAndroidChecked.equalsIgnoreCase("Y");
        if (!isChecked) {
            rootItemPendingOrderDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.c2_light2_red));
            spinnerReason.setVisibility(View.VISIBLE);
            whatsWrongTextView.setVisibility(View.VISIBLE);
        } else {
            rootItemPendingOrderDetails.setBackgroundColor(ContextCompat.getColor(context, R.color.c2_light2_green));
            hidePickuUI();
        }
        // The listener is set again on each bind, so a reused holder reports this row's serial
        // number and order title.
        spinnerReason.setOnClickListener(v -> onInteraction.showCancelDialog(product.serialNo, group.getTitle()));

        // Passes false as the second argument, so rebinding a row sets the box without replaying
        // the check animation.
        confnCheckBox.setChecked(isChecked, false);
        // Removes any click handler from the row container, so tapping the row itself does nothing
        // in this mode.
        rootItemPendingOrderDetails.setOnClickListener(null);
    }

    void setHelpClick(Context context, MultiCheckOrdersAdapter.OnInteraction onInteraction, Product product, CheckedExpandableGroup group) {
        // The cancel dialog opens only after the pan animation ends, and only when the serial
        // number is non-empty; serialNo must be non-null for that check.
        callCareButton.setOnClickListener(view1 -> {
            AnimUtils.panWithCallback(callCareButton, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!product.serialNo.isEmpty())
                        onInteraction.showCancelDialog(product.serialNo, group.getTitle());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        });

    }

    /**
     * Hides the cancel reason controls; setChildUIforSchedulePickup shows them again for unchecked rows.
     */
    public void hidePickuUI() {
        spinnerReason.setVisibility(View.GONE);
        whatsWrongTextView.setVisibility(View.GONE);
    }
}
