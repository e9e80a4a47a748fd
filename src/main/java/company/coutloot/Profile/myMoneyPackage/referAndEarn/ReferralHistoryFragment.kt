/*
 * Shows referral progress and a paged history of referred users. On view creation it fills both
 * lists with placeholder rows, then requests the referred sellers once and the first page of
 * referred users. Seller data sets a progress bar and a count, then replaces its placeholder
 * adapter. User pages come from getReferredUserList, which builds the real adapter on the first
 * non-empty page and appends later pages. A scroll listener asks for the next page when the bottom
 * is reached. The listener and the callbacks share pageNo, isLastPage and isTrenchData, which
 * decide whether another page may be requested.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.referral.Data
import company.coutloot.webapi.response.referral.ReferHistoryResponse
import company.coutloot.webapi.response.referral.ReferredSellerResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ReferralHistoryFragment : BaseFragment() {

    /**
     * Index of the next history page to request; it rises only after a successful response, so a
     * failed request asks for the same page again.
     */
    private var pageNo = 0
    /**
     * Blocks the scroll listener from loading. It starts true, so nothing loads before the first
     * response, and is set true again while a page is in flight. It is cleared when the server
     * reports a next page, or after a failure once rows are shown.
     */
    private var isLastPage = true
    /**
     * Becomes true once the first non-empty page has built the adapter; after that, successful
     * pages append instead of rebuilding.
     */
    private var isTrenchData = false
    /**
     * Drives the bottom loading view through the observer set up in onViewCreated.
     */
    private val shouldShowBottomLoadingView = MutableLiveData<Boolean>()
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var referredUserAdapter : ReferralHistoryAdapter? = null
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private val disposables = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.referal_history_screen, parent, false)

    override fun onViewCreated(layoutView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(layoutView, savedInstanceState)

        // Loads the next page once the scroll view reaches its bottom
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener(fun() {
            val view = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            view?.let {
                val childView: View = it.getChildAt(it.childCount - 1)
                // Pixels between the bottom of the last child and the bottom of the visible area;
                // only exactly 0, the very bottom, goes on to load.
                val leftSpace = childView.bottom - (it.height + it.scrollY)
                if (leftSpace != 0 || isLastPage || !::linearLayoutManager.isInitialized) return
                val visibleItems: Int = linearLayoutManager.childCount
                val totalItems: Int = linearLayoutManager.itemCount
                val lastVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
                // For example, with 5 rows attached, last visible position 14 and 15 items, 5 + 14
                // >= 15, so the next page is requested.
                if ((visibleItems + lastVisibleItemPosition) >= totalItems && !isLastPage) {
                    // Set before the request so further scroll events do not start a second load
                    // while this one runs.
                    isLastPage = true
                    shouldShowBottomLoadingView.value = true
                    getReferredUserList()
                }
            }
        })
        scrollChangedListener?.let { nestedScrollView?.viewTreeObserver?.addOnScrollChangedListener(it) }

        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        shouldShowBottomLoadingView.observe(viewLifecycleOwner, Observer<Boolean>{
            if(it)show(requireView().findViewById(R.id.bottomLoadingView))
            else gone(requireView().findViewById(R.id.bottomLoadingView))
        })

        // Placeholder rows stand in until each request returns and its handler swaps in the real
        // adapter.
        requireView().findViewById<RecyclerView>(R.id.referredSellerRecyclerView).adapter = PlaceHolderAdapter(requireContext(),R.layout.rectangle_placeholder,5)
        requireView().findViewById<RecyclerView>(R.id.referredUserRecyclerView).adapter = PlaceHolderAdapter(requireContext(),R.layout.placeholder_people_list)

        getReferredSellerList()
        getReferredUserList()
    }

    fun getReferredSellerList(){
        // Only a success of 1 counts; any other value shows the server message or a fallback text.
        disposables.add(CallApi.getInstance().referredSellerList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<ReferredSellerResponse?>(){
            override fun onNext(response: ReferredSellerResponse) {
                if (response.success == 1) {
                    setReferredSellerData(response)
                } else {
                    showToast(HelperMethods.safeText(response.message,"Something went wrong"))
                }
            }

            override fun onError(e: Throwable) {
                showErrorToast(e.message)
            }

            override fun onComplete() {}
        }))
    }

    private fun setReferredSellerData(response: ReferredSellerResponse) {
        // The count and limit arrive as text and are parsed for comparison. Below the limit,
        // progress is the percentage: 3 of 10 gives 30 and the label 3/10. At or over the limit,
        // the bar is full and the label shows the count alone.
        if (response.referredSellerCount.toInt() < response.maxReferLimit.toInt()) {
            val progress = response.referredSellerCount.toDouble() / response.maxReferLimit.toDouble() * 100

            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = progress.toInt()
            requireView().findViewById<BoldTextView>(R.id.noOfReferredUserTextView).text = (response.referredSellerCount + "/"
                    + response.maxReferLimit)
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 100
            requireView().findViewById<BoldTextView>(R.id.noOfReferredUserTextView).text = response.referredSellerCount
        }

        requireView().findViewById<RecyclerView>(R.id.referredSellerRecyclerView).setLayAnimation()
        // The seller list is swapped in with the layout animation applied first.
        requireView().findViewById<RecyclerView>(R.id.referredSellerRecyclerView).adapter = ReferredSellerAdapter(requireContext(), response.data)

    }


    private fun getReferredUserList(){
        CallApi.getInstance().getReferHistory(pageNo.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<ReferHistoryResponse?>(){
            override fun onNext(response: ReferHistoryResponse) {
                // Responses arriving after the host activity or this fragment's view is gone or
                // finishing are dropped so requireView/requireContext are not called on a dead screen.
                if(context == null || view == null || (activity == null || requireActivity().isFinishing) || (activity != null && requireActivity().isDestroyed)) return

                if (response.success == 1) {
                    // The page number advances only on success; a nextPage of 0 marks the end,
                    // otherwise scrolling may load again.
                    pageNo++
                    isLastPage = response.nextPage == 0

                    // Later pages append to the existing adapter; with 10 rows shown and 5
                    // returned, the list grows to 15 and rows 10 to 14 are announced as inserted.
                    if(referredUserAdapter != null && response.data != null && isTrenchData){
                        referredUserAdapter?.addMoreUser(response.data)
                        referredUserAdapter?.let { it.notifyItemRangeInserted(it.getAllUsers().size - response.data.size, response.data.size) }
                        shouldShowBottomLoadingView.value = false
                        return
                    }

                    HelperMethods.debugToast(requireContext(),"ELSE")
                    // The first non-empty page builds the layout manager the scroll listener
                    // checks, and the adapter wraps the response list itself. An empty first page
                    // shows the empty layout instead.
                    if (response.data.isNotEmpty()) {
                        isTrenchData = true
                        linearLayoutManager = LinearLayoutManager(requireContext())
                        referredUserAdapter = ReferralHistoryAdapter(requireContext(),response.data as ArrayList<Data>)

                        requireView().findViewById<RecyclerView>(R.id.referredUserRecyclerView).layoutManager = linearLayoutManager
                        requireView().findViewById<RecyclerView>(R.id.referredUserRecyclerView).setLayAnimation()
                        requireView().findViewById<RecyclerView>(R.id.referredUserRecyclerView).adapter = referredUserAdapter
                    } else {
                        gone(requireView().findViewById<RecyclerView>(R.id.referredUserRecyclerView))
                        show(requireView().findViewById(R.id.emptyLayout))
                    }

                } else {
                    // A failure after the first page keeps the rows already shown, hides the
                    // bottom loader and lets scrolling ask again; a failure on page 0 shows the
                    // empty layout.
                    if(pageNo > 0){
                        showToast(HelperMethods.safeText(response.message,"Something went wrong"))
                        shouldShowBottomLoadingView.value = false
                        isLastPage = false
                        return
                    }
                    gone(requireView().findViewById<RecyclerView>(R.id.referredUserRecyclerView))
                    show(requireView().findViewById(R.id.emptyLayout))

                }
            }

            // An error hides the bottom loader. Once rows are shown, it reopens scrolling so the
            // same page can be retried; on the first page isLastPage stays true and no retry is
            // offered.
            override fun onError(e: Throwable) {
                showErrorToast(e.message)
                shouldShowBottomLoadingView.value = false
                if (isTrenchData) isLastPage = false
                dismissProgressDialog()
            }

            override fun onComplete() {}
        })
    }

    override fun onDestroyView() {
        // The view is already out of the window here, and the listener went to the window's
        // observer when the view was attached, so it is removed from there.
        scrollChangedListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        // Disposes the seller request if it is still pending, so its callback does not touch the
        // destroyed view.
        disposables.clear()
        super.onDestroyView()
    }
}
