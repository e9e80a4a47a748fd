/*
 * Formats a latitude/longitude pair as the comma-joined text a geocoding request takes.
 */
package company.coutloot.webapi.response.geocoding;

/**
 * A point as the geocoding API takes it: "latitude,longitude".
 */
public final class Coordinate {

    @Override
    public String toString() {
        // Java's double formatting applies, so 18.5 and 73.0 give "18.5,73.0".
        return latitude + "," + longitude;
    }

    private double latitude;
    private double longitude;

}
