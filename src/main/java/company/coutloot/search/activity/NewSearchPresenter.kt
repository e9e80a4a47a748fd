/*
 * Sends one search request per startSearch call on the IO scheduler and handles its result on the
 * main thread. A success response goes to the product or profile callback, depending on
 * isProductSearch. A failed response reports searchFailed only for page "0", while a thrown error
 * always reports it. Every view call goes through a nullable reference, so it is skipped when view
 * is null.
 */
package company.coutloot.search.activity

import company.coutloot.R
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newsearch.initial.SearchInitProductsResp
import company.coutloot.webapi.response.newsearch.initial.SearchInitProfilesResp
import company.coutloot.webapi.response.search.NewSearchResponse
import company.coutloot.webapi.response.search.SearchSuggestions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewSearchPresenter(
        private var view: NewSearchContract.View?
) {
    private val callApi: CallApi = CallApi.getInstance()

    val profileHistory: ArrayList<SearchSuggestions.Data.Highlight> = ArrayList()
    val productHistory: ArrayList<SearchSuggestions.Data.Highlight> = ArrayList()
    var searchInitProductsResp: SearchInitProductsResp? = null
    var searchInitProfilesResp: SearchInitProfilesResp? = null
        private set

    fun startSearch(searchText: String, pageNo: String, isProductSearch: Boolean) {
        CallApi.getInstance().getSearch(searchText, pageNo, isProductSearch).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<NewSearchResponse>() {
            override fun onNext(response: NewSearchResponse) {
                view?.dismissProgressDialog()

                // For product searches, any pageNo other than "0" is passed as pagination true.
                // For example, pageNo "2" marks the results as an extra page.
                if (response.success == 1) {
                    if (isProductSearch) {
                        view?.searchProductResult(response, !pageNo.contentEquals("0"))
                    } else if (!response.data.users.isNullOrEmpty()) {
                        view?.searchProfileResult(response)
                    } else {
                        view?.showDevMessage("error in search response")
                    }
                } else {
                    // Only the first page reports failure to the screen. Later pages log a
                    // developer message, so the results already shown are left alone.
                    if (pageNo.contentEquals("0")) {
                        view?.searchFailed("" + response.message)
                    }
                    view?.showDevMessage("error in search response success==0")
                }
            }

            // Any thrown error on any page clears the progress dialog and shows the common error
            // string.
            override fun onError(throwable: Throwable) {
                view?.dismissProgressDialog()
                view?.searchFailed(ResourcesUtil.getString(R.string.string_common_error_message))
                view?.showDevMessage("onError: StartSearch $throwable")
            }

            override fun onComplete() {

            }
        })
    }


}
