/*
 * Serializable listed product with its images, details, seller and status; offer defaults to 0 and
 * listedOn to an empty string.
 */
package company.coutloot.webapi.response.newList;

import java.io.Serializable;

public class Product implements Serializable{
    private static final long serialVersionUID = 961660516186862469L;
    public String duration;
    private Images images;
    private Details details;
    public String productId;
    public String listedOn = "";
    public String serialNo;
    public int offer = 0;
    private SellerDetails sellerDetails;
    private String status;
    public String statusName;
}
