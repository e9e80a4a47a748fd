/*
 * Serializable description of a tap action: target URL and titles, paging values, template, share
 * text and image, callback URL, category, contact, product and sort parameters, and nested filter
 * data.
 */
package company.coutloot.webapi.response.newHome;

import java.io.Serializable;

public class ClickDetails implements Serializable {

    public String url;
    public String screenTitle;
    public String title;
    public String pageNo;
    public String limit;
    public String templateId;
    public String templateName;
    public String shareLink;
    public String shareText;
    public String shareImage;
    /**
     * Empty string by default, so it is non-null on a newly built instance.
     */
    public String callBackUrl = "";
    public String categoryId;
    public String isKyKirana;
    public String clickType;
    public String contactNumber;
    public String extraParam;
    public String productType;
    public String sortCondition;
    public String requestedUserProfile;
    public String message;
    public FilterDataObject filterData;
    public String fullScreen;

}
