/*
 * Base ViewModel that holds shared LiveData for progress, persistent errors and one-time error
 * events. Its coroutine exception handler turns a failed coroutine into updates on all three.
 * Subclasses can pass `job` as a coroutine context so that uncaught failures on the IO dispatcher
 * reach that handler.
 */
package company.coutloot.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import company.coutloot.utils.Constants
import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

open class BaseViewModel : ViewModel() {

    @JvmField val showProgressLiveData = MutableLiveData<Boolean>()
    @JvmField val errorLiveData = MutableLiveData<String>()
    @JvmField val oneTimeErrorLiveData = MutableLiveData<Event<String>>()
    val showProgressDialog = MutableLiveData<Boolean>()
    /**
     * baseExceptionHandler has a custom getter and no backing field. Reading it here during
     * construction is therefore fine, and each read builds a new handler object.
     */
    val job = Dispatchers.IO + baseExceptionHandler

    // Subclasses read these both as properties and through their getters.
    fun getShowProgressLiveData() = showProgressLiveData
    fun getErrorLiveData() = errorLiveData
    fun getOneTimeErrorLiveData() = oneTimeErrorLiveData

    /**
     * A missing host maps to the no-internet constant. Any other error uses its message, passed
     * through HelperMethods.safeText with "Something went wrong" as the fallback argument.
     */
    private fun getThrowableMessage(e: Throwable): String {
        return if (e is UnknownHostException) {
            Constants.kNoInternetStr
        } else {
            Timber.e("Start of error......$e")
            HelperMethods.safeText(e.message, "Something went wrong")
        }
    }

    val baseExceptionHandler: CoroutineExceptionHandler
        get() = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.e(exception)
                // postValue is used because the handler can run on an IO thread, where setValue
                // would not work. The progress indicator is cleared before the error is published.
                showProgressLiveData.postValue(false)
                errorLiveData.postValue(getThrowableMessage(exception))
                oneTimeErrorLiveData.postValue(Event(getThrowableMessage(exception)))
                LogUtil.printException(exception)
            }
        }
}
