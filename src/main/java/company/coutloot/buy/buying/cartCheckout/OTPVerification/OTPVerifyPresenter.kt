/*
 * Runs the checkout OTP send and verify requests through CallApi on the IO scheduler and delivers
 * their results on the main thread. Each request shows a progress dialog, which is dismissed in
 * onNext or onError. A response counts as successful only when success equals 1; otherwise the
 * server's message is toasted. On success the view receives onOTPSent or onOTPVerified with the
 * same mobile number that was passed in.
 */
package company.coutloot.buy.buying.cartCheckout.OTPVerification

import android.content.Context

import company.coutloot.R
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * view receives progress, toast and result callbacks; activity serves only as the Context for
 * string lookups.
 */
class OTPVerifyPresenter(val view: OTPVerifyContract.View, val activity: Context) {


    fun sendOTPCheckout(mobileNo: String)
    {
        view.showProgressDialog()
        // The toast appears before the request starts, so it shows even when sending fails.
        view.showToast(activity.getString(R.string.string_sending_otp_to) + mobileNo)
        CallApi().sendOTPCheckout(mobileNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<CommonResponse>() {
            override fun onError(e: Throwable) {
                view.dismissProgressDialog()
                view.mToast(activity.getString(R.string.string_sending_otp_failed), 3)
                view.showDevMessage("onError: sendOTPCheckout " + e)
            }

            override fun onNext(response: CommonResponse) {
                if (view == null) return
                view.dismissProgressDialog()
                // A null success, or any value other than 1 such as 0, is treated as a failure and
                // shows response.message.
                if (response.success != null && response.success == 1) {
                    // Echoes the requested number so the view can record which number the code
                    // went to.
                    view.onOTPSent(mobileNo)
                } else view.mToast(response.message, 3)
            }

            override fun onComplete() {

            }

        })
    }




    /**
     * Sends the number, address id and entered code together; the server decides whether they
     * match.
     */
    fun verifyOTPCheckout(
        mobileNo: String,
        addressID: String,
        otp : String
    )
    {
        view.showProgressDialog()
        CallApi().verifyOTPCheckout(mobileNo, addressID, otp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onError(e: Throwable) {
                    if (view == null) return
                    view.dismissProgressDialog()
                    view.mToast(activity.getString(R.string.string_sending_otp_failed), 3)
                    view.showDevMessage("onError: sendOTPCheckout " + e)
                }

                override fun onNext(response: CommonResponse) {
                    if (view == null) return
                    view.dismissProgressDialog()
                    // Uses the same success rule as sending: only success == 1 reaches
                    // onOTPVerified.
                    if (response.success != null && response.success == 1) {
                        view.mToast(activity.getString(R.string.string_number_updated_to_deli_address), 1)
                        view.onOTPVerified(mobileNo)
                    } else view.mToast(response.message, 3)
                }

                override fun onComplete() {

                }

            })
    }

}
