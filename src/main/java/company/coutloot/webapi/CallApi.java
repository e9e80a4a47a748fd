/*
 * Gathers the app's HTTP calls behind one object: each method picks a client from ServiceGenerator
 * and hands its arguments to an endpoint method on it, returning that method's Observable without
 * subscribing to it. The clients are getLiveEndNode, its V2 and V3 forms, getLiveWith20SecTimeout,
 * getLiveWithTimeout and getLiveStringResp, whose calls yield a raw ResponseBody. Most methods
 * forward their arguments unchanged, while a few unpack a request object, add a fixed or
 * device-read value, turn an int into a string, reorder arguments, or use a boolean to choose
 * between two endpoints. The only shared state is the static instance kept by getInstance, and no
 * method reads another's result, so the calls need no particular order.
 */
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
 * Holds no instance fields, so every CallApi object behaves the same; getInstance only decides
 * which object callers share.
 */
public class CallApi {

    /**
     * Null until the first getInstance call, then set to the object that call built; nothing in
     * this class clears it again.
     */
    private static CallApi instance;

    /**
     * Returns the shared object and builds it when the field is still null. Each call writes one
     * log line through LogUtil: "Instance Created" when it builds the object, "Instance Exist"
     * when it finds one.
     */
    public static CallApi getInstance() {
        if (instance == null) {
            LogUtil.info("CallApi: ", "Instance Created");
            // The lock is taken only around the assignment; the null test above runs outside it.
            synchronized (CallApi.class) {
                instance = new CallApi();
            }
        } else LogUtil.info("CallApi: ", "Instance Exist");
        // Both branches end here, so the caller gets either the object just built or the one
        // stored by an earlier call.
        return instance;
    }


    public Observable<NewUserProfileResp> getMyAccountDetails() {
        // Takes no arguments, so nothing chosen by the caller goes into this request; the base
        // client is used.
        return ServiceGenerator.getLiveEndNode().getMyAccountDetails();
    }

    public Observable<HomeTemplateResponse> getHomeTemplateList(String language) {
        // language is the only value sent, through the V3 client, which the other home calls below
        // also use.
        return ServiceGenerator.getLiveEndNodeV3().homeTemplateList(language);
    }
    public Observable<NewHomeResponse> getHomeTemplateData(String templateId,String pincode) {
        // Adds the device position from HelperMethods.getLat and getLong ahead of templateId and
        // pincode, so callers pass only the template and pincode. The coordinates are read while
        // this method runs, because Java evaluates the arguments before getHomeTemplateData is
        // called, not later when the Observable is subscribed.
        return ServiceGenerator.getLiveEndNodeV3().getHomeTemplateData(HelperMethods.getLat(),HelperMethods.getLong(),templateId,pincode);
    }

    public Observable<PopUpDataResponse> getPopUpData() {
        // No arguments; same V3 client as the home template calls above.
        return ServiceGenerator.getLiveEndNodeV3().getPopUpData();
    }

    public Observable<CountsResponse> getCountData() {
        // No arguments; returns the counts response from the V3 client.
        return ServiceGenerator.getLiveEndNodeV3().getCountData();
    }

    public Observable<BharatXResponse> getBharatXData() {
        // Uses getLiveWith20SecTimeout instead of the base client; getTncAccepted below is the
        // only other method on that client.
        return ServiceGenerator.getLiveWith20SecTimeout().getBharatXData();
    }

    public Observable<CommonResponse> getTncAccepted() {
        // Same client as getBharatXData and takes no arguments; the method is named getTncAccepted
        // here and getTnCAccepted on the endpoint.
        return ServiceGenerator.getLiveWith20SecTimeout().getTnCAccepted();
    }

    /**
     * This and getNewUserCart3 call the same getNewUserCart2 endpoint method with the same address
     * id. They differ only in the client: V2 here, V3 in getNewUserCart3.
     */
    public Observable<CrossBorderCartResp> getNewUserCart2(String addressId) {
        return ServiceGenerator.getLiveEndNodeV2().getNewUserCart2(addressId);
    }
    public Observable<CrossBorderCartResp> getNewUserCart3(String addressId) {
        return ServiceGenerator.getLiveEndNodeV3().getNewUserCart2(addressId);
    }
    public Observable<UserWishListResponose> getUserWishList() {
        // Named getUserWishList here but calls getNewUserWishList on the base client, with no
        // arguments.
        return ServiceGenerator.getLiveEndNode().getNewUserWishList();
    }

    /**
     * Short form, with only the page number and the listing type. The overload below sends the tab
     * and a custom start and end date instead.
     */
    public Observable<ListingsResp> getMyProfileActiveListings(String pageNo, String listingType) {
        return ServiceGenerator.getLiveEndNodeV2().getMyProfileActiveListings(pageNo, listingType);
    }

    /**
     * Paged by page number. tab and the custom dates are passed as given.
     */
    public Observable<ListingsResp> getMyProfileActiveListings(String pageNo, String tab, String customStartDate, String customEndDate) {
        return ServiceGenerator.getLiveEndNodeV2().getMyProfileActiveListings(pageNo, tab, customStartDate, customEndDate);
    }

