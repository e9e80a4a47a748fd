/*
 * Listing upload result holding a token and lists of services and offers; message defaults to an
 * empty string rather than null.
 */
package company.coutloot.webapi.response.newsell;

import java.util.ArrayList;

public class SellUploadListingResponse {
    public Integer success;
    public String session;
    public String listingToken;
    public String message = "";
    public ArrayList<Service> services = null;
    public ArrayList<Offers> offers = null;
}
