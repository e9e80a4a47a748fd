package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import company.coutloot.webapi.response.newProductList.NewProductListResponse;

/**
 * Loads products for a seller or screen and handles follow state.
 */
public interface MspContract$Presenter {

    /**
     * The fragment passes null for the response and relies on the seller id and screen.
     */
    void setInitData(NewProductListResponse productListResponse,String sellerId,String screen);

    void followSeller(boolean followOrUnfollow);
}
