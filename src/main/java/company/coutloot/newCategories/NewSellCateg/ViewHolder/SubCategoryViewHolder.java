/*
 * Holds the child row of an expandable category list, caching its title text and root layout, and
 * writes a subcategory name into the title.
 */
package company.coutloot.newCategories.NewSellCateg.ViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import company.coutloot.R;

public class SubCategoryViewHolder extends ChildViewHolder {

    public TextView childTitle;
    public RelativeLayout rootLayout;

    /**
     * Both views are looked up once, when the row is inflated, and reused on every rebind.
     */
    public SubCategoryViewHolder(View itemView) {
        super(itemView);
        childTitle =  itemView.findViewById(R.id.tv_subcategory_title);
        rootLayout = itemView.findViewById(R.id.rlSubCategoryHeader);
    }

    public void setChildTitle(String childItem) {
        childTitle.setText(childItem);
    }
}
