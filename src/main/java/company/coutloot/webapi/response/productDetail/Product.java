/*
 * Gathers one product's data into one Serializable object: id, listing date, quantity, category,
 * details, images, the logged-in user's state, seller, terms, offers, tags and flags. Nested
 * objects such as Details, Images, LoggedInUser and SellerDetails are held by reference, and
 * several fields are public and read directly instead of through getters.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    private final static long serialVersionUID = -2172783854777282435L;

    private String productId;
    private String listedOn;
    private Integer quantity;
    private Category category;
    public VideoSale videoSale;
    private String productType;
    private String listingType;
    private String offerString;
    private Details details;
    private Images images;
    private LoggedInUser loggedInUser;
    private SellerDetails sellerDetails;

    private String status;

    private List<String> terms = null;
    private List<String> availableOffers = null;
    public AboutFactory aboutFactory;
    private List<Highlighted> highlighted;

    private String pricePerPiece;
    public String sale;
    public Tags tags;
    /**
     * Defaults to 0 when no value is set.
     */
    public int assured = 0;
    private Integer returnStatus;
    /**
     * This uses the fully qualified Product from the newProductList package, which is a different
     * class from this one, to list the other colours.
     */
    public List<company.coutloot.webapi.response.newProductList.Product> moreColors;
    public int crossBorder;


    public String getProductId() {
        return productId;
    }

    public Category getCategory() {
        return category;
    }

    public String getProductType() {
        return productType;
    }

    public Details getDetails() {
        return details;
    }

    public LoggedInUser getLoggedInUser() {
        return loggedInUser;
    }


}
