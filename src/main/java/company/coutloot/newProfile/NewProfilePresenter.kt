/*
 * Fetches the user's account details, calls the API off the main thread and delivers the result on
 * it. Success and failure go to the attached view only. If no view is attached, the result is just
 * logged and dropped. All requests share one CompositeDisposable, which onCleared disposes.
 */
package company.coutloot.newProfile

import company.coutloot.common.BasePresenter
import company.coutloot.common.LogUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newProfile.NewUserProfileResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewProfilePresenter : BasePresenter<NewProfileContract.View>() {

    private val disposable = CompositeDisposable()

    fun loadProfile() {
        // Each call adds a new subscription. Repeated calls can run in parallel, and each one
        // reports separately.
        disposable.add(CallApi.getInstance().getMyAccountDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<NewUserProfileResp>() {
                    override fun onNext(response: NewUserProfileResp) {
                        // The view can be detached before the response arrives. The null check
                        // prevents a crash on the !! below.
                        if(view!= null) {
                            LogUtil.logD("loadProfile:VIEW NONNULL")
                            view!!.onProfileLoaded(response)
                        }else{
                            LogUtil.logD("loadProfile:VIEW NULL")
                        }
                    }

                    override fun onError(e: Throwable) {
                        if(view!= null) {
                            LogUtil.logD("loadProfileErr:VIEW NONNULL")
                            view!!.onErrorResponse()
                        }else{
                            LogUtil.logD("loadProfileErr:VIEW NULL")
                        }
                    }

                    override fun onComplete() {

                    }
                }))
    }

    /**
     * After disposal, RxJava's CompositeDisposable immediately disposes anything added later, so
     * loadProfile does nothing once the presenter is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        LogUtil.logD("onCleared::Profile")
    }

}
