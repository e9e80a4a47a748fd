/*
 * Rectangle given by two corner coordinates; toString joins the south-west corner, then a pipe,
 * then the north-east corner, and throws NullPointerException when either corner is unset.
 */
package company.coutloot.webapi.response.geocoding;

public final class Bounds {

    @Override
    public String toString() {
        return southWest.toString() + "|" + northEast.toString();
    }

    private Coordinate northEast;
    private Coordinate southWest;

}
