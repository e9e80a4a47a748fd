/*
 * Listener pair for geocoding results, with failure getting an exception and possibly a null
 * response.
 */
package company.coutloot.webapi.response.geocoding;

import java.io.IOException;

public interface Callback {
    void onResponse(Response response);
    void onFailed(Response response, IOException ex);
}
