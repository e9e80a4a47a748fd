/*
 * Fills the more-from-seller view from either a response handed in or a product-list request.
 * setInitData must run first, since it stores the seller id that followSeller later uses. Both
 * paths end in showProducts, which takes the header from the first product and passes an empty
 * result on as null. Follow changes go to the follow or unfollow endpoint, and the button is
 * updated only on success.
 */
package company.coutloot.newProductDetails.fragments.MoreSellerProducts;

import company.coutloot.newProductDetails.GetNetworkPresenter;
import company.coutloot.webapi.response.cart.FollowUserResp;
import company.coutloot.webapi.response.newProductList.NewProductListResponse;
import company.coutloot.webapi.response.newProductList.Product;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the seller's other products (or the recommended ones) and follows or unfollows the seller.
 */
public class MspPresenter extends GetNetworkPresenter implements MspContract.Presenter {

    private final MspContract.View view;
    /**
     * Starts empty, so a followSeller call before setInitData sends an empty id.
     */
    private String sellerId = "";

    public MspPresenter(MspContract.View view) {
        this.view = view;
    }

    @Override
    public void setInitData(NewProductListResponse productListResponse, String sellerId, String screen) {
        this.sellerId = sellerId;
        if (productListResponse != null) {
            showProducts(productListResponse.getProducts());
            return;
        }
        // Any screen other than "recommended" (case ignored) asks for the "more" list; the
        // remaining arguments are passed as they stand.
        getNetwork().getProductList2("recommended".equalsIgnoreCase(screen) ? "recommended" : "more",
                        "-1", "none", "0", sellerId, "25")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<NewProductListResponse>() {
                    @Override
                    public void onNext(NewProductListResponse response) {
                        // A response whose success flag is not 1 is shown as no products.
                        showProducts(response.getSuccess() == 1 ? response.getProducts() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also shows the empty state.
                        showProducts(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showProducts(List<Product> products) {
        if (products != null && !products.isEmpty()) {
            // The header comes from the first product alone; with no products it is left as it
            // was.
            view.setSellerLocation(products.get(0).getSellerDetails().getCity());
            view.changeFollowState(products.get(0).getSellerDetails().isFollowing());
        }
        view.setProductListInRecycler(products == null || products.isEmpty() ? null : products);
    }

    @Override
    public void followSeller(boolean followOrUnfollow) {
        (followOrUnfollow ? getNetwork().followUser(sellerId) : getNetwork().unFollowUser(sellerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowUserResp>() {
                    @Override
                    public void onNext(FollowUserResp response) {
                        if (response.getSuccess() == 1) {
                            // Sets the button to the state that was asked for, not to one read
                            // from the response.
                            view.changeFollowState(followOrUnfollow);
                        } else {
                            view.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("Something went wrong");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
