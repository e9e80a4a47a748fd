package company.coutloot.newCategories;

/**
 * Callback from the subcategory grid to its fragment when a subcategory is tapped.
 */
public interface listener007 {
    void onCategoryClicked(String categId, String templateId, String categName);
}
