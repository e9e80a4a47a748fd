/*
 * Serializable named group of category entries; the entry list stays null until assigned.
 */
package company.coutloot.webapi.response.newCategories;

import java.io.Serializable;
import java.util.List;

public  class Category implements Serializable {
    public   String displayName;
    public  List<CategDetails> data = null;
}
