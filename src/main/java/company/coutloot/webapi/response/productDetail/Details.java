/*
 * Holds a product's descriptive details (title, description, condition, brand, links, variant
 * information, attributes and price details) as a Serializable object. Getters are provided for
 * the title, variant attribute, variants and product URL.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;
import java.util.List;

public class Details implements Serializable {

    private final static long serialVersionUID = -2731782450163470971L;
    private String title;
    private String description;
    private String condition;
    private String brandId;
    private String brand;
    private String productUrl;
    private String varientUrl;
    private String multipleVarients;
    private String variantAttribute;
    private List<ProductAttribute> productAttributes = null;
    private PriceDetails priceDetails;
    /**
     * This stays null unless it is filled in, so callers of getVariants must handle a missing
     * list.
     */
    private List<Variant> variants = null;
    private Integer meetAndBuy;


    public String getTitle() {
        return title;
    }

    public String getVariantAttribute() {
        return variantAttribute;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public String getProductUrl() {
        return productUrl;
    }
}
