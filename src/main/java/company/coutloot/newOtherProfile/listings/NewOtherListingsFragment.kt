/*
 * Shows another user's products in a two-column grid, loaded page by page from the "looter"
 * product list API with optional search text and filter JSON. Every load goes through
 * getUserListing: the first load, scroll paging, search and filter results. Its onNext either
 * appends to the current adapter or replaces it with a new one. pageNo and isLastPage drive
 * paging, searchParam and appliedFilterData go with each request, and backupProductList keeps the
 * last unsearched list so clearing a search can restore it without a network call. Filters are
 * edited in FilterActivity under request code 1000 and come back through onActivityResult.
 */
package company.coutloot.newOtherProfile.listings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.imagepipeline.common.ResizeOptions

import company.coutloot.Filter.activity.FilterActivity
import company.coutloot.Filter.pojos.SelectedFilterArrayList
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.newOtherProfile.NewOtherUserActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newProductList.NewProductListResponse
import company.coutloot.webapi.response.newProductList.Product

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_new_other_profile_listings.view.*

import timber.log.Timber

/**
 * Requests are added to compositeDisposable, and onDestroy calls disposeRequest before the
 * fragment is torn down.
 */
class NewOtherListingsFragment : BaseFragment() {
    /**
     * The list from the latest response that replaced the adapter; appended pages are not added
     * here.
     */
    private var _mActiveProducts: ArrayList<Product>? = null
    var otherUserId: String? = null
        private set
    /**
     * Also works as an in-flight guard. The scroll listener sets it to true before it requests a
     * page, onNext sets it from nextPage, and onError sets it from pageNo.
     */
    var isLastPage = false
    /**
     * Starts at 180x180 until setImageResizeValues sees a layout with non-zero width. Only
     * adapters created after that get the new size.
     */
    var mResizeOptions = ResizeOptions(180, 180)
        private set
    private var _mActiveProductAdapter: NewOtherProductAdapter? = null
    /**
     * Holds nextPage from the last response as a string; "-1" asks for the first page. A response
     * with nextPage 0 leaves it at "0".
     */
    var pageNo = "-1"
    /**
     * Sent with every request; empty means no search. When it is non-empty, empty or failed
     * responses leave the shown list as it is.
     */
    var searchParam = ""
    private var layoutManager: GridLayoutManager? = null
    /**
     * Set once a non-empty page is shown, so the next response is appended rather than replacing
     * the list. A new search or filter resets it to false so its first page replaces the list.
     */
    var isTrenchData = false
    /**
     * Replaced only by responses that arrive while searchParam is empty, so search results never
     * become the list to restore.
     */
    var backupProductList: ArrayList<Product> = ArrayList()
    /**
     * "NA" means no filter. getUserListing stores each filterData here so scroll paging asks for
     * the same filter.
     */
    private var appliedFilterData = "NA"

