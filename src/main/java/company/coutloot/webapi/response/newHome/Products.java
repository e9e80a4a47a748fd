/*
 * Plain holder for a product list's title, URL and list text.
 */
package company.coutloot.webapi.response.newHome;

public class Products {

    public String productListArray;
    public String title;
    public String productListUrl;
}
