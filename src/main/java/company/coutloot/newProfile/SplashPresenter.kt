/*
 * Loads start-up data for the splash view. loadAppInit fetches AppInit on an io thread and, on the
 * main thread, hands the view either the result or an error callback. Every subscription is held
 * in one CompositeDisposable, which onCleared disposes to cancel any request still running.
 */
package company.coutloot.newProfile

import company.coutloot.SplashandIntro.activity.SplashContract
import company.coutloot.common.BasePresenter
import company.coutloot.common.LogUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.appInit.AppInit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SplashPresenter : BasePresenter<SplashContract.View>() {

    /**
     * Once disposed, a CompositeDisposable disposes anything added to it at once, so a loadAppInit
     * call after onCleared never delivers a result.
     */
    private val disposable = CompositeDisposable()

    fun loadAppInit(deviceToken: String, deviceId: String, userId: String) {
        disposable.add(
            CallApi.getInstance().getAppInit(deviceToken, deviceId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AppInit>() {
                    override fun onNext(appInitObject: AppInit) {
                        // view is nullable, so a reply that arrives while no view is attached is
                        // dropped.
                        view?.onAppInitLoaded(appInitObject)
                    }

                    // The error is logged and the view only learns that loading failed, not why.
                    override fun onError(throwable: Throwable) {
                        Timber.e(throwable)
                        view?.onErrorResponse()
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    override fun onCleared() {
        disposable.dispose()
        LogUtil.logD("onCleared::Profile")
    }
}
