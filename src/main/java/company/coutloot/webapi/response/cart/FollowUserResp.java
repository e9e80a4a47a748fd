/*
 * Serializable reply to a follow action; only success and message can be read through getters.
 */
package company.coutloot.webapi.response.cart;

import java.io.Serializable;

public class FollowUserResp implements Serializable {
    private static final long serialVersionUID = -7336788603516527114L;

    private String message;
    private String session;
    /**
     * The follower count is kept as a String and has no getter.
     */
    private String followersCount;

    public Integer getSuccess() {
        return success;
    }

    private Integer success;


    public String getMessage() {
        return message;
    }

}
