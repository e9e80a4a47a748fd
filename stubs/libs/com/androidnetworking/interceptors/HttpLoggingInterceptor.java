// Stand-in for com.androidnetworking.interceptors.HttpLoggingInterceptor of Fast Android Networking (not
// served): an OkHttp interceptor that logs each request and response, at BODY level with their headers
// and bodies, to logcat.
package com.androidnetworking.interceptors;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only BODY exists in this stub; the library's Level also has NONE, BASIC and HEADERS.
     */
    public enum Level {
        BODY
    }

    private static final String TAG = "OkHttp";

    /** BODY, the only level here, logs everything. */
    public HttpLoggingInterceptor setLevel(Level level) {
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " ("
                + (System.nanoTime() - start) / 1_000_000 + "ms)\n" + response.headers());
        Log.d(TAG, response.peekBody(1024 * 1024).string());
        return response;
    }
}
