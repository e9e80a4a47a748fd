/*
 * Holds a category list response: a session, a success flag and the Category groups.
 */
package company.coutloot.webapi.response.newsell.category;

import java.util.List;

public class CategoryResponse {
    public String session = null;
    public Integer success = null;
    public List<Category> categories = null;
}
