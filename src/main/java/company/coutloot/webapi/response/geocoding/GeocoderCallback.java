/*
 * Bridges an OkHttp call to the geocoding Callback by parsing the body into a Response and
 * reporting success only when its status is OK. Every outcome is posted to handler, so the
 * listener runs on that handler's thread. The three fields must be set before the call completes.
 */
package company.coutloot.webapi.response.geocoding;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

class GeocoderCallback implements okhttp3.Callback {

    Geocoder geocoder;
    Callback callback;
    Handler handler;


    @Override
    public void onFailure(Call call, final IOException ex) {
        handler.post(() -> callback.onFailed(null, ex));
    }

    @Override
    public void onResponse(Call call, okhttp3.Response okHttpResponse) throws IOException {

        String responseStr = okHttpResponse.body().string();
        try {
            final Response geocodingResponse = new Response(new JSONObject(responseStr));


            if (geocodingResponse.getStatus().equals("OK")) {
                handler.post(() -> callback.onResponse(geocodingResponse));
            } else {
                // A non-OK status still hands over the parsed Response, with a bare IOException,
                // so the listener can read its status.
                handler.post(() -> callback.onFailed(geocodingResponse, new IOException()));
            }
        } catch (Exception ex) {
            // A body that is not valid JSON ends here and is reported with a null response, like a
            // network failure.
            ex.printStackTrace();
            // Posted through the handler, like the other paths.
            handler.post(() -> callback.onFailed(null, new IOException()));
        }
    }

}
