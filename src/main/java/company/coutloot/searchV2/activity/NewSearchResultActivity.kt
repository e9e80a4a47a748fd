/*
 * Runs a search screen whose content lives in a navigation graph, with a search field in the top
 * bar that drives suggestions and starts new searches. onCreate reads the intent extras, or a deep
 * link's query parameters, into a bundle and into the view model's useCase and source, installs
 * the nav graph with that bundle, then wires listeners and LiveData observers and finally picks
 * between the editable query field and the read-only query text. Typing more than two characters
 * asks the view model for suggestions, and their arrival opens the suggestion fragment, whose
 * clicks come back through onSuggestionClick. The mustObserveQueryChange flag links the results
 * observer and the text watcher, so that text written by code does not request suggestions.
 */
package company.coutloot.searchV2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityNewSearchResultBinding
import company.coutloot.searchV2.fragments.NewSearchSuggestionFragment
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.search_revamp.SuggestionData
import timber.log.Timber

class NewSearchResultActivity : BaseActivity(), NewSearchSuggestionFragment.OnSuggestionClickListener {

    companion object {}

    lateinit var binding: ActivityNewSearchResultBinding
    private val viewModel: NewSearchViewModel by viewModels()
    /**
     * Set false while the results observer writes a result's search text into the field, so that
     * this write does not make the text watcher ask for suggestions.
     */
    private var mustObserveQueryChange = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the useCase check below, since it sets useCase (possibly from a deep
        // link) and installs the nav graph.
        getDataFromIntent()
        setOnClickListeners()
        setLiveDataObservers()
        if (viewModel.useCase == "USE_CASE_SEARCH") hideSearchBar(false)
        else hideSearchBar(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListeners() {
        binding.backBtn.setSafeOnClickListener { onBackPressed() }
        binding.goToCart.setSafeOnClickListener {
            val intent = Intent(this, NewCartActivity::class.java)
            gotoActivity(intent)
        }
        // A tap on the end drawable clears the query
        binding.searchQuery.setOnTouchListener { view, motionEvent ->
            if (view is EditText && motionEvent.action == MotionEvent.ACTION_UP) {
                // totalPaddingEnd includes the end compound drawable, so this tests whether the
                // touch landed on it; with width 1000 and totalPaddingEnd 80, any x of 920 or more
                // counts and clears the field.
                if (motionEvent.x >= view.width - view.totalPaddingEnd) {
                    openKeyBoard(binding.searchQuery)
                    binding.searchQuery.setText("")
                    return@setOnTouchListener true
                }
            }
            // Returning false leaves every other touch to the EditText's own handling, such as
            // focus and cursor placement.
            return@setOnTouchListener false
        }
        binding.searchQuery.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search action does not update this screen: it finishes it and starts a new
                // instance that carries the typed text as a TEXT search.
                finish()
                val intent = Intent(this, NewSearchResultActivity::class.java)
                intent.putExtra("searchQuery", view?.text.toString())
                intent.putExtra("searchType", "TEXT")
                startActivity(intent)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Non-empty text swaps the end icon to the cancel drawable, which the touch
                // listener above treats as the clear button.
                if (editable.toString().isNotEmpty()) {
                    binding.searchQuery.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_cancel_search,
                        0
                    )
                    // Suggestions start at three characters ("sh" sends nothing, "shi" does) and
                    // only while mustObserveQueryChange is true.
                    if (editable.toString().length > 2 && mustObserveQueryChange)
                        viewModel.getSearchSuggestions(editable.toString())
                } else {
                    binding.searchQuery.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.grey_search_2,
                        0
                    )
                    // An emptied field leaves the suggestion screen if it is showing, returning to
                    // the destination beneath it.
                    getNavController().run {
                        if (currentDestination?.id == R.id.searchSuggestionFragment)
                            popBackStack()
                    }
                }

            }
        })

    }

    private fun setLiveDataObservers() {
        viewModel.errorLiveData.observe(this) { error ->
            showToast(error ?: "Something went wrong!")
        }
        viewModel.searchResultsResponse.observe(this) { searchResult ->
            if (!this::binding.isInitialized) return@observe
            mustObserveQueryChange = false
            binding.searchQuery.setText(searchResult.searchText ?: "")
            // searchQueryText is only updated when it is the visible view, which is the case for
            // use cases other than search.
            if (binding.searchQueryText.isVisible)
                binding.searchQueryText.text = searchResult.searchText ?: ""
            mustObserveQueryChange = true
        }
        viewModel.suggestionResponse.observe(this@NewSearchResultActivity) {
            // Any non-null response opens the suggestion fragment; the destination check stops a
            // second copy from being pushed when suggestions refresh while it is already shown.
            it?.let {
                getNavController().run {
                    if (currentDestination?.id != R.id.searchSuggestionFragment)
                        navigate(R.id.action_globalSearchSuggestionFragment)
                }
            }
        }
    }

    private fun getDataFromIntent() {
        Timber.d("Extra params...." + intent.getStringExtra("extraParam"))
        viewModel.useCase = intent.getStringExtra("forWhat")
            ?: "USE_CASE_SEARCH"
        viewModel.source = intent.getStringExtra("source")
            ?: "NA"
        // The launch extras become the nav graph's start arguments; an empty bundle is used when
        // there are none.
        val bundle = intent.extras ?: Bundle()

        // Deep link: copy the query parameters into the nav graph arguments
        intent.data?.let {
            val extraParams = intent.data?.getQueryParameter("extraParam") ?: ""
            bundle.putString("extraParam", extraParams)
            val productType = intent.data?.getQueryParameter("productType") ?: ""
            bundle.putString("productType", productType)
            val endPoint = intent.data?.getQueryParameter("endPoint") ?: ""
            bundle.putString("endPoint", endPoint)
            val searchQuery = intent.data?.getQueryParameter("searchQuery") ?: ""
            bundle.putString("searchQuery", searchQuery)
            val searchType =
                intent.data?.getQueryParameter("searchType") ?: "TEXT"
            bundle.putString("searchType", searchType)
            // A deep link overrides the "forWhat" extra. A non-empty endPoint wins over
            // extraParam, so "?endPoint=a&extraParam=b" gives USE_CASE_PRODUCT_LIST_DYNAMIC, and a
            // link with neither falls back to USE_CASE_SEARCH.
            if (!intent.data?.getQueryParameter("endPoint").isNullOrEmpty()) {
                viewModel.useCase = "USE_CASE_PRODUCT_LIST_DYNAMIC"
            }
            else if (!intent.data?.getQueryParameter("extraParam").isNullOrEmpty()) {
                viewModel.useCase = "USE_CASE_PRODUCT_LIST"
            }
            else viewModel.useCase = "USE_CASE_SEARCH"
        }
        // setGraph hands the bundle to the graph's start destination as its arguments.
        getNavController().setGraph(R.navigation.search_result_nav_graph, bundle)
    }

    override fun onSuggestionClick(query: String, suggestionData: SuggestionData) {
        closeKeyBoard()
        // clickType 2 opens a profile search in a separate activity. Any other value opens the
        // results fragment in this graph, and only while the suggestion fragment is the current
        // destination.
        if (suggestionData.clickType != 2) {
           getNavController().run {
               if (currentDestination?.id == R.id.searchSuggestionFragment) {
                   val bundle = Bundle().apply {
                       putString("searchQuery", query)
                       putString("searchType", "TEXT")
                       putBoolean("isFirstVisit", false)

                   }
                   navigate(R.id.action_searchSuggestionFragment_to_newSearchResultFragment, bundle)
               }
           }
        } else {
            val intent = Intent(this, NewSearchProfileResultActivity::class.java)
            intent.putExtra("searchQuery", query)
            startActivity(intent)
            getNavController().run {
                if (currentDestination?.id == R.id.searchSuggestionFragment)
                    // Inclusive pop removes the suggestion fragment itself, so coming back from
                    // the profile screen shows the destination that was beneath it.
                    popBackStack(R.id.searchSuggestionFragment, true)
            }
        }
    }

    private fun getNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    fun hideSearchBar(hide: Boolean) {
        // A true argument or any non-search use case hides the editable field, so
        // hideSearchBar(false) shows it only in USE_CASE_SEARCH.
        if (hide || viewModel.useCase != "USE_CASE_SEARCH") {
            binding.searchQuery.invisible()
            binding.searchQueryText.show()
        } else {
            binding.searchQuery.show()
            binding.searchQueryText.gone()
        }
    }

    override fun onBackPressed() {
        // When HelperMethods.isFromWebDeepLink reports the intent as a web deep link, back goes to
        // HelperMethods.closeEverythingOpenHome instead of the default back handling.
        if (HelperMethods.isFromWebDeepLink(intent)) HelperMethods.closeEverythingOpenHome(this)
        else super.onBackPressed()
    }

}
