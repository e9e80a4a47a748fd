/*
 * Shows the signed-in seller's active listings as a paged list, fetched through CallApi with a
 * page number, a filter option and a start and end date. onViewCreated wires the scroll listener
 * and sends the first request; each response either builds a new NewActiveProductAdapter or
 * appends to the current one, and isTrenchData decides which. refreshLiveProductList, applyFilter
 * and onProductDeleted reset the shared paging fields (pageNo, isLastPage, isTrenchData,
 * liveProductAdapter) before asking again from page 0. The hosting activity is cast to
 * UserProductActivity to receive the filter stats, the tab count and the edited flag.
 */
package company.coutloot.myStore.live

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.Profile.user_profile_tab_fragments.productEdit.ProductEditActivity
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
import company.coutloot.webapi.response.newListings.live.Data
import company.coutloot.webapi.response.newListings.live.ListingsResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NewProfileActiveFragment : BaseFragment(), IScrollToTop {
    /**
     * Null until a first page with products arrives, and set back to null whenever the list is
     * reloaded from the start.
     */
    private var liveProductAdapter: NewActiveProductAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Page index sent with the next request; it grows by one only on a response with success 1, so
     * a failed call leaves the same page to be asked for again.
     */
    private var pageNo = 0
    /**
     * Starts true so scrolling cannot fetch before the first response arrives; the scroll listener
     * also sets it true while a request is in flight, and each successful response sets it from
     * nextPage.
     */
    private var isLastPage = true
    /**
     * True once a non-empty first page is on screen; it decides whether a later response is
     * appended to the adapter or builds a new one.
     */
    private var isTrenchData = false
    /**
     * The filter option and both dates are passed as they are to the listings call, and
     * applyFilter replaces them.
     */
    private var selectedFilterOption = "TILLDATE"
    private var selectedStartDate = "NA"
    private var selectedEndDate = "NA"
    private var isFilterApplied = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.user_profile_active_product_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search header in this layout is hidden for this tab.
        requireView().findViewById<ConstraintLayout>(R.id.headerSearchLayout).gone()
        // Loads the next page once the end of the list comes into view
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can start a load.
                    if (dy > 0) {
                        if (linearLayoutManager == null) {
                            return
                        }
                        val visibleItemCount = linearLayoutManager?.childCount
                        val totalItemCount = linearLayoutManager?.itemCount
                        val pastVisibleItems = linearLayoutManager?.findLastVisibleItemPosition()
                        if (visibleItemCount != null) {
                            // Example: with 10 items, 6 child views attached and last visible
                            // position 9, 9 + 6 = 15 >= 10, so the next page loads. Setting
                            // isLastPage first stops later scroll events from sending a second
                            // request before this one returns.
                            if (pastVisibleItems!! + visibleItemCount >= totalItemCount!! && !isLastPage) {
                                isLastPage = true
                                shouldShowBottomLoadingView(true)
                                getProfileLiveProductList()

                            }
                        }
                    }
                }
            })
        requireView().findViewById<RelativeLayout>(R.id.tipLayout).setOnClickListener {
            // The browser page opens only after the pan animation on the tip text ends.
            requireView().findViewById<RegularTextView>(R.id.displayTextView).panWithCallback(object :
                Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    HelperMethods.openBrowser(context, "http://server1.storefront.example/mobileApp/live.html", getString(R.string.string_know_more))
                }

                override fun onAnimationStart(animation: Animation) {}
            })
        }
        linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).layoutManager = linearLayoutManager
        // A placeholder adapter fills the list until the first response replaces it.
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).adapter = PlaceHolderAdapter(context,R.layout.self_listing_place_holder)
        changeBackgroundColor()
        getProfileLiveProductList()
    }

    private fun getProfileLiveProductList() {
        compositeDisposable.add(
            CallApi.getInstance()
                .getMyProfileActiveListings(
                    pageNo.toString(),
                    selectedFilterOption,
                    selectedStartDate,
                    selectedEndDate
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ListingsResp>() {
                    override fun onNext(response: ListingsResp) {
                        // Responses that arrive after the fragment's view or activity is gone are
                        // dropped, because the steps below call requireView and cast the activity.
                        if (context == null || activity == null || view == null) {
                            return
                        }
                        if (activity?.isFinishing == true) {
                            return
                        }
                        if (activity?.isDestroyed == true) {
                            return
                        }
                        if (response.success == 1) {
                            // A nextPage of 0 marks the end of the list.
                            isLastPage = response.nextPage == 0
                            pageNo++
                            if (liveProductAdapter != null && response.products != null && isTrenchData) {
                                // Appending: with 20 products shown and 10 new ones, the list
                                // grows to 30, so the inserted range starts at 30 - 10 = 20 with a
                                // count of 10.
                                liveProductAdapter?.addMoreProduct(response.products)
                                liveProductAdapter?.notifyItemRangeInserted(
                                    liveProductAdapter?.getLiveProducts()?.size?.minus(response.products.size)!!,
                                    response.products.size)
                                shouldShowBottomLoadingView(false)
                                return
                            }

                            // Only the first-page path reaches this point; the stats feed the
                            // activity's filter options, and the background color is applied again
                            // afterwards.
                            if (response.stats != null) {
                                (context as UserProductActivity).setUpFilterOptionView(response.stats!!)
                                changeBackgroundColor()
                            }
                            // The tab title count comes from response.count, not from the size of
                            // this page.
                            setTabCounter(response.count)
                            if (response.products!!.isNotEmpty()) {
                                requireView().findViewById<View>(R.id.noOrderLayout).gone()
                                requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).show()
                                requireView().findViewById<View>(R.id.backgroundView).show()
                                requireView().findViewById<RelativeLayout>(R.id.tipLayout).show()
                                // From here on, responses with products are appended to this
                                // adapter until a reset clears the flag.
                                isTrenchData = true
                                if (linearLayoutManager == null) {
                                    linearLayoutManager = LinearLayoutManager(context)
                                }
                                requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).itemAnimator =
                                    DefaultItemAnimator()
                                requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).layoutManager =
                                    linearLayoutManager
                                liveProductAdapter = NewActiveProductAdapter(
                                    context!!,
                                    response.products as ArrayList<Data>,
                                    this@NewProfileActiveFragment
                                )
                                requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).adapter =
                                    liveProductAdapter
                            } else {
                                showEmptyListingLayout()
                            }
                        } else {
                            // A failed later page leaves the list as it is; only a failed first
                            // page switches to the empty layout.
                            if (pageNo == 0) {
                                showEmptyListingLayout()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A network error hides the bottom loader; after a failed later page
                        // scrolling may ask again.
                        showToast(e.message)
                        if (view != null) shouldShowBottomLoadingView(false)
                        if (isTrenchData) isLastPage = false
                    }

                    override fun onComplete() {}
                })
        )
    }

    private fun changeBackgroundColor() {
        // The gradient is set only when the activity's flag is on, and nothing here resets it
        // otherwise.
        if ((activity as UserProductActivity).isSellerFulfillPackActivated) {
            requireView().findViewById<View>(R.id.backgroundView)
                .setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
        }
    }

    private fun showEmptyListingLayout() {
        requireView().findViewById<View>(R.id.backgroundView).gone()
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).gone()
        requireView().findViewById<View>(R.id.noOrderLayout).show()
        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_title_TV).text =
            ResourcesUtil.getString(R.string.no_active_listings_here)
        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_description).text =
            "Hi " + HelperMethods.get_user_name() + " ! you don't have any Active products.\n Let's sell some now!"
    }

    /**
     * Reloads from page 0 behind a placeholder list and sets the activity's isProductEdited flag.
     */
    fun refreshLiveProductList() {
        // Skipped when the fragment is not attached, because the steps below need its view.
        if (activity == null || context == null || !isAdded) {
            return
        }
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        liveProductAdapter = null
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).adapter = PlaceHolderAdapter(context,R.layout.self_listing_place_holder)
        if (activity != null && activity is UserProductActivity) {
            (activity as UserProductActivity).isProductEdited = true
        }
        getProfileLiveProductList()
    }

    fun applyFilter(selectedOption: String, startDate: String, endDate: String) {
        // Choosing the option that is already applied does nothing, except CUSTOM, which always
        // reloads because its dates may have changed.
        if (selectedFilterOption == selectedOption && selectedOption != "CUSTOM") {
            return
        }
        isFilterApplied = true;
        selectedFilterOption = selectedOption
        selectedStartDate = startDate
        selectedEndDate = endDate
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        liveProductAdapter = null
        // Unlike refreshLiveProductList, this also hides the background view and shows the list
        // again, since an earlier empty result may have hidden it.
        requireView().findViewById<View>(R.id.backgroundView).gone()
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).show()
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).adapter = PlaceHolderAdapter(context,R.layout.self_listing_place_holder)
        getProfileLiveProductList()
    }

    fun onProductDeleted(position: Int) {
        Timber.d("position for delete in fragment......." + position)
        // The check runs later on the RecyclerView's message queue. A position inside the current
        // list reloads page 0, and the old list stays on screen until the response arrives;
        // because isTrenchData is still true while liveProductAdapter is null, the first-page
        // branch then builds a new adapter.
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).post {
            if (liveProductAdapter != null && liveProductAdapter?.getLiveProducts() != null && liveProductAdapter?.getLiveProducts()?.size ?: 0 > position) {
                pageNo = 0
                liveProductAdapter = null
                getProfileLiveProductList()
            }
        }

        // The activity's edited flag is set even when the position check above fails.
        if (activity != null && activity is UserProductActivity) {
            (activity as UserProductActivity).isProductEdited = true
        }
    }

    private fun setTabCounter(count: Int) {
        if (activity != null && activity is UserProductActivity) {
            (activity as UserProductActivity?)?.updateTitleCount("live", count)
        }
    }

    fun openProductForEditing(productId: String) {
        // The editor is started through the activity with request code 100, so its result reaches
        // the activity's onActivityResult rather than this fragment's.
        val intent = Intent(activity, ProductEditActivity::class.java)
        intent.putExtra("product_id", productId)
        activity?.startActivityForResult(intent, 100)

    }

    /**
     * Shows or hides the loader below the list; it calls requireView, so it must run while the
     * view exists.
     */
    private fun shouldShowBottomLoadingView(status: Boolean) {
        if (status) {
            requireView().findViewById<RelativeLayout>(R.id.bottomLoadingView).show()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.bottomLoadingView).gone()
        }
    }

    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }

    override fun onScrollToTop() {
        HelperMethods.recyclerViewScrollToTop(requireView().findViewById<RecyclerView>(R.id.productListRecyclerView))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
