/*
 * Keeps the formatted address of one geocoding result, read from its JSON object.
 */
package company.coutloot.webapi.response.geocoding;

import org.json.JSONObject;

/**
 * One place of a geocoding Response.
 */
final class Result {

    String formattedAddress;

    Result(final JSONObject jsonObject) {
        // optString yields an empty string when the key is absent.
        this.formattedAddress = jsonObject.optString("formatted_address");
    }
}
