/*
 * Screen that hosts OrderConfirmationFragment in schedule-pickup mode. It reads the address list
 * and the self-ship flag from its Intent, builds the fragment with them and places it in the
 * container; the back button just finishes the activity.
 */
package company.coutloot.newConfirmation.multicheck;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import company.coutloot.R;
import company.coutloot.common.BaseActivity;

public class SchedulePickupActivity extends BaseActivity {
    RelativeLayout toolbarLayout;
    NestedScrollView nestedScrollView;
    ConstraintLayout containerSchedulePickup;
    ImageView backPendingOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_pickup);
        toolbarLayout = findViewById(R.id.toolbarlayout_schedule_pickup);
        nestedScrollView = findViewById(R.id.nsv_schedule_pickup);
        containerSchedulePickup = findViewById(R.id.container_schedule_pickup);
        backPendingOrders = findViewById(R.id.back_pending_order);
        backPendingOrders.setOnClickListener(view -> finish());
        // The address list arrives as Parcelables under the "address_list" extra and the flag
        // under "IS_FROM_SELPSHIP", which defaults to false when absent; if the list extra is
        // missing, the fragment receives null.
        OrderConfirmationFragment confirmationFragment = OrderConfirmationFragment.newScheduleInstance(getIntent().getParcelableArrayListExtra("address_list"),getIntent().getBooleanExtra("IS_FROM_SELPSHIP",false));
        // replace swaps out any fragment already in the container, so re-running onCreate leaves a
        // single fragment; commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_schedule_pickup, confirmationFragment).commitAllowingStateLoss();
    }
}
