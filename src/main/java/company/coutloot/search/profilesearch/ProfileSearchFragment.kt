/*
 * Shows profile search in three states: a promoted-users placeholder at start, a list of history
 * or typed-text hints, and a paged list of matching users. Callbacks from
 * SearchInterface.ActivityInterface decide which layout is visible. Item picks and load-more
 * requests go back through the host, which onAttach requires to implement
 * SearchInterface.FragmentInterface. The first-page path, the later-page path and the load-more
 * listener share profileList and nextPage. Failed or empty searches fall back to the history list
 * plus a snackbar from SearchActivity.
 */
package company.coutloot.search.profilesearch

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.search.SearchActivity
import company.coutloot.search.adapters.SearchListAdapter
import company.coutloot.search.callbacks.SearchInterface
import company.coutloot.search.profilesearch.adapter.UserSearchAdapter
import company.coutloot.search.profilesearch.promotedUserViewHolder.PromotedUserHolder
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.search.NewSearchResponse
import company.coutloot.webapi.response.search.NewSearchUser
import company.coutloot.webapi.response.search.SearchSuggestions

import io.reactivex.Observable

import kotlinx.android.synthetic.main.fragment_profilesearch.*

class ProfileSearchFragment : BaseFragment(), ProfileSearchContract.profileSearchView, SearchInterface.ActivityInterface {
    private val lTAG = ProfileSearchFragment::class.java.simpleName

    // Set in onAttach from the host context, and the route for every item selection and load-more
    // request.
    private var communicator: SearchInterface.FragmentInterface? = null

