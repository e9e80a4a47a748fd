/*
 * Pairs the more-from-seller view with its presenter. The presenter gets its data through
 * setInitData, then fills the view with the seller's city, the product list and the follow state.
 */
package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import company.coutloot.common.BaseView;
import company.coutloot.webapi.response.newProductList.NewProductListResponse;
import company.coutloot.webapi.response.newProductList.Product;
import java.util.List;

public interface MspContract {

/**
 * View callbacks the presenter uses to fill the seller header, product list and follow button.
 */
interface View extends BaseView {

    void setSellerLocation(String userCity);

    /**
     * A null list means there are no products to show.
     */
    void setProductListInRecycler(List<Product> products);

    void changeFollowState(boolean isFollowing);
}

/**
 * Loads products for a seller or screen and handles follow state.
 */
interface Presenter {

    /**
     * The fragment passes null for the response and relies on the seller id and screen.
     */
    void setInitData(NewProductListResponse productListResponse,String sellerId,String screen);

    /**
     * true follows and false unfollows the seller given to setInitData; a success comes back
     * through changeFollowState.
     */
    void followSeller(boolean followOrUnfollow);
}
}
