/*
 * Serializable reply to a cart action whose four private fields have no accessors, so they travel
 * only in serialized form.
 */
package company.coutloot.webapi.response.cart;

import java.io.Serializable;

public class CartInteractionResp implements Serializable {
    private static final long serialVersionUID = -7336788603516527116L;

    private String message;
    private String session;
    private String totalCartProducts;

    private Integer success;

}
