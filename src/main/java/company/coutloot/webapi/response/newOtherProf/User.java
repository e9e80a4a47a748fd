/*
 * One user entry pairing a numeric id and role with nested details and location.
 */
package company.coutloot.webapi.response.newOtherProf;

public class User {

    public Integer userId;
    public Integer isVerified;
    public UserDetails userDetails;
    public String userRole;
    public LocationDetails locationDetails;
}
