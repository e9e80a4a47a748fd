/*
 * Holds a product's price figures (label and listed price, percent off, commission, pickup
 * charges, minimum negotiable price, price range, supplier price and price per piece). Most are
 * strings. Getters are provided for the label price, listed price, percent off and price range.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;
import java.util.List;

public class PriceDetails implements Serializable {

    private final static long serialVersionUID = -2945629675262147400L;
    private String labelPrice;
    private String listedPrice;
    private String percentOff;
    private String commisionPercent;
    private String pickupCharges;
    private String minNegPrice;
    /**
     * This is a list of integers rather than a single value, and it is null when absent.
     */
    private List<Integer> priceRange;
    private String supplierPrice;
    private Integer pricePerPiece;

    public String getLabelPrice() {
        return labelPrice;
    }

    public String getListedPrice() {
        return listedPrice;
    }

    public String getPercentOff() {
        return percentOff;
    }

    public List<Integer> getPriceRange() {
        return priceRange;
    }
}
