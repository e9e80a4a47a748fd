/*
 * Runs the notification screen and sends a tapped notification to its destination screen. The
 * screen shows two fragment pages, events then recommendations, in a ViewPager linked to a
 * TabLayout. A click first sends a read request for the notification id. It then maps the numeric
 * clickType of its ClickDetails to an Intent with the extras that destination reads. The Intent is
 * held in notificationIntent until it is started and cleared. Two click types instead return
 * RESULT_OK with a flag to the caller and finish this screen, and back presses may skip the normal
 * back stack when the launching intent came from notifications.
 */
package company.coutloot.newNotification

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.CashOutRequestHistoryActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.R
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.buy.buying.WishListActivity
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.closetOnSale.ClosetOnSaleActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.CommonViewPagerAdapter
import company.coutloot.common.ViewPagerItem
import company.coutloot.incentive_new.activity.IncentiveDetailsActivity
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.kyc.SelectKycDocumentActivity
import company.coutloot.myStore.UserProductActivity
import company.coutloot.myStore.live.ProductDetailsMyStoreActivity
import company.coutloot.myStore.sold.SoldOrderDetailsActivity
import company.coutloot.newCategories.NewCategoriesActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.newOrders.orderDetails.OrdersDetailsActivity
import company.coutloot.newOtherProfile.NewOtherUserActivity
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.newProfile.ContactUsActivity
import company.coutloot.promotion.analytic.PromotionAnalyticsActivity
import company.coutloot.promotion.history.a.PromotionHistoryActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.WebViewActivity
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newNotification.ClickDetails

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewNotificationActivity : BaseActivity() {
    /**
     * Set by onNotificationClicked for the chosen click type and reset to null right after it is
     * started, so a later click whose type sets nothing (11, 28 or an unlisted number) never
     * relaunches an earlier destination.
     */
    private var notificationIntent: Intent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_notification)
        CommonTopbarView().setup(this, "Notification", true)

        // Pages are added in this order, so Events sits at position 0 and Recommendations at
        // position 1.
        val items: MutableList<ViewPagerItem> = arrayListOf()
        val eventNotificationFragment = EventNotificationFragment.getInstance()
        items.add(ViewPagerItem(eventNotificationFragment, "Events"))

        val recommendedNotificationFragment = RecommendedNotificationFragment.getInstance()
        items.add(ViewPagerItem(recommendedNotificationFragment, "Recommendations"))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val viewPagerAdapter = CommonViewPagerAdapter(supportFragmentManager, items)
        viewPager.adapter = viewPagerAdapter
        // The adapter is set before the tabs are bound, so the TabLayout can build one tab per
        // page and keep its selection in step with swipes.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }

    /**
     * Marks the notification read before any other check, so even a click with null clickDetails
     * or an unlisted clickType still sends the read request; in those cases nothing else happens.
     * Each numbered branch either fills notificationIntent, which the block at the end starts, or
     * sets a result and finishes.
     */
    fun onNotificationClicked(notificationId: String, clickDetails: ClickDetails?){
        markNotificationAsRead(notificationId)
        if (clickDetails == null) return
        when (clickDetails.clickType) {
            1 -> notificationIntent = Intent(this, UpdateProductAvailabilityActivity::class.java)
            2 -> {
                notificationIntent = Intent(this, SelectPromotionPackageActivity::class.java)
                // Same screen_name extra and value that branch 13 passes to the KYC screen.
                notificationIntent!!.putExtra("screen_name", "notification_screen")
            }
            3 -> notificationIntent = Intent(this, PromotionHistoryActivity::class.java)
            4 -> {
                notificationIntent = Intent(this, PromotionAnalyticsActivity::class.java)
                // PROMOTION_ID comes straight from the click details, with no check that it is
                // present.
                notificationIntent!!.putExtra("PROMOTION_ID", clickDetails.promotionId)
            }
            5 -> {
                // Branches 5, 8 and 9 log a named analytics event with a screen_name property
                // before building their intent.
                val smartlogproperties = HashMap<String, Any>()
                smartlogproperties["screen_name"] = "NotificatonScreen"
                EventLogAnalysis.logCustomSmartechEvent(this, "Seller_Incentives", smartlogproperties)
                notificationIntent = Intent(this, NewSellerIncentiveActivity::class.java)
            }
            6 -> {
                notificationIntent = Intent(this, IncentiveDetailsActivity::class.java)
                notificationIntent!!.putExtra("incentiveId", clickDetails.incentiveId)
            }
            7 -> {
                notificationIntent = Intent(this, NewOtherUserActivity::class.java)
                // Passes the user id from the click details together with a fixed source value of
                // Notification.
                notificationIntent!!.putExtra("req_user_id", clickDetails.userId)
                notificationIntent!!.putExtra("source", "Notification")
            }
            8 -> {
                val smartLogProperties = HashMap<String, Any>()
               smartLogProperties["screen_name"] = "NotificatonScreen"
                EventLogAnalysis.logCustomSmartechEvent(this, "Store_on_sale", smartLogProperties)
                notificationIntent = Intent(this, ClosetOnSaleActivity::class.java)
                // The flag is true only when safeText, with "0" as fallback, returns exactly "1"
                // for showHistory; "1" gives true and "0" gives false. The same pattern sets
                // isSellerFulFill in branch 18 and isCrossBorder in branch 30.
                notificationIntent!!.putExtra("is_closetOnSale_active", (HelperMethods.safeText(clickDetails.showHistory, "0") == "1"))
            }
            9 -> {
                val smartLogProperties = HashMap<String, Any>()
                smartLogProperties["screen_name"] = "NotificationScreen"
                EventLogAnalysis.logCustomSmartechEvent(this, "Refer_and_earn", smartLogProperties)
                notificationIntent = Intent(this, ReferActivity::class.java)
            }
            10 -> notificationIntent = Intent(this, ScratchCardListActivity::class.java)
            11 -> {
                // Close this screen and let the calling activity open the chat list
                setResult(Activity.RESULT_OK, Intent().putExtra("shouldOpenChat", true))
                // finish() does not return from this method; control still reaches the check at
                // the end, which finds notificationIntent null and starts nothing.
                finish()

            }
            12 -> {
                // Opens one conversation directly, unlike branch 11, passing conversationId and
                // product_id from the click details with type set to notification.
                notificationIntent = Intent(this, NewChatWindowActivity::class.java)
                notificationIntent!!.putExtra("conversationId", clickDetails.conversationId)
                notificationIntent!!.putExtra("product_id", clickDetails.productId)
                notificationIntent!!.putExtra("type", "notification")
            }
            13 -> {
                notificationIntent = Intent(this, SelectKycDocumentActivity::class.java)
                notificationIntent!!.putExtra("screen_name", "notification_screen")

            }
            14 -> {
                notificationIntent = Intent(this, UserProductActivity::class.java)
                notificationIntent!!.putExtra("showSoldOrderList", true)
            }
            15 -> {
                // Branches 15 and 17 pass the same orderId and transactionId extras, to the
                // sold-order details screen and the order details screen respectively.
                notificationIntent = Intent(this, SoldOrderDetailsActivity::class.java)
                notificationIntent!!.putExtra("orderId", clickDetails.orderId)
                notificationIntent!!.putExtra("transactionId", clickDetails.transactionId)
            }
            16 -> notificationIntent = Intent(this, NewOrdersActivity::class.java)
            17 -> {
                notificationIntent = Intent(this, OrdersDetailsActivity::class.java)
                notificationIntent!!.putExtra("orderId", clickDetails.orderId)
                notificationIntent!!.putExtra("transactionId", clickDetails.transactionId)
            }
            18 -> {
                notificationIntent = Intent(this, OrderConfirmationActivity::class.java)
                notificationIntent!!.putExtra("isSellerFulFill", (HelperMethods.safeText(clickDetails.isSellerFulfill, "0") == "1"))
            }
            19 -> notificationIntent = Intent(this, NewCartActivity::class.java)
            20 -> notificationIntent = Intent(this, WishListActivity::class.java)
            21 -> {
                // The search screen gets fixed from and forWhat values plus productType and
                // extraParam taken straight from the click details.
                notificationIntent = Intent(this, NewSearchResultActivity::class.java)
                notificationIntent!!.putExtra("from", "notification")
                notificationIntent!!.putExtra("productType", clickDetails.productType)
                notificationIntent!!.putExtra("extraParam", clickDetails.extraParam)
                notificationIntent!!.putExtra("forWhat", "USE_CASE_PRODUCT_LIST")
            }
            22 -> notificationIntent = Intent(this, MyMoneyActivity::class.java)
            23 -> notificationIntent = Intent(this, WaybillActivity::class.java)
            24 -> notificationIntent = Intent(this, CashOutRequestHistoryActivity::class.java)
            25 -> {
                notificationIntent = Intent(this, NewProductDetailActivity::class.java)
                notificationIntent!!.putExtra("product_id", clickDetails.productId)
            }
            // Opens the store product details screen with no extras, unlike branch 25, which
            // passes product_id.
            26 -> notificationIntent = Intent(this, ProductDetailsMyStoreActivity::class.java)
            27 -> notificationIntent = Intent(this, ContactUsActivity::class.java)
            28 -> {
                // Mirrors branch 11 with a shouldOpenSell flag in place of shouldOpenChat; the
                // caller receives it only if it started this screen for a result.
                setResult(Activity.RESULT_OK, Intent().putExtra("shouldOpenSell", true))
                finish()
            }
            29 -> {
                notificationIntent = Intent(this, WebViewActivity::class.java)
                notificationIntent!!.putExtra("title", clickDetails.webTitle)
                notificationIntent!!.putExtra("url", clickDetails.webUrl)
            }
            30 -> {
                notificationIntent = Intent(this, NewCategoriesActivity::class.java)
                notificationIntent!!.putExtra("isCrossBorder", (HelperMethods.safeText(clickDetails.isCrossBorder, "0") == "1"))

            }
        }
        // Null here after branches 11 and 28 or an unlisted clickType; clearing it after starting
        // keeps the field from carrying an intent into the next click.
        if (notificationIntent != null) {
            startActivity(notificationIntent)
            notificationIntent = null
        }
    }

    /**
     * Sends the read request on an io thread with callbacks on the main thread. All three
     * callbacks are empty, so the response, completion and any error are ignored and the screen
     * does not change.
     */
    private fun markNotificationAsRead(notificationId:String){
        CallApi.getInstance().getReadNotification(notificationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : DisposableObserver<CommonResponse>(){
                    override fun onComplete() {
                    }

                    override fun onNext(t: CommonResponse) {
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }

    /**
     * When HelperMethods.isFromNotifications reports that the launching intent came from a
     * notification, back hands off to closeEverythingOpenHome instead of the default back
     * behaviour.
     */
    override fun onBackPressed() {
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else super.onBackPressed()
    }

    companion object {

    }
}
