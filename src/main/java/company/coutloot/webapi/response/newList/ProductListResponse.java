/*
 * Serializable page of products with a success code, session, current and next page, message, city
 * list and offer text; both lists start null.
 */
package company.coutloot.webapi.response.newList;

import company.coutloot.webapi.response.feeds.FeedCity;

import java.io.Serializable;
import java.util.List;

public class ProductListResponse implements Serializable {
    private static final long serialVersionUID = 3302538172560894880L;
    private Integer success;
    private String session;
    private String currentPage;
    private Integer nextPage;
    private String message;
    private List<Product> products = null;
    public List<FeedCity> cities = null;
    public String offer;
}
