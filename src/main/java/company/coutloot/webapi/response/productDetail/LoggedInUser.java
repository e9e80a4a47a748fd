/*
 * Holds the current user's relation to a product: a wishlist id, flags for wishlist, following and
 * cart, and a Negotiated offer. The wishlist id is the only field with a setter.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;

public class LoggedInUser implements Serializable {
    private final static long serialVersionUID = 2280118796238446830L;

    private Integer wishListId;
    private Integer inWishlist;
    private Integer isFollowing;
    private Integer inCart;

    private Negotiated negotiated;

    public Integer getWishListId() {
        return wishListId;
    }

    public void setWishListId(Integer wishListId) {
        this.wishListId = wishListId;
    }

    public Integer getInCart() {
        return inCart;
    }

}
