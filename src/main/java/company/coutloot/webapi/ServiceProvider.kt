/*
 * Builds Retrofit ICoutLootApi clients for a path under apiHost, with Gson for bodies and RxJava 2
 * call adapters. create is the only place clients come from. It builds an OkHttpClient from the
 * shared builder, optionally with new timeouts, and wraps a Retrofit instance around it. Anything
 * added to okHttpClientBuilder reaches every client made afterwards.
 */
package company.coutloot.webapi

import com.androidnetworking.interceptors.HttpLoggingInterceptor
import company.coutloot.CoutlootApplication
import company.coutloot.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's ICoutLootApi clients for the v1, v2 and v3 APIs of the backend at apiHost. Every
 * client is built from the one okHttpClientBuilder, which sends MyInterceptor's headers with each
 * request.
 */
object ServiceProvider {

    /**
     * Each path ends in "/", as Retrofit requires of a base URL; the base URL is apiHost plus one
     * of these.
     */
    const val V1 = "x38/v-0-1/apis/"
    const val V2 = "x38/v-0-2/apis/"
    const val V3 = "x38/v-0-3/apis/"

    /** Shared by every client; NetworkingModule sets its SSL socket factory. */
    @JvmStatic
    val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().addNetworkInterceptor(MyInterceptor())

    /**
     * The backend's root URL, ending in "/": the system property coutloot.api.host when set (the
     * start command and the tests point it at the stand-in backend), else the api_host resource.
     * It is read each time a client is made.
     */
    @JvmStatic
    val apiHost: String
        get() = System.getProperty("coutloot.api.host")
            ?: CoutlootApplication.getApplicationInstance().getString(R.string.api_host)

    /**
     * These are getters, not stored values: each access calls create and returns a new client.
     */
    val coutLootApiV1: ICoutLootApi get() = create(V1)
    val coutLootApiV2: ICoutLootApi get() = create(V2)
    val coutLootApiV3: ICoutLootApi get() = create(V3)
    /** v3 with 60-second timeouts, for order placing and uploads. */
    val coutLootApiV360SecTimeout: ICoutLootApi get() = create(V3, 60)

    // The same clients for callers that ask through the getter
    @JvmName("coutLootApiV1") fun getCoutLootApiV1() = coutLootApiV1
    @JvmName("coutLootApiV2") fun getCoutLootApiV2() = coutLootApiV2
    @JvmName("coutLootApiV3") fun getCoutLootApiV3() = coutLootApiV3
    @JvmName("coutLootApiV360SecTimeout") fun getCoutLootApiV360SecTimeout() = coutLootApiV360SecTimeout

    /**
     * Makes a client for apiHost + path; a timeoutSeconds above 0 replaces OkHttp's 10-second
     * connect, read and write timeouts.
     */
    internal fun create(path: String, timeoutSeconds: Long = 0): ICoutLootApi {
        // build() leaves the shared builder unchanged, and newBuilder() copies the built client's
        // settings, so changing timeouts here never affects other clients.
        val client = okHttpClientBuilder.build().let {
            if (timeoutSeconds > 0) it.newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
            else it
        }
        // Retrofit throws IllegalArgumentException when apiHost + path does not end in "/".
        return Retrofit.Builder()
            .baseUrl(apiHost + path)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ICoutLootApi::class.java)
    }

    /**
     * Adds the app's request logging to a client a screen builds itself.
     */
    @JvmStatic
    fun addOkHttpProfilerInterceptor(builder: OkHttpClient.Builder) {
        // Level.BODY logs headers and full bodies. It is added as an application interceptor,
        // while MyInterceptor is added as a network one.
        builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
    }
}
