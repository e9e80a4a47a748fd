/*
 * Holds one element of the home screen response as a mutable bag of strings, lists and nested
 * objects that callers fill in through setters after creating it with no arguments. Nearly every
 * field is lateinit, so it must be assigned before it is read. equals, hashCode and toString each
 * read every field, so all of them need every lateinit field set first, or Kotlin throws
 * UninitializedPropertyAccessException. Being Serializable lets an instance go through Java
 * serialization, and nested ViewData items in usersList pass through the same three methods
 * recursively.
 */
package company.coutloot.webapi.response.home

import company.coutloot.webapi.response.newHome.ClickDetails
import company.coutloot.webapi.response.newProductList.Product
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem
import java.io.Serializable

/**
 * Has no constructor parameters, so an instance starts with every lateinit field unset and only
 * imageRatio, currentStory, displayMoreChats and isGradient readable.
 */
class ViewData : Serializable {
    /**
     * Like the other lateinit fields, this has no default, and reading it before assignment throws
     * instead of returning null or an empty string.
     */
    lateinit var displayText: String

    lateinit var displayImage: String

    lateinit var displayIcon: String

    lateinit var displayName: String

    lateinit var displayUserName: String

    lateinit var displayOffer: String

    lateinit var displayOfferColor: String

    lateinit var displayBackground: String

    lateinit var displayBackgroundImage: String

    lateinit var displayBackgroundColor: String

    /**
     * One of only two nullable fields, so it can stay unset without breaking equals, hashCode or
     * toString.
     */
    var imageRatio: String? = null

    lateinit var clickDetails: ClickDetails

    lateinit var fetchProductsFromApi: String

    /**
     * Has no public accessor, yet equals, hashCode and toString still read it, so it must be
     * assigned before any of them run.
     */
    private lateinit var extraParam: String

    lateinit var productListApiCall: ProductListApiCall

    lateinit var seeAll: SeeAll

    lateinit var productsList: ArrayList<Product>

    lateinit var sellerStoriesList: ArrayList<SellerStoryItem>

    /**
     * Holds further ViewData items of the same type, and comparing, hashing or printing this
     * object runs those methods on each nested item as well.
     */
    lateinit var usersList: ArrayList<ViewData>

    lateinit var cartWishListProductList: ArrayList<CartWishListProduct>

    lateinit var infoText:String

    lateinit var totalAmount: String

    lateinit var  displayExpiryTime: String

    /**
     * Nullable with a null default, unlike the other SellerStoryItem values, so a view can exist
     * without a current story.
     */
    var currentStory: SellerStoryItem?=null

    lateinit var isSeller: String

    /**
     * Private like extraParam, and equally required to be set before equals, hashCode or toString.
     */
    private lateinit var canUploadVideo: String

    lateinit var borderColor: String

    lateinit var inputType: String

    lateinit var displayTitle: String

    lateinit var inputValue: String

    lateinit var placeHolderIcon: String

    lateinit var placeHolderText: String

    lateinit var displayButtons: ArrayList<DisplayButton>

    lateinit var skipButton: ActionButtons

    lateinit var saveButton: ActionButtons

    lateinit var displayProfileName: String

    lateinit var displayProfileImage: String

    lateinit var displayConversationId: String

    lateinit var displayChatToken: String

    /**
     * A plain Int starting at 0, so it never throws on read, unlike the lateinit fields.
     */
    var displayMoreChats = 0

    lateinit var quiz: QuizData

    /**
     * Also an Int defaulting to 0, which keeps it readable before any assignment.
     */
    var isGradient = 0

    lateinit var startColor: String

    lateinit var endColor: String

    lateinit var headerImage: String