    public Observable<SoldOrderHistoryResponse> getMyOrderHistory(String pageNo, String tab, String customStartDate, String customEndDate) {
        // Takes the same four strings, in the same order and through the same V2 client, as the
        // second getMyProfileActiveListings overload, but yields a SoldOrderHistoryResponse.
        return ServiceGenerator.getLiveEndNodeV2().getMyOrderHistory(pageNo, tab, customStartDate, customEndDate);
    }
    /**
     * The only profile listing call that goes through the V3 client. It also carries filters and
     * searchText on top of the page number, tab and dates.
     */
    public Observable<SoldOrderListResponse> getMyProfileSoldListings(String pageNo, String tab, String customStartDate, String customEndDate,String filters, String searchText) {
        return ServiceGenerator.getLiveEndNodeV3().getMyProfileSoldListings(pageNo, tab, customStartDate, customEndDate,filters, searchText);
    }
    public Observable<ListingsResp> getMyProfileInactiveListings(String pageNo, String tab, String customStartDate, String customEndDate) {
        // Same argument shape and V2 client as the longer active-listings overload; at this layer
        // only the endpoint method and its meaning differ.
        return ServiceGenerator.getLiveEndNodeV2().getMyProfileInactiveListings(pageNo, tab, customStartDate, customEndDate);
    }

    public Observable<PromotionHistoryResponse> getPromotionHistory() {
        // No arguments; the history comes back as PromotionHistoryResponse from the V2 client.
        return ServiceGenerator.getLiveEndNodeV2().getPromotionHistory();
    }
    public Observable<PromotionAnalyticResponse> getPromotionDetails(String pageNo, String promotionId) {
        // pageNo pages within the single promotion given by promotionId, and both values are
        // strings.
        return ServiceGenerator.getLiveEndNodeV2().getPromotionDetails(pageNo, promotionId);
    }

    public Observable<RewardDetailsResponse> getScratchCardDetails(String rewardId, String rewardCode) {
        // rewardId and rewardCode together name the card; this call only reads details, and
        // redeemScratchCard below performs the redemption.
        return ServiceGenerator.getLiveEndNode().getScratchCardDetails(rewardId, rewardCode);
    }

    public Observable<CommonResponse> redeemScratchCard(String rewardId, String rewardCode, String redeemCode) {
        // Takes the same two ids as getScratchCardDetails plus redeemCode, sent third.
        return ServiceGenerator.getLiveEndNode().redeemScratchCard(rewardId, rewardCode, redeemCode);
    }

    public Observable<CommonResponse> getRedeemReferralScratchCard(String rewardId, String earnedFor) {
        // Named getRedeemReferralScratchCard but calls redeemReferralScratchCard; earnedFor goes
        // after rewardId, and no reward code is sent.
        return ServiceGenerator.getLiveEndNode().redeemReferralScratchCard(rewardId, earnedFor);
    }

    public Observable<CommonResponse> removeProductFromCart(String cartId) {
        // cartId names the cart line to drop; the endpoint method is getRemoveCartProduct on the
        // V2 client.
        return ServiceGenerator.getLiveEndNodeV2().getRemoveCartProduct(cartId);
    }

    public Observable<AddtoWishListResp> moveToWishList(String cartId) {
        // Takes the same cartId as removeProductFromCart, but the response is an
        // AddtoWishListResp, not a CommonResponse.
        return ServiceGenerator.getLiveEndNodeV2().getMoveProductToWishList(cartId);
    }

    public Observable<CommonResponse> updateProductQuantity(String cartId, String itemCount) {
        // itemCount is a string and is sent as given, with no parsing or bounds check; this goes
        // through V3, while the two cart calls above use V2.
        return ServiceGenerator.getLiveEndNodeV3().getUpdateProductQuantity(cartId, itemCount);
    }

    public Observable<TranslationResponse> translateText(String requestId, String deviceType, String text, String messageId, String conversationId, String targetLanguage) {
        // All six strings pass in the order received, with requestId first and targetLanguage
        // last.
        return ServiceGenerator.getLiveEndNode().translateText(requestId, deviceType, text, messageId, conversationId, targetLanguage);
    }

    public Observable<CommonResponse> getBlockChat(String blockTo, String conversationId, String blockReason) {
        // Named getBlockChat here and blockChat on the endpoint; blockTo, conversationId and
        // blockReason pass in order.
        return ServiceGenerator.getLiveEndNode().blockChat(blockTo, conversationId, blockReason);
    }

    public Observable<AppInit> getAppInit(String fcmId, String deviceId, String userId) {
        // fcmId, deviceId and userId are forwarded to appInit on the base client in that order.
        return ServiceGenerator.getLiveEndNode().appInit(fcmId, deviceId, userId);
    }

    /**
     * Goes through getLiveStringResp and returns the raw ResponseBody, so the caller parses the
     * body itself. Only url, previousPageParams and currentPageKey are forwarded.
     */
    public Observable<ResponseBody> getSellBrands2(String url, HashMap params,
                                                   String previousPageParams, String currentPageKey) {
        return ServiceGenerator.getLiveStringResp().getSellBrands2(url, previousPageParams, currentPageKey);
    }

    /**
     * price and sellingType are ints and are passed through unchanged.
     */
    public Observable<ServiceResp> getSellCommisionsServices(String isReferralApplied, String params,
                                                             String catId, String addressId, int price, int sellingType) {
        return ServiceGenerator.getLiveEndNode().getSellCommisionsServices(isReferralApplied, params,
                catId, addressId, price, sellingType);
    }

    public Observable<ChatListResponse> getSellerProductChatList(String pageNo, String searchText, String searchType) {
        // pageNo, searchText and searchType are forwarded unchanged and in that order.
        return ServiceGenerator.getLiveEndNode().getSellerProductChatList(pageNo, searchText, searchType);
    }

    public Observable<CommonResponse> getHideChat(String chatId) {
        // Named getHideChat here and hideChat on the endpoint; only chatId is sent.
        return ServiceGenerator.getLiveEndNode().hideChat(chatId);
    }

    /**
     * The request always carries the fixed value "editProduct" between sellingType and
     * categoryString. Callers cannot choose that value through this method.
     */
    public Observable<ServiceResp> getPickUpTypeList(String catId, String addressId, int price, int sellingType, String categoryString) {
        return ServiceGenerator.getLiveEndNode().getPickUpTypeList(catId, addressId, price, sellingType, "editProduct", categoryString);
    }

