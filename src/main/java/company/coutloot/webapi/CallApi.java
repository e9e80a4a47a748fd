package company.coutloot.webapi;

import company.coutloot.common.LogUtil;
import company.coutloot.follw.pojos.UserFollowersData;
import company.coutloot.newProfile.BlockedUserResp;
import company.coutloot.newSell.sellAttributes.SellLoadDataResp;
import company.coutloot.newSell.sellshipping.SellSubmitRequest;
import company.coutloot.search_vinit.pojos.SearchUser;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.request.MakeOrderReq2;
import company.coutloot.webapi.request.home.HomeQuizRequest;
import company.coutloot.webapi.response.MyMoney.MyMoneyResponse;
import company.coutloot.webapi.response.MyMoney.requestList.CashOutRequestListResponse;
import company.coutloot.webapi.response.NewLogin;
import company.coutloot.webapi.response.ProductAvailability.LiveProductResponse;
import company.coutloot.webapi.response.address.CitiesResponse;
import company.coutloot.webapi.response.address.StatesResponse;
import company.coutloot.webapi.response.address.newAddrs.AddAddrsResp;
import company.coutloot.webapi.response.address.newAddrs.AddrsListResp;
import company.coutloot.webapi.response.address.placeDetails.PlaceDetailsResponse;
import company.coutloot.webapi.response.appInit.AppInit;
import company.coutloot.webapi.response.cart.AddtoWishListResp;
import company.coutloot.webapi.response.cart.ApplyCouponResponse;
import company.coutloot.webapi.response.cart.CheckPinCodeResponse;
import company.coutloot.webapi.response.cart.CouponListResponse;
import company.coutloot.webapi.response.cart.FollowUserResp;
import company.coutloot.webapi.response.chat.ChatListResponse;
import company.coutloot.webapi.response.chatTranslation.TranslationResponse;
import company.coutloot.webapi.response.checkout.CheckoutResp;
import company.coutloot.webapi.response.checkout.MakeOrderResp;
import company.coutloot.webapi.response.closetOnSale.SaleHistoryResp;
import company.coutloot.webapi.response.editProductDetails.ChangeProductDetailsResp;
import company.coutloot.webapi.response.editProductDetails.LiveProducDtailResponse;
import company.coutloot.webapi.response.home.HomeTemplateResponse;
import company.coutloot.webapi.response.home.NewHomeResponse;
import company.coutloot.webapi.response.home.count.CountsResponse;
import company.coutloot.webapi.response.home.popUp.PopUpDataResponse;
import company.coutloot.webapi.response.kyc.OCRVerificationData;
import company.coutloot.webapi.response.myMode.COModeResponse;
import company.coutloot.webapi.response.mystore.SoldOrderHistoryResponse;
import company.coutloot.webapi.response.newCart.CrossBorderCartResp;
import company.coutloot.webapi.response.newCategories.CategoriesResponse;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;
import company.coutloot.webapi.response.newConfirmation.pojo.GetWayBillResponse;
import company.coutloot.webapi.response.newConfirmation.pojo.PendingOrdersResponse;
import company.coutloot.webapi.response.newListings.live.ListingsResp;
import company.coutloot.webapi.response.newListings.sold.ReturnReceivedResponse;
import company.coutloot.webapi.response.newListings.sold.SoldOrderListResponse;
import company.coutloot.webapi.response.newNotification.NewNotificationResponse;
import company.coutloot.webapi.response.newOrders.myOrders.MyOrdersListResp;
import company.coutloot.webapi.response.newOrders.orderDetai.OrderDetailsResp;
import company.coutloot.webapi.response.newOtherProf.NewOtherUserResp;
import company.coutloot.webapi.response.newProductList.NewProductListResponse;
import company.coutloot.webapi.response.newProfile.BharatXResponse;
import company.coutloot.webapi.response.newProfile.NewUserProfileResp;
import company.coutloot.webapi.response.newWishList.UserWishListResponose;
import company.coutloot.webapi.response.newsearch.initial.SearchInitProductsResp;
import company.coutloot.webapi.response.newsell.AddBrandResponse;
import company.coutloot.webapi.response.newsell.ImageTitleResponse;
import company.coutloot.webapi.response.newsell.PincodeCheck;
import company.coutloot.webapi.response.newsell.SellCategoriesResponse;
import company.coutloot.webapi.response.newsell.SellImgUploadResponse;
import company.coutloot.webapi.response.newsell.SellSubmitResponse;
import company.coutloot.webapi.response.newsell.bulksell.ServiceResp;
import company.coutloot.webapi.response.payLater.PayLaterUsageResponse;
import company.coutloot.webapi.response.promotion.analytic.PromotionAnalyticResponse;
import company.coutloot.webapi.response.promotion.history.PromotionHistoryResponse;
import company.coutloot.webapi.response.promotion.packages.PackagesResponse;
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp;
import company.coutloot.webapi.response.referral.ApplyReferResponse;
import company.coutloot.webapi.response.referral.ReferHistoryResponse;
import company.coutloot.webapi.response.referral.ReferInviteResponse;
import company.coutloot.webapi.response.referral.ReferredSellerResponse;
import company.coutloot.webapi.response.reward.RewardDetailsResponse;
import company.coutloot.webapi.response.reward.ScratchListResponse;
import company.coutloot.webapi.response.search.NewSearchResponse;
import company.coutloot.webapi.response.search.SearchSuggestions;
import company.coutloot.webapi.response.sellerStory.response.MySellerStoriesResponse;
import company.coutloot.webapi.response.sellerStory.response.UploadSellerStoryInfoResponse;
import company.coutloot.webapi.response.sold.pojos.SoldOrderDetailsResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Thin facade over the ServiceGenerator clients. Every method only picks a client and forwards its
 * arguments, and returns the Observable without subscribing. Scheduling, disposal and error
 * handling are left to the caller. Each method is tied to one client, whether getLiveEndNode, the
 * V2 or V3 variant, a timeout variant or getLiveStringResp. Moving a call to another client
 * changes which service interface it goes through, so keep the pairing when editing.
 */
