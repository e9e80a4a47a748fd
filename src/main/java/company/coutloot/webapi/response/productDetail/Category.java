/*
 * Holds a product's category id, name and category string as a Serializable value, with getters
 * for the name and the string only.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;

public class Category implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable as long as the fields stay
     * compatible.
     */
    private final static long serialVersionUID = -1884910622986694185L;
    private String categoryId;
    private String categoryName;
    private String categoryString;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryString() {
        return categoryString;
    }
}
