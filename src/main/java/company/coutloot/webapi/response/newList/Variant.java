/*
 * Serializable product variant with a name, an SKU and a count, all private.
 */
package company.coutloot.webapi.response.newList;

import java.io.Serializable;

public class Variant implements Serializable{
    private static final long serialVersionUID = 7157805646313129996L;
    private String variantName;
    private String sku;
    private Integer count;
}
