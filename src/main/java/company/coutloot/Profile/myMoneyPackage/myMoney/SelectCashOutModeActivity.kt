/*
 * Lists the cash-out request modes fetched from the server. onCreate puts placeholder adapters in
 * both recyclers and starts getCashOutRequestMethods, whose response swaps in
 * RecentlyUsedAccAdapter and SelectPaymentModeAdapter. Tapping a mode starts
 * RequestCashOutMoneyActivity with request code 99. A RESULT_OK for that code is passed on to this
 * screen's caller, and then this screen closes.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.myMode.COModeResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SelectCashOutModeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mode_request_cash_out)
        CommonTopbarView().setup(this, "Select Cashout Request Mode")
        gotoActivity(AdvBannerActivity::class.java)
        // Placeholders fill both lists until the response arrives, and they stay for any list the
        // response leaves empty.
        findViewById<RecyclerView>(R.id.latestUsedAccountRecycler).adapter = PlaceHolderAdapter(context)
        findViewById<RecyclerView>(R.id.selectPaymentModeRecycler).adapter = PlaceHolderAdapter(context)
        getCashOutRequestMethods()

    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread, where onNext
     * changes views.
     */
    private fun getCashOutRequestMethods(){
        CallApi.getInstance().cashOutRequestMethods
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<COModeResponse>() {
                    override fun onNext(response: COModeResponse) {
                        // A response that arrives after the user has left returns here without
                        // touching any view.
                        if (context == null || isFinishing || isDestroyed) return
                        if (response.success == 1) {
                            // A null or empty account list hides the heading, the recycler and the
                            // separator together, so the modes list stands alone.
                            if (response.latestAccounts == null || response.latestAccounts.isEmpty()) {
                                hideLatestUsedAccountView()
                            } else {
                                findViewById<RecyclerView>(R.id.latestUsedAccountRecycler).adapter = RecentlyUsedAccAdapter(context, response.latestAccounts)
                            }
                            if (response.cashoutModes != null && !response.cashoutModes.isEmpty()) {
                                findViewById<RecyclerView>(R.id.selectPaymentModeRecycler).adapter = SelectPaymentModeAdapter(context, response.cashoutModes)
                            }
                        } else {
                            // Any success value other than 1 shows the server message, or the
                            // fallback text when it has none, and then closes the screen.
                            showErrorToast(HelperMethods.safeText(response.message, "Something went wrong"))
                            finish()
                        }
                    }

                    // Errors also close the screen after showing the throwable's message.
                    override fun onError(e: Throwable) {
                        showErrorToast(e.message)
                        e.printStackTrace()
                        finish()
                    }

                    override fun onComplete() {

                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 99 matches the request code that SelectPaymentModeAdapter uses. Any other code, or a
        // cancelled result, leaves this screen open.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun hideLatestUsedAccountView() {
        findViewById<BoldTextView>(R.id.textView).gone()
        findViewById<RecyclerView>(R.id.latestUsedAccountRecycler).gone()
        findViewById<BoldBlackTextView>(R.id.txtOr).gone()

    }
}
