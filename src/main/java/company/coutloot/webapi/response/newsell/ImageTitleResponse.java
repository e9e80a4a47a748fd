/*
 * Holds a success code, a session string and an image title string.
 */
package company.coutloot.webapi.response.newsell;

public class ImageTitleResponse {

    public Integer success;
    public String session;
    public String imageTitle;
}
