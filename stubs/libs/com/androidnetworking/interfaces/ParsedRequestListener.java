// Stand-in for com.androidnetworking.interfaces.ParsedRequestListener of Fast Android Networking (not
// served).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
