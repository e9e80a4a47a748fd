/*
 * Holds the listing, follower and following totals, each nullable.
 */
package company.coutloot.webapi.response.newOtherProf;

public class Counts {

    public Integer listings;
    public Integer followers;
    public Integer followings;

}
