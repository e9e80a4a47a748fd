/*
 * Shows a paged list of the users a given user follows, or of that user's followers, depending on
 * the "type" extra passed in the intent. onCreate reads the extras, fills the list with
 * placeholder rows, attaches a scroll listener and requests page 0. getFollowOrFollowingList runs
 * the API call on an io thread, handles the reply on the main thread, moves pageNo forward, and
 * either creates the real adapter or appends the new page to it. isLastPage also blocks duplicate
 * requests: the scroll listener sets it to true before each request, and a reply sets it back to
 * false only when the server reports another page.
 */
package company.coutloot.follw.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.follw.adapters.UserFollowingUpdateAdapter
import company.coutloot.follw.pojos.UserFollowersData
import company.coutloot.follw.pojos.UserFollowingData
import company.coutloot.views.progessbar.CircleProgressBar
import company.coutloot.webapi.CallApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_follow_list.*

class FollowListActivity : BaseActivity() {
    // Kept in a field so that the scroll listener can read child, item and visible-position counts
    // from the same manager the list uses.
    private var layoutManager: LinearLayoutManager? = null
    // Stays null until the first non-empty page arrives, and onNext uses that null check to choose
    // between creating the adapter and appending to it.
    private var _mUserFollowingUpdateAdapter: UserFollowingUpdateAdapter? = null
    // Offset sent with the next request; it starts at 0 and becomes currentPage + 1 after each
    // reply that reports a further page.
    private var pageNo: Int = 0
    private var userId: String? = null
    // True when the server has no more pages and also while a page request is still pending, so
    // the scroll listener cannot start a second request.
    private var isLastPage = false
    // Set from listType before the first request; it selects both the API flag and the list field
    // that is read from the reply, and onNext unwraps it with !!.
    private var isFollowing: Boolean? = null
    // Holds only the most recently received page, not the combined list shown on screen.
    private var _mFollowingUserData: ArrayList<UserFollowingData.FollowingUserData>? = null
    private var listType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_list)

        if (intent != null) {
            listType = intent.getStringExtra("type")
            userId = intent.getStringExtra("user_id")

            back_button_image_view.setOnClickListener {
                onBackPressed()
            }

            layoutManager = LinearLayoutManager(this)
            following_list.apply {
                layoutManager = this@FollowListActivity.layoutManager
                setLayAnimation()
                // Shows 8 placeholder rows until the first real page replaces this adapter.
                adapter = PlaceHolderAdapter(this@FollowListActivity.context, R.layout.placeholder_people_list, 8)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls can trigger loading; upward and horizontal scrolls
                        // are ignored.
                        if (dy > 0) {
                            // Recycle view scrolling downwards...
                            // this if statement detects when user reaches the end of recycle view...
                            if (this@FollowListActivity.layoutManager == null)
                                return

                            val visibleItemCount = this@FollowListActivity.layoutManager?.childCount
                            val totalItemCount = this@FollowListActivity.layoutManager?.itemCount
                            val lastVisibleItemPosition = this@FollowListActivity.layoutManager?.findLastVisibleItemPosition()
                            if (visibleItemCount != null) {
                                // Example: 5 visible children with last visible position 15 and 20
                                // items gives 5 + 15 = 20 >= 20, so the next page is requested.
                                if (visibleItemCount + lastVisibleItemPosition!! >= totalItemCount!!) {
                                    if (!isLastPage) {
                                        // Only while more pages remain to be loaded...
                                        isLastPage = true // So that this block of code won't execute again...
                                        showBottomProgressBar()
                                        getFollowOrFollowingList(pageNo)
                                    }
                                }
                            }
                        }
                    }
                })
            }


            // Kotlin's equals on a nullable String accepts null, so a missing or unknown type
            // falls through to the following list.
            if (listType.equals("followers")) {
                isFollowing = false
                tool_bar_title_textview.text = getString(R.string.string_followers)
                following_empty_tv.text = getString(R.string.string_you_have_no_followers)
            } else {
                isFollowing = true
                tool_bar_title_textview.text = getString(R.string.string_following)
                following_empty_tv.text = getString(R.string.string_you_have_no_following)
            }

            // The first request always uses page 0; later pages are requested only from the scroll
            // listener.
            getFollowOrFollowingList(pageNo)
        }
    }

    private fun getFollowOrFollowingList(mPageOffset: Int) {
        CallApi.getInstance().getFollowOrFollowingUserList(userId, mPageOffset, isFollowing)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : DisposableObserver<UserFollowersData>() {
                    override fun onNext(mReplyListData: UserFollowersData) {
                        // A reply with success other than 1, or one that arrives while the
                        // activity is finishing, changes nothing except hiding the progress bar,
                        // so isLastPage keeps the value the scroll listener gave it.
                        if (mReplyListData.success == 1 && !this@FollowListActivity.isFinishing) {
                            // Example: currentPage 2 with nextPage 1 sets pageNo to 3 and
                            // isLastPage to false, which allows another scroll-triggered load.
                            isLastPage = if (mReplyListData.nextPage == 1) {
                                pageNo = mReplyListData.currentPage!!.toInt() + 1
                                false
                            } else
                                true // No further pages, stops the scroll listener from loading more...
                            _mFollowingUserData = if (isFollowing!!) {
                                mReplyListData.followingUserData
                            } else {
                                mReplyListData.followersUserData
                            }

                            // For an empty page, the empty layout is shown only if no adapter
                            // exists yet; an empty later page leaves the current list as it is.
                            if (_mFollowingUserData != null && _mFollowingUserData!!.size > 0) {
                                if (_mUserFollowingUpdateAdapter != null) { // adapter already set up, append the next page...
                                    // Appends the page through the adapter and then redraws the
                                    // whole list.
                                    _mUserFollowingUpdateAdapter!!.addMoreUser(this@FollowListActivity._mFollowingUserData)
                                    _mUserFollowingUpdateAdapter?.notifyDataSetChanged()
                                } else {
                                    if (findViewById<RelativeLayout>(R.id.empty_list_layout) != null) {
                                        findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.GONE
                                    }
                                    // The first non-empty page replaces the placeholder adapter,
                                    // and because this branch runs only once, the divider
                                    // decoration is added only once.
                                    _mUserFollowingUpdateAdapter = UserFollowingUpdateAdapter(this@FollowListActivity, _mFollowingUserData)
                                    val dividerItemDecoration = DividerItemDecoration(this@FollowListActivity, DividerItemDecoration.VERTICAL)
                                    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this@FollowListActivity, R.drawable.line_divider)!!)
                                    following_list.addItemDecoration(dividerItemDecoration)
                                    following_list.itemAnimator = DefaultItemAnimator()
                                    following_list.setLayAnimation()
                                    following_list.adapter = _mUserFollowingUpdateAdapter
                                }
                            } else if (_mUserFollowingUpdateAdapter == null) {
                                if (findViewById<RecyclerView>(R.id.following_list) != null && findViewById<RelativeLayout>(R.id.empty_list_layout) != null) {
                                    findViewById<RecyclerView>(R.id.following_list).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.empty_list_layout).visibility = View.VISIBLE
                                }
                            }
                        }
                        // Runs for every reply, including replies that are ignored, so the bottom
                        // spinner never stays visible after a response.
                        hideBottomProgressBar()
                    }

                    // Any failure, on the first page or a later one, shows a toast and closes the
                    // screen.
                    override fun onError(e: Throwable) {
                        mToastLong(getString(R.string.string_common_error_message), 2)
                        finish()
                    }

                    override fun onComplete() {
                    }

                })
    }

    // Shows the spinner only if it is currently GONE and the activity is not finishing.
    fun showBottomProgressBar() {
        if (!this@FollowListActivity.isFinishing)
            if (findViewById<CircleProgressBar>(R.id.bottom_loading_view) != null && findViewById<CircleProgressBar>(R.id.bottom_loading_view).visibility == View.GONE)
                findViewById<CircleProgressBar>(R.id.bottom_loading_view).visibility = View.VISIBLE
    }

    // Mirrors showBottomProgressBar and hides the spinner only if it is currently VISIBLE.
    fun hideBottomProgressBar() {
        if (!this@FollowListActivity.isFinishing)
            if (findViewById<CircleProgressBar>(R.id.bottom_loading_view) != null && findViewById<CircleProgressBar>(R.id.bottom_loading_view).visibility == View.VISIBLE)
                findViewById<CircleProgressBar>(R.id.bottom_loading_view).visibility = View.GONE
    }
}
