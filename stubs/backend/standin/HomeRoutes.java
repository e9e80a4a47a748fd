// Part of the stand-in backend: login (OTP, sign-up, terms), the home templates, pop-ups and counts,
// the explore and nearby feeds, the category tree, the notifications list, and the app's analytics events.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HomeRoutes implements Backend.Routes {

    private static final int FEED_PAGE = 2;
    /** How far the nearby feed looks. */
    private static final double NEARBY_KM = 50;
    private static final int NOTIFICATION_PAGE = 10;
    private final SecureRandom random = new SecureRandom();
    /** The explore and nearby feeds' position for each viewer: page "-1" starts over, any other page goes on. */
    private final Map<String, Integer> feedCursor = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        b.route("auth/sendOTP", req -> sendOtp(b, req));
        b.route("auth/verifyOTP", req -> verifyOtp(b, req));
        b.route("user/autoSignUp", req -> autoSignUp(b, req));
        b.route("user/acceptTnc", req -> {
            JsonObject user = req.user();
            if (user == null) return Backend.fail("Please login again");
            user.addProperty("isTnCAccepted", "1");
            return Backend.ok("Terms accepted");
        });
        b.route("homepage/getHomeTemplates", req -> homeTemplates(b, req));
        b.route("homepage/getTemplateData", req -> templateData(b, req));
        b.route("homepage/getHomePopups", req -> homePopups(b, req));
        b.route("homepage/getHomeCounts", req -> homeCounts(b, req));
        b.route("product/userFeeds", req -> userFeeds(b, req));
        b.route("product/nearbyFeeds", req -> nearbyFeeds(b, req));
        b.route("product/categories/list", req -> categoryTree(b, req));
        b.route("notification/getAll", req -> notifications(b, req));
        b.route("notification/readOne", req -> {
            JsonObject n = ownNotification(b, req, req.param("eventId"));
            if (n == null) return Backend.fail("No such notification");
            n.addProperty("read", 1);
            return Backend.ok("");
        });
        b.route("notification/clearOne", req -> {
            JsonObject n = ownNotification(b, req, req.param("eventId"));
            if (n == null) return Backend.fail("No such notification");
            b.records("notifications").remove(n);
            return Backend.ok("Notification removed");
        });
        b.route("notification/clearAll", req -> {
            String userId = req.userId();
            String type = req.param("notificationType");
            List<JsonObject> all = b.records("notifications");
            synchronized (all) {
                all.removeIf(n -> str(n, "userId").equals(userId) && str(n, "notificationType").equals(type));
            }
            return Backend.ok("Notifications cleared");
        });
        // the event each screen logs (EventLogAnalysis, through the home page's tracking call), kept with its user
        b.route("events/add", req -> {
            b.records("events").add(Backend.obj("userId", req.userId(), "event", req.param("event"),
                    "sessionId", req.param("sessionId"), "createdAt", System.currentTimeMillis()));
            return Backend.ok("");
        });
    }

    // ---- login -------------------------------------------------------------------------------

    private Object sendOtp(Backend b, Backend.Req req) {
        String mobile = req.param("mobile");
        if (!mobile.matches("[0-9]{10}")) return Backend.fail("Please enter 10 digit mobile number");
        String otp = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        String authToken = "auth-" + b.newId();
        b.otps.put(mobile, otp);
        b.lastOtp = otp;
        b.records("otpRequests").add(Backend.obj("authToken", authToken, "mobile", mobile, "otp", otp, "accessToken", ""));
        System.out.println("BACKEND OTP for " + mobile + ": " + otp);
        return Backend.ok("OTP sent to " + mobile, "authToken", authToken, "accessToken", "", "session", "");
    }

    private Object verifyOtp(Backend b, Backend.Req req) {
        JsonObject request = b.find("otpRequests", "authToken", req.param("authToken"));
        if (request == null) return Backend.fail("Please request a new OTP");
        String otp = req.param("otp");
        if (otp.isEmpty() || !otp.equals(str(request, "otp"))) return Backend.fail("Invalid OTP");
        String accessToken = "access-" + b.newId();
        request.addProperty("accessToken", accessToken);
        request.addProperty("otp", "");
        return Backend.ok("Mobile number verified", "authToken", str(request, "authToken"), "accessToken", accessToken, "session", "");
    }

    private Object autoSignUp(Backend b, Backend.Req req) {
        String accessToken = req.param("akToken");
        JsonObject request = accessToken.isEmpty() ? null : b.find("otpRequests", "accessToken", accessToken);
        if (request == null) return Backend.fail("Please verify your mobile number");
        request.addProperty("accessToken", "");
        String mobile = str(request, "mobile");
        JsonObject user = b.find("users", "mobile", mobile);
        boolean registered = user != null;
        if (!registered) {
            String id = b.newId();
            user = Backend.obj("userId", id, "name", "", "mobile", mobile, "email", "", "loginToken", "token-" + id,
                    "session", "session-" + id, "userCode", "USER" + id, "city", "", "cityId", "", "gender", "", "dob", "",
                    "profilePic", "", "isTnCAccepted", "0", "userType", "1", "followers", new JsonArray(), "following", new JsonArray());
            b.records("users").add(user);
            b.records("notifications").add(notification(b, id, "RECOMMENDED", "Welcome! Find something you like in the categories.", 30, ""));
        }
        user.addProperty("deviceId", req.param("deviceId"));
        user.addProperty("deviceToken", req.param("deviceToken"));
        Map<String, Object> answer = Backend.ok(registered ? "Welcome back" : "Account created", "isRegisterd", registered ? 1 : 0);
        for (String key : new String[]{"name", "mobile", "email", "loginToken", "userId", "session", "userCode", "cityId", "city",
                "gender", "profilePic", "dob", "isTnCAccepted", "userType"}) {
            answer.put(key, str(user, key));
        }
        if (!"1".equals(str(user, "isTnCAccepted"))) answer.put("termsAndCondition", b.records("termsAndConditions"));
        return answer;
    }

    // ---- home --------------------------------------------------------------------------------

    private Object homeTemplates(Backend b, Backend.Req req) {
        String language = req.param("language");
        JsonArray data = new JsonArray();
        for (JsonObject t : b.records("homeTemplates")) {
            String title = "hindi".equals(language) && t.has("displayTitleHi") ? str(t, "displayTitleHi") : str(t, "displayTitle");
            data.add(Backend.obj("templateId", str(t, "templateId"), "displayTitle", title, "displayIcon", b.media(str(t, "icon")),
                    "default", str(t, "default"), "selected", false));
        }
        return Backend.ok("", "data", data, "showLanguagePopup", "default".equals(language) ? 1 : 0);
    }

    /** The template's views from the live products, the categories and the sellers, as the home screen lays them out. */
    private Object templateData(Backend b, Backend.Req req) {
        JsonObject template = b.find("homeTemplates", "templateId", req.param("templateId"));
        if (template == null) template = b.find("homeTemplates", "default", "1");
        JsonObject viewer = req.user();
        boolean wholesale = "1".equals(req.header("Home-Preference"));
        String categoryId = str(template, "categoryId");
        JsonArray views = new JsonArray();
        if (categoryId.isEmpty()) {
            JsonObject banner = viewData(b.media("home-banner.png"), "", click("4"));
            views.add(view("BANNERS_1", "", List.of(banner)));
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject c : b.records("categories")) {
                JsonObject click = click("2");
                click.addProperty("productType", "category");
                click.addProperty("extraParam", str(c, "categoryId"));
                categories.add(viewData(b.media("category-" + str(c, "categoryId") + ".png"), str(c, "name"), click));
            }
            views.add(view("CATEGORY_1", "Shop by category", categories));
        }
        JsonArray products = new JsonArray();
        List<JsonObject> all = b.records("products");
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i);
                if ("live".equals(str(p, "status")) && (categoryId.isEmpty() || categoryId.equals(str(p, "categoryId")))) {
                    products.add(product(b, p, viewer, wholesale));
                }
            }
        }
        JsonObject productRow = viewData("", "", click("2"));
        productRow.add("productsList", products);
        views.add(view("PRODUCTS_1", wholesale ? "Wholesale deals" : "Fresh listings", List.of(productRow)));
        if (categoryId.isEmpty()) {
            JsonArray sellers = new JsonArray();
            for (JsonObject u : b.records("users")) {
                List<JsonObject> listed = sellerProducts(b, str(u, "userId"));
                if (!listed.isEmpty()) {
                    JsonObject click = click("6");
                    click.addProperty("requestedUserProfile", str(u, "userId"));
                    JsonObject seller = viewData(b.media("profile-" + str(u, "userId") + ".png"), str(u, "name"), click);
                    seller.addProperty("displayName", str(u, "name"));
                    seller.addProperty("displayUserName", str(u, "city"));
                    seller.addProperty("displayBackgroundImage", b.media(listed.get(0).getAsJsonArray("images").get(0).getAsString()));
                    sellers.add(seller);
                }
            }
            JsonObject sellerRow = viewData("", "", click("6"));
            sellerRow.add("usersList", sellers);
            views.add(view("USERS_2", "Top sellers", List.of(sellerRow)));
        }
        JsonObject data = Backend.obj("templateId", str(template, "templateId"), "templateCategoryId", categoryId,
                "screenBackgroundImage", "", "isGradient", 0, "startColor", "#FFFFFF", "endColor", "#FFFFFF", "templateType", "HOME", "views", views);
        boolean signedIn = viewer != null;
        JsonObject flags = Backend.obj("callPopUpApi", signedIn && categoryId.isEmpty() && !unseenPopups(b, viewer).isEmpty() ? 1 : 0, "callCountApi", signedIn ? 1 : 0,
                "isUserBlocked", 0, "isAutoLogOut", 0, "crossBorder", wholesale ? 1 : 0);
        return Backend.ok("", "templateData", data, "flags", flags, "locationData", location(b, req, viewer));
    }

    /** The pincode asked for, else the pincode of the viewer's city; "NA" where neither is known. */
    private JsonObject location(Backend b, Backend.Req req, JsonObject viewer) {
        JsonObject place = b.find("pincodes", "pincode", req.param("pincode"));
        if (place == null && viewer != null && !str(viewer, "city").isEmpty()) place = b.find("pincodes", "city", str(viewer, "city"));
        return place == null ? Backend.obj("city", "NA", "pincode", "NA") : Backend.obj("city", str(place, "city"), "pincode", str(place, "pincode"));
    }

    private List<JsonObject> unseenPopups(Backend b, JsonObject viewer) {
        List<JsonObject> unseen = new ArrayList<>();
        for (JsonObject p : b.records("homePopups")) {
            if (!contains(p.getAsJsonArray("shownTo"), str(viewer, "userId"))) unseen.add(p);
        }
        return unseen;
    }

    /** The pop-ups this user has not had yet; each is given once. */
    private Object homePopups(Backend b, Backend.Req req) {
        JsonObject viewer = req.user();
        if (viewer == null) return Backend.fail("Please login");
        JsonArray data = new JsonArray();
        for (JsonObject p : unseenPopups(b, viewer)) {
            p.getAsJsonArray("shownTo").add(str(viewer, "userId"));
            JsonObject popUp = p.deepCopy();
            popUp.remove("shownTo");
            popUp.addProperty("displayImage", b.media(str(p, "displayImage")));
            popUp.add("clickDetails", click(str(p, "clickType")));
            popUp.add("orderList", new JsonArray());
            data.add(popUp);
        }
        return Backend.ok("", "data", data);
    }

    /** Cart, wishlist and chat counts from the records the other parts keep, and the unread notifications. */
    private Object homeCounts(Backend b, Backend.Req req) {
        String userId = req.userId();
        int unread = 0;
        for (JsonObject n : b.records("notifications")) {
            if (str(n, "userId").equals(userId) && !n.has("read")) unread++;
        }
        JsonObject data = Backend.obj("cartCount", String.valueOf(count(b, "cart", userId)), "wishlistCount", String.valueOf(count(b, "wishlist", userId)),
                "notificationsCount", String.valueOf(unread), "chatsCount", String.valueOf(count(b, "chats", userId)));
        return Backend.ok("", "data", data);
    }

    private static int count(Backend b, String collection, String userId) {
        int n = 0;
        for (JsonObject o : b.records(collection)) {
            if (str(o, "userId").equals(userId)) n++;
        }
        return n;
    }

    // ---- explore feed --------------------------------------------------------------------------

    /** Live products of other sellers, newest first, a page at a time. */
    private Object userFeeds(Backend b, Backend.Req req) {
        JsonObject viewer = req.user();
        return feedPage(b, req, "feed", otherSellersLive(b, viewer));
    }

    /**
     * The nearby feed: live products of other sellers whose pincode lies within NEARBY_KM of the
     * given lat/long (the seed's pincodes hold their coordinates), nearest first, a page at a time.
     */
    private Object nearbyFeeds(Backend b, Backend.Req req) {
        double lat, lng;
        try {
            lat = Double.parseDouble(req.param("lat"));
            lng = Double.parseDouble(req.param("long"));
        } catch (NumberFormatException e) {
            return Backend.fail("Your location is needed to show products near you");
        }
        Map<JsonObject, Double> distance = new IdentityHashMap<>();
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : otherSellersLive(b, req.user())) {
            JsonObject place = b.find("pincodes", "pincode", str(p, "pincode"));
            if (place == null || !place.has("lat")) continue;
            double km = km(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if (km > NEARBY_KM) continue;
            distance.put(p, km);
            near.add(p);
        }
        near.sort(Comparator.comparingDouble(distance::get));   // stable: newest first at the same distance
        return feedPage(b, req, "nearby", near);
    }

    /** Live products not the viewer's own, newest first. */
    private static List<JsonObject> otherSellersLive(Backend b, JsonObject viewer) {
        List<JsonObject> feed = new ArrayList<>();
        List<JsonObject> all = b.records("products");
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i);
                if ("live".equals(str(p, "status")) && (viewer == null || !str(p, "sellerId").equals(str(viewer, "userId")))) feed.add(p);
            }
        }
        return feed;
    }

    /** One page of a feed for the viewer: page "-1" starts over, any other page goes on from the viewer's place in it. */
    private Object feedPage(Backend b, Backend.Req req, String feedName, List<JsonObject> feed) {
        JsonObject viewer = req.user();
        String viewerKey = feedName + ":" + (viewer != null ? str(viewer, "userId") : "device-" + req.header("Device-Id"));
        int start = "-1".equals(req.param("pageNo")) ? 0 : feedCursor.getOrDefault(viewerKey, 0);
        int end = Math.min(start + FEED_PAGE, feed.size());
        feedCursor.put(viewerKey, end);
        JsonArray products = new JsonArray();
        for (JsonObject p : feed.subList(Math.min(start, end), end)) products.add(product(b, p, viewer, "1".equals(req.header("Home-Preference"))));
        return Backend.ok("", "products", products, "nextPage", end < feed.size() ? 1 : 0, "currentPage", String.valueOf(end / FEED_PAGE),
                "noPages", (feed.size() + FEED_PAGE - 1) / FEED_PAGE, "session", "", "offer", "", "cities", new JsonArray(), "dynamicViews", new JsonArray());
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    // ---- categories ----------------------------------------------------------------------------

    private Object categoryTree(Backend b, Backend.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject c : b.records("categories")) {
            JsonArray children = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("subCategories")) {
                JsonObject s = e.getAsJsonObject();
                children.add(Backend.obj("categoryId", str(s, "subCategoryId"), "categoryName", str(s, "name"),
                        "categoryIcon", b.media("category-" + str(s, "subCategoryId") + ".png"), "categoryString", str(c, "name") + " > " + str(s, "name"),
                        "templateId", "", "marked", 0));
            }
            JsonObject section = Backend.obj("categorySection", "1".equals(req.param("crossBorder")) ? "Buy in bulk" : "Shop by type",
                    "data", children, "bannerUrl", "");
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject category = Backend.obj("displayName", str(c, "name"), "displayId", str(c, "categoryId"),
                    "displayIcon", b.media("category-" + str(c, "categoryId") + ".png"), "sections", sections);
            // a category's featured seller: a banner that opens the seller's profile
            JsonObject seller = b.find("users", "userId", str(c, "featuredSeller"));
            if (seller != null) {
                JsonObject click = click("6");
                click.addProperty("requestedUserProfile", str(seller, "userId"));
                category.add("mainBanner", Backend.obj("displayText", str(seller, "name"),
                        "displayImage", b.media("profile-" + str(seller, "userId") + ".png"), "clickDetails", click));
            }
            list.add(category);
        }
        return Backend.ok("", "categoryList", list);
    }

    // ---- notifications -------------------------------------------------------------------------

    private Object notifications(Backend b, Backend.Req req) {
        String userId = req.userId();
        String type = req.param("notificationType");
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> all = b.records("notifications");
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i);
                if (str(n, "userId").equals(userId) && str(n, "notificationType").equals(type)) mine.add(n);
            }
        }
        int page = parse(req.param("pageNo"));
        int start = Math.min(page * NOTIFICATION_PAGE, mine.size());
        int end = Math.min(start + NOTIFICATION_PAGE, mine.size());
        JsonArray data = new JsonArray();
        for (JsonObject n : mine.subList(start, end)) {
            if (!n.has("time")) n.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            JsonObject click = Backend.obj("clickType", n.get("clickType").getAsInt());
            for (String key : new String[]{"userId", "orderId", "transactionId", "conversationId", "productId", "showHistory", "isSellerFulfill",
                    "productType", "extraParam", "webTitle", "webUrl", "promotionId", "incentiveId", "isCrossBorder"}) {
                click.addProperty(key, "");
            }
            click.addProperty("productId", str(n, "productId"));
            click.addProperty("userId", str(n, "fromUserId"));
            data.add(Backend.obj("eventId", str(n, "eventId"), "notificationViewType", str(n, "comment").isEmpty() ? 2 : 3,
                    "notificationTime", str(n, "time"), "displayTitle", str(n, "title"), "displayTime", "",
                    "displayImage", b.media(n.has("image") ? str(n, "image") : "notification.png"), "displayComment", str(n, "comment"),
                    "displayCommentColor", str(n, "comment").isEmpty() ? "" : "#E33A3A", "clickDetails", click));
        }
        return Backend.ok("", "data", data, "nextPage", end < mine.size() ? 1 : 0);
    }

    private static JsonObject ownNotification(Backend b, Backend.Req req, String eventId) {
        JsonObject n = b.find("notifications", "eventId", eventId);
        return n != null && str(n, "userId").equals(req.userId()) ? n : null;
    }

    private static JsonObject notification(Backend b, String userId, String type, String title, int clickType, String productId) {
        return Backend.obj("eventId", b.newId(), "userId", userId, "notificationType", type, "title", title, "comment", "",
                "clickType", clickType, "productId", productId, "fromUserId", "");
    }

    // ---- shapes the app reads ------------------------------------------------------------------

    /** A product as the app's Product reads it (labelPrice is the price struck through, listedPrice the one asked). */
    static JsonObject product(Backend b, JsonObject p, JsonObject viewer, boolean crossBorder) {
        int price = p.get("price").getAsInt();
        int mrp = p.get("listedPrice").getAsInt();
        int off = mrp > 0 ? Math.round(100f * (mrp - price) / mrp) : 0;
        JsonObject priceDetails = Backend.obj("labelPrice", String.valueOf(mrp), "listedPrice", String.valueOf(price), "percentOff", String.valueOf(off),
                "userEarnings", String.valueOf(price), "pickupCharges", "0", "priceRange", new JsonArray());
        JsonObject variant = Backend.obj("sku", str(p, "productId") + "-1", "default", 1, "quantity", p.get("quantity").getAsInt(),
                "variantName", str(p, "size").isEmpty() ? "One size" : str(p, "size"), "priceDetails", priceDetails, "availableOffers", new JsonArray());
        JsonArray variants = new JsonArray();
        variants.add(variant);
        JsonObject details = Backend.obj("assured", 0, "brand", str(p, "brand"), "condition", str(p, "condition"), "meetAndBuy", 0,
                "crossBorder", crossBorder ? 1 : 0, "promoted", 0, "flashSale", 0, "priceDetails", priceDetails, "title", str(p, "title"),
                "description", str(p, "description"), "variantAttribute", "Size", "variants", variants, "negotiationCap", 0);
        JsonArray images = new JsonArray();
        for (JsonElement image : p.getAsJsonArray("images")) images.add(b.media(image.getAsString()));
        JsonObject seller = b.find("users", "userId", str(p, "sellerId"));
        boolean following = viewer != null && contains(viewer.getAsJsonArray("following"), str(p, "sellerId"));
        JsonObject wished = viewerRecord(b, "wishlist", viewer, p);
        JsonObject sellerDetails = Backend.obj("city", str(p, "city"), "meetAndBuy", 0, "name", seller == null ? "" : str(seller, "name"),
                "pincode", parse(str(p, "pincode")), "profilePic", "", "roleId", "1", "userId", str(p, "sellerId"), "isFollowing", following, "verified", 0);
        return Backend.obj("details", details, "images", Backend.obj("mainImages", images, "thumbImages", images), "isSilder", "0",
                "listedOn", str(p, "listedOn"), "thumbnail", images.size() > 0 ? images.get(0).getAsString() : "", "videoId", "", "views", "0",
                "shareUrl", "", "shareText", str(p, "title"), "text", "",
                "loggedInUser", Backend.obj("inCart", viewerRecord(b, "cart", viewer, p) != null ? 1 : 0, "inWishlist", wished != null ? 1 : 0, "isFollowing", following ? 1 : 0),
                "offer", 0, "isStoryActive", 0, "isStoryViewed", 0, "productToken", str(p, "productId"), "productId", str(p, "productId"),
                "wishlistId", wished != null ? wished.get("wishlistId").getAsInt() : 0, "productRating", "", "productType", "NORMAL", "freeShipping", 0, "productRank", 0, "products", new JsonArray(),
                "sellerDetails", sellerDetails, "status", "APPROVED", "viewBorderColor", "", "viewColor", "", "viewIcon", "", "duration", "",
                "viewTitle", "", "negotiationCap", 0, "isStoreOnSale", 0, "storeOnSalePer", 0);
    }

    /** The viewer's record of the product in a collection the buy part keeps (wishlist, cart), or null. */
    private static JsonObject viewerRecord(Backend b, String collection, JsonObject viewer, JsonObject p) {
        if (viewer == null) return null;
        for (JsonObject o : b.records(collection)) {
            if (str(o, "userId").equals(str(viewer, "userId")) && str(o, "productId").equals(str(p, "productId"))) return o;
        }
        return null;
    }

    private static List<JsonObject> sellerProducts(Backend b, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : b.records("products")) {
            if (str(p, "sellerId").equals(userId) && "live".equals(str(p, "status"))) out.add(p);
        }
        return out;
    }

    private static JsonObject view(String type, String title, List<JsonObject> data) {
        JsonObject tag = Backend.obj("displayText", title.isEmpty() ? "NA" : title, "displayTextColor", "#242C37", "displayIcon", "NA",
                "isGradient", 0, "startColor", "", "endColor", "", "bgImage", "", "headerImage", "");
        JsonArray viewData = new JsonArray();
        data.forEach(viewData::add);
        return Backend.obj("viewId", type, "viewTypeId", type, "viewTag", tag, "viewData", viewData);
    }

    private static JsonObject viewData(String image, String text, JsonObject click) {
        return Backend.obj("displayImage", image, "displayText", text, "displayName", text, "displayUserName", "", "displayIcon", "",
                "displayBackgroundImage", "", "imageRatio", "1:0.4", "clickDetails", click);
    }

    private static JsonObject click(String clickType) {
        return Backend.obj("clickType", clickType, "callBackUrl", "");
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