public class CallApi {

    private static CallApi instance;

    /**
     * Returns the one shared CallApi, building it on the first call, and logs whether it was
     * created or reused. The class keeps no state, so all callers use the same forwarding object.
     */
    public static CallApi getInstance() {
        if (instance == null) {
            LogUtil.info("CallApi: ", "Instance Created");
            // The lock wraps only the assignment. The null test above runs outside it.
            synchronized (CallApi.class) {
                instance = new CallApi();
            }
        } else LogUtil.info("CallApi: ", "Instance Exist");
        return instance;
    }


    public Observable<NewUserProfileResp> getMyAccountDetails() {
        return ServiceGenerator.getLiveEndNode().getMyAccountDetails();
    }

    public Observable<HomeTemplateResponse> getHomeTemplateList(String welcomeTemplateType) {
        return ServiceGenerator.getLiveEndNodeV3().homeTemplateList(welcomeTemplateType);
    }
    /**
     * Latitude and longitude are not parameters. They are read from HelperMethods each time this
     * is called, so the request carries whatever location is stored at that moment.
     */
    public Observable<NewHomeResponse> getHomeTemplateData(String welcomeTemplateType,String page) {
        return ServiceGenerator.getLiveEndNodeV3().getHomeTemplateData(HelperMethods.getLat(),HelperMethods.getLong(),welcomeTemplateType,page);
    }

    public Observable<PopUpDataResponse> getPopUpData() {
        return ServiceGenerator.getLiveEndNodeV3().getPopUpData();
    }

    public Observable<CountsResponse> getCountData() {
        return ServiceGenerator.getLiveEndNodeV3().getCountData();
    }

    /**
     * Goes through getLiveWith20SecTimeout, not getLiveEndNode. The same holds for getTncAccepted.
     */
    public Observable<BharatXResponse> getBharatXData() {
        return ServiceGenerator.getLiveWith20SecTimeout().getBharatXData();
    }

    public Observable<CommonResponse> getTncAccepted() {
        return ServiceGenerator.getLiveWith20SecTimeout().getTnCAccepted();
    }

    /**
     * This and getNewUserCart3 call the same getNewUserCart2 endpoint method with the same flag.
     * They differ only in the client: V2 here, V3 in getNewUserCart3.
     */
    public Observable<CrossBorderCartResp> getNewUserCart2(String isMyCartVisitedFlag) {
        return ServiceGenerator.getLiveEndNodeV2().getNewUserCart2(isMyCartVisitedFlag);
    }
    public Observable<CrossBorderCartResp> getNewUserCart3(String isMyCartVisitedFlag) {
        return ServiceGenerator.getLiveEndNodeV3().getNewUserCart2(isMyCartVisitedFlag);
    }
    public Observable<UserWishListResponose> getUserWishList() {
        return ServiceGenerator.getLiveEndNode().getNewUserWishList();
    }

    /**
     * Short form, with only status and the last document id. The overload below also sends page
     * size and seller id.
     */
    public Observable<ListingsResp> getMyProfileActiveListings(String status, String lastDocumentId) {
        return ServiceGenerator.getLiveEndNodeV2().getMyProfileActiveListings(status, lastDocumentId);
    }

    /**
     * Paged with a cursor. lastDocumentId comes from the previous page and is passed as given.
     */
    public Observable<ListingsResp> getMyProfileActiveListings(String status, String lastDocumentId, String pageSize, String sellerId) {
        return ServiceGenerator.getLiveEndNodeV2().getMyProfileActiveListings(status, lastDocumentId, pageSize, sellerId);
    }

    public Observable<SoldOrderHistoryResponse> getMyOrderHistory(String lastAnanyzed, String lastId, String pageSize, String seller_id) {
        return ServiceGenerator.getLiveEndNodeV2().getMyOrderHistory(lastAnanyzed, lastId, pageSize, seller_id);
    }
    /**
     * The only profile listing call that goes through the V3 client. It also carries
     * lastAnalysedId and filterType on top of the cursor.
     */
    public Observable<SoldOrderListResponse> getMyProfileSoldListings(String status, String lastDocumentId, String lastAnalysedId, String pageSize,String selleId, String filterType) {
        return ServiceGenerator.getLiveEndNodeV3().getMyProfileSoldListings(status, lastDocumentId, lastAnalysedId, pageSize,selleId, filterType);
    }
    public Observable<ListingsResp> getMyProfileInactiveListings(String status, String lastDocumentId, String pageSize, String sellerId) {
        return ServiceGenerator.getLiveEndNodeV2().getMyProfileInactiveListings(status, lastDocumentId, pageSize, sellerId);
    }

