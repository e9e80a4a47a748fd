/*
 * Holds the process-wide application object and the static fields that screens use to pass state
 * from one activity to the next. onCreate stores the instance before it sets up logging and
 * Fresco, so getAppContext and the instance getters work only after it has run. getNewRequest
 * rebuilds a URL against the configured API host and adds the app headers. The meet-and-buy
 * methods collect answers keyed by question for one conversation, and decreaseAllKeysByOne
 * renumbers the position-keyed upload map after an image is removed.
 */
package company.coutloot;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import company.coutloot.buy.buying.cartCheckout.PaypalIntegrationMetaData;
import company.coutloot.common.observables.OTPObservable;
import company.coutloot.network.HeadersAndBodyParameter;
import company.coutloot.newSell.bulksell.ProductVariant;
import company.coutloot.utils.TimberLogImplementation;
import company.coutloot.webapi.ServiceProvider;
import company.coutloot.webapi.response.newsell.category.CategoryResponse;
import company.coutloot.webapi.response.newsell.SellCategoriesResponse;
import company.coutloot.webapi.response.newsell.SellSubmitResponse;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The application: the app's single context for helpers, and the state screens hand to each other
 * across activities (sell, checkout, order confirmation, meet-and-buy feedback).
 */
public class CoutlootApplication extends Application {

    private static CoutlootApplication instance;

    /** The SMS code of a checkout OTP, for the screens that wait for it. */
    public static OTPObservable otpObservable = new OTPObservable();
    public static PaypalIntegrationMetaData paypalIntegrationMetaData;
    public static Set<CheckedExpandableGroup> selectedGroupsOtherOrders = new HashSet<>();
    /**
     * Screens set these flags so that another screen refreshes its UI; nothing in this class
     * resets them.
     */
    public static boolean IS_REFRESH_CONFIRMATION_UI = false;
    public static boolean IS_REFRESH_MYLISTINGS_UI = false;
    public static String wishListImageUrl;
    /** Legacy sell: upload result (image URLs as JSON, or "error") of each image position. */
    public static HashMap<Integer, String> uploadingImageHashMap = new HashMap<>();
    public static String[] tempImagePath;
    public static SellSubmitResponse sellSubmitResp;
    public static boolean isEssentialSell = false;
    public static ProductVariant editBulkProductObj;

    public CategoryResponse categoryResponse;
    private SellCategoriesResponse sellInitData;
    private JSONObject meetNBuyFeedback;
    private String conversationIdForFeedback = "";

    public static CoutlootApplication getApplicationInstance() {
        return instance;
    }

    public static CoutlootApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // instance is set only in onCreate, so a call made before that dereferences null.
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that the rest of setup, and anything it calls, can already use
        // getAppContext.
        instance = this;
        TimberLogImplementation.Companion.initLogging();
        // the drawee views of the lists load their images through Fresco (Java decoders only)
        Fresco.initialize(this, null, null, false);
    }

    /**
     * A POST of body with the app's request headers, to the backend this app is pointed at (the
     * path of url after its host is kept).
     */
    public Request getNewRequest(String url, RequestBody body) {
        // Strips the scheme and host, so a URL of scheme, host and then a/b becomes a/b; a URL
        // without that prefix is kept whole, and the result is joined straight onto getApiHost().
        String path = url.replaceFirst("^https?://[^/]+/", "");
        Request.Builder builder = new Request.Builder().url(ServiceProvider.getApiHost() + path).post(body);
        // Every app header is added, and addHeader keeps duplicate names instead of replacing
        // them.
        for (Map.Entry<String, String> header : new HeadersAndBodyParameter().getHeadersForApp().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    public void setSellInitData(SellCategoriesResponse sellInitData) {
        this.sellInitData = sellInitData;
    }

    /** Adds one answer of the meet-and-buy feedback, sent later with the conversation id. */
    public void addToMeetNbuyFeedbackArray(String question, String answer) {
        // Created lazily, so the feedback object is null until the first answer after a new
        // conversation id.
        if (meetNBuyFeedback == null) meetNBuyFeedback = new JSONObject();
        try {
            // Answering the same question again overwrites its earlier answer.
            meetNBuyFeedback.put(question, answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getMeetNBuyFeedbackObj() {
        return meetNBuyFeedback;
    }

    public void setConversationIdForFeedback(String conversationId) {
        conversationIdForFeedback = conversationId;
        // A new conversation drops the answers gathered so far.
        meetNBuyFeedback = null;
    }

    public String getConversationIdForFeedback() {
        return conversationIdForFeedback;
    }

    /** The map with every key above position moved down by one, after the item at position went. */
    public static HashMap<Integer, String> decreaseAllKeysByOne(HashMap<Integer, String> map, int position) {
        // Builds a new map and leaves the passed one unchanged; the entry at position itself is
        // dropped. For example, keys 0,1,2,3 with position 1 become 0,1,2, holding the old values
        // of 0, 2 and 3.
        HashMap<Integer, String> moved = new HashMap<>();
        for (Map.Entry<Integer, String> e : map.entrySet()) {
            if (e.getKey() < position) moved.put(e.getKey(), e.getValue());
            else if (e.getKey() > position) moved.put(e.getKey() - 1, e.getValue());
        }
        return moved;
    }
}
