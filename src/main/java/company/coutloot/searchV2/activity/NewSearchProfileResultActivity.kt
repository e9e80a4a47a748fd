/*
 * Shows a paged list of profiles matching a search query passed in the launching intent, with back
 * and cart buttons in the header. onCreate reads the query, builds the adapter, then asks the view
 * model for results. Each page of results the view model emits is handed to the adapter, and the
 * adapter's load states drive a bottom loading indicator.
 */
package company.coutloot.searchV2.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ActivitySearchProfileResultBinding
import company.coutloot.searchV2.adapters.NewSearchProfileResultAdapter
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.utils.HelperMethods
import androidx.paging.LoadState

class NewSearchProfileResultActivity: BaseActivity() {
    lateinit var binding: ActivitySearchProfileResultBinding
    private val viewModel: NewSearchViewModel by viewModels()
    private var searchQuery = ""
    lateinit var adapter: NewSearchProfileResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchProfileResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener {
            finish()
        }
        // Without this extra the query keeps its initial value and the title is left as laid out.
        intent.getStringExtra("searchQuery")?.let {
            searchQuery = it
            binding.title.text = it
        }
        binding.cartImageView.setSafeOnClickListener {
            gotoActivity(Intent(this@NewSearchProfileResultActivity, NewCartActivity::class.java))
        }
        // Must run before performSearch, because the results observer writes to the lateinit
        // adapter.
        setAdapter()
        performSearch()
    }

    fun setAdapter(){
        adapter = NewSearchProfileResultAdapter { profileData ->
            HelperMethods.openProfile(this, profileData, javaClass.simpleName)
        }
        // The indicator shows while the first load or a next page is loading, and hides on any
        // other state, errors included.
        adapter.addLoadStateListener { states ->
            binding.bottomLoadingView.isVisible = states.refresh is LoadState.Loading || states.append is LoadState.Loading
        }

        binding.searchProfileUserRecyclerView.setAdapter(adapter)
    }

    private fun performSearch(){
        // Observing with this activity as owner ties the updates to its lifecycle; each emission
        // replaces the adapter's paged content.
        viewModel.getSearchProfileResults(searchQuery).observe(this) { results ->
            adapter.submitData(lifecycle, results)
        }
    }
}