    public Observable<PromotionHistoryResponse> getPromotionHistory() {
        return ServiceGenerator.getLiveEndNodeV2().getPromotionHistory();
    }
    public Observable<PromotionAnalyticResponse> getPromotionDetails(String id, String imageUrl) {
        return ServiceGenerator.getLiveEndNodeV2().getPromotionDetails(id, imageUrl);
    }

    public Observable<RewardDetailsResponse> getScratchCardDetails(String cardId, String type) {
        return ServiceGenerator.getLiveEndNode().getScratchCardDetails(cardId, type);
    }

    public Observable<CommonResponse> redeemScratchCard(String scratchCardId, String productId, String type) {
        return ServiceGenerator.getLiveEndNode().redeemScratchCard(scratchCardId, productId, type);
    }

    public Observable<CommonResponse> getRedeemReferralScratchCard(String userId, String type) {
        return ServiceGenerator.getLiveEndNode().redeemReferralScratchCard(userId, type);
    }

    public Observable<CommonResponse> removeProductFromCart(String productId) {
        return ServiceGenerator.getLiveEndNodeV2().getRemoveCartProduct(productId);
    }

    public Observable<AddtoWishListResp> moveToWishList(String productId) {
        return ServiceGenerator.getLiveEndNodeV2().getMoveProductToWishList(productId);
    }

    public Observable<CommonResponse> updateProductQuantity(String productId, String itemCount) {
        return ServiceGenerator.getLiveEndNodeV3().getUpdateProductQuantity(productId, itemCount);
    }

    public Observable<TranslationResponse> translateText(String dataId, String dataType, String text, String from, String to, String model) {
        return ServiceGenerator.getLiveEndNode().translateText(dataId, dataType, text, from, to, model);
    }

    public Observable<CommonResponse> getBlockChat(String from, String to, String chatHead) {
        return ServiceGenerator.getLiveEndNode().blockChat(from, to, chatHead);
    }

    public Observable<AppInit> getAppInit(String fcmId, String appVersion, String osName) {
        return ServiceGenerator.getLiveEndNode().appInit(fcmId, appVersion, osName);
    }

    /**
     * Goes through getLiveStringResp and returns the raw ResponseBody, so the caller parses the
     * body itself. Only categoryId, subCatIdList and typeIdList are forwarded.
     */
    public Observable<ResponseBody> getSellBrands2(String categoryId, HashMap params,
                                                   String subCatIdList, String typeIdList) {
        return ServiceGenerator.getLiveStringResp().getSellBrands2(categoryId, subCatIdList, typeIdList);
    }

    /**
     * page and size are ints and are passed through unchanged.
     */
    public Observable<ServiceResp> getSellCommisionsServices(String productIds, String categoryId,
                                                             String packageId, String subCatList, int page, int size) {
        return ServiceGenerator.getLiveEndNode().getSellCommisionsServices(productIds, categoryId,
                packageId, subCatList, page, size);
    }

    public Observable<ChatListResponse> getSellerProductChatList(String productId, String sellerId, String chatHead) {
        return ServiceGenerator.getLiveEndNode().getSellerProductChatList(productId, sellerId, chatHead);
    }

    public Observable<CommonResponse> getHideChat(String chatId) {
        return ServiceGenerator.getLiveEndNode().hideChat(chatId);
    }

    /**
     * The request always carries the fixed value "editProduct" between size and dealType. Callers
     * cannot choose that value through this method.
     */
    public Observable<ServiceResp> getPickUpTypeList(String packageId, String modeOfTransport, int page, int size, String dealType) {
        return ServiceGenerator.getLiveEndNode().getPickUpTypeList(packageId, modeOfTransport, page, size, "editProduct", dealType);
    }

    public Observable<CommonResponse> changeListingType(String productId, String listingType) {
        return ServiceGenerator.getLiveEndNodeV2().changeListingType(productId, listingType);
    }

    public Observable<CommonResponse> editProductImages(String productId, String images, String videos) {
        return ServiceGenerator.getLiveEndNodeV2().editProductImages(productId, images, videos);
    }

    public Observable<SellCategoriesResponse> sellInit(String isMultipleSell) {
        return ServiceGenerator.getLiveEndNode().sellInit(isMultipleSell);
    }

    public Observable<PincodeCheck> checkPincode(String pincode) {
        return ServiceGenerator.getLiveEndNode().checkPincode(pincode);
    }

    public Observable<CommonResponse> getRemoveProductFromMyCloset(String productId, String reason) {
        return ServiceGenerator.getLiveEndNode().removeMyClosetProduct(productId, reason);
    }

    public Observable<CheckPinCodeResponse> checkPinCodeAvailability(String category, String pincode, String order_id) {
        return ServiceGenerator.getLiveEndNodeV2().checkPinCodeAvailability(category, pincode, order_id);
    }

    public Observable<CommonResponse> getHideProductFromMyCloset(String product_id) {
        return ServiceGenerator.getLiveEndNode().hideMyClosetProduct(product_id);
    }

    public Observable<CommonResponse> getProductAvailability(String productId, String pincode) {
        return ServiceGenerator.getLiveEndNode().productAvailability(productId, pincode);
    }

