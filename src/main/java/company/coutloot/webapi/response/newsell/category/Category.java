/*
 * Groups Data items under a title as an ExpandableGroup for an expandable RecyclerView list, and
 * keeps the category's EndNodeData list alongside them.
 */
package company.coutloot.webapi.response.newsell.category;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;

public class Category extends ExpandableGroup<Data> {
    public ArrayList<EndNodeData> endNodeData = null;
    public ArrayList<Data> data = null;
    public String displayName;

    /**
     * The title and items go to ExpandableGroup. The data field and displayName are not set here.
     */
    public Category(String title, ArrayList<Data> items, ArrayList<EndNodeData> endNodeData) {
        super(title, items);
        this.endNodeData = endNodeData;
    }
}
