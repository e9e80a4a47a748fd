/*
 * Lets the subcategory grid report a tapped subcategory's id, template id and name.
 */
package company.coutloot.newCategories;

/**
 * Callback from the subcategory grid to its fragment when a subcategory is tapped.
 */
public interface OnCategoryClickedListener {
    void onCategoryClicked(String categId, String templateId, String categName);
}
