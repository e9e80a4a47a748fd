/*
 * Presenter for the product detail screen. It holds the user's current variant, SKU, quantity and
 * offer choices, which the view pushes in through the setters. Wishlist, cart, chat and share
 * actions are checked against guest status and the loaded product response. The backend calls run
 * as RxJava streams on the io scheduler and deliver results on the main thread. Results and
 * analytics events are then passed to the view through a weak reference, and every subscription is
 * collected so onCleared can dispose them together.
 */
package company.coutloot.newProductDetails.activity;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.BasePresenter;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.LogUtil;
import company.coutloot.common.NewValidator;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.webapi.response.cart.AddtoWishListResp;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;
import company.coutloot.webapi.response.productDetail.AvailableOffer;
import company.coutloot.webapi.response.productDetail.ProductDResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The view is handed to attachView and also kept in this class's own weak reference, which every
 * method and callback here reads through getViewWeakReference.
 */
public class NewProductDetailPresenter extends BasePresenter<NewProductDetailContract.View> {

   /**
    * Collects every request subscription started by this presenter. With RxJava's
    * CompositeDisposable, once it is disposed any later add disposes the new subscription at once,
    * so no result reaches the view after onCleared.
    */
   private final CompositeDisposable compositeDisposable;

   /**
    * The selection fields default to empty strings. addToCart and addToWishList treat an empty
    * variant as "nothing chosen yet" and stop with a prompt instead of calling the API.
    */
   private String _selectedVariant = "";
   private String _selectedSku = "";
   private String _selectedQuantity = "";
   private String _selectedOffer = "";
   /**
    * Sent with the add-to-cart request together with _selectedOffer. It stays 0 until
    * setSelectedOffer is called.
    */
   private int _offerPercent = 0;
   /**
    * Index into the product's variants list that is used for prices and offers in analytics and in
    * getOnlinePrice. An index past the list end throws, which the surrounding try blocks catch.
    */
   public int defaultPosition = 0;
   /**
    * Product response the actions read. While it is null, addToCart shows its default toast, and
    * openChat, onShareClick and both wishlist entry points return without doing anything.
    */
   private ProductDResponse pdr = null;
   private String fabricSourceScreen;

   /**
    * A weak reference lets the view be collected while a request is still running. get then
    * returns null, which checkView detects.
    */
   WeakReference<NewProductDetailContract.View> viewWeakReference;

   private NewProductDetailContract.View getViewWeakReference(){
      return viewWeakReference.get();
   }

   /**
    * Guards most view calls. It is checked again inside callbacks because the view may be gone by
    * the time a response arrives.
    */
   private boolean checkView(){
      return getViewWeakReference() != null;
   }


   /**
    * The weak reference must be created here, before any request, because every callback
    * dereferences it.
    */
   public NewProductDetailPresenter(NewProductDetailContract.View view, Lifecycle lifecycle) {
      attachView(view,lifecycle);
      compositeDisposable = new CompositeDisposable();
      viewWeakReference = new WeakReference<>(view);
   }

   /**
    * Stores the values as given, without validation. They are sent unchanged on the next
    * add-to-cart or wishlist request.
    */
   public void setSelectedVariant(String selectedVariant, String selectedSku, String selectedQuantity) {
      this._selectedVariant = selectedVariant;
      this._selectedSku = selectedSku;
      this._selectedQuantity = selectedQuantity;
   }

   /**
    * The chosen offer and its percent are only read by addToCart, which forwards both to the API.
    */
   public void setSelectedOffer(String selectedOffer, int offerPercent) {
      this._selectedOffer = selectedOffer;
      this._offerPercent = offerPercent;
   }

