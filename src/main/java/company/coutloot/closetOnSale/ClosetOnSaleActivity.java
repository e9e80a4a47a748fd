package company.coutloot.closetOnSale;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import company.coutloot.R;
import company.coutloot.closetOnSale.saleHistory.Frag_SaleHistory;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.CommonTopbarView;
import company.coutloot.common.CommonViewPagerAdapter;
import company.coutloot.common.ViewPagerItem;
import company.coutloot.utils.HelperMethods;

import java.util.ArrayList;

/**
 * Puts the seller's whole closet on sale: one tab creates a sale (discount, start and end), the
 * other lists the sales made and lets a live one be ended. The caller learns through "isSuccess"
 * whether a sale was started or ended here.
 */
public class ClosetOnSaleActivity extends BaseActivity implements Frag_CreateClosetOnSale.OnFragmentInteractionListener {

    /** A sale is live already (the caller says so); the create tab then skips its guide. */
    public boolean isSaleLive = false;
    /** Set by the history tab when a sale is ended. */
    public boolean isSaleCancelled = false;
    private boolean isSaleCreated = false;

    private ViewPager viewPager;
    private Frag_SaleHistory saleHistoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closet_on_sale);
        new CommonTopbarView().setup(this, getString(R.string.closetOnSale));

        isSaleLive = getIntent().getBooleanExtra("is_closetOnSale_active", false);

        saleHistoryFragment = new Frag_SaleHistory();
        ArrayList<ViewPagerItem> pages = new ArrayList<>();
        pages.add(new ViewPagerItem(new Frag_CreateClosetOnSale(), getString(R.string.string_create_sale)));
        pages.add(new ViewPagerItem(saleHistoryFragment, getString(R.string.string_sale_history)));

        viewPager = findViewById(R.id.closetOnSaleViewPager);
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), pages));
        TabLayout tabLayout = findViewById(R.id.closetOnSaleTabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A sale was created: show it at the top of the history, glowing.
     */
    @Override
    public void switchToHistory() {
        isSaleCreated = true;
        viewPager.setCurrentItem(1, true);
        saleHistoryFragment.isTriggeredByDev = true;
        if (saleHistoryFragment.getView() != null) {
            saleHistoryFragment.getData();
        }
    }

    @Override
    public void onBackPressed() {
        if (HelperMethods.isFromNotifications(getIntent())) {
            HelperMethods.closeEverythingOpenHome(this);
        } else {
            Intent result = new Intent();
            result.putExtra("isSuccess", isSaleCreated || isSaleCancelled);
            setResult(RESULT_OK, result);
            super.onBackPressed();
        }
    }
}