    public Observable<CommonResponse> changeListingType(String productId, String listingType) {
        // Both ids are strings and go to the V2 client as given.
        return ServiceGenerator.getLiveEndNodeV2().changeListingType(productId, listingType);
    }

    public Observable<CommonResponse> editProductImages(String productId, String imageUrl, String imageIndex) {
        // imageIndex is a string, so the server receives whatever index text the caller built; no
        // range check is made here.
        return ServiceGenerator.getLiveEndNodeV2().editProductImages(productId, imageUrl, imageIndex);
    }

    public Observable<SellCategoriesResponse> sellInit(String isMultipleSell) {
        // isMultipleSell is a string flag, not a boolean, and is sent as given.
        return ServiceGenerator.getLiveEndNode().sellInit(isMultipleSell);
    }

    public Observable<PincodeCheck> checkPincode(String pincode) {
        // The single pincode string is forwarded to checkPincode on the base client.
        return ServiceGenerator.getLiveEndNode().checkPincode(pincode);
    }

    public Observable<CommonResponse> getRemoveProductFromMyCloset(String productId, String reason) {
        // Named getRemoveProductFromMyCloset but calls removeMyClosetProduct, with the reason sent
        // after productId.
        return ServiceGenerator.getLiveEndNode().removeMyClosetProduct(productId, reason);
    }

    public Observable<CheckPinCodeResponse> checkPinCodeAvailability(String buyerPincode, String sellerPincode, String productType) {
        // Buyer pincode first, seller pincode second and productType third; the V2 client is used.
        return ServiceGenerator.getLiveEndNodeV2().checkPinCodeAvailability(buyerPincode, sellerPincode, productType);
    }

    public Observable<CommonResponse> getHideProductFromMyCloset(String product_id) {
        // Named getHideProductFromMyCloset and calls hideMyClosetProduct; product_id is the only
        // value sent, with no reason, unlike the remove call above.
        return ServiceGenerator.getLiveEndNode().hideMyClosetProduct(product_id);
    }

    public Observable<CommonResponse> getProductAvailability(String availableProductIds, String notAvailableProductIds) {
        // Each id list travels as a single string, available ids first and unavailable ids second.
        return ServiceGenerator.getLiveEndNode().productAvailability(availableProductIds, notAvailableProductIds);
    }

    public Observable<NewNotificationResponse> getUserNotification(String notificationType, String pageNo, String lastNotificationId) {
        // notificationType, pageNo and lastNotificationId go to the V3 client in that order.
        return ServiceGenerator.getLiveEndNodeV3().getUserNotification(notificationType, pageNo, lastNotificationId);
    }

    /**
     * clearAll picks the endpoint. true calls removeAllNotification with notificationType, and
     * eventId is not sent. false calls removeNotification with eventId, and notificationType is
     * not sent.
     */
    public Observable<CommonResponse> getRemoveNotification(String notificationType, String eventId, boolean clearAll) {
        return clearAll ? ServiceGenerator.getLiveEndNodeV3().removeAllNotification(notificationType) : ServiceGenerator.getLiveEndNodeV3().removeNotification(eventId);
    }

    public Observable<CommonResponse> getReadNotification(String notId) {
        // Marks one notification by notId through the same V3 client as the other notification
        // calls.
        return ServiceGenerator.getLiveEndNodeV3().readNotification(notId);
    }

    public Observable<SellLoadDataResp> searchSellData(
            String params, String url, String searchTerm,
            String currentPageKey) {
        // Forwarded in the order params, url, searchTerm, currentPageKey, the same order this
        // method takes them.
        return ServiceGenerator.getLiveEndNode().searchSellData(params, url, searchTerm, currentPageKey);
    }

    public Observable<SellImgUploadResponse> uploadSellImages(String subImage1, String subImage2, String subImage3,
                                                              String subImage4, String sellingType) {
        // Uses getLiveWithTimeout, the client verifyGstDocument also uses; the four image strings
        // come first and sellingType last.
        return ServiceGenerator.getLiveWithTimeout().uploadSellImages(subImage1, subImage2, subImage3, subImage4, sellingType);
    }

    public Observable<ImageTitleResponse> getTitleOfImage(String imageToken, String params, String categoryId) {
        // imageToken, params and categoryId are forwarded unchanged to the base client.
        return ServiceGenerator.getLiveEndNode().getTitleOfImage(imageToken, params, categoryId);
    }

    public Observable<SellSubmitResponse> submitSingleSell(String isReferralApplied, SellSubmitRequest request) {
        // Unpacks the SellSubmitRequest into eleven values: isReferralApplied first, then ten
        // getters in the endpoint's order, from params to returnStatus. A null request throws
        // NullPointerException at the first getter, before any request is built.
        return ServiceGenerator.getLiveEndNode().submitSingleSell(
                isReferralApplied, request.getParams(), request.getListingtype(), request.getTitle(),
                request.getImages(), request.getPrice(), request.getBuyingPrice(),
                request.getProductId(), request.getAddressId(),
                request.getCatId(),request.getReturnStatus());
    }

    /**
     * Only data is sent, as the one field of the request.
     */
    public Observable<SellSubmitResponse> submitBulkSell(String data) {
        return ServiceGenerator.getLiveEndNode().submitBulkSell(data);
    }

    public Observable<AddAddrsResp> newAddAddress2(String name, String number, String alternateNumber, String flatNo,
                                                   String area, String city, String state,
                                                   String addressType, String pincode, String latitude,
                                                   String longitude, String instructions) {

        // Twelve strings in parameter order; here latitude and longitude come before instructions,
        // while editAddress2 puts instructions and addressId first.
        return ServiceGenerator.getLiveEndNode().newAddAddress2(name, number, alternateNumber, flatNo, area,
                city, state, addressType, pincode, latitude, longitude, instructions);
    }