   /**
    * When isAdded is true the wishlistId argument is the product id, as addToWishList passes it.
    * When false it is the stored wishlist id passed by removeFromWishList. Guests are sent to
    * login before any request.
    */
   private void manageWishlist(boolean isAdded, String wishlistId, String sku, String variant, String source, final ProductDResponse pdr) {
      final CommonCallBackBean bean = new CommonCallBackBean();
      if (isGuest()) { // guest user
         if (checkView()) {
            getViewWeakReference().mToast(ResourcesUtil.getString(R.string.please_login), 3);
            getViewWeakReference().openLogin();
         }
         return;
      }
      if (isAdded) { // add to wish list
         // subscribeOn moves the network call to the io scheduler and observeOn brings onNext and
         // onError back to the main thread, where the view may be touched.
         compositeDisposable.add(getCallApi().addToWishListNew(wishlistId, sku, variant, "ProductDetails").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<AddtoWishListResp>() {
            @Override
            public void onNext(AddtoWishListResp addtoWishListResp) {
               if (checkView()) {
                  // Only success == 1 counts as added. Any other value shows the server message
                  // with isSuccess false.
                  if (addtoWishListResp.getSuccess() == 1) {  //success
                     bean.msg = addtoWishListResp.getMessage();
                     bean.isSuccess = true;
                     // Request code 540 marks wishlist results for showToast. Within this method,
                     // type is 1 for success, 0 for a server refusal and 3 for a transport error.
                     bean.requestCode = 540;
                     bean.type = 1;
                     getViewWeakReference().showToast(bean);

                     // for setting local
                     pdr.getProduct().getLoggedInUser().setWishListId(addtoWishListResp.getWishlistId());

                     HelperMethods.setUserWishListCount(addtoWishListResp.getNewCount() + "");

                     Bundle bundle = new Bundle();
                     // Any null or index failure while reading the product tree is swallowed. The
                     // finally block still logs whatever keys were put before the failure. For
                     // example, a null category leaves only the name and the two prices in the
                     // bundle.
                     try {
                        bundle.putString("product_name", pdr.getProduct().getDetails().getTitle());
                        bundle.putString("label_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getLabelPrice());
                        bundle.putString("listed_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
                        bundle.putString("category_name", pdr.getProduct().getCategory().getCategoryName());
                        bundle.putString("sub_category_name", pdr.getProduct().getCategory().getCategoryString());
                     } catch (Exception e) {
                        e.printStackTrace();
                     } finally {
                        EventLogAnalysis.logCustomNewEvent("ANDROID_ADD_TO_WISH_LIST", bundle);
                     }

                     //smartech
                     HashMap<String, Object> map = new HashMap<>();
                     try {
                        map.put("product_id", HelperMethods.safeText(pdr.getProduct().getProductId(), "NA"));
                        map.put("product_name", HelperMethods.safeText(pdr.getProduct().getDetails().getTitle(), "NA"));
                        map.put("label_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getLabelPrice());
                        map.put("listed_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
                        map.put("product_type", HelperMethods.safeText(pdr.getProduct().getProductType(), "NA"));
                        String productType = HelperMethods.safeText(pdr.getProduct().getProductType(), "NA");
                        String onlinePrice = getOnlinePrice();
                        // online_price is added only for FACTORY_OUTLET products whose current
                        // variant has an ONLINE_PAYMENT offer. getOnlinePrice returns empty
                        // otherwise.
                        if (productType.equals("FACTORY_OUTLET") && !onlinePrice.isEmpty()) {
                           map.put("online_price", onlinePrice);
                        }
                        map.put("screen_name", "Product Detail");
                        map.put("category_name", pdr.getProduct().getCategory().getCategoryName());
                        map.put("sub_category_name", pdr.getProduct().getCategory().getCategoryString());
                     } catch (Exception e) {
                        e.printStackTrace();
                     } finally {
                        EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Add_to_wishlist", map);
                     }

                     // The view receives the same bundle that was just logged, including any keys
                     // missing after a caught failure.
                     getViewWeakReference().addedToWishlist(bundle);
                  } else { //error
                     bean.msg = addtoWishListResp.getMessage();
                     bean.isSuccess = false;
                     bean.requestCode = 540;
                     bean.type = 0;
                     getViewWeakReference().showToast(bean);
                  }
               }
            }

            @Override
            public void onError(Throwable e) {
               if (checkView()) {
                  bean.msg = e.getMessage();
                  bean.isSuccess = false;
                  bean.requestCode = 540;
                  bean.type = 3;
                  getViewWeakReference().showToast(bean);
               }
            }

            @Override
            public void onComplete() {

            }
         }));

      } else { // remove from wish list
         // Removal sends only the wishlist id. The sku and variant arguments are not part of this
         // request.
         compositeDisposable.add(getCallApi().removeFromWishListNew(wishlistId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<CommonResponse>() {
            @Override
            public void onNext(CommonResponse commonResponse) {
               if (checkView()) {
                  if (commonResponse.success == 1) {
                     // On success the heart is shown unfilled before the toast and the analytics
                     // event.
                     getViewWeakReference().fillUnfillHeart(false);
                     getViewWeakReference().mToast(commonResponse.message, 1);

                     HashMap<String, Object> map = new HashMap<>();
                     try {
                        map.put("product_id", HelperMethods.safeText(pdr.getProduct().getProductId(), "NA"));
                        map.put("product_name", HelperMethods.safeText(pdr.getProduct().getDetails().getTitle(), "NA"));
                        map.put("label_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getLabelPrice());
                        map.put("listed_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
                        map.put("product_type", HelperMethods.safeText(pdr.getProduct().getProductType(), "NA"));
                        String productType = HelperMethods.safeText(pdr.getProduct().getProductType(), "NA");
                        String onlinePrice = getOnlinePrice();
                        if (productType.equals("FACTORY_OUTLET") && !onlinePrice.isEmpty()) {
                           map.put("online_price", onlinePrice);
                        }
                        map.put("screen_name", "Product detail");
                        map.put("category_name", pdr.getProduct().getCategory().getCategoryName());
                        map.put("sub_category_name", pdr.getProduct().getCategory().getCategoryString());
                     } catch (Exception e) {
                        e.printStackTrace();
                     } finally {
                        EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Remove_from_wishlist", map);
                     }

                  } else {
                     getViewWeakReference().mToast(commonResponse.message, 0);
                  }
               }
            }

            @Override
            public void onError(Throwable e) {
               getViewWeakReference().mToast(e.getMessage(), 3);
            }

            @Override
            public void onComplete() {

            }
         }));
      }
   }

   /**
    * A stored user id of "-1", in any letter case, marks a user who is not logged in.
    */
   private boolean isGuest() {
      String userId = HelperMethods.get_user_id();
      return userId.equalsIgnoreCase("-1");
   }


   /**
    * Guests are sent to login instead of the cart. Nothing happens when the view is gone.
    */
   public void openCart() {
      if (isGuest()) {
         if (checkView())
            getViewWeakReference().openLogin();
      } else {
         if (checkView())
            getViewWeakReference().openCart();
      }
   }


   /**
    * The checks run in a fixed order: missing product, guest, already in cart, no variant chosen.
    * Each one shows the request-code-510 toast and returns, so the API is only called when all of
    * them pass.
    */
   public void addToCart(String fabricSourceScreen, boolean isBuyNow) {
      // A null source becomes "ProductDetails", while a source of "Home" becomes
      // "Home->ProductDetails".
      this.fabricSourceScreen = fabricSourceScreen == null ? "ProductDetails" : fabricSourceScreen + "->" + "ProductDetails";
      // A one-element array holds the bean so the early checks and the anonymous observer below
      // share and update the same object.
      final CommonCallBackBean[] bean = {new CommonCallBackBean()};
      bean[0].requestCode = 510;
      bean[0].type = 0;
      bean[0].isSuccess = false;
      // "NA" is the message shown by the early exits that do not set their own text.
      bean[0].msg = "NA";

      if (pdr == null) {
         if (getViewWeakReference() != null)
            getViewWeakReference().showToast(bean[0]);
         return;
      }

      if (isGuest()) {
         if (checkView()) {
            getViewWeakReference().showToast(bean[0]);
            getViewWeakReference().openLogin();
         }
         return;
      }
      // An in-cart flag of 1 opens the cart instead of adding the product a second time.
      if (pdr.getProduct().getLoggedInUser().getInCart() == 1) {
         if (checkView()) {
            getViewWeakReference().openCart();
            getViewWeakReference().showToast(bean[0]);
         }
         return;
      }
      String selectedVariant = this._selectedVariant;
      if (selectedVariant == null || selectedVariant.isEmpty()) {
         // The prompt joins the "select" string, the product's variant attribute and the "first"
         // string with no separators. openChat builds a similar prompt with spaces.
         bean[0].msg = ResourcesUtil.getString(R.string.string_select)+ pdr.getProduct().getDetails().getVariantAttribute() + ResourcesUtil.getString(R.string.string__first);
         bean[0].type = 0;
         bean[0].isSuccess = true;

         // Unlike the earlier exits, this call does not check the view first.
         getViewWeakReference().showToast(bean[0]);
         return;
      }
      // The buy-now flag travels as the string "1" or "0", next to the chosen SKU, quantity, offer
      // and percent.
      compositeDisposable.add(
         getCallApi().addTOCartNew(pdr.getProduct().getProductId(), this._selectedSku, this._selectedQuantity, "ProductDetails", isBuyNow? "1" : "0", this._selectedOffer, this._offerPercent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<AddtoWishListResp>() {
            @Override
            public void onNext(AddtoWishListResp addtoWishListResp) {
               if (addtoWishListResp.getSuccess() == 1) {  //success
                  if (checkView()) {
                     //update cart badge
                     HelperMethods.setCurrentCartCount(String.valueOf(addtoWishListResp.getNewCount()));
                     getViewWeakReference().updateCartBadge(NewValidator.checkString(String.valueOf(addtoWishListResp.getNewCount()), "0"));

                     // The server message is used when checkString accepts it, otherwise the text
                     // "Success".
                     bean[0].msg = NewValidator.checkString(addtoWishListResp.getMessage(), "Success");
                     bean[0].type = 1;
                     bean[0].isSuccess = true;
                     getViewWeakReference().showToast(bean[0]);


                     Bundle bundle = new Bundle();
                     try {
                        bundle.putString("product_name", pdr.getProduct().getDetails().getTitle());
                        bundle.putString("listed_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
                        // The unit and quantity values are the raw _selectedQuantity string chosen
                        // before the request.
                        bundle.putString("unit", _selectedQuantity);
                        bundle.putString("category_name", pdr.getProduct().getCategory().getCategoryName());
                        bundle.putString("sub_category_name", pdr.getProduct().getCategory().getCategoryString());
                     } catch (Exception e) {
                        e.printStackTrace();
                     } finally {
                        EventLogAnalysis.logCustomNewEvent("ANDROID_ADD_TO_CART_2", bundle);
                     }

                     //smartech
                     HashMap<String, Object> map = new HashMap<>();
                     try {
                        map.put("product_id", HelperMethods.safeText(pdr.getProduct().getProductId(), "NA"));
                        map.put("product_name", HelperMethods.safeText(pdr.getProduct().getDetails().getTitle(), "NA"));
                        map.put("listed_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
                        map.put("label_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getLabelPrice());
                        map.put("product_type", HelperMethods.safeText(pdr.getProduct().getProductType(), "NA"));
                        map.put("quantity", _selectedQuantity);
                        map.put("category_name", pdr.getProduct().getCategory().getCategoryName());
                        map.put("sub_category_name", pdr.getProduct().getCategory().getCategoryString());
                     } catch (Exception e) {
                        e.printStackTrace();
                     } finally {
                        EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Add_to_cart", map);
                     }

                     getViewWeakReference().addedToCart(bundle);

                  } else {
                     // A successful add that arrives after the view is gone only writes a debug
                     // log. Neither the cart count nor analytics are updated.
                     LogUtil.logD("else....");
                  }

               } else { //error
                  if (checkView()) {
                     bean[0].isSuccess = false;
                     bean[0].msg = addtoWishListResp.getMessage();
                     bean[0].type = 0;
                     getViewWeakReference().showToast(bean[0]);
                     // The error code and seller ids from the response are handed on so the view
                     // can react beyond the toast.
                     getViewWeakReference().onAddToCartError(addtoWishListResp.errorCode, addtoWishListResp.getMessage(), addtoWishListResp.sellerIds);
                  }
               }
            }

            @Override
            public void onError(Throwable e) {
               // Transport failures always show a fixed message instead of the exception text.
               bean[0].isSuccess = false;
               bean[0].msg = "Something went wrong";
               bean[0].type = 0;
               getViewWeakReference().showToast(bean[0]);
            }

            @Override
            public void onComplete() {
            }
         }));

   }

   /**
    * forChat is passed through unchanged to openChatPage. The check here is on the selected SKU,
    * not the variant, so a variant without a SKU still triggers the prompt.
    */
   public void openChat(boolean forChat) {
      if (isGuest()) { // guest user
         if (checkView())
            getViewWeakReference().openLogin();
         return;
      }
      if (checkView()) {
         if (pdr == null || pdr.getProduct() == null)
            return;
         if (_selectedSku == null || _selectedSku.isEmpty()) {
            getViewWeakReference().mToast(ResourcesUtil.getString(R.string.string_select)+ " "+ pdr.getProduct().getDetails().getVariantAttribute() + " "+ ResourcesUtil.getString(R.string.string__first), 0);
            return;
         }
         //smartech
         HashMap<String, Object> map = new HashMap<>();
         try {
            map.put("product_id", HelperMethods.safeText(pdr.getProduct().getProductId(), "NA"));
            map.put("product_name", HelperMethods.safeText(pdr.getProduct().getDetails().getTitle(), "NA"));
            map.put("listed_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
            map.put("label_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getLabelPrice());
            map.put("product_type", HelperMethods.safeText(pdr.getProduct().getProductType(), "NA"));
            map.put("category_name", pdr.getProduct().getCategory().getCategoryName());
            map.put("sub_category_name", pdr.getProduct().getCategory().getCategoryString());
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            // The Bargain_Product event is logged before the chat page opens, even when some
            // fields failed to resolve.
            EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Bargain_Product", map);
         }

         getViewWeakReference().openChatPage(pdr.getProduct().getProductId(), _selectedSku, forChat);
      }
   }

   /**
    * The category fields are wrapped in safeText here, so they fall back to "NA" instead of being
    * stored as they are.
    */
   public void onShareClick() {
      if (checkView()) {

         if (pdr == null || pdr.getProduct() == null)
            return;

         //smartech
         HashMap<String, Object> map = new HashMap<>();
         try {
            map.put("product_id", HelperMethods.safeText(pdr.getProduct().getProductId(), "NA"));
            map.put("product_name", HelperMethods.safeText(pdr.getProduct().getDetails().getTitle(), "NA"));
            map.put("label_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getLabelPrice());
            map.put("listed_price", pdr.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
            map.put("product_type", HelperMethods.safeText(pdr.getProduct().getProductType(), "NA"));
            String productType = HelperMethods.safeText(pdr.getProduct().getProductType(), "NA");
            String onlinePrice = getOnlinePrice();
            if (productType.equals("FACTORY_OUTLET") && !onlinePrice.isEmpty()) {
               map.put("online_price", onlinePrice);
            }
            map.put("category_name", HelperMethods.safeText(pdr.getProduct().getCategory().getCategoryName(), "NA"));
            map.put("sub_category_name", HelperMethods.safeText(pdr.getProduct().getCategory().getCategoryString(), "NA"));

         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            EventLogAnalysis.logCustomSmartechEvent(CoutlootApplication.getAppContext(), "Share_Product", map);
         }

         // A missing or rejected product URL is replaced by the fixed marketplace link before
         // sharing.
         getViewWeakReference().shareProduct(NewValidator.checkString(pdr.getProduct().getDetails().getProductUrl(), "http://www.marketplace.example"));
      }
   }

   /**
    * The stored wishlist id is turned into a string with + "" and the removal is only sent when
    * that text is non-empty.
    */
   public void removeFromWishList(String productId, String op_type) {
      if (pdr == null)
         return;
      if (!NewValidator.checkString( pdr.getProduct().getLoggedInUser().getWishListId() + "", "").isEmpty()) {
         manageWishlist(false, pdr.getProduct().getLoggedInUser().getWishListId() + "", this._selectedSku, this._selectedVariant, "ProductDetails", pdr);
      }
   }

   /**
    * A valid product id and a selected variant are both needed. The product id, not a wishlist id,
    * is passed as manageWishlist's id argument.
    */
   public void addToWishList(String productId, String sku, String variant) {
      if (pdr == null)
         return;
      if (!NewValidator.checkString(pdr.getProduct().getProductId(), "").isEmpty()) { // valid product id
         if (this._selectedVariant.isEmpty()) {
            if (checkView())
               getViewWeakReference().mToast(ResourcesUtil.getString(R.string.string_select)+ pdr.getProduct().getDetails().getVariantAttribute() + ResourcesUtil.getString(R.string.string_to_add_to_wishlist), 0);
         } else
            manageWishlist(true, pdr.getProduct().getProductId(), this._selectedSku, this._selectedVariant, "ProductDetails", pdr);
      }
   }

   // price of the ONLINE_PAYMENT offer of the current variant, or empty if there is none
   private String getOnlinePrice(){
      String onlinePrice = "";
      // The first ONLINE_PAYMENT offer wins. Its price is turned into text with + "", so a price
      // of 499 gives "499". Every caller runs this inside a try block, so a failed lookup only
      // skips online_price.
      for (AvailableOffer availableOffer : pdr.getProduct().getDetails().getVariants().get(defaultPosition).getAvailableOffers()) {
         if (availableOffer.getOfferType().equals("ONLINE_PAYMENT")) {
            onlinePrice = availableOffer.getOfferPrice() + "";
            break;
         }
      }
      return onlinePrice;
   }

   /**
    * This request has no guest check and no view check. Calling observeOn before subscribeOn still
    * runs the call on io and delivers on the main thread.
    */
   public void moveAllProductToWishList() {
      compositeDisposable.add(
         getCallApi().moveAllProductToWishList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<CommonResponse>() {
            @Override
            public void onNext(CommonResponse commonResponse) {
               // Only the success flag is filled in. The message is left at the bean's default,
               // and type 0 is used whatever the outcome.
               CommonCallBackBean bean = new CommonCallBackBean();
               // Request code 1000 tags this result.
               bean.requestCode = 1000;
               bean.type = 0;
               bean.isSuccess = commonResponse.success == 1;
               getViewWeakReference().showToast(bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
         }));
   }



   /**
    * Never returns null. Without a loaded product it builds a new empty response on each call, so
    * changes made to that object are not kept.
    */
   public ProductDResponse returnProduct() {
      return pdr == null ? new ProductDResponse() : pdr;
   }

   /**
    * Disposing the container cancels every pending request, so no callback calls the view after
    * the screen is cleared.
    */
   @Override
   public void onCleared() {
      // Disposal and logging only happen when at least one subscription was added. With an empty
      // container nothing is disposed, so later requests can still run.
      if (compositeDisposable != null && compositeDisposable.size() > 0) {
         LogUtil.info("CompositeDisposable : ", compositeDisposable.size() + " Request Disposed");
         compositeDisposable.dispose();
      }
   }

}