    public Observable<NewNotificationResponse> getUserNotification(String lastAnalysisTime, String activityPage, String searchTerm) {
        return ServiceGenerator.getLiveEndNodeV3().getUserNotification(lastAnalysisTime, activityPage, searchTerm);
    }

    /**
     * type picks the endpoint. true calls removeAllNotification with notId, and activity is not
     * sent. false calls removeNotification with activity, and notId is not sent.
     */
    public Observable<CommonResponse> getRemoveNotification(String notId, String activity, boolean type) {
        return type ? ServiceGenerator.getLiveEndNodeV3().removeAllNotification(notId) : ServiceGenerator.getLiveEndNodeV3().removeNotification(activity);
    }

    public Observable<CommonResponse> getReadNotification(String notId) {
        return ServiceGenerator.getLiveEndNodeV3().readNotification(notId);
    }

    public Observable<SellLoadDataResp> searchSellData(
            String searchTerm, String categoryId, String searchBundleId,
            String type) {
        return ServiceGenerator.getLiveEndNode().searchSellData(searchTerm, categoryId, searchBundleId, type);
    }

    /**
     * Image upload goes through getLiveWithTimeout rather than getLiveEndNode.
     */
    public Observable<SellImgUploadResponse> uploadSellImages(String imageData, String categoryId, String type,
                                                              String descriptionsJsonData, String searchBundleId) {
        return ServiceGenerator.getLiveWithTimeout().uploadSellImages(imageData, categoryId, type, descriptionsJsonData, searchBundleId);
    }

    public Observable<ImageTitleResponse> getTitleOfImage(String imagePath, String reqId, String imgType) {
        return ServiceGenerator.getLiveEndNode().getTitleOfImage(imagePath, reqId, imgType);
    }

    /**
     * Unpacks the SellSubmitRequest into separate fields in a fixed order. request must not be
     * null, or the getters throw before any call is made. Any new field on SellSubmitRequest has
     * to be added here to reach the server.
     */
    public Observable<SellSubmitResponse> submitSingleSell(String request_id, SellSubmitRequest request) {
        return ServiceGenerator.getLiveEndNode().submitSingleSell(
                request_id, request.getParams(), request.getListingtype(), request.getTitle(),
                request.getImages(), request.getPrice(), request.getBuyingPrice(),
                request.getProductId(), request.getAddressId(),
                request.getCatId(),request.getReturnStatus());
    }

    /**
     * Only the request id is sent. The bulk items are not passed through this call.
     */
    public Observable<SellSubmitResponse> submitBulkSell(String request_id) {
        return ServiceGenerator.getLiveEndNode().submitBulkSell(request_id);
    }

    /**
     * Twelve positional strings, forwarded in the same order. Swapping two arguments of the same
     * type compiles without error, so match the order to the endpoint method when editing.
     */
    public Observable<AddAddrsResp> newAddAddress2(String mobile, String pincode, String city, String state,
                                                   String houseStreetAddress, String areaLocality, String name,
                                                   String addressType, String category_id, String tellMeMore,
                                                   String order_id, String countryCode) {

        return ServiceGenerator.getLiveEndNode().newAddAddress2(mobile, pincode, city, state, houseStreetAddress,
                areaLocality, name, addressType, category_id, tellMeMore, order_id, countryCode);
    }

    /**
     * Same argument list as newAddAddress2 plus addressId at the end, in the same order.
     */
    public Observable<AddAddrsResp> editAddress2(String mobile, String pincode, String city, String state,
                                                 String houseStreetAddress, String areaLocality, String name,
                                                 String addressType, String category_id, String tellMeMore,
                                                 String order_id, String countryCode, String addressId) {

        return ServiceGenerator.getLiveEndNode().editAddress2(mobile, pincode, city, state, houseStreetAddress,
                areaLocality, name, addressType, category_id, tellMeMore, order_id, countryCode, addressId);
    }

    public Observable<CommonResponse> verifyBuyerAddress(String orderId, String addressId, String timingPreference, String instructions) {
        return ServiceGenerator.getLiveEndNode().verifyBuyerAddress(orderId, addressId, timingPreference, instructions);
    }

    public Observable<PayLaterUsageResponse> getPayLaterUsageHistory(String type) {
        return ServiceGenerator.getLiveEndNode().payLaterUsageHistory(type);
    }

    public Observable<ReferInviteResponse> getReferralInviteData() {
        return ServiceGenerator.getLiveEndNode().getReferralInviteData();
    }

    public Observable<PendingOrdersResponse> getPendingOrders(String order_id) {
        return ServiceGenerator.getLiveEndNode().getPendingOrders(order_id);
    }

    public Observable<PendingOrdersResponse> getSellerFulFillOrders(String order_id) {
        return ServiceGenerator.getLiveEndNode().getSellerFulFillOrders(order_id);
    }

    public Observable<CommonResponse> requestCallBack(String order_id, String product_id) {
        return ServiceGenerator.getLiveEndNode().requestCallBack(order_id, product_id);
    }

    public Observable<CommonResponse> confirmPickup(String productId, String orderId, String timingPreference, String instruction, String addrsId) {
        return ServiceGenerator.getLiveEndNode().confirmPickup(productId, orderId, timingPreference, instruction, addrsId);
    }

