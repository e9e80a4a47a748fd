package company.coutloot.webapi.response.newCategories;

import java.util.List;

/**
 * Groups category entries under a single display name.
 */
public  class Category {
    public   String displayName;
    public  List<CategDetails> data = null;
}
