/*
 * Shows sold and bought orders as two swipeable pages, with tabs that use custom text views.
 * onCreate builds both fragments once and keeps them in fields, and the inner adapter hands those
 * same instances to the pager. When a launched screen returns, onActivityResult picks an action
 * from the request code and a boolean extra, then asks the matching fragment to reload, but only
 * if that fragment is visible.
 */
package company.coutloot.newOrders.myordersv2

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import company.coutloot.common.BaseActivity
import company.coutloot.databinding.ActivityNewMyOrdersBinding
import company.coutloot.databinding.TablayoutTextviewBinding
import company.coutloot.newOrders.myordersv2.fragments.NewBoughtOrderFragment
import company.coutloot.newOrders.myordersv2.fragments.NewSoldOrderFragment

class NewMyOrdersActivity : BaseActivity() {

    lateinit var binding: ActivityNewMyOrdersBinding

    /**
     * Both fragments are lateinit and assigned in onCreate before the adapter is created, so
     * anything that touches them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var soldOrderFragment: NewSoldOrderFragment
    lateinit var boughtOrderFragment: NewBoughtOrderFragment

    private var viewPagerAdapter: ViewPagerAdapter? = null
    private val sectionsArray = arrayListOf<String>("Sold", "Bought")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMyOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout
        soldOrderFragment = NewSoldOrderFragment()
        boughtOrderFragment = NewBoughtOrderFragment()
        viewPagerAdapter = ViewPagerAdapter(this)
        // The pager must have its adapter before TabLayoutMediator.attach runs, because attach
        // fails on a ViewPager2 that has no adapter.
        viewPager.adapter = viewPagerAdapter
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            // Each tab uses a custom text view
            val binding = TablayoutTextviewBinding.inflate(layoutInflater)
            // The adapter reports two items, so only positions 0 and 1 reach this block, and no
            // other label is needed.
            when (position) {
                0 -> binding.tabText.text = "Sold"
                1 -> binding.tabText.text = "Bought"
            }
            tab.customView = binding.root
        }.attach()

    }

    inner class ViewPagerAdapter(fragmentActivity: NewMyOrdersActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = 2

        /**
         * This returns the instances stored on the activity, so refreshSoldOrdersList and
         * reloadBoughtOrderList call the same objects the pager shows.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    soldOrderFragment
                }
                1 -> {
                    boughtOrderFragment
                }
                else -> NewSoldOrderFragment()
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1, 2 and 103 reload the bought list, and 101 refreshes the sold list, each
        // only on RESULT_OK with non-null data whose flag extra is true.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The hasExtra check with a false default means that a missing extra and an explicit
            // false both skip the reload.
            if (data.hasExtra("isAddressVerified") && data.getBooleanExtra(
                    "isAddressVerified",
                    false
                )
            ) {
                reloadBoughtOrderList()
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                reloadBoughtOrderList()
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                reloadBoughtOrderList()
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                refreshSoldOrdersList()
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                refreshSoldOrdersList()
            }
        }
    }


    /**
     * This is public so other code can ask for a refresh, and it does nothing while the sold page
     * is not visible.
     */
    fun refreshSoldOrdersList() {
        //Refresh the order list
        if (soldOrderFragment.isVisible) {
            soldOrderFragment.refreshSoldOrderList()
        }
    }

    /**
     * The bought page is reloaded only while it is visible, which is the same guard used for the
     * sold list.
     */
    private fun reloadBoughtOrderList() {
        //Refresh the order list
        if (boughtOrderFragment.isVisible) {
            boughtOrderFragment.reloadOrderList()
        }
    }

    companion object
}
