package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import company.coutloot.common.BaseView;
import company.coutloot.webapi.response.newProductList.Product;

import java.util.List;

/**
 * View callbacks the presenter uses to fill the seller header, product list and follow button.
 */
public interface MspContract$View extends BaseView {

    void setSellerLocation(String userCity);

    /**
     * A null list means there are no products to show.
     */
    void setProductListInRecycler(List<Product> products);

    void changeFollowState(boolean isFollowing);
}