    /**
     * The fields of newAddAddress2 plus addressId, with instructions and addressId before latitude
     * and longitude, in the order of the endpoint method.
     */
    public Observable<AddAddrsResp> editAddress2(String name, String number, String alternateNumber, String flatNo,
                                                 String area, String city, String state,
                                                 String addressType, String pincode, String instructions,
                                                 String addressId, String latitude, String longitude) {

        return ServiceGenerator.getLiveEndNode().editAddress2(name, number, alternateNumber, flatNo, area,
                city, state, addressType, pincode, instructions, addressId, latitude, longitude);
    }

    public Observable<CommonResponse> verifyBuyerAddress(String addressId, String orderId, String alternateNumber, String productId) {
        // addressId, orderId, alternateNumber and productId are forwarded in that order.
        return ServiceGenerator.getLiveEndNode().verifyBuyerAddress(addressId, orderId, alternateNumber, productId);
    }

    public Observable<PayLaterUsageResponse> getPayLaterUsageHistory(String pageNo) {
        // Paged only by pageNo, sent as a string.
        return ServiceGenerator.getLiveEndNode().payLaterUsageHistory(pageNo);
    }

    public Observable<ReferInviteResponse> getReferralInviteData() {
        // No arguments; returns the invite data from the base client.
        return ServiceGenerator.getLiveEndNode().getReferralInviteData();
    }

    public Observable<PendingOrdersResponse> getPendingOrders(String source) {
        // source is the only value sent; getSellerFulFillOrders below takes the same argument and
        // returns the same response type.
        return ServiceGenerator.getLiveEndNode().getPendingOrders(source);
    }

    public Observable<PendingOrdersResponse> getSellerFulFillOrders(String source) {
        // Same source argument and PendingOrdersResponse as getPendingOrders; only the endpoint
        // method differs.
        return ServiceGenerator.getLiveEndNode().getSellerFulFillOrders(source);
    }

    public Observable<CommonResponse> requestCallBack(String transactionId, String reason) {
        // transactionId and reason pass in that order.
        return ServiceGenerator.getLiveEndNode().requestCallBack(transactionId, reason);
    }

    public Observable<CommonResponse> confirmPickup(String transactionIds, String addressId, String pickupDate, String type, String isFirstHalf) {
        // Takes the same five strings, in the same order, as convertOrderIntoSVC; the two differ
        // only in the endpoint method they call.
        return ServiceGenerator.getLiveEndNode().confirmPickup(transactionIds, addressId, pickupDate, type, isFirstHalf);
    }

    /**
     * The pickup details go as given in transactionIds, addressId, pickupDate, type and
     * isFirstHalf. This method does not build or check them.
     */
    public Observable<CommonResponse> convertOrderIntoSVC(String transactionIds, String addressId, String pickupDate,
                                                          String type, String isFirstHalf) {
        return ServiceGenerator.getLiveEndNode().convertOrderIntoSVC(transactionIds, addressId, pickupDate, type, isFirstHalf);
    }

    public Observable<CommonResponse> updateUserNotificationPerf(String notificationType, String status) {
        // notificationType and status are both strings, sent as given.
        return ServiceGenerator.getLiveEndNode().updateUserNotificationPerf(notificationType, status);
    }

    public Observable<CommonResponse> unlinkAccount(String accountType) {
        // accountType is the only value sent.
        return ServiceGenerator.getLiveEndNode().unlinkAccount(accountType);
    }

    public Observable<CommonResponse> logoutFromAccount(String deviceId) {
        // deviceId is the only value sent to logoutFromAccount.
        return ServiceGenerator.getLiveEndNode().logoutFromAccount(deviceId);
    }

    public Observable<FollowUserResp> followUser(String userId) {
        // userId is the only value sent; the response is FollowUserResp.
        return ServiceGenerator.getLiveEndNode().followUser(userId);
    }

    public Observable<FollowUserResp> unFollowUser(String userId) {
        // Mirror of followUser: same userId argument and FollowUserResp type, different endpoint
        // method.
        return ServiceGenerator.getLiveEndNode().unFollowUser(userId);
    }

    /**
     * pageNo and limit page the list. Every filter goes as a string and is forwarded
     * unchanged.
     */
    public Observable<NewProductListResponse> getProductList(String productType, String pageNo, String filterData,
                                                             String sortCondition, String searchParam, String extraParam, String limit) {
        return ServiceGenerator.getLiveEndNode().getProductList(productType, pageNo, filterData,
                sortCondition, searchParam, extraParam, limit);
    }

    /**
     * The filters go as one JSON string, filterData. This method does not build or check it.
     */
    public Observable<NewProductListResponse> getProductList2(String productType, String pageNo, String filterData,
                                                              String sortCondition, String extraParam, String limit) {
        return ServiceGenerator.getLiveEndNode().getProductList2(productType, pageNo, filterData, sortCondition, extraParam, limit);
    }

    public Observable<NewProductListResponse> dynamicProductList(String url, String productType,
                                                                 String pageNo, String filterData,
                                                                 String sortCondition, String extraParam,
                                                                 String limit) {
        // url comes first, followed by the same six values that getProductList2 sends, in the same
        // order.
        return ServiceGenerator.getLiveEndNode().dynamicProductList(url, productType, pageNo, filterData, sortCondition, extraParam, limit);
    }

    /**
     * Paged by pageNo, with transactionType and walletType, all strings. Goes through the V2
     * client.
     */
    public Observable<MyMoneyResponse> getUserTransaction(String transactionType, String walletType, String pageNo) {
        return ServiceGenerator.getLiveEndNodeV2().userTransactions(transactionType, walletType, pageNo);
    }

