/*
 * Builds the invoices screen from a toolbar, a ViewPager2 whose tabs are titled from
 * sectionsArray, and a pull-to-refresh that goes through the shared InvoicesViewModel. A swipe
 * writes the current tab's position into refreshData, and the spinner stops only when that value
 * returns to -1.
 */
package company.coutloot.newInvoice.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import company.coutloot.common.BaseActivity
import company.coutloot.databinding.ActivityNewInvoiceBinding
import company.coutloot.newInvoice.InvoicesViewModel
import company.coutloot.newInvoice.ui.fragments.InvoicesFragment

/**
 * The seller's invoices in two tabs: every invoice (position 0) and the monthly statements
 * (position 1). Pulling down reloads the tab shown.
 */
class NewInvoicesActivity : BaseActivity() {

    private lateinit var binding: ActivityNewInvoiceBinding
    /**
     * Scoped to the activity, so it is the single refreshData channel between the swipe and the
     * tab pages.
     */
    private val invoicesViewModel: InvoicesViewModel by viewModels()
    private val sectionsArray = arrayListOf("All Invoices", "Monthly Invoices")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = "Invoices"
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.viewPager.adapter = ViewPagerAdapter()
        // Titles come from sectionsArray by position, and the adapter's count is the size of the
        // same list, so tabs and pages stay paired.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = sectionsArray[position]
        }.attach()
        binding.swipeRefreshLayout.setOnRefreshListener {
            invoicesViewModel.refreshData.value = binding.viewPager.currentItem
        }
        // The tabs set refreshData back to -1 once their data has arrived.
        invoicesViewModel.refreshData.observe(this) {
            if (it == -1) binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    inner class ViewPagerAdapter : FragmentStateAdapter(this@NewInvoicesActivity) {
        override fun getItemCount(): Int = sectionsArray.size

        /**
         * Each page gets an InvoicesFragment for its own position, 0 or 1.
         */
        override fun createFragment(position: Int): Fragment = InvoicesFragment.getInstance(position)
    }
}
