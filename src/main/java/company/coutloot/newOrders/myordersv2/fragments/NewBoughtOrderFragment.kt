/*
 * Shows the user's bought orders as a paged list fetched from the myOrders API, with a bottom
 * sheet of filters that narrows the results. onViewCreated installs a placeholder adapter and
 * requests page 0. Each successful response advances pageNo and then does one of two things: the
 * first non-empty page builds a NewOrdersAdapter, and later pages are appended to it. Scrolling
 * down near the end requests the next page, and isLastPage also serves as the in-flight guard.
 * reloadOrderList resets all paging state and is reached from the filter sheet and from activity
 * results.
 */
package company.coutloot.newOrders.myordersv2.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentBoughtOrderBinding
import company.coutloot.newOrders.myOrders.NewOrdersAdapter
import company.coutloot.newOrders.myOrders.SelectedFilter
import company.coutloot.utils.HelperMethods
import company.coutloot.views.widgets.TextViewWhitneyBold
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newOrders.MyOrderFilterGroup
import company.coutloot.webapi.response.newOrders.Product
import company.coutloot.webapi.response.newOrders.myOrders.Data
import company.coutloot.webapi.response.newOrders.myOrders.MyOrdersListResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewBoughtOrderFragment : BaseFragment(), NewOrdersAdapter.markDeliveredListener {

    lateinit var binding: FragmentBoughtOrderBinding

    var myOrderAdapter: NewOrdersAdapter? = null

    /**
     * True while a page request is running and also when the server reports no next page. In both
     * cases it stops the scroll listener from starting another load, and a failed later page
     * clears it again.
     */
    private var isLastPage = false
    /**
     * Zero-based page index sent to the API as a string. It is incremented only on a successful
     * response.
     */
    private var pageNo = 0
    /**
     * Becomes true once the adapter has been built from the first non-empty page. After that,
     * successful responses append to the adapter instead of replacing it.
     */
    private var isTrenchData = false

    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Filled from the first non-empty response's filterGroups, so the sheet receives an empty list
     * if it is opened before the first page arrives.
     */
    var filtersArray = arrayListOf<MyOrderFilterGroup>()

    /**
     * Replaced wholesale by the filter sheet's callback. It is sent with every request.
     */
    var selectedFiltersArray = arrayListOf<SelectedFilter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the returned root is what the fragment
        // hosts.
        binding = FragmentBoughtOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterBtn.setSafeOnClickListener {
            // The sheet hands back the full new selection, which replaces the old one and restarts
            // loading from page 0.
            val filterBottomSheet = MyOrdersFilterBottomSheet { updateFilters ->
                selectedFiltersArray = updateFilters
                reloadOrderList()
            }
            val bundle = Bundle()
            // The current selections go with the available groups so the sheet can open with them
            // already chosen.
            bundle.putParcelableArrayList("filterArray", filtersArray)
            bundle.putParcelableArrayList("selectedFilterArray", selectedFiltersArray)
            filterBottomSheet.arguments = bundle
            filterBottomSheet.show(childFragmentManager, "FilterDialog")
        }

        binding.ordersRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Only downward scrolls can trigger a load or show the scroll-to-top button.
                if (dy > 0) {

                    if (linearLayoutManager == null) {
                        return
                    }

                    val visibleItemCount = linearLayoutManager?.childCount
                    val totalItemCount = linearLayoutManager?.itemCount
                    val lastVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition()

                    // For example, with 5 children, the last visible position at 14 and 20 items,
                    // 5 + 14 = 19 < 20, so nothing loads. At position 15 the sum reaches 20 and
                    // the next page is requested. isLastPage is set first so that further scroll
                    // events do not fire a duplicate request.
                    if (visibleItemCount!! + lastVisibleItemPosition!! >= totalItemCount!! && !isLastPage) {
                        isLastPage = true
                        shouldShowBottomLoadingView(true)
                        getMyBoughtOrders()
                    } else {
                        // Any downward scroll that does not start a load shows the scroll-to-top
                        // button.
                        requireView().findViewById<LinearLayout>(R.id.scroll_to_top_layout).show()
                    }
                }
            }
        })
        binding.scrollToTopLayout.setSafeOnClickListener {
            // The list jumps to the top only after the arrow animation finishes.
            AnimUtils.panWithCallback(binding.upArrow, object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    scrollToTop()
                }

                override fun onAnimationStart(animation: Animation?) = Unit
            })
        }

        // The layout manager is assigned after the scroll listener is registered, which is why the
        // listener checks it for null.
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.ordersRecycler.layoutManager = linearLayoutManager
        binding.ordersRecycler.setHasFixedSize(true)
        // The placeholder stays until the first response replaces it with the real adapter or the
        // no-orders layout.
        binding.ordersRecycler.adapter = PlaceHolderAdapter(requireContext())
        getMyBoughtOrders()
    }

    private fun getMyBoughtOrders() {
        // Only groups with at least one selected value are serialized to JSON, so unused groups
        // are not sent. With no selections, Gson produces an empty JSON array.
        compositeDisposable.add(CallApi.getInstance().myOrders(pageNo.toString(), Gson().toJson(selectedFiltersArray.filter { it.selectedFilters.isNotEmpty() }), "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<MyOrdersListResp>() {
                override fun onNext(response: MyOrdersListResp) {
                    // Drops the response if the fragment has lost its context or the activity is
                    // finishing or destroyed, because the steps below need the view and activity.
                    if (context == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
                        return
                    }

                    if (response.success == 1) {
                        // nextPage == 0 marks the end of the list. pageNo advances before either
                        // branch runs, so an empty first page also moves it to 1.
                        isLastPage = response.nextPage == 0
                        pageNo++
                        if (myOrderAdapter != null && isTrenchData) {
                            myOrderAdapter?.addMoreData(response.data)
                            // The start index is the list size after appending minus the number
                            // added. For example, with 10 existing and 5 new items the size is 15,
                            // so the range starts at 10 with a count of 5.
                            myOrderAdapter?.notifyItemRangeInserted(
                                myOrderAdapter?.getOrdersList()?.size?.minus(response.data.size)!!,
                                response.data.size
                            )
                            shouldShowBottomLoadingView(false)
                            return
                        }
                        // Reached only when no adapter has been built yet: on first load or after
                        // a reload.
                        if (response.data.isNotEmpty()) {
                            filtersArray = response.filterGroups
                            requireView().findViewById<View>(R.id.backgroundView).show()
                            isTrenchData = true
                            requireView().findViewById<RecyclerView>(R.id.orders_recycler).itemAnimator =
                                DefaultItemAnimator()
                            myOrderAdapter =
                                NewOrdersAdapter(
                                    requireActivity() as BaseActivity,
                                    response.data as ArrayList<Data>,
                                    response.returnReasons,
                                    this@NewBoughtOrderFragment
                                )
                            requireView().findViewById<RecyclerView>(R.id.orders_recycler).adapter =
                                myOrderAdapter
                        } else {
                            showToast(getString(R.string.string_no_orders_found))
                            showNoOrderLayout()
                        }
                    } else if (pageNo == 0) {
                        showNoOrderLayout()
                    } else {
                        // A failed later page hides the loader and lets scrolling ask again.
                        shouldShowBottomLoadingView(false)
                        isLastPage = false
                    }
                }

                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    dismissProgressDialog()
                    // The bottom loader is hidden on failure as well as success so it never stays
                    // visible after a request ends; after a failed later page scrolling may ask
                    // again.
                    shouldShowBottomLoadingView(false)
                    // Only a later page is retried by scrolling. A first-page error leaves
                    // isLastPage as it was before the request.
                    if (isTrenchData) isLastPage = false
                    if (pageNo == 0) {
                        showNoOrderLayout()
                    }
                }

                override fun onComplete() = Unit
            })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code triggers a reload only when the result is OK and its boolean extra is
        // present and true; other results leave the list unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isAddressVerified") && data.getBooleanExtra(
                    "isAddressVerified",
                    false
                )
            ) {
                reloadOrderList()
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                reloadOrderList()
            }
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                reloadOrderList()
            }
        }
    }

    /**
     * Sets isLastPage to true so the placeholder cannot trigger scroll loads, and clears
     * isTrenchData and the adapter so the next success builds a fresh adapter from page 0.
     */
    fun reloadOrderList() {
        requireView().findViewById<View>(R.id.backgroundView).gone()
        requireView().findViewById<LinearLayout>(R.id.scroll_to_top_layout).gone()
        isLastPage = true
        isTrenchData = false
        pageNo = 0
        myOrderAdapter = null
        // A reload after an empty result brings the list back in place of the no-orders layout.
        requireView().findViewById<RelativeLayout>(R.id.no_order_layout).gone()
        requireView().findViewById<RecyclerView>(R.id.orders_recycler).show()
        requireView().findViewById<RecyclerView>(R.id.orders_recycler)
            .adapter = PlaceHolderAdapter(requireContext())
        getMyBoughtOrders()
    }

    /**
     * Hides the list and the description and shows only the no-orders title. reloadOrderList is
     * what brings the list back.
     */
    private fun showNoOrderLayout() {
        requireView().findViewById<View>(R.id.backgroundView).gone()
        requireView().findViewById<RecyclerView>(R.id.orders_recycler).gone()
        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_description).gone()
        requireView().findViewById<RelativeLayout>(R.id.no_order_layout).show()
        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_title_TV)
            .text = getString(R.string.string_no_orders_found)
    }

    fun scrollToTop() {
        // Also hides the button, which stays hidden until the next downward scroll shows it.
        HelperMethods.recyclerViewScrollToTop(requireView().findViewById(R.id.orders_recycler))
        requireView().findViewById<LinearLayout>(R.id.scroll_to_top_layout).gone()
    }

    /**
     * Controls the loader shown below the list while a later page is requested.
     */
    private fun shouldShowBottomLoadingView(shouldShow: Boolean) {
        if (shouldShow)
            requireView().findViewById<RelativeLayout>(R.id.bottom_loading_view).show()
        else
            requireView().findViewById<RelativeLayout>(R.id.bottom_loading_view).gone()
    }

    override fun callMarkDelivered(product: Product) {}

    override fun addInstructions(instructions: String, orderId: String, productId: String) {}

    override fun cancelOrder(orderId: String, data: Product, orderToken: String) {}

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
