/*
 * Shows the seller a list of incentive entries passed in through the launching intent, one
 * inflated row per entry, and finishes at once when there is nothing to show. onCreate binds views
 * through ButterKnife, reads a SellerIncentiveBean from the intent's "bundle" extra under
 * "seller_incentive", and hands it to setupUi, which fills the dataLay container. Click handlers,
 * wired by the binding class, open an info page in a browser, start a plain-text share chooser, or
 * close the screen. onDestroy releases the bindings made in onCreate.
 */
package company.coutloot.newSell.thankyouScreen.sellerIncentive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valdesekamdem.library.mdtoast.MDToast;

import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.utils.HelperMethods;

import de.hdodenhof.circleimageview.CircleImageView;

public class SellerIncentiveActivity extends BaseActivity {

    /**
     * Kept from ButterKnife.bind so onDestroy can clear the view field and click listeners it set.
     */
    Unbinder unbinder;
    @BindView(R.id.dataLay)
    LinearLayout dataLay;
    /**
     * Stays null when any step of the intent lookup is missing, which the second check in onCreate
     * relies on.
     */
    SellerIncentiveBean viewData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_incentive);
        unbinder = ButterKnife.bind(this);
        // finish() only schedules the close and does not leave onCreate, so execution still
        // reaches the check below, with viewData still null.
        if (getIntent() == null || getIntent().getBundleExtra("bundle") == null || getIntent().getBundleExtra("bundle").getParcelable("seller_incentive") == null) {
            finish();
        } else {
            viewData = getIntent().getBundleExtra("bundle").getParcelable("seller_incentive");
        }

        // Also catches a bean whose list is null or empty, such as one parceled with a 0 flag
        // byte, so setupUi only runs with at least one entry.
        if (viewData == null || viewData.sellerIncentiveArrayList == null || viewData.sellerIncentiveArrayList.isEmpty())
            finish();
        else
            setupUi(viewData);

    }

    @OnClick(R.id.knowMoreTV)
    public void knowMoreClick() {
        HelperMethods.openBrowser(getContext(), "http://server1.closetapp.example/app/incentives.html", getString(R.string.string_seller_incentive));
    }

    @OnClick(R.id.shareTV)
    public void shareClick() {
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "ClosetApp");
            // The share text embeds the current user's name from HelperMethods; any exception
            // while building or launching the chooser lands in the catch and shows an error toast
            // instead.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! I have uploaded my closet on ClosetApp. Download the ClosetApp app " +
                    "and raid my style. Search " + HelperMethods.get_user_name() + " on the app now -> " + "http://www.closetapp.example/share");
            startActivity(Intent.createChooser(sharingIntent, "ClosetApp Sharer"));
        } catch (Exception e) {
            HelperMethods.materialToast(getContext(), "Error sharing Profile", MDToast.TYPE_ERROR);
        }
    }


    @OnClick(R.id.closeIV)
    public void close() {
        finish();
    }

    /**
     * Appends one row per entry in list order; rows are added to dataLay, not replaced, so each
     * call adds a full set.
     */
    private void setupUi(SellerIncentiveBean viewData) {
        for (SellerIncentiveData data : viewData.sellerIncentiveArrayList) {
            // Passing dataLay as parent with attachToRoot false gives the row its LinearLayout
            // params while leaving the addView below to attach it.
            View view = getLayoutInflater().inflate(R.layout.seller_incentive_list_item, dataLay, false);
            SiViewHolder viewHolder = new SiViewHolder(view);
            viewHolder.headerText.setText(data.header);
            viewHolder.timeText.setText(data.timeline);
            // price.toString needs a non-null Integer; an entry built with the no-arg constructor
            // carries 0.
            viewHolder.moneyText.setText(HelperMethods.getAmountWithRupeeSymbol(data.price.toString()));
            dataLay.addView(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Looks up the child views of one inflated row with findViewById so setupUi can fill them.
     */
    class SiViewHolder {

        RegularTextView headerText;
        RegularTextView timeText;
        RegularTextView moneyText;
        CircleImageView indicator_image;

        SiViewHolder(View view) {
            headerText = (RegularTextView) view.findViewById(R.id.headerText);
            timeText = (RegularTextView) view.findViewById(R.id.timeText);
            moneyText = (RegularTextView) view.findViewById(R.id.moneyText);
            indicator_image = view.findViewById(R.id.indicator_image);
        }
    }
}
