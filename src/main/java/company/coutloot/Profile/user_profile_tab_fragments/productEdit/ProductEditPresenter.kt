/*
 * Drives the product edit screen's server calls: loading the product, uploading an image file,
 * attaching or removing an image at a position, and deleting the product. Each call builds an
 * observable from callApi, runs it on the io scheduler, observes on the main thread and passes the
 * result to the attached view. A response counts as a success only when its success field equals
 * 1. All subscriptions go into one CompositeDisposable, which onCleared disposes. Uploading a file
 * and attaching a URL to the product are separate calls: the upload's response goes to the view
 * through onImageUploaded, and addProductImage takes a URL as input.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import androidx.lifecycle.Lifecycle

import company.coutloot.R
import company.coutloot.common.BasePresenter
import company.coutloot.common.LogUtil
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.editProductDetails.LiveProducDtailResponse
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newsell.SellImgUploadResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ProductEditPresenter(view: ProductEditContract.View?, lifecycle: Lifecycle) : BasePresenter<ProductEditContract.View>() {

    /**
     * Collects every subscription started by this presenter so that onCleared can cancel all of
     * them at once; after it is disposed, RxJava disposes any disposable added later straight
     * away.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // The view is attached during construction, so the API methods can be called as soon as
        // the presenter exists.
        attachView(view, lifecycle)
    }

    /**
     * On success the response data goes to onProductDetailsLoaded; on failure the server message
     * is shown and the view's exit is called, so the screen is not left without data.
     */
    fun getLiveProductDetails(productId: String) {
        compositeDisposable.add(
            callApi.productDetailsForEdit(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<LiveProducDtailResponse?>() {
                    override fun onNext(response: LiveProducDtailResponse) {
                        LogUtil.printObject(response)
                        if (null != view) {
                            if (1 == response.success) {
                                view?.onProductDetailsLoaded(response.data)
                            } else {
                                view?.showToast(response.message)
                                view?.exit()
                            }
                        }
                    }

                    // A network or parsing failure shows the generic common error string and,
                    // unlike a failed response, does not call exit.
                    override fun onError(e: Throwable) {
                        view!!.showToast(ResourcesUtil.getString(R.string.string_common_error_message))
                    }

                    override fun onComplete() {}

                })
        )
    }

    /**
     * Only the image data string varies; the other arguments are always the fixed values "NA",
     * "NA", "NA" and "0".
     */
    fun uploadProductImageOnServer(selectedImageData: String) {
        compositeDisposable.add(
            callApi.uploadSellImages(selectedImageData, "NA", "NA", "NA", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
                DisposableObserver<SellImgUploadResponse?>() {
                override fun onNext(response: SellImgUploadResponse) {
                    if (null != view) {
                        // success is checked for null first, so a missing field is a failure. A
                        // failed response passes an empty message to the view, while onError
                        // passes the exception text.
                        if (null != response.success && 1 == response.success) {
                            view?.onImageUploaded(response)
                        } else view?.onImageUploadErrorOccurred("")
                    }
                }

                override fun onError(e: Throwable) {
                    if (null != view) {
                        view?.onImageUploadErrorOccurred(HelperMethods.safeText(e.message, "Something went wrong"))
                    }
                }

                override fun onComplete() {}
            })
        )
    }

    /**
     * The progress dialog is only dismissed here, never shown, on both the response path and the
     * error path. A failure shows the server message, or "Something went wrong" when safeText
     * falls back.
     */
    fun deleteProduct(productId: String, deleteReason: String) {
        compositeDisposable.add(
            callApi.getRemoveProductFromMyCloset(productId, deleteReason)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CommonResponse?>() {
                    override fun onNext(response: CommonResponse) {
                        if (null != view) {
                            view?.dismissProgressDialog()
                            // Maps the nullable success field to a flag: null gives false, 0 gives
                            // false, and only 1 gives true.
                            val status = if (null != response.success) response.success == 1 else false
                            if (status) {
                                view?.onProductDeleted()
                            } else {
                                view?.showToast(
                                    HelperMethods.safeText(
                                        response.message,
                                        "Something went wrong"
                                    )
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (null != view) {
                            view?.showToast(HelperMethods.safeText(e.message, "Something went wrong"))
                            view?.dismissProgressDialog()
                        }
                    }

                    override fun onComplete() {}
                })
        )
    }

    /**
     * On success the view receives the same imageUrl that was sent. Nothing is read from the
     * response apart from the success flag.
     */
    fun addProductImage(productId: String, imageUrl: String, position: String) {
        compositeDisposable.add(
            callApi.editProductImages(productId, imageUrl, position).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeWith(object : DisposableObserver<CommonResponse?>() {
                override fun onNext(response: CommonResponse) {
                    if (null != view) {
                        val status = if (null != response.success) response.success == 1 else false
                        if (status) {
                            view?.onImageAdded(imageUrl)
                        } else view?.onImageUploadErrorOccurred("")
                    }
                }

                override fun onError(e: Throwable) {
                    if (null != view) {
                        view?.onImageUploadErrorOccurred(HelperMethods.safeText(e.message, "Something went wrong"))
                    }
                }

                override fun onComplete() {}
            })
        )
    }

    /**
     * Uses the same editProductImages endpoint as addProductImage, but sends "NA" in place of a
     * URL for the given position.
     */
    fun removeProductImage(productId: String, position: String) {
        compositeDisposable.add(
            callApi.editProductImages(productId, "NA", position).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object :
                DisposableObserver<CommonResponse?>() {
                override fun onNext(response: CommonResponse) {
                    if (null != view) {
                        val status = if (null != response.success) response.success == 1 else false
                        if (status) {
                            // The position string is parsed only on success; for example, "2"
                            // reports index 2. A non-numeric value would make toInt throw here.
                            view?.onImageRemoved(position.toInt())
                        } else view?.onRemoveImageFailed("")
                    }
                }

                override fun onError(e: Throwable) {
                    if (null != view) {
                        view?.onRemoveImageFailed(HelperMethods.safeText(e.message, "Something went wrong"))
                    }
                }

                override fun onComplete() {}
            })
        )
    }

    /**
     * Cancels any request still running so that no callback reaches the view after the lifecycle
     * owner is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
