/*
 * Parsed geocoding reply built from a JSONObject, with an optional results array turned into
 * Result objects, a required status and an optional error message.
 */
package company.coutloot.webapi.response.geocoding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Response {

    String errorMessage;
    String  status;

    Result[] results;

    public String getStatus() {
        return status;
    }

    protected Response(final JSONObject jsonObject) throws JSONException {
        // Without a results key, results stays null rather than an empty array.
        if (jsonObject.has("results")) {
            final JSONArray jsonResults = jsonObject.getJSONArray("results");

            this.results = new Result[jsonResults.length()];
            for (int i = 0; i < jsonResults.length(); i++) {
                this.results[i] = new Result(jsonResults.getJSONObject(i));
            }
        }

        // getString throws JSONException when status is missing, so the whole constructor fails.
        this.status = jsonObject.getString("status");

        if (jsonObject.has("error_message")) {
            this.errorMessage = jsonObject.getString("error_message");
        }
    }

}