    /**
     * The card details go as one JSON string in cardDetailsInJSON. This method does not build or
     * check it.
     */
    public Observable<CommonResponse> convertOrderIntoSVC(String orderId, String productId, String paymentType,
                                                          String cardDetailsInJSON, String addrsId) {
        return ServiceGenerator.getLiveEndNode().convertOrderIntoSVC(orderId, productId, paymentType, cardDetailsInJSON, addrsId);
    }

    public Observable<CommonResponse> updateUserNotificationPerf(String ntfId, String interaction) {
        return ServiceGenerator.getLiveEndNode().updateUserNotificationPerf(ntfId, interaction);
    }

    public Observable<CommonResponse> unlinkAccount(String deviceId) {
        return ServiceGenerator.getLiveEndNode().unlinkAccount(deviceId);
    }

    public Observable<CommonResponse> logoutFromAccount(String reason) {
        return ServiceGenerator.getLiveEndNode().logoutFromAccount(reason);
    }

    public Observable<FollowUserResp> followUser(String userId) {
        return ServiceGenerator.getLiveEndNode().followUser(userId);
    }

    public Observable<FollowUserResp> unFollowUser(String userId) {
        return ServiceGenerator.getLiveEndNode().unFollowUser(userId);
    }

    /**
     * step and lastProductId page the list. Every filter goes as a string and is forwarded
     * unchanged.
     */
    public Observable<NewProductListResponse> getProductList(String categoryId, String categoryIdList, String myclosetCatList,
                                                             String showCaseCatList, String bundleId, String step, String lastProductId) {
        return ServiceGenerator.getLiveEndNode().getProductList(categoryId, categoryIdList, myclosetCatList,
                showCaseCatList, bundleId, step, lastProductId);
    }

    /**
     * The filters go as one JSON string, filterJSON. This method does not build or check it.
     */
    public Observable<NewProductListResponse> getProductList2(String title, String categoryId, String filterJSON,
                                                              String priority, String pageSize, String lastProductId) {
        return ServiceGenerator.getLiveEndNode().getProductList2(title, categoryId, filterJSON, priority, pageSize, lastProductId);
    }

    public Observable<NewProductListResponse> dynamicProductList(String title, String type,
                                                                 String segment_id, String filterJSON,
                                                                 String cat_id, String priority,
                                                                 String bundleId) {
        return ServiceGenerator.getLiveEndNode().dynamicProductList(title, type, segment_id, filterJSON, cat_id, priority, bundleId);
    }

    /**
     * Paged by lastAnalysedId, pageNo and lastAnalysedTime, all strings. Goes through the V2
     * client.
     */
    public Observable<MyMoneyResponse> getUserTransaction(String lastAnalysedId, String pageNo, String lastAnalysedTime) {
        return ServiceGenerator.getLiveEndNodeV2().userTransactions(lastAnalysedId, pageNo, lastAnalysedTime);
    }

    public Observable<SearchInitProductsResp> getSearchData(String tabInfo) {
        return ServiceGenerator.getLiveEndNodeV2().getSearchData(tabInfo);
    }

    /**
     * cashoutAmount is a String and is forwarded without parsing or range checks.
     */
    public Observable<CommonResponse> getCashOutRequest(String type, String cashoutAmount, String userId, String categoryId, String subCategoryId, String customerName, String mode) {
        return ServiceGenerator.getLiveEndNodeV2().cashOutRequest(type, cashoutAmount, userId, categoryId, subCategoryId, customerName, mode);
    }

    public Observable<COModeResponse> getCashOutRequestMethods() {
        return ServiceGenerator.getLiveEndNodeV2().getCashOutRequestMethods();
    }

    public Observable<CashOutRequestListResponse> getCashOutRequestList(String category) {
        return ServiceGenerator.getLiveEndNodeV2().getCashOutRequestList(category);
    }

    /**
     * Goes through the V3 client. quantity is an int, and every other value is a string.
     */
    public Observable<AddtoWishListResp> addTOCartNew(String productId, String productCount, String variantId,
                                                      String orderToken, String variantType, String getCartExists, int quantity) {
        return ServiceGenerator.getLiveEndNodeV3().addToCartNew(productId, productCount, variantId,
                variantType, orderToken, getCartExists, quantity);
    }

    public Observable<CommonResponse> cancelSellerOrderProduct(String productId, String profileId, String fromWhere) {
        return ServiceGenerator.getLiveEndNode().cancelSSFOrder(productId, profileId, fromWhere);
    }

    public Observable<AddtoWishListResp> addToWishListNew(String productId, String variantId,
                                                          String variantType, String orderToken) {
        return ServiceGenerator.getLiveEndNode().addtoWishListNew(productId, variantId, variantType, orderToken);
    }

    public Observable<CommonResponse> removeFromWishListNew(String productId) {
        return ServiceGenerator.getLiveEndNode().removeFromWishListNew(productId);
    }

    public Observable<CommonResponse> reAttemptOrderDelivery(String orderId, String productId, String timingPreference) {
        return ServiceGenerator.getLiveEndNode().reAttemptOrderDelivery(orderId, productId, timingPreference);
    }

    public Observable<CommonResponse> returnProductToSeller(String orderId, String productId, String instruction) {
        return ServiceGenerator.getLiveEndNode().returnProductToSeller(orderId, productId, instruction);
    }

