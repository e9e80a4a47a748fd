/*
 * Expandable, multi-checkable group of Product rows for one order; the header shows the title, and
 * shippingType decides the header's shipping tag.
 */
package company.coutloot.newConfirmation.multicheck;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;

import company.coutloot.webapi.response.newConfirmation.pojo.Product;

import java.util.List;

public class MultiCheckOrders extends MultiCheckExpandableGroup {
    /**
     * OrderHeaderViewHolder compares this value case-insensitively to choose the header tag's text
     * and background.
     */
    public String shippingType;

    public MultiCheckOrders(String title, String shippingTypeOrderId, List<Product> items) {
        super(title, items);
        this.shippingType = shippingTypeOrderId;
    }
}
