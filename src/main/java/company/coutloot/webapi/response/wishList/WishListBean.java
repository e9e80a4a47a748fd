/*
 * Serializable wishlist holder with a success code, a session string and a list of
 * UserWishlistDetail entries.
 */
package company.coutloot.webapi.response.wishList;

import java.io.Serializable;
import java.util.List;

public class WishListBean implements Serializable
{

    public Integer success;
    public String session;
    /**
     * Starts null rather than empty, so readers must null-check before iterating.
     */
    public List<UserWishlistDetail> userWishlistDetail = null;
    private final static long serialVersionUID = 7433906305080329952L;


}
