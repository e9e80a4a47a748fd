// Part of the stand-in backend: the account, profile and store part. The account tab and the old
// profile page, profile edits, settings and blocked users, another user's profile with their
// listings, follow lists, my listings (live, inactive, sold) with edits, the sold orders that
// checkout wrote into "orders", putting the closet on sale, seller stories, and my money (wallet,
// credits, transactions, cash-out requests, pay-later usage).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileRoutes implements Backend.Routes {

    private static final int PAGE = 10;
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter SALE_IN = DateTimeFormatter.ofPattern("yyyy-M-d H:m", Locale.ENGLISH);
    private static final DateTimeFormatter SALE_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        registerAccount();
        registerOtherProfile();
        registerListings();
        registerSold();
        registerClosetSale();
        registerStories();
        registerMoney();
    }

    // ---- the account tab, the profile page, edits and settings ------------------------------------

    private void registerAccount() {
        b.route("user/getMyAccount", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to see your account");
            JsonObject details = Backend.obj("profileIcon", pic(me), "gender", str(me, "gender"), "isSSF", false,
                    "city", str(me, "city"), "dob", str(me, "dob"), "name", str(me, "name"), "mobile", str(me, "mobile"),
                    "storeName", userName(me), "shareUrl", b.host() + "profiles?id=" + str(me, "userId"),
                    "email", str(me, "email"), "isBusinessIdAvailable", 1);
            // the account's GST tag: 1 shows the verified GSTIN, 0 leads to KYC
            JsonObject gst = null;
            for (JsonObject d : b.records("kycDocuments")) {
                if (str(me, "userId").equals(str(d, "userId")) && "gst".equals(str(d, "docType")) && "VERIFIED".equals(str(d, "status"))) gst = d;
            }
            details.addProperty("verified", gst != null ? 1 : 0);
            details.addProperty("gstNumber", gst != null ? str(gst, "number") : "");
            JsonObject counts = Backend.obj("listings", productsOf(str(me, "userId"), "live").size(),
                    "followers", arr(me, "followers").size(), "followings", arr(me, "following").size());
            List<Object> components = new ArrayList<>();
            components.add(component("REDIRECT", "My Orders", "Baught_Orders_Screen", 1, null));
            components.add(component("REDIRECT", "My Money", "Wallet_Screen", 2,
                    Backend.obj("text", "₹" + num(me, "wallet"), "color", "#1EC853")));
            JsonObject selling = component("GROUP", "My Store", "", 3, null);
            selling.addProperty("componentState", "COLLASPED");
            JsonArray subs = new JsonArray();
            subs.add(component("SCREEN", "Sold Orders", "Sold_Orders_Screen", 0, null));
            subs.add(component("SCREEN", "Store On Sale", "Put_Store_On_Sale_Screen", 0,
                    liveSale(str(me, "userId")) == null ? null : Backend.obj("text", "LIVE", "color", "#EF3D55")));
            subs.add(component("SCREEN", "My Stories", "My_Stories_Screen", 0, null));
            subs.add(component("SCREEN", "Update Stock", "Update_Your_Stocks_Screen", 0, null));
            subs.add(component("SCREEN", "Pending Orders", "Confirm_Pending_Orders_Screen", 0, null));
            subs.add(component("SCREEN", "Print Waybill", "Print_Waybill_Screen", 0, null));
            subs.add(component("SCREEN", "Invoices", "Seller_Invoice_Screen", 0, null));
            subs.add(component("SCREEN", "Packaging Material", "Packaging_Material_Screen", 0, null));
            selling.add("subComponents", subs);
            components.add(selling);
            components.add(component("REDIRECT", "My Addresses", "Address_List_Screen", 4, null));
            components.add(component("REDIRECT", "Blocked Accounts", "Blocked_Account", 5, null));
            components.add(component("REDIRECT", "Help & Support", "Help_Support_Screen", 6, null));
            components.add(component("REDIRECT", "Refer & Earn", "Refer_Earn_Screen", 7, null));
            components.add(component("REDIRECT", "Seller Insights", "Seller_Insights", 8, null));
            components.add(component("REDIRECT", "Video Influencer", "INFLUENCER_VIDEO_PROMOTION", 9, null));
            components.add(component("REDIRECT", "Chat Language", "Change_Chat_Language", 10, null));
            List<Object> footers = List.of(
                    Backend.obj("displayTitle", "Contact Us", "target", Backend.obj("type", "SCREEN", "target", "Contact_Us_Screen")),
                    Backend.obj("displayTitle", "Feedback", "target", Backend.obj("type", "SCREEN", "target", "Feedback_Screen")));
            return Backend.ok("", "data", Backend.obj("accountDetails", details, "counts", counts,
                    "userId", str(me, "userId"), "pageComponents", components, "footers", footers));
        });

        // the old profile page (NewProfileFragment) and the home screen's profile check
        b.route("user/myAccount", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to see your account");
            String id = str(me, "userId");
            JsonObject sale = liveSale(id);
            JsonObject user = Backend.obj("backgroundImage", "", "city", str(me, "city"), "dob", str(me, "dob"),
                    "email", str(me, "email"), "gender", str(me, "gender"), "isVerified", "1".equals(str(me, "kycVerified")) ? "1" : "0",
                    "mobile", str(me, "mobile"), "name", str(me, "name"), "offer", sale == null ? "0" : str(sale, "percentOff"),
                    "profilePic", pic(me), "profileUrl", b.host() + "profiles?id=" + id, "promotions", "0",
                    "rank", String.valueOf(100 + Integer.parseInt(id) % 900), "userCode", str(me, "userCode"),
                    "userName", userName(me), "sellerFulfilledPackActive", "0", "meetBuy", intOr(me, "meetBuy", 1));
            JsonObject counts = Backend.obj("followers", arr(me, "followers").size(), "following", arr(me, "following").size(),
                    "listingCount", productsOf(id, "live").size(), "liveCount", productsOf(id, "live").size(),
                    "orderConfirmation", String.valueOf(ordersOf(id, "placed").size()), "kyc", 0, "waybillCount", 0);
            JsonObject flags = Backend.obj("closetSale", 1, "kyc", "1".equals(str(me, "kycVerified")) ? 2 : 3, "orderConfirmation", 1,
                    "promotion", 1, "rewards", 1, "sellerReferral", 0, "sellerIncentive", 0, "videoStories", 1,
                    "updateStock", 1, "waybillCount", 0);
            JsonObject notifications = Backend.obj("meetBuy", intOr(me, "meetBuy", 1), "orderUpdates", intOr(me, "orderUpdates", 1),
                    "dealsOffers", intOr(me, "dealsOffers", 1), "recommendations", intOr(me, "recommendations", 1));
            JsonObject data = Backend.obj("activeDevices", List.of(Backend.obj("deviceType", "ANDROID", "displayIcon", b.media("device.png"),
                            "displayName", str(me, "deviceId").isEmpty() ? "This phone" : str(me, "deviceId"), "status", "ACTIVE")),
                    "counts", counts, "flags", flags, "linkedAccounts", new JsonArray(),
                    "money", Backend.obj("credits", num(me, "credits"), "wallet", num(me, "wallet")),
                    "payLater", payLater(me), "notifications", notifications, "user", user,
                    "userType", userType(me), "completeProfile", str(me, "name").isEmpty() ? "1" : "0",
                    "isRegisterWithBharatX", "1".equals(str(me, "payLaterRegistered")) ? "1" : "0", "allowKyc", kycClosed(id) ? "0" : "1",
                    "showIncentiveInfo", "0");
            return Backend.ok("", "data", data);
        });

        b.route("user/getBharatXData", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            return Backend.ok("", "payLater", payLater(me));
        });

        // both forms: the edit-profile screen (userName, name, email, city, dob, image) and the
        // complete-your-profile sheet (name, gender, userType); "NA" or absent leaves a field as it is
        b.route("user/actions/updateDetails", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to edit your profile");
            String userName = given(req, "userName");
            if (userName != null) {
                if (!userName.matches("[A-Za-z0-9._]{3,30}")) return Backend.fail("Username can have letters, digits, . and _ only");
                for (JsonObject other : snapshot("users")) {
                    if (!other.equals(me) && userName.equalsIgnoreCase(str(other, "userName"))) return Backend.fail("This username is taken");
                }
            }
            String name = given(req, "name");
            if (name != null && name.trim().isEmpty()) return Backend.fail("Name cannot be blank");
            String email = given(req, "email");
            if (email != null && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Backend.fail("Please enter valid email id");
            String image = given(req, "image");
            byte[] photo = null;
            if (image != null) {
                try {
                    photo = Base64.getMimeDecoder().decode(image);
                } catch (IllegalArgumentException e) {
                    return Backend.fail("The photo could not be read");
                }
            }
            if (userName != null) me.addProperty("userName", userName);
            if (name != null) me.addProperty("name", name.trim());
            if (email != null) me.addProperty("email", email.trim());
            String city = given(req, "city");
            if (city != null) me.addProperty("city", city);
            String dob = given(req, "dob");
            if (dob != null) me.addProperty("dob", dob);
            String gender = given(req, "gender");
            if (gender != null) me.addProperty("gender", gender);
            String userType = given(req, "userType");
            if (userType != null) me.addProperty("userType", userType);
            if (photo != null) me.addProperty("profilePic", b.keepMedia("profile-" + str(me, "userId") + ".jpg", photo));
            return Backend.ok("Profile updated");
        });

        b.route("user/logoutFromDevice", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("You are not logged in");
            // the token the app holds stops working; the next login hands out the new one
            me.addProperty("loginToken", "token-" + str(me, "userId") + "-" + b.newId());
            me.addProperty("deviceId", "");
            return Backend.ok("Logged out");
        });

        b.route("user/fetchBlockedUsers", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(me, "blocked")) {
                JsonObject u = b.find("users", "userId", e.getAsString());
                if (u != null) list.add(Backend.obj("userId", str(u, "userId"), "name", str(u, "name"),
                        "userName", userName(u), "profileImage", pic(u)));
            }
            return Backend.ok("", "data", list);
        });

        b.route("user/unblockUsers", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            if (!remove(arr(me, "blocked"), req.param("unblockUserId"))) return Backend.fail("This user is not blocked");
            return Backend.ok("User unblocked");
        });

        b.route("user/updateNotificationPreference", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            String type = Map.of("ORDER_UPDATES", "orderUpdates", "DEALS_OFFERS", "dealsOffers", "RECOMMENDATIONS", "recommendations")
                    .get(req.param("notificationType"));
            if (type == null) return Backend.fail("Unknown notification type");
            me.addProperty(type, "1".equals(req.param("statusData")) ? 1 : 0);
            return Backend.ok("Preference saved");
        });

        b.route("user/updateMeetBuy", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            me.addProperty("meetBuy", "1".equals(req.param("meetBuy")) ? 1 : 0);
            return Backend.ok("Meet and buy " + ("1".equals(req.param("meetBuy")) ? "on" : "off"));
        });

        b.route("user/unlinkSocialAccount", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            return Backend.fail("No " + req.param("accountType") + " account is linked");
        });

        b.route("user/productCatalogue", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            StringBuilder text = new StringBuilder();
            for (JsonObject p : productsOf(str(me, "userId"), "live")) {
                text.append(str(p, "title")).append("  Rs ").append(num(p, "price")).append('\n');
            }
            return new Backend.Raw("application/pdf", pdf(str(me, "name") + " - catalogue", text.toString()));
        });
    }

    private JsonObject component(String type, String title, String target, int order, JsonObject flag) {
        return Backend.obj("componentType", type, "componentTitle", title, "targetScreen", target, "componentOrder", order,
                "componentIcon", b.media("icon-" + title.toLowerCase(Locale.ROOT).replaceAll("[^a-z]+", "-") + ".png"),
                "componentFlag", flag == null ? Backend.obj("color", "", "text", "") : flag,
                "componentState", "", "subComponents", new JsonArray());
    }

    private JsonObject payLater(JsonObject me) {
        // amounts in paise, as the app divides them by 100
        int used = 0;
        for (JsonObject o : snapshot("orders")) {
            if (str(me, "userId").equals(str(o, "buyerId")) && "PAY_LATER".equalsIgnoreCase(str(o, "paymentMode"))) used += num(o, "amount");
        }
        return Backend.obj("creditLimit", String.valueOf(intOr(me, "payLaterLimit", 5000) * 100),
                "creditTaken", String.valueOf(used * 100), "registered", "1".equals(str(me, "payLaterRegistered")) ? "1" : "0");
    }

    // ---- another user's profile, follows, reports and blocks ---------------------------------------

    private void registerOtherProfile() {
        b.route("profile/getUserdetails", req -> {
            JsonObject u = b.find("users", "userId", req.param("requestedProfile"));
            if (u == null) return Backend.fail("This profile is not available");
            JsonObject me = req.user();
            String id = str(u, "userId");
            JsonObject sale = liveSale(id);
            JsonObject details = Backend.obj("name", str(u, "name"), "rank", String.valueOf(100 + Integer.parseInt(id) % 900),
                    "userName", userName(u), "email", "", "mobile", "", "gender", str(u, "gender"), "dob", "",
                    "profilePic", pic(u), "profileUrl", b.host() + "profiles?id=" + id,
                    "closetOffer", sale == null ? "0" : str(sale, "percentOff"),
                    "isFollowing", me != null && contains(arr(me, "following"), id) ? 1 : 0,
                    "offerText", sale == null ? "" : "Extra " + str(sale, "percentOff") + "% off on the whole store till " + endText(sale));
            JsonObject user = Backend.obj("userId", Integer.parseInt(id), "isVerified", "1".equals(str(u, "kycVerified")) ? 1 : 0,
                    "userDetails", details, "userRole", "seller",
                    "locationDetails", Backend.obj("city", str(u, "city"), "state", ""));
            JsonObject story = null;
            for (JsonObject s : snapshot("stories")) {
                if (id.equals(str(s, "sellerId")) && "ACTIVE".equals(str(s, "status"))) story = storyItem(s, me);
            }
            boolean reported = false;
            for (JsonObject r : snapshot("reports")) {
                if (me != null && str(me, "userId").equals(str(r, "reporterId")) && id.equals(str(r, "reportedId"))) reported = true;
            }
            Map<String, Object> answer = Backend.ok("", "counts", Backend.obj("listings", productsOf(id, "live").size(),
                            "followers", arr(u, "followers").size(), "followings", arr(u, "following").size()),
                    "kycVerified", "1".equals(str(u, "kycVerified")) ? "1" : "0", "reportStatus", reported ? 1 : 0,
                    "user", List.of(user), "tabs", List.of("Listings"),
                    "reportReasons", List.of("Fake products", "Rude behaviour", "Spam", "Wrong prices", "Other"));
            answer.put("storiesDetails", story);
            return answer;
        });

        // the seller's live listings for their profile ("looter" list, extraParam = the seller)
        b.route("product/productList", req -> {
            String sellerId = req.param("extraParam");
            List<JsonObject> live = productsOf(sellerId, "live");
            String search = req.param("searchParam").toLowerCase(Locale.ROOT);
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject p : live) if (search.isEmpty() || str(p, "title").toLowerCase(Locale.ROOT).contains(search)) matching.add(p);
            int page = Math.max(0, intParam(req, "pageNo", 0));
            List<JsonObject> slice = page(matching, page);
            JsonObject sale = liveSale(sellerId);
            JsonArray products = new JsonArray();
            for (JsonObject p : slice) products.add(listProduct(p, req.user(), sale));
            return Backend.ok("", "currentPage", String.valueOf(page), "nextPage", hasMore(matching, page) ? page + 1 : 0,
                    "noPages", (matching.size() + PAGE - 1) / PAGE, "products", products, "offer", sale == null ? "0" : str(sale, "percentOff"),
                    "cities", new JsonArray(), "dynamicViews", new JsonArray());
        });

        b.route("follow/followUser", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to follow");
            JsonObject other = b.find("users", "userId", req.param("followUserId"));
            if (other == null) return Backend.fail("This user is not available");
            if (other.equals(me)) return Backend.fail("You cannot follow yourself");
            if (contains(arr(me, "following"), str(other, "userId"))) return Backend.fail("You are already following this user");
            arr(me, "following").add(str(other, "userId"));
            arr(other, "followers").add(str(me, "userId"));
            return Backend.ok("You are now following " + str(other, "name"), "followersCount", String.valueOf(arr(other, "followers").size()));
        });

        b.route("follow/unfollowUser", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject other = b.find("users", "userId", req.param("unfollowUserId"));
            if (other == null) return Backend.fail("This user is not available");
            if (!remove(arr(me, "following"), str(other, "userId"))) return Backend.fail("You are not following this user");
            remove(arr(other, "followers"), str(me, "userId"));
            return Backend.ok("Unfollowed " + str(other, "name"), "followersCount", String.valueOf(arr(other, "followers").size()));
        });

        b.route("follow/getFollowers", req -> followList(req, "followers"));
        b.route("follow/getFollowings", req -> followList(req, "following"));

        b.route("profile/reportUser", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to report");
            JsonObject other = b.find("users", "userId", req.param("reportedProfile"));
            if (other == null) return Backend.fail("This user is not available");
            if (req.param("reportedReason").isEmpty()) return Backend.fail("Please select a reason");
            for (JsonObject r : snapshot("reports")) {
                if (str(me, "userId").equals(str(r, "reporterId")) && str(other, "userId").equals(str(r, "reportedId"))) {
                    return Backend.fail("You have already reported this user");
                }
            }
            b.records("reports").add(Backend.obj("reporterId", str(me, "userId"), "reportedId", str(other, "userId"),
                    "reason", req.param("reportedReason"), "comment", req.param("reportedComment"), "source", req.param("source"),
                    "at", Instant.now().toString()));
            return Backend.ok("Thanks, we will look into it");
        });

        // blocking from a story: the story's seller
        b.route("profile/blockUser", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject story = b.find("stories", "videoId", req.param("videoId"));
            if (story == null) return Backend.fail("This story is not available");
            String sellerId = str(story, "sellerId");
            if (sellerId.equals(str(me, "userId"))) return Backend.fail("You cannot block yourself");
            if (!contains(arr(me, "blocked"), sellerId)) arr(me, "blocked").add(sellerId);
            return Backend.ok("Seller blocked");
        });
    }

    private Object followList(Backend.Req req, String field) {
        JsonObject u = b.find("users", "userId", req.param("requestedProfile"));
        if (u == null) return Backend.fail("This user is not available");
        JsonObject me = req.user();
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement e : arr(u, field)) {
            JsonObject p = b.find("users", "userId", e.getAsString());
            if (p != null) people.add(p);
        }
        int page = Math.max(0, intParam(req, "pageNo", 0));
        JsonArray list = new JsonArray();
        for (JsonObject p : page(people, page)) {
            JsonObject sale = liveSale(str(p, "userId"));
            list.add(Backend.obj("userId", str(p, "userId"), "name", str(p, "name"), "mobile", "", "email", "",
                    "gender", str(p, "gender"), "city", str(p, "city"), "roleId", "1", "profilePic", pic(p),
                    "following", me != null && contains(arr(me, "following"), str(p, "userId")) ? "1" : "0",
                    "closetOffer", sale == null ? "0" : str(sale, "percentOff"),
                    "isVerified", "1".equals(str(p, "kycVerified")) ? "1" : "0"));
        }
        return Backend.ok("", "currentPage", String.valueOf(page), "nextpage", hasMore(people, page) ? 1 : 0,
                "followers".equals(field) ? "followers" : "followings", list);
    }

    // ---- my listings ----------------------------------------------------------------------------

    private void registerListings() {
        b.route("user/listings/activeNew", req -> listings(req, "live"));
        b.route("user/listings/inactiveNew", req -> listings(req, "inactive"));

        // an inactive listing goes live again
        b.route("product/hideProduct", req -> {
            JsonObject p = mine(req, req.param("productId"));
            if (p == null) return Backend.fail("This listing is not yours");
            if (!"inactive".equals(str(p, "status"))) return Backend.fail("Only an inactive listing can be made live");
            if (num(p, "quantity") < 1) return Backend.fail("Add stock before making it live");
            p.addProperty("status", "live");
            return Backend.ok("Your listing is live again");
        });

        b.route("product/deleteProduct", req -> {
            JsonObject p = mine(req, req.param("productId"));
            if (p == null) return Backend.fail("This listing is not yours");
            if (req.param("reason").isEmpty()) return Backend.fail("Please select a reason");
            p.addProperty("status", "deleted");
            p.addProperty("deleteReason", req.param("reason"));
            return Backend.ok("Listing deleted");
        });

        b.route("user/listings/liveProductDetailsNew", req -> {
            JsonObject p = mine(req, req.param("productId"));
            if (p == null) return Backend.fail("This listing is not yours");
            return Backend.ok("", "data", editableProduct(p));
        });

        b.route("user/listings/editImages", req -> {
            JsonObject p = mine(req, req.param("productId"));
            if (p == null) return Backend.fail("This listing is not yours");
            JsonArray images = arr(p, "images");
            int index = intParam(req, "imageIndex", -1);
            String url = req.param("imageURL");
            if (url.isEmpty()) {
                if (index < 0 || index >= images.size()) return Backend.fail("No such photo");
                if (images.size() == 1) return Backend.fail("A listing needs at least one photo");
                images.remove(index);
                return Backend.ok("Photo removed");
            }
            if (index >= 0 && index < images.size()) images.set(index, new com.google.gson.JsonPrimitive(url));
            else images.add(url);
            return Backend.ok("Photo saved");
        });

        b.route("product/editProduct", req -> {
            JsonObject data;
            try {
                data = JsonParser.parseString(req.param("data")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Backend.fail("Nothing to save");
            }
            JsonObject p = mine(req, str(data, "productId"));
            if (p == null) return Backend.fail("This listing is not yours");
            JsonObject edit = data.has("edit") && data.get("edit").isJsonObject() ? data.getAsJsonObject("edit") : new JsonObject();
            if (edit.size() == 0) return Backend.fail("Nothing to save");
            if (edit.has("title")) {
                String title = str(edit, "title").trim();
                if (title.length() < 5) return Backend.fail("Title should have at least 5 letters");
                p.addProperty("title", title);
            }
            if (edit.has("description")) {
                String description = str(edit, "description").trim();
                if (description.length() < 7) return Backend.fail("Description should have at least 7 letters");
                p.addProperty("description", description);
            }
            if (edit.has("price")) {
                int price;
                try {
                    price = Integer.parseInt(str(edit, "price").trim());
                } catch (NumberFormatException e) {
                    return Backend.fail("Please enter a valid price");
                }
                int min = SellRoutes.priceLimit(b).get("minPrice").getAsInt(), max = SellRoutes.priceLimit(b).get("maxPrice").getAsInt();
                if (price < min || price > max) return Backend.fail("Selling price should be between Rs " + min + " and Rs " + max);
                if (price > num(p, "listedPrice") && num(p, "listedPrice") > 0) p.addProperty("listedPrice", price);
                p.addProperty("price", price);
            }
            if (edit.has("quantity")) {
                int quantity;
                try {
                    quantity = Integer.parseInt(str(edit, "quantity").trim());
                } catch (NumberFormatException e) {
                    return Backend.fail("Please enter a valid quantity");
                }
                if (quantity < 0 || quantity > 9999) return Backend.fail("Quantity should be between 0 and 9999");
                p.addProperty("quantity", quantity);
                if (quantity == 0 && "live".equals(str(p, "status"))) p.addProperty("status", "inactive");
            }
            if (edit.has("freeShipping")) p.addProperty("freeShipping", "1".equals(str(edit, "freeShipping")) ? 1 : 0);
            if (edit.has("weight")) p.addProperty("weight", str(edit, "weight"));
            if (edit.has("autoBargain")) {
                p.addProperty("autoBargain", "1".equals(str(edit, "autoBargain")) ? 1 : 0);
                if (edit.has("bargainPercent")) p.addProperty("bargainPercent", intOr(edit, "bargainPercent", 0));
            }
            JsonObject product = listProduct(p, req.user(), liveSale(str(p, "sellerId")));
            int[] split = SellRoutes.split(num(p, "price"), serviceCharges(p));   // the edit screen shows the new price's pickup charge and earning
            JsonObject prices = product.getAsJsonObject("details").getAsJsonArray("variants").get(0).getAsJsonObject().getAsJsonObject("priceDetails");
            prices.addProperty("pickupCharges", String.valueOf(split[1]));
            prices.addProperty("userEarnings", String.valueOf(split[2]));
            return Backend.ok("Product updated", "product", product);
        });

        b.route("user/listings/changeListingType", req -> {
            JsonObject p = mine(req, req.param("productId"));
            if (p == null) return Backend.fail("This listing is not yours");
            String type = req.param("listingTypeId");
            if (!List.of("PICKUP", "SELF_SHIPPING").contains(type)) return Backend.fail("Unknown pickup type");
            p.addProperty("listingType", type);
            return Backend.ok("Pickup type changed");
        });

        b.route("product/liveProducts", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonArray list = new JsonArray();
            for (JsonObject p : snapshot("products")) {
                String status = str(p, "status");
                if (!str(me, "userId").equals(str(p, "sellerId")) || !(status.equals("live") || status.equals("inactive"))) continue;
                list.add(Backend.obj("brandName", str(p, "brand"), "description", str(p, "description"), "id", str(p, "productId"),
                        "image", image(p), "mrp", num(p, "price"), "size", str(p, "size").isEmpty() ? null : str(p, "size"), "originalPrice", num(p, "listedPrice"),
                        "title", str(p, "title"), "color", str(p, "color")));
            }
            return Backend.ok("", "liveProducts", list);
        });

        // the stock screen: which listings are still available and which are sold out
        b.route("product/markAvailable", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<JsonObject> available = new ArrayList<>();
            List<JsonObject> soldOut = new ArrayList<>();
            for (String id : ids(req.param("avail_productIds"))) {
                JsonObject p = mine(req, id);
                if (p == null) return Backend.fail("Listing " + id + " is not yours");
                available.add(p);
            }
            for (String id : ids(req.param("notAvail_productIds"))) {
                JsonObject p = mine(req, id);
                if (p == null) return Backend.fail("Listing " + id + " is not yours");
                soldOut.add(p);
            }
            if (available.isEmpty() && soldOut.isEmpty()) return Backend.fail("Please select a listing");
            for (JsonObject p : available) {
                if (num(p, "quantity") < 1) p.addProperty("quantity", 1);
                p.addProperty("status", "live");
            }
            for (JsonObject p : soldOut) {
                p.addProperty("quantity", 0);
                p.addProperty("status", "inactive");
            }
            return Backend.ok("Stock updated");
        });
    }

    private Object listings(Backend.Req req, String status) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login to see your listings");
        List<JsonObject> mine = productsOf(str(me, "userId"), status);
        int page = Math.max(0, intParam(req, "pageNo", 0));
        JsonArray products = new JsonArray();
        for (JsonObject p : page(mine, page)) {
            boolean live = "live".equals(status);
            products.add(Backend.obj("details", Backend.obj("brand", str(p, "brand"), "price", String.valueOf(num(p, "price")),
                            "title", str(p, "title"), "variantName", str(p, "size"), "quantity", String.valueOf(num(p, "quantity")),
                            "color", str(p, "color")),
                    "image", image(p), "productId", str(p, "productId"), "productUrl", b.host() + "products?id=" + str(p, "productId"),
                    "listingType", str(p, "listingType").isEmpty() ? "PICKUP" : str(p, "listingType"),
                    "statusName", live ? "LIVE" : num(p, "quantity") < 1 ? "OUT OF STOCK" : "INACTIVE",
                    "statusColorCode", live ? "#1EC853" : "#76848B", "remark", live ? "" : "Make it live again when you have stock",
                    "promoted", 0));
        }
        return Backend.ok("", "count", mine.size(), "products", products, "nextPage", hasMore(mine, page) ? page + 1 : 0,
                "stats", stats(str(me, "userId")), "offer", 0, "pageNo", page);
    }

    /** What the listing's service (its pickup type once changed, else the one it was listed with) keeps of its price, as the sell flow has it. */
    private static JsonObject serviceCharges(JsonObject p) {
        String type = str(p, "listingType");
        return SellRoutes.charges(type.isEmpty() ? str(p, "serviceType") : type.equals("SELF_SHIPPING") ? "SSF" : "SS");
    }

    private JsonObject editableProduct(JsonObject p) {
        int price = num(p, "price");
        JsonObject charges = serviceCharges(p);
        int[] split = SellRoutes.split(price, charges);
        JsonObject prices = Backend.obj("commision", split[0], "commisionPercent", charges.get("commissionPercent").getAsInt(), "labelPrice", num(p, "listedPrice"),
                "listedPrice", String.valueOf(price), "percentOff", percentOff(p), "pickupCharges", split[1], "userEarnings", split[2]);
        JsonObject variant = Backend.obj("sku", sku(p), "default", 1, "quantity", num(p, "quantity"), "variantUrl", "",
                "variantName", str(p, "size").isEmpty() ? "One size" : str(p, "size"),
                "priceDetails", Backend.obj("labelPrice", String.valueOf(num(p, "listedPrice")), "listedPrice", String.valueOf(price),
                        "percentOff", String.valueOf(percentOff(p)), "userEarnings", String.valueOf(split[2]),
                        "pickupCharges", String.valueOf(split[1]), "priceRange", new JsonArray()),
                "availableOffers", new JsonArray());
        JsonObject category = b.find("categories", "categoryId", str(p, "categoryId"));
        String categoryName = category == null ? "" : str(category, "name");
        Instant listed = instantOr(p, "listedAt", Instant.now());
        int chats = 0;
        for (JsonObject c : snapshot("chats")) if (str(p, "productId").equals(str(c, "productId"))) chats++;
        return Backend.obj("category", Backend.obj("categoryName", categoryName, "categoryString", categoryName, "categoryId", str(p, "categoryId")),
                "chats", chats,
                "details", Backend.obj("brand", str(p, "brand"), "description", str(p, "description"), "weight", str(p, "weight"),
                        "priceDetails", prices, "variants", List.of(variant), "title", str(p, "title")),
                "images", Backend.obj("thumbImages", images(p)),
                "productId", Integer.parseInt(str(p, "productId")), "freeShipping", num(p, "freeShipping"), "freeShipAmount", 50,
                "productUrl", b.host() + "products?id=" + str(p, "productId"),
                "listingType", str(p, "listingType").isEmpty() ? "PICKUP" : str(p, "listingType"),
                "promotionId", "", "pickupAddressId", "", "listedDate", DAY.format(listed.atZone(ZONE)),
                "listedTime", DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH).format(listed.atZone(ZONE)),
                "negotiations", 0, "minAmount", SellRoutes.priceLimit(b).get("minPrice").getAsInt(),
                "autoBargain", Backend.obj("status", num(p, "autoBargain") == 1 ? "ACTIVE" : "INACTIVE", "bargainPercent", num(p, "bargainPercent")));
    }

    /** A product the way the product lists show it (also the edit answer's "product"). */
    private JsonObject listProduct(JsonObject p, JsonObject viewer, JsonObject sale) {
        JsonObject prices = Backend.obj("listedPrice", String.valueOf(num(p, "price")), "labelPrice", String.valueOf(num(p, "listedPrice")),
                "percentOff", String.valueOf(percentOff(p)), "userEarnings", "", "pickupCharges", "", "priceRange", new JsonArray());
        JsonObject variant = Backend.obj("sku", sku(p), "default", 1, "quantity", num(p, "quantity"), "variantUrl", "",
                "variantName", str(p, "size"), "priceDetails", prices, "availableOffers", new JsonArray(),
                "negotiated", sale == null ? null : Backend.obj("price", num(p, "price") * (100 - num(sale, "percentOff")) / 100,
                        "endTime", str(sale, "endDate"), "percentOff", num(sale, "percentOff"), "offerText", "Store sale"));
        boolean following = viewer != null && contains(arr(viewer, "following"), str(p, "sellerId"));
        return Backend.obj("productId", str(p, "productId"), "productToken", null, "productType", "NORMAL",
                "status", "live".equals(str(p, "status")) ? "LIVE" : str(p, "status").toUpperCase(Locale.ROOT),
                "isStoreOnSale", sale == null ? 0 : 1, "storeOnSalePer", sale == null ? 0 : num(sale, "percentOff"),
                "freeShipping", num(p, "freeShipping"),
                "details", Backend.obj("assured", 0, "brand", str(p, "brand"), "condition", str(p, "condition"), "meetAndBuy", 0,
                        "crossBorder", 0, "promoted", 0, "flashSale", 0, "priceDetails", prices, "title", str(p, "title"),
                        "description", str(p, "description"), "variantAttribute", "Size", "variants", List.of(variant), "negotiationCap", 0),
                "images", Backend.obj("mainImages", images(p), "thumbImages", images(p)),
                "loggedInUser", Backend.obj("inCart", 0, "inWishlist", 0, "isFollowing", following ? 1 : 0),
                "offer", sale == null ? 0 : num(sale, "percentOff"), "isStoryActive", 0, "isStoryViewed", 0, "wishlistId", 0,
                "listedOn", "", "shareUrl", b.host() + "products?id=" + str(p, "productId"), "shareText", str(p, "title"));
    }

    // ---- sold orders ----------------------------------------------------------------------------

    private void registerSold() {
        b.route("orders/getmysellings", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to see your sold orders");
            String search = req.param("searchText").toLowerCase(Locale.ROOT);
            Instant from = since(req.param("tab"), req.param("customStartDate"));
            Map<String, List<JsonObject>> byOrder = new LinkedHashMap<>();
            List<JsonObject> sold = ordersOf(str(me, "userId"), null);
            for (int i = sold.size() - 1; i >= 0; i--) {
                JsonObject o = sold.get(i);
                JsonObject p = b.find("products", "productId", str(o, "productId"));
                if (p == null || instantOr(o, "createdAt", Instant.now()).isBefore(from)) continue;
                if (!search.isEmpty() && !str(p, "title").toLowerCase(Locale.ROOT).contains(search)
                        && !str(o, "orderId").toLowerCase(Locale.ROOT).contains(search)) continue;
                byOrder.computeIfAbsent(orderGroup(o), k -> new ArrayList<>()).add(o);
            }
            List<String> keys = new ArrayList<>(byOrder.keySet());
            int page = Math.max(0, intParam(req, "pageNo", 0));
            JsonArray data = new JsonArray();
            for (String key : page(keys, page)) {
                JsonArray products = new JsonArray();
                for (JsonObject o : byOrder.get(key)) products.add(soldProduct(o));
                data.add(Backend.obj("product", products, "orderId", key, "orderToken", null));
            }
            return Backend.ok("", "count", keys.size(), "data", data, "nextPage", hasMore(keys, page) ? page + 1 : 0, "offer", 0,
                    "pageNo", String.valueOf(page), "filterGroups", new JsonArray());
        });

        b.route("orders/getSoldProductNew", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : ordersOf(str(me, "userId"), null)) {
                if (orderGroup(o).equals(req.param("orderId"))) lines.add(o);
            }
            if (lines.isEmpty()) return Backend.fail("This order is not in your sold orders");
            int total = 0;
            JsonArray products = new JsonArray();
            for (JsonObject o : lines) {
                total += num(o, "amount");
                products.add(soldDetails(o));
            }
            Instant at = instantOr(lines.get(0), "createdAt", Instant.now());
            List<Object> payments = List.of(row("Order total", String.valueOf(total), "#212121"),
                    row("Paid by " + str(lines.get(0), "paymentMode").toUpperCase(Locale.ROOT), String.valueOf(total), "#212121"));
            return Backend.ok("", "data", Backend.obj("noOfItems", String.valueOf(lines.size()), "orderDate", DAY.format(at.atZone(ZONE)),
                    "orderId", req.param("orderId"), "orderToken", null, "payments", payments, "productDetails", products,
                    "total", String.valueOf(total), "invoiceId", "", "invoiceUrl", "", "fileName", ""));
        });

        b.route("orders/requestCallback", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject o = b.find("orders", "orderId", req.param("transactionId"));
            if (o == null || !str(me, "userId").equals(str(o, "sellerId"))) return Backend.fail("This order is not yours");
            for (JsonObject c : snapshot("callbacks")) {
                if (req.param("transactionId").equals(str(c, "transactionId")) && "open".equals(str(c, "status"))) {
                    return Backend.fail("A callback is already requested for this order");
                }
            }
            b.records("callbacks").add(Backend.obj("transactionId", req.param("transactionId"), "userId", str(me, "userId"),
                    "reason", req.param("reason"), "status", "open", "at", Instant.now().toString()));
            return Backend.ok("We will call you back shortly");
        });

        b.route("orders/returnToSellerRequested", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject o = b.find("orders", "orderId", req.param("transactionId"));
            if (o == null || !str(me, "userId").equals(str(o, "sellerId"))) return Backend.fail("This order is not yours");
            if (!"returned".equals(str(o, "status"))) return Backend.fail("Only a returned item can be sent back to you");
            JsonObject address = b.find("addresses", "addressId", req.param("addressId"));
            if (address == null || !str(me, "userId").equals(str(address, "userId"))) return Backend.fail("Please choose your address");
            o.addProperty("status", "returning_to_seller");
            o.add("returnAddress", address.deepCopy());
            return Backend.ok("The item will be sent back to you");
        });

        b.route("user/soldHistory", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            Instant from = since(req.param("tab"), req.param("customStartDate"));
            List<JsonObject> sold = new ArrayList<>();
            List<JsonObject> all = ordersOf(str(me, "userId"), null);
            for (int i = all.size() - 1; i >= 0; i--) {
                if (!instantOr(all.get(i), "createdAt", Instant.now()).isBefore(from)) sold.add(all.get(i));
            }
            int page = Math.max(0, intParam(req, "pageNo", 0));
            JsonArray orders = new JsonArray();
            for (JsonObject o : page(sold, page)) {
                JsonObject p = b.find("products", "productId", str(o, "productId"));
                orders.add(Backend.obj("image", p == null ? "" : image(p), "orderAmount", num(o, "amount"),
                        "orderDate", DAY.format(instantOr(o, "createdAt", Instant.now()).atZone(ZONE)),
                        "orderId", digits(str(o, "orderId")),
                        "productId", Integer.parseInt(str(o, "productId")), "quantityOrdered", num(o, "quantity"),
                        "title", p == null ? "" : str(p, "title")));
            }
            return Backend.ok("", "nextPage", hasMore(sold, page) ? page + 1 : 0, "orders", orders, "ordersCount", sold.size(),
                    "pageNo", page, "stats", stats(str(me, "userId")));
        });
    }

    private JsonObject soldProduct(JsonObject o) {
        JsonObject p = b.find("products", "productId", str(o, "productId"));
        int amount = num(o, "amount");
        String status = str(o, "status");
        Instant at = instantOr(o, "createdAt", Instant.now());
        // the sold list's tracker has four steps: placed, confirmed (or picked up), shipped, delivered
        int reached = List.of("placed", "confirmed", "shipped", "delivered").indexOf(status);
        if ("pickup_scheduled".equals(status)) reached = 1;
        String[] steps = {"Placed", "Confirmed", "Shipped", "Delivered"};
        List<Object> tracking = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            tracking.add(Backend.obj("status", steps[i].toLowerCase(Locale.ROOT), "displayText", steps[i],
                    "date", i == 0 ? SLASH.format(at.atZone(ZONE)) : "", "active", i <= reached ? "1" : "0"));
        }
        return Backend.obj("details", Backend.obj("brand", str(p, "brand"), "price", amount,
                        "priceDetails", Backend.obj("labelPrice", num(p, "listedPrice"), "listedPrice", num(p, "price"),
                                "percentOff", percentOff(p), "userEarnings", amount - amount / 10),
                        "size", str(p, "size"), "sku", str(o, "sku"), "colour", str(p, "color").isEmpty() ? "NA" : str(p, "color"),
                        "title", str(p, "title")),
                "image", image(p), "productId", Integer.parseInt(str(o, "productId")), "quantity", num(o, "quantity"),
                "remark", statusRemark(status), "returnType", "", "patnerImage", "", "productType", o.has("productType") ? str(o, "productType") : "NORMAL", "crossBorder", 0,
                "statusColorCode", "delivered".equals(status) ? "#1EC853" : "#F59024", "statusName", statusName(status),
                "allowReturn", 0, "statusTracking", tracking, "parcelImages", o.has("parcelImages") ? arr(o, "parcelImages") : new JsonArray(), "trackingLink", "",
                "transactionId", str(o, "orderId"));
    }

    private JsonObject soldDetails(JsonObject o) {
        JsonObject p = b.find("products", "productId", str(o, "productId"));
        int amount = num(o, "amount");
        JsonObject a = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : new JsonObject();
        JsonObject buyer = b.find("users", "userId", str(o, "buyerId"));
        JsonObject buyerAddress = Backend.obj("addressId", str(a, "addressId"), "addressType", str(a, "addressType"), "area", str(a, "area"),
                "city", str(a, "city"), "address", str(a, "address").isEmpty() ? str(a, "flatNo") : str(a, "address"), "flatNo", str(a, "flatNo"),
                "instructions", "", "name", str(a, "name").isEmpty() && buyer != null ? str(buyer, "name") : str(a, "name"),
                "number", str(a, "number"), "alternateNumber", "", "pincode", str(a, "pincode"), "state", str(a, "state"));
        JsonObject ret = Backend.obj("reason", str(o, "returnReason"), "images", arr(o, "returnImages"),
                "productInfo", Backend.obj("quantity", String.valueOf(num(o, "quantity")), "size", str(p, "size"), "image", image(p),
                        "color", str(p, "color"), "title", str(p, "title"), "price", String.valueOf(amount), "listingType", "PICKUP"));
        return Backend.obj("returnObj", ret, "buyerAddress", buyerAddress, "sellerAddress", buyerAddress,
                "details", Backend.obj("brand", str(p, "brand"), "priceDetails", Backend.obj("commision", amount / 10, "commisionPercent", 10,
                                "incentive", 0, "listedPrice", num(p, "listedPrice"), "pickupCharges", 0, "soldAtPrice", amount,
                                "userEarnings", amount - amount / 10),
                        "quantity", String.valueOf(num(o, "quantity")), "size", str(p, "size"), "sku", str(o, "sku"),
                        "color", str(p, "color"), "title", str(p, "title")),
                "estimatedDeliveryDate", "", "image", image(p), "totalEarnings", String.valueOf(amount - amount / 10), "crossBorder", 0,
                "listingType", "PICKUP", "pickupAddress", "", "productId", str(o, "productId"), "statusName", statusName(str(o, "status")),
                "statusColorCode", "#F59024", "remark", statusRemark(str(o, "status")),
                "productSummary", List.of(row("Sold at", "₹" + amount, "#212121"), row("Commission", "- ₹" + amount / 10, "#FF4553"),
                        row("You earn", "₹" + (amount - amount / 10), "#1EC853")),
                "extraData", new JsonArray(), "trackingLink", "", "transactionId", str(o, "orderId"));
    }

    private static JsonObject row(String title, String value, String color) {
        return Backend.obj("displayAmount", value, "displayTitle", title, "displayValue", value, "textColor", color);
    }

    private static String statusName(String status) {
        switch (status) {
            case "placed": return "NEW ORDER";
            case "confirmed": return "CONFIRMED";
            case "shipped": return "SHIPPED";
            case "delivered": return "DELIVERED";
            case "cancelled": return "CANCELLED";
            case "returned": return "RETURNED";
            case "returning_to_seller": return "RETURNING TO YOU";
            default: return status.toUpperCase(Locale.ROOT);
        }
    }

    private static String statusRemark(String status) {
        return "placed".equals(status) ? "Confirm the order to ship it" : "";
    }

    /** One checkout makes one order id per product ("ORDn-productId"); the order groups them back. */
    private static String orderGroup(JsonObject o) {
        String id = str(o, "orderId");
        int dash = id.lastIndexOf('-');
        return dash > 0 ? id.substring(0, dash) : id;
    }

    private JsonObject stats(String sellerId) {
        Instant monthAgo = Instant.now().minus(Duration.ofDays(30));
        int sold = 0, value = 0, soldMonth = 0, valueMonth = 0;
        for (JsonObject o : ordersOf(sellerId, null)) {
            if ("cancelled".equals(str(o, "status"))) continue;
            sold += num(o, "quantity");
            value += num(o, "amount");
            if (!instantOr(o, "createdAt", Instant.now()).isBefore(monthAgo)) {
                soldMonth += num(o, "quantity");
                valueMonth += num(o, "amount");
            }
        }
        return Backend.obj("totalProductsSold", String.valueOf(sold), "totalSaleValue", String.valueOf(value),
                "productIncreased", soldMonth > 0 ? "1" : "", "productIncreaseText", soldMonth + " this month",
                "saleIncreased", valueMonth > 0 ? "1" : "", "saleIncreaseText", "₹" + valueMonth + " this month",
                "sellerFulfilledPackPrice", 499, "sellerFulfilledPackActive", 0);
    }

    // ---- closet on sale ---------------------------------------------------------------------------

    private void registerClosetSale() {
        b.route("closetOnSale/add", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to put your closet on sale");
            String id = str(me, "userId");
            int percent;
            try {
                percent = Integer.parseInt(req.param("percentOff").trim());
            } catch (NumberFormatException e) {
                return Backend.fail("Select discount percent");
            }
            if (percent < 5 || percent > 60 || percent % 5 != 0) return Backend.fail("Discount should be 5% to 60%, in steps of 5");
            LocalDateTime start, end;
            try {
                start = LocalDateTime.parse(req.param("startDate").trim(), SALE_IN);
                end = LocalDateTime.parse(req.param("endDate").trim(), SALE_IN);
            } catch (RuntimeException e) {
                return Backend.fail("Please select the sale start and end");
            }
            LocalDateTime now = LocalDateTime.now(ZONE);
            if (start.isBefore(now.minusMinutes(1))) return Backend.fail("The sale cannot start in the past");
            if (!end.isAfter(start.plusMinutes(29))) return Backend.fail("The sale should run at least 30 minutes");
            if (end.isAfter(start.toLocalDate().plusDays(4).atStartOfDay())) return Backend.fail("A sale can run for at most 3 days");
            if (productsOf(id, "live").isEmpty()) return Backend.fail("You have no live listings to put on sale");
            for (JsonObject s : snapshot("closetSales")) {
                if (id.equals(str(s, "sellerId")) && !finished(s)) {
                    return Backend.fail("You already have a sale " + ("ACTIVE".equals(saleStatus(s)) ? "running" : "scheduled") + ", end it first");
                }
            }
            b.records("closetSales").add(Backend.obj("saleId", b.newId(), "sellerId", id, "percentOff", String.valueOf(percent),
                    "startDate", SALE_OUT.format(start), "endDate", SALE_OUT.format(end), "cancelled", false,
                    "createdAt", Instant.now().toString()));
            return Backend.ok("Your closet goes on sale with " + percent + "% off on " + DAY_TIME.format(start));
        });

        b.route("closetOnSale/getClosetOnSaleHistory", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonArray offers = new JsonArray();
            List<JsonObject> sales = snapshot("closetSales");
            for (int i = sales.size() - 1; i >= 0; i--) {
                JsonObject s = sales.get(i);
                if (!str(me, "userId").equals(str(s, "sellerId"))) continue;
                offers.add(Backend.obj("sellerId", str(s, "sellerId"), "saleId", str(s, "saleId"), "startDate", str(s, "startDate"),
                        "endDate", str(s, "endDate"), "percentOff", str(s, "percentOff"), "status", saleStatus(s)));
            }
            return Backend.ok("", "data", offers);
        });

        b.route("closetOnSale/discard", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject s = b.find("closetSales", "saleId", req.param("saleId"));
            if (s == null || !str(me, "userId").equals(str(s, "sellerId"))) return Backend.fail("This sale is not yours");
            if (finished(s)) return Backend.fail("This sale has already " + ("CANCELLED".equals(saleStatus(s)) ? "been ended" : "finished"));
            s.addProperty("cancelled", true);
            s.addProperty("cancelledAt", Instant.now().toString());
            return Backend.ok("Your sale has ended");
        });
    }

    /** INACTIVE until it starts, ACTIVE while it runs, then COMPLETED; CANCELLED once ended early. */
    private static String saleStatus(JsonObject s) {
        if (s.has("cancelled") && s.get("cancelled").getAsBoolean()) return "CANCELLED";
        LocalDateTime now = LocalDateTime.now(ZONE);
        if (now.isBefore(LocalDateTime.parse(str(s, "startDate"), SALE_OUT))) return "INACTIVE";
        if (now.isBefore(LocalDateTime.parse(str(s, "endDate"), SALE_OUT))) return "ACTIVE";
        return "COMPLETED";
    }

    private static boolean finished(JsonObject s) {
        String status = saleStatus(s);
        return status.equals("CANCELLED") || status.equals("COMPLETED");
    }

    private JsonObject liveSale(String sellerId) {
        for (JsonObject s : snapshot("closetSales")) {
            if (sellerId.equals(str(s, "sellerId")) && "ACTIVE".equals(saleStatus(s))) return s;
        }
        return null;
    }

    private static String endText(JsonObject sale) {
        return DAY_TIME.format(LocalDateTime.parse(str(sale, "endDate"), SALE_OUT));
    }

    // ---- seller stories ---------------------------------------------------------------------------

    private void registerStories() {
        b.route("videos/myVideos", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to see your stories");
            JsonArray items = new JsonArray();
            boolean live = false;
            List<JsonObject> stories = snapshot("stories");
            int count = 0;
            for (int i = stories.size() - 1; i >= 0; i--) {
                JsonObject s = stories.get(i);
                if (!str(me, "userId").equals(str(s, "sellerId")) || "DELETED".equals(str(s, "status"))) continue;
                items.add(storyItem(s, me));
                count++;
                if ("ACTIVE".equals(str(s, "status"))) live = true;
            }
            return Backend.ok("", "data", Backend.obj("sellerStories", items, "maxVideo", 5, "isVideoLive", live ? 1 : 0,
                    "infoUrl", null, "uploadVideoCount", count));
        });

        // a new story's record, before its video is uploaded
        b.route("videos/addData", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to add a story");
            String caption = req.param("caption").trim();
            if (caption.isEmpty()) return Backend.fail("Please add a caption");
            int kept = 0;
            for (JsonObject s : snapshot("stories")) {
                if (str(me, "userId").equals(str(s, "sellerId")) && !"DELETED".equals(str(s, "status"))) kept++;
            }
            if (kept >= 5) return Backend.fail("You can keep at most 5 stories, delete one first");
            String videoId = b.newId();
            b.records("stories").add(Backend.obj("videoId", videoId, "sellerId", str(me, "userId"), "caption", caption,
                    "status", "UPLOADING", "views", new JsonArray(), "createdAt", Instant.now().toString()));
            return Backend.ok("", "data", Backend.obj("videoId", videoId, "videoCaption", caption));
        });

        b.route("videos/upload", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject s = b.find("stories", "videoId", req.param("videoId"));
            if (s == null || !str(me, "userId").equals(str(s, "sellerId"))) return Backend.fail("This story is not yours");
            if (!"UPLOADING".equals(str(s, "status"))) return Backend.fail("This story's video is already uploaded");
            byte[] video = null;
            String name = "story.mp4";
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                video = f.getValue();
                name = req.fileNames.getOrDefault(f.getKey(), name);
            }
            if (video == null || video.length == 0) return Backend.fail("Please select a video");
            s.addProperty("videoUrl", b.keepMedia("story-" + str(s, "videoId") + "-" + name, video));
            s.addProperty("thumbnail", b.media("story-" + str(s, "videoId") + ".png"));
            s.addProperty("status", "READY_TO_PUBLISH");
            return Backend.ok("Video uploaded");
        });

        b.route("videos/repostVideo", req -> {
            JsonObject s = myStory(req);
            if (s == null) return Backend.fail("This story is not yours");
            String status = str(s, "status");
            if (!status.equals("READY_TO_PUBLISH") && !status.equals("INACTIVE")) return Backend.fail("This story cannot be published now");
            for (JsonObject other : snapshot("stories")) {
                if (other != s && str(s, "sellerId").equals(str(other, "sellerId")) && "ACTIVE".equals(str(other, "status"))) {
                    other.addProperty("status", "INACTIVE");
                }
            }
            if (!req.param("caption").trim().isEmpty()) s.addProperty("caption", req.param("caption").trim());
            s.addProperty("status", "ACTIVE");
            s.addProperty("publishedAt", Instant.now().toString());
            return Backend.ok("Story published");
        });

        b.route("videos/inactiveVideo", req -> {
            JsonObject s = myStory(req);
            if (s == null) return Backend.fail("This story is not yours");
            if (!"ACTIVE".equals(str(s, "status"))) return Backend.fail("Only a published story can be unpublished");
            s.addProperty("status", "INACTIVE");
            return Backend.ok("Story unpublished");
        });

        b.route("videos/deleteVideo", req -> {
            JsonObject s = myStory(req);
            if (s == null) return Backend.fail("This story is not yours");
            s.addProperty("status", "DELETED");
            return Backend.ok("Story deleted");
        });

        b.route("videos/viewVideo", req -> {
            JsonObject s = b.find("stories", "videoId", req.param("videoId"));
            JsonObject me = req.user();
            if (s == null || "DELETED".equals(str(s, "status"))) return Backend.fail("This story is not available");
            boolean own = me != null && str(me, "userId").equals(str(s, "sellerId"));
            if (!own && !"ACTIVE".equals(str(s, "status"))) return Backend.fail("This story is not available");
            if (!own && me != null && !contains(arr(s, "views"), str(me, "userId"))) arr(s, "views").add(str(me, "userId"));
            return Backend.ok("", "data", storyItem(s, me));
        });

        b.route("videos/getStoriesFilter", req -> Backend.ok("", "tabList", List.of(
                Backend.obj("displayId", "ALL", "displayText", "All"),
                Backend.obj("displayId", "FOLLOWING", "displayText", "Following"))));

        b.route("videos/getCoutlootStories", req -> {
            JsonObject me = req.user();
            boolean following = "FOLLOWING".equals(req.param("type"));
            List<JsonObject> shown = new ArrayList<>();
            List<JsonObject> stories = snapshot("stories");
            for (int i = stories.size() - 1; i >= 0; i--) {
                JsonObject s = stories.get(i);
                if (!"ACTIVE".equals(str(s, "status"))) continue;
                String seller = str(s, "sellerId");
                if (me != null && contains(arr(me, "blocked"), seller)) continue;
                if (following && (me == null || !contains(arr(me, "following"), seller))) continue;
                shown.add(s);
            }
            int page = Math.max(0, intParam(req, "pageNo", 0));
            JsonArray data = new JsonArray();
            for (JsonObject s : page(shown, page)) data.add(storyItem(s, me));
            return Backend.ok("", "data", data, "nextPage", hasMore(shown, page) ? page + 1 : 0, "filterTabs", new JsonArray());
        });
    }

    private JsonObject myStory(Backend.Req req) {
        JsonObject me = req.user();
        JsonObject s = b.find("stories", "videoId", req.param("videoId"));
        if (me == null || s == null || !str(me, "userId").equals(str(s, "sellerId")) || "DELETED".equals(str(s, "status"))) return null;
        return s;
    }

    private JsonObject storyItem(JsonObject s, JsonObject viewer) {
        JsonObject seller = b.find("users", "userId", str(s, "sellerId"));
        String status = str(s, "status");
        int views = arr(s, "views").size();
        String text;
        switch (status) {
            case "ACTIVE": text = "Published " + DAY.format(instantOr(s, "publishedAt", Instant.now()).atZone(ZONE)); break;
            case "INACTIVE": text = "Unpublished, republish it to show it again"; break;
            default: text = "";
        }
        boolean viewed = viewer != null && contains(arr(s, "views"), str(viewer, "userId"));
        return Backend.obj("caption", str(s, "caption"), "shareUrl", b.host() + "stories?videoId=" + str(s, "videoId"),
                "shareText", "Watch my story: " + str(s, "caption"), "videoUrl", str(s, "videoUrl"),
                "thumbnail", str(s, "thumbnail").isEmpty() ? null : str(s, "thumbnail"), "storyTagText", "",
                "viewCounts", views + (views == 1 ? " view" : " views"), "videoId", str(s, "videoId"), "showViews", "1",
                "status", status, "sellerDetails", Backend.obj("userId", str(s, "sellerId"), "profilePic", seller == null ? "" : pic(seller),
                        "name", seller == null ? "" : str(seller, "name")),
                "isStoryViewed", viewed ? "1" : "0", "text", text, "storyViewType", 2, "reasonList", new JsonArray());
    }

    // ---- my money ---------------------------------------------------------------------------------

    private void registerMoney() {
        b.route("money/getUserTransactions", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to see your money");
            String walletType = req.param("walletType").isEmpty() ? "wallet" : req.param("walletType");
            String type = req.param("transactionType");
            List<JsonObject> shown = new ArrayList<>();
            List<JsonObject> all = snapshot("transactions");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i);
                if (!str(me, "userId").equals(str(t, "userId")) || !walletType.equals(str(t, "walletType"))) continue;
                if ("cashout".equals(type) && !"cashout".equals(str(t, "kind"))) continue;
                if ("credit".equals(type) && !"credit".equals(str(t, "type"))) continue;
                shown.add(t);
            }
            int page = Math.max(0, intParam(req, "pageNo", 0));
            JsonArray list = new JsonArray();
            for (JsonObject t : page(shown, page)) {
                boolean credit = "credit".equals(str(t, "type"));
                String amount = (credit ? "+ ₹" : "- ₹") + num(t, "amount");
                list.add(Backend.obj("transactionId", str(t, "transactionId"), "transactionType", str(t, "type"), "walletType", walletType,
                        "type", str(t, "kind"), "transactionAmount", amount,
                        "transactionDate", DAY_TIME.format(instantOr(t, "at", Instant.now()).atZone(ZONE)),
                        "comment", str(t, "comment"), "textColor", credit ? "#1EC853" : "#FF4553",
                        "transactionData", Backend.obj("closingBalance", "₹" + num(t, "closingBalance"), "diplaySubtitle", str(t, "subtitle"),
                                "displayAmount", amount, "displayIcon", b.media("money-" + str(t, "kind") + ".png"),
                                "displayTitle", str(t, "title"), "openingBalance", "₹" + num(t, "openingBalance"),
                                "tcsDeducted", null, "invoiceId", null, "invoiceUrl", null)));
            }
            return Backend.ok("", "nextPage", hasMore(shown, page) ? page + 1 : 0, "transactions", list,
                    "userMoney", Backend.obj("CashoutStatus", 1, "credits", num(me, "credits"), "wallet", num(me, "wallet")));
        });

        b.route("money/cashoutRequests", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<JsonObject> mine = new ArrayList<>();
            List<JsonObject> all = snapshot("cashouts");
            for (int i = all.size() - 1; i >= 0; i--) if (str(me, "userId").equals(str(all.get(i), "userId"))) mine.add(all.get(i));
            int page = Math.max(0, intParam(req, "pageNo", 0));
            JsonArray data = new JsonArray();
            for (JsonObject c : page(mine, page)) {
                data.add(Backend.obj("displayAccount", mask(str(c, "accountNo")), "displayAmount", "₹" + num(c, "amount"),
                        "displayIcon", b.media("mode-" + str(c, "requestType") + ".png"), "displayMode", modeName(str(c, "requestType")),
                        "reqData", List.of(Backend.obj("key", "Account holder", "value", str(c, "accountHolderName"), "displayColor", "#212121"),
                                Backend.obj("key", "Bank", "value", str(c, "bankName"), "displayColor", "#212121")),
                        "requestDate", DAY_TIME.format(instantOr(c, "at", Instant.now()).atZone(ZONE)),
                        "requestId", Integer.parseInt(str(c, "requestId")), "status", str(c, "status"), "statusColor", "#F59024"));
            }
            int wallet = num(me, "wallet");
            JsonObject money = Backend.obj("earningsBeforeCheckpointDate", 0, "allTimeTotal", wallet, "totalWithDrawableAmount", wallet,
                    "ss", Backend.obj("ssNew", 0, "ssOld", 0, "ssIncentives", 0, "ssTotal", 0, "ssWithDrawable", 0),
                    "svc", Backend.obj("svcIncentives", 0, "svcNew", 0, "svcOld", 0, "svcTotal", 0, "svcWithDrawable", 0),
                    "sff", Backend.obj("sffEarnings", 0, "sffIncentives", 0, "sffTotal", 0, "sffWithDrawable", 0),
                    "misc", Backend.obj("returnsRefundsAndMisc", wallet, "returnsRefundsAndMiscWithDrawable", wallet));
            return Backend.ok("", "cashoutStatus", 1, "kycVerified", str(me, "kycVerified").isEmpty() ? "1" : str(me, "kycVerified"),
                    "data", data, "nextPage", hasMore(mine, page) ? page + 1 : 0,
                    "kycMoneyProductSplit", Backend.obj("kycVerified", 1, "disclaimer", "All of your wallet balance can be cashed out.",
                            "money", money));
        });

        b.route("money/requestMethods", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            int wallet = num(me, "wallet");
            List<Object> modes = List.of(
                    Backend.obj("displayIcon", b.media("mode-bank.png"), "displayName", "Bank account", "maxValue", wallet, "minValue", 1, "modeId", 0),
                    Backend.obj("displayIcon", b.media("mode-paytm.png"), "displayName", "PayTm wallet", "maxValue", Math.min(wallet, 10000), "minValue", 1, "modeId", 1),
                    Backend.obj("displayIcon", b.media("mode-upi.png"), "displayName", "UPI", "maxValue", wallet, "minValue", 1, "modeId", 2));
            JsonArray latest = new JsonArray();
            List<JsonObject> all = snapshot("cashouts");
            List<String> seen = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && latest.size() < 3; i--) {
                JsonObject c = all.get(i);
                if (!str(me, "userId").equals(str(c, "userId")) || seen.contains(str(c, "accountNo"))) continue;
                seen.add(str(c, "accountNo"));
                latest.add(Backend.obj("accountHolderName", str(c, "accountHolderName"), "accountNumber", str(c, "accountNo"),
                        "accountType", str(c, "accountType"), "bankName", str(c, "bankName"), "ifscCode", str(c, "ifscCode"),
                        "maxValue", wallet, "minValue", 1, "mode", Integer.parseInt(str(c, "requestType")),
                        "displayIcon", b.media("mode-" + str(c, "requestType") + ".png")));
            }
            return Backend.ok("", "cashoutModes", modes, "latestAccounts", latest);
        });

        b.route("money/requestCashout", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            int amount;
            try {
                amount = Integer.parseInt(req.param("requestAmount").trim());
            } catch (NumberFormatException e) {
                return Backend.fail("Please enter withdraw amount");
            }
            String mode = req.param("requestType");
            if (!List.of("0", "1", "2").contains(mode)) return Backend.fail("Please choose a cash out mode");
            if (amount < 1) return Backend.fail("Cashout amount should be at least 1");
            int wallet = num(me, "wallet");
            if (amount > wallet) return Backend.fail("You can cash out at most ₹" + wallet);
            if (req.param("accountHolderName").trim().isEmpty() || req.param("accountNo").trim().isEmpty()) {
                return Backend.fail("Please enter the account details");
            }
            if ("0".equals(mode) && !req.param("ifscCode").trim().matches("[A-Z]{4}0[A-Z0-9]{6}")) return Backend.fail("Please enter a valid IFSC code");
            if ("2".equals(mode) && !req.param("accountNo").contains("@")) return Backend.fail("Enter Correct UPI Id");
            String requestId = b.newId();
            b.records("cashouts").add(Backend.obj("requestId", requestId, "userId", str(me, "userId"), "amount", amount,
                    "requestType", mode, "accountHolderName", req.param("accountHolderName").trim(), "bankName", req.param("bankName"),
                    "ifscCode", req.param("ifscCode").trim(), "accountNo", req.param("accountNo").trim(), "accountType", req.param("accountType"),
                    "status", "PROCESSING", "at", Instant.now().toString()));
            me.addProperty("wallet", wallet - amount);
            b.records("transactions").add(Backend.obj("transactionId", "TXN" + b.newId(), "userId", str(me, "userId"),
                    "walletType", "wallet", "type", "debit", "kind", "cashout", "amount", amount,
                    "title", "Cash out to " + modeName(mode), "subtitle", req.param("accountHolderName").trim(),
                    "comment", "Request #" + requestId, "openingBalance", wallet, "closingBalance", wallet - amount,
                    "at", Instant.now().toString()));
            return Backend.ok("Cashout request placed successfully");
        });

        b.route("orders/getBharathXProducts", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<JsonObject> paid = new ArrayList<>();
            List<JsonObject> all = ordersAsBuyer(str(me, "userId"));
            for (JsonObject o : all) if ("PAY_LATER".equalsIgnoreCase(str(o, "paymentMode"))) paid.add(o);
            int page = Math.max(0, intParam(req, "pageNo", 0));
            JsonArray data = new JsonArray();
            for (JsonObject o : page(paid, page)) {
                JsonObject p = b.find("products", "productId", str(o, "productId"));
                Instant at = instantOr(o, "createdAt", Instant.now());
                data.add(Backend.obj("orderAmount", num(o, "amount"), "orderId", digits(str(o, "orderId")),
                        "products", List.of(Backend.obj("comment", "Paid later", "image", p == null ? "" : image(p),
                                "orderTime", DAY_TIME.format(at.atZone(ZONE)), "productId", Integer.parseInt(str(o, "productId")),
                                "refundAmountIssued", 0, "status", str(o, "status"), "title", p == null ? "" : str(p, "title"),
                                "transactionId", digits(str(o, "orderId"))))));
            }
            return Backend.ok("", "data", data, "nextPage", hasMore(paid, page) ? page + 1 : 0);
        });

        b.route("money/getCashoutOptions", req -> Backend.ok("", "data", List.of(
                Backend.obj("image", b.media("banner-cross-border.png"), "link", "", "value", "1"),
                Backend.obj("image", b.media("banner-promote.png"), "link", "", "value", "2"))));
    }

    /** The number in an order id like "ORD1004-501" (its first part), for the screens that take a number. */
    private static int digits(String orderId) {
        String d = orderGroup(Backend.obj("orderId", orderId)).replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d.substring(0, Math.min(9, d.length())));
    }

    private static String modeName(String mode) {
        switch (mode) {
            case "0": return "Bank account";
            case "1": return "PayTm";
            case "2": return "UPI";
            default: return mode;
        }
    }

    private static String mask(String account) {
        return account.length() <= 4 ? account : "XXXX" + account.substring(account.length() - 4);
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private List<JsonObject> productsOf(String sellerId, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : snapshot("products")) {
            if (sellerId.equals(str(p, "sellerId")) && (status == null || status.equals(str(p, "status")))) out.add(p);
        }
        return out;
    }

    private List<JsonObject> ordersOf(String sellerId, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : snapshot("orders")) {
            if (sellerId.equals(str(o, "sellerId")) && (status == null || status.equals(str(o, "status")))) out.add(o);
        }
        return out;
    }

    private List<JsonObject> ordersAsBuyer(String buyerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : snapshot("orders")) if (buyerId.equals(str(o, "buyerId"))) out.add(o);
        return out;
    }

    /** The signed-in user's own listing (not deleted), or null. */
    private JsonObject mine(Backend.Req req, String productId) {
        JsonObject me = req.user();
        JsonObject p = b.find("products", "productId", productId);
        if (me == null || p == null || !str(me, "userId").equals(str(p, "sellerId")) || "deleted".equals(str(p, "status"))) return null;
        return p;
    }

    private List<JsonObject> snapshot(String collection) {
        List<JsonObject> list = b.records(collection);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), page * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static boolean hasMore(List<?> all, int page) {
        return all.size() > (page + 1) * PAGE;
    }

    private String image(JsonObject p) {
        List<String> images = images(p);
        return images.isEmpty() ? b.media("product-" + str(p, "productId") + ".png") : images.get(0);
    }

    private List<String> images(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(p, "images")) {
            String name = e.getAsString();
            out.add(name.startsWith("http") ? name : b.media(name));
        }
        return out;
    }

    private String pic(JsonObject u) {
        return str(u, "profilePic").isEmpty() ? b.media("user-" + str(u, "userId") + ".png") : str(u, "profilePic");
    }

    /** KYC is closed to a user whose failed document attempts (the sell part's kycAttempts) reached the limit. */
    private boolean kycClosed(String userId) {
        JsonObject a = b.find("kycAttempts", "userId", userId);
        return a != null && a.get("failed").getAsInt() >= SellRoutes.MAX_KYC_ATTEMPTS;
    }

    private static String userName(JsonObject u) {
        if (!str(u, "userName").isEmpty()) return str(u, "userName");
        return str(u, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "") + str(u, "userId");
    }

    private static String userType(JsonObject u) {
        return "2".equals(str(u, "userType")) ? "buyer" : "both";
    }

    private static String sku(JsonObject p) {
        return "SKU-" + str(p, "productId");
    }

    private static int percentOff(JsonObject p) {
        int mrp = num(p, "listedPrice");
        return mrp <= 0 ? 0 : Math.max(0, Math.round(100f * (mrp - num(p, "price")) / mrp));
    }

    /** "NA" and absent both mean "leave as it is". */
    private static String given(Backend.Req req, String name) {
        if (!req.params.containsKey(name)) return null;
        String v = req.param(name);
        return v.equalsIgnoreCase("NA") ? null : v;
    }

    private static int intParam(Backend.Req req, String name, int fallback) {
        try {
            return Integer.parseInt(req.param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.replace("[", "").replace("]", "").replace("\"", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Orders from a filter tab ("TILLDATE", "PASTMONTH", "PAST6MONTHS", "CUSTOM" with a start date). */
    private static Instant since(String tab, String customStart) {
        Instant now = Instant.now();
        switch (tab) {
            case "PASTMONTH": return now.minus(Duration.ofDays(30));
            case "PAST6MONTHS": return now.minus(Duration.ofDays(182));
            case "CUSTOM":
                try {
                    return java.time.LocalDate.parse(customStart).atStartOfDay(ZONE).toInstant();
                } catch (RuntimeException e) {
                    return Instant.EPOCH;
                }
            default: return Instant.EPOCH;
        }
    }

    private static Instant instantOr(JsonObject o, String field, Instant fallback) {
        try {
            return Instant.parse(str(o, field));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static int num(JsonObject o, String field) {
        return intOr(o, field, 0);
    }

    static int intOr(JsonObject o, String field, int fallback) {
        try {
            return o != null && o.has(field) && !o.get(field).isJsonNull() ? (int) o.get(field).getAsDouble() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A JSON array field, created empty when absent. */
    static JsonArray arr(JsonObject o, String field) {
        if (o == null) return new JsonArray();
        if (!o.has(field) || !o.get(field).isJsonArray()) o.add(field, new JsonArray());
        return o.getAsJsonArray(field);
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (value.equals(e.getAsString())) return true;
        return false;
    }

    private static boolean remove(JsonArray a, String value) {
        for (int i = 0; i < a.size(); i++) {
            if (value.equals(a.get(i).getAsString())) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A one-page PDF with a title and lines of text. */
    private static byte[] pdf(String title, String text) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 40 800 Td (").append(escape(title)).append(") Tj ET\n");
        int y = 770;
        for (String line : text.split("\n")) {
            if (line.isEmpty()) continue;
            content.append("BT /F1 11 Tf 40 ").append(y).append(" Td (").append(escape(line)).append(") Tj ET\n");
            y -= 16;
        }
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String s) {
        return s.replaceAll("[^\\x20-\\x7E]", "").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