    public Observable<SearchInitProductsResp> getSearchData(String searchType) {
        // searchType is the only value sent, through the V2 client.
        return ServiceGenerator.getLiveEndNodeV2().getSearchData(searchType);
    }

    /**
     * requestAmount is a String and is forwarded without parsing or range checks.
     */
    public Observable<CommonResponse> getCashOutRequest(String accountHolderName, String bankName, String ifscCode, String accountNumber, String accountType, String requestType, String requestAmount) {
        return ServiceGenerator.getLiveEndNodeV2().cashOutRequest(accountHolderName, bankName, ifscCode, accountNumber, accountType, requestType, requestAmount);
    }

    public Observable<COModeResponse> getCashOutRequestMethods() {
        // No arguments; the V2 client returns the available cash-out methods.
        return ServiceGenerator.getLiveEndNodeV2().getCashOutRequestMethods();
    }

    public Observable<CashOutRequestListResponse> getCashOutRequestList(String pageNo) {
        // Paged by pageNo through the same V2 client as getCashOutRequest.
        return ServiceGenerator.getLiveEndNodeV2().getCashOutRequestList(pageNo);
    }

    /**
     * Goes through the V3 client. offerPaymentPercent is an int, and every other value is a string.
     */
    public Observable<AddtoWishListResp> addTOCartNew(String productId, String sku, String quantity,
                                                      String source, String type, String offerType, int offerPaymentPercent) {
        // The endpoint receives type before source, the reverse of this method's parameter list,
        // so a caller fills the fifth and fourth endpoint slots with source and type respectively;
        // the other values keep their positions.
        return ServiceGenerator.getLiveEndNodeV3().addToCartNew(productId, sku, quantity,
                type, source, offerType, offerPaymentPercent);
    }

    public Observable<CommonResponse> cancelSellerOrderProduct(String orderId, String transactionId, String reason) {
        // Named cancelSellerOrderProduct but calls cancelSSFOrder; orderId, transactionId and
        // reason pass in that order.
        return ServiceGenerator.getLiveEndNode().cancelSSFOrder(orderId, transactionId, reason);
    }

    public Observable<AddtoWishListResp> addToWishListNew(String productId, String sku,
                                                          String variantName, String source) {
        // productId, sku, variantName and source are forwarded in order; the response reuses
        // AddtoWishListResp.
        return ServiceGenerator.getLiveEndNode().addtoWishListNew(productId, sku, variantName, source);
    }

    public Observable<CommonResponse> removeFromWishListNew(String wishlistId) {
        // wishlistId names the entry to remove, the same id moveToCart takes.
        return ServiceGenerator.getLiveEndNode().removeFromWishListNew(wishlistId);
    }

    public Observable<CommonResponse> reAttemptOrderDelivery(String date, String orderId, String transactionId) {
        // date goes first, ahead of orderId and transactionId, and is sent as given with no
        // parsing.
        return ServiceGenerator.getLiveEndNode().reAttemptOrderDelivery(date, orderId, transactionId);
    }

    public Observable<CommonResponse> returnProductToSeller(String transactionId, String orderId, String addressId) {
        // transactionId, orderId and addressId pass in that order.
        return ServiceGenerator.getLiveEndNode().returnProductToSeller(transactionId, orderId, addressId);
    }

    public Observable<CommonResponse> moveToCart(String wishlistId) {
        // Takes the wishlistId that removeFromWishListNew also uses.
        return ServiceGenerator.getLiveEndNode().moveToCart(wishlistId);
    }

    public Observable<CommonResponse> setClosetOnSale(String percentOff, String startDate, String endDate) {
        // percentOff and both dates are strings and are sent unparsed, so this layer does not
        // check that the start comes before the end.
        return ServiceGenerator.getLiveEndNode().setClosetOnSale(percentOff, startDate, endDate);
    }

    public Observable<CommonResponse> endSaleOnCloset(String saleId) {
        // saleId is the only value sent.
        return ServiceGenerator.getLiveEndNode().endSaleOnCloset(saleId);
    }

    public Observable<SaleHistoryResp> getSaleHistory() {
        // Named getSaleHistory here and saleHistory on the endpoint; takes no arguments.
        return ServiceGenerator.getLiveEndNode().saleHistory();
    }

    public Observable<CommonResponse> switch_meet_buy(String userId, int is_meet_and_buy) {
        // is_meet_and_buy is an int and passes through unchanged with userId.
        return ServiceGenerator.getLiveEndNode().switch_meet_buy(userId, is_meet_and_buy);
    }

    public Observable<AddBrandResponse> addNewBrand(String new_brand, String dataUrl) {
        // new_brand and dataUrl are forwarded in that order.
        return ServiceGenerator.getLiveEndNode().addNewBrand(new_brand, dataUrl);
    }

    public Observable<ChangeProductDetailsResp> changeProductDetails(String data) {
        // data is the only field sent; any structure inside it is built by the caller.
        return ServiceGenerator.getLiveEndNode().changeProductDetails(data);
    }

    public Observable<CouponListResponse> getAllCoupons() {
        // No arguments; returns the full coupon list.
        return ServiceGenerator.getLiveEndNode().getAllCoupons();
    }

    public Observable<ApplyCouponResponse> applyCoupon(String couponId, String couponCode) {
        // couponId and couponCode are both sent.
        return ServiceGenerator.getLiveEndNode().applyCoupon(couponId, couponCode);
    }

    public Observable<MakeOrderResp> makeOrder2(MakeOrderReq2 request) {
        // Unpacks MakeOrderReq2 into four values in the order productIds, deliveryAddress,
        // payments, cartToken. A null request throws NullPointerException before any request is
        // built.
        return ServiceGenerator.getLiveEndNodeV2().makeOrder2(request.getProductIds(), request.getDeliveryAddress(),
                request.getPayments(), request.getCartToken());
    }

