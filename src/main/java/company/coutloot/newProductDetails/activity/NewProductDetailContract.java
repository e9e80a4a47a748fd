/*
 * Declares what the product detail screen offers its presenter: asking for login, setting the cart
 * badge, toggling the wishlist heart, and handing over wishlist and cart results as bundles. It
 * also covers reporting add-to-cart failures and opening the cart, chat, or a share of a product
 * url.
 */
package company.coutloot.newProductDetails.activity;

import android.os.Bundle;

import company.coutloot.common.BaseView;
import company.coutloot.common.CommonCallBackBean;

import java.util.List;

public interface NewProductDetailContract {

/**
 * Callbacks the product detail screen exposes for its presenter to drive navigation, cart and
 * wishlist state, and user feedback.
 */
interface View extends BaseView {
    void  openLogin();
    void updateCartBadge(String count);
    void fillUnfillHeart(boolean isAdd);
    void addedToWishlist(Bundle bundle);
    /**
     * variants carries the ids tied to the failure; it is a list, so more than one entry can be
     * reported.
     */
    void onAddToCartError(String title, String message, List<Integer> variants);

    void showToast(CommonCallBackBean bean);

    void addedToCart(Bundle bundle);

    void openCart();

    /**
     * isCross selects the cross-border chat flow.
     */
    void openChatPage(String productId, String sellerId, boolean isCross);

    void shareProduct(String url);
}
}