    /**
     * Two instances are equal only when all 45 fields match in turn, checked in declaration order,
     * and the first mismatch returns false. Lists and nested objects are compared through their
     * own equals, so for example two productsList values match only when they hold equal Products
     * in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewData) return false
        if (displayText != other.displayText) return false
        if (displayImage != other.displayImage) return false
        if (displayIcon != other.displayIcon) return false
        if (displayName != other.displayName) return false
        if (displayUserName != other.displayUserName) return false
        if (displayOffer != other.displayOffer) return false
        if (displayOfferColor != other.displayOfferColor) return false
        if (displayBackground != other.displayBackground) return false
        if (displayBackgroundImage != other.displayBackgroundImage) return false
        if (displayBackgroundColor != other.displayBackgroundColor) return false
        // Kotlin's != on two nullable strings treats two nulls as equal, so an unset imageRatio on
        // both sides passes.
        if (imageRatio != other.imageRatio) return false
        if (clickDetails != other.clickDetails) return false
        if (fetchProductsFromApi != other.fetchProductsFromApi) return false
        if (extraParam != other.extraParam) return false
        if (productListApiCall != other.productListApiCall) return false
        if (seeAll != other.seeAll) return false
        if (productsList != other.productsList) return false
        if (sellerStoriesList != other.sellerStoriesList) return false
        if (usersList != other.usersList) return false
        if (cartWishListProductList != other.cartWishListProductList) return false
        if (infoText != other.infoText) return false
        if (totalAmount != other.totalAmount) return false
        if (displayExpiryTime != other.displayExpiryTime) return false
        if (currentStory != other.currentStory) return false
        if (isSeller != other.isSeller) return false
        if (canUploadVideo != other.canUploadVideo) return false
        if (borderColor != other.borderColor) return false
        if (inputType != other.inputType) return false
        if (displayTitle != other.displayTitle) return false
        if (inputValue != other.inputValue) return false
        if (placeHolderIcon != other.placeHolderIcon) return false
        if (placeHolderText != other.placeHolderText) return false
        if (displayButtons != other.displayButtons) return false
        if (skipButton != other.skipButton) return false
        if (saveButton != other.saveButton) return false
        if (displayProfileName != other.displayProfileName) return false
        if (displayProfileImage != other.displayProfileImage) return false
        if (displayConversationId != other.displayConversationId) return false
        if (displayChatToken != other.displayChatToken) return false
        if (displayMoreChats != other.displayMoreChats) return false
        if (quiz != other.quiz) return false
        if (isGradient != other.isGradient) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (headerImage != other.headerImage) return false

        return true
    }

    /**
     * Folds every field into one Int with the 31 * result + next pattern, in the same field order
     * that equals checks. For example, if displayText hashed to 1 and displayImage to 2, result
     * would be 31 * 1 + 2 = 33 after the second step. Int overflow wraps silently, which is normal
     * for this pattern.
     */
    override fun hashCode(): Int {
        var result = displayText.hashCode()
        result = 31 * result + displayImage.hashCode()
        result = 31 * result + displayIcon.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + displayUserName.hashCode()
        result = 31 * result + displayOffer.hashCode()
        result = 31 * result + displayOfferColor.hashCode()
        result = 31 * result + displayBackground.hashCode()
        result = 31 * result + displayBackgroundImage.hashCode()
        result = 31 * result + displayBackgroundColor.hashCode()
        // On a nullable value, Kotlin's hashCode extension returns 0 for null, so an unset
        // imageRatio adds nothing beyond the multiply.
        result = 31 * result + imageRatio.hashCode()
        result = 31 * result + clickDetails.hashCode()
        result = 31 * result + fetchProductsFromApi.hashCode()
        result = 31 * result + extraParam.hashCode()
        result = 31 * result + productListApiCall.hashCode()
        result = 31 * result + seeAll.hashCode()
        result = 31 * result + productsList.hashCode()
        result = 31 * result + sellerStoriesList.hashCode()
        result = 31 * result + usersList.hashCode()
        result = 31 * result + cartWishListProductList.hashCode()
        result = 31 * result + infoText.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + displayExpiryTime.hashCode()
        // currentStory may be null here too, and it contributes 0 in that case.
        result = 31 * result + currentStory.hashCode()
        result = 31 * result + isSeller.hashCode()
        result = 31 * result + canUploadVideo.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + displayTitle.hashCode()
        result = 31 * result + inputValue.hashCode()
        result = 31 * result + placeHolderIcon.hashCode()
        result = 31 * result + placeHolderText.hashCode()
        result = 31 * result + displayButtons.hashCode()
        result = 31 * result + skipButton.hashCode()
        result = 31 * result + saveButton.hashCode()
        result = 31 * result + displayProfileName.hashCode()
        result = 31 * result + displayProfileImage.hashCode()
        result = 31 * result + displayConversationId.hashCode()
        result = 31 * result + displayChatToken.hashCode()
        // An Int hashes to its own value, so a displayMoreChats of 3 adds exactly 3.
        result = 31 * result + displayMoreChats.hashCode()
        result = 31 * result + quiz.hashCode()
        result = 31 * result + isGradient.hashCode()
        result = 31 * result + startColor.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + headerImage.hashCode()
        return result
    }

    /**
     * Prints every field by name. Nested lists and objects appear through their own toString, so
     * printing usersList prints each nested ViewData in full.
     */
    override fun toString(): String {
        return "ViewData(displayText=$displayText, displayImage=$displayImage, displayIcon=$displayIcon, displayName=$displayName, displayUserName=$displayUserName, displayOffer=$displayOffer, displayOfferColor=$displayOfferColor, displayBackground=$displayBackground, displayBackgroundImage=$displayBackgroundImage, displayBackgroundColor=$displayBackgroundColor, imageRatio=$imageRatio, clickDetails=$clickDetails, fetchProductsFromApi=$fetchProductsFromApi, extraParam=$extraParam, productListApiCall=$productListApiCall, seeAll=$seeAll, productsList=$productsList, sellerStoriesList=$sellerStoriesList, usersList=$usersList, cartWishListProductList=$cartWishListProductList, infoText=$infoText, totalAmount=$totalAmount, displayExpiryTime=$displayExpiryTime, currentStory=$currentStory, isSeller=$isSeller, canUploadVideo=$canUploadVideo, borderColor=$borderColor, inputType=$inputType, displayTitle=$displayTitle, inputValue=$inputValue, placeHolderIcon=$placeHolderIcon, placeHolderText=$placeHolderText, displayButtons=$displayButtons, skipButton=$skipButton, saveButton=$saveButton, displayProfileName=$displayProfileName, displayProfileImage=$displayProfileImage, displayConversationId=$displayConversationId, displayChatToken=$displayChatToken, displayMoreChats=$displayMoreChats, quiz=$quiz, isGradient=$isGradient, startColor=$startColor, endColor=$endColor, headerImage=$headerImage)"
    }
}