    public Observable<CommonResponse> moveToCart(String productId) {
        return ServiceGenerator.getLiveEndNode().moveToCart(productId);
    }

    public Observable<CommonResponse> setClosetOnSale(String product_id, String saleDuration, String localDeal) {
        return ServiceGenerator.getLiveEndNode().setClosetOnSale(product_id, saleDuration, localDeal);
    }

    public Observable<CommonResponse> endSaleOnCloset(String productId) {
        return ServiceGenerator.getLiveEndNode().endSaleOnCloset(productId);
    }

    public Observable<SaleHistoryResp> getSaleHistory() {
        return ServiceGenerator.getLiveEndNode().saleHistory();
    }

    /**
     * is_meet_and_buy is an int and is forwarded as given.
     */
    public Observable<CommonResponse> switch_meet_buy(String productId, int is_meet_and_buy) {
        return ServiceGenerator.getLiveEndNode().switch_meet_buy(productId, is_meet_and_buy);
    }

    public Observable<AddBrandResponse> addNewBrand(String new_brand, String categories) {
        return ServiceGenerator.getLiveEndNode().addNewBrand(new_brand, categories);
    }

    public Observable<ChangeProductDetailsResp> changeProductDetails(String productId) {
        return ServiceGenerator.getLiveEndNode().changeProductDetails(productId);
    }

    public Observable<CouponListResponse> getAllCoupons() {
        return ServiceGenerator.getLiveEndNode().getAllCoupons();
    }

    public Observable<ApplyCouponResponse> applyCoupon(String couponCode, String cartToken) {
        return ServiceGenerator.getLiveEndNode().applyCoupon(couponCode, cartToken);
    }

    /**
     * Unpacks MakeOrderReq2 into product ids, delivery address, payments and cart token. request
     * must not be null.
     */
    public Observable<MakeOrderResp> makeOrder2(MakeOrderReq2 request) {
        return ServiceGenerator.getLiveEndNodeV2().makeOrder2(request.getProductIds(), request.getDeliveryAddress(),
                request.getPayments(), request.getCartToken());
    }

    public Observable<CommonResponse> moveAllProductToWishList() {
        return ServiceGenerator.getLiveEndNodeV2().getMoveAllProductToWishList();
    }

    public Observable<LiveProductResponse> getLiveProduct() {
        return ServiceGenerator.getLiveEndNode().getGetLiveProduct();
    }

    public Observable<ReferHistoryResponse> getReferHistory(String type) {
        return ServiceGenerator.getLiveEndNode().getReferralHistory(type);
    }

    public Observable<ReferredSellerResponse> getReferredSellerList() {
        return ServiceGenerator.getLiveEndNode().getReferredSellerList();
    }

    public Observable<ApplyReferResponse> applyReferral(String referral, String fromWhere) {
        return ServiceGenerator.getLiveEndNode().referUser(referral, fromWhere);
    }

    public Observable<CommonResponse> getContactUs(String email, String message, String type) {
        return ServiceGenerator.getLiveEndNode().contactUs(email, message, type);
    }

    public Observable<CategoriesResponse> getCategories() {
        return ServiceGenerator.getLiveEndNode().getAllCategories();
    }

    public Observable<NewProductListResponse> getFeedData(String lastDocId, String items) {
        return ServiceGenerator.getLiveEndNodeV3().getFeedData(lastDocId, items);
    }

    public Observable<NewProductListResponse> getNearbyData(String lat, String lng, String lastDocId, String items) {
        return ServiceGenerator.getLiveEndNode().getNearbyData(lat, lng, lastDocId, items);
    }

    public Observable<PackagesResponse> getPromotionPackages() {
        return ServiceGenerator.getLiveEndNodeV2().getPromotionPackages();
    }

    public Observable<SubmitPromotionResp> submitPromotion(String promotionId, String packageId, String categoryId, String nodeId) {
        return ServiceGenerator.getLiveEndNodeV2().submitPromotion(promotionId, packageId, categoryId, nodeId);
    }

    public Observable<SubmitPromotionResp> submitStartPremiumPay(String category) {
        return ServiceGenerator.getLiveEndNode().submitStartPremiumPay(category);
    }

    public Observable<SubmitPromotionResp> buyPackagingFromUs(String product_id, String package_id, String size) {
        return ServiceGenerator.getLiveEndNode().buyPackagingFromUs(product_id, package_id, size);
    }

    /**
     * The payment ids and signature are forwarded as received. No check is made here.
     */
    public Observable<CommonResponse> completePromotion(String promotionId, String userId, String orderId, String signature, String paymentId, String type) {
        return ServiceGenerator.getLiveEndNodeV2().completePromotion(promotionId, userId, orderId, signature, paymentId, type);
    }

    public Observable<CommonResponse> completePremiumPay(String userId, String orderId, String signature, String paymentId, String type) {
        return ServiceGenerator.getLiveEndNode().completePremiumPay(userId, orderId, signature, paymentId, type);
    }

    public Observable<PlaceDetailsResponse> getPlaceDetails(String placesId, String sessionToken) {
        return ServiceGenerator.getLiveEndNode().getPlaceDetails(placesId, sessionToken);
    }

