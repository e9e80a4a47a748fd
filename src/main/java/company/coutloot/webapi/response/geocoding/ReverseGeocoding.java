/*
 * Reverse-geocoding settings on top of Geocoder's key and language: a place id or coordinate, plus
 * arrays of result and location types.
 */
package company.coutloot.webapi.response.geocoding;

public final class ReverseGeocoding extends Geocoder {

    String placeId;
    Coordinate coordinate;
    Boolean isSensor;
    String[] resultTypes;
    String[] locationTypes;

}
