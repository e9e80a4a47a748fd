/*
 * Holds one product attribute as key, value, text and url strings in a Serializable object.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;

public class ProductAttribute implements Serializable {
    private final static long serialVersionUID = 8402795459007041827L;

    private String key;
    private String value;
    private String text;
    private String url;
}
