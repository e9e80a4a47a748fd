/*
 * Serializable reply to a removal, carrying session, message, success and the updated wishlist and
 * cart counts as public fields.
 */
package company.coutloot.webapi.response.commonResp;

import java.io.Serializable;

public class RemoveFromCWResp implements Serializable {

    private static final long serialVersionUID = 1808295351067173233L;
    public String session;
    public String message;
    public Integer wishlistCount;
    public Integer cartCount;
    public Integer success;
}
