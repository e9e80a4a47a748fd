/*
 * Sends app analytics events to Firebase Analytics and the Facebook app events logger, tagging
 * them with the current user id. logCustomEvent and logCustomNewEvent funnel into
 * logCustomNewEventForHansel, which adds user_id to the given Bundle before logging.
 * logCustomSmartechEvent instead converts a string map into a Bundle and logs it to both services.
 * It then reports the event name and session id to the app's own events/add endpoint.
 */
package company.coutloot.utils

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import company.coutloot.CoutlootApplication
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object EventLogAnalysis {
    @JvmStatic
    fun logCustomEvent(eventName: String, extraData: String? = null) {

        // The bundle carries the id as userId, and logCustomNewEventForHansel adds it again as
        // user_id, so both keys reach Firebase and Facebook.
        var bundle: Bundle? = Bundle()
        bundle!!.putString("userId", HelperMethods.get_user_id())
        extraData?.let {
            bundle.putString("extraData", it)
        }

        val values = HashMap<String, Any>()
        extraData?.let {
            values["af_param_1"] = eventName
        }
        logCustomNewEventForHansel(eventName, bundle)
    }

    @JvmStatic
    fun logCustomNewEvent(eventName: String, params: Bundle = Bundle()) {
        logCustomNewEventForHansel(eventName,params)
    }

    @JvmStatic
    fun logCustomNewEventForHansel(eventName: String, params: Bundle = Bundle()) {
        // Writes into the caller's Bundle, so a Bundle passed in keeps the user_id entry after the
        // call.
        params.putString("user_id", HelperMethods.get_user_id())

        AppFirebase.logEvent(FirebaseAnalytics.getInstance(CoutlootApplication.getAppContext()),eventName,params)

        try {
            logFacebookEvents(CoutlootApplication.getAppContext(),eventName,params)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    @JvmStatic
    fun logCustomSmartechEvent(ctx: Context, eventName: String, params: MutableMap<String, in String> = HashMap()) {
        val userId : String = HelperMethods.get_user_id()
        params.put("user_id", userId)
        val bundle = Bundle()

        try {


            for (it in params.entries)
                bundle.putString(it.key, it.value.toString())
            Timber.d(bundle.toString())
        }
        catch (e : Exception){
            Timber.e(e)
        }
        finally {
            // Runs even if copying a value threw, so Firebase and Facebook still receive whatever
            // entries were copied before the failure.
            AppFirebase.logEvent(FirebaseAnalytics.getInstance(CoutlootApplication.getAppContext()),eventName,bundle)
            // MOBILE is dropped only after Firebase has logged it, so for Login events only the
            // Facebook copy omits it.
            if (eventName == "Login" && bundle.containsKey("MOBILE")) {
                bundle.remove("MOBILE")
            }

            logFacebookEvents(CoutlootApplication.getAppContext(),eventName,bundle)
        }
        try {
            // Fire-and-forget on the io scheduler: every callback is empty, so the response and
            // any network error are discarded.
            CallApi.getInstance().hitHomePageCallbackUrl(ServiceProvider.apiHost + "events/add?event=$eventName&sessionId=${HelperMethods.getUserSessionId()}")
                .subscribeOn(Schedulers.io())
                .subscribe(object : DisposableObserver<CommonResponse>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: CommonResponse) {
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        } catch (e: Exception) {
            Timber.e(e)
        }

    }


    @JvmStatic
    fun logFacebookEvents(context: Context,eventName: String, params: Bundle){
        AppEventsLogger.newLogger(context).logEvent(eventName, params)
    }
}

/** Form used by callers that import the event helpers as top-level functions. */
fun Context.logCustomSmartechEvent(eventName: String, params: MutableMap<String, in String> = HashMap()) =
    EventLogAnalysis.logCustomSmartechEvent(this, eventName, params)

fun logCustomNewEvent(eventName: String, params: Bundle = Bundle()) = EventLogAnalysis.logCustomNewEvent(eventName, params)
