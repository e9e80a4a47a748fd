/*
 * Serializable product details; title, brand, condition, variants and prices are private, while
 * the description and the wishlist, promotion, closet and meet-and-buy flags are public.
 */
package company.coutloot.webapi.response.newList;

import java.io.Serializable;
import java.util.List;

public class Details implements Serializable {
    private static final long serialVersionUID = 7941047386975627707L;
    private String title;
    private String brand;
    private String condition;
    private String variantAttribute;
    private String multipleVarients;
    public boolean inWishList = false;
    public String description;
    public String meetAndBuy;
    public int assured = 0;
    /**
     * These text flags default to "0" and assured defaults to 0 when unset.
     */
    public String onPromotion = "0";
    public String onCloset = "0";
    private List<Variant> variants = null;
    public boolean isMeetBuy = false;
    private PriceDetails priceDetails;

}
