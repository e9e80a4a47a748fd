/*
 * Loads one wallet's transaction history page by page through CallApi.getUserTransaction and shows
 * it in a list. The scroll listener, the host screen's filter calls and the request callback all
 * share pageNo, isLastPage, isApiInProgress and isLoaded. Page 0 first shows a placeholder and
 * then builds a new MyMoneyAdapter, while later pages append to that adapter. Only one request
 * runs at a time, because each load disposes the previous one.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.MyMoney.MyMoneyResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_transaction_list.*

/**
 * One passbook tab of My Money: the transactions of one wallet, filtered by the mode the screen's
 * chips pick (0 all, 1 cash-outs, 2 credits), page after page. The first page also hands the
 * balances to the screen.
 */
class TransactionListFragment : BaseFragment(), MyMoneyAdapter.downloadInvoiceItemClick {

    // Stays true for the whole life of a request, so the scroll listener doesn't start a second
    // one.
    var isApiInProgress = false
    private var filterMode = 0
    private var pageNo = 0
    private var isLastPage = false
    // True once a page has loaded for the current filter; a filter change clears it.
    private var isLoaded = false
    private var adapter: MyMoneyAdapter? = null
    private var transactionRequest: Disposable? = null

    private val walletType: String
        get() = requireArguments().getString("walletType", "wallet")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_transaction_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        transactionRecyclerView.layoutManager = layoutManager
        transactionRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page on a downward scroll once the visible child count plus the
                // last visible position reaches the item count. For example, with 8 children
                // shown, position 12 last visible and 20 items, 8 + 12 = 20 triggers it.
                if (dy > 0 && !isLastPage && !isApiInProgress &&
                    layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount
                ) {
                    loadTransactions()
                }
            }
        })
        // A view recreated after the list has loaded doesn't fetch again.
        if (!isLoaded) {
            pageNo = 0
            loadTransactions()
        }
    }

    /**
     * The screen calls this for a chip tap (isUserAction) and when the tab is shown; a tab that
     * already shows that mode keeps its list. It may come before the view exists: the list then
     * loads in onViewCreated.
     */
    fun onFilterOptionSelected(mode: Int, isUserAction: Boolean) {
        // A user tap always reloads, even for the mode already shown.
        if (!isUserAction && mode == filterMode && isLoaded) return
        filterMode = mode
        pageNo = 0
        isLoaded = false
        // Without a view, the reset state waits for onViewCreated, which loads because isLoaded is
        // now false.
        if (view != null) loadTransactions()
    }

    fun scrollToTop(smooth: Boolean) {
        // Before the view exists there is nothing to scroll.
        if (view == null) return
        if (smooth) transactionRecyclerView.smoothScrollToPosition(0)
        else transactionRecyclerView.scrollToPosition(0)
    }

    private fun loadTransactions() {
        isApiInProgress = true
        val firstPage = pageNo == 0
        // Page 0 swaps in placeholder rows and hides the empty view until the answer decides what
        // to show.
        if (firstPage) {
            noTransactionLayout.gone()
            transactionRecyclerView.show()
            transactionRecyclerView.adapter = PlaceHolderAdapter(context, R.layout.placeholder_people_list)
        }
        // Disposing the previous request means a filter change made mid-load can't let an old page
        // land in the new list.
        transactionRequest?.dispose()
        transactionRequest = CallApi.getInstance().getUserTransaction(transactionTypes[filterMode], walletType, pageNo.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<MyMoneyResponse>() {
                override fun onNext(response: MyMoneyResponse) {
                    isApiInProgress = false
                    // The answer can arrive after the view is destroyed, and this check keeps it
                    // from touching views that are gone.
                    if (view == null) return
                    if (response.success != 1) {
                        showToast(HelperMethods.safeText(response.message, getString(R.string.string_common_error_message)))
                        return
                    }
                    // Any page carrying userMoney updates the host's balances, when the host is a
                    // MyMoneyActivity.
                    isLoaded = true
                    response.userMoney?.let {
                        (activity as? MyMoneyActivity)?.setUpWalletAndCreditAmount(it.wallet, it.credits)
                    }
                    // pageNo counts the pages received, so after page 0 the next request sends 1.
                    isLastPage = response.nextPage == 0
                    pageNo++
                    val transactions = response.transactions ?: ArrayList()
                    if (firstPage) {
                        // An empty first page shows the empty layout instead of the list.
                        if (transactions.isEmpty()) {
                            transactionRecyclerView.gone()
                            noTransactionLayout.show()
                        } else {
                            adapter = MyMoneyAdapter(this@TransactionListFragment, requireContext(), transactions)
                            transactionRecyclerView.adapter = adapter
                        }
                    } else {
                        // Later pages insert only the new range, so existing rows keep their
                        // positions.
                        adapter?.let {
                            val start = it.transactionsData.size
                            it.transactionsData.addAll(transactions)
                            it.notifyItemRangeInserted(start, transactions.size)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    isApiInProgress = false
                    if (view == null) return
                    showToast(getString(R.string.string_common_error_message))
                }

                override fun onComplete() {}
            })
    }

    override fun downloadInvoice(fileName: String, url: String) {
        if (HelperMethodsKotlin.blankForNA(url).isNotBlank()) {
            val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // A return of -1 from downloadFile gets no toast.
            if (HelperMethodsKotlin.downloadFile(downloadManager, Uri.parse(url), fileName) != -1L) {
                showToast("Download started...")
            }
        } else {
            showToast("Please try again later")
        }
    }

    companion object {
        /** The transactionType sent for each filter mode. */
        private val transactionTypes = arrayOf("all", "cashout", "credit")

        /**
         * The wallet type travels in the arguments, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(walletType: String) = TransactionListFragment().apply {
            arguments = bundleOf("walletType" to walletType)
        }
    }
}
