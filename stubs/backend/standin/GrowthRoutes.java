// Part of the stand-in backend: the seller's growth tools. Paid promotions of live listings, seller
// incentives worked out from the seller's orders, seller insights, the trends and account-manager
// plans, influencer videos, refer & earn and scratch-card rewards.
// A plan or promotion is paid only through a "payments" record (BuyRoutes' checkout/startPayment) whose
// status is "paid", or from the user's wallet; nothing here marks a payment paid.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class GrowthRoutes implements Backend.Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter SLASH_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter US_DAY = DateTimeFormatter.ofPattern("MM/dd/yy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DASH_DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH_YEAR = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    /** How long the stand-in takes to render an influencer video. */
    static final Duration RENDER_TIME = Duration.ofMinutes(2);
    /** Sellers a referrer must bring in for each milestone reward. */
    private static final int[] REFER_MILESTONES = {5, 10};
    private static final int REFER_REWARD = 50;

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        // promotions
        b.route("promotions/allPromoDeals", req -> Backend.ok("", "packages", deals()));
        b.route("promotions/addPromotion", this::addPromotion);
        b.route("promotions/completePromotion", this::completePromotion);
        b.route("promotions/getPromotionHistory", this::promotionHistory);
        b.route("promotions/promotionDetails", this::promotionDetails);
        // incentives
        b.route("incentive/getList", this::incentiveList);
        b.route("incentive/details", this::incentiveDetails);
        // insights
        b.route("sellerInsights/fetchSellerInsights", this::insights);
        b.route("sellerInsights/fetchSalesSummary", req -> {
            if (req.user() == null) return Backend.fail("Please login to see your insights");
            return Backend.ok("", "data", List.of(salesSummary(req.userId(), req.param("filter"), req.param("fromDate"), req.param("toDate"))));
        });
        b.route("sellerInsights/fetchMyEarning", this::myEarning);
        // plans: trends and account manager
        b.route("trends/getTrendsPlanDetails", req -> planDetails(req, "TRENDS"));
        b.route("trends/addUserSubscription", req -> subscribe(req, "TRENDS"));
        b.route("acm/planDetails", req -> planDetails(req, "ACCOUNT_MANAGER"));
        b.route("acm/completeTransaction", req -> subscribe(req, "ACCOUNT_MANAGER"));
        // influencer videos
        b.route("influencerVideo/getDetails", this::videoLanding);
        b.route("influencerVideo/createSubscription", req -> subscribe(req, "INFLUENCER_VIDEO_PROMOTION"));
        b.route("influencerVideo/getPlansHistory", this::videoPlanHistory);
        b.route("influencerVideo/getTemplates", req -> Backend.ok("", "data", templates()));
        b.route("influencerVideo/existingProducts", this::existingProducts);
        b.route("influencerVideo/uploadImage", req -> {
            if (req.user() == null) return Backend.fail("Please login again");
            byte[] file = req.files.values().stream().findFirst().orElse(null);
            if (file == null || file.length == 0) return Backend.fail("Please pick an image");
            return Backend.ok("Image uploaded", "url", b.keepMedia(req.fileNames.values().iterator().next(), file));
        });
        b.route("influencerVideo/generateVideo", this::generateVideo);
        b.route("influencerVideo/viewAllVideos", req -> {
            if (req.user() == null) return Backend.fail("Please login again");
            String status = req.param("status").isEmpty() ? "AVAILABLE" : req.param("status");
            List<Object> out = new ArrayList<>();
            for (JsonObject v : videosOf(req.userId())) if (status.equals(videoStatus(v))) out.add(videoItem(v));
            return Backend.ok("", "data", out);
        });
        b.route("influencerVideo/getVideo", req -> {
            JsonObject v = b.find("videos", "videoId", req.param("videoId"));
            if (v == null || !req.userId().equals(str(v, "userId")) || !"AVAILABLE".equals(videoStatus(v)))
                return Backend.fail("This video is not ready yet");
            Map<String, Object> item = videoItem(v);
            item.put("videoId", str(v, "videoId"));
            return Backend.ok("", "data", item);
        });
        b.route("influencerVideo/feedback", req -> {
            if (req.user() == null) return Backend.fail("Please login again");
            if (req.param("feedback").isBlank()) return Backend.fail("Please write your feedback");
            b.records("videoFeedback").add(Backend.obj("userId", req.userId(), "feedback", req.param("feedback"), "at", Instant.now().toString()));
            return Backend.ok("Thanks for your feedback");
        });
        // refer & earn
        b.route("user/inviteInfo", this::inviteInfo);
        b.route("user/referUser", this::referUser);
        b.route("user/referralStatus", this::referralStatus);
        b.route("user/getMyReferrals", this::myReferrals);
        b.route("user/clameReferralReward", this::claimReferralReward);
        // scratch cards
        b.route("rewards/getList", this::rewardList);
        b.route("rewards/details", this::rewardDetails);
        b.route("rewards/redeem", this::redeem);
    }

    // ---- promotions ----

    private List<Object> deals() {
        List<Object> out = new ArrayList<>();
        for (JsonObject d : snapshot("promoDeals")) {
            JsonObject o = d.deepCopy();
            o.remove("days");
            o.addProperty("displayIcon", b.media(str(d, "displayIcon")));
            out.add(o);
        }
        return out;
    }

    private Object addPromotion(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login to promote your listings");
        JsonObject deal = b.find("promoDeals", "displayId", req.param("promoDealId"));
        if (deal == null) return Backend.fail("This package is no longer available");
        boolean wholeStore = "1".equals(str(deal, "onCloset"));
        List<String> ids = new ArrayList<>();
        if ("All".equals(req.param("products"))) {
            if (!wholeStore) return Backend.fail("Please select the listings to promote");
            for (JsonObject p : liveProductsOf(req.userId())) ids.add(str(p, "productId"));
        } else {
            for (String id : req.param("products").split(",")) {
                JsonObject p = b.find("products", "productId", id.trim());
                if (p == null || !req.userId().equals(str(p, "sellerId")) || !"live".equals(str(p, "status")))
                    return Backend.fail("Only your live listings can be promoted");
                if (!ids.contains(id.trim())) ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) return Backend.fail("You have no live listings to promote");
        int price = Integer.parseInt(str(deal, "displayPrice"));
        int expected = wholeStore ? price : price * ids.size();
        if (!String.valueOf(expected).equals(req.param("amount"))) return Backend.fail("The amount does not match the package price");
        String promotionId = "PRM" + b.newId();
        b.records("promotions").add(Backend.obj("promotionId", promotionId, "userId", req.userId(), "dealId", str(deal, "displayId"),
                "products", ids, "amount", expected, "status", "PAYMENT_PENDING", "createdAt", Instant.now().toString()));
        return Backend.ok("", "promotionId", promotionId, "amount", String.valueOf(expected), "paymentId", "",
                "paymentType", req.param("paymentType"), "paymentData", "", "session", "");
    }

    private Object completePromotion(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login again");
        JsonObject promo = b.find("promotions", "promotionId", req.param("promotionId"));
        if (promo == null || !req.userId().equals(str(promo, "userId"))) return Backend.fail("No such promotion");
        if (!"PAYMENT_PENDING".equals(str(promo, "status"))) return Backend.fail("This promotion is already paid");
        String unpaid = settle(me, req.param("paymentOrderId"), intOf(req.param("amount")), intOf(req.param("cashoutUsed")),
                num(promo, "amount"), "Promotion " + str(promo, "promotionId"));
        if (unpaid != null) return Backend.fail(unpaid);
        JsonObject deal = b.find("promoDeals", "displayId", str(promo, "dealId"));
        Instant start = Instant.now();
        promo.addProperty("status", "ACTIVE");
        promo.addProperty("startAt", start.toString());
        promo.addProperty("endAt", start.plus(Duration.ofDays(num(deal, "days"))).toString());
        promo.addProperty("logFrom", b.log.size());
        return Backend.ok("Your listings are promoted");
    }

    private Object promotionHistory(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please login again");
        List<Object> out = new ArrayList<>();
        for (JsonObject promo : snapshot("promotions")) {
            if (!req.userId().equals(str(promo, "userId")) || "PAYMENT_PENDING".equals(str(promo, "status"))) continue;
            JsonObject deal = b.find("promoDeals", "displayId", str(promo, "dealId"));
            Instant start = Instant.parse(str(promo, "startAt")), end = Instant.parse(str(promo, "endAt"));
            long total = Duration.between(start, end).toDays();
            long done = Math.min(total, Duration.between(start, Instant.now()).toDays());
            List<Object> products = new ArrayList<>();
            JsonArray ids = promo.getAsJsonArray("products");
            for (JsonElement id : ids) {
                JsonObject p = b.find("products", "productId", id.getAsString());
                if (p != null) products.add(Backend.obj("productId", str(p, "productId"), "productImage", image(p), "productTitle", str(p, "title")));
            }
            out.add(0, Backend.obj("displayId", str(promo, "promotionId"), "dealId", str(promo, "dealId"), "productList", products,
                    "displayName", str(deal, "displayName"), "displayPrice", String.valueOf(num(promo, "amount")),
                    "extraText", str(deal, "extraText"), "noOfProducts", String.valueOf(ids.size()),
                    "startTime", SLASH_DAY.format(start.atZone(ZONE)), "endTime", SLASH_DAY.format(end.atZone(ZONE)),
                    "completedDays", String.valueOf(done), "totalDays", String.valueOf(total),
                    "status", Instant.now().isAfter(end) ? "COMPLETED" : "ACTIVE"));
        }
        return Backend.ok(out.isEmpty() ? "You have not promoted any listings yet" : "", "promotions", out);
    }

    /** Clicks are the product page opens since the promotion began; impressions every request naming the product. */
    private Object promotionDetails(Backend.Req req) {
        JsonObject promo = b.find("promotions", "promotionId", req.param("promotionId"));
        if (promo == null || !req.userId().equals(str(promo, "userId")) || "PAYMENT_PENDING".equals(str(promo, "status")))
            return Backend.fail("No such promotion");
        List<Backend.Req> since;
        synchronized (b.log) {
            since = new ArrayList<>(b.log.subList(Math.min(num(promo, "logFrom"), b.log.size()), b.log.size()));
        }
        List<Object> out = new ArrayList<>();
        for (JsonElement id : promo.getAsJsonArray("products")) {
            JsonObject p = b.find("products", "productId", id.getAsString());
            if (p == null) continue;
            int clicks = 0, impressions = 0;
            for (Backend.Req r : since) {
                if (!id.getAsString().equals(r.param("productId"))) continue;
                impressions++;
                if (r.path.equals("product/detailsV2")) clicks++;
            }
            out.add(Backend.obj("productImage", image(p), "productTitle", str(p, "title"), "productPrice", String.valueOf(num(p, "price")),
                    "productId", str(p, "productId"), "status", str(p, "status"),
                    "promotionDetails", Backend.obj("clicks", String.valueOf(clicks), "impressions", String.valueOf(impressions),
                            "promotionId", str(promo, "promotionId"), "relevance", clicks >= 5 ? "High" : clicks > 0 ? "Medium" : "Low")));
        }
        return Backend.ok("", "products", out, "nextPage", 0);
    }

    // ---- payments shared by the paid plans ----

    /**
     * Null when the price is covered: the online part by a paid "payments" record of this user for exactly
     * that amount (used once), the rest from the user's wallet, which is debited. Else why not.
     */
    private String settle(JsonObject user, String paymentOrderId, int online, int cashout, int price, String what) {
        if (online < 0 || cashout < 0 || online + cashout != price) return "The amount paid does not match the price";
        JsonObject pay = null;
        if (online > 0) {
            pay = b.find("payments", "paymentOrderId", paymentOrderId);
            if (pay == null || !str(user, "userId").equals(str(pay, "userId")) || !"paid".equals(str(pay, "status")))
                return "Payment not received";
            if (num(pay, "amount") != online) return "The amount paid does not match the price";
            if (!str(pay, "usedFor").isEmpty()) return "This payment is already used";
        }
        if (cashout > 0) {
            int balance = num(user, "wallet");
            if (balance < cashout) return "Not enough money in your wallet";
            user.addProperty("wallet", balance - cashout);
            b.records("transactions").add(Backend.obj("transactionId", "TXN" + b.newId(), "userId", str(user, "userId"),
                    "walletType", "wallet", "type", "debit", "kind", "purchase", "amount", cashout, "title", what,
                    "subtitle", "", "comment", "Paid from your wallet", "openingBalance", balance,
                    "closingBalance", balance - cashout, "at", Instant.now().toString()));
        }
        if (pay != null) pay.addProperty("usedFor", what);
        return null;
    }

    // ---- incentives ----

    private List<JsonObject> incentivesOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject inc : snapshot("incentives")) {
            if (!userId.equals(str(inc, "userId"))) continue;
            if (!inc.has("startAt")) {
                // a seeded incentive runs from its offset (days from the first time it is seen)
                Instant start = Instant.now().plus(Duration.ofDays(num(inc, "startOffsetDays")));
                inc.addProperty("startAt", start.toString());
                inc.addProperty("endAt", start.plus(Duration.ofDays(num(inc, "lengthDays"))).toString());
            }
            out.add(inc);
        }
        return out;
    }

    /** The seller's orders placed inside the incentive's window. */
    private List<JsonObject> incentiveOrders(JsonObject inc) {
        Instant start = Instant.parse(str(inc, "startAt")), end = Instant.parse(str(inc, "endAt"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : snapshot("orders")) {
            if (!str(inc, "userId").equals(str(o, "sellerId")) || str(o, "createdAt").isEmpty()) continue;
            Instant at = Instant.parse(str(o, "createdAt"));
            if (!at.isBefore(start) && at.isBefore(end)) out.add(o);
        }
        return out;
    }

    private static int delivered(List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) if ("delivered".equals(str(o, "status"))) n++;
        return n;
    }

    private static String incentiveStatus(JsonObject inc, int delivered) {
        if (delivered >= num(inc, "targetOrders")) return "COMPLETED";
        return Instant.now().isAfter(Instant.parse(str(inc, "endAt"))) ? "EXPIRED" : "ACTIVE";
    }

    private Map<String, Object> incentiveSummary(JsonObject inc, List<JsonObject> orders) {
        int delivered = delivered(orders);
        Instant start = Instant.parse(str(inc, "startAt")), end = Instant.parse(str(inc, "endAt"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("eligibilityDate", (int) start.getEpochSecond());
        m.put("expiryDate", (int) end.getEpochSecond());
        m.put("forDate", DASH_DAY.format(start.atZone(ZONE)));
        m.put("incentiveBadge", str(inc, "badge"));
        m.put("incentiveBadgeIcon", b.media(str(inc, "badgeIcon")));
        m.put("incentiveId", str(inc, "incentiveId"));
        m.put("maxIncentiveAmount", num(inc, "maxIncentiveAmount"));
        m.put("remainingDays", (int) Math.max(0, Duration.between(Instant.now(), end).toDays()));
        m.put("status", incentiveStatus(inc, delivered));
        m.put("totalIncentiveEarned", Math.min(delivered * num(inc, "rewardPerOrder"), num(inc, "maxIncentiveAmount")));
        m.put("userId", intOf(str(inc, "userId")));
        return m;
    }

    private Object incentiveList(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please login to see your incentives");
        String type = req.param("type").toUpperCase(Locale.ROOT);
        List<Object> list = new ArrayList<>();
        int total = 0;
        JsonObject running = null;
        for (JsonObject inc : incentivesOf(req.userId())) {
            Map<String, Object> m = incentiveSummary(inc, incentiveOrders(inc));
            total += (int) m.get("totalIncentiveEarned");
            if ("ACTIVE".equals(m.get("status")) && running == null) running = inc;
            if (type.equals("ALL") || type.equals(m.get("status"))) list.add(m);
        }
        Object today = null;
        if (running != null) {
            List<JsonObject> orders = incentiveOrders(running);
            int target = num(running, "targetOrders");
            today = Backend.obj("statusBarColor", "#feba4d", "totalOrdersPlaced", orders.size(),
                    "completedPercent", Math.min(100, delivered(orders) * 100 / target),
                    "badgeProgress", List.of(Backend.obj("displayIcon", b.media("badge-half.png"), "displayPercent", 50),
                            Backend.obj("displayIcon", b.media(str(running, "badgeIcon")), "displayPercent", 100)),
                    "todayMessage", "Deliver " + Math.max(0, target - delivered(orders)) + " more orders to earn the full incentive");
        }
        int page = intOf(req.param("pageNo"));
        return Backend.ok("", "nextPage", 0, "data", Backend.obj("videoUrl", "", "imageUrl", "", "todayProgress", today,
                "incentiveData", page <= 1 ? list : List.of(), "totalEarnings", String.valueOf(total)));
    }

    private Object incentiveDetails(Backend.Req req) {
        JsonObject inc = b.find("incentives", "incentiveId", req.param("incentiveId"));
        if (inc == null || !req.userId().equals(str(inc, "userId"))) return Backend.fail("No such incentive");
        incentivesOf(req.userId());
        List<JsonObject> orders = incentiveOrders(inc);
        Map<String, Object> m = incentiveSummary(inc, orders);
        List<Object> products = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject p = b.find("products", "productId", str(o, "productId"));
            String status = "delivered".equals(str(o, "status")) ? "COMPLETED" : "cancelled".equals(str(o, "status")) ? "NOT_ELIGIBLE" : "PENDING";
            products.add(Backend.obj("comment", status.equals("COMPLETED") ? "₹" + num(inc, "rewardPerOrder") + " earned"
                            : status.equals("PENDING") ? "Earns ₹" + num(inc, "rewardPerOrder") + " once delivered" : "Cancelled orders don't count",
                    "orderDate", (int) Instant.parse(str(o, "createdAt")).getEpochSecond(), "orderId", str(o, "orderId"), "orderToken", null,
                    "productId", intOf(str(o, "productId")), "productImage", p == null ? "" : image(p), "productTitle", p == null ? "" : str(p, "title"),
                    "incentiveInfoTextColor", "#362828", "productStatusTextColor", status.equals("COMPLETED") ? "#29a731" : "#ed942c",
                    "productStatusBackgroundColor", status.equals("COMPLETED") ? "#e0ffe3" : "#fff1e0", "status", status,
                    "transactionId", str(o, "orderId")));
        }
        m.put("deliveredProducts", delivered(orders));
        m.put("totalProducts", num(inc, "targetOrders"));
        m.put("products", products);
        return Backend.ok("", "data", m);
    }

    // ---- seller insights ----

    private Object insights(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login to see your insights");
        String uid = req.userId();
        List<JsonObject> sold = ordersOf(uid);
        int delivered = 0;
        for (JsonObject o : sold) if ("delivered".equals(str(o, "status"))) delivered++;
        int live = 0, inactive = 0, outOfStock = 0;
        for (JsonObject p : snapshot("products")) {
            if (!uid.equals(str(p, "sellerId"))) continue;
            if (num(p, "quantity") < 1) outOfStock++;
            else if ("live".equals(str(p, "status"))) live++;
            else inactive++;
        }
        List<Object> items = new ArrayList<>();
        Map<String, Object> info = item(1, "Your store");
        info.put("sellerName", str(me, "name"));
        info.put("profileImage", str(me, "profilePic"));
        info.put("sellerRating", "New seller");
        info.put("deliveryRate", sold.isEmpty() ? "No orders yet" : (delivered * 100 / sold.size()) + "% delivered");
        info.put("chatResponse", "NA");
        info.put("sellerSince", str(me, "city"));
        info.put("infoImage", b.media("insights-info.png"));
        items.add(info);
        Map<String, Object> listings = item(3, "Your listings");
        listings.put("tilesData", List.of(tile("Live", live, "Listings_Screen"), tile("Inactive", inactive, "Listings_Screen"),
                tile("Out of stock", outOfStock, "Update_Your_Stocks_Screen")));
        items.add(listings);
        items.add(salesSummary(uid, "monthly", "", ""));
        Map<String, Object> services = item(6, "Grow your business");
        services.put("tilesData", List.of(service("Promote your listings", "Reach more buyers", "", "Promote_youre_Store_Screen"),
                service("Trends report", "What buyers look for", fromPrice("TRENDS"), "Coutloot_Trends_Screen"),
                service("Account manager", "Personal help to sell more", fromPrice("ACCOUNT_MANAGER"), "Account_Manager_Screen"),
                service("Seller incentives", "Earn on delivered orders", "", "Seller_Incentive_Screen"),
                service("My rewards", "Your scratch cards", "", "My_Rewards_Screen"),
                service("Refer & earn", "Invite sellers", "", "Refer_Earn_Screen")));
        items.add(services);
        Map<String, Object> earnings = item(7, "My earnings");
        earnings.put("filterId", "monthly");
        items.add(earnings);
        return Backend.ok("", "data", items);
    }

    private static Map<String, Object> item(int viewType, String header) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("viewType", viewType);
        m.put("displayHeader", header);
        m.put("tilesData", List.of());
        m.put("selectedFilter", "");
        m.put("sellerInsightsGraphData", new JsonObject());
        return m;
    }

    private JsonObject tile(String text, int count, String target) {
        return Backend.obj("displayText", text, "displayCount", count, "target", target, "displayIcon", b.media("tile.png"), "displayBgColor", "#FFFFFF");
    }

    private String fromPrice(String service) {
        int min = Integer.MAX_VALUE;
        for (JsonObject p : plansFor(service)) min = Math.min(min, num(p, "subscriptionPrice"));
        return "From ₹" + min;
    }

    private JsonObject service(String header, String text, String price, String target) {
        return Backend.obj("displayHeader", header, "displayText", text, "displayPriceLabel", price, "target", target,
                "displayIcon", b.media("tile.png"));
    }

    private Map<String, Object> salesSummary(String uid, String filter, String from, String to) {
        Instant[] range = range(filter, from, to);
        int count = 0, value = 0, delivered = 0;
        for (JsonObject o : ordersOf(uid)) {
            Instant at = Instant.parse(str(o, "createdAt"));
            if (at.isBefore(range[0]) || !at.isBefore(range[1])) continue;
            count++;
            value += num(o, "amount");
            if ("delivered".equals(str(o, "status"))) delivered++;
        }
        Map<String, Object> m = item(4, "Sales summary");
        m.put("currentMonth", MONTH_YEAR.format(Instant.now().atZone(ZONE)));
        m.put("filterId", "custom".equals(filter) ? "custom" : "monthly");
        m.put("tilesData", List.of(tile("Orders", count, "Sold_Orders_Screen"), tile("Sales (₹)", value, "Sold_Orders_Screen"),
                tile("Delivered", delivered, "Sold_Orders_Screen")));
        m.put("apiCall", Backend.obj("apiUrl", "sellerInsights/fetchSalesSummary", "apiRequest", Backend.obj("filter", filter, "fromDate", from, "toDate", to)));
        return m;
    }

    /** [from, to) of a filter: this month, the last seven days, or the custom MM/dd/yy dates (as the app sends them). */
    private static Instant[] range(String filter, String from, String to) {
        java.time.ZonedDateTime now = Instant.now().atZone(ZONE);
        if ("custom".equals(filter) && !from.isEmpty() && !to.isEmpty()) {
            java.time.LocalDate f = java.time.LocalDate.parse(from, US_DAY), t = java.time.LocalDate.parse(to, US_DAY);
            return new Instant[]{f.atStartOfDay(ZONE).toInstant(), t.plusDays(1).atStartOfDay(ZONE).toInstant()};
        }
        if ("weekly".equals(filter)) return new Instant[]{now.minusDays(7).toInstant(), now.plusSeconds(1).toInstant()};
        return new Instant[]{now.withDayOfMonth(1).toLocalDate().atStartOfDay(ZONE).toInstant(), now.plusSeconds(1).toInstant()};
    }

    /** Earnings by month (the last six) or by day (the last seven), from the seller's wallet credits for sales. */
    private Object myEarning(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please login to see your earnings");
        String filter = "weekly".equals(req.param("filter")) ? "weekly" : "monthly";
        java.time.ZonedDateTime now = Instant.now().atZone(ZONE);
        int buckets = filter.equals("weekly") ? 7 : 6;
        int[] sums = new int[buckets];
        String[] labels = new String[buckets];
        for (int i = 0; i < buckets; i++) {
            java.time.ZonedDateTime at = filter.equals("weekly") ? now.minusDays(buckets - 1 - i) : now.minusMonths(buckets - 1 - i);
            labels[i] = filter.equals("weekly") ? String.valueOf(at.getDayOfMonth()) : MONTH.format(at);
        }
        for (JsonObject t : snapshot("transactions")) {
            if (!req.userId().equals(str(t, "userId")) || !"earning".equals(str(t, "kind")) || !"credit".equals(str(t, "type"))) continue;
            java.time.ZonedDateTime at = Instant.parse(str(t, "at")).atZone(ZONE);
            for (int i = 0; i < buckets; i++) {
                java.time.ZonedDateTime slot = filter.equals("weekly") ? now.minusDays(buckets - 1 - i) : now.minusMonths(buckets - 1 - i);
                boolean same = filter.equals("weekly") ? at.toLocalDate().equals(slot.toLocalDate())
                        : at.getYear() == slot.getYear() && at.getMonth() == slot.getMonth();
                if (same) sums[i] += num(t, "amount");
            }
        }
        List<Object> points = new ArrayList<>();
        for (int i = 0; i < buckets; i++) points.add(Backend.obj("xLabel", labels[i], "yValue", sums[i], "yLabel", sums[i], "color", "#EE3157"));
        Map<String, int[]> byStatus = new LinkedHashMap<>();
        for (JsonObject o : ordersOf(req.userId())) byStatus.computeIfAbsent(str(o, "status"), k -> new int[1])[0]++;
        List<Object> breakUp = new ArrayList<>();
        for (Map.Entry<String, int[]> e : byStatus.entrySet()) {
            String color = e.getKey().equals("delivered") ? "#29a731" : e.getKey().equals("cancelled") ? "#aaa3a3" : "#ed942c";
            breakUp.add(Backend.obj("title", e.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + e.getKey().substring(1), "count", e.getValue()[0],
                    "color", color, "textColor", "#FFFFFF", "dataSets", List.of(Backend.obj("xLabel", labels[buckets - 1], "yValue", e.getValue()[0], "yLabel", e.getValue()[0], "color", color))));
        }
        return Backend.ok("", "data", Backend.obj("myEarning", Backend.obj("title", "My earnings", "dataSets", points),
                "orderBreakUp", breakUp, "filters", List.of(Backend.obj("id", "monthly", "displayValue", "Monthly", "selected", filter.equals("monthly")),
                        Backend.obj("id", "weekly", "displayValue", "Weekly", "selected", filter.equals("weekly")))));
    }

    // ---- plans: trends, account manager, influencer videos ----

    private List<JsonObject> plansFor(String service) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : snapshot("plans")) if (service.equals(str(p, "service"))) out.add(p);
        return out;
    }

    private static JsonObject planItem(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("service");
        return o;
    }

    /** The user's subscription to a service that is running now, or null. */
    private JsonObject activeSubscription(String userId, String service) {
        for (JsonObject s : snapshot("subscriptions")) {
            if (userId.equals(str(s, "userId")) && service.equals(str(s, "service")) && Instant.now().isBefore(Instant.parse(str(s, "endAt")))) return s;
        }
        return null;
    }

    private JsonObject history(JsonObject s) {
        String start = DAY.format(Instant.parse(str(s, "startAt")).atZone(ZONE)), end = DAY.format(Instant.parse(str(s, "endAt")).atZone(ZONE));
        return Backend.obj("subscriptionId", str(s, "subscriptionId"), "userId", intOf(str(s, "userId")),
                "subscriptionStatus", Instant.now().isBefore(Instant.parse(str(s, "endAt"))) ? "ACTIVE" : "EXPIRED",
                "transactionDate", (double) Instant.parse(str(s, "startAt")).toEpochMilli(),
                "subscriptionDetails", Backend.obj("subscriptionType", str(s, "planName"), "subscriptionDescription", str(s, "description"),
                        "subscriptionPlan", str(s, "planName"), "validity", start + " - " + end, "startTime", start, "endTime", end),
                "paymentSummary", Backend.obj("finalAmount", num(s, "amount"), "paymentOrderId", str(s, "paymentOrderId"), "taxAmount", 0,
                        "paymentTransactionId", str(s, "paymentTransactionId")));
    }

    private List<Object> historyOf(String userId, String service) {
        List<Object> out = new ArrayList<>();
        for (JsonObject s : snapshot("subscriptions")) if (userId.equals(str(s, "userId")) && service.equals(str(s, "service"))) out.add(0, history(s));
        return out;
    }

    private Object planDetails(Backend.Req req, String service) {
        if (req.user() == null) return Backend.fail("Please login to see the plans");
        JsonObject active = activeSubscription(req.userId(), service);
        List<Object> plans = new ArrayList<>();
        for (JsonObject p : plansFor(service)) plans.add(planItem(p));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("plans", plans);
        data.put("history", historyOf(req.userId(), service));
        data.put("currentPlanstatus", active == null ? 0 : 1);
        if (service.equals("TRENDS")) {
            List<Object> reports = new ArrayList<>();
            for (JsonObject r : snapshot("trendReports")) {
                JsonObject o = r.deepCopy();
                // a report week opens only to subscribers
                for (JsonElement w : o.getAsJsonArray("weeklyReport")) {
                    JsonObject week = w.getAsJsonObject();
                    week.addProperty("url", active == null ? "" : b.media(str(week, "file")));
                    week.remove("file");
                    if (active == null) week.addProperty("status", "locked");
                }
                reports.add(o);
            }
            data.put("reports", reports);
        } else if (active != null) {
            JsonObject plan = history(active);
            plan.addProperty("_id", str(active, "subscriptionId"));
            JsonObject agent = b.find("accountManagers", "agentId", str(active, "agentId"));
            plan.add("agentDetails", agent == null ? Backend.obj("status", false)
                    : Backend.obj("status", true, "agentName", str(agent, "agentName"), "description", str(agent, "description"),
                    "agentPhoneNumber", str(agent, "agentPhoneNumber"), "profileUrl", b.media(str(agent, "profileImage"))));
            data.put("planDetails", plan);
        }
        return Backend.ok("", "data", data);
    }

    /** Starts the chosen plan once it is paid (TrendsCompleteTransactionRequest / AccountMgrCompletePaymentReq). */
    private Object subscribe(Backend.Req req, String service) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login again");
        JsonObject body = req.jsonObject();
        JsonObject plan = null;
        List<JsonObject> plans = plansFor(service);
        for (JsonObject p : plans) if (str(p, "subscriptionPlanName").equals(str(body, "subscriptionPlan"))) plan = p;
        // the influencer screens name the service, which has a single plan
        if (plan == null && service.equals(str(body, "subscriptionPlan")) && plans.size() == 1) plan = plans.get(0);
        if (plan == null) return Backend.fail("Please choose a plan");
        int price = num(plan, "subscriptionPrice");
        if (num(body, "finalAmount") != price) return Backend.fail("The amount paid does not match the price");
        JsonObject running = activeSubscription(req.userId(), service);
        if (running != null && !service.equals("INFLUENCER_VIDEO_PROMOTION")) return Backend.fail("Your plan is already active");
        String unpaid = settle(me, str(body, "paymentOrderId"), num(body, "paymentAmount"), num(body, "cashOutAmount"), price,
                str(plan, "subscriptionType") + " plan");
        if (unpaid != null) return Backend.fail(unpaid);
        // a renewal starts when the running plan ends
        Instant start = running == null ? Instant.now() : Instant.parse(str(running, "endAt"));
        JsonObject s = Backend.obj("subscriptionId", "SUB" + b.newId(), "userId", req.userId(), "service", service,
                "planName", str(plan, "subscriptionPlanName"), "description", str(plan, "subscriptionDescription"), "amount", price,
                "paymentOrderId", str(body, "paymentOrderId"), "paymentTransactionId", str(body, "paymentTransactionId"),
                "startAt", start.toString(), "endAt", start.plus(Duration.ofDays(num(plan, "subscriptionPlanDuration"))).toString(),
                "videos", num(plan, "videos"));
        List<JsonObject> agents = snapshot("accountManagers");
        if (service.equals("ACCOUNT_MANAGER") && !agents.isEmpty()) s.addProperty("agentId", str(agents.get(0), "agentId"));
        b.records("subscriptions").add(s);
        return Backend.ok("Your plan is active");
    }

    private List<JsonObject> videosOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : snapshot("videos")) if (userId.equals(str(v, "userId"))) out.add(0, v);
        return out;
    }

    private static String videoStatus(JsonObject v) {
        return Instant.now().isBefore(Instant.parse(str(v, "readyAt"))) ? "PENDING" : "AVAILABLE";
    }

    private Map<String, Object> videoItem(JsonObject v) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean ready = "AVAILABLE".equals(videoStatus(v));
        m.put("thumbnail", str(v, "thumbnail").startsWith("http") ? str(v, "thumbnail") : b.media(str(v, "thumbnail")));
        m.put("storeName", str(v, "storeName"));
        m.put("videoUrl", ready ? b.media("video-" + str(v, "videoId") + ".mp4") : "");
        m.put("shareUrl", ready ? b.host() + "videos?id=" + str(v, "videoId") : "");
        m.put("storeLink", b.host() + "store?id=" + str(v, "userId"));
        m.put("videoId", intOf(str(v, "videoId")));
        if (!ready) m.put("endtime", STAMP.format(Instant.parse(str(v, "readyAt")).atZone(ZONE)));
        return m;
    }

    /** Videos the running plan still allows. */
    private int videosLeft(String userId, JsonObject plan) {
        int made = 0;
        for (JsonObject v : videosOf(userId)) {
            Instant at = Instant.parse(str(v, "createdAt"));
            if (!at.isBefore(Instant.parse(str(plan, "startAt")))) made++;
        }
        return Math.max(0, num(plan, "videos") - made);
    }

    private Object videoLanding(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please login again");
        JsonObject plan = activeSubscription(req.userId(), "INFLUENCER_VIDEO_PROMOTION");
        List<JsonObject> plans = plansFor("INFLUENCER_VIDEO_PROMOTION");
        JsonObject offer = plans.isEmpty() ? new JsonObject() : plans.get(0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isPlanPurchased", plan == null ? 0 : 1);
        data.put("landingDetails", Backend.obj("benefits", List.of("A video of your store and products", "Your own store name in the frame",
                        "Download and share anywhere"), "headerImage", b.media("influencer-header.png"), "planPrice", num(offer, "subscriptionPrice"),
                "tutorialVideo", b.media("influencer-tutorial.mp4"),
                "planPriceDetails", Backend.obj("image", b.media("influencer-plan.png"), "header1", str(offer, "subscriptionType"), "header2", str(offer, "subscriptionDescription"))));
        if (plan != null) {
            int left = videosLeft(req.userId(), plan);
            data.put("isExhausted", left == 0 ? 1 : 0);
            List<Object> ready = new ArrayList<>(), pending = new ArrayList<>();
            for (JsonObject v : videosOf(req.userId())) (("AVAILABLE".equals(videoStatus(v))) ? ready : pending).add(videoItem(v));
            data.put("planDetails", Backend.obj("videosGenerated", ready, "pendingVideos", pending,
                    "videosCreated", Backend.obj("count", num(plan, "videos") - left, "header1", "Videos", "header2", "created", "image", b.media("videos-made.png")),
                    "videosLeft", Backend.obj("count", left, "header1", "Videos", "header2", "left", "image", b.media("videos-left.png")),
                    "renewal", Backend.obj("displayTitle", str(plan, "planName"), "displayIcon", b.media("influencer-plan.png"),
                            "validityDate", "Valid till " + DAY.format(Instant.parse(str(plan, "endAt")).atZone(ZONE)), "amount", num(plan, "amount"))));
        } else {
            data.put("isExhausted", 0);
        }
        return Backend.ok("", "data", data);
    }

    private Object videoPlanHistory(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please login again");
        List<Object> out = new ArrayList<>();
        for (JsonObject s : snapshot("subscriptions")) {
            if (!req.userId().equals(str(s, "userId")) || !"INFLUENCER_VIDEO_PROMOTION".equals(str(s, "service"))) continue;
            out.add(0, Backend.obj("image", b.media("influencer-plan.png"), "heading", str(s, "planName"), "amount", num(s, "amount"),
                    "planStart", DAY.format(Instant.parse(str(s, "startAt")).atZone(ZONE)), "planEnd", DAY.format(Instant.parse(str(s, "endAt")).atZone(ZONE)),
                    "renewal", Instant.now().isAfter(Instant.parse(str(s, "endAt")))));
        }
        return Backend.ok("", "data", out);
    }

    private List<Object> templates() {
        List<Object> out = new ArrayList<>();
        for (JsonObject t : snapshot("videoTemplates")) {
            JsonObject o = t.deepCopy();
            o.addProperty("thumnail", b.media(str(t, "thumnail")));
            o.addProperty("videoUrl", b.media(str(t, "videoUrl")));
            out.add(o);
        }
        return out;
    }

    private Object existingProducts(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please login again");
        List<JsonObject> live = liveProductsOf(req.userId());
        int page = Math.max(0, intOf(req.param("pageNo")));
        int size = 40;
        List<Object> out = new ArrayList<>();
        for (int i = page * size; i < Math.min(live.size(), (page + 1) * size); i++) {
            JsonObject p = live.get(i);
            out.add(Backend.obj("id", str(p, "productId"), "image", image(p), "title", str(p, "title"),
                    "description", str(p, "description"), "price", num(p, "price")));
        }
        return Backend.ok("", "data", out, "nextPage", (page + 1) * size < live.size() ? page + 1 : 0, "currentPage", page);
    }

    private Object generateVideo(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login again");
        JsonObject plan = activeSubscription(req.userId(), "INFLUENCER_VIDEO_PROMOTION");
        if (plan == null) return Backend.fail("Please buy a plan to generate videos");
        if (videosLeft(req.userId(), plan) == 0) return Backend.fail("You have used all the videos of your plan");
        JsonObject body = req.jsonObject();
        JsonObject template = b.find("videoTemplates", "templateId", str(body, "templateId"));
        if (template == null) return Backend.fail("Please choose a template");
        JsonArray products = body.has("productData") && body.get("productData").isJsonArray() ? body.getAsJsonArray("productData") : new JsonArray();
        if (products.size() == 0) return Backend.fail("Please add at least one product");
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "url").isEmpty()) return Backend.fail("Every product needs an image");
            if (template.has("titleLimit") && str(p, "title").length() > num(template, "titleLimit")) return Backend.fail("A title is too long");
        }
        Instant now = Instant.now();
        b.records("videos").add(Backend.obj("videoId", b.newId(), "userId", req.userId(), "templateId", str(template, "templateId"),
                "storeName", str(body, "storeName").isEmpty() ? str(me, "name") : str(body, "storeName"), "description", str(body, "description"),
                "products", products, "thumbnail", str(products.get(0).getAsJsonObject(), "url"),
                "createdAt", now.toString(), "readyAt", now.plus(RENDER_TIME).toString()));
        return Backend.ok("Your video is being made");
    }

    // ---- refer & earn ----

    private Object inviteInfo(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login to refer your friends");
        List<JsonObject> info = snapshot("referInfo");
        if (info.isEmpty()) return Backend.fail("Refer and earn is not available");
        return Backend.ok("", "referalAmount", num(me, "referralPoints"), "isReferralApplied", str(me, "referredBy").isEmpty() ? "0" : "1",
                "english", info.get(0).get("english"), "hindi", info.get(0).get("hindi"));
    }

    private Object referUser(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login to apply a code");
        if (!str(me, "referredBy").isEmpty()) return Backend.fail("You have already applied a refer code");
        String code = req.param("referrerCode").trim();
        JsonObject referrer = null;
        for (JsonObject u : snapshot("users")) if (str(u, "userCode").equalsIgnoreCase(code)) referrer = u;
        if (referrer == null) return Backend.fail("This refer code is not valid");
        if (str(referrer, "userId").equals(str(me, "userId"))) return Backend.fail("You can't use your own refer code");
        me.addProperty("referredBy", str(referrer, "userId"));
        me.addProperty("referredAt", Instant.now().toString());
        referrer.addProperty("referralPoints", num(referrer, "referralPoints") + REFER_REWARD);
        JsonObject card = newReward(str(me, "userId"), "NORMAL", "Refer reward", REFER_REWARD, "Joined with " + str(referrer, "name") + "'s code");
        b.records("rewards").add(card);
        return Backend.ok("Refer code applied", "rewardText", "You got a scratch card worth up to ₹" + REFER_REWARD + " in My rewards");
    }

    /** The users who joined with my code; a referral counts once the user has a live listing. */
    private List<JsonObject> referredBy(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : snapshot("users")) if (userId.equals(str(u, "referredBy"))) out.add(u);
        return out;
    }

    private boolean isSeller(JsonObject u) {
        return !liveProductsOf(str(u, "userId")).isEmpty();
    }

    private Object referralStatus(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login again");
        int sellers = 0;
        for (JsonObject u : referredBy(str(me, "userId"))) if (isSeller(u)) sellers++;
        List<Object> rows = new ArrayList<>();
        for (int milestone : REFER_MILESTONES) {
            String type = "REF_" + milestone + "_SELLERS";
            boolean reached = sellers >= milestone;
            boolean claimed = false;
            JsonObject reward = null;
            for (JsonObject r : snapshot("rewards")) {
                if (str(me, "userId").equals(str(r, "userId")) && type.equals(str(r, "earnedFor"))) {
                    claimed = num(r, "redeemed") == 1;
                    reward = r;
                }
            }
            if (reached && reward == null) {
                reward = newReward(str(me, "userId"), milestone == 10 ? "GOLD" : "NORMAL", milestone + " sellers referred",
                        milestone * 20, "Referred " + milestone + " sellers");
                reward.addProperty("earnedFor", type);
                b.records("rewards").add(reward);
            }
            rows.add(Backend.obj("displayName", milestone + " sellers", "displayImage", b.media("milestone-" + milestone + ".png"),
                    "isSuccessReferred", reached ? "1" : "0", "showClaim", reached && !claimed ? "1" : "0", "rewardType", type,
                    "rewardData", reward == null ? null : rewardData(reward)));
        }
        return Backend.ok("", "data", rows, "maxReferLimit", String.valueOf(REFER_MILESTONES[REFER_MILESTONES.length - 1]),
                "referredSellerCount", String.valueOf(sellers));
    }

    private Object myReferrals(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login again");
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonObject u : referredBy(str(me, "userId"))) {
            boolean seller = isSeller(u);
            out.add(Backend.obj("srNo", ++i, "displayName", str(u, "name"), "displayIcon", str(u, "profilePic"),
                    "displayText", seller ? "Started selling" : "Joined, not selling yet", "displayAmount", "₹" + REFER_REWARD,
                    "displayTime", DAY.format(Instant.parse(str(u, "referredAt")).atZone(ZONE)), "ping", seller ? 0 : 1));
        }
        int page = intOf(req.param("pageNo"));
        return Backend.ok("", "data", page == 0 ? out : List.of(), "nextPage", 0, "referralAmount", String.valueOf(num(me, "referralPoints")));
    }

    private Object claimReferralReward(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login again");
        JsonObject r = b.find("rewards", "rewardId", req.param("rewardId"));
        if (r == null || !str(me, "userId").equals(str(r, "userId")) || !req.param("earnedFor").equals(str(r, "earnedFor")))
            return Backend.fail("No such reward");
        return credit(me, r);
    }

    // ---- scratch cards ----

    private JsonObject newReward(String userId, String type, String title, int amount, String earnedFor) {
        String id = b.newId();
        return Backend.obj("rewardId", id, "userId", userId, "rewardCode", "RW" + id, "redeemCode", "RC" + id, "rewardType", type,
                "rewardTitle", title, "amount", amount, "earnedFor", earnedFor, "redeemed", 0, "createdAt", Instant.now().toString(),
                "expiresAt", Instant.now().plus(Duration.ofDays(30)).toString());
    }

    private static JsonObject details(JsonObject r) {
        return Backend.obj("displayTitle", "Cashback credits", "displayText", "₹" + num(r, "amount"));
    }

    private static JsonObject rewardData(JsonObject r) {
        return Backend.obj("rewardId", str(r, "rewardId"), "rewardCode", str(r, "rewardCode"), "redeemCode", str(r, "redeemCode"),
                "rewardType", str(r, "rewardType"), "rewardTitle", str(r, "rewardTitle"),
                "expiryDate", "Expires on " + DAY.format(Instant.parse(str(r, "expiresAt")).atZone(ZONE)), "redeemed", num(r, "redeemed"),
                "details", details(r));
    }

    private Object rewardList(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please login to see your rewards");
        List<Object> out = new ArrayList<>();
        for (JsonObject r : snapshot("rewards")) if (req.userId().equals(str(r, "userId"))) out.add(0, rewardData(r));
        return Backend.ok("", "data", intOf(req.param("pageNo")) == 0 ? out : List.of(), "nextPage", 0);
    }

    private Object rewardDetails(Backend.Req req) {
        JsonObject r = b.find("rewards", "rewardId", req.param("rewardId"));
        if (r == null || !req.userId().equals(str(r, "userId")) || !str(r, "rewardCode").equals(req.param("rewardCode")))
            return Backend.fail("No such reward");
        if (num(r, "redeemed") != 1) return Backend.fail("Scratch the card first");
        return Backend.ok("", "data", Backend.obj("rewardCode", str(r, "rewardCode"), "earnedFor", str(r, "earnedFor"),
                "createdDate", DAY.format(Instant.parse(str(r, "createdAt")).atZone(ZONE)),
                "expiryDate", "Expires on " + DAY.format(Instant.parse(str(r, "expiresAt")).atZone(ZONE)), "details", details(r),
                "share", Backend.obj("text", "I won " + details(r).get("displayText").getAsString() + " on the marketplace", "link", b.host() + "invite?code="
                        + str(req.user(), "userCode"))));
    }

    private Object redeem(Backend.Req req) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login again");
        JsonObject r = b.find("rewards", "rewardId", req.param("rewardId"));
        if (r == null || !str(me, "userId").equals(str(r, "userId")) || !str(r, "rewardCode").equals(req.param("rewardCode"))
                || !str(r, "redeemCode").equals(req.param("redeemCode")))
            return Backend.fail("No such reward");
        return credit(me, r);
    }

    /** Redeems a scratch card once, unless expired: its amount goes to the user's credits. */
    private Object credit(JsonObject me, JsonObject r) {
        if (num(r, "redeemed") == 1) return Backend.fail("This reward is already added to your account");
        if (Instant.now().isAfter(Instant.parse(str(r, "expiresAt")))) return Backend.fail("This reward has expired");
        r.addProperty("redeemed", 1);
        r.addProperty("redeemedAt", Instant.now().toString());
        int before = num(me, "credits"), amount = num(r, "amount");
        me.addProperty("credits", before + amount);
        b.records("transactions").add(Backend.obj("transactionId", "TXN" + b.newId(), "userId", str(me, "userId"), "walletType", "credits",
                "type", "credit", "kind", "reward", "amount", amount, "title", str(r, "rewardTitle"), "subtitle", "", "comment", "Scratch card reward",
                "openingBalance", before, "closingBalance", before + amount, "at", Instant.now().toString()));
        return Backend.ok("Reward added to your account");
    }

    // ---- helpers ----

    private List<JsonObject> liveProductsOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : snapshot("products")) if (userId.equals(str(p, "sellerId")) && "live".equals(str(p, "status"))) out.add(p);
        return out;
    }

    private List<JsonObject> ordersOf(String sellerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : snapshot("orders")) if (sellerId.equals(str(o, "sellerId"))) out.add(o);
        return out;
    }

    private String image(JsonObject p) {
        JsonArray images = p.has("images") && p.get("images").isJsonArray() ? p.getAsJsonArray("images") : new JsonArray();
        if (images.size() == 0) return "";
        String first = images.get(0).getAsString();
        return first.startsWith("http") ? first : b.media(first);
    }

    private List<JsonObject> snapshot(String collection) {
        List<JsonObject> list = b.records(collection);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static int num(JsonObject o, String field) {
        try {
            return o != null && o.has(field) && !o.get(field).isJsonNull() ? (int) o.get(field).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