    /* Filter variables */
    var selectedFilterArrayList = SelectedFilterArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_other_profile_listings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, otherUserId stays null and is passed to the API as it is.
        otherUserId = arguments?.getString("req_user_id")
        HelperMethods.debugToast(context, otherUserId)
        // Reacts only to downward scrolls. Example: 4 children visible, last visible position 17,
        // itemCount 20 gives 4 + 17 = 21 ≥ 20, so the next page is loaded. When not near the end,
        // the scroll-to-top button is shown.
        requireView().user_profile_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // The listener is registered before layoutManager is assigned below, so early
                    // scroll events end here.
                    if (layoutManager == null) return
                    val visibleItemCount = layoutManager?.childCount
                    val totalItemCount = layoutManager?.itemCount
                    val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()
                    if (visibleItemCount != null) {
                        if (visibleItemCount + lastVisibleItemPosition!! >= totalItemCount!! && !isLastPage) {
                            // Set before the request so further scroll events cannot start
                            // duplicate page loads until onNext or onError resets it.
                            isLastPage = true
                            requireView().loader_bottom_loading_RL.visibility = View.VISIBLE
                            // This branch sends the stored pageNo and the filter of the current list.
                            getUserListing(pageNo, appliedFilterData)
                        } else {
                            requireView().scrollToTop.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        layoutManager = GridLayoutManager(activity, 2)
        // Registers the width listener before any product adapter is built, so most adapters get
        // the measured size.
        setImageResizeValues()
        requireView().nothing_here_layout?.visibility = View.GONE
        requireView().user_profile_recycler_view.layoutManager = layoutManager
        requireView().user_profile_recycler_view.setLayAnimation()
        // A placeholder grid is shown until the first response puts in the real adapter.
        requireView().user_profile_recycler_view.adapter = PlaceHolderAdapter(context, R.layout.placeholder_grid_product_item)

        /* API Call*/searchParam = ""
        // First page with no filter; searchParam was just cleared so the request carries no search
        // text.
        getUserListing("-1", "NA")


        /* Scroll to Top */
        requireView().scrollToTop.setOnClickListener {
            // The scroll runs only when the arrow's pan animation ends.
            AnimUtils.panWithCallback(requireView().up_arrow, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    scrollToTop()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }


        /* Bottom Search Bar */
        requireView().closeIconIV?.setOnClickListener {
            // Restores the unsearched list locally; no request is made.
            resetToOriginalList()
        }

        // Swaps the static search label for the editable field and collapses the toolbar so the
        // grid has room.
        requireView().otherUserSearchLayout?.setOnClickListener {
            requireView().searchIconIV.visibility = View.GONE
            requireView().searchTV.visibility = View.GONE
            requireView().searchEditText.visibility = View.VISIBLE
            requireView().closeIconIV.visibility = View.VISIBLE
            if (activity is NewOtherUserActivity) {
                (activity as NewOtherUserActivity).collapseCollapsingToolbar()
            }
            // Focus is requested after 500 ms, while the keyboard is opened at once.
            requireView().searchEditText.postDelayed({ requireView().searchEditText.requestFocus() }, 500)
            (activity as BaseActivity).openKeyBoard(requireView().searchEditText)
        }
        requireView().searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Empty text with an existing adapter restores backupProductList locally. One or two
            // characters do nothing. Three or more start a new search from page "-1" with the
            // filter reset to "NA" and the filter button shown as unapplied. Example: typing
            // "shoe" makes no request for "s" or "sh", one for "sho" and another for "shoe".
            override fun afterTextChanged(editable: Editable?) {
                if (editable!!.isEmpty() && _mActiveProductAdapter != null) {
                    requireView().closeIconIV.visibility = View.GONE
                    searchParam = ""
                    _mActiveProductAdapter = NewOtherProductAdapter((activity as AppCompatActivity?)!!, backupProductList, mResizeOptions)
                    requireView().user_profile_recycler_view.adapter = _mActiveProductAdapter
                } else if (editable.length > 2) {
                    requireView().closeIconIV.visibility = View.VISIBLE
                    searchParam = editable.toString()
                    // Cleared so the search result replaces the list instead of being appended to
                    // it.
                    isTrenchData = false
                    showFilterApplied(false)
                    getUserListing("-1", "NA")
                }
            }
        })
        // Gaining focus collapses the toolbar and losing it expands it again, only when the host
        // is NewOtherUserActivity.
        requireView().searchEditText?.setOnFocusChangeListener { view: View?, b: Boolean ->
            if (b) {
                if (activity is NewOtherUserActivity) {
                    (activity as NewOtherUserActivity).collapseCollapsingToolbar()
                }
            } else {
                if (activity is NewOtherUserActivity) {
                    (activity as NewOtherUserActivity).expandCollapsingToolbar()
                }
            }
        }
        requireView().filterLayout?.setOnClickListener {
            AnimUtils.panWithCallback(requireView().filterIV, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Sends the current selectedFilterArrayList so FilterActivity opens with the
                    // earlier selections; the result comes back as request 1000.
                    val intent = Intent(activity, FilterActivity::class.java)
                    intent.putExtra("extra_param", otherUserId)
                    intent.putExtra("product_type", "looter")
                    intent.putExtra("filter_data", selectedFilterArrayList)
                    startActivityForResult(intent, 1000)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    /**
     * Clearing the text also fires the TextWatcher's empty-text branch, which rebuilds the adapter
     * from backupProductList as well. The rebuild here runs only if a product adapter already
     * exists.
     */
    private fun resetToOriginalList() {
        requireView().closeIconIV.visibility = View.GONE
        requireView().searchEditText.setText("")
        requireView().nothing_here_layout?.visibility = View.GONE
        requireView().user_profile_recycler_view.visibility = View.VISIBLE
        requireView().user_profile_recycler_view.setLayAnimation()
        searchParam = ""
        if (_mActiveProductAdapter != null && backupProductList != null) {
            _mActiveProductAdapter = NewOtherProductAdapter((activity as AppCompatActivity?)!!, backupProductList, mResizeOptions)
            requireView().user_profile_recycler_view.adapter = _mActiveProductAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled results leave the list and filters unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            /* Get Status about whether filters are applied or not and change filter layout color accordingly */
            selectedFilterArrayList = data?.extras?.getParcelable<SelectedFilterArrayList>("applied_data")!!
            // A missing isFilterApplied extra counts as false and shows the grey, unapplied style.
            if (data.getBooleanExtra("isFilterApplied", false)) {
                showFilterApplied(true)
            } else {
                showFilterApplied(false)
            }
            // Passes the selected filters as a JSON string, which becomes the filterData of the
            // new request.
            onFilterDataReceived(selectedFilterArrayList.get_JsonObject_as_string())
        }
    }

    /**
     * Starts a filtered list from scratch: placeholder grid, page "-1", no search text, and
     * isTrenchData cleared so the response replaces the list.
     */
    private fun onFilterDataReceived(filterData: String?) {
        LogUtil.info("filterData", filterData)
        HelperMethods.debugToast(activity, "$filterData")
        requireView().user_profile_recycler_view.setLayAnimation()
        requireView().user_profile_recycler_view.adapter = PlaceHolderAdapter(context, R.layout.placeholder_grid_product_item)
        isTrenchData = false
        pageNo = "-1"
        searchParam = ""
        getUserListing("-1", filterData!!)
    }

    /**
     * Red outline, text and icon when filters are applied; grey when they are not.
     */
    private fun showFilterApplied(isApplied: Boolean) {
        if (isApplied) {
            requireView().filterLayout.background = ResourcesUtil.getDrawableById(R.drawable.action_rounded_red_stroke)
            requireView().filterTV.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
            requireView().filterIV.setImageResource(R.drawable.other_user_filter_red)
        } else {
            requireView().filterLayout.background = ResourcesUtil.getDrawableById(R.drawable.action_rounded_grey_sell)
            requireView().filterTV.setTextColor(ResourcesUtil.getColor(R.color.c2_dark4_grey))
            requireView().filterIV.setImageResource(R.drawable.other_user_filter)
        }
    }

    /**
     * Stores filterData before the call so later scroll pages reuse it. The network work runs on
     * the io scheduler and results arrive on the main thread.
     */
    private fun getUserListing(pageNumber: String, filterData: String) {
        appliedFilterData = filterData
        compositeDisposable.add(CallApi.getInstance().getProductList("looter", pageNumber, filterData, "NA", searchParam, otherUserId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<NewProductListResponse>() {
                    override fun onNext(newProductListResponse: NewProductListResponse) {
                        // Ignores responses that arrive after the fragment has left its activity.
                        if (activity == null) return
                        // Example: nextPage 3 makes pageNo "3" and isLastPage false; nextPage 0
                        // makes pageNo "0" and isLastPage true, which stops scroll paging.
                        pageNo = newProductListResponse.nextPage.toString()
                        isLastPage = newProductListResponse.nextPage == 0
                        // Append path: needs an existing adapter, non-null products and
                        // isTrenchData, and it does not look at success.
                        if (_mActiveProductAdapter != null && newProductListResponse.products != null && isTrenchData) {
                            if (_mActiveProductAdapter != null) {
                                _mActiveProductAdapter!!.addMoreProduct(newProductListResponse.products)
                            }
                            if (_mActiveProductAdapter != null) {
                                _mActiveProductAdapter!!.notifyDataSetChanged()
                            }
                            hideBottomLoadingView()
                            return
                        }
                        // Replace path: builds a new adapter from this response's products.
                        if (newProductListResponse.success == 1 && newProductListResponse.products != null) {
                            _mActiveProducts = newProductListResponse.products
                            if (searchParam.isEmpty()) {
                                backupProductList = newProductListResponse.products
                            }
                            _mActiveProductAdapter = NewOtherProductAdapter((activity as AppCompatActivity?)!!, _mActiveProducts!!, mResizeOptions)
                            // A non-empty page sets isTrenchData, so the next scroll page is
                            // appended to this adapter.
                            if (_mActiveProducts != null && !_mActiveProducts!!.isEmpty()) {
                                isTrenchData = true
                                requireView().nothing_here_layout?.visibility = View.GONE
                                requireView().user_profile_recycler_view.visibility = View.VISIBLE
                                if (layoutManager == null) {
                                    layoutManager = GridLayoutManager(activity, 2)
                                }
                                requireView().user_profile_recycler_view.setHasFixedSize(true)
                                requireView().user_profile_recycler_view.itemAnimator = DefaultItemAnimator()
                                requireView().user_profile_recycler_view.layoutManager = layoutManager
                                // The layout animation is skipped for search results, so typed
                                // searches do not replay it.
                                if (searchParam.isEmpty()) {
                                    requireView().user_profile_recycler_view.setLayAnimation()
                                }
                                requireView().user_profile_recycler_view.adapter = _mActiveProductAdapter
                                hideBottomLoadingView()
                            } else {
                                // An empty search result shows a toast and keeps the current grid.
                                if (searchParam.isNotEmpty()) {
                                    showToast("No Results found for your Search")
                                    return
                                }
                                // An empty unsearched result shows the empty-state layout and
                                // hides the grid and topLayout.
                                requireView().nothing_here_layout?.visibility = View.VISIBLE
                                requireView().user_profile_recycler_view.visibility = View.GONE
                                requireView().topLayout.gone()
                                hideBottomLoadingView()
                            }
                        } else {
                            // A failed or product-less response during a search changes nothing on
                            // screen.
                            if (searchParam.isNotEmpty()) {
                                return
                            }
                            if (requireView().user_profile_recycler_view != null) {
                                requireView().user_profile_recycler_view.visibility = View.GONE
                            }
                            // Outside a search, a failed response hides the grid and sets the
                            // empty-state texts.
                            showNoListingFoundUI()
                            hideBottomLoadingView()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e("Networking error" + e.message)
                        // On error the bottom loader is cleared and isLastPage is restored from
                        // the stored pageNo. The current list stays as it was.
                        isLastPage = pageNo == "0"
                        hideBottomLoadingView()
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * Sets only the title and description texts; their visibility is left as it is.
     */
    private fun showNoListingFoundUI() {
        requireView().no_listing_title_TV!!.text = ResourcesUtil.getString(R.string.string_not_any_listings)
        requireView().no_listing_description!!.text = getString(R.string.string_user_have_nothing_in_listings)
    }

    private fun setImageResizeValues() {
        // Runs on every layout pass; a width of 0 is ignored. Example: a width of 1080 px gives
        // ResizeOptions(1080, 1080).
        requireView().user_profile_recycler_view.addOnLayoutChangeListener { view1: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            val width: Int = right - left
            if (width > 0) {
                mResizeOptions = ResizeOptions(width, width)
            }
        }
    }

    /**
     * Method to scroll back to top
     */
    fun scrollToTop() {
        // Hides the button first, then scrolls the grid and expands the toolbar when the host is
        // NewOtherUserActivity.
        requireView().scrollToTop.visibility = View.GONE
        HelperMethods.recyclerViewScrollToTop(requireView().user_profile_recycler_view)
        if (activity is NewOtherUserActivity) {
            (activity as NewOtherUserActivity).expandCollapsingToolbar()
        }
    }

    override fun onDestroy() {
        // Disposes pending requests before super.onDestroy.
        disposeRequest()
        super.onDestroy()
    }

    /**
     * Called from the onNext branches and from onError, so the bottom loader is cleared after most
     * page loads.
     */
    fun hideBottomLoadingView() {
        if (requireView().loader_bottom_loading_RL != null) requireView().loader_bottom_loading_RL.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
