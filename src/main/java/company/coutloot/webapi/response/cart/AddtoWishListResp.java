/*
 * Serializable holder for the reply to adding an item to a wishlist; only message, newCount,
 * success and wishlistId have getters, while errorCode and sellerIds are public fields.
 */
package company.coutloot.webapi.response.cart;

import java.io.Serializable;
import java.util.List;

public class AddtoWishListResp implements Serializable {
    private static final long serialVersionUID = -5401762268554790165L;
    private String message;
    /**
     * Nothing reads session, so it travels only in the object's serialized form.
     */
    private String session;
    public String errorCode;
    public List<Integer> sellerIds;

    public Integer getNewCount() {
        return newCount;
    }

    private Integer newCount;

    public Integer getSuccess() {
        return success;
    }

    private Integer success;


    public String getMessage() {
        return message;
    }

    public Integer getWishlistId() {
        return wishlistId;
    }

    private Integer wishlistId;
}
