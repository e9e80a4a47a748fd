/*
 * Shows the user's inactive listings as a paged list that fetches its next page as the user
 * scrolls, and lets the user remove a listing from it. getProfileInactiveProducts fetches a page
 * for the current page number, filter option and dates. Its first non-empty page builds the
 * adapter, and later pages are appended to it. The scroll listener, applyFilter and the response
 * handlers coordinate through pageNo, isLastPage, isTrenchData and filterGeneration, so that only
 * one page load runs at a time and responses for a replaced filter are dropped. The hosting
 * UserProductActivity receives the listing count for its tab title and supplies the flag that
 * picks the background style.
 */
package company.coutloot.myStore.inactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.show
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newHome.interfaces.IScrollToTop
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.views.widgets.TextViewWhitneyBold
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newListings.live.Data
import company.coutloot.webapi.response.newListings.live.ListingsResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewProfileInactiveFragment : BaseFragment(), IScrollToTop {
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Page number sent with the next request. It goes up by one after each successful response and
     * returns to 0 when a new filter is applied.
     */
    private var pageNo = 0
    private var inactiveProductAdapter: NewInactiveProductAdapter? = null
    /**
     * Becomes true once a non-empty first page has built the adapter. After that, successful
     * responses are appended to the list instead of replacing it, and a failed load lets scrolling
     * retry.
     */
    private var isTrenchData = false
    /**
     * The option and the two dates are sent unchanged with every page request. applyFilter
     * compares against them to skip choices that are already in use.
     */
    private var selectedFilterOption = "TILLDATE"
    private var selectedStartDate = "NA"
    private var selectedEndDate = "NA"
    private var isFilterApplied = false
    /**
     * Each page request captures this counter. applyFilter increments it, so a response that
     * arrives after a filter change no longer matches and is ignored.
     */
    private var filterGeneration = 0
    /**
     * Starts true, so scrolling fetches nothing until a response reports a non-zero nextPage. It
     * is also set to true while a load is in flight, which makes it serve as a lock as well as an
     * end marker.
     */
    private var isLastPage = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.user_profile_active_product_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gone(requireView().findViewById(R.id.headerSearchLayout))
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (linearLayoutManager == null) return
                    // Load the next page once the end of the list comes into view
                    val visibleItemCount = linearLayoutManager?.childCount
                    val totalItemCount = linearLayoutManager?.itemCount
                    val lastVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition()
                    // Example: 5 rows visible with the last visible at position 15 of 20 gives 5 +
                    // 15 >= 20, so the next page is requested. The non-null assertions rely on the
                    // layout manager being attached.
                    if (visibleItemCount != null && visibleItemCount + lastVisibleItemPosition!! >= totalItemCount!! && !isLastPage) {
                        // Set before the request so further scroll events cannot start a second
                        // load for the same page while this one is in flight. A response or a
                        // failed later page clears it again.
                        isLastPage = true
                        shouldShowBottomLoadingView(true)
                        getProfileInactiveProducts()
                    }
                }
            }
        })
        linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).adapter = PlaceHolderAdapter(context, R.layout.self_listing_place_holder)
        requireView().findViewById<RelativeLayout>(R.id.tipLayout).setOnClickListener {
            panWithCallback(requireView().findViewById(R.id.displayTextView), object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    HelperMethods.openBrowser(context, "http://server1.store.example/app/inactive.html", getString(R.string.string_know_more))
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
        // The hosting activity must be a UserProductActivity; with any other host this cast
        // throws.
        if((activity as UserProductActivity).isSellerFulfillPackActivated){
            requireView().findViewById<View>(R.id.backgroundView).setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
        }
        setUpInfoLayout()
        getProfileInactiveProducts()
    }

    private fun setUpInfoLayout() {
        requireView().findViewById<ImageView>(R.id.displayImageView).setImageResource(R.drawable.ic_white_refresh)
        requireView().findViewById<RegularTextView>(R.id.displayTextView).text = "Product is under review or was rejected ?"

    }

    /**
     * Always requests the page at pageNo using the filter values held at call time. The observer
     * updates paging state only on a successful response, or through the retry flag when a load
     * fails.
     */
    private fun getProfileInactiveProducts() {
        val generation = filterGeneration
        compositeDisposable.add(CallApi.getInstance().getMyProfileInactiveListings(pageNo.toString(), selectedFilterOption, selectedStartDate, selectedEndDate)
            .subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeWith(object : DisposableObserver<ListingsResp>() {
                override fun onNext(response: ListingsResp) {
                    // A response for a filter that has since been replaced is ignored.
                    if (generation != filterGeneration) return
                    // The response can arrive after the user has left the screen, so views are
                    // touched only while the fragment is attached, its view exists and its
                    // activity is alive.
                    if (context != null && view != null && activity != null && !activity?.isFinishing!! && !activity?.isDestroyed!!) {
                        if (response.success == 1) {
                            // A nextPage of 0 ends paging. Any other value re-enables the scroll
                            // trigger that was locked before the request.
                            isLastPage = response.nextPage == 0
                            pageNo++
                            if (inactiveProductAdapter != null && isTrenchData) {
                                if (response.products != null) {
                                    inactiveProductAdapter?.addMoreProduct(response.products)
                                    // The adapter list already holds the new items, so the first
                                    // inserted index is the new size minus the added count. For
                                    // example, 10 existing rows plus 5 new ones give a size of 15,
                                    // so the insert starts at index 10 with a count of 5.
                                    inactiveProductAdapter?.notifyItemRangeInserted(inactiveProductAdapter?.getInactiveProducts()?.size!! - response.products.size, response.products.size)
                                }
                                shouldShowBottomLoadingView(false)
                                return
                            }
                            // Only the first page of a filter reaches this point, because later
                            // pages return in the append branch above.
                            if (response.products!!.isNotEmpty()) {
                                gone(requireView().findViewById(R.id.noOrderLayout))
                                show(requireView().findViewById<RecyclerView>(R.id.productListRecyclerView))
                                show(requireView().findViewById(R.id.backgroundView))
                                show(requireView().findViewById(R.id.tipLayout))
                                isTrenchData = true
                                // The tab counter shows the count field reported by the server,
                                // not the number of rows on this page.
                                setTabCounter(response.count)
                                if (linearLayoutManager == null) {
                                    linearLayoutManager = LinearLayoutManager(context)
                                }
                                requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).itemAnimator = DefaultItemAnimator()
                                requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).layoutManager = linearLayoutManager
                                inactiveProductAdapter = NewInactiveProductAdapter(
                                    context!!,
                                    response.products as ArrayList<Data>, this@NewProfileInactiveFragment
                                )
                                requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).adapter = inactiveProductAdapter
                            } else {
                                showEmptyListingLayout()
                            }
                        } else {
                            // A failed response for a later page leaves the rows already shown in
                            // place. Only a failure on the first page switches to the empty
                            // layout.
                            if (pageNo != 0) return
                            showEmptyListingLayout()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    showToast(e.message)
                    if (view != null) shouldShowBottomLoadingView(false)
                    // Clearing the lock lets a later scroll retry the same page, because pageNo
                    // was not advanced. Before the first page has loaded, the lock stays set, so
                    // scrolling does not retry.
                    if (isTrenchData) isLastPage = false
                }

                override fun onComplete() {}
            })
        )
    }

    /**
     * Resets paging so the next response is treated as a first page. The list shows the
     * placeholder adapter until that response arrives. It requires the fragment's view to exist,
     * because it calls requireView.
     */
    fun applyFilter(selectedOption: String, startDate: String, endDate: String) {
        // Choosing the option and dates already in use sends no request.
        if (selectedFilterOption == selectedOption && selectedStartDate == startDate && selectedEndDate == endDate) return
        isFilterApplied = true
        selectedFilterOption = selectedOption
        selectedStartDate = startDate
        selectedEndDate = endDate
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        filterGeneration++
        inactiveProductAdapter = null
        gone(requireView().findViewById(R.id.backgroundView))
        show(requireView().findViewById<RecyclerView>(R.id.productListRecyclerView))
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).adapter = PlaceHolderAdapter(context, R.layout.self_listing_place_holder)
        getProfileInactiveProducts()
    }

    /**
     * Hides the list and its background and shows the empty-state message. This message combines
     * the user's name with the string resources.
     */
    private fun showEmptyListingLayout() {
        gone(requireView().findViewById(R.id.backgroundView))
        gone(requireView().findViewById<RecyclerView>(R.id.productListRecyclerView))
        show(requireView().findViewById(R.id.noOrderLayout))
        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_title_TV).text = ResourcesUtil.getString(R.string.no_inactvie_listings_here)
        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_description).text = getString(R.string.string_hi) + " " + HelperMethods.get_user_name() + getString(R.string.string_you_dont_have_inactive_product)
    }

    private fun setTabCounter(count: Int) {
        // The count is reported under the "inactive" key, and only when the host is a
        // UserProductActivity.
        if (activity != null && activity is UserProductActivity) (activity as UserProductActivity).updateTitleCount("inactive", count)
    }

    /**
     * Called with a row position and a product id, and sends a request that hides that product.
     * The progress dialog is dismissed on both the success and the error path. The row is removed
     * only when success equals 1; otherwise the server message is shown.
     */
    fun onProductDelete(position: Int, productId: String) {
        showProgressDialog()
        CallApi.getInstance().getHideProductFromMyCloset(productId).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : DisposableObserver<CommonResponse>() {
            override fun onNext(commonResponse: CommonResponse) {
                dismissProgressDialog()
                if (commonResponse.success == 1) onProductRemoved(position) else HelperMethods.showToastbar(context, "" + commonResponse.message)
            }

            override fun onError(e: Throwable) {
                dismissProgressDialog()
                HelperMethods.showToastbar(context, "" + e.message)
            }

            override fun onComplete() {}
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reapplies the gradient background whenever the page becomes visible while seller
        // fulfilment is active. The safe cast and the view check allow this call to arrive before
        // the view exists without failing.
        if (isVisibleToUser && view != null && (activity as? UserProductActivity)?.isSellerFulfillPackActivated == true) {
            requireView().findViewById<View>(R.id.backgroundView).setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
        }
    }

    /**
     * Removes the row from the adapter's own list at the given position and notifies only that
     * row. The tab count then becomes the number of rows remaining in the list.
     */
    private fun onProductRemoved(position: Int) {
        if (inactiveProductAdapter != null && inactiveProductAdapter?.getInactiveProducts() != null) {
            inactiveProductAdapter?.getInactiveProducts()?.removeAt(position)
            inactiveProductAdapter?.notifyItemRemoved(position)
            setTabCounter(inactiveProductAdapter?.getInactiveProducts()!!.size)
        }
    }

    /**
     * The footer spinner is shown when a scroll-triggered load starts, and is hidden after an
     * appended page or a failed load.
     */
    private fun shouldShowBottomLoadingView(shouldShow: Boolean) {
        if (shouldShow) {
            show(requireView().findViewById(R.id.bottomLoadingView))
        } else {
            gone(requireView().findViewById(R.id.bottomLoadingView))
        }
    }

    override fun onScrollToTop() {
        HelperMethods.recyclerViewScrollToTop(requireView().findViewById(R.id.productListRecyclerView))
    }

    /**
     * disposeRequest runs before the superclass teardown.
     */
    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
