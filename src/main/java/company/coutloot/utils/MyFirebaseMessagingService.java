/*
 * Turns Firebase Cloud Messaging data messages into Android notifications. onMessageReceived takes
 * a JSON string from the "message" data key, and setUpNotification parses it and routes on its
 * "id". Id 41 goes out as a local broadcast and id 43 only requests a callback URL. Every other id
 * is mapped by getIntentForNotification to an Activity Intent, which is wrapped in a
 * PendingIntent. showNotification then builds an image, countdown-timer or plain-text notification
 * and afterwards requests the optional callBackUrl.
 */
package company.coutloot.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.goncalves.pugnotification.notification.PugNotification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import company.coutloot.CoutlootApplication;
import company.coutloot.PlayStoreActivity;
import company.coutloot.Profile.UpdateProductAvailabilityActivity;
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity;
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity;
import company.coutloot.R;
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity;
import company.coutloot.SplashandIntro.activity.SplashActivity;
import company.coutloot.TicketingSystem.allTickets;
import company.coutloot.accountmanager.activity.AccountManagerActivity;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.chatRevamp.NewChatWindowActivity;
import company.coutloot.closetOnSale.ClosetOnSaleActivity;
import company.coutloot.common.CountDownTimerImpl;
import company.coutloot.common.LogUtil;
import company.coutloot.incentive_new.activity.IncentiveDetailsActivity;
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity;
import company.coutloot.kyc.SelectKycDocumentActivity;
import company.coutloot.myStore.UserProductActivity;
import company.coutloot.myStore.sold.SoldOrderDetailsActivity;
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.newNotification.NewNotificationActivity;
import company.coutloot.newOrders.myOrders.NewOrdersActivity;
import company.coutloot.newOrders.orderDetails.OrdersDetailsActivity;
import company.coutloot.newOtherProfile.NewOtherUserActivity;
import company.coutloot.newProductDetails.activity.NewProductDetailActivity;
import company.coutloot.packaging.SelectPackagingActivity;
import company.coutloot.promotion.analytic.PromotionAnalyticsActivity;
import company.coutloot.promotion.history.a.PromotionHistoryActivity;
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity;
import company.coutloot.searchV2.activity.NewSearchResultActivity;
import company.coutloot.sell_revamp.activity.NewSellIntroActivity;
import company.coutloot.sellerStory.view.CoutLootSellerStoriesActivity;
import company.coutloot.sellerStory.view.MySellerStoriesActivity;
import company.coutloot.sellerStory.view.ViewSellerStoriesActivity;
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity;
import company.coutloot.videoInfluencer.activity.VideoReadyActivity;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * The only instance state is notificationView. Everything else is passed as arguments from
 * onMessageReceived down to the show methods.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the custom layout of the most recent timer notification. The countdown listener in
     * showTimerNotification reads this field on every tick instead of a local. A later timer
     * notification therefore replaces the view that the ticks write into.
     */
    RemoteViews notificationView = null;

    @Override
    public void onNewToken(String token) {
        // Only logs the refreshed registration token after the superclass call; this method does
        // not store or send the token anywhere.
        super.onNewToken(token);
        Timber.d("Received new token " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Firebase calls this on a background thread, which is why the image download further down
        // can block here. Only the data payload's "message" entry is used, and it must hold a JSON
        // object encoded as a string.
        Timber.d("New message received");
        if (remoteMessage != null) {
            Timber.d("Remote message is not null" + remoteMessage.getData().toString());
            // If the data payload has no "message" key, get returns null, and setUpNotification
            // returns at once without showing anything.
            setUpNotification(remoteMessage.getData().get("message"));
        }
    }

    private void setUpNotification(String messageJson) {
        if (messageJson == null) return;
        // The id stays 0 only if the JSON fails to parse, and in that case it is never used.
        int id = 0;
        try {
            JSONObject message = new JSONObject(messageJson);
            Random random = new Random();
            id = random.nextInt();
            // Random.nextInt() covers the whole int range, so the loop redraws until the value is
            // at least 1. For example, a draw of -731 or 0 is rejected and a draw of 58211 is
            // kept. The id serves as both the notification id and the PendingIntent request code,
            // so separate messages usually get separate notifications instead of replacing each
            // other.
            while (id < 1) {
                id = random.nextInt();
            }
            Intent intent = null;
            // Id 41 is handed to in-app listeners as a local broadcast and is never shown.
            // Returning here also skips any callback URL.
            if (message.optString("id").equals("41")) {
                sendDataToBroadcast(message);
                return;
            } else if (message.optString("id").equals("43")) {
                hitCallBackUrl(message.optString("callBackUrl", ""));
            } else {
                // Any other id, including a missing or non-numeric one, goes through the
                // id-to-screen mapping.
                intent = getIntentForNotification(this, message);

                // Only id 47 produces a null Intent. Such a message shows nothing, and its
                // callBackUrl is not requested either.
                if (intent == null)
                    return;

                PendingIntent pendingIntent;

                // Update PendingIntent flags for Android 12 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    // Below Android 12 the PendingIntent is also one-shot, so it can be sent only
                    // once.
                    pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                }

                showNotification(message, pendingIntent, id);
            }
        } catch (Exception e) {
            // Mostly reached when messageJson is not valid JSON. The error is printed and its
            // message is passed to HelperMethods.debugToast.
            e.printStackTrace();
            HelperMethods.debugToast(CoutlootApplication.getApplicationInstance().getApplicationContext(), e.getMessage());
        }
    }

    /**
     * Picks the notification style in a fixed order: a non-empty "url" wins, then an "endTime"
     * key, then plain text. For example, a message with "url":"" and an endTime takes the timer
     * path, because hasImageUrl returns false for the empty url.
     */
    private void showNotification(JSONObject message, PendingIntent pendingIntent, int id) {
        try {
            if (hasImageUrl(message)) {
                // getString throws if "title" or "message" is missing. The catch below then logs
                // the error, and the callBackUrl request is skipped because it comes after the
                // show call.
                String photoUrl = message.getString("url");
                String title = message.getString("title");
                String text = message.getString("message");
                showImageNotification(pendingIntent, title, text, photoUrl, id);

            } else {

                // A message with "endTime" counts down to that time in the timer notification.
                if (message.has("endTime")) {
                    String title = message.getString("title");
                    String text = message.getString("message");
                    String imageUrl = message.optString("url", "");
                    showTimerNotification(pendingIntent, title, text, imageUrl, message.getString("endTime"), id);
                } else {
                    String title = message.getString("title");
                    String text = message.getString("message");
                    showTextNotification(pendingIntent, title, text, id);
                }
            }
            // Runs only after the show method returns. Those methods catch their own errors, so a
            // failed image download still reaches this line. An absent callBackUrl becomes an
            // empty string and is dropped inside hitCallBackUrl.
            hitCallBackUrl(message.optString("callBackUrl", ""));
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Maps the numeric "id" to the Activity opened when the notification is tapped, copying the
     * extras each screen needs from the JSON. Most targets get "from"="CLICK_NOTIFICATION". Ids 7,
     * 46 and 50 do not, and neither does the fallback after an exception. Being public and static,
     * it needs only a Context and the parsed JSON.
     */
    public static Intent getIntentForNotification(Context context, JSONObject jsonObject) {
        String type = jsonObject.optString("id");

        Intent intent;

        try {
            // optString returns an empty string for a missing id, so parseInt throws and the catch
            // falls back to the home screen; text such as "abc" does the same. Ids that parse but
            // have no case, such as 4, 5 or 24, reach default.
            switch (Integer.parseInt(type)) {
                case 1:
                case 2:
                    intent = new Intent(context, SplashActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 3: {
                    intent = new Intent(context, NewProductDetailActivity.class);
                    // The product id comes from "extra_param". A missing key gives an empty
                    // string, not null.
                    intent.putExtra("product_id", jsonObject.optString("extra_param"));
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("TRACK_PRODUCT", "CLICK_NOTIFICATION");
                    break;
                }
                case 6: {
                    intent = new Intent(context, OrderConfirmationActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                }
                case 7:
                    intent = new Intent(context, UserProductActivity.class);
                    break;
                case 8:
                    intent = new Intent(context, NewCartActivity.class);
                    intent.putExtra("home", "1");
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 9:
                    intent = new Intent(context, NewSearchResultActivity.class);
                    // Id 9 behaves like id 17 with the search type fixed to "collection".
                    intent.putExtra("productType", "collection");
                    intent.putExtra("extraParam", jsonObject.optString("extra_param"));
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("forWhat", "USE_CASE_PRODUCT_LIST");
                    break;
                case 10:
                    intent = new Intent(context, UpdateProductAvailabilityActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 11:
                    intent = new Intent(context, allTickets.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 12:
                    // The match ignores case, so "Buyer" also opens the buyer screen. Any other
                    // value, including a missing type, opens the sold-order screen. The buyer side
                    // reads the transaction id from "serial_no" and the seller side from
                    // "transactionId". For example,
                    // {"id":"12","type":"buyer","serial_no":"S7","orderId":"90"} opens
                    // OrdersDetailsActivity with transactionId S7 and orderId 90.
                    if (jsonObject.optString("type").equalsIgnoreCase("buyer")) {
                        intent = new Intent(context, OrdersDetailsActivity.class);
                        intent.putExtra("transactionId", jsonObject.optString("serial_no"));
                        intent.putExtra("orderId", jsonObject.optString("orderId"));
                    } else {
                        intent = new Intent(context, SoldOrderDetailsActivity.class);
                        intent.putExtra("orderId", jsonObject.optString("orderId"));
                        intent.putExtra("transactionId", jsonObject.optString("transactionId"));
                    }
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 13:
                    intent = new Intent(context, NewOrdersActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 14:
                    intent = new Intent(context, NewChatWindowActivity.class);
                    intent.putExtra("type", "notification");
                    // The conversation id and chat token are added only when their keys are
                    // present. Absent keys leave these extras unset instead of putting empty
                    // strings.
                    if (jsonObject.has("extra_param")) {
                        intent.putExtra("conversationId", jsonObject.optString("extra_param"));
                    }
                    if (jsonObject.has("chatToken")) {
                        intent.putExtra("chatToken", jsonObject.optString("chatToken", "NA"));
                    }
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 15:
                    intent = new Intent(context, WebViewActivity.class);
                    // The page title comes from the "web" key and the address from "webUrl".
                    intent.putExtra("title", jsonObject.optString("web"));
                    intent.putExtra("url", jsonObject.optString("webUrl"));
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 16:
                    intent = new Intent(context, NewOtherUserActivity.class);
                    intent.putExtra("req_user_id", jsonObject.optString("extra_param"));
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 17:
                    intent = new Intent(context, NewSearchResultActivity.class);
                    intent.putExtra("productType", jsonObject.optString("searchType"));
                    intent.putExtra("extraParam", jsonObject.optString("extra_param"));
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("forWhat", "USE_CASE_PRODUCT_LIST");
                    break;
                case 18: {
                    // The analytics event is logged while the Intent is being built, that is, when
                    // the message arrives, not when the user taps it. screen_name marks a push
                    // notification as the source.
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("screen_name", "push_notification");
                    EventLogAnalysis.logCustomSmartechEvent(context, "Refer_and_earn", attributes);

                    intent = new Intent(context, ReferActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    if (jsonObject.has("referralStatus")) {
                        intent.putExtra("referralStatus", jsonObject.optString("referralStatus"));
                    }
                    break;
                }
                case 19:
                    intent = new Intent(context, NewHomeActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    // Ids 19, 20 and 22 all open NewHomeActivity and differ only in the extra each
                    // one adds.
                    intent.putExtra("Notification_Open_Sell", true);
                    break;
                case 20:
                    intent = new Intent(context, NewHomeActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("HOME_TEMPLATE_ID", jsonObject.optString("extra_param"));
                    break;
                case 21:
                    intent = new Intent(context, MyMoneyActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 22:
                    intent = new Intent(context, NewHomeActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("Notification_Open_Chat_List", true);
                    break;
                case 23:
                    intent = new Intent(context, SelectPromotionPackageActivity.class);
                    intent.putExtra("screen_name", "push_notification");
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 26:
                    intent = new Intent(context, ScratchCardListActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 27:
                    intent = new Intent(context, SelectKycDocumentActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("screen_name", "push_notification");
                    break;
                case 31:
                    intent = new Intent(context, WebViewButtonActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("title", jsonObject.optString("webTitle"));
                    intent.putExtra("url", jsonObject.optString("webUrl"));
                    // Reads the camel-case "extraParam" key for packPrice. Ids 3, 9, 16, 17 and 20
                    // read "extra_param" instead, while id 34 also uses "extraParam".
                    intent.putExtra("packPrice", jsonObject.optString("extraParam"));
                    intent.putExtra("clickType", jsonObject.optString("clickType"));

                    break;
                case 32: {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("screen_name", "push_notification");
                    // As with id 18, the event is logged when the Intent is built, before any tap.
                    EventLogAnalysis.logCustomSmartechEvent(context, "Store_on_sale", attributes);
                    intent = new Intent(context, ClosetOnSaleActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                }
                case 33:
                    intent = new Intent(context, PromotionHistoryActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 34:
                    intent = new Intent(context, PromotionAnalyticsActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    intent.putExtra("PROMOTION_ID", jsonObject.optString("extraParam"));
                    break;
                case 35:
                    intent = new Intent(context, NewSellerIncentiveActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 36:
                    // Ids 36, 40 and 48 open their detail screen only when their key is present
                    // and otherwise fall back to NewHomeActivity. "from" is added in both cases.
                    if (jsonObject.has("incentiveId")) {
                        intent = new Intent(context, IncentiveDetailsActivity.class);
                        intent.putExtra("incentiveId", jsonObject.optString("incentiveId"));
                    } else {
                        intent = new Intent(context, NewHomeActivity.class);
                    }
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 37:
                    intent = new Intent(context, NewNotificationActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 38:
                    intent = new Intent(context, MySellerStoriesActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 39:
                    intent = new Intent(context, CoutLootSellerStoriesActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 40:
                    if (jsonObject.has("videoId")) {
                        intent = new Intent(context, ViewSellerStoriesActivity.class);
                        intent.putExtra("videoId", jsonObject.optString("videoId"));
                    } else {
                        intent = new Intent(context, NewHomeActivity.class);
                    }
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 42:
                    intent = new Intent(context, SelectPackagingActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 44:
                    intent = new Intent(context, NewSellIntroActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 45:
                    intent = new Intent(context, AccountManagerActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 46:
                    intent = new Intent(context, PlayStoreActivity.class);
                    break;
                case 47:
                    // 47 is the only id that produces no Intent. setUpNotification then returns
                    // without showing anything.
                    intent = null;
                    break;
                case 48:
                    if (jsonObject.has("videoId")) {
                        intent = new Intent(context, VideoReadyActivity.class);
                        intent.putExtra("videoId", jsonObject.optString("videoId"));
                    } else {
                        intent = new Intent(context, NewHomeActivity.class);
                    }
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 49:
                    intent = new Intent(context, VideoInfluencerActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
                case 50:
                    intent = new Intent(context, UserProductActivity.class);
                    // Opens the same screen as id 7, with the inActive flag set and no "from"
                    // extra.
                    intent.putExtra("inActive", true);
                    break;
                default:
                    intent = new Intent(context, NewHomeActivity.class);
                    intent.putExtra("from", "CLICK_NOTIFICATION");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike default, this fallback Intent gets no "from" extra. It does still receive the
            // click callback extra below.
            intent = new Intent(context, NewHomeActivity.class);
        }
        // Skipped only for id 47. Every other Intent carries NOTIFICATION_CLICK_CALLBACK, which is
        // an empty string when clickCallbackUrl is absent.
        if (intent != null) {
            intent.putExtra("NOTIFICATION_CLICK_CALLBACK", jsonObject.optString("clickCallbackUrl", ""));
        }
        return intent;
    }


    private void sendDataToBroadcast(JSONObject object) {
        // Passes the whole JSON as a string under CHAT_NOTIFICATION. LocalBroadcastManager
        // delivers only to receivers registered in this process. If none is registered, the
        // message is dropped, because no notification is shown for id 41.
        Intent intent = new Intent("CHAT_FCM_NOTIFICATION_RECEIVED");
        intent.putExtra("CHAT_NOTIFICATION", object.toString());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void hitCallBackUrl(String callBackUrl) {
        // The URL is logged before the empty check, so an empty value is logged too.
        LogUtil.printObject("callback URL FCM Service...." + callBackUrl);

        // Both callers pass an empty string when callBackUrl is absent, and that returns here
        // without making a request.
        if (callBackUrl.isEmpty()) return;

        // The request runs on the io scheduler, and its result is observed on the main thread.
        // Success, failure and completion are only logged; nothing retries a failed callback.
        CallApi.getInstance()
                .hitCallbackUrl(callBackUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse response) {
                        LogUtil.logD("**************Notification call back successfully called**************");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.logD("**************Notification call back failed**************");
                        Timber.e("Exception....%s", e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.logD("**************Notification call back completed**************");
                    }
                });


    }


    private void showTextNotification(PendingIntent pendingIntent, String title, String text, int id) {
        // Returns silently without a notification if any of the three arguments is null.
        if (text == null || title == null || pendingIntent == null) {
            return;
        }
        try {
            // Html.fromHtml parses the markup, and toString drops the styling, so "<b>50%</b> off"
            // becomes "50% off". The plain text is used in both the collapsed and the expanded
            // view.
            String messageSpanned = Html.fromHtml(text).toString();
            // Android 8.0 and above require a channel. Older releases go through the
            // PugNotification branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getApplicationContext().getString(R.string.default_notification_channel_id);

                Notification notification;
                notification = new Notification.Builder(getApplicationContext(), channelId)
                        .setContentTitle(title)
                        .setContentText(messageSpanned)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setStyle(new Notification.BigTextStyle().bigText(messageSpanned))
                        .setSmallIcon(R.drawable.notif_small)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                        .build();

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);

                // The channel is registered before notify, because on 8.0+ a notification posted
                // to a channel that does not exist is not shown. Re-creating an existing channel
                // id keeps its original importance.
                notificationManager.createNotificationChannel(notificationChannel);
                notificationManager.notify(id, notification);
            } else {
                // This branch also sets the default notification sound and DEFAULT_ALL flags,
                // neither of which the 8.0+ branch sets.
                PugNotification.with(this)
                        .load()
                        .title(title)
                        .message(messageSpanned)
                        .identifier(id)
                        .bigTextStyle(messageSpanned)
                        .click(pendingIntent)
                        .autoCancel(true)
                        .sound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .smallIcon(R.drawable.notif_small)
                        .largeIcon(R.drawable.app_icon)
                        .flags(Notification.DEFAULT_ALL)
                        .simple()
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors from building or posting are printed and passed to HelperMethods.debugToast,
            // and no notification appears.
            HelperMethods.debugToast(CoutlootApplication.getApplicationInstance().getApplicationContext(), e.getMessage());
        }
    }

    /**
     * Downloads the picture synchronously on the calling thread before building anything, so a
     * slow server delays the notification. A network error falls into the catch, and nothing is
     * shown. Data that BitmapFactory cannot decode yields a null bitmap rather than an exception,
     * so the notification is still posted without a picture.
     */
    private void showImageNotification(PendingIntent pendingIntent, String title, String text, String imageUrl, int id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());

            String messageSpanned = Html.fromHtml(text).toString();

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager nothing can be posted, so the method gives up after
            // the download.
            if (notificationManager == null) return;
            Notification notification;
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getApplicationContext().getString(R.string.default_notification_channel_id);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                // On 8.0+ the downloaded bitmap is both the collapsed large icon and the expanded
                // big picture. bigLargeIcon(null) hides the large icon while expanded, so the
                // picture is not shown twice.
                builder = new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_coutloot_white)
                        .setLargeIcon(bitmap)
                        .setContentTitle(title)
                        .setContentText(messageSpanned)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)/*Notification with Image*/
                                .bigLargeIcon(null))
                        .setContentIntent(pendingIntent);
            } else {
                // Below 8.0 the bitmap is not used: the large icon is the app icon, and the title
                // is the fixed text "Coutloot" instead of the message title.
                builder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_coutloot_white)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                        .setContentTitle("Coutloot")
                        .setContentText(messageSpanned)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
            }
            notification = builder.build();
            // Assigning FLAG_AUTO_CANCEL replaces every flag the builder set, so both branches
            // dismiss on tap, including the 8.0+ one that never called setAutoCancel.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(id, notification);

        } catch (Exception e) {
            e.printStackTrace();
            // Posted to the main looper because this method runs on the service's background
            // thread, and a toast needs a thread with a Looper.
            new Handler(Looper.getMainLooper()).post(() -> HelperMethods.debugToast(CoutlootApplication.getApplicationInstance().getApplicationContext(), e.getMessage()));

        }

    }

    /**
     * Shows a notification whose expanded view is the notification_nego_timer layout. It also
     * starts a countdown on the main thread. Each tick rewrites the day-or-hour, minute and second
     * fields and reposts the notification under the same id.
     */
    private void showTimerNotification(PendingIntent pendingIntent, String title, String text, String imageUrl, String endTime, int id) {
        try {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) return;
            Notification notification;
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getApplicationContext().getString(R.string.default_notification_channel_id);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                // On 8.0+ this builder sets no large icon and no auto-cancel; auto-cancel is
                // forced below through flags.
                builder = new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_coutloot_white)
                        .setContentTitle(title)
                        .setContentText(Html.fromHtml(text).toString())
                        .setContentIntent(pendingIntent);
            } else {
                // As in the image path, older releases show the fixed title "Coutloot" and the app
                // icon.
                builder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_coutloot_white)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                        .setContentTitle("Coutloot")
                        .setContentText(Html.fromHtml(text).toString())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);
            }
            notification = builder.build();
            // Stored in the field rather than a local, so the countdown callbacks created below
            // can reach it.
            notificationView = new RemoteViews(getPackageName(), R.layout.notification_nego_timer);
            // The countdown is built and started on the main looper. Its length comes from
            // HelperMethods.getDiffInMilliYYYYMMDDHHMMSS applied to the endTime string.
            new Handler(Looper.getMainLooper()).post(() -> {
                CountDownTimerImpl.Builder
                        .newCountDown(new CountDownTimerImpl.CountDownListener() {
                            @Override
                            public void onTimeUpdate(long time) {
                                // The remaining-time text is split on commas and read by position
                                // as days, hours, minutes and seconds. It must therefore have at
                                // least four parts; with fewer, get throws on that tick.
                                List<String> timeParts = new ArrayList<String>(Arrays.asList(TextUtils.split(
                                        HelperMethods.getRemainingTimeToEndSale(time), ",")));
                                String days = timeParts.get(0);
                                String hours = timeParts.get(1);
                                String min = timeParts.get(2);
                                String sec = timeParts.get(3);

                                // hours must parse as a number, or parseDouble throws. Above 24
                                // hours the first slot shows days, padded to two characters when
                                // single-digit: days "3" shows "03" with the label "Days". At 24
                                // or below it shows the hours text unchanged, with the label
                                // "Hrs".
                                if (Double.parseDouble(hours) > 24.0) {
                                    // Each new Handler() binds to the looper of the thread running
                                    // this tick, so these posts run in the order they are made,
                                    // after the tick returns.
                                    new Handler().post(() -> {
                                        if (days.trim().length() == 1) {
                                            notificationView.setTextViewText(R.id.countHrs, "0" + days);
                                        } else {
                                            notificationView.setTextViewText(R.id.countHrs, "" + days);
                                        }
                                    });
                                    new Handler().post(() -> notificationView.setTextViewText(R.id.textHrs, "Days"));
                                } else {
                                    new Handler().post(() -> notificationView.setTextViewText(R.id.textHrs, "Hrs"));
                                    new Handler().post(() -> notificationView.setTextViewText(R.id.countHrs, "" + hours));

                                }
                                new Handler().post(() -> notificationView.setTextViewText(R.id.countMinutes, min));
                                new Handler().post(() -> notificationView.setTextViewText(R.id.textMinutes, "Min"));
                                new Handler().post(() -> notificationView.setTextViewText(R.id.countSeconds, sec));
                                new Handler().post(() -> notificationView.setTextViewText(R.id.textSeconds, "Sec"));
                                // Queued last, so the repost carries all the text updates above.
                                // Reusing the same id updates the existing notification instead of
                                // adding a new one.
                                new Handler().post(() -> notificationManager.notify(id, notification));
                            }

                            @Override
                            public void onFinish() {

                            }
                        })
                        .setDuration(HelperMethods.getDiffInMilliYYYYMMDDHHMMSS(endTime))
                        .build()
                        .startTimer();
            });
            // The custom layout is attached only as the expanded view. The collapsed view keeps
            // the builder's title and text.
            notification.bigContentView = notificationView;
            // As in the image path, this overwrites the builder's flags, so the notification is
            // dismissed when tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // This first post shows the notification at once, and later ticks repost it with
            // updated text.
            notificationManager.notify(id, notification);
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> HelperMethods.debugToast(CoutlootApplication.getApplicationInstance().getApplicationContext(), e.getMessage()));
        }
    }

    /**
     * True only when "url" exists and is non-empty. For example, "url":"" falls through to the
     * timer or text path.
     */
    private Boolean hasImageUrl(JSONObject message) {
        return message.has("url") && !message.optString("url").isEmpty();
    }

}
