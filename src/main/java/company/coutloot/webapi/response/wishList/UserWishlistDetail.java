/*
 * Serializable entry pairing one Product with a userId; both public fields start null.
 */
package company.coutloot.webapi.response.wishList;

import java.io.Serializable;

public class UserWishlistDetail implements Serializable
{

    public Product product;
    public String userId;
    private final static long serialVersionUID = 613286918160685563L;

}