    public Observable<CommonResponse> moveAllProductToWishList() {
        // No arguments; the server moves the cart contents to the wish list, unlike
        // moveToWishList, which takes one cartId.
        return ServiceGenerator.getLiveEndNodeV2().getMoveAllProductToWishList();
    }

    public Observable<LiveProductResponse> getLiveProduct() {
        // Calls getGetLiveProduct on the base client, with no arguments.
        return ServiceGenerator.getLiveEndNode().getGetLiveProduct();
    }

    public Observable<ReferHistoryResponse> getReferHistory(String pageNo) {
        // Paged by pageNo; the endpoint method is getReferralHistory.
        return ServiceGenerator.getLiveEndNode().getReferralHistory(pageNo);
    }

    public Observable<ReferredSellerResponse> getReferredSellerList() {
        // No arguments; returns ReferredSellerResponse.
        return ServiceGenerator.getLiveEndNode().getReferredSellerList();
    }

    public Observable<ApplyReferResponse> applyReferral(String referral, String isFromSell) {
        // Named applyReferral but calls referUser; isFromSell is a string flag sent after the
        // referral code.
        return ServiceGenerator.getLiveEndNode().referUser(referral, isFromSell);
    }

    public Observable<CommonResponse> getContactUs(String contactQuery, String contactPerson, String contactId) {
        // contactQuery, contactPerson and contactId are forwarded to contactUs in that order.
        return ServiceGenerator.getLiveEndNode().contactUs(contactQuery, contactPerson, contactId);
    }

    public Observable<CategoriesResponse> getCategories() {
        // No arguments; calls getAllCategories.
        return ServiceGenerator.getLiveEndNode().getAllCategories();
    }

    public Observable<NewProductListResponse> getFeedData(String pageNo, String filterData) {
        // Paged by pageNo with filterData, through the V3 client.
        return ServiceGenerator.getLiveEndNodeV3().getFeedData(pageNo, filterData);
    }

    public Observable<NewProductListResponse> getNearbyData(String pageNo, String filterData, String lat, String lng) {
        // lat and lng come from the caller here, unlike getHomeTemplateData, which reads the
        // position from HelperMethods itself.
        return ServiceGenerator.getLiveEndNode().getNearbyData(pageNo, filterData, lat, lng);
    }

    public Observable<PackagesResponse> getPromotionPackages() {
        // No arguments; the V2 client returns the promotion packages.
        return ServiceGenerator.getLiveEndNodeV2().getPromotionPackages();
    }

    public Observable<SubmitPromotionResp> submitPromotion(String promoDealId, String products, String amount, String paymentType) {
        // Every value, amount included, is a string sent without parsing.
        return ServiceGenerator.getLiveEndNodeV2().submitPromotion(promoDealId, products, amount, paymentType);
    }

    public Observable<SubmitPromotionResp> submitStartPremiumPay(String paymentType) {
        // paymentType is the only value sent; this goes through the base client, not V2 like the
        // promotion calls.
        return ServiceGenerator.getLiveEndNode().submitStartPremiumPay(paymentType);
    }

    public Observable<SubmitPromotionResp> buyPackagingFromUs(String paymentType, String finalAmount, String quantity) {
        // finalAmount and quantity are strings, forwarded after paymentType.
        return ServiceGenerator.getLiveEndNode().buyPackagingFromUs(paymentType, finalAmount, quantity);
    }

    /**
     * The transaction and payment order ids are forwarded as received. No check is made here.
     */
    public Observable<CommonResponse> completePromotion(String transactionId, String paymentOrderId, String promotionId, String amount, String paymentType, String cashoutUsed) {
        return ServiceGenerator.getLiveEndNodeV2().completePromotion(transactionId, paymentOrderId, promotionId, amount, paymentType, cashoutUsed);
    }

    public Observable<CommonResponse> completePremiumPay(String transactionId, String paymentId, String paymentType, String amount, String cashoutUsed) {
        // transactionId, paymentId, paymentType, amount and cashoutUsed pass in that order; the
        // base client is used, while completePromotion uses V2.
        return ServiceGenerator.getLiveEndNode().completePremiumPay(transactionId, paymentId, paymentType, amount, cashoutUsed);
    }

    public Observable<PlaceDetailsResponse> getPlaceDetails(String placesId, String placeType) {
        // placesId and placeType are forwarded as given.
        return ServiceGenerator.getLiveEndNode().getPlaceDetails(placesId, placeType);
    }

    /**
     * isProduct is a boxed Boolean, so a null value throws NullPointerException on unboxing. true
     * searches products and false searches profiles, both with the same search text and page.
     */
    public Observable<NewSearchResponse> getSearch(String searchText, String pageNo, Boolean isProduct) {
        if (isProduct)
            return ServiceGenerator.getLiveEndNode().searchProduct(searchText, pageNo);
        else
            return ServiceGenerator.getLiveEndNode().searchProfile(searchText, pageNo);

    }

    public Observable<UserFollowersData> getFollowOrFollowingUserList(String profileId, Integer pageNo, Boolean isFollowingUserList) {

        // isFollowingUserList is a boxed Boolean, so null throws NullPointerException on unboxing.
        // true fetches the following list and false the follower list; pageNo stays a boxed
        // Integer and is passed without unboxing.
        if (isFollowingUserList)
            return ServiceGenerator.getLiveEndNode().getFollowingUserList(profileId, pageNo);
        else
            return ServiceGenerator.getLiveEndNode().getFollowUserList(profileId, pageNo);
    }


