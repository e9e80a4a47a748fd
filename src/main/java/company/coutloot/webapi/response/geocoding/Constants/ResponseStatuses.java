package company.coutloot.webapi.response.geocoding.Constants;

/**
 * Interface for all possible statuses a response can have.
 */
public interface ResponseStatuses {

    /**
     * Indicates that no errors occurred; the address was successfully parsed and at least one geocode was returned.
     */
     String OK = "OK";

    /**
     * Indicates that the geocode was successful but returned no results.
     */
     String ZERO_RESULTS = "ZERO_RESULTS";

    /**
     * Indicates that you are over your quota.
     */
     String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";

    /**
     * Indicates that your request was denied.
     */
     String REQUEST_DENIED = "REQUEST_DENIED";

    /**
     * Indicates that the request was invalid.
     */
     String INVALID_REQUEST = "INVALID_REQUEST";

    /**
     * Indicates that the request could not be processed due to a server error.
     */
     String UNKNOWN_ERROR = "UNKNOWN_ERROR";
}
