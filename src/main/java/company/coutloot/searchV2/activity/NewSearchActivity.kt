/*
 * Runs the search screen: typing into the query box fetches suggestions from the view model, and a
 * NavHostFragment switches between the suggestion and result destinations. Each non-null
 * suggestion response moves navigation to the suggestion fragment, and clearing the text pops it
 * again. Pressing search on the keyboard, or tapping a suggestion, starts a result activity. The
 * camera button launches image search, and on success the cursor returns to the query box.
 */
package company.coutloot.searchV2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityNewSearchBinding
import company.coutloot.searchV2.fragments.NewSearchSuggestionFragment
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.search_revamp.SearchSuggestions
import company.coutloot.webapi.response.search_revamp.SuggestionData

class NewSearchActivity : BaseActivity(), NewSearchSuggestionFragment.OnSuggestionClickListener {
    private val viewModel: NewSearchViewModel by viewModels()
    private lateinit var binding: ActivityNewSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClickListeners()
        // A home preference of "1" selects the wholesale wording; any other value, including null,
        // gets the general hint.
        if (HelperMethods.getHomePreference() == "1") {
            binding.searchQuery.hint = "Search for wholesale products and sellers"
        } else {
            binding.searchQuery.hint = "Search for products & sellers"
        }

        // The destination check skips navigation when the suggestion fragment is already shown, so
        // a burst of responses while typing does not stack duplicate copies on the back stack.
        viewModel.suggestionResponse.observe(
            this
        ) { response: SearchSuggestions? ->
            if (response != null) {
                val navController = getNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.search_suggestion_frag) {
                    navController.navigate(R.id.to_search_suggestion)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListeners() {
        // Saving the flag stops setUpImageSearchView from showing the overlay again, and the
        // status bar goes back from the dimmed colour to white.
        binding.tutorialView.setOnClickListener {
            SharedPreferences.setSearchIntroFlag(
                this@NewSearchActivity,
                true
            )
            binding.tutorialView.gone()
            changeStatusBarColor(R.color.white)
        }

        binding.cameraBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("IMG_SEARCH_START")
            cameraLauncher.launch(Intent(this@NewSearchActivity, NewSearchCameraActivity::class.java))
        }
        binding.backBtn.setSafeOnClickListener { onBackPressed() }
        // Only the keyboard's search action starts a text search, and returning true consumes it;
        // every other action returns false, so default handling still happens.
        binding.searchQuery.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startActivity(
                    Intent(
                        this@NewSearchActivity,
                        NewSearchResultActivity::class.java
                    )
                        .putExtra("searchQuery", v?.text.toString())
                        .putExtra("searchType", "TEXT")
                )
                return@OnEditorActionListener true
            }
            false
        })

        // A tap on the trailing drawable clears the query
        binding.searchQuery.setOnTouchListener { v: View, mEvent: MotionEvent ->
            if (v is EditText) {
                // The clear zone is the end padding, where the end drawable sits. For example,
                // with a width of 400 and totalPaddingEnd of 60, a release at x ≥ 340 clears the
                // text.
                if (mEvent.action == MotionEvent.ACTION_UP) {
                    if (mEvent.x >= v.width - v.totalPaddingEnd) {
                        openKeyBoard(binding.searchQuery)
                        binding.searchQuery.setText("")
                        // Consuming the release stops the EditText from also moving the cursor;
                        // touches elsewhere return false and behave normally.
                        return@setOnTouchListener true
                    }
                }
            }

            false
        }


        binding.searchQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any text shows the cancel icon, which the touch listener treats as a clear button,
            // but suggestions are only requested from three characters: "ab" sends no request,
            // "abc" does.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    binding.searchQuery.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_cancel_search, 0
                    )
                    if ((s.toString().length > 2)) viewModel.getSearchSuggestions(s.toString())
                } else {
                    binding.searchQuery.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.grey_search_2, 0
                    )
                    // Emptying the box takes the user back from the suggestion list by popping it
                    // once, and only if it is the current destination.
                    val navController = getNavController()
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.search_suggestion_frag) {
                        navController.popBackStack()
                    }
                }
            }
        })
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it is started.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            binding.searchQuery.requestFocus()
            // Focus is requested at once, but the keyboard is shown 300 ms later through the
            // view's message queue rather than in the same call.
            binding.searchQuery.postDelayed({
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.searchQuery, InputMethodManager.SHOW_IMPLICIT)
            }, 300)
        }
    }

    override fun onSuggestionClick(query: String, suggestionData: SuggestionData) {
        closeKeyBoard()
        // A clickType of 2 opens profile results with only the query; every other value opens item
        // results with searchType "TEXT", the same extras as a keyboard search.
        if (suggestionData.clickType == 2) {
            startActivity(
                Intent(
                    this@NewSearchActivity,
                    NewSearchProfileResultActivity::class.java
                ).putExtra(
                    "searchQuery",
                    query
                )
            )
        } else startActivity(
            Intent(
                this@NewSearchActivity,
                NewSearchResultActivity::class.java
            ).putExtra(
                "searchQuery",
                query
            ).putExtra("searchType", "TEXT")
        )
        // Runs after startActivity, so the suggestion list is already gone when the user comes
        // back here.
        removeSearchSuggestionFragFromStack()
    }


    private fun removeSearchSuggestionFragFromStack() {
        val navController = getNavController()
        val currentDestination = navController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.search_suggestion_frag) {
            // Passing true as the inclusive flag removes the suggestion destination itself, not
            // just the entries above it.
            navController.popBackStack(R.id.search_suggestion_frag, true)
        }
    }

    private fun getNavController(): NavController {
        // Requires a NavHostFragment at search_container_view; the !! throws if the layout has
        // none.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.search_container_view
        ) as NavHostFragment?
        return navHostFragment!!.navController
    }

    private fun clearSearchText() {
        val navController = getNavController()
        val currentDestination = navController.currentDestination
        // Text is only wiped when returning to the result destination; the suggestion view keeps
        // the query.
        if (currentDestination != null && currentDestination.id == R.id.search_result_frag) {
            binding.searchQuery.setText("")
        }
    }

    override fun onResume() {
        super.onResume()
        // The guard skips clearing if onResume ever runs before the binding is inflated.
        if (::binding.isInitialized) {
            clearSearchText()
        }
    }

    /**
     * A code of 1 enables image search and shows the tutorial overlay with a dimmed status bar
     * until the overlay has been dismissed once; any other code hides the camera button.
     */
    fun setUpImageSearchView(code: Int) {
        if (code == 1) {
            binding.cameraBtn.show()
            if (!SharedPreferences.getSearchIntroFlag(this@NewSearchActivity)) {
                binding.tutorialView.show()
                changeStatusBarColor(R.color.black_opac_60)
            }
        } else binding.cameraBtn.gone()
    }
}