    public Observable<SearchSuggestions> getProductSuggestions(String query) {
        // query is forwarded unchanged for product suggestions.
        return ServiceGenerator.getLiveEndNode().getProductSuggestions(query);
    }

    public Observable<SearchSuggestions> getProfileSuggestions(String query) {
        // Mirror of getProductSuggestions, calling the profile suggestion endpoint with the same
        // query.
        return ServiceGenerator.getLiveEndNode().getProfileSuggestions(query);
    }

    public Observable<SearchUser> getMoreUserList(String url, String userType, String extraParam, String pageNo) {
        // pageNo is passed before extraParam, the reverse of this method's own parameter order;
        // url and userType keep their positions.
        return ServiceGenerator.getLiveEndNode().getMoreUserList(url, userType, pageNo, extraParam);
    }

    public Observable<GetWayBillResponse> getWayBill() {
        // Named getWayBill here but calls getWayBills; takes no arguments.
        return ServiceGenerator.getLiveEndNode().getWayBills();
    }

    /**
     * Two overloads share this name. This one sends the names, email, city, date of birth and
     * image. The one below sends name, gender and user type. Each request carries only its own
     * group.
     */
    public Observable<CommonResponse> updateProfileDetails(String userName, String name, String email, String city, String dob, String image) {
        return ServiceGenerator.getLiveEndNode().updateProfileDetails(userName, name, email, city, dob, image);
    }

    public Observable<CommonResponse> updateProfileDetails(String name, String gender, String userType) {
        return ServiceGenerator.getLiveEndNode().updateProfileDetails(name, gender, userType);
    }

    //Get all states
    public Observable<StatesResponse> getStates() {
        // Calls getAllStates and takes no arguments.
        return ServiceGenerator.getLiveEndNode().getAllStates();
    }

    //Get City with Given address
    public Observable<CitiesResponse> getCities(String stateId, String source) {
        // source is sent after stateId to getAllCities.
        return ServiceGenerator.getLiveEndNode().getAllCities(stateId, source);
    }

    public Observable<ScratchListResponse> getScratchList(String pageNo) {
        // Paged by pageNo alone.
        return ServiceGenerator.getLiveEndNode().getScratchList(pageNo);
    }

    public Observable<CommonResponse> sendOTPCheckout(String mobileNumber) {
        // mobileNumber goes to the V2 client; verifyOTPCheckout later sends the same mobile number
        // with an addressId and the otp.
        return ServiceGenerator.getLiveEndNodeV2().sendOTPCheckout(mobileNumber);
    }

    public Observable<CommonResponse> confirmSellerFulFillOrder(String transactionIds, String shipDate) {
        // transactionIds and shipDate are strings, sent as given.
        return ServiceGenerator.getLiveEndNode().confirmSellerFulFillOrder(transactionIds, shipDate);
    }

    public Observable<CommonResponse> markOrderReceived(String transactionIds) {
        // Takes the same transactionIds string shape as markOrderDelivered.
        return ServiceGenerator.getLiveEndNode().markOrderReceived(transactionIds);
    }

    public Observable<ReturnReceivedResponse> markReturnOrderReceived(String order_id, String transactionId) {
        // order_id comes before transactionId; the response type is ReturnReceivedResponse, not
        // CommonResponse.
        return ServiceGenerator.getLiveEndNode().markReturnOrderReceived(order_id, transactionId);
    }

    public Observable<CommonResponse> markOrderDelivered(String transactionIds) {
        // transactionIds is the only value sent.
        return ServiceGenerator.getLiveEndNode().markOrderDelivered(transactionIds);
    }

    public Observable<CommonResponse> shipSellerFulFillOrder(String transactionIds, String vendorId, String vendorAWB, String extraData) {
        // transactionIds, vendorId, vendorAWB and extraData are forwarded in that order.
        return ServiceGenerator.getLiveEndNode().shipSellerFulFillOrder(transactionIds, vendorId, vendorAWB, extraData);
    }

    public Observable<CommonResponse> reportUserProfile(String source, String reportedProfile, String reportedComment, String reportedReason) {
        // Named reportUserProfile but calls getReportSeller; source comes first, then the profile,
        // comment and reason.
        return ServiceGenerator.getLiveEndNode().getReportSeller(source, reportedProfile, reportedComment, reportedReason);
    }

    public Observable<NewOtherUserResp> getOtherUserProfileDeatils(String profile_id, String requestedProfileToken, String source) {
        // profile_id, requestedProfileToken and source pass in that order.
        return ServiceGenerator.getLiveEndNode().otherUserProfileDetails(profile_id, requestedProfileToken, source);
    }

    public Observable<OCRVerificationData> verifyPanCard(String docId, String panNumber, String imageUrl, String ocrFailureCode) {
        // Uses the base client, while verifyGstDocument below, with the same argument shape, uses
        // getLiveWithTimeout.
        return ServiceGenerator.getLiveEndNode().verifyPanCard(docId, panNumber, imageUrl, ocrFailureCode);
    }

    public Observable<OCRVerificationData> verifyGstDocument(String docId, String gstNumber, String imageUrl, String ocrFailureCode) {
        // docId, gstNumber, imageUrl and ocrFailureCode pass in the same positions as in
        // verifyPanCard.
        return ServiceGenerator.getLiveWithTimeout().verifyGstDocument(docId, gstNumber, imageUrl, ocrFailureCode);
    }


    public Observable<OCRVerificationData> uploadDocumentForOCR(String type, String image, String base64Url) {
        // type, image and base64Url are forwarded in order; the response shares
        // OCRVerificationData with the two verify calls.
        return ServiceGenerator.getLiveEndNode().uploadDocumentForOCR(type, image, base64Url);
    }

