/*
 * Sends cart, wishlist and follow requests for a view and reports each outcome back to it. Every
 * method takes a call from getNetwork(), runs it on the RxJava io scheduler and handles the result
 * on the Android main thread in an anonymous DisposableObserver. The view is held only through a
 * WeakReference, and each callback checks it first, so a view that is gone skips all UI work. Cart
 * and wishlist counts are cached through HelperMethods, and addToCart and addToWishList update
 * them even when no view is left. Follow and unfollow report through a CommonCallBackBean instead
 * of a plain message.
 */
package company.coutloot.common;

import company.coutloot.R;
import company.coutloot.newProductDetails.GetNetworkPresenter;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.cart.AddtoWishListResp;
import company.coutloot.webapi.response.cart.FollowUserResp;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class CommonPresenter extends GetNetworkPresenter {

    /**
     * Held weakly so a pending request does not keep a closed screen in memory; get() returns null
     * once the view has been collected.
     */
    private WeakReference<CommonContract.View> view;
    /**
     * Set from the server reply of the last successful addToWishList and passed to the view; no
     * method here reads it back.
     */
    private int wishlistId;

    public CommonPresenter(CommonContract.View view) {
        this.view = new WeakReference<>(view);
    }

    private CommonContract.View getView() {
        return view.get();
    }

    /**
     * Each callback calls this before touching the view; getView() is then called again for each
     * UI call.
     */
    private boolean checkView() {
        return getView() != null;
    }

    public void addToCart(final String prodId, final String sku, final String quantity, final String source,
                          final String sellerId, final boolean shouldBuyNow) {
        // shouldBuyNow goes to the server as the string "1" or "0"; work runs on the io scheduler
        // and the observer runs on the main thread, so the view is only touched from the UI
        // thread.
        getNetwork()
                .addTOCartNew(prodId, sku, quantity, source, String.valueOf(shouldBuyNow ? 1 : 0), "NA", 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AddtoWishListResp>() {
                               @Override
                               public void onNext(AddtoWishListResp addResp) {
                                   // With no view left, only the cached cart count is updated so
                                   // the count stays in step with the server.
                                   if (checkView()) {
                                       getView().dismissProgressDialog();
                                       if (addResp.getSuccess() == 1) {
                                           EventLogAnalysis.logCustomEvent("ANDROID_ADD_TO_CART", null);
                                           // The server's new total replaces the cached count
                                           // rather than adding one to it.
                                           HelperMethods.setCurrentCartCount(String.valueOf(addResp.getNewCount()));
                                           getView().showToast(addResp.getMessage(), 1);
                                       } else {
                                           // Failure hands the server's error code and message to
                                           // the view so it can choose its own reaction.
                                           getView().onAddToCartError(addResp.errorCode, addResp.getMessage());
                                       }
                                   } else {
                                       if (addResp.getSuccess() == 1) {
                                           HelperMethods.setCurrentCartCount(String.valueOf(addResp.getNewCount()));
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (checkView()) {
                                       // The progress dialog is dismissed on errors too, so it is
                                       // not left on screen when the request fails.
                                       getView().dismissProgressDialog();
                                       getView().showToast(ResourcesUtil.getString(R.string.string_network_error), 3);
                                   }
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }


    public void moveAllProductToWishList() {
        // subscribeOn affects the source wherever it sits in the chain, so the request still runs
        // on io and the result still arrives on the main thread even though observeOn comes first
        // here.
        getNetwork()
                .moveAllProductToWishList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // The result is wrapped in a bean with requestCode 1000 and type 0;
                        // isSuccess is true only when the response's success field is exactly 1.
                        CommonCallBackBean commonCallBackBean = new CommonCallBackBean();
                        commonCallBackBean.requestCode = 1000;
                        commonCallBackBean.type = 0;
                        commonCallBackBean.isSuccess = commonResponse.success == 1;
                        if (checkView()) {
                            getView().showToast(commonCallBackBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void addToWishList(String prodId, String sku, String variantName, String source) {
        getNetwork()
                .addToWishListNew(prodId, sku, variantName, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AddtoWishListResp>() {
                               @Override
                               public void onNext(AddtoWishListResp addResp) {
                                   if (checkView()) {
                                       // On success the cached wishlist count takes the server's
                                       // total, and the new wishlist id goes to the view through
                                       // addWislistId so it can later be passed to
                                       // removeFromWishList.
                                       if (addResp.getSuccess() == 1) {
                                           HelperMethods.setUserWishListCount("" + addResp.getNewCount());
                                           getView().showToast(addResp.getMessage(), 1);
                                           wishlistId = addResp.getWishlistId();
                                           getView().addWislistId(wishlistId);

                                       } else
                                           getView().showToast(addResp.getMessage(), 0);
                                   } else {
                                       // As in addToCart, the count is kept current even when the
                                       // view has been collected.
                                       if (addResp.getSuccess() == 1) {
                                           HelperMethods.setUserWishListCount("" + addResp.getNewCount());
                                       }
                                   }

                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (checkView()) {
                                       getView().showToast(ResourcesUtil.getString(R.string.string_network_error), 3);

                                   }

                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    /**
     * The id to remove comes from the caller and is sent as a string; the wishlistId field is not
     * read.
     */
    public void removeFromWishList(int wishlistId, String source) {
        getNetwork()
                .removeFromWishListNew(String.valueOf(wishlistId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponse>() {
                               @Override
                               public void onNext(CommonResponse response) {
                                   if (checkView()) {

                                       // The server's own message is shown in both cases; only the
                                       // toast type differs, 1 on success and 0 otherwise.
                                       if (response.success == 1) {
                                           getView().showToast(response.message, 1);

                                       } else {
                                           getView().showToast(response.message, 0);
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (checkView()) {
                                       getView().showToast(ResourcesUtil.getString(R.string.string_network_error), 3);
                                   }
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );

    }

    public void moveToCart(String wishListId) {
        getNetwork()
                .moveToCart(wishListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponse>() {
                               @Override
                               public void onNext(CommonResponse response) {
                                   if (checkView()) {
                                       // The cart count is only changed while the view exists; it
                                       // is raised by one locally, for example a cached count of 3
                                       // becomes 4, instead of taking a total from the reply.
                                       if (response.success == 1) {
                                           EventLogAnalysis.logCustomEvent("ANDROID_ADD_TO_CART", null);
                                           HelperMethods.setCurrentCartCount(String.valueOf(HelperMethods.getUserCartProductCount() + 1));
                                           getView().showToast(ResourcesUtil.getString(R.string.string_product_moved_to_cart), 1);

                                       } else {
                                           getView().showToast(response.message, 0);
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (checkView()) {
                                       // Here the exception's message is appended to the
                                       // network-error text.
                                       getView().showToast(ResourcesUtil.getString(R.string.string_network_error) + e.getMessage(), 3);
                                   }
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    /**
     * The bean is created before the request and captured by the observer, which fills it in; the
     * caller's requestCode travels inside it so the view can tell which action the result answers.
     */
    public void followUser(int requestCode, String sellerId) {
        CommonCallBackBean commonCallBackBean = new CommonCallBackBean();
        commonCallBackBean.requestCode = requestCode;
        getNetwork()
                .followUser(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowUserResp>() {
                    @Override
                    public void onNext(FollowUserResp followUserResp) {
                        if (checkView()) {
                            // Success carries the server message with type 1 and the caller's
                            // requestCode.
                            if (followUserResp.getSuccess() == 1) {
                                commonCallBackBean.isSuccess = true;
                                commonCallBackBean.msg = followUserResp.getMessage();
                                commonCallBackBean.type = 1;
                                getView().showToast(commonCallBackBean);

                            } else {
                                // A failure whose message matches this text, ignoring case, is
                                // still reported as success, but with requestCode 144 instead of
                                // the caller's value.
                                if (followUserResp.getMessage().equalsIgnoreCase("You are already following this user")) {

                                    commonCallBackBean.isSuccess = true;
                                    commonCallBackBean.requestCode = 144;
                                    commonCallBackBean.msg = followUserResp.getMessage();
                                    commonCallBackBean.type = 1;
                                    getView().showToast(commonCallBackBean);

                                } else {

                                    // Any other failure passes the server message with isSuccess
                                    // false and type 0.
                                    commonCallBackBean.isSuccess = false;
                                    commonCallBackBean.msg = followUserResp.getMessage();
                                    commonCallBackBean.type = 0;
                                    getView().showToast(commonCallBackBean);

                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors use a fixed message and type 3.
                        if (checkView()) {
                            commonCallBackBean.isSuccess = false;
                            commonCallBackBean.msg = "Error While Following User";
                            commonCallBackBean.type = 3;
                            getView().showToast(commonCallBackBean);

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Works like followUser, with its own endpoint and error message.
     */
    public void unFollowUser(int requestCode, String sellerId) {
        CommonCallBackBean commonCallBackBean = new CommonCallBackBean();
        commonCallBackBean.requestCode = requestCode;
        getNetwork()
                .unFollowUser(sellerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowUserResp>() {
                    @Override
                    public void onNext(FollowUserResp followUserResp) {
                        if (checkView()) {
                            if (followUserResp.getSuccess() == 1) {
                                commonCallBackBean.isSuccess = true;
                                commonCallBackBean.msg = followUserResp.getMessage();
                                commonCallBackBean.type = 1;
                                getView().showToast(commonCallBackBean);

                            } else {
                                // This branch matches a different server message from followUser;
                                // a match again turns a failure into success with requestCode 144.
                                if (followUserResp.getMessage().equalsIgnoreCase("you already have subscribed this seller")) {
                                    commonCallBackBean.isSuccess = true;
                                    commonCallBackBean.requestCode = 144;
                                    commonCallBackBean.msg = followUserResp.getMessage();
                                    commonCallBackBean.type = 1;
                                    getView().showToast(commonCallBackBean);
                                } else {
                                    commonCallBackBean.isSuccess = false;
                                    commonCallBackBean.msg = followUserResp.getMessage();
                                    commonCallBackBean.type = 0;
                                    getView().showToast(commonCallBackBean);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (checkView()) {
                            commonCallBackBean.isSuccess = false;
                            commonCallBackBean.msg = "Error While Un-following User";
                            commonCallBackBean.type = 3;
                            getView().showToast(commonCallBackBean);

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
