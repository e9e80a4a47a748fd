/*
 * Shows a paged list of users in a RecyclerView and fetches more pages as the user scrolls down.
 * onCreate picks the endpoint, search text and user type from the intent, fills the list with
 * placeholder rows and requests page "0". Each response either creates the real adapter with its
 * divider, appends to that adapter, shows the empty layout, or marks paging as finished. The
 * scroll listener and the response handler share pageNo and isLastPage, which together keep only
 * one page request running at a time.
 */
package company.coutloot.search_vinit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.search_vinit.adapters.SearchUserWithInfiniteAdapter
import company.coutloot.search_vinit.pojos.SearchUser
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.views.widgets.TextViewWhitneyBas
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.ServiceProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class MoreForSearchActivity : BaseActivity() {

    /**
     * Page index kept as a string; it starts at "0" and the scroll listener raises it by one for
     * each further request.
     */
    var pageNo: String? = null
    /**
     * Holds the search text from the intent, or "NA" when there is none; it is set before the
     * first request because getMoreUserList unwraps it with !!.
     */
    var extraParams: String? = null
        private set
    /**
     * Falls back to "search" when the intent carries no SEEALL_DATA_USERTYPE extra.
     */
    private var userType: String = ""
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Works both as a lock while a page is loading and as the end-of-list marker; the scroll
     * listener loads nothing while it is true.
     */
    var isLastPage = false
    private var _mFollowers: ArrayList<SearchUser.FollowersUser>? = null

    private var _mSearchUserWithInfiniteAdapter: SearchUserWithInfiniteAdapter? = null
    private var apiUrl: String = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.more_for_serach_activity_layout)
        // Must run before the first getMoreUserList call, because that call reads apiUrl.
        setApiUrl(intent)
        findViewById<RegularTextView>(R.id.following_empty_tv).text = ResourcesUtil.getString(R.string.string_empty_user_list)
        findViewById<TextViewWhitneyBas>(R.id.back_to_screen).text = ""


        layoutManager = LinearLayoutManager(context)

        findViewById<RecyclerView>(R.id.more_search_RV).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.more_search_RV).visibility = View.VISIBLE
        // Shows 10 placeholder rows until the first successful response puts the real adapter in
        // their place.
        findViewById<RecyclerView>(R.id.more_search_RV).adapter = PlaceHolderAdapter(context, R.layout.placeholder_people_list, 10)
        findViewById<RecyclerView>(R.id.more_search_RV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Only downward scrolls can trigger the next page.
                if (dy > 0) {

                    if (layoutManager == null)
                        return

                    val visibleItemCount = layoutManager?.childCount
                    val totalItemCount = layoutManager?.itemCount
                    val pastVisiblesItems = layoutManager?.findLastVisibleItemPosition()

                    // Fires near the end of the list. For example, with 5 rows visible, the last
                    // visible position at 15 and 20 items in total, 5 + 15 >= 20 holds and the
                    // next page is requested.
                    if (visibleItemCount != null && visibleItemCount + pastVisiblesItems!! >= totalItemCount!!) {
                        if (!isLastPage) {
                            // Setting the flag before the request stops later scroll events from
                            // sending the same page again.
                            isLastPage = true
                            showBottomProgressBar()
                            // For example, "0" becomes "1".
                            pageNo = (pageNo!!.toInt() + 1).toString()
                            getMoreUserList(userType, pageNo!!, extraParams)
                        }
                    }
                }
            }
        })

        if (intent != null) {
            if (intent.hasExtra("user_name_search")) {
                extraParams = intent.getStringExtra("user_name_search")
                pageNo = "0"
            } else {
                extraParams = "NA"
                pageNo = "0"
            }
            val type = intent.getStringExtra("SEEALL_DATA_USERTYPE")

            if (type == null) {
                userType = "search"
            } else {
                userType = type
                pageNo = "0"
            }
            // The first request always asks for page "0", whichever branch above ran.
            getMoreUserList(userType, pageNo!!, extraParams)
        }

        val activity = this
        findViewById<ImageView>(R.id.back_button_image_view).setOnClickListener {
            activity.onBackPressed()
        }

    }


    private fun getMoreUserList(type: String, page: String, extra: String?) {
        // The network call runs on the io scheduler and the results arrive on the main thread, so
        // onNext can change views directly.
        CallApi.getInstance()
                .getMoreUserList(apiUrl, type, extra!!, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : DisposableObserver<SearchUser>() {
                    override fun onNext(response: SearchUser) {


                        if (response.success == 1 && response.get_mFollowers() != null && response._mFollowers.size > 0) {
                            _mFollowers = response.get_mFollowers()
                            // Inside this branch the size is above zero, so the flag goes back to
                            // false and the scroll listener may ask for the next page.
                            isLastPage = !(response._mFollowers.size > 0)

                            // Later pages are appended to the existing adapter; only the first
                            // non-empty page builds the adapter and divider.
                            if (_mSearchUserWithInfiniteAdapter != null) {
                                _mSearchUserWithInfiniteAdapter?.addMoreUser(response.get_mFollowers())
                                _mSearchUserWithInfiniteAdapter?.notifyDataSetChanged()
                                hideBottomProgressBar()
                            } else {
                                if (findViewById<RecyclerView>(R.id.more_search_RV) != null) {
                                    findViewById<RecyclerView>(R.id.more_search_RV).visibility = View.VISIBLE
                                }
                                if (findViewById<RelativeLayout>(R.id.empty_list_layout) != null) {
                                    findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.GONE
                                }
                                val dividerItemDecoration = DividerItemDecoration(findViewById<RecyclerView>(R.id.more_search_RV).context,
                                        DividerItemDecoration.VERTICAL)
                                val dwDrawable = ContextCompat.getDrawable(baseContext, R.drawable.line_divider)
                                dividerItemDecoration.setDrawable(dwDrawable!!)

                                _mSearchUserWithInfiniteAdapter = SearchUserWithInfiniteAdapter(this@MoreForSearchActivity, _mFollowers, this@MoreForSearchActivity)
                                findViewById<RecyclerView>(R.id.more_search_RV).addItemDecoration(dividerItemDecoration)
                                findViewById<RecyclerView>(R.id.more_search_RV).adapter = _mSearchUserWithInfiniteAdapter
                            }

                        } else if (response.currentPage == "0" || _mSearchUserWithInfiniteAdapter == null) {

                            if (findViewById<RecyclerView>(R.id.more_search_RV) != null) {
                                findViewById<RecyclerView>(R.id.more_search_RV).visibility = View.GONE
                            }
                            if (findViewById<RelativeLayout>(R.id.empty_list_layout) != null) {
                                findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.VISIBLE
                            }

                            hideBottomProgressBar()
                        } else {
                            // An empty later page ends paging: the flag stays true, so no more
                            // requests are sent.
                            isLastPage = true
                            hideBottomProgressBar()
                        }

                    }

                    // Any error, including one while loading a later page, shows a toast and
                    // closes the screen.
                    override fun onError(e: Throwable) {
                        runOnUiThread {
                            HelperMethods.materialToast(this@MoreForSearchActivity,
                                    getString(R.string.string_common_error_message), 3)
                            finish()
                        }

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Changes visibility only when the loader is currently shown, so repeated calls have no
     * further effect.
     */
    fun hideBottomProgressBar() {
        if (findViewById<RelativeLayout>(R.id.loader_bottom_loading_RL) != null) {
            if (findViewById<RelativeLayout>(R.id.loader_bottom_loading_RL).visibility == View.VISIBLE) {
                findViewById<RelativeLayout>(R.id.loader_bottom_loading_RL).visibility = View.GONE
            }
        }
    }

    /**
     * The opposite of hideBottomProgressBar: it shows the loader only when it is currently gone.
     */
    fun showBottomProgressBar() {
        if (findViewById<RelativeLayout>(R.id.loader_bottom_loading_RL) != null) {
            if (findViewById<RelativeLayout>(R.id.loader_bottom_loading_RL).visibility == View.GONE) {
                findViewById<RelativeLayout>(R.id.loader_bottom_loading_RL).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the FULL_API_URL extra, defaulting to "NA", and falls back to the fixed getUsers path
     * on ServiceProvider.apiHost when the extra is missing, "NA" or empty.
     */
    private fun setApiUrl(intent: Intent) {
        apiUrl = getStringFromIntent(intent, "FULL_API_URL", "NA")
        if (apiUrl == "NA" || apiUrl.isEmpty()) {
            apiUrl = ServiceProvider.apiHost + "x38/v-0-1/apis/profile/getUsers"
        }
    }

    /**
     * Calls finish after the default back handling so that the activity is closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
