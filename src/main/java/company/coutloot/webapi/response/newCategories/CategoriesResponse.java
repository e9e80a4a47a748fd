/*
 * Serializable reply carrying a success code, a session string and the category groups, which stay
 * null until set.
 */
package company.coutloot.webapi.response.newCategories;

import java.io.Serializable;
import java.util.List;

public class CategoriesResponse implements Serializable {

    public Integer success;
    public String session;
    public List<Category> categories = null;

}
