/*
 * Runs the network calls behind the sell-attributes list screen and passes results to a view that
 * it holds only weakly. Each public method first gets the CallApi instance if it does not yet have
 * one and shows the progress bar. It then runs the request on the io scheduler and handles the
 * reply on the main thread. There it hides the progress bar and calls one of the view's result or
 * failure callbacks. currentPageKey and previousPageParams are state set by callers and sent with
 * requests. Only getDataListApi's subscription is added to compositeDisposable.
 */
package company.coutloot.newSell.sellAttributes

import com.google.gson.Gson

import company.coutloot.R
import company.coutloot.common.LogUtil
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newsell.AddBrandResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import okhttp3.ResponseBody

class SellAttributePresenter(view: SellAttributesContract.View) : SellAttributesContract.Presenter {

  private var compositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * The callbacks check view for null before using it, because the screen may be gone by the time
   * a reply arrives.
   */
  private val viewRef: WeakReference<SellAttributesContract.View> = WeakReference(view)
  private var callApi: CallApi? = null

  /**
   * Each access reads the weak reference again, and it yields null once the view has been
   * collected.
   */
  internal val view: SellAttributesContract.View?
    get() = viewRef.get()

  /**
   * Sent as the last argument with both the list request and the search request. It starts empty
   * and changes only when a caller sets it.
   */
  var currentPageKey: String = ""

  /**
   * Sent only with the list request, just before currentPageKey.
   */
  var previousPageParams: String = ""

  /**
   * isLoadMore picks the failure path, onTrenchesFailed or showRetry. isC1 and isC7 pass through
   * unchanged to onListingsLoaded.
   */
  override fun getDataListApi(
    brandBaseUrl: String,
    isLoadMore: Boolean,
    isC1: Boolean,
    isC7: Boolean
  ) {

    if (callApi == null) {
      callApi = CallApi.getInstance()
    }
    // A URL that does not start with "http" returns before the progress bar is shown, so the view
    // gets no callback at all.
    if (!brandBaseUrl.startsWith("http")) {
      return
    }

    view!!.showProgressBar()
    val additionalParameters = HashMap<String, String>()
    val page = brandBaseUrl.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

    val brandUrl = page[0]
    // A URL of only "?x" leaves page[0] empty; the progress bar is then hidden without a request.
    // The request goes to the whole URL, so its query part is sent as given.
    if (brandUrl.isNotEmpty()) {
      // Adding the subscription to compositeDisposable keeps it reachable as a Disposable.
      compositeDisposable.add(
        callApi!!.getSellBrands2(brandBaseUrl, additionalParameters, previousPageParams, currentPageKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<ResponseBody>() {

              override fun onNext(response: ResponseBody) {
                if (view != null) {
                  // The body can be read only once, so its text is kept for both the log and the
                  // parse.
                  val string = response.string()
                  LogUtil.printObject("DLIST: $string")
                  try {
                    val responseData = Gson().fromJson(string, SellLoadDataResp::class.java)
                    // Gson returns null for an empty body, so the !! throws and the catch below
                    // handles it like any other parse error. Any success value other than 1 shows
                    // the server's message and the retry option.
                    if (responseData!!.success == 1) {
                      view!!.hideProgressBar()
                      view!!.onListingsLoaded(responseData, isLoadMore, isC1, isC7)
                    } else {
                      view!!.hideProgressBar()
                      view!!.showToast(responseData.message)
                      view!!.showRetry()
                    }
                  } catch (e: Exception) {
                    // Any parse failure ends the same way: progress hidden, a toast and the retry
                    // option.
                    e.printStackTrace()
                    view!!.hideProgressBar()
                    view!!.showToast("")
                    view!!.showRetry()
                  }

                }
              }

              // A failed load-more calls onTrenchesFailed. A first load offers retry instead.
              // Neither path shows a toast.
              override fun onError(e: Throwable) {

                if (view == null) return

                view!!.hideProgressBar()

                if (isLoadMore) {
                  view?.onTrenchesFailed()
                } else {
                  view?.showRetry()
                }
              }

              // Left empty because onNext and onError already settle the view's state.
              override fun onComplete() {

              }
            })
      )
    } else {
      view!!.hideProgressBar()
    }
  }

  /**
   * Searches with the given param, URL and term, plus currentPageKey. A reply with success 1 goes
   * to onSearchLoaded.
   */
  fun searchSellData(param: String, searchUrl: String, searchTerm: String) {
    if (callApi == null) {
      callApi = CallApi.getInstance()
    }
    view!!.showProgressBar()

    callApi!!.searchSellData(param, searchUrl, searchTerm, currentPageKey)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : DisposableObserver<SellLoadDataResp>() {
          override fun onNext(responseBody: SellLoadDataResp) {
            if (view != null) {
              if (responseBody.success == 1) {
                view!!.hideProgressBar()
                view!!.onSearchLoaded(responseBody)
              } else {
                // Any success value other than 1 counts as no match, and the add-brand layout is
                // offered instead.
                view!!.showToast("No Result Found")
                view!!.hideProgressBar()
                view!!.showAddBrandLayout()
              }
            }
          }

          override fun onError(e: Throwable) {
            if (view != null) {
              // A network error shows the shared error text, read from resources.
              val errorMsg = ResourcesUtil.getString(R.string.string_common_error_message)
              view!!.showToast(errorMsg)
              view!!.hideProgressBar()
            }
          }

          override fun onComplete() {}
        })
  }

  /**
   * Asks the server to add brandName. Success is reported through onNewBrandAdded and any other
   * outcome through brandAddingFailed.
   */
  fun addNewBrand(brandName: String, brandUrlStr: String) {

    if (callApi == null) {
      callApi = CallApi.getInstance()
    }

    view!!.showProgressBar()

    callApi!!.addNewBrand(brandName, brandUrlStr)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : DisposableObserver<AddBrandResponse>() {
          override fun onNext(addBrandResponse: AddBrandResponse) {
            if (view != null) {
              // success may be missing from the reply. null is treated like any code other than 1.
              if (addBrandResponse.success != null) {
                when (addBrandResponse.success) {
                  1 -> {
                    view!!.hideProgressBar()
                    // If brandName is empty, a success only hides the progress bar and calls
                    // nothing else on the view.
                    if (brandName.isNotEmpty()) {
                      view!!.onNewBrandAdded(brandName)
                    }

                  }
                  else -> {
                    view!!.hideProgressBar()
                    view!!.brandAddingFailed()
                  }
                }
              } else {
                view!!.hideProgressBar()
                view!!.brandAddingFailed()
              }
            }

          }

          // A network failure is reported to the view exactly like a rejected brand.
          override fun onError(e: Throwable) {
            if (view != null) {
              view!!.hideProgressBar()
              view!!.brandAddingFailed()
            }
          }

          override fun onComplete() {}
        })
  }
}