    /**
     * isProduct is a boxed Boolean, so a null value throws NullPointerException on unboxing. true
     * searches products and false searches profiles, both with the same query and bundle id.
     */
    public Observable<NewSearchResponse> getSearch(String queryString, String bundleId, Boolean isProduct) {
        if (isProduct)
            return ServiceGenerator.getLiveEndNode().searchProduct(queryString, bundleId);
        else
            return ServiceGenerator.getLiveEndNode().searchProfile(queryString, bundleId);

    }

    /**
     * isFollowingUserList is a boxed Boolean, so null throws NullPointerException on unboxing.
     * true fetches the users the profile follows, false fetches its followers. pageNo is forwarded
     * as an Integer.
     */
    public Observable<UserFollowersData> getFollowOrFollowingUserList(String profileId, Integer pageNo, Boolean isFollowingUserList) {

        if (isFollowingUserList)
            return ServiceGenerator.getLiveEndNode().getFollowingUserList(profileId, pageNo);
        else
            return ServiceGenerator.getLiveEndNode().getFollowUserList(profileId, pageNo);
    }


    public Observable<SearchSuggestions> getProductSuggestions(String query) {
        return ServiceGenerator.getLiveEndNode().getProductSuggestions(query);
    }

    public Observable<SearchSuggestions> getProfileSuggestions(String query) {
        return ServiceGenerator.getLiveEndNode().getProfileSuggestions(query);
    }

    public Observable<SearchUser> getMoreUserList(String queryString, String lastAnalysedScoreString, String lastDocId, String currentPage) {
        return ServiceGenerator.getLiveEndNode().getMoreUserList(queryString, lastAnalysedScoreString, currentPage, lastDocId);
    }

    public Observable<GetWayBillResponse> getWayBill() {
        return ServiceGenerator.getLiveEndNode().getWayBills();
    }

    /**
     * Two overloads share this name. This one sends the location and bio fields. The one below
     * sends language, image and badge. Each request carries only its own group.
     */
    public Observable<CommonResponse> updateProfileDetails(String city, String pincode, String state, String name, String gender, String shortBio) {
        return ServiceGenerator.getLiveEndNode().updateProfileDetails(city, pincode, state, name, gender, shortBio);
    }

    public Observable<CommonResponse> updateProfileDetails(String language, String profileImage, String display_badge) {
        return ServiceGenerator.getLiveEndNode().updateProfileDetails(language, profileImage, display_badge);
    }

    //Get all states
    public Observable<StatesResponse> getStates() {
        return ServiceGenerator.getLiveEndNode().getAllStates();
    }

    //Get City with Given address
    public Observable<CitiesResponse> getCities(String pincode, String stateId) {
        return ServiceGenerator.getLiveEndNode().getAllCities(pincode, stateId);
    }

    public Observable<ScratchListResponse> getScratchList(String queryParam) {
        return ServiceGenerator.getLiveEndNode().getScratchList(queryParam);
    }

    public Observable<CommonResponse> sendOTPCheckout(String countryCode) {
        return ServiceGenerator.getLiveEndNodeV2().sendOTPCheckout(countryCode);
    }

    public Observable<CommonResponse> confirmSellerFulFillOrder(String productId, String orderId) {
        return ServiceGenerator.getLiveEndNode().confirmSellerFulFillOrder(productId, orderId);
    }

    public Observable<CommonResponse> markOrderReceived(String order_id) {
        return ServiceGenerator.getLiveEndNode().markOrderReceived(order_id);
    }

    public Observable<ReturnReceivedResponse> markReturnOrderReceived(String order_id, String line_item_id) {
        return ServiceGenerator.getLiveEndNode().markReturnOrderReceived(order_id, line_item_id);
    }

    public Observable<CommonResponse> markOrderDelivered(String orderId) {
        return ServiceGenerator.getLiveEndNode().markOrderDelivered(orderId);
    }

    public Observable<CommonResponse> shipSellerFulFillOrder(String inwardQty, String outWardQty, String packageWt, String order_id) {
        return ServiceGenerator.getLiveEndNode().shipSellerFulFillOrder(inwardQty, outWardQty, packageWt, order_id);
    }

    public Observable<CommonResponse> reportUserProfile(String reason, String otherReason, String user_id, String user_type) {
        return ServiceGenerator.getLiveEndNode().getReportSeller(reason, otherReason, user_id, user_type);
    }

    public Observable<NewOtherUserResp> getOtherUserProfileDeatils(String profile_id, String list_5, String list_10) {
        return ServiceGenerator.getLiveEndNode().otherUserProfileDetails(profile_id, list_5, list_10);
    }

    public Observable<OCRVerificationData> verifyPanCard(String docId, String type, String country, String imageUrl) {
        return ServiceGenerator.getLiveEndNode().verifyPanCard(docId, type, country, imageUrl);
    }

    /**
     * GST verification goes through getLiveWithTimeout. The PAN check above uses getLiveEndNode.
     */
    public Observable<OCRVerificationData> verifyGstDocument(String docId, String type, String country, String imageUrl) {
        return ServiceGenerator.getLiveWithTimeout().verifyGstDocument(docId, type, country, imageUrl);
    }


    public Observable<OCRVerificationData> uploadDocumentForOCR(String type, String country, String imageUrl) {
        return ServiceGenerator.getLiveEndNode().uploadDocumentForOCR(type, country, imageUrl);
    }

