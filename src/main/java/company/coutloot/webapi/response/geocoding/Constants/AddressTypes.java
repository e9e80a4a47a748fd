package company.coutloot.webapi.response.geocoding.Constants;

/**
 * Interface for address types.
 */
public interface AddressTypes {

    /**
     * premise
     */
    String PREMISE = "premise";

    /**
     * sub premise
     */
    String SUBPREMISE = "subpremise";

    /**
     * street number
     */
    String STREET_NUMBER = "street_number";

    /**
     * route
     */
    String ROUTE = "route";

    /**
     * intersection
     */
    String INTERSECTION = "intersection";

    /**
     * street address
     */
    String STREET_ADDRESS = "street_address";

    /**
     * political
     */
    String POLITICAL = "political";

    /**
     * country
     */
    String COUNTRY = "country";

    /**
     * Administrative area level 1
     */
    String ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1";

    /**
     * Administrative area level 2
     */
    String ADMINISTRATIVE_AREA_LEVEL_2 = "administrative_area_level_2";

    /**
     * Administrative area level 3
     */
    String ADMINISTRATIVE_AREA_LEVEL_3 = "administrative_area_level_3";

    /**
     * Administrative area level 4
     */
    String ADMINISTRATIVE_AREA_LEVEL_4 = "administrative_area_level_4";

    /**
     * Administrative area level 5
     */
    String ADMINISTRATIVE_AREA_LEVEL_5 = "administrative_area_level_5";

    /**
     * colloquial area
     */
    String COLLOQUIAL_AREA = "colloquial_area";

    /**
     * locality
     */
    String LOCALITY = "locality";

    /**
     * sub locality
     */
    String SUBLOCALITY = "sublocality";

    /**
     * sub locality level 1
     */
    String SUBLOCALITY_LEVEL_1 = "sublocality_level_1";

    /**
     * sub locality level 2
     */
    String SUBLOCALITY_LEVEL_2 = "sublocality_level_2";

    /**
     * sub locality level 3
     */
    String SUBLOCALITY_LEVEL_3 = "sublocality_level_3";

    /**
     * sub locality level 4
     */
    String SUBLOCALITY_LEVEL_4 = "sublocality_level_4";

    /**
     * sub locality level 5
     */
    String SUBLOCALITY_LEVEL_5 = "sublocality_level_5";

    /**
     * neighborhood
     */
    String NEIGHBORHOOD = "neighborhood";

    /**
     * ward
     */
    String WARD = "ward";

    /**
     * postal code
     */
    String POSTAL_CODE = "postal_code";

    /**
     * natural feature
     */
    String NATURAL_FEATURE = "natural_feature";

    /**
     * airport
     */
    String AIRPORT = "airport";

    /**
     * park
     */
    String PARK = "park";

    /**
     * point of interest
     */
    String POINT_OF_INTEREST = "point_of_interest";

    /**
     * post town
     */
    String POSTAL_TOWN = "postal_town";

}
