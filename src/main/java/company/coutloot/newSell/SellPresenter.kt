/*
 * Fetches a category template from the API and keeps listing parameters in a JSON object for the
 * sell screen. getTemplateFromCateg runs the request on an IO thread, then on the main thread
 * passes the body text to the view, with a progress dialog shown around the call. view must be set
 * before that call, because every use dereferences it with !!. addParam, removeParam and
 * resetAttribute edit requestParams, which outside code can read but not reassign.
 */
package company.coutloot.newSell

import company.coutloot.R
import company.coutloot.common.BaseView
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.request.SellUploadListingRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Accumulates listing attributes in requestParams, keyed by attribute name, for the sell flow.
 */
class SellPresenter {

    var view: SellContract.View? = null
    private val sellUploadListingRequest = SellUploadListingRequest()
    private var attributes = JSONObject()
    var requestParams = JSONObject()
        private set

    fun addParam(key: String, jsonArray: JSONArray) {
        // JSONObject.put replaces any earlier value under the same key.
        requestParams.put(key, jsonArray)
    }

    fun resetAttribute() {
        // A new object is created rather than cleared, so references taken earlier through
        // requestParams keep their old contents.
        requestParams = JSONObject()
    }

    fun getTemplateFromCateg(catId: String, templateId: String, gender: Int) {
        view!!.showProgressDialog()
        CallApi.getInstance().getTemplateFromCateg(catId, templateId, gender)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ResponseBody?>() {
                override fun onNext(res: ResponseBody) {
                    view!!.dismissProgressDialog()
                    val response = res.string()
                    try {
                        // The catch handles an IOException from onTemplateReceived by logging it
                        // and showing the common error toast.
                        view!!.onTemplateReceived(response)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        view!!.showToast(ResourcesUtil.getString(R.string.string_common_error_message))
                    }
                }

                // A failed request only hides the progress dialog; the view gets no error
                // callback.
                override fun onError(e: Throwable) {
                    view!!.dismissProgressDialog()
                }

                override fun onComplete() {}
            })
    }

    fun removeParam(list: ArrayList<String>?) {
        // A null list leaves requestParams unchanged, and keys that are not present are skipped.
        if (list != null) {
            for (i in list.indices) {
                if (requestParams.has(list[i])) {
                    requestParams.remove(list[i])
                }
            }
        }
    }
}
