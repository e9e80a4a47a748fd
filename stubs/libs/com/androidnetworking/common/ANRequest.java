// Stand-in for com.androidnetworking.common.ANRequest of Fast Android Networking (not served). A request
// is sent with OkHttp on OkHttp's own threads, and its answer comes to the listener on the main thread,
// as in the library: the body as a JSONObject (org.json) or parsed into the given class (Gson). A failed
// connection, a status other than 2xx, or an unparsable body comes as an ANError.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        send(new Answer() {
            public void body(String body) throws Exception {
                JSONObject json = new JSONObject(body);
                MAIN.post(() -> listener.onResponse(json));
            }

            public void error(ANError error) {
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        send(new Answer() {
            public void body(String body) {
                T parsed = new Gson().fromJson(body, type);
                MAIN.post(() -> listener.onResponse(parsed));
            }

            public void error(ANError error) {
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    private interface Answer {
        void body(String body) throws Exception;

        void error(ANError error);
    }

    private void send(Answer answer) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer.error(new ANError("connectionError", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (Response r = response) {
                    body = r.body() == null ? "" : r.body().string();
                } catch (IOException e) {
                    answer.error(new ANError("connectionError", e));
                    return;
                }
                if (!response.isSuccessful()) {
                    answer.error(new ANError("responseFromServerError " + response.code() + ": " + body));
                    return;
                }
                try {
                    answer.body(body);
                } catch (Exception e) {
                    answer.error(new ANError("parseError", e));
                }
            }
        });
    }

    public static class PostRequestBuilder {
        private final Request.Builder request;
        private final FormBody.Builder form = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> params) {
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return this;
        }

        public PostRequestBuilder addHeaders(Map<String, String> headers) {
            for (Map.Entry<String, String> e : headers.entrySet()) request.addHeader(e.getKey(), e.getValue());
            return this;
        }

        /** OkHttp's dispatcher runs the requests in the order they come, so the priority changes nothing. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.post(form.build()).build());
        }
    }
}
