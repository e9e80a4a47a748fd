/*
 * Declares a callback that hands over a list of end-node categories once one is chosen.
 */
package company.coutloot.newCategories.NewSellCateg;

import company.coutloot.webapi.response.newsell.category.EndNodeData;

import java.util.ArrayList;

public interface OnCategorySelectedListener{
    public void onCategorySelected(ArrayList<EndNodeData> endNodeData);
}
