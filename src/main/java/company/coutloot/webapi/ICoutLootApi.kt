/*
 * Declares the client side of the app's HTTP API as a Retrofit service interface, where each
 * abstract method describes one request: its path, its verb, how its arguments are encoded and
 * which model the reply is parsed into. Calls come in two styles: RxJava Observable methods that
 * run when subscribed, and suspend methods that return a Retrofit Response for coroutine callers.
 * Arguments travel as url-encoded form fields, as a JSON-style body from a request model, or as
 * multipart parts for media uploads. Several endpoints are declared twice, once in each style, so
 * a change to one route's fields or result type has to be mirrored in its twin. Paths are relative
 * to the base URL of whatever Retrofit instance builds the interface, except where a method takes
 * a @Url argument.
 */
package company.coutloot.webapi

import com.google.gson.JsonObject

import company.coutloot.follw.pojos.UserFollowersData
import company.coutloot.newProfile.BlockedUserResp
import company.coutloot.newSell.sellAttributes.SellLoadDataResp
import company.coutloot.search_vinit.pojos.SearchUser
import company.coutloot.webapi.request.AllInvoiceRequest
import company.coutloot.webapi.request.EditCartOfferParamsRequest
import company.coutloot.webapi.request.NewSearchResultReq
import company.coutloot.webapi.request.PackagingRequestPlaceOrder
import company.coutloot.webapi.request.StatusRequest
import company.coutloot.webapi.request.accountManager.AccountMgrCompletePaymentReq
import company.coutloot.webapi.request.chat_revamp.ApplyChatCouponRequest
import company.coutloot.webapi.request.chat_revamp.BlockUserRequest
import company.coutloot.webapi.request.chat_revamp.ChatListRequest
import company.coutloot.webapi.request.chat_revamp.DeleteChatRequest
import company.coutloot.webapi.request.chat_revamp.MarkSoldRequest
import company.coutloot.webapi.request.chat_revamp.OpenChatRequest
import company.coutloot.webapi.request.chat_revamp.RefreshChatRequest
import company.coutloot.webapi.request.chat_revamp.ReplyToMessageRequest
import company.coutloot.webapi.request.chat_revamp.SendChatMessageRequest
import company.coutloot.webapi.request.chat_revamp.StartChatRequest
import company.coutloot.webapi.request.chat_revamp.TranslateMessageRequest
import company.coutloot.webapi.request.chat_revamp.UpdateQtyRequest
import company.coutloot.webapi.request.checkout.CheckoutOptionsRequest
import company.coutloot.webapi.request.checkout.PaymentRequest
import company.coutloot.webapi.request.home.HomeQuizRequest
import company.coutloot.webapi.request.newsearch.FilterParamsRequest
import company.coutloot.webapi.request.packaging.PackagingUpdateRequest
import company.coutloot.webapi.request.parcel_sold_order_images.ParcelImagesRequest
import company.coutloot.webapi.request.trends.TrendsCompleteTransactionRequest
import company.coutloot.webapi.request.video_influencer.GenerateVideoRequest
import company.coutloot.webapi.response.Invoice.AllInvoiceResponse
import company.coutloot.webapi.response.Invoice.MonthlyInvoiceResponse
import company.coutloot.webapi.response.MyMoney.MyMoneyResponse
import company.coutloot.webapi.response.MyMoney.PromotionalBannerData
import company.coutloot.webapi.response.MyMoney.requestList.CashOutRequestListResponse
import company.coutloot.webapi.response.NewLogin
import company.coutloot.webapi.response.ProductAvailability.LiveProductResponse
import company.coutloot.webapi.response.accountManager.AccountManagerResponse
import company.coutloot.webapi.response.address.CitiesResponse
import company.coutloot.webapi.response.address.PlacePrediction
import company.coutloot.webapi.response.address.StatesResponse
import company.coutloot.webapi.response.address.newAddrs.AddAddrsResp
import company.coutloot.webapi.response.address.newAddrs.AddrsListResp
import company.coutloot.webapi.response.address.placeDetails.PlaceDetailsResponse
import company.coutloot.webapi.response.appInit.AppInit
import company.coutloot.webapi.response.cart.AddtoWishListResp
import company.coutloot.webapi.response.cart.ApplyCouponResponse
import company.coutloot.webapi.response.cart.CheckPinCodeResponse
import company.coutloot.webapi.response.cart.CouponListResponse
import company.coutloot.webapi.response.cart.FollowUserResp
import company.coutloot.webapi.response.chatTranslation.TranslationResponse
import company.coutloot.webapi.response.chat_revamp.ChatData
import company.coutloot.webapi.response.chat_revamp.ChatListResponse
import company.coutloot.webapi.response.chat_revamp.TranslatedMsgResponse
import company.coutloot.webapi.response.chat_revamp.UpdateAddOnData
import company.coutloot.webapi.response.chat_revamp.UploadMediaResponse
import company.coutloot.webapi.response.checkout.CheckoutResp
import company.coutloot.webapi.response.checkout.MakeOrderResp
import company.coutloot.webapi.response.closetOnSale.SaleHistoryResp
import company.coutloot.webapi.response.editProductDetails.ChangeProductDetailsResp
import company.coutloot.webapi.response.editProductDetails.LiveProducDtailResponse
import company.coutloot.webapi.response.home.HomeTemplateResponse
import company.coutloot.webapi.response.home.NewHomeResponse
import company.coutloot.webapi.response.home.count.CountsResponse
import company.coutloot.webapi.response.home.popUp.PopUpDataResponse
import company.coutloot.webapi.response.incentive.SellerIncentiveDetailsResponse
import company.coutloot.webapi.response.incentive.SellerIncentiveResponse
import company.coutloot.webapi.response.kyc.OCRVerificationData
import company.coutloot.webapi.response.mangageAccountv2.MyAccountResponse
import company.coutloot.webapi.response.myMode.COModeResponse
import company.coutloot.webapi.response.mystore.SoldOrderHistoryResponse
import company.coutloot.webapi.response.newCart.CrossBorderCartResp
import company.coutloot.webapi.response.newCart.PinCodeDetailsResponse
import company.coutloot.webapi.response.newCategories.CategoriesResponse
import company.coutloot.webapi.response.newCheckOut.CheckoutOptionsResp
import company.coutloot.webapi.response.newCheckOut.PaymentResponse
import company.coutloot.webapi.response.newCheckOut.PaymentStatusResponse
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newConfirmation.pojo.GetWayBillResponse
import company.coutloot.webapi.response.newConfirmation.pojo.PendingOrdersResponse
import company.coutloot.webapi.response.newListings.live.ListingsResp
import company.coutloot.webapi.response.newListings.sold.ReturnReceivedResponse
import company.coutloot.webapi.response.newListings.sold.SoldOrderListResponse
import company.coutloot.webapi.response.newNotification.NewNotificationResponse
import company.coutloot.webapi.response.newOrders.myOrders.MyOrdersListResp
import company.coutloot.webapi.response.newOrders.orderDetai.OrderDetailsResp
import company.coutloot.webapi.response.newOtherProf.NewOtherUserResp
import company.coutloot.webapi.response.newProductList.NewProductListResponse
import company.coutloot.webapi.response.newProfile.BharatXResponse
import company.coutloot.webapi.response.newProfile.NewUserProfileResp
import company.coutloot.webapi.response.newWishList.UserWishListResponose
import company.coutloot.webapi.response.newsearch.initial.SearchInitProductsResp
import company.coutloot.webapi.response.newsell.AddBrandResponse
import company.coutloot.webapi.response.newsell.ImageTitleResponse
import company.coutloot.webapi.response.newsell.PincodeCheck
import company.coutloot.webapi.response.newsell.SellCategoriesResponse
import company.coutloot.webapi.response.newsell.SellImgUploadResponse
import company.coutloot.webapi.response.newsell.SellSubmitResponse
import company.coutloot.webapi.response.newsell.bulksell.ServiceResp
import company.coutloot.webapi.response.packaging_new.PackagingDetailsData
import company.coutloot.webapi.response.packaging_new.PackagingHistoryData
import company.coutloot.webapi.response.packaging_new.PackagingUpdateResponse
import company.coutloot.webapi.response.payLater.PayLaterUsageResponse
import company.coutloot.webapi.response.productDetailsv2.ApiCall
import company.coutloot.webapi.response.productDetailsv2.NewProductDetailData
import company.coutloot.webapi.response.productDetailsv2.SellerStatsData
import company.coutloot.webapi.response.promotion.analytic.PromotionAnalyticResponse
import company.coutloot.webapi.response.promotion.history.PromotionHistoryResponse
import company.coutloot.webapi.response.promotion.packages.PackagesResponse
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp
import company.coutloot.webapi.response.referral.ApplyReferResponse
import company.coutloot.webapi.response.referral.ReferHistoryResponse
import company.coutloot.webapi.response.referral.ReferInviteResponse
import company.coutloot.webapi.response.referral.ReferredSellerResponse
import company.coutloot.webapi.response.reward.RewardDetailsResponse
import company.coutloot.webapi.response.reward.ScratchListResponse
import company.coutloot.webapi.response.search.NewSearchResponse
import company.coutloot.webapi.response.search.SearchSuggestions
import company.coutloot.webapi.response.search_revamp.FilterParamsResponse
import company.coutloot.webapi.response.search_revamp.SearchLandingData
import company.coutloot.webapi.response.search_revamp.SearchProfileResults
import company.coutloot.webapi.response.search_revamp.SearchResultData
import company.coutloot.webapi.response.sellRevamp.CategoryDetailResponse
import company.coutloot.webapi.response.sellRevamp.CategoryResponse
import company.coutloot.webapi.response.sellRevamp.CountryListResponse
import company.coutloot.webapi.response.sellRevamp.CoverImageUploadResponse
import company.coutloot.webapi.response.sellRevamp.DefaultDataRequest
import company.coutloot.webapi.response.sellRevamp.GetSavedDataResponse
import company.coutloot.webapi.response.sellRevamp.NewSellImageRequest
import company.coutloot.webapi.response.sellRevamp.PaymentSuccessResponse
import company.coutloot.webapi.response.sellRevamp.SellInitData
import company.coutloot.webapi.response.sellRevamp.SellProductUploadReq
import company.coutloot.webapi.response.sellRevamp.SellProductUploadResponse
import company.coutloot.webapi.response.sellRevamp.ServiceTypeListResponse
import company.coutloot.webapi.response.sellRevamp.UploadImageVideoResponse
import company.coutloot.webapi.response.sellerInsights.SellerInsightsGraphData
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMainData
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMyEarningRequest
import company.coutloot.webapi.response.sellerStory.response.CoutLootSellerStoriesResponse
import company.coutloot.webapi.response.sellerStory.response.CoutLootStoriesTabTitlesResponse
import company.coutloot.webapi.response.sellerStory.response.MySellerStoriesResponse
import company.coutloot.webapi.response.sellerStory.response.SellerStoryInfoResponse
import company.coutloot.webapi.response.sellerStory.response.UploadSellerStoryInfoResponse
import company.coutloot.webapi.response.sold.pojos.SoldOrderDetailsResponse
import company.coutloot.webapi.response.trends.TrendsDetailsData
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData
import company.coutloot.webapi.response.videoInfluencer.PlanHistoryData
import company.coutloot.webapi.response.videoInfluencer.VideoDetailsData
import company.coutloot.webapi.response.videoInfluencer.VideoInfLandingData
import company.coutloot.webapi.response.videoInfluencer.VideoTemplateData
import company.coutloot.webapi.response.videoInfluencer.ViewAllVideoData

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ICoutLootApi {

    /**
     * The caller supplies the whole address; Retrofit resolves it against the base URL when it is
     * relative and uses it as is when absolute. This lets a callback address received at runtime
     * be hit without a fixed path. The reply is parsed as a CommonResponse.
     */
    @GET
    fun notificationCallBackUrl(@Url url: String?): Observable<CommonResponse?>?

    @POST("home/start")
    @FormUrlEncoded
    fun appInit(
        @Field("deviceToken") deviceToken: String?,
        @Field("deviceId") deviceId: String?,
        @Field("userId") userId: String?
    ): Observable<AppInit?>?

    @POST
    fun homePageTrackingApi(@Url url: String?): Observable<CommonResponse?>?

    @POST("auth/sendOTP")
    @FormUrlEncoded
    fun sendOTP(
        @Field("mobile") mobile: String?,
        @Field("resendOn") resendOn: String?
    ): Observable<NewLogin?>?

    @POST("auth/sendOTP")
    @FormUrlEncoded
    suspend fun sendOTPNew(
        @Field("mobile") mobile: String?,
        @Field("resendOn") resendOn: String?
    ): Response<NewLogin>

    /**
     * The code and authToken are sent as two form fields to auth/verifyOTP. verifyOTPNew below
     * posts the same two fields to the same path as a suspend call, so any change to this
     * request's fields has to be made to both methods.
     */
    @POST("auth/verifyOTP")
    @FormUrlEncoded
    fun verifyOTP(
        @Field("otp") otp: String?,
        @Field("authToken") authToken: String?
    ): Observable<NewLogin?>?

    @POST("auth/verifyOTP")
    @FormUrlEncoded
    suspend fun verifyOTPNew(
        @Field("otp") otp: String?,
        @Field("authToken") authToken: String?
    ): Response<NewLogin>

    /**
     * The path string is sent exactly as written and must match the server route character for
     * character. rewardId and earnedFor go as form fields; when either value is null, Retrofit
     * leaves that field out of the body rather than sending an empty value.
     */
    @POST("user/clameReferralReward")
    @FormUrlEncoded
    fun redeemReferralScratchCard(
        @Field("rewardId") rewardId: String?,
        @Field("earnedFor") earnedFor: String?
    ): Observable<CommonResponse?>?

    @POST("rewards/getList")
    @FormUrlEncoded
    fun getScratchList(@Field("pageNo") pageNo: String?): Observable<ScratchListResponse?>?

    @POST("rewards/details")
    @FormUrlEncoded
    fun getScratchCardDetails(
        @Field("rewardId") rewardId: String?,
        @Field("rewardCode") rewardCode: String?
    ): Observable<RewardDetailsResponse?>?

    @POST("rewards/redeem")
    @FormUrlEncoded
    fun redeemScratchCard(
        @Field("rewardId") rewardId: String?,
        @Field("rewardCode") rewardCode: String?,
        @Field("redeemCode") redeemCode: String?
    ): Observable<CommonResponse?>?

    @POST("checkout/summary")
    @JvmSuppressWildcards
    suspend fun getCheckoutOptions(@Body checkoutOptionsRequest: CheckoutOptionsRequest): Response<CheckoutOptionsResp>

    @POST("checkout/checkPaymentStatus")
    @JvmSuppressWildcards
    suspend fun checkPaymentStatus(@Body statusRequest: StatusRequest): Response<PaymentStatusResponse>

    /**
     * startPayment, confirmRemainingPayment and placeOrder all send a PaymentRequest body under
     * checkout/, so a field added to PaymentRequest reaches all three endpoints. Only this method
     * parses the richer PaymentResponse; the other two read a plain CommonResponse.
     */
    @POST("checkout/startPayment")
    @JvmSuppressWildcards
    suspend fun startPayment(@Body paymentRequest: PaymentRequest): Response<PaymentResponse>

    /**
     * Shares its request model with startPayment and placeOrder; only the path and the response
     * type differ.
     */
    @POST("checkout/confirmRemainingPayment")
    @JvmSuppressWildcards
    suspend fun confirmRemainingPayment(@Body paymentRequest: PaymentRequest): Response<CommonResponse>


    /**
     * Posts the same PaymentRequest shape as startPayment and confirmRemainingPayment; the reply
     * is read only as a CommonResponse.
     */
    @POST("checkout/placeOrder")
    @JvmSuppressWildcards
    suspend fun placeOrder(@Body paymentRequest: PaymentRequest): Response<CommonResponse>


    // Packaging
    @POST("packaging/placeOrder")
    @JvmSuppressWildcards
    suspend fun placeOrderPackaging(@Body packRequest: PackagingRequestPlaceOrder): Response<CommonResponse>

    /**
     * Sends a PackagingUpdateRequest body and parses a PackagingUpdateResponse, unlike
     * placeOrderPackaging above, which reads only a CommonResponse.
     */
    @POST("packaging/updateQuantity")
    @JvmSuppressWildcards
    suspend fun packagingUpdateQty(@Body packUpdateRequest: PackagingUpdateRequest): Response<PackagingUpdateResponse>

    /**
     * id is declared as a non-null String, so Kotlin callers cannot pass null and the field is
     * always present in the form body, unlike the nullable fields used by most methods here.
     */
    @FormUrlEncoded
    @POST("packaging/orderHistory")
    suspend fun getPackagingOrderHistory(@Field("id") id: String): Response<PackagingHistoryData>

    /**
     * Same single non-null id form field as getPackagingOrderHistory, sent to a different path and
     * parsed into PackagingDetailsData.
     */
    @FormUrlEncoded
    @POST("packaging/getPriceDetails")
    suspend fun getPackagingPriceDetails(@Field("id") id: String): Response<PackagingDetailsData>

    /**
     * Although it buys packaging, this request goes to an orders/ path and reuses
     * SubmitPromotionResp as its result type, so that model must fit this endpoint's reply as well
     * as the promotion and premium-subscription ones that return it. The three values are sent as
     * text form fields.
     */
    @FormUrlEncoded
    @POST("orders/startPackegingOrder")
    fun buyPackagingFromUs(
        @Field("paymentType") paymentType: String?,
        @Field("finalAmount") finalAmount: String?,
        @Field("quantity") quantity: String?
    ): Observable<SubmitPromotionResp?>?


    @POST("user/contactUs")
    @FormUrlEncoded
    fun contactUs(
        @Field("contactQuery") contactQuery: String?,
        @Field("contactPerson") contactPerson: String?,
        @Field("contactId") contactId: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("address/getPincodeDetails")
    suspend fun getPinCodeDetails(@Field("pincode") pincode: String?): Response<PinCodeDetailsResponse>

    /**
     * Same endpoint and field as the suspend getPinCodeDetails above. This form returns an
     * Observable, which Java code can subscribe to directly, whereas the suspend form needs a
     * coroutine to call it.
     */
    @FormUrlEncoded
    @POST("address/getPincodeDetails")
    fun getPinCodeDetailsJava(@Field("pincode") pincode: String?): Observable<PinCodeDetailsResponse?>?

    @FormUrlEncoded
    @POST("buy/checkPincode")
    fun checkPinCodeAvailability(
        @Field("buyerPincode") buyerPinCode: String?,
        @Field("sellerPincode") sellerPinCode: String?,
        @Field("productType") productType: String?
    ): Observable<CheckPinCodeResponse?>?

    @POST("chats/getChatList")
    suspend fun getChatList(@Body request: ChatListRequest): Response<ChatListResponse>

    /**
     * Observable methods such as this one emit the parsed body once and then complete when
     * subscribed. With the RxJava call adapter, a non-2xx status arrives as an HttpException
     * through onError rather than as a value. couponId and couponCode are both optional in the
     * signature and are omitted from the body when null.
     */
    @FormUrlEncoded
    @POST("coupon/applyCoupon")
    fun applyCoupon(
        @Field("couponId") couponId: String?,
        @Field("couponCode") couponCode: String?
    ): Observable<ApplyCouponResponse?>?

    @POST("coupon/liveCoupons")
    fun getAllCoupons(): Observable<CouponListResponse?>?

    @POST("user/myAccount")
    fun getMyAccountDetails(): Observable<NewUserProfileResp?>?

    @POST("user/getBharatXData")
    fun getBharatXData(): Observable<BharatXResponse?>?

    @FormUrlEncoded
    @POST("orders/getBharathXProducts")
    fun payLaterUsageHistory(@Field("pageNo") pageNo: String?): Observable<PayLaterUsageResponse?>?

    @FormUrlEncoded
    @POST("follow/followUser")
    fun followUser(@Field("followUserId") followUserId: String?): Observable<FollowUserResp?>?

    @FormUrlEncoded
    @POST("follow/followUser")
    suspend fun followUserNewPd(@Field("followUserId") followUserId: String?): Response<FollowUserResp>

    /**
     * The server expects the field name unfollowUserId here, not the followUserId used by
     * followUser, so the two requests are not interchangeable. The suspend twin unFollowUserNewPd
     * posts the same field.
     */
    @FormUrlEncoded
    @POST("follow/unfollowUser")
    fun unFollowUser(@Field("unfollowUserId") unFollowUserId: String?): Observable<FollowUserResp?>?

    @FormUrlEncoded
    @POST("follow/unfollowUser")
    suspend fun unFollowUserNewPd(@Field("unfollowUserId") unFollowUserId: String?): Response<FollowUserResp>

    @POST("product/getCategories")
    fun getAllCategories(): Observable<CategoriesResponse?>?

    @POST("address/list")
    fun addressList(): Observable<AddrsListResp?>?

    @POST("address/list")
    @JvmSuppressWildcards
    suspend fun getAddressList():Response<AddrsListResp?>

    @FormUrlEncoded
    @POST("address/addAddress")
    fun newAddAddress2(
        @Field("name") nameAddress: String?,
        @Field("number") phoneNumberAddress: String?,
        @Field("alternateNumber") alternateNumberAddress: String?,
        @Field("flatNo") houseNumberAddress: String?,
        @Field("area") areaAddress: String?,
        @Field("city") cityAddress: String?,
        @Field("state") stateAddress: String?,
        @Field("addressType") address_Type: String?,
        @Field("pincode") pinCodeAddress: String?,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?,
        @Field("instructions") instructions: String?
    ): Observable<AddAddrsResp?>?

    @FormUrlEncoded
    @POST("address/updateAddress")
    fun editAddress2(
        @Field("name") nameAddress: String?,
        @Field("number") phoneNumberAddress: String?,
        @Field("alternateNumber") alternateNumberAddress: String?,
        @Field("flatNo") houseNumberAddress: String?,
        @Field("area") areaAddress: String?,
        @Field("city") cityAddress: String?,
        @Field("state") stateAddress: String?,
        @Field("addressType") address_Type: String?,
        @Field("pincode") pinCodeAddress: String?,
        @Field("instructions") instructions: String?,
        @Field("addressId") addressId: String?,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): Observable<AddAddrsResp?>?

    @FormUrlEncoded
    @POST("address/updateAddress")
    suspend fun updateAddress(
        @Field("name") nameAddress: String?,
        @Field("number") phoneNumberAddress: String?,
        @Field("alternateNumber") alternateNumberAddress: String?,
        @Field("flatNo") houseNumberAddress: String?,
        @Field("area") areaAddress: String?,
        @Field("city") cityAddress: String?,
        @Field("state") stateAddress: String?,
        @Field("addressType") address_Type: String?,
        @Field("pincode") pinCodeAddress: String?,
        @Field("instructions") instructions: String?,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?,
        @Field("addressId") addressId: String?
    ): Response<AddAddrsResp>

    /**
     * Sends the typed keyword to address/getPlaces and parses the matches into a PlacePrediction.
     */
    @FormUrlEncoded
    @POST("address/getPlaces")
    suspend fun getAllPlacesNew(@Field("keyword") keyword: String?): Response<PlacePrediction>

    /**
     * Rx form of the place lookup; fetchPlaceDetails below posts the same placeId and placeType
     * fields to the same path as a suspend call.
     */
    @FormUrlEncoded
    @POST("address/getPlaceDetails")
    fun getPlaceDetails(
        @Field("placeId") placeId: String?,
        @Field("placeType") placeType: String?
    ): Observable<PlaceDetailsResponse?>?

    @FormUrlEncoded
    @POST
    fun dynamicProductList(
        @Url url: String?,
        @Field("productType") productType: String?,
        @Field("pageNo") pageNo: String?,
        @Field("filterData") filterData: String?,
        @Field("sortCondition") sortCondition: String?,
        @Field("extraParam") extraParam: String?,
        @Field("limit") limit: String?
    ): Observable<NewProductListResponse?>?

    @FormUrlEncoded
    @POST("product/productList")
    fun getProductList2(
        @Field("productType") productType: String?,
        @Field("pageNo") pageNo: String?,
        @Field("filterData") filterData: String?,
        @Field("sortCondition") sortCondition: String?,
        @Field("extraParam") extraParam: String?,
        @Field("limit") limit: String?
    ): Observable<NewProductListResponse?>?

    @POST("product/productList")
    @JvmSuppressWildcards
    suspend fun getProductListV3(@Body newSearchResultReq: NewSearchResultReq): Response<SearchResultData>

    @POST
    @JvmSuppressWildcards
    suspend fun getDynamicProductListV3(
        @Url url: String?,
        @Body newSearchResultReq: NewSearchResultReq
    ): Response<SearchResultData>

    /**
     * Sends the same NewSearchResultReq as the product-list methods and parses the same
     * SearchResultData, so changes to either model affect search and listing results alike.
     */
    @POST("search/getSearchResults")
    @JvmSuppressWildcards
    suspend fun getSearchResults(@Body newSearchResultReq: NewSearchResultReq): Response<SearchResultData>

    /**
     * The return type is written out in full because the imported SearchSuggestions belongs to a
     * different package and is the one used by the Rx getProfileSuggestions and
     * getProductSuggestions.
     */
    @FormUrlEncoded
    @POST("search/getSearchSuggestions")
    suspend fun getSearchSuggestions(
        @Field("searchText") searchText: String?
    ): Response<company.coutloot.webapi.response.search_revamp.SearchSuggestions>

    /**
     * The image travels as the text form field imageData, not as a multipart part, so the whole
     * payload is url-encoded into the body. The reply is left as a raw Gson JsonObject, so the
     * caller has to read its fields by key.
     */
    @FormUrlEncoded
    @POST("search/uploadSearchImage")
    suspend fun uploadSearchImage(@Field("imageData") imageData: String?): Response<JsonObject>

    /**
     * search/getFilterParams and product/getFilterParams below take the same FilterParamsRequest
     * and return the same FilterParamsResponse; only the path differs.
     */
    @POST("search/getFilterParams")
    @JvmSuppressWildcards
    suspend fun getFilterParams(@Body request: FilterParamsRequest): Response<FilterParamsResponse>

    /**
     * Product-listing counterpart of getFilterParams, with an identical request and response
     * shape.
     */
    @POST("product/getFilterParams")
    @JvmSuppressWildcards
    suspend fun getFilterParamsProducts(@Body request: FilterParamsRequest): Response<FilterParamsResponse>

    /**
     * Reuses NewSearchResultReq but parses profile matches into SearchProfileResults instead of
     * SearchResultData.
     */
    @POST("search/getProfileSearchResults")
    @JvmSuppressWildcards
    suspend fun getProfileSearchResults(@Body newSearchResultReq: NewSearchResultReq): Response<SearchProfileResults>

    /**
     * Posts an empty body to search/getSearchData. getSearchData below hits the same path with a
     * searchType form field and parses a different model, SearchInitProductsResp.
     */
    @POST("search/getSearchData")
    @JvmSuppressWildcards
    suspend fun getSearchInitData(): Response<SearchLandingData>

    /**
     * Form-encoded variant of the search/getSearchData call; the reply is parsed as
     * SearchInitProductsResp rather than the SearchLandingData used by getSearchInitData.
     */
    @FormUrlEncoded
    @POST("search/getSearchData")
    fun getSearchData(@Field("searchType") searchType: String?): Observable<SearchInitProductsResp?>?

    @POST
    @JvmSuppressWildcards
    suspend fun getSellerStats(
        @Url url: String?,
        @Body apiCall: ApiCall
    ): Response<SellerStatsData>

    /**
     * productId and productToken are both sent when non-null, along with source; a null value
     * simply drops that field from the form body.
     */
    @FormUrlEncoded
    @POST("product/detailsV2")
    suspend fun fetchProductDetails(
        @Field("productId") productId: String?,
        @Field("productToken") productToken: String?,
        @Field("source") source: String?
    ): Response<NewProductDetailData>

    /**
     * Posts to a caller-given URL with the listing form fields, including searchParam, which the
     * Rx dynamicProductList does not send. Any field whose value is null is left out of the form
     * body.
     */
    @FormUrlEncoded
    @POST
    @JvmSuppressWildcards
    suspend fun fetchProductListPd(
        @Url url: String?,
        @Field("productType") productType: String?,
        @Field("pageNo") pageNo: String?,
        @Field("filterData") filterData: String?,
        @Field("sortCondition") sortCondition: String?,
        @Field("searchParam") searchParam: String?,
        @Field("extraParam") extraParam: String?,
        @Field("limit") limit: String?
    ): Response<NewProductListResponse>

    /**
     * Same path as getProductList2 above, with an extra searchParam field; both parse
     * NewProductListResponse.
     */
    @FormUrlEncoded
    @POST("product/productList")
    fun getProductList(
        @Field("productType") productType: String?,
        @Field("pageNo") pageNo: String?,
        @Field("filterData") filterData: String?,
        @Field("sortCondition") sortCondition: String?,
        @Field("searchParam") searchParam: String?,
        @Field("extraParam") extraParam: String?,
        @Field("limit") limit: String?
    ): Observable<NewProductListResponse?>?

    @FormUrlEncoded
    @POST("product/userFeeds")
    fun getFeedData(
        @Field("pageNo") pageNo: String?,
        @Field("filterData") filterData: String?
    ): Observable<NewProductListResponse?>?

    @FormUrlEncoded
    @POST("product/nearbyFeeds")
    fun getNearbyData(
        @Field("pageNo") pageNo: String?,
        @Field("filterData") filterData: String?,
        @Field("lat") lat: String?,
        @Field("long") lng: String?
    ): Observable<NewProductListResponse?>?

    @POST("product/liveProducts")
    fun getGetLiveProduct(): Observable<LiveProductResponse?>?

    @FormUrlEncoded
    @POST("cart/getUserCart")
    fun getNewUserCart2(@Field("addressId") addressId: String?): Observable<CrossBorderCartResp?>?

    @POST("wishlist/getuserwishlist")
    fun getNewUserWishList(): Observable<UserWishListResponose?>?

    @FormUrlEncoded
    @POST("wishlist/addproduct")
    fun addtoWishListNew(
        @Field("productId") productId: String?,
        @Field("sku") sku: String?,
        @Field("variantName") variantName: String?,
        @Field("source") source: String?
    ): Observable<AddtoWishListResp?>?

    @FormUrlEncoded
    @POST("wishlist/addproduct")
    suspend fun addToWishList(
        @Field("productId") productId: String?,
        @Field("sku") sku: String?,
        @Field("variantName") variantName: String?,
        @Field("source") source: String?
    ): Response<AddtoWishListResp>

    /**
     * cart/removeFromCart is declared three times. This Rx form accepts a nullable cartId, while
     * getRemoveUnavailableProducts and getRemoveCartProductItem require a non-null one and return
     * Response<CommonResponse>.
     */
    @FormUrlEncoded
    @POST("cart/removeFromCart")
    fun getRemoveCartProduct(@Field("cartId") cartId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("cart/removeFromCart")
    suspend fun getRemoveUnavailableProducts(@Field("cartId") cartId: String): Response<CommonResponse>

    /**
     * Suspend form of removeFromCart with a non-null cartId; its request matches
     * getRemoveUnavailableProducts exactly.
     */
    @FormUrlEncoded
    @POST("cart/removeFromCart")
    @JvmSuppressWildcards
    suspend fun getRemoveCartProductItem(@Field("cartId") cartId: String): Response<CommonResponse>

    /**
     * This Rx form parses the reply of cart/moveToWishlist as AddtoWishListResp, while the suspend
     * moveProductToWishList parses the same endpoint as CommonResponse, so each caller sees only
     * the fields of its own model.
     */
    @FormUrlEncoded
    @POST("cart/moveToWishlist")
    fun getMoveProductToWishList(@Field("cartId") cartId: String?): Observable<AddtoWishListResp?>?

    @FormUrlEncoded
    @POST("cart/moveToWishlist")
    @JvmSuppressWildcards
    suspend fun moveProductToWishList(@Field("cartId") cartId: String): Response<CommonResponse>

    /**
     * Keyed by wishlistId, not by a cart id; the opposite move, cart/moveToWishlist, takes cartId.
     */
    @FormUrlEncoded
    @POST("wishlist/moveToCart")
    fun moveToCart(@Field("wishlistId") wishlistId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("wishlist/removeproduct")
    fun removeFromWishListNew(@Field("wishlistId") wishlistId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("wishlist/removeproduct")
    suspend fun removeFromWishList(@Field("wishlistId") wishlistId: String): Response<CommonResponse>

    /**
     * No fields are sent; the request goes out with an empty body, and moveAllProductToWishListNew
     * below does the same as a suspend call.
     */
    @POST("cart/moveCart")
    fun getMoveAllProductToWishList(): Observable<CommonResponse?>?


    @POST("cart/moveCart")
    @JvmSuppressWildcards
    suspend fun moveAllProductToWishListNew(): Response<CommonResponse>


    /**
     * offerPaymentPercent is a non-null Int, so it is always sent, converted to its decimal text,
     * while the nullable String fields drop out when null. addToCartProductList below posts to the
     * same path without offerType or offerPaymentPercent.
     */
    @FormUrlEncoded
    @POST("cart/addToCart")
    fun addToCartNew(
        @Field("productId") productId: String?,
        @Field("sku") sku: String?,
        @Field("quantity") quantity: String?,
        @Field("type") type: String?,
        @Field("source") source: String?,
        @Field("offerType") offerType: String?,
        @Field("offerPaymentPercent") paymentPercentage: Int
    ): Observable<AddtoWishListResp?>?

    @FormUrlEncoded
    @POST("cart/addToCart")
    suspend fun addToCartProductList(
        @Field("productId") productId: String?,
        @Field("sku") sku: String?,
        @Field("quantity") quantity: String?,
        @Field("type") type: String?,
        @Field("source") source: String?
    ): Response<AddtoWishListResp>

    /**
     * Unlike the form-based cart calls, the offer edit is sent as an EditCartOfferParamsRequest
     * body.
     */
    @POST("cart/editOffer")
    @JvmSuppressWildcards
    suspend fun editCartPaymentOffer(@Body request: EditCartOfferParamsRequest): Response<CommonResponse>

    /**
     * The quantity argument is sent under the field name newQuantity, alongside the cartId of the
     * line being changed.
     */
    @FormUrlEncoded
    @POST("cart/editQuantity")
    fun getUpdateProductQuantity(
        @Field("cartId") cartId: String?,
        @Field("newQuantity") quantity: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("notification/clearOne")
    fun removeNotification(@Field("eventId") eventId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("notification/getAll")
    fun getUserNotification(
        @Field("notificationType") notificationType: String?,
        @Field("pageNo") pageNo: String?,
        @Field("lastNotificationId") lastNotificationId: String?
    ): Observable<NewNotificationResponse?>?

    @FormUrlEncoded
    @POST("notification/clearAll")
    fun removeAllNotification(@Field("notificationType") notificationType: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("notification/readOne")
    fun readNotification(@Field("eventId") eventId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("profile/search")
    fun searchProfile(
        @Field("searchText") searchText: String?,
        @Field("pageNo") pageNo: String?
    ): Observable<NewSearchResponse?>?

    @FormUrlEncoded
    @POST("product/search")
    fun searchProduct(
        @Field("searchText") searchText: String?,
        @Field("pageNo") pageNo: String?
    ): Observable<NewSearchResponse?>?

    @FormUrlEncoded
    @POST("profile/suggest")
    fun getProfileSuggestions(@Field("searchText") searchText: String?): Observable<SearchSuggestions?>?

    @FormUrlEncoded
    @POST("product/suggest")
    fun getProductSuggestions(@Field("searchText") searchText: String?): Observable<SearchSuggestions?>?

    @FormUrlEncoded
    @POST("follow/getFollowers")
    fun getFollowUserList(
        @Field("requestedProfile") userId: String?,
        @Field("pageNo") pageNo: Int
    ): Observable<UserFollowersData?>?

    @FormUrlEncoded
    @POST("follow/getFollowings")
    fun getFollowingUserList(
        @Field("requestedProfile") userId: String?,
        @Field("pageNo") pageNo: Int
    ): Observable<UserFollowersData?>?

    @FormUrlEncoded
    @POST("profile/getUserdetails")
    fun otherUserProfileDetails(
        @Field("requestedProfile") requestedProfile: String?,
        @Field("requestedProfileToken") profileToken: String?,
        @Field("source") source: String?
    ): Observable<NewOtherUserResp?>?

    @FormUrlEncoded
    @POST("profile/reportUser")
    fun getReportSeller(
        @Field("source") source: String?,
        @Field("reportedProfile") reportedProfile: String?,
        @Field("reportedComment") reportedComment: String?,
        @Field("reportedReason") reportedReason: String?
    ): Observable<CommonResponse?>?

    @POST("promotions/allPromoDeals")
    fun getPromotionPackages(): Observable<PackagesResponse?>?

    @POST("promotions/getPromotionHistory")
    fun getPromotionHistory(): Observable<PromotionHistoryResponse?>?

    @FormUrlEncoded
    @POST("promotions/promotionDetails")
    fun getPromotionDetails(
        @Field("pageNo") pageNo: String?,
        @Field("promotionId") promotionId: String?
    ): Observable<PromotionAnalyticResponse?>?

    @FormUrlEncoded
    @POST("promotions/addPromotion")
    fun submitPromotion(
        @Field("promoDealId") promoDealId: String?,
        @Field("products") products: String?,
        @Field("amount") amount: String?,
        @Field("paymentType") paymentType: String?
    ): Observable<SubmitPromotionResp?>?

    @FormUrlEncoded
    @POST("promotions/completePromotion")
    fun completePromotion(
        @Field("transactionId") transactionId: String?,
        @Field("paymentOrderId") paymentOrderId: String?,
        @Field("promotionId") promotionId: String?,
        @Field("amount") amount: String?,
        @Field("paymentType") paymentType: String?,
        @Field("cashoutUsed") cashoutUsed: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("homepage/getHomeTemplates")
    @JvmSuppressWildcards
    fun homeTemplateList(@Field("language") language: String?): Observable<HomeTemplateResponse?>?

    @FormUrlEncoded
    @POST("homepage/getHomeTemplates")
    @JvmSuppressWildcards
    suspend fun homeTemplateListNew(@Field("language") language: String?): Response<HomeTemplateResponse>

    /**
     * pincode and categoryId are non-null and therefore always present in the body; couponId may
     * be null, in which case the field is omitted.
     */
    @FormUrlEncoded
    @POST("sell/getServiceTypes")
    @JvmSuppressWildcards
    suspend fun getServiceTypesList(
        @Field("pincode") pincode: String,
        @Field("couponId") couponId: String?,
        @Field("categoryId") categoryId: String
    ): Response<ServiceTypeListResponse>

    /**
     * Empty-body POST; the popup content is parsed into a PopUpDataResponse.
     */
    @POST("homepage/getHomePopups")
    fun getPopUpData(): Observable<PopUpDataResponse?>?

    @FormUrlEncoded
    @POST("user/getMyReferrals")
    fun getReferralHistory(@Field("pageNo") pageNo: String?): Observable<ReferHistoryResponse?>?

    @POST("user/inviteInfo")
    fun getReferralInviteData(): Observable<ReferInviteResponse?>?

    @POST("user/referralStatus")
    fun getReferredSellerList(): Observable<ReferredSellerResponse?>?

    @FormUrlEncoded
    @POST("user/referUser")
    fun referUser(
        @Field("referrerCode") referrerCode: String?,
        @Field("isFromSell") isFromSell: String?
    ): Observable<ApplyReferResponse?>?

    @FormUrlEncoded
    @POST("user/referUser")
    suspend fun applyReferral(
        @Field("referrerCode") referrerCode: String?,
        @Field("isFromSell") isFromSell: String?
    ): Response<ApplyReferResponse>

    /**
     * Empty-body POST to homepage/getHomeCounts, parsed as CountsResponse.
     */
    @POST("homepage/getHomeCounts")
    fun getCountData(): Observable<CountsResponse?>?

    @FormUrlEncoded
    @POST("buy/sendOTP")
    fun sendOTPCheckout(@Field("mobileNumber") mobileNumber: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("buy/verifyOTP")
    fun verifyOTPCheckout(
        @Field("mobileNumber") mobileNumber: String?,
        @Field("addressId") addressId: String?,
        @Field("otp") otp: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/confirmAddress")
    fun verifyBuyerAddress(
        @Field("addressId") addressId: String?,
        @Field("orderId") orderId: String?,
        @Field("alternateNumber") alternateNumber: String?,
        @Field("productId") productId: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/getCustomInstructions")
    fun addInstructions(
        @Field("instructions") instructions: String?,
        @Field("orderId") orderId: String?,
        @Field("productId") productId: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("buy/checkoutDetails")
    fun getCheckoutOptionsAPI(
        @Field("pincode") pincode: String?,
        @Field("couponId") couponId: String?,
        @Field("finalAmount") finalAmount: String?,
        @Field("cartToken") cartToken: String?
    ): Observable<CheckoutResp?>?

    @FormUrlEncoded
    @POST("buy/placeOrder")
    fun makeOrder2(
        @Field("productIds") productId: String?,
        @Field("deliveryAddress") deliveryAddress: String?,
        @Field("payments") payments: String?,
        @Field("cartToken") cartToken: String?
    ): Observable<MakeOrderResp?>?

    @FormUrlEncoded
    @POST("buy/confirmPayment")
    fun completeOrder(
        @Field("tempOrderId") tempOrderId: String?,
        @Field("paymentType") paymentType: String?,
        @Field("transactionId") transactionId: String?,
        @Field("amount") amount: String?
    ): Observable<CommonResponse?>?

    @POST("orders/getAllInvoices")
    @JvmSuppressWildcards
    suspend fun getAllInvoices(@Body allInvoiceRequest: AllInvoiceRequest): Response<AllInvoiceResponse>

    /**
     * Empty-body POST; requestMonthlyInvoices below reads the same MonthlyInvoiceResponse type
     * after sending a month id.
     */
    @POST("orders/getMonthlyInvoices")
    suspend fun getMonthlyInvoices(): Response<MonthlyInvoiceResponse>

    /**
     * requestMonthId is non-null, so the field is always sent; the reply uses the same model as
     * getMonthlyInvoices.
     */
    @FormUrlEncoded
    @POST("orders/requestMonthlyInvoices")
    @JvmSuppressWildcards
    suspend fun requestMonthlyInvoices(@Field("requestMonthId") requestMonthId: String): Response<MonthlyInvoiceResponse>

    /**
     * Sends the same five form fields as confirmPickup below, to a different orders/ path. The
     * Kotlin parameter orderCvtIds goes out under the name transactionIds.
     */
    @FormUrlEncoded
    @POST("orders/convertOrderToCoutloot")
    fun convertOrderIntoSVC(
        @Field("transactionIds") orderCvtIds: String?,
        @Field("addressId") addressId: String?,
        @Field("pickupDate") pickupDate: String?,
        @Field("type") type: String?,
        @Field("isFirstHalf") isFirstHalf: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/confirmPickup")
    fun confirmPickup(
        @Field("transactionIds") orderCvtIds: String?,
        @Field("addressId") addressId: String?,
        @Field("pickupDate") pickupDate: String?,
        @Field("type") type: String?,
        @Field("isFirstHalf") isFirstHalf: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/confirmSellerOrder")
    fun confirmSellerFulFillOrder(
        @Field("transactionIds") orderCvtIds: String?,
        @Field("shipDate") shipDate: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/shipSellerOrder")
    fun shipSellerFulFillOrder(
        @Field("transactionIds") orderCvtIds: String?,
        @Field("vendorId") vendorId: String?,
        @Field("vendorAWB") vendorAWB: String?,
        @Field("extraData") extraData: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/deliverSellerOrder")
    fun markOrderDelivered(@Field("transactionIds") orderCvtIds: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/confirmDeliveredOrder")
    fun markOrderReceived(@Field("transactionIds") orderCvtIds: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/cancelProductSFF")
    fun cancelSSFOrder(
        @Field("orderId") orderId: String?,
        @Field("transactionId") transactionId: String?,
        @Field("reason") reason: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/reattemptDelivery")
    fun reAttemptOrderDelivery(
        @Field("date") date: String?,
        @Field("orderId") orderId: String?,
        @Field("transactionId") transactionId: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/requestCallback")
    fun requestCallBack(
        @Field("transactionId") transactionId: String?,
        @Field("reason") reason: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/returnProduct")
    fun returnBuyingOrder(
        @Field("reason") reason: String?,
        @Field("transactionId") transactionId: String?,
        @Field("imageUrls") imageUrls: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("orders/returnToSellerRequested")
    fun returnProductToSeller(
        @Field("transactionId") transactionId: String?,
        @Field("orderId") orderId: String?,
        @Field("addressId") addressId: String?
    ): Observable<CommonResponse?>?

    @POST("orders/getWayBills")
    fun getWayBills(): Observable<GetWayBillResponse?>?

    @FormUrlEncoded
    @POST("orders/getPendingOrders")
    fun getPendingOrders(@Field("source") source: String?): Observable<PendingOrdersResponse?>?

    @FormUrlEncoded
    @POST("orders/getSellerFulfilledOrder")
    fun getSellerFulFillOrders(@Field("source") source: String?): Observable<PendingOrdersResponse?>?

    @FormUrlEncoded
    @POST("orders/getMyOrders")
    @JvmSuppressWildcards
    fun myOrders(
        @Field("pageNo") pageNo: String?,
        @Field("filters") filterData: String?,
        @Field("searchText") searchData: String?
    ): Observable<MyOrdersListResp?>?

    @FormUrlEncoded
    @POST("orders/cancelOrder")
    @JvmSuppressWildcards
    suspend fun cancelOrder(@Field("orderId") orderId: String, @Field("reason") reason: String?, @Field("additionalComment") additionalComment: String): Response<CommonResponse>

    /**
     * Identifies the return by orderId plus transactionId and parses a ReturnReceivedResponse
     * rather than the CommonResponse used by most order actions.
     */
    @FormUrlEncoded
    @POST("orders/returnReceivedSFF")
    fun markReturnOrderReceived(
        @Field("orderId") orderId: String?,
        @Field("transactionId") transactionId: String?
    ): Observable<ReturnReceivedResponse?>?

    @FormUrlEncoded
    @POST("orders/getmysellings")
    fun getMyProfileSoldListings(
        @Field("pageNo") pageNo: String?,
        @Field("tab") tab: String?,
        @Field("customStartDate") cusStart: String?,
        @Field("customEndDate") cusEnd: String?,
        @Field("filters") filter: String?,
        @Field("searchText") search: String?
    ): Observable<SoldOrderListResponse?>?

    @FormUrlEncoded
    @POST("orders/getmysellings")
    @JvmSuppressWildcards
    suspend fun getMyProfileSoldListingsRetro(
        @Field("pageNo") pageNo: String?,
        @Field("tab") tab: String?,
        @Field("customStartDate") cusStart: String?,
        @Field("customEndDate") cusEnd: String?,
        @Field("filters") filter: String,
        @Field("searchText") search: String
    ): Response<SoldOrderListResponse>

    /**
     * pageNo, tab and the two custom date bounds are form fields; a null bound is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("user/soldHistory")
    fun getMyOrderHistory(
        @Field("pageNo") pageNo: String?,
        @Field("tab") tab: String?,
        @Field("customStartDate") cusStart: String?,
        @Field("customEndDate") cusEnd: String?
    ): Observable<SoldOrderHistoryResponse?>?

    @FormUrlEncoded
    @POST("orders/getSoldProductNew")
    fun getSoldProductDetails(
        @Field("transactionId") transactionId: String?,
        @Field("orderId") orderId: String?
    ): Observable<SoldOrderDetailsResponse?>?

    @FormUrlEncoded
    @POST("orders/getOrderDetailsNew")
    fun orderDetails(
        @Field("source") source: String?,
        @Field("orderId") orderId: String?,
        @Field("transactionId") transactionId: String?
    ): Observable<OrderDetailsResp?>?

    @FormUrlEncoded
    @POST("user/listings/activeNew")
    fun getMyProfileActiveListings(
        @Field("pageNo") pageNo: String?,
        @Field("listingType") tab: String?
    ): Observable<ListingsResp?>?

    @FormUrlEncoded
    @POST("user/listings/inactiveNew")
    fun getMyProfileInactiveListings(
        @Field("pageNo") pageNo: String?,
        @Field("tab") tab: String?,
        @Field("customStartDate") cusStart: String?,
        @Field("customEndDate") cusEnd: String?
    ): Observable<ListingsResp?>?

    @FormUrlEncoded
    @POST("user/listings/activeNew")
    fun getMyProfileActiveListings(
        @Field("pageNo") pageNo: String?,
        @Field("tab") tab: String?,
        @Field("customStartDate") cusStart: String?,
        @Field("customEndDate") cusEnd: String?
    ): Observable<ListingsResp?>?

    @POST("address/getstates")
    @JvmSuppressWildcards
    fun getAllStates(): Observable<StatesResponse?>?

    @FormUrlEncoded
    @POST("address/getcities")
    @JvmSuppressWildcards
    fun getAllCities(
        @Field("stateId") stateId: String?,
        @Field("source") source: String?
    ): Observable<CitiesResponse?>?

    @FormUrlEncoded
    @POST("user/actions/updateDetails")
    fun updateProfileDetails(
        @Field("userName") userName: String?,
        @Field("name") name: String?,
        @Field("email") emailId: String?,
        @Field("city") city: String?,
        @Field("dob") dob: String?,
        @Field("image") imageName: String?
    ): Observable<CommonResponse?>?


    @FormUrlEncoded
    @POST("user/actions/updateDetails")
    @JvmSuppressWildcards
    fun updateProfileDetails(
        @Field("name") fullName: String?,
        @Field("gender") gender: String?,
        @Field("userType") userType: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("user/actions/updateDetails")
    @JvmSuppressWildcards
    suspend fun getUpdateProfileDetails(
        @Field("name") fullName: String?,
        @Field("gender") gender: String?,
        @Field("userType") userType: String?
    ): Response<CommonResponse>

    /**
     * Suspend twin of newAddAddress2 on the same path. Here instructions comes before latitude and
     * longitude, so positional arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("address/addAddress")
    suspend fun addNewAddress(
        @Field("name") nameAddress: String?,
        @Field("number") phoneNumberAddress: String?,
        @Field("alternateNumber") alternateNumberAddress: String?,
        @Field("flatNo") houseNumberAddress: String?,
        @Field("area") areaAddress: String?,
        @Field("city") cityAddress: String?,
        @Field("state") stateAddress: String?,
        @Field("addressType") address_Type: String?,
        @Field("pincode") pinCodeAddress: String?,
        @Field("instructions") instructions: String?,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): Response<AddAddrsResp>

    /**
     * Removes the address whose id is sent in addressId; the reply is only a CommonResponse.
     */
    @FormUrlEncoded
    @POST("address/removeAddress")
    @JvmSuppressWildcards
    suspend fun deleteAddress(@Field("addressId") addressId: String?): Response<CommonResponse>

    /**
     * Fetches a live listing by productId for editing, parsed into LiveProducDtailResponse.
     */
    @FormUrlEncoded
    @POST("user/listings/liveProductDetailsNew")
    fun productDetailsForEdit(@Field("productId") productId: String?): Observable<LiveProducDtailResponse?>?

    @FormUrlEncoded
    @POST("user/listings/editImages")
    fun editProductImages(
        @Field("productId") productId: String?,
        @Field("imageURL") uploadedImageUrl: String?,
        @Field("imageIndex") selectedIndex: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("product/editProduct")
    fun changeProductDetails(@Field("data") jsonData: String?): Observable<ChangeProductDetailsResp?>?

    @FormUrlEncoded
    @POST("closetOnSale/add")
    fun setClosetOnSale(
        @Field("percentOff") percentOff: String?,
        @Field("startDate") startDate: String?,
        @Field("endDate") endDate: String?
    ): Observable<CommonResponse?>?

    @POST("closetOnSale/getClosetOnSaleHistory")
    fun saleHistory(): Observable<SaleHistoryResp?>?

    @FormUrlEncoded
    @POST("closetOnSale/discard")
    fun endSaleOnCloset(@Field("saleId") saleId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("product/markAvailable")
    fun productAvailability(
        @Field("avail_productIds") available: String?,
        @Field("notAvail_productIds") notAvailable: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("user/listings/changeListingType")
    fun changeListingType(
        @Field("productId") productId: String?,
        @Field("listingTypeId") listingTypeId: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("product/hideProduct")
    fun hideMyClosetProduct(@Field("productId") productId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("product/deleteProduct")
    fun removeMyClosetProduct(
        @Field("productId") productId: String?,
        @Field("reason") reason: String?
    ): Observable<CommonResponse?>?

    @Multipart
    @POST("cart/uploadImage")
    @JvmSuppressWildcards
    suspend fun uploadCartImage(
        @Part("fileName") fileName: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Response<UploadMediaResponse>

    /**
     * fileName goes out as a separate named part, while the unnamed file part must be a
     * MultipartBody.Part that already carries its own form name and file name. uploadCartImage,
     * uploadChatVideo and uploadViImage use the same two-part shape.
     */
    @Multipart
    @POST("chats/uploadImage")
    @JvmSuppressWildcards
    suspend fun uploadChatImage(
        @Part("fileName") fileName: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Response<UploadMediaResponse>

    /**
     * Same two-part multipart layout as uploadChatImage, sent to chats/uploadVideo and parsed into
     * UploadMediaResponse.
     */
    @Multipart
    @POST("chats/uploadVideo")
    @JvmSuppressWildcards
    suspend fun uploadChatVideo(
        @Part("fileName") fileName: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Response<UploadMediaResponse>

    //region New Sell Image uploading APIs
    @POST("sell/uploadCoverImage")
    @JvmSuppressWildcards
    suspend fun uploadCoverImage(@Body request: NewSellImageRequest): Response<CoverImageUploadResponse>

    /**
     * Unlike the chat uploads, sell images are sent as a NewSellImageRequest body rather than as
     * multipart, using the same request type as uploadCoverImage.
     */
    @POST("sell/uploadImage")
    @JvmSuppressWildcards
    suspend fun uploadImage(@Body request: NewSellImageRequest): Response<UploadImageVideoResponse>

    /**
     * Multipart request carrying sellSessionId as a named text part next to the video file part;
     * the file part must already carry its own form name.
     */
    @Multipart
    @POST("sell/uploadVideo")
    @JvmSuppressWildcards
    suspend fun uploadVideo(
        @Part("sellSessionId") sellSessionId: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Response<UploadImageVideoResponse>
    //endregion

    //region new Sell api's
    @POST("sell/start")
    @JvmSuppressWildcards
    suspend fun sellInitApi(): Response<SellInitData>

    /**
     * Sends a DefaultDataRequest body to sell/saveDefaultData; getSavedData below posts to
     * sell/getSavedData and parses a GetSavedDataResponse.
     */
    @POST("sell/saveDefaultData")
    @JvmSuppressWildcards
    suspend fun saveSellDefaultData(@Body defaultDataRequest: DefaultDataRequest): Response<CommonResponse>

    /**
     * Empty-body POST parsed into GetSavedDataResponse.
     */
    @POST("sell/getSavedData")
    @JvmSuppressWildcards
    suspend fun getSavedData(): Response<GetSavedDataResponse>

    /**
     * The whole listing goes as one SellProductUploadReq body, and the reply is parsed into
     * SellProductUploadResponse.
     */
    @POST("sell/uploadProduct")
    @JvmSuppressWildcards
    suspend fun uploadSellProduct(@Body uploadReq: SellProductUploadReq): Response<SellProductUploadResponse>

    //region Category related apis
    @POST("sell/getCategoryList")
    @JvmSuppressWildcards
    suspend fun getCategoryList(): Response<CategoryResponse>

    /**
     * categoryId is nullable; when it is null the field is omitted and the server receives an
     * empty form body.
     */
    @FormUrlEncoded
    @POST("sell/getCategoryDetails")
    @JvmSuppressWildcards
    suspend fun getCategoryDetails(@Field("categoryId") categoryId: String?): Response<CategoryDetailResponse>
    //endregion

    //region Country related
    @POST("sell/getCountryList")
    @JvmSuppressWildcards
    suspend fun getCountryList(): Response<CountryListResponse>
    //endregion

    //endregion

    @FormUrlEncoded
    @POST("sell/premiumSubscription/completePayment")
    @JvmSuppressWildcards
    fun completePremiumPay(
        @Field("transactionId") transactionId: String?,
        @Field("paymentId") paymentId: String?,
        @Field("paymentType") paymentType: String?,
        @Field("amount") amount: String?,
        @Field("cashoutUsed") cashoutUsed: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("sell/premiumSubscription/startPayment")
    @JvmSuppressWildcards
    fun submitStartPremiumPay(@Field("paymentType") paymentType: String?): Observable<SubmitPromotionResp?>?

    @FormUrlEncoded
    @POST("sell/premiumSubscription/completePayment")
    @JvmSuppressWildcards
    suspend fun completeSellPayment(
        @Field("transactionId") transactionId: String?,
        @Field("paymentId") paymentId: String?,
        @Field("paymentType") paymentType: String?,
        @Field("amount") amount: String?,
        @Field("cashoutUsed") cashoutUsed: String?
    ): Response<PaymentSuccessResponse>


    /**
     * Suspend form of submitStartPremiumPay on the same path, parsed as SubmitPromotionResp;
     * completeSellPayment above is the suspend form of completePremiumPay.
     */
    @FormUrlEncoded
    @POST("sell/premiumSubscription/startPayment")
    @JvmSuppressWildcards
    suspend fun newSellStartPayment(@Field("paymentType") paymentType: String?): Response<SubmitPromotionResp>


    /**
     * Sends a ParcelImagesRequest body to orders/editParcelImage and reads back a CommonResponse.
     */
    @POST("orders/editParcelImage")
    @JvmSuppressWildcards
    suspend fun submitParcelImages(@Body request: ParcelImagesRequest): Response<CommonResponse>

    /**
     * The path is money/getCashoutOptions, yet the reply is parsed into PromotionalBannerData, so
     * that model has to match whatever this endpoint returns.
     */
    @POST("money/getCashoutOptions")
    @JvmSuppressWildcards
    suspend fun getPromotionalBanners(): Response<PromotionalBannerData>

    /**
     * Both the image and base64Url values are sent as url-encoded text fields, so large images
     * make for large form bodies. The reply type OCRVerificationData is shared with
     * verifyGstDocument and verifyPanCard.
     */
    @FormUrlEncoded
    @POST("kyc/ocrVerification")
    @JvmSuppressWildcards
    fun uploadDocumentForOCR(
        @Field("type") type: String?,
        @Field("image") image: String?,
        @Field("base64Url") base64Url: String?): Observable<OCRVerificationData?>?

    @FormUrlEncoded
    @POST("kyc/verifyGst")
    @JvmSuppressWildcards
    fun verifyGstDocument(
        @Field("docId") docId: String?,
        @Field("gstNumber") gstNumber: String?,
        @Field("imageUrl") imageUrl: String?,
        @Field("ocrFailureCode") ocrFailureCode: String?): Observable<OCRVerificationData?>?

    @FormUrlEncoded
    @POST("kyc/verifyPanCard")
    @JvmSuppressWildcards
    fun verifyPanCard(
        @Field("docId") docId: String?,
        @Field("panNumber") panNumber: String?,
        @Field("imageUrl") imageUrl: String?,
        @Field("ocrFailureCode") ocrFailureCode: String?): Observable<OCRVerificationData?>?

    @FormUrlEncoded
    @POST("user/logoutFromDevice")
    @JvmSuppressWildcards
    fun logoutFromAccount(
        @Field("deviceId") deviceId: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("user/logoutFromDevice")
    @JvmSuppressWildcards
    suspend fun logoutNew(
        @Field("deviceId") deviceId: String?): Response<CommonResponse>

    /**
     * Posts to user/getMyAccount, a different path from the user/myAccount used by
     * getMyAccountDetails, and parses a different model, MyAccountResponse.
     */
    @POST("user/getMyAccount")
    @JvmSuppressWildcards
    suspend fun myAccountNew(): Response<MyAccountResponse>

    /**
     * The path string is sent exactly as written and must match the server route; only the pincode
     * field is sent.
     */
    @FormUrlEncoded
    @POST("product/checkPincodeSeviceability")
    @JvmSuppressWildcards
    suspend fun checkPincodeServicablity(
        @Field("pincode") pincode: String?): Response<CommonResponse>

    /**
     * Unlike most Rx methods here, both the Observable and its element are declared non-null, so
     * Kotlin callers get no nullable wrapper around PincodeCheck.
     */
    @FormUrlEncoded
    @POST("sell/checkPincode")
    @JvmSuppressWildcards
    fun checkPincode(@Field("pincode") pincode: String?): Observable<PincodeCheck>

    /**
     * Suspend twin of getPlaceDetails, with the same two fields and the same PlaceDetailsResponse.
     */
    @FormUrlEncoded
    @POST("address/getPlaceDetails")
    @JvmSuppressWildcards
    suspend fun fetchPlaceDetails(
        @Field("placeId") placeId: String?, @Field("placeType") placeType: String?
    ): Response<PlaceDetailsResponse>

    /**
     * Empty-body POST parsed into VideoTemplateData.
     */
    @POST("influencerVideo/getTemplates")
    @JvmSuppressWildcards
    suspend fun getAllVideoTemplates(): Response<VideoTemplateData>

    /**
     * Empty-body POST whose reply supplies CoutLootStoriesTabTitlesResponse.
     */
    @POST("videos/getStoriesFilter")
    @JvmSuppressWildcards
    suspend fun getCoutlootStoriesTabTitles(): Response<CoutLootStoriesTabTitlesResponse>

    /**
     * pageNo and type are sent as text form fields; either one is omitted when null.
     */
    @FormUrlEncoded
    @POST("videos/getCoutlootStories")
    @JvmSuppressWildcards
    suspend fun getCoutlootSellerStories(@Field("pageNo") pageNo: String?,
                                         @Field("type") type: String?): Response<CoutLootSellerStoriesResponse>

    /**
     * pageNo is a non-null Int, so it is always sent, written as its decimal text.
     */
    @FormUrlEncoded
    @POST("influencerVideo/existingProducts")
    @JvmSuppressWildcards
    suspend fun getExistingPrdImages(@Field("pageNo") pageNo: Int): Response<ExistingProductData>

    /**
     * status is non-null and therefore always present in the form body.
     */
    @FormUrlEncoded
    @POST("influencerVideo/viewAllVideos")
    @JvmSuppressWildcards
    suspend fun viewAllVideos(@Field("status") status: String): Response<ViewAllVideoData>

    /**
     * GenerateVideoRequest is serialized as the request body; the reply is read only as a
     * CommonResponse.
     */
    @POST("influencerVideo/generateVideo")
    @JvmSuppressWildcards
    suspend fun generateVideo(@Body generateVideoRequest: GenerateVideoRequest): Response<CommonResponse>

    /**
     * Despite the get prefix, this posts videoId to videos/deleteVideo.
     */
    @FormUrlEncoded
    @POST("videos/deleteVideo")
    @JvmSuppressWildcards
    suspend fun getDeleteStory(
        @Field("videoId") videoId: String?): Response<CommonResponse>

    /**
     * Suspend form of videos/myVideos; getMySellerStoriess further down is the Rx form of the same
     * route and the same model.
     */
    @POST("videos/myVideos")
    @JvmSuppressWildcards
    suspend fun getMySellerStories(): Response<MySellerStoriesResponse>

    /**
     * videoId is the only field sent; the reply is parsed into VideoDetailsData.
     */
    @FormUrlEncoded
    @POST("influencerVideo/getVideo")
    @JvmSuppressWildcards
    suspend fun getVideoDetails(
        @Field("videoId") videoId: String?): Response<VideoDetailsData>


    /**
     * Sends videoId and sellerId as form fields and parses a SellerStoryInfoResponse.
     */
    @FormUrlEncoded
    @POST("videos/viewVideo")
    @JvmSuppressWildcards
    suspend fun getSellerStoryInfo(
        @Field("videoId") videoId: String?,
        @Field("sellerId") sellerId: String?): Response<SellerStoryInfoResponse>

    /**
     * Suspend form of videos/addData; getUploadStoriesInfo below sends the same caption field as
     * an Observable.
     */
    @FormUrlEncoded
    @POST("videos/addData")
    @JvmSuppressWildcards
    suspend fun getUploadStoryInfo(
        @Field("caption") caption: String?): Response<UploadSellerStoryInfoResponse>

    /**
     * Posts to videos/repostVideo with videoId and caption as form fields.
     */
    @FormUrlEncoded
    @POST("videos/repostVideo")
    @JvmSuppressWildcards
    suspend fun getPublishStory(
        @Field("videoId") videoId: String?,
        @Field("caption") caption: String?): Response<CommonResponse>

    /**
     * Posts videoId to videos/inactiveVideo and reads a CommonResponse.
     */
    @FormUrlEncoded
    @POST("videos/inactiveVideo")
    @JvmSuppressWildcards
    suspend fun getUnPublishStory(
        @Field("videoId") videoId: String?): Response<CommonResponse>


    /**
     * feedback is the only form field sent; it is omitted when null.
     */
    @FormUrlEncoded
    @POST("influencerVideo/feedback")
    @JvmSuppressWildcards
    suspend fun submitViFeedback(
        @Field("feedback") feedback: String?
    ): Response<CommonResponse>

    /**
     * Empty-body POST parsed into PlanHistoryData.
     */
    @POST("influencerVideo/getPlansHistory")
    @JvmSuppressWildcards
    suspend fun getPlanHistory(): Response<PlanHistoryData>

    /**
     * Empty-body POST to influencerVideo/getDetails, parsed into VideoInfLandingData.
     */
    @POST("influencerVideo/getDetails")
    @JvmSuppressWildcards
    suspend fun getVideoInfluencerLandingData(): Response<VideoInfLandingData>

    /**
     * The unnamed file part comes first and the named videoId text part second.
     * getUploadSellerStoryVideos below sends the same layout as an Observable with non-null parts.
     */
    @Multipart
    @POST("videos/upload")
    @JvmSuppressWildcards
    suspend fun uploadSellerStoryVideo(
        @Part part: MultipartBody.Part?,
        @Part("videoId") videoId : RequestBody?): Response<CommonResponse>

    /**
     * Rx twin of getUploadStoryInfo, declaring a non-null element type.
     */
    @FormUrlEncoded
    @POST("videos/addData")
    @JvmSuppressWildcards
    fun getUploadStoriesInfo(
        @Field("caption") caption: String?): Observable<UploadSellerStoryInfoResponse>

    /**
     * Same fileName-plus-file multipart layout as the chat and cart uploads, sent to
     * influencerVideo/uploadImage.
     */
    @Multipart
    @POST("influencerVideo/uploadImage")
    @JvmSuppressWildcards
    suspend fun uploadViImage(
        @Part("fileName") fileName: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Response<UploadMediaResponse>

    /**
     * The bank details go out as url-encoded form fields; the parameter accountNumber is sent
     * under the name accountNo, and any null value drops its field.
     */
    @FormUrlEncoded
    @POST("money/requestCashout")
    fun cashOutRequest(
        @Field("accountHolderName") accountHolderName: String?,
        @Field("bankName") bankName: String?,
        @Field("ifscCode") ifscCode: String?,
        @Field("accountNo") accountNumber: String?,
        @Field("accountType") accountType: String?,
        @Field("requestType") requestType: String?,
        @Field("requestAmount") requestAmount: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("money/cashoutRequests")
    fun getCashOutRequestList(
        @Field("pageNo") pageNo: String?
    ): Observable<CashOutRequestListResponse?>?

    @FormUrlEncoded
    @POST("user/unlinkSocialAccount")
    fun unlinkAccount(@Field("accountType") accountType: String?): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("user/unblockUsers")
    fun unblockUser(@Field("unblockUserId") unblockUserId: String?): Observable<CommonResponse?>?

    @POST("user/fetchBlockedUsers")
    fun fetchBlockedUsers(): Observable<BlockedUserResp?>?

    @FormUrlEncoded
    @POST
    fun getMoreUserList(
        @Url url: String?,
        @Field("userType") userType: String?,
        @Field("pageNo") pageNo: String?,
        @Field("extraParam") extraParam: String?
    ): Observable<SearchUser?>?

    @FormUrlEncoded
    @POST
    fun searchSellData(
        @Field("params") params: String?,
        @Url url: String?,
        @Field("key") key: String?,
        @Field("currentPageKey") currentPageKey: String?
    ): Observable<SellLoadDataResp?>?

    @FormUrlEncoded
    @POST("user/updateMeetBuy")
    fun switch_meet_buy(
        @Field("userId") userId: String?,
        @Field("meetBuy") meetBuyMode: Int
    ): Observable<CommonResponse?>?

    @POST
    fun submitHomeResponses(
        @Url url: String?,
        @Body homeQuizRequest: HomeQuizRequest?
    ): Observable<CommonResponse?>?



    @FormUrlEncoded
    @POST("chats/translateMessage")
    fun translateText(
        @Field("requestId") requestId: String?,
        @Field("deviceType") deviceType: String?,
        @Field("messageText") messageText: String?,
        @Field("messageId") messageId: String?,
        @Field("conversationId") conversationId: String?,
        @Field("targetLanguage") reqLanguage: String?
    ): Observable<TranslationResponse?>?

    @FormUrlEncoded
    @POST("chats/blockChat")
    fun blockChat(
        @Field("blockTo") blockTo: String?,
        @Field("conversationId") conversationId: String?,
        @Field("blockReason") blockReason: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("chats/hideChat")
    fun hideChat(@Field("conversationId") conversationId: String?): Observable<CommonResponse?>?

    @POST("chats/markSold")
    @JvmSuppressWildcards
    suspend fun markSold(@Body markSoldRequest: MarkSoldRequest): Response<ChatData>


    /**
     * Most chat suspend methods below return ChatData; applyChatCoupon and updateQuantity return
     * UpdateAddOnData instead, and translateMessage returns TranslatedMsgResponse.
     */
    @POST("chats/refreshChat")
    @JvmSuppressWildcards
    suspend fun refreshChats(@Body refreshChatRequest: RefreshChatRequest): Response<ChatData>


    /**
     * SendChatMessageRequest is serialized as the body; the reply is ChatData.
     */
    @POST("chats/sendMessage")
    @JvmSuppressWildcards
    suspend fun sendChatMessage(@Body sendChatMsgRequest: SendChatMessageRequest): Response<ChatData>

    /**
     * The request parameter is declared nullable; a non-null StartChatRequest is serialized as the
     * request body.
     */
    @POST("chats/startChat")
    @JvmSuppressWildcards
    suspend fun startChat(@Body startChatRequest: StartChatRequest?): Response<ChatData>

    /**
     * Same nullable-body declaration as startChat, sent to chats/openChat.
     */
    @POST("chats/openChat")
    @JvmSuppressWildcards
    suspend fun openChat(@Body openChatRequest: OpenChatRequest?): Response<ChatData>

    /**
     * Sends a DeleteChatRequest body and parses ChatData.
     */
    @POST("chats/deleteChat")
    @JvmSuppressWildcards
    suspend fun deleteChat(@Body deleteChatRequest: DeleteChatRequest): Response<ChatData>

    /**
     * blockUser and unBlockUser send the same BlockUserRequest shape to opposite routes.
     */
    @POST("chats/blockUser")
    @JvmSuppressWildcards
    suspend fun blockUser(@Body blockUserRequest: BlockUserRequest): Response<ChatData>

    /**
     * Uses the same request model as blockUser, so a field added there is sent on unblock too.
     */
    @POST("chats/unblockUser")
    @JvmSuppressWildcards
    suspend fun unBlockUser(@Body blockUserRequest: BlockUserRequest): Response<ChatData>

    /**
     * The reply is parsed as UpdateAddOnData rather than ChatData.
     */
    @POST("chats/applyCoupon")
    @JvmSuppressWildcards
    suspend fun applyChatCoupon(@Body applyChatCouponRequest: ApplyChatCouponRequest): Response<UpdateAddOnData>

    /**
     * Shares the UpdateAddOnData result type with applyChatCoupon.
     */
    @POST("chats/editQuantity")
    @JvmSuppressWildcards
    suspend fun updateQuantity(@Body updateQty: UpdateQtyRequest): Response<UpdateAddOnData>

    /**
     * chats/translateMessage is also declared by the Rx translateText above, which sends form
     * fields. This one sends a TranslateMessageRequest body and parses TranslatedMsgResponse, so
     * the two calls encode the same route differently.
     */
    @POST("chats/translateMessage")
    @JvmSuppressWildcards
    suspend fun translateMessage(@Body translateChatMsgRequest: TranslateMessageRequest): Response<TranslatedMsgResponse>

    /**
     * Sends a ReplyToMessageRequest body and parses ChatData.
     */
    @POST("chats/replyToMessage")
    @JvmSuppressWildcards
    suspend fun replyToMsg(@Body replyToMsgRequest: ReplyToMessageRequest): Response<ChatData>

    /**
     * Rx form of uploadSellerStoryVideo, with non-null parts and a non-null CommonResponse
     * element.
     */
    @Multipart
    @POST("videos/upload")
    @JvmSuppressWildcards
    fun getUploadSellerStoryVideos(
        @Part part: MultipartBody.Part,
        @Part("videoId") videoId : RequestBody): Observable<CommonResponse>

    /**
     * Empty-body POST to user/acceptTnc; the result type is declared non-null.
     */
    @POST("user/acceptTnc")
    fun getTnCAccepted(): Observable<CommonResponse>

    // sell new APIs
    @FormUrlEncoded
    @POST("sell/sellInit")
    fun sellInit(@Field("isMultipleSell") isMultipleSell: String?): Observable<SellCategoriesResponse>

    /**
     * Returns the raw ResponseBody without conversion, so the caller must read and parse the
     * template itself and close the body when done. templateToken is sent under the field name
     * templateId.
     */
    @FormUrlEncoded
    @POST("sell/getTemplate")
    fun getTemplateFromCateg(
        @Field("categoryId") categId: String?,
        @Field("templateId") templateToken: String?,
        @Field("sellingType") sellingType: String?
    ): Observable<ResponseBody?>?

    @FormUrlEncoded
    @POST("sell/getImageTitle")
    fun getTitleOfImage(
        @Field("token") imageToken: String?,
        @Field("params") params: String?,
        @Field("catId") categoryId: String?
    ): Observable<ImageTitleResponse?>?


    @FormUrlEncoded
    @POST("sell/uploadSellingImage")
    fun uploadSellImages(
        @Field("subImage1") subImg1: String?,
        @Field("subImage2") subImg2: String?,
        @Field("subImage3") subImg3: String?,
        @Field("subImage4") subImg4: String?,
        @Field("sellingType") sellingType: String?
    ): Observable<SellImgUploadResponse?>?


    @FormUrlEncoded
    @POST("sell/addNewBrand")
    fun addNewBrand(
        @Field("brandName") brandName: String?,
        @Field("dataUrl") imageUrl: String?
    ): Observable<AddBrandResponse?>?


    @FormUrlEncoded
    @POST("user/updateNotificationPreference")
    fun updateUserNotificationPerf(
        @Field("notificationType") notificationType: String?,
        @Field("statusData") isEnabled: String?
    ): Observable<CommonResponse?>?

    @FormUrlEncoded
    @POST("sell/comission")
    fun getPickUpTypeList(
        @Field("catId") categId: String?,
        @Field("addressId") addressId: String?,
        @Field("price") price: Int,
        @Field("sellingType") sellingType: Int,
        @Field("source") source: String?,
        @Field("categoryString") categoryString: String?
    ): Observable<ServiceResp?>?

    @FormUrlEncoded
    @POST("sell/comission")
    fun getSellCommisionsServices(
        @Field("isReferralApplied") isReferralApplied: String?,
        @Field("params") params: String?,
        @Field("catId") categId: String?,
        @Field("addressId") addressId: String?,
        @Field("price") price: Int,
        @Field("sellingType") sellingType: Int
    ): Observable<ServiceResp?>?

    @FormUrlEncoded
    @POST("sell/uploadSingleListing")
    fun submitSingleSell(
        @Field("isReferralApplied") isReferralApplied: String?,
        @Field("params") params: String?,
        @Field("listingtype") sellingType: String?,
        @Field("title") title: String?,
        @Field("images") images: String?,
        @Field("price") price: String?,
        @Field("buyingPrice") buyingPrice: String?,
        @Field("productId") productId: String?,
        @Field("addressId") addressId: String?,
        @Field("catId") catId: String?,
        @Field("returnStatus") returnStatus: String?
    ): Observable<SellSubmitResponse?>?


    @FormUrlEncoded
    @POST("sell/uploadBulkListing")
    fun submitBulkSell(@Field("data") data: String?): Observable<SellSubmitResponse?>?

    @FormUrlEncoded
    @POST("chats/sellerChats")
    fun getSellerProductChatList(
        @Field("pageNo") pageNo: String?,
        @Field("searchText") searchText: String?,
        @Field("searchType") searchType: String?
    ): Observable<company.coutloot.webapi.response.chat.ChatListResponse?>?

    @POST("user/productCatalogue")
    @JvmSuppressWildcards
    suspend fun productCatalog(): Response<ResponseBody>

    /**
     * lng is sent under the field name long; the suspend getHomeTemplateDataNew below sends the
     * same four fields.
     */
    @FormUrlEncoded
    @POST("homepage/getTemplateData")
    fun getHomeTemplateData(
        @Field("lat") lat: String?,
        @Field("long") lng: String?,
        @Field("templateId") templateId: String?,
        @Field("pincode") pincode: String?
    ): Observable<NewHomeResponse?>?

    @FormUrlEncoded
    @POST("homepage/getTemplateData")
    @JvmSuppressWildcards
    suspend fun getHomeTemplateDataNew(
        @Field("lat") lat: String?,
        @Field("long") lng: String?,
        @Field("templateId") templateId: String?,
        @Field("pincode") pincode: String?
    ): Response<NewHomeResponse>

    /**
     * Empty-body POST parsed into COModeResponse.
     */
    @POST("money/requestMethods")
    fun getCashOutRequestMethods(): Observable<COModeResponse?>?

    @FormUrlEncoded
    @POST
    fun getSellBrands2(
        @Url url: String?,
        @Field("params") params: String?,
        @Field("currentPageKey") currentPageKey: String?
    ): Observable<ResponseBody?>?

    @POST("videos/myVideos")
    fun getMySellerStoriess(): Observable<MySellerStoriesResponse?>?

    @FormUrlEncoded
    @POST("money/getUserTransactions")
    fun userTransactions(
        @Field("transactionType") transType: String?,
        @Field("walletType") walletType: String?,
        @Field("pageNo") pageNo: String?
    ): Observable<MyMoneyResponse?>?

    @POST("sellerInsights/fetchSellerInsights")
    @JvmSuppressWildcards
    suspend fun fetchSellerInsights(): Response<SellerInsightsMainData>

    /**
     * fetchSalesSummary and fetchMyEarnings take the same SellerInsightsMyEarningRequest but parse
     * different results: SellerInsightsMainData here, SellerInsightsGraphData below.
     */
    @POST("sellerInsights/fetchSalesSummary")
    @JvmSuppressWildcards
    suspend fun fetchSalesSummary(@Body request: SellerInsightsMyEarningRequest): Response<SellerInsightsMainData>

    /**
     * Same request model as fetchSalesSummary, parsed into graph data instead.
     */
    @POST("sellerInsights/fetchMyEarning")
    @JvmSuppressWildcards
    suspend fun fetchMyEarnings(@Body request: SellerInsightsMyEarningRequest): Response<SellerInsightsGraphData>

    /**
     * pageNo and type are optional form fields, omitted when null.
     */
    @FormUrlEncoded
    @POST("incentive/getList")
    @JvmSuppressWildcards
    suspend fun getSellerIncentiveList(
        @Field("pageNo") pageNo: String?,
        @Field("type") type: String?
    ): Response<SellerIncentiveResponse>

    /**
     * incentiveId is the only field; the details come back as SellerIncentiveDetailsResponse.
     */
    @FormUrlEncoded
    @POST("incentive/details")
    @JvmSuppressWildcards
    suspend fun getSellerIncentiveDetail(
        @Field("incentiveId") incentiveId: String?
    ): Response<SellerIncentiveDetailsResponse>

    /**
     * Empty-body POST parsed into AccountManagerResponse.
     */
    @POST("acm/planDetails")
    @JvmSuppressWildcards
    suspend fun getAccountManagerPlanDetails() : Response<AccountManagerResponse>

    /**
     * Sends AccountMgrCompletePaymentReq as the body and reads a CommonResponse.
     */
    @POST("acm/completeTransaction")
    @JvmSuppressWildcards
    suspend fun completeAccMgrPayment(@Body accountMgrCompletePaymentReq: AccountMgrCompletePaymentReq): Response<CommonResponse>

    /**
     * Empty-body POST parsed into TrendsDetailsData.
     */
    @POST("trends/getTrendsPlanDetails")
    @JvmSuppressWildcards
    suspend fun getTrendsDetails(): Response<TrendsDetailsData>

    /**
     * TrendsCompleteTransactionRequest is also the body of completeVideoInfSubscription, so a
     * change to that model affects both routes.
     */
    @POST("trends/addUserSubscription")
    @JvmSuppressWildcards
    suspend fun completeTrendsPayment(@Body trendsCompletePayment: TrendsCompleteTransactionRequest) : Response<CommonResponse>

    /**
     * Posts to profile/blockUser, sending its only argument under the field name videoId.
     */
    @FormUrlEncoded
    @POST("profile/blockUser")
    @JvmSuppressWildcards
    suspend fun getBlockSeller(
        @Field("videoId") videoId: String?): Response<CommonResponse>

    /**
     * Reuses TrendsCompleteTransactionRequest as the body for influencerVideo/createSubscription
     * and reads a CommonResponse.
     */
    @POST("influencerVideo/createSubscription")
    @JvmSuppressWildcards
    suspend fun completeVideoInfSubscription(@Body videoCreateCompletePayment: TrendsCompleteTransactionRequest) : Response<CommonResponse>
}