    public Observable<CommonResponse> verifyOTPCheckout(String mobile, String addressId, String otp) {
        // mobile, addressId and otp pass to the V2 client in that order.
        return ServiceGenerator.getLiveEndNodeV2().verifyOTPCheckout(mobile, addressId, otp);
    }

    public Observable<AddrsListResp> addressList() {
        // No arguments; returns the saved address list.
        return ServiceGenerator.getLiveEndNode().addressList();
    }

    /**
     * Goes through the V3 client. Paged by pageNo, with filters and searchText narrowing the
     * list.
     */
    public Observable<MyOrdersListResp> myOrders(String pageNo,String filters,String searchText) {
            return ServiceGenerator.getLiveEndNodeV3().myOrders(pageNo,filters,searchText);
    }

    public Observable<CommonResponse> addInstructions(String instructions, String orderId,String productId) {
        // instructions comes first, then orderId and productId, through V3.
        return ServiceGenerator.getLiveEndNodeV3().addInstructions(instructions, orderId,productId);
    }

    public Observable<OrderDetailsResp> orderDetails(String source, String orderId, String transactionId) {
            // source comes before orderId and transactionId; the base client is used.
            return ServiceGenerator.getLiveEndNode().orderDetails(source, orderId, transactionId);
    }

    public Observable<CommonResponse> returnBuyingOrder(String reason,String transactionId,String imageUrls) {
            // reason comes first; imageUrls is a single string holding whatever the caller joined.
            return ServiceGenerator.getLiveEndNode().returnBuyingOrder(reason, transactionId, imageUrls);
    }

    /**
     * sellingType is turned into a string by concatenation. For example, 3 becomes "3" and -1
     * becomes "-1". The raw ResponseBody is returned through getLiveStringResp.
     */
    public Observable<ResponseBody> getTemplateFromCateg(String categoryId, String templateId, int sellingType) {
            return ServiceGenerator.getLiveStringResp().getTemplateFromCateg(categoryId,templateId,""+sellingType);
    }

    public Observable<LiveProducDtailResponse> productDetailsForEdit(String productId) {
        // productId is the only value sent, through V2.
        return ServiceGenerator.getLiveEndNodeV2().productDetailsForEdit(productId);
    }

    public Observable<SoldOrderDetailsResponse> getSoldProductDetails(String transactionId, String orderId) {
        // transactionId is sent before orderId, the reverse of markReturnOrderReceived.
        return ServiceGenerator.getLiveEndNode().getSoldProductDetails(transactionId, orderId);

    }

    /**
     * Goes through the V2 client.
     */
    public Observable<CheckoutResp> getCheckoutOptionsAPI(String pincode, String couponId,
                                                          String finalAmount, String cartToken) {
        return ServiceGenerator.getLiveEndNodeV2().getCheckoutOptionsAPI(pincode, couponId,
                finalAmount, cartToken);
    }


    /**
     * Sends tempOrderId, paymentType, transactionId and amount, all unchanged.
     */
    public Observable<CommonResponse> completeOrder(String tempOrderId, String paymentType,
                                                    String transactionId, String amount) {
        return ServiceGenerator.getLiveEndNodeV2().completeOrder(tempOrderId, paymentType,
                transactionId, amount);
    }

    public Observable<NewLogin> sendOtp(String mobileNo, String resendOn) {
        // resendOn is sent after mobileNo; the response is NewLogin, as for verifyOtp.
        return ServiceGenerator.getLiveEndNode().sendOTP(mobileNo, resendOn);
    }

    public Observable<NewLogin> verifyOtp(String otp, String authToken) {
        // otp comes first, then authToken.
        return ServiceGenerator.getLiveEndNode().verifyOTP(otp, authToken);
    }

    /**
     * The video part and videoId go through as given. Building the multipart is left to the
     * caller.
     */
    public Observable<CommonResponse> getUploadSellerStoriesVideo(MultipartBody.Part video, RequestBody videoId) {
        return ServiceGenerator.getLiveEndNodeV3().getUploadSellerStoryVideos(video, videoId);
    }

    public Observable<MySellerStoriesResponse> getMySellerStories() {
        // No arguments; the endpoint method is getMySellerStoriess on V3.
        return ServiceGenerator.getLiveEndNodeV3().getMySellerStoriess();
    }

    public Observable<UploadSellerStoryInfoResponse> getUploadStoriesInfo(String caption) {
        // caption is the only value sent.
        return ServiceGenerator.getLiveEndNodeV3().getUploadStoriesInfo(caption);
    }

    public Observable<CommonResponse> hitCallbackUrl(String callbackUrl) {
        // callbackUrl is handed to notificationCallBackUrl unchanged.
        return ServiceGenerator.getLiveEndNode().notificationCallBackUrl(callbackUrl);
    }

    public Observable<CommonResponse> hitHomePageCallbackUrl(String callBackHomePageUrl) {
        // The same shape as hitCallbackUrl, but it calls homePageTrackingApi.
        return ServiceGenerator.getLiveEndNode().homePageTrackingApi(callBackHomePageUrl);
    }

    public Observable<BlockedUserResp> fetchBlockedUsers(String tagName) {
        return ServiceGenerator.getLiveEndNode().fetchBlockedUsers();
    }

    public Observable<CommonResponse> unblockUsers(String unblockUserId) {
        // unblockUserId is sent to unblockUser.
        return ServiceGenerator.getLiveEndNode().unblockUser(unblockUserId);
    }

    //HOME QUIZ api call
    public Observable<CommonResponse> hitQuizApiCall(String url, HomeQuizRequest homeQuizRequest) {
        // url and the HomeQuizRequest object are passed through whole; this layer does not unpack
        // the request.
        return ServiceGenerator.getLiveEndNode().submitHomeResponses(url, homeQuizRequest);
    }
}
