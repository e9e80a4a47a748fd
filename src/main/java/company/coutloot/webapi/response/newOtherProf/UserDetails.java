/*
 * Profile details for one user held as strings; isFollowing is a primitive int that starts at 0,
 * never null.
 */
package company.coutloot.webapi.response.newOtherProf;

public class UserDetails {

    public String name;
    public String rank;
    public String userName;
    public String email;
    public String mobile;
    public String gender;
    public String dob;
    public String profilePic;
    public String profileUrl;
    public String closetOffer;

    public int isFollowing = 0;

    public String offerText;

}
