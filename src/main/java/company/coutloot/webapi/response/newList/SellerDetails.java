/*
 * Serializable seller summary; userId is the only private field given a getter, and the follow
 * flag starts false.
 */
package company.coutloot.webapi.response.newList;

import java.io.Serializable;

public class SellerDetails implements Serializable {
    private static final long serialVersionUID = 5472805382455313709L;
    private String name;
    private String userId;
    private String profilePic;
    private String city;
    private String roleId;
    public boolean isFollowing = false;

    public String getUserId() {
        return userId;
    }
}
