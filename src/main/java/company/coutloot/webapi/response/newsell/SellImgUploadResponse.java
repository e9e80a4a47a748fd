/*
 * Holds an image upload result: a success code, session, message, submitted image strings, an
 * image token and four image strings.
 */
package company.coutloot.webapi.response.newsell;

import java.util.ArrayList;

public class SellImgUploadResponse {
    public Integer success;
    public String session;
    public String message;
    public ArrayList<String> submittedImage;
    public String imageToken;
    public String image1;
    public String image2;
    public String image3;
    public String image4;
}