    private var presenter: ProfileSearchPresenter? = null
    private var mvpView: View? = null
    // Holds the last non-empty history, so showHistory can redraw it later, for example after a
    // failed search.
    private var historyList: ArrayList<SearchSuggestions.Data.Highlight> = ArrayList()
    private var hintsList: ArrayList<SearchSuggestions.Data.Highlight> = ArrayList()
    private var profileList = ArrayList<NewSearchUser>()
    // Page number the server sent with the last results; 0 means no further page, and the
    // load-more listener stops there.
    private var nextPage: Int = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view is inflated once, cached in mvpView and returned again on later calls.
        if (mvpView == null) {
            mvpView = inflater.inflate(R.layout.fragment_profilesearch, container, false)
        }
        LogUtil.logD("$lTAG onCreateView")
        return mvpView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchInterface.FragmentInterface) {
            communicator = context
        } else {
            // The fragment cannot forward selections without the host callbacks, so attaching to
            // any other context fails at once.
            throw RuntimeException(context.toString() +
                    " must implement SearchInterface.FragmentInterface")
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is built each time the view is created, bound to this fragment as its
        // view.
        presenter = ProfileSearchPresenter(this)
        setPromotedPlaceholder()
        progress_bar?.gone()
        top_user_lay?.show()
        userSearchRecycler?.gone()
        // Start state: only top_user_lay is visible.
        listLayout?.gone()
    }

    override fun showIntialScreen() {
        userSearchRecycler.gone()
        listLayout.gone()
        top_user_lay.show()
        progress_bar.gone()
    }

    override fun setEnteredSearchText(text: String) {
        // Blank or whitespace-only text just hides the row and keeps any earlier click listener.
        if (text.trim().isEmpty()) {
            searchEnteredTextLayout?.gone()
            return
        }
        searchEnteredText?.text = text
        // The listener reads the label's text when clicked, not the text passed in here.
        searchEnteredTextLayout?.setOnClickListener {
            communicator?.run {
                // Drops the two wrapping characters on each side of the displayed text
                "".plus(searchEnteredText?.text?.subSequence(2, searchEnteredText?.text?.length!! -2))?.let { onSearchItemSelected(it) }
            }
        }
        searchEnteredTextLayout?.show()
    }

    @SuppressLint("CheckResult")
    override fun onSearchHintsLoaded(hints: SearchSuggestions, enteredText: String) {
        // Reset first, so hints from an earlier query do not remain if the mapping below fails.
        hintsList = ArrayList()
        // There is no scheduler, so this chain runs synchronously and hintsList is filled before
        // the adapter below is built.
        Observable.fromIterable(hints.data.users!!)
                .map { it.highlight }
                .toList()
                .subscribe({ list ->
                    hintsList = list as ArrayList<SearchSuggestions.Data.Highlight>
                    LogUtil.logD("$lTAG onNext- " + hintsList.size)
                }, {
                    LogUtil.logD("$lTAG Throwable- " + it.localizedMessage)
                })

        hintListView?.run {
            adapter = SearchListAdapter(requireContext(), hintsList, enteredText, false, true)
        }

        hintListView?.run {
            // position indexes hintsList, the same list handed to the adapter above.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                communicator?.onSearchItemSelected(hintsList[position].fullText)
            }
        }
        // Hints replace history, so the history header is hidden while listLayout shows the hints.
        historyLay?.gone()
        listLayout?.show()
    }

    override fun onSearchHistoryReceived(hints: ArrayList<SearchSuggestions.Data.Highlight>) {
        // An empty history is ignored, keeping the previous historyList and the current views.
        if (hints.isEmpty()) {
            return
        }

        progress_bar?.gone()
        LogUtil.logD("$lTAG onSearchHistoryReceived hints:" + hints + "  ")

        historyList = hints
        showHistory()
    }

    private fun showHistory() {

        // Nothing has been received yet, so the list is left as it is.
        if (historyList.isEmpty()) return

        hintListView?.run {
            adapter = SearchListAdapter(requireContext(), historyList, "", true, true)
        }

        LogUtil.logD("onSearchHistoryReceived  adapter set with " + historyList.size.toString() + " items")

        hintListView?.run {
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                when (communicator) {
                    null -> {
                    }
                    else -> {
                        communicator?.run {
                            onSearchItemSelected(historyList[position].fullText)
                        }
                    }
                }

            }
        }
        hintListView?.show()

        historyLay.show()
        listLayout.show()
    }

    override fun onSearchResultsReceived(searchResp: NewSearchResponse) {
        // Results that arrive after the fragment is detached are dropped.
        if (context == null) return
        // A non-zero currentPage means an appended page. prevSize is read before addAll so it
        // marks where the new rows start: 20 rows plus 10 new users gives moreDataLoaded(20, 10).
        if (searchResp.data.currentPage != 0) {
            progress_bar.gone()
            val prevSize = userSearchRecycler?.adapter!!.itemCount
            profileList.addAll(searchResp.data.users)
            nextPage = searchResp.data.nextPage
            (userSearchRecycler?.adapter as UserSearchAdapter).moreDataLoaded(prevSize, searchResp.data.users.size)
            (userSearchRecycler?.adapter as UserSearchAdapter).setShouldLoadMore(
                    when (searchResp.data.nextPage) {
                        0 -> false
                        else -> true
                    }
            )
            return
        }

        LogUtil.logD("$lTAG onSearchResultsReceived $searchResp")

        // Page 0 starts a fresh list, and the adapter built below receives this new list.
        profileList = ArrayList()
        // If users is null, the list stays empty and the else branch reports no results.
        searchResp.data.users?.let { profileList.addAll(it) }
        progress_bar.gone()
        nextPage = searchResp.data.nextPage
        if (searchResp.data.users != null && searchResp.data.users!!.isNotEmpty()) {

            val adapter = UserSearchAdapter(requireContext(), profileList)
            userSearchRecycler?.adapter = adapter

            val dividerItemDecoration = DividerItemDecoration(userSearchRecycler?.context,
                    (userSearchRecycler?.layoutManager as LinearLayoutManager).orientation)
            dividerItemDecoration.setDrawable(ResourcesUtil.getDrawableById(R.drawable.filter_recycler_view_item_decorator))
            // The divider is added only once, so repeated searches do not stack decorations.
            if (userSearchRecycler?.itemDecorationCount!! < 1) {
                userSearchRecycler?.addItemDecoration(dividerItemDecoration)
            }

            // Load-more is always enabled on the first page; the listener checks nextPage before
            // asking for more.
            adapter.setShouldLoadMore(true)
            adapter.setOnLoadMoreListener {
                // nextPage is read when the listener fires, so it reflects the latest appended
                // page.
                when (nextPage) {
                    0 -> LogUtil.logD("$lTAG last page reached not calling load more")
                    else -> {
                        LogUtil.logD("$lTAG calling load more for searchResp")
                        progress_bar.show()

                        when (nextPage) {
                            0 -> adapter.setShouldLoadMore(false)
                            else -> {
                                // The page goes out as a string; its results come back through
                                // onSearchResultsReceived with a non-zero currentPage.
                                communicator?.loadMoreProfiles(nextPage.toString())
                            }
                        }
                    }
                }

            }

            // Results replace the promoted users, hints and history.
            top_user_lay.gone()
            listLayout.gone()
            historyLay.gone()
            userSearchRecycler.show()
        } else {
            // Reached when users is null or empty; the server message is used if present.
            onNoResults(searchResp.message)
        }
    }

    private fun setPromotedPlaceholder() {
        LogUtil.logD("setPromotedUsers ")
        // top_user_lay is the root view the placeholder holder fills.
        PromotedUserHolder(top_user_lay).setPlaceHolder()
        LogUtil.logD("setPromotedUsers  placeholder view visible")
    }

    // Product results are not shown by this fragment.
    override fun onSearchProductResultsReceived(searchResp: NewSearchResponse, flag: Boolean) {
        //Nothing to do here
    }

    override fun onSearchFailed(msg: String?) {
        onNoResults(msg)
    }

    private fun onNoResults(msg: String?) {
        loadSecondScreen()
        // Falls back to the generic no-results string when no message is given.
        val message = if (msg == null) getString(R.string.no_results_fnd) else msg
        // The host must be a SearchActivity; it re-shows its history and a snackbar with the
        // message.
        activity?.run {
            (activity as SearchActivity).showHistory()
            (activity as SearchActivity).show_snack_with_layout(message)
        }
    }

    // Hides results and promoted users, then shows the list layout with any stored history.
    fun loadSecondScreen() {
        top_user_lay.gone()
        progress_bar.gone()
        listLayout.show()
        userSearchRecycler.gone()
        showHistory()
    }

    // Only calls super; the cached mvpView is kept.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
