/*
 * Shows the sold orders from getMyProfileSoldListings as a paged RecyclerView list. onViewCreated
 * puts up a placeholder adapter and requests page 0. Each successful response advances pageNo and
 * either builds NewSoldOrdersAdapter from the first page or appends later pages to it. A scroll
 * listener asks for the next page while isLastPage is false. The refresh path and the callback and
 * cancel callbacks of OrderConfSoldContract.View all clear the shared paging state and reload from
 * page 0.
 */
package company.coutloot.newOrders.myordersv2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentSoldOrderBinding
import company.coutloot.myStore.UserProductActivity
import company.coutloot.myStore.sold.NewSoldOrdersAdapter
import company.coutloot.myStore.sold.OrderConfSoldContract
import company.coutloot.myStore.sold.OrderConfSoldPresenter
import company.coutloot.newHome.interfaces.IScrollToTop
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newListings.sold.Data
import company.coutloot.webapi.response.newListings.sold.SoldOrderListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewSoldOrderFragment : BaseFragment(), OrderConfSoldContract.View, IScrollToTop {
    private var presenter: OrderConfSoldContract.Presenter? = null
    lateinit var binding: FragmentSoldOrderBinding
    /**
     * Number of the next page to request, starting at 0; it advances only on a response with
     * success 1.
     */
    private var pageNo = 0
    private var soldOrderAdapter: NewSoldOrdersAdapter? = null
    /**
     * True once a non-empty first page has created soldOrderAdapter; it decides whether a response
     * is appended or builds a new adapter.
     */
    private var isTrenchData = false
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * The filter and the two dates are sent unchanged with every request; nothing in this class
     * changes them.
     */
    private var selectedFilterOption: String = "TILLDATE"
    private var selectedStartDate = "NA"
    private var selectedEndDate = "NA"
    /**
     * Starts true so scrolling cannot ask for a page before the first response. It is then set
     * from nextPage, and forced true while a scroll-triggered page is loading so that duplicate
     * requests are blocked.
     */
    private var isLastPage: Boolean = true
    /**
     * The latest request observer, kept so a reset can dispose it before starting over.
     */
    private var soldOrdersRequest: DisposableObserver<SoldOrderListResponse>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // binding is assigned here and must exist before onViewCreated and the response callbacks
        // touch it.
        binding = FragmentSoldOrderBinding.inflate(getLayoutInflater(), viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.filterBtn.setSafeOnClickListener {
        }
        // Loads the next page once the end of the list is reached while scrolling down
        binding.productListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // The listener is added before linearLayoutManager is created below, so a
                    // scroll event before that point just returns.
                    val layoutManager = linearLayoutManager ?: return
                    val childCount = layoutManager.childCount
                    // For example, 5 attached children, last visible position 16 and itemCount 20
                    // give 21 >= 20, so the next page loads a little before the true end.
                    if ((childCount + layoutManager.findLastVisibleItemPosition()) >= layoutManager.itemCount && !isLastPage) {
                        isLastPage = true
                        shouldShowBottomLoadingView(true)
                        getProfileSoldOrders()
                    } else if (activity is UserProductActivity) {
                        if ((activity as UserProductActivity).fromOrderScreen) {
                            binding.scrollToTop.show()
                        }
                    }
                }
            }
        })
        presenter = OrderConfSoldPresenter(this)
        linearLayoutManager = LinearLayoutManager(context)
        binding.productListRecyclerView.setLayoutManager(linearLayoutManager)
        binding.productListRecyclerView.setAdapter(PlaceHolderAdapter(context, R.layout.self_listing_place_holder))
        // The first request runs with pageNo 0 and the placeholder still showing; its response
        // replaces the placeholder.
        getProfileSoldOrders()
    }

    /**
     * Requests page pageNo on the io scheduler and handles the result on the main thread. The
     * observer is stored in soldOrdersRequest and also added to compositeDisposable.
     */
    private fun getProfileSoldOrders() {
        compositeDisposable.add(
            CallApi.getInstance().getMyProfileSoldListings(
                pageNo.toString(), selectedFilterOption, selectedStartDate, selectedEndDate, "", ""
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SoldOrderListResponse>() {
                    override fun onNext(response: SoldOrderListResponse) {
                        // A response arriving after the fragment or activity has gone is dropped
                        // without touching any state.
                        if (context == null || getActivity() == null || getActivity()!!.isFinishing || getActivity()!!.isDestroyed) {
                            return
                        }
                        if (response.success == 1) {
                            // pageNo advances before the branch below, so a later scroll asks for
                            // the following page.
                            isLastPage = response.nextPage == 0
                            ++pageNo

                            // Later pages: data is appended to the existing adapter instead of
                            // creating a new one.
                            if (soldOrderAdapter != null && response.data != null && isTrenchData) {
                                soldOrderAdapter!!.addMoreData(response.data)
                                soldOrderAdapter?.let { adapter ->
                                    adapter.notifyItemRangeInserted(
                                        soldOrderAdapter?.orderList?.size?.minus(
                                            response.data.size
                                        )!!, response.data.size
                                    )
                                }
                                shouldShowBottomLoadingView(false)
                                return
                            }
                            // First page: a non-empty list replaces the placeholder with a real
                            // adapter, and an empty one shows the no-orders layout.
                            if (response.data.isNotEmpty()) {
                                binding.noOrderLayout.root.gone()
                                binding.productListRecyclerView.show()
                                isTrenchData = true
                                if (linearLayoutManager == null) {
                                    linearLayoutManager = LinearLayoutManager(context)
                                }
                                binding.productListRecyclerView.setItemAnimator(DefaultItemAnimator())
                                binding.productListRecyclerView.setLayoutManager(linearLayoutManager)
                                // The adapter receives the response list cast to ArrayList.
                                soldOrderAdapter = NewSoldOrdersAdapter(context!!, response.data as ArrayList<Data>)
                                binding.productListRecyclerView.setAdapter(soldOrderAdapter)
                            } else {
                                showEmptyListingLayout()
                            }
                        } else if (pageNo == 0) {
                            showEmptyListingLayout()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        showToast(throwable.message)
                        // Hides the loader on failure; after a failed later page scrolling may
                        // ask again.
                        shouldShowBottomLoadingView(false)
                        // Before any data has loaded, isTrenchData is false and isLastPage keeps
                        // its value; only a reset starts loading again.
                        if (isTrenchData) isLastPage = false
                    }

                    override fun onComplete() {

                    }
                }).also { soldOrdersRequest = it }
        )
    }

    /**
     * Restarts the list from page 0 behind a placeholder, unless the fragment is detached or the
     * activity is closing.
     */
    fun refreshSoldOrderList() {
        if (context == null || getActivity() == null || getActivity()!!.isFinishing || getActivity()!!.isDestroyed) {
            return
        }
        // Disposing first stops a response from the old request from landing after pageNo and the
        // adapter have been reset.
        soldOrdersRequest?.dispose()
        shouldShowBottomLoadingView(false)
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        soldOrderAdapter = null
        binding.productListRecyclerView.setAdapter(PlaceHolderAdapter(context, R.layout.self_listing_place_holder))
        getProfileSoldOrders()
    }

    private fun showEmptyListingLayout() {
        binding.productListRecyclerView.gone()
        binding.noOrderLayout.root.show()
        binding.noOrderLayout.noListingTitleTV.text = ResourcesUtil.getString(R.string.no_sold_listings_here)
        binding.noOrderLayout.noListingDescription.text = "Hi " + HelperMethods.get_user_name() + getString(R.string.string_dont_have_any_sold_product_sell_now)
    }

    /**
     * Same reset as refreshSoldOrderList, but with no placeholder: the old adapter stays visible
     * until the new first page replaces it.
     */
    override fun onCallbackSuccess() {
        HelperMethods.showToastbar(context, getString(R.string.string_callback_requested))
        soldOrdersRequest?.dispose()
        shouldShowBottomLoadingView(false)
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        soldOrderAdapter = null
        getProfileSoldOrders()
    }

    /**
     * Same reset as refreshSoldOrderList, including the placeholder, but without its
     * detached-fragment check.
     */
    override fun onCancelProductSuccess(serialNo: String?) {
        soldOrdersRequest?.dispose()
        shouldShowBottomLoadingView(false)
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        soldOrderAdapter = null
        binding.productListRecyclerView.setAdapter(PlaceHolderAdapter(context, R.layout.self_listing_place_holder))
        getProfileSoldOrders()
    }

    private fun shouldShowBottomLoadingView(show: Boolean) {
        if (show) {
            binding.bottomLoadingView.show()
        } else {
            binding.bottomLoadingView.gone()
        }
    }

    /**
     * Called through IScrollToTop to bring the sold-order list back to its first item.
     */
    override fun onScrollToTop() {
        HelperMethods.recyclerViewScrollToTop(binding.productListRecyclerView)
    }

    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
