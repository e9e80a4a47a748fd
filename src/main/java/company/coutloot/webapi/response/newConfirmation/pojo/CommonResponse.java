/*
 * Plain reply holder with a status code, a message, an order token and id, a URL, a session, a
 * category name, the next page number and a list of view data.
 */
package company.coutloot.webapi.response.newConfirmation.pojo;

import company.coutloot.webapi.response.home.CommonViewData;

import java.util.ArrayList;

public class CommonResponse {
    public Integer success;

    public String message;

    public String orderToken;

    public String orderId;

    public String URL;

    public String session;

    public String categoryName;

    public Integer nextPage;

    public ArrayList<CommonViewData> dynamicViews = null;
}
