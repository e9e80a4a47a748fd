/*
 * Loads another user's profile through CallApi on an io thread and returns the result on the main
 * thread. Success goes to the view's onProfileLoaded, and any error goes to onErrorResponse. Each
 * subscription is kept in compositeDisposable until onCleared disposes it. Once disposed, a
 * CompositeDisposable disposes anything added later at once, so loadProfile calls made after that
 * deliver nothing.
 */
package company.coutloot.newOtherProfile

import company.coutloot.common.BasePresenter
import company.coutloot.common.LogUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newOtherProf.NewOtherUserResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewOtherUserPresenter(val userView: NewOtherUserContract.View) :
    BasePresenter<NewOtherUserContract.View>() {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun loadProfile(reqUserId: String, shopId: String, source: String) {
        // Each call adds a new subscription without cancelling earlier ones. If calls overlap,
        // each can deliver its own callback.
        this.compositeDisposable.add(CallApi.getInstance().getOtherUserProfileDeatils(reqUserId,shopId,source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<NewOtherUserResp>() {
                override fun onNext(response: NewOtherUserResp) {

                    if (userView != null) {
                        userView.onProfileLoaded(response)
                    }

                }

                override fun onError(e: Throwable) {
                    if (userView != null) {
                        userView.onErrorResponse()

                    }
                }

                // Completion needs no handling, because the view is updated in onNext or onError.
                override fun onComplete() {

                }
            }))
    }

    override fun onCleared() {
        // Disposal and logging only happen when at least one subscription is held, and the log
        // reports how many are cancelled.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            LogUtil.info(
                "CompositeDisposable : ",
                compositeDisposable.size().toString() + " Request Disposed"
            )
            compositeDisposable.dispose()
        }
    }

}
