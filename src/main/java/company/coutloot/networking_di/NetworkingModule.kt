/*
 * Builds the Retrofit API client in three steps: getOkHttpClient produces an HTTP client,
 * getRetrofitVersion1 wraps it with a base URL chosen by apiVersion and Gson conversion, and
 * getApiInterface creates the ICoutLootApi proxy from that Retrofit. Each step takes the previous
 * step's result, so they run in that order. The client gets an SSL context that trusts a
 * certificate bundled as a raw resource, and the same socket factory is also set on
 * ServiceProvider's shared builder. The OkHttp builder is created lazily and kept for the module's
 * life, so every getOkHttpClient call adds its settings to that same builder.
 */
package company.coutloot.networking_di

import android.content.Context
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.webapi.ICoutLootApi
import company.coutloot.webapi.MyInterceptor
import company.coutloot.webapi.ServiceProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class NetworkingModule(private val apiVersion: Int) {

    /**
     * One builder per module instance; initSSL and getOkHttpClient configure it before build.
     */
    private val okHttpClientBuilder by lazy { OkHttpClient.Builder() }

    @Singleton
    fun getOkHttpClient(): OkHttpClient {
        initHttpLogging()
        // The application instance supplies the context used to open the certificate resource.
        val appContext = CoutlootApplication.getApplicationInstance().applicationContext
        initSSL(appContext)
        // As a network interceptor, MyInterceptor runs for each request actually sent over the
        // network, including redirects.
        okHttpClientBuilder.addNetworkInterceptor(MyInterceptor())
        return okHttpClientBuilder.build()
    }

    @Singleton
    fun getRetrofitVersion1(client: OkHttpClient): Retrofit {
        // Example: apiVersion 3 gives apiHost + V3; any value other than 1, 2 or 3, such as 0,
        // falls back to V1.
        val baseURL = when (apiVersion) {
            1 -> ServiceProvider.apiHost + ServiceProvider.V1
            2 -> ServiceProvider.apiHost + ServiceProvider.V2
            3 -> ServiceProvider.apiHost + ServiceProvider.V3
            else -> ServiceProvider.apiHost + ServiceProvider.V1
        }
        return Retrofit
            .Builder()
            .client(client)
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    fun getApiInterface(retrofit: Retrofit): ICoutLootApi {
        return retrofit.create(ICoutLootApi::class.java)
    }

    private fun initSSL(context: Context) {
        // Any of the listed failures while reading the certificate or building the context yields
        // null, leaving both builders on their default socket factory.
        val sslContext = try {
            createCertificate(context.resources.openRawResource(R.raw.certificate))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            null
        } catch (e: KeyManagementException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: CertificateException) {
            e.printStackTrace()
            null
        }

        // The socket factory is applied to this module's builder and to the shared builder of
        // ServiceProvider
        sslContext?.let {
            okHttpClientBuilder.sslSocketFactory(it.socketFactory, systemDefaultTrustManager())
            ServiceProvider.okHttpClientBuilder.sslSocketFactory(it.socketFactory, systemDefaultTrustManager())
        }
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    private fun createCertificate(certificateInputStream: InputStream): SSLContext {
        // Builds an SSLContext that trusts the bundled certificate
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificate = certificateInputStream.use {
            certificateFactory.generateCertificate(it)
        }

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null creates an empty store; setCertificateEntry would throw on a store
        // that was never loaded.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", certificate)

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)

        val sslContext = SSLContext.getInstance("TLS")
        // No key managers are given, so no client certificate is presented; the null random source
        // selects the default one.
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return sslContext
    }

    private fun systemDefaultTrustManager(): X509TrustManager {
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null key store makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Throws IllegalStateException unless there is exactly one manager and it is an
            // X509TrustManager; that exception is not caught below.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                ("Unexpected default trust managers:" + trustManagers.contentToString())
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            // Security exceptions from getInstance or init are turned into an AssertionError.
            throw AssertionError()
        }
    }

    private fun initHttpLogging() {
        HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    companion object
}
