package company.coutloot.webapi.response.geocoding;

/**
 * Shared settings for geocoding requests.
 */
public abstract class Geocoder {

    /**
     * API key.
     */
    protected String key;

    /**
     * Language to return address in.
     */
    protected String language;

}
