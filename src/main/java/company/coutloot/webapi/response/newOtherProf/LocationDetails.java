/*
 * Plain holder for a user's city and state strings.
 */
package company.coutloot.webapi.response.newOtherProf;

public class LocationDetails {

    public String city;
    public String state;

}
