/*
 * Callbacks for category lists: one receives a tapped category's groups, which may be null, and
 * the other receives a chosen category.
 */
package company.coutloot.sell_revamp.fragments

import company.coutloot.webapi.response.sellRevamp.CategoriesItem
import company.coutloot.webapi.response.sellRevamp.GroupsItem
import java.util.ArrayList

interface OnItemClickInterface {
    fun onCategoryClick(groups: ArrayList<GroupsItem>?)

    fun onCategorySelected(category: CategoriesItem)
}
