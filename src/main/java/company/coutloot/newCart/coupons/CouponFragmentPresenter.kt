/*
 * Loads active coupons from the API and checks typed coupon codes against them, driving a
 * CouponFragmentContract.View. getCoupons checks connectivity, shows progress, fetches on the io
 * scheduler and delivers on the main thread. A successful response is cached in serverResp and
 * passed to setData, and anything else shows retry. checkCoupon works only once that cache is
 * filled.
 */
package company.coutloot.newCart.coupons

import company.coutloot.R
import company.coutloot.common.LogUtil
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.cart.CouponListResponse
import company.coutloot.webapi.response.newCart.XActiveCoupon

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class CouponFragmentPresenter {

    private var serverResp: CouponListResponse? = null

    var view: CouponFragmentContract.View? = null
        private set

    constructor(couponFragmentContractView: CouponFragmentContract.View) {
        view = couponFragmentContractView
    }

    fun initPresenter() {
        getCoupons()
    }

    fun checkCoupon(couponText: String) {
        // Before any successful fetch there is no list to match against, so the code cannot be
        // verified (message type 3).
        if (null == serverResp) {
            view?.showMessage(ResourcesUtil.getString(R.string.string_canot_verify_coupon),3)
            return
        }
        for (coupan in serverResp!!.activeCouponsList) {
            // Codes match ignoring case, and the first match ends the search; when offline, no
            // coupon is selected and no message is shown.
            if (coupan.code.equals(couponText, true)) {
                if (checkConnection()) {
                    view?.onCouponSelected(coupan)
                }
                return
            }
        }
        // This is reached only when no coupon code matched the text (message type 2).
        view?.showMessage(ResourcesUtil.getString(R.string.string_invalid_coupon_code),2)
    }

    fun onRetryClicked() {
        if (checkConnection()) {
            view?.hideRetry()
            getCoupons()
        }
    }

    private fun checkConnection(): Boolean {
        return view?.isOnline()!!
    }

    fun getCoupons() {
        if (!checkConnection()) {
            view?.showRetry()
            return
        }
        view?.showProgress(ResourcesUtil.getString(R.string.string_fetching_coupon))
        CallApi.getInstance().allCoupons.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object:DisposableObserver<CouponListResponse>(){
                override fun onNext(response: CouponListResponse) {
                    LogUtil.logD("CouponsFragment onNext ($response)")
                    view?.hideProgress()

                    // Only success == 1 caches and shows the list; any other value is handled like
                    // an error and offers retry.
                    if (response.success == 1) {
                        this@CouponFragmentPresenter.serverResp = response
                        view?.setData(serverResp!!.activeCouponsList as ArrayList<XActiveCoupon>)
                    } else {
                        view?.showRetry()
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.logD("CouponsFragment onError ($e)")
                    view?.hideProgress()
                    view?.showRetry()

                }

                override fun onComplete() {}
            })
    }

}
