package company.coutloot.webapi.response.geocoding.Constants;

/**
 * Interface for address components.
 */
public interface AddressComponents {
    
    /**
     * Street
     */
    String ROUTE = "route";

    /**
     * Locality
     */
    String LOCALITY = "locality";

    /**
     * Administrative Area
     */
    String ADMINISTRATIVE_AREA = "administrative_area";

    /**
     * Country
     */
    String COUNTRY = "country";

    /**
     * Postal Code
     */
    String POSTAL_CODE = "postal_code";
    
}
