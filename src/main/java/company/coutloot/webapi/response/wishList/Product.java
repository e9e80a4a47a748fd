/*
 * Serializable record of one wishlist product whose public String fields, productPrice through
 * varientName, are read and set directly with no accessors.
 */
package company.coutloot.webapi.response.wishList;

import java.io.Serializable;

public class Product implements Serializable
{

    public String productPrice;
    public String labelPrice;
    public String percentOff;
    public String sKU;
    public String productId;
    public String img;
    public String title;
    public String varientName;
    private final static long serialVersionUID = -6512305574865652750L;

}
