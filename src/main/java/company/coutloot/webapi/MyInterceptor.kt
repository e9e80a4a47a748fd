/*
 * An OkHttp interceptor that rebuilds each outgoing request with headers for the app, device, user
 * session, network type and speed, and language. It also adds an encrypted device token, a request
 * token, and a checksum made from that device token. All values are read from HelperMethods each
 * time a request is intercepted. Pending deep-link tracking data is attached as X-User-Data and
 * then cleared. Any exception from proceeding is logged and rethrown as a generic IOException.
 */
package company.coutloot.webapi

import android.os.Build
import company.coutloot.common.LogUtil
import company.coutloot.utils.HelperMethods
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class MyInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val appDeviceToken: String = HelperMethods.getEncryptedHeaderText()
        val appRequestToken: String = HelperMethods.getEncryptedRequestToken()
        // The checksum is built from the same device token string that is sent in AppDevice-Token,
        // so the two headers match within one request.
        val checkSumForRequest: String = HelperMethods.getCheckSumForString(HelperMethods.getStringForCheckSum(appDeviceToken))
        val deepLinkAppHeaders = HelperMethods.getTrackHeaders()
        val request = chain.request()
        // The URL is rebuilt unchanged and set on the new request.
        val requestUrl: HttpUrl = request.url.newBuilder().build()
        val request_lang = HelperMethods.getAppLanguage()

        // The stored code "hi" maps to "hindi", "en" maps to "english", and any other value maps
        // to "default".
        val request_lang_str = if(request_lang == "hi"){
            "hindi"
        } else if(request_lang == "en"){
            "english"
        } else {
            "default"
        }

        LogUtil.printObject("Headers Session Language...." + request_lang_str)
        // addHeader appends rather than replaces, so headers with the same name that are already
        // on the original request are kept alongside these.
        val requestBuilder = request.newBuilder()
            .url(requestUrl)
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("Appapi-Id", "YOUR_APP_API_ID")
            .addHeader("Device-Id", HelperMethods.getUserDeviceId())
            .addHeader("Unique-Device-Id", HelperMethods.getUniqueDeviceId())
            .addHeader("User-Id", HelperMethods.get_user_id())
            .addHeader("Session-Id", HelperMethods.getUserSessionId())
            .addHeader("Device-Os", "Android").addHeader("Device-Name", HelperMethods.getDeviceName()).addHeader("Login-Token", HelperMethods.getUserLoginToken()).addHeader(
                "App-Version-Code",
                "1329"
            ).addHeader("App-Version-Name", "5.13.29")
            .addHeader("Android-OS-Version", Build.VERSION.RELEASE)
            .addHeader("AppDevice-Token", appDeviceToken).addHeader("appRequestToken", appRequestToken).addHeader("Checksum-Hash", checkSumForRequest)
            .addHeader("App-Language", request_lang_str).addHeader("Home-Preference", HelperMethods.getHomePreference())
            .addHeader("Internet-Type", HelperMethods.getInternetType())
            .addHeader("Internet-Speed", HelperMethods.getInternetSpeed().toString())
            .addHeader("Device_Density", HelperMethods.getPhoneDensityDpi())
        LogUtil.printObject("Headers User Id my interceptor...." + HelperMethods.get_user_id())
        LogUtil.printObject("Headers Home preference...." + HelperMethods.getHomePreference())
        LogUtil.printObject("Headers network type...." + HelperMethods.getInternetType())
        LogUtil.printObject("Headers network speed...." + HelperMethods.getInternetSpeed())
        LogUtil.printObject("Headers device id...." + HelperMethods.getUserDeviceId())
        LogUtil.printObject("Headers device density...." + HelperMethods.getPhoneDensityDpi())


        // Pending deep-link tracking data is sent once, then cleared
        if (deepLinkAppHeaders != null && deepLinkAppHeaders.isNotEmpty()){
            requestBuilder.addHeader("X-User-Data", deepLinkAppHeaders)
            HelperMethods.clearTrack()
        }


        // Any exception from the rest of the chain is logged and replaced with
        // IOException("Something-Went-Wrong"). The original exception is not attached as the
        // cause, so callers only ever see this message.
        return try {
            chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            LogUtil.printObject("URL: $requestUrl" + "Orignal: $request")
            LogUtil.printObject(null)
            e.printStackTrace()
            throw IOException("Something-Went-Wrong")
        }
    }
}
