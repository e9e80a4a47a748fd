/*
 * Routes a home-screen action, named by a screen constant string, to the matching activity,
 * browser page or store hand-off, and logs an analytics event for each request first. openScreen
 * is the single entry point: it passes the constant to the private logEvent helper, then a when
 * block picks the branch. Some branches put intent extras on the launch, and a few log a second
 * event of their own. The type argument is read only by the video influencer branch.
 */
package company.coutloot.newHome

import android.content.Context
import android.content.Intent
import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.R
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.closetOnSale.ClosetOnSaleActivity
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newAddress.v2.activity.NewAddressActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.newInvoice.ui.activities.NewInvoicesActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.newProfile.ContactUsActivity
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.sellerStory.view.MySellerStoriesActivity
import company.coutloot.seller_insights.activities.SellerInsightsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity

/**
 * Only a companion object lives here, so callers use HomeScreenCalls.openScreen without creating
 * an instance.
 */
class HomeScreenCalls {

    companion object{
        fun openScreen(context: Context, type: String, screenConstant: String){
            // Every screen request is logged, known or not
            logEvent(context, screenConstant)
            // Constants are matched as exact, case-sensitive strings, and there is no else branch.
            // An unknown or differently cased constant therefore launches nothing and raises no
            // error; only the generic log event is sent.
            when (screenConstant) {
                "Seller_Invoice_Screen" -> {
                    context.startActivity(Intent(context, NewInvoicesActivity::class.java))
                }
                "Baught_Orders_Screen" -> {
                    // This branch and the Sold_Orders branch send the same extras, isSellerFulFill
                    // false and from_screen true. This one opens the orders list and the other
                    // opens UserProductActivity.
                    val intent = Intent(context, NewOrdersActivity::class.java)
                    intent.putExtra("isSellerFulFill", false)
                    intent.putExtra("from_screen", true)
                    context.startActivity(intent)
                }
                "Wallet_Screen" -> {
                    // Wallet_Screen and Credit_Screen both open MyMoneyActivity with no extras, so
                    // the two constants lead to the same screen.
                    context.startActivity(Intent(context, MyMoneyActivity::class.java))
                }
                "Seller_Incentive_Screen" -> {
                   val intent = Intent(context, NewSellerIncentiveActivity::class.java)
                    // The listing count goes in as the String "0", not an Int, so it is stored in
                    // the intent as a string extra.
                    intent.putExtra("activeListingCount", "0")
                    context.startActivity(intent)
                }

                "Put_Store_On_Sale_Screen" -> {
                    context.startActivity(Intent(context, ClosetOnSaleActivity::class.java))
                }
                "My_Stories_Screen" -> {
                    context.startActivity(Intent(context, MySellerStoriesActivity::class.java))
                }
                "Promote_youre_Store_Screen" -> {
                    var intent = Intent(context, SelectPromotionPackageActivity::class.java)
                    intent.putExtra("screen_name","sell")
                    context.startActivity(intent)
                }
                "Seller_Insights" -> {
                    context.startActivity(Intent(context, SellerInsightsActivity::class.java))
                }
                "INFLUENCER_VIDEO_PROMOTION" -> {
                    // Two events are logged in this case: first the generic one carrying the
                    // screen constant, then Manage_VideoInfluencer when type is exactly REDIRECT.
                    // Any other type, including an empty one, logs Premium_VideoInfluencer
                    // instead. Both paths then open the same activity.
                    if (type.equals("REDIRECT")){
                        logEvent(context, "Manage_VideoInfluencer")
                    }else{
                        logEvent(context, "Premium_VideoInfluencer")
                    }

                    context.startActivity(Intent(context, VideoInfluencerActivity::class.java))
                }
                "App_Update_Screen" -> {
                    // No activity class is named here; the launch is handed to
                    // HelperMethods.openPlayStore.
                    HelperMethods.openPlayStore(context)
                }
                "Watch_Learn_Screen" -> {
                    HelperMethods.openBrowser(context, "https://www.youtube.com/channel/CHANNEL_ID/videos", "Watch & Learn",true)
                }
                "Packaging_Material_Screen" -> {
                    // Packaging_Material_Screen and Account_Manager_Screen each log a
                    // banner-specific event on top of the generic one, so a single request yields
                    // two events.
                    EventLogAnalysis.logCustomSmartechEvent(context,"Sell_banner_Packaging")
                    context.startActivity(Intent(context, SelectPackagingActivity::class.java))
                }
                "Credit_Screen" -> {
                    context.startActivity(Intent(context, MyMoneyActivity::class.java))
                }
                "Account_Manager_Screen" -> {
                    EventLogAnalysis.logCustomSmartechEvent(context,"Sell_banner_Account_Manager")
                    context.startActivity(Intent(context, AccountManagerActivity::class.java))
                }
                "Address_List_Screen" -> {
                    var intent = Intent(context, NewAddressActivity::class.java)

                    // This entry sets FLOW_PROFILE to true and SHOULD_CheckPincode to false on the
                    // address screen intent.
                    intent.putExtra("FLOW_PROFILE", true)
                    intent.putExtra("SHOULD_CheckPincode", false)
                    context.startActivity(intent)
                }
                "My_Rewards_Screen" -> {
                    context.startActivity(Intent(context, ScratchCardListActivity::class.java))
                }
                "Sold_Orders_Screen" -> {
                    val intent = Intent(context, UserProductActivity::class.java)
                    intent.putExtra("isSellerFulFill", false)
                    intent.putExtra("from_screen", true)
                    context.startActivity(intent)
                }
                "Referral_Screen" -> {
                }
                "Refer_Earn_Screen" -> {
                    context.startActivity(Intent(context, ReferActivity::class.java))
                }
                "How_To_Sell" -> {
                    // The page title shown by the browser is read from string resources rather
                    // than written inline as in the Watch & Learn branch.
                    HelperMethods.openBrowser(context, "https://www.marketplace.example/info/sell-on-marketplace",
                        ResourcesUtil.getString(R.string.string_how_to_sell))
                }
                "Auto_Bargin_Screen" -> {
                }
                "Update_Your_Stocks_Screen" -> {
                    context.startActivity(Intent(context, UpdateProductAvailabilityActivity::class.java))
                }
                "Contact_Us_Screen" -> {
                    context.startActivity(Intent(context, ContactUsActivity::class.java))
                }
                "Confirm_Pending_Orders_Screen" -> {
                    context.startActivity(Intent(context, OrderConfirmationActivity::class.java))
                }
                "Print_Waybill_Screen" -> {
                    context.startActivity(Intent(context, WaybillActivity::class.java))
                }
                "SSF_Pack_Screen" -> {
                }
            }
        }

/**
 * The default map is a fresh empty HashMap on each call, because Kotlin evaluates default
 * arguments per call. Properties therefore never carry over between events, and openScreen relies
 * on this default for every event it logs.
 */
private fun logEvent(context: Context, eventName: String, map: HashMap<String, Any> = HashMap()){
    EventLogAnalysis.logCustomSmartechEvent(context, eventName,map)
}
    }


}
