/*
 * Plain data for a home view item: user and place details, images, a URL, tap details, an int
 * click type and offer text.
 */
package company.coutloot.webapi.response.newHome.view0;

import company.coutloot.webapi.response.newHome.ClickDetails;

public class ViewData {
    public String city;
    public String name;
    public String title;
    public String userId;
    public String imageUrl;
    public String profilePic;
    public String url;
    public ClickDetails clickDetails;
    public int clickType;
    public String closetOffer;
    public String requestedUserProfile;
}
