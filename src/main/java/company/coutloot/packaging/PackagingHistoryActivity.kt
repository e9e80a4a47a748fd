/*
 * Shows the packaging order history screen: it inflates the layout, wires the back button,
 * subscribes to the view model's progress and history LiveData, and then asks the view model to
 * load the history. A non-null history result has its inner list handed to a new recycler adapter.
 */
package company.coutloot.packaging

import android.os.Bundle
import androidx.activity.viewModels
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.databinding.ActivityPackagingHistoryBinding
import company.coutloot.packaging.adapters.PackagingHistoryAdapter
import company.coutloot.webapi.response.packaging_new.HistoryData
import timber.log.Timber

class PackagingHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityPackagingHistoryBinding
    private val viewModel: PackagingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackagingHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // A failure to recolour the status bar is only logged, so the screen still opens.
            changeStatusBarColor(R.color.chip_text_color)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        binding.backBtn.setOnClickListener { finish() }
        observeChanges()
        viewModel.getOrderHistory()
    }

    private fun observeChanges() {
        viewModel.showProgressLiveData.observe(this) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }
        viewModel.packagingHistory.observe(this) { data ->
            if (data != null)
                setUpAdapter(data.data)
        }
    }

    private fun setUpAdapter(list: ArrayList<HistoryData>) {
        // Each non-null emission replaces the adapter with a new one built over the latest list.
        binding.historyRecyclerView.adapter = PackagingHistoryAdapter(this, list)
    }
}
