/*
 * Describes one variant of a product as a Serializable object: its name, SKU, default flag, stock
 * quantity, price details, offers, negotiated offer, count and set size.
 */
package company.coutloot.webapi.response.productDetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Variant implements Serializable {
    private final static long serialVersionUID = -4217042873486351311L;
    private String variantName;
    public Negotiated negotiated;
    private String sku;
    /**
     * Maps the JSON key "default" to default1, because default is a reserved word in Java and
     * cannot be used as a field name.
     */
    @SerializedName("default")
    private Integer default1;
    private Integer quantity;
    private PriceDetails priceDetails;

    private List<AvailableOffer> availableOffers;
    private Integer count;
    private Integer setOf;


    /**
     * Sets only the SKU, name and count. Quantity, price details and offers stay null until they
     * are filled in elsewhere.
     */
    public Variant(String sku, String variantName, Integer count) {
        this.sku = sku;
        this.variantName = variantName;
        this.count = count;
    }


    public Integer getQuantity() {
        return quantity;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public String getSku() {
        return sku;
    }

    public List<AvailableOffer> getAvailableOffers() {
        return availableOffers;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

}
