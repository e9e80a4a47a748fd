/*
 * Shows the user's cash-out request history as a paged list, together with the wallet balance and
 * the withdrawable amount, and lets the user start a new cash-out. onCreate sets up the list and a
 * scroll listener, then fetches page "0". Every fetch goes through getCashOutRequestList, whose
 * callback either builds the adapter from the first non-empty page or appends a later page to it.
 * The fields pageNo, isLastPage and isTrenchData hold the paging state and are shared by the
 * scroll listener, the fetch callback and onActivityResult. A successful cash-out (request 100)
 * resets that state and reloads, and a KYC result (request 1) can dismiss the KYC prompt that
 * appears when the server reports unverified KYC.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.kyc.SelectKycDocumentActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.MyMoney.requestList.CashOutRequestListResponse
import company.coutloot.webapi.response.MyMoney.requestList.Money

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_cash_out_request_history.*

class CashOutRequestHistoryActivity : BaseActivity(), CommonTopbarView.OnBackPress {

    // Stays null until the first non-empty page arrives; together with isTrenchData, whether it is
    // set decides if a response is appended or starts a fresh list.
    private var cashOutRequestListAdapter: CashOutHistoryAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    // Also guards against overlapping requests: the scroll listener sets it true before fetching,
    // so further scrolls start no second request until the response sets it from nextPage.
    private var isLastPage = false
    // Becomes true once a non-empty first page is on screen; from then on, responses and failures
    // are handled as further pages.
    private var isTrenchData = false
    // Page index sent to the server, kept as a string and raised by one after each successful
    // response, e.g. "0" becomes "1".
    private var pageNo = "0"
    private var completeKycBottomSheet: CompleteKycBottomSheetFragment? = null

    // Filled from kycMoneyProductSplit of the first page and passed to CashoutSplitDialog together
    // with splitDisclaimer.
    var moneyData: Money? = null
    var splitDisclaimer: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_out_request_history)
        CommonTopbarView().setup(this, "My Cashout Requests", this)

        // The listener is attached before linearLayoutManager is assigned further down, which is
        // why the isInitialized check is needed.
        transactionHistoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && ::linearLayoutManager.isInitialized) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                    // Fires a little before the real end of the list: with 10 children, last
                    // visible position 9 and 19 items, 10 + 9 >= 19 loads the next page.
                    if (visibleItemCount + lastVisibleItemPosition >= totalItemCount && !isLastPage) {
                        isLastPage = true

                        shouldShowBottomLoadingView(true)
                        getCashOutRequestList()
                    }
                }
            }
        })

       // The balance comes from HelperMethods.getUserWalletBalance, not from the list response.
       walletBalance.text = HelperMethods.getAmountWithRupeeSymbol(HelperMethods.getUserWalletBalance())

        linearLayoutManager = LinearLayoutManager(this)
        transactionHistoryRecyclerView.layoutManager = linearLayoutManager
        // The placeholder adapter stays in place until a non-empty first page replaces it.
        transactionHistoryRecyclerView.adapter = PlaceHolderAdapter(context)

        // This listener is overwritten by the one set in setClickListener once the first response
        // with a data list arrives.
        walletInfo.setSafeOnClickListener {
            Toast.makeText(this,"info dialog",Toast.LENGTH_SHORT).show()
        }
        getCashOutRequestList()
    }

    private fun getCashOutRequestList() {
       CallApi.getInstance().getCashOutRequestList(pageNo).subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(object : DisposableObserver<CashOutRequestListResponse>() {
               override fun onNext(response: CashOutRequestListResponse) {

                   // The activity may have closed while the request was running; in that case the
                   // response is dropped and no view is touched.
                   if (context != null && !isFinishing && !isDestroyed) {
                          if (response.success == 1) {
                            // A kycVerified of "0" opens the KYC sheet on every successful
                            // response, later pages included.
                            if (HelperMethods.safeText(response.kycVerified) == "0") {
                               showCompleteKycBottomSheet()
                            }
                            // A nextPage of 0 ends paging; any other value clears the guard that
                            // the scroll listener set.
                            isLastPage = response.nextPage == 0
                            pageNo = (pageNo.toInt() + 1).toString()
                            when {
                                // Later page: the items are appended, and the return skips the
                                // wallet-split update below, so that update only ever comes from
                                // the first page.
                                cashOutRequestListAdapter !=null && response.data !=null && isTrenchData ->{

                                    shouldShowBottomLoadingView(false)
                                    cashOutRequestListAdapter?.addMoreData(response.data)
                                    cashOutRequestListAdapter?.notifyDataSetChanged()
                                    return
                                }
                                response.data !=null ->{
                                    // The new-cash-out button gets its listener only here, when a
                                    // first response carries a data list, whether empty or not.
                                    setClickListener()
                                    if(response.data.isNotEmpty()){

                                        isTrenchData = true
                                        noCashOutRequestListLayout.gone()
                                        transactionHistoryRecyclerView.show()
                                        transactionHistoryRecyclerView.itemAnimator= DefaultItemAnimator()
                                        transactionHistoryRecyclerView.setLayAnimation()
                                        cashOutRequestListAdapter = CashOutHistoryAdapter(context!!, response.data)
                                        transactionHistoryRecyclerView.adapter = cashOutRequestListAdapter
                                    }else{
                                        transactionHistoryRecyclerView.gone()
                                        noCashOutRequestListLayout.show()
                                    }
                                }
                                else ->{
                                    // No data list at all: the empty layout is shown along with
                                    // the server's message, or a default one.
                                    transactionHistoryRecyclerView.gone()
                                    noCashOutRequestListLayout.show()
                                    showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                                }

                            }
                                  // Without split info, the withdrawable amount shows as zero and
                                  // the disclaimer is cleared.
                                  if (response.kycMoneyProductSplit!= null){
                                      moneyData = response.kycMoneyProductSplit.money
                                      if(moneyData == null){
                                          walletInfo.gone()
                                      }else{
                                          walletInfo.show()
                                      }

                                      splitDisclaimer = response.kycMoneyProductSplit.disclaimer
                                      withDrawableBalance.text = HelperMethods.getAmountWithRupeeSymbol(moneyData?.totalWithDrawableAmount.toString())
                                  }else{
                                      splitDisclaimer = ""
                                      withDrawableBalance.text = HelperMethods.getAmountWithRupeeSymbol("0")
                                  }
                          } else {
                            // Unsuccessful response: for a later page, paging is stopped; for the
                            // first page, the empty layout replaces the list.
                            if (isTrenchData) {
                                    // Loading a further page failed: stop paging
                                showErrorToast(HelperMethods.safeText(response.message, "Something went wrong"))
                                shouldShowBottomLoadingView(false)
                                isLastPage = true
                            }else{
                                    transactionHistoryRecyclerView.gone()
                                    noCashOutRequestListLayout.show()
                            }
                        }
                       }
                   }

                // On a network or parse error during a later page, isLastPage returns to false so
                // the next downward scroll retries; for the first page, isLastPage is left
                // unchanged.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showToast(e.message)
                    shouldShowBottomLoadingView(false)
                    if (isTrenchData) isLastPage = false
                }

                override fun onComplete() {

                }
            })
    }

    private fun setClickListener() {
        requestNewCashOut.setOnClickListener {
            requestCashOutLayout.panWithCallback(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The balance is read when the pan animation ends. A positive value opens the
                    // mode screen with request 100, and a RESULT_OK from it reloads the list; a
                    // balance of 0 shakes the balance view instead.
                    val walletBalanValue = HelperMethods.getUserWalletBalance().toInt()

                    if (walletBalanValue > 0) {
                        startActivityForResult(Intent(this@CashOutRequestHistoryActivity, SelectCashOutModeActivity::class.java), 100)
                    } else{
                        AnimUtils.shake(walletBalance)
                        showToast("No Wallet Balance Available")
                    }

                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
        }

        walletInfo.setSafeOnClickListener {
            // Gives the split dialog the disclaimer and the Money data from the first page;
            // moneyData may be null if the response had no split.
            val fragment = CashoutSplitDialog()
            val data = Bundle()
            data.putString("disclaimer",splitDisclaimer)
            data.putParcelable("data",moneyData)
            fragment.arguments = data
            fragment.show(supportFragmentManager, "Category");
        }
    }

    // KYC //
    fun openCompleteKycScreen() {
        // Request code 1 matches the KYC branch in onActivityResult.
        val intent = Intent(this, SelectKycDocumentActivity::class.java)
        intent.putExtra("screen_name", "from_cashout")
        startActivityForResult(intent, 1)
    }

    private fun showCompleteKycBottomSheet() {
        val bundle = Bundle()
        bundle.putBoolean("isFromCashOut", true)

        // Stored in a field so that onActivityResult can dismiss it after a successful
        // verification.
        completeKycBottomSheet = CompleteKycBottomSheetFragment()
        completeKycBottomSheet!!.arguments = bundle
        completeKycBottomSheet!!.show(supportFragmentManager, completeKycBottomSheet!!.tag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Every paging field is reset, so the reply for page "0" takes the fresh-list branch
            // and builds a new adapter.
            requestCode == 100 && resultCode == RESULT_OK -> {
                isLastPage = false
                isTrenchData = false
                pageNo = "0"
                cashOutRequestListAdapter = null
                getCashOutRequestList()
            }
            requestCode == 1 && resultCode == RESULT_OK && data != null && data.hasExtra("isSuccess") -> {
                // The toast and the dismissal both depend on the value of the extra.
                if (data.getBooleanExtra("isSuccess", false)) {
                    showToast("KYC Verified Successfully")
                    // The sheet is dismissed only if it is still showing.
                    if (completeKycBottomSheet != null && completeKycBottomSheet!!.isVisible)
                        completeKycBottomSheet!!.dismissAllowingStateLoss()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Toggles the footer loader shown while a further page is being fetched.
    private fun shouldShowBottomLoadingView(show: Boolean) {
        if (show)
            bottomLoadingView.show()
        else
            bottomLoadingView.gone()
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, everything is closed and home is opened
        // instead of simply finishing.
        if (HelperMethods.isFromNotifications(intent))
            HelperMethods.closeEverythingOpenHome(this@CashOutRequestHistoryActivity)
        else
            supportFinishAfterTransition()
    }

    // The top bar's back button goes through the same path as the system back button.
    override fun onBack() {
        onBackPressed()
    }
}