    public Observable<CommonResponse> verifyOTPCheckout(String mobile, String otp, String workType) {
        return ServiceGenerator.getLiveEndNodeV2().verifyOTPCheckout(mobile, otp, workType);
    }

    public Observable<AddrsListResp> addressList() {
        return ServiceGenerator.getLiveEndNode().addressList();
    }

    /**
     * Goes through the V3 client. Paged by lastAnalysedId and lastDocId, with itemsSize as the
     * page length.
     */
    public Observable<MyOrdersListResp> myOrders(String lastAnalysedId,String itemsSize,String lastDocId) {
            return ServiceGenerator.getLiveEndNodeV3().myOrders(lastAnalysedId,itemsSize,lastDocId);
    }

    public Observable<CommonResponse> addInstructions(String caseName, String lineItemId,String instruction) {
        return ServiceGenerator.getLiveEndNodeV3().addInstructions(caseName, lineItemId,instruction);
    }

    public Observable<OrderDetailsResp> orderDetails(String actionTypeStatus, String orderId, String productId) {
            return ServiceGenerator.getLiveEndNode().orderDetails(actionTypeStatus, orderId, productId);
    }

    public Observable<CommonResponse> returnBuyingOrder(String productIds,String orderIds,String reason) {
            return ServiceGenerator.getLiveEndNode().returnBuyingOrder(productIds, orderIds, reason);
    }

    /**
     * page is turned into a string by concatenation. For example, 3 becomes "3" and -1 becomes
     * "-1". The raw ResponseBody is returned through getLiveStringResp.
     */
    public Observable<ResponseBody> getTemplateFromCateg(String reqId, String cat_id, int page) {
            return ServiceGenerator.getLiveStringResp().getTemplateFromCateg(reqId,cat_id,""+page);
    }

    public Observable<LiveProducDtailResponse> productDetailsForEdit(String productId) {
        return ServiceGenerator.getLiveEndNodeV2().productDetailsForEdit(productId);
    }

    public Observable<SoldOrderDetailsResponse> getSoldProductDetails(String orderId, String productId) {
        return ServiceGenerator.getLiveEndNode().getSoldProductDetails(orderId, productId);

    }

    /**
     * Goes through the V2 client. makeOrderId is the id from the earlier makeOrder2 response.
     */
    public Observable<CheckoutResp> getCheckoutOptionsAPI(String purchaseOption, String paymentMethod,
                                                          String creditMode, String makeOrderId) {
        return ServiceGenerator.getLiveEndNodeV2().getCheckoutOptionsAPI(purchaseOption, paymentMethod,
                creditMode, makeOrderId);
    }


    /**
     * Sends the Razorpay payment id, order id and signature along with make_order_id, all
     * unchanged.
     */
    public Observable<CommonResponse> completeOrder(String make_order_id, String razorpay_payment_id,
                                                    String razorpay_order_id, String razorpay_signature) {
        return ServiceGenerator.getLiveEndNodeV2().completeOrder(make_order_id, razorpay_payment_id,
                razorpay_order_id, razorpay_signature);
    }

    public Observable<NewLogin> sendOtp(String mobileNo, String type) {
        return ServiceGenerator.getLiveEndNode().sendOTP(mobileNo, type);
    }

    public Observable<NewLogin> verifyOtp(String mobileNo, String otpNo) {
        return ServiceGenerator.getLiveEndNode().verifyOTP(mobileNo, otpNo);
    }

    /**
     * The video part and the extra body go through as given. Building the multipart is left to the
     * caller.
     */
    public Observable<CommonResponse> getUploadSellerStoriesVideo(MultipartBody.Part video, RequestBody body) {
        return ServiceGenerator.getLiveEndNodeV3().getUploadSellerStoryVideos(video, body);
    }

    public Observable<MySellerStoriesResponse> getMySellerStories() {
        return ServiceGenerator.getLiveEndNodeV3().getMySellerStoriess();
    }

    public Observable<UploadSellerStoryInfoResponse> getUploadStoriesInfo(String userId) {
        return ServiceGenerator.getLiveEndNodeV3().getUploadStoriesInfo(userId);
    }

    /**
     * The full callback URL is passed to the endpoint as a string. The same holds for
     * hitHomePageCallbackUrl.
     */
    public Observable<CommonResponse> hitCallbackUrl(String callbackUrl) {
        return ServiceGenerator.getLiveEndNode().notificationCallBackUrl(callbackUrl);
    }

    public Observable<CommonResponse> hitHomePageCallbackUrl(String callBackHomePageUrl) {
        return ServiceGenerator.getLiveEndNode().homePageTrackingApi(callBackHomePageUrl);
    }

    public Observable<BlockedUserResp> fetchBlockedUsers(String tagName) {
        return ServiceGenerator.getLiveEndNode().fetchBlockedUsers();
    }

    public Observable<CommonResponse> unblockUsers(String unblockUserId) {
        return ServiceGenerator.getLiveEndNode().unblockUser(unblockUserId);
    }

    //HOME QUIZ api call
    public Observable<CommonResponse> hitQuizApiCall(String quizId, HomeQuizRequest homeQuizRequest) {
        return ServiceGenerator.getLiveEndNode().submitHomeResponses(quizId, homeQuizRequest);
    }
}
