// Stand-in for com.androidnetworking.error.ANError of Fast Android Networking (not served): why a request
// failed (no connection, an error status from the server, or a body that could not be parsed).
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
