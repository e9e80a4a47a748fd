/*
 * Serializable record of one category's ids, name, icon and text, with an int flag that starts at
 * 0.
 */
package company.coutloot.webapi.response.newCategories;

import java.io.Serializable;

public class CategDetails implements Serializable {

    public String templateId;
    public String categoryIcon;
    public String categoryName;
    public String categoryString;
    public int marked=0;
    public String categoryId;
}
