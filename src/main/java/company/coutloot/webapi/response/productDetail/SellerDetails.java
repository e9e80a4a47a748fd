/*
 * Holds a seller's id, name, role, profile picture, follow and verified flags, pincode and city as
 * a Serializable object.
 */
package company.coutloot.webapi.response.productDetail;

import java.io.Serializable;

public class SellerDetails implements Serializable {

    private final static long serialVersionUID = -2248816099927364891L;
    private String userId;
    private String name;
    private String roleId;
    private String profilePic;
    private Integer following;
    private Integer verified;
    private String pincode;
    private String city;

}
