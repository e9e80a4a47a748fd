// Part of the stand-in backend: selling (the current sell flow under sell/, the older one's
// listing calls) and seller KYC (kyc/). Stand-ins inside it: the cover-image analysis finds the
// photo's main colour from its pixels; documents are read by DocumentFont (one plain block font).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Serves the sell and KYC routes: register binds each path to a handler and stores the Backend
 * that the handlers later use through b, so it has to run before any route is called. Handlers
 * read and change shared record lists held by that Backend, such as sellSettings, categories,
 * addresses, products, sellPlans, sellDefaults, kycDocuments and kycAttempts, and most handlers
 * that act for a seller first fail with "Please login" when the request carries no user. Both
 * listing flows check the sub-category against the category tree, the price against sellSettings'
 * priceLimit, and the photos and pickup address before they add live products. The price answers
 * use the per-service charges (commission percent and pickup charge) that services builds for a
 * pincode. The KYC handlers count failed reads and checks per user in kycAttempts and refuse with
 * error code 3 once MAX_KYC_ATTEMPTS is reached, while a passing check marks the document
 * VERIFIED, which start and sellInit then report as KYC completed.
 */
final class SellRoutes implements Backend.Routes {

    /** Colour names the cover analysis picks from, with their RGB. */
    private static final Object[][] COLOURS = {
            {"Black", 0x202020}, {"White", 0xf4f4f4}, {"Grey", 0x8a8a8a}, {"Red", 0xc62828}, {"Maroon", 0x7b1f2a},
            {"Pink", 0xe88aa8}, {"Orange", 0xef7d22}, {"Yellow", 0xf2d03b}, {"Green", 0x2e8b57}, {"Olive", 0x7a7a2a},
            {"Blue", 0x2f5fc4}, {"Navy", 0x1c2a5a}, {"Purple", 0x7040a0}, {"Brown", 0x7a4a26}, {"Beige", 0xd8c8a0},
    };

    static final int MAX_KYC_ATTEMPTS = 3;

    private Backend b;

    @Override
    public void register(Backend b) {
        this.b = b;
        b.route("sell/start", this::start);
        b.route("sell/getSavedData", req -> Backend.ok("", "data", savedData(req.user())));
        b.route("sell/saveDefaultData", this::saveDefaults);
        b.route("sell/getCategoryList", req -> Backend.ok("", "data", categoryList()));
        b.route("sell/getCategoryDetails", req -> {
            if (req.param("categoryId").isEmpty()) return Backend.ok("");   // the details screen asks before a category is picked
            JsonObject d = categoryDetails(req.param("categoryId"));
            return d == null ? Backend.fail("No such category") : Backend.ok("", "data", d);
        });
        b.route("sell/getCountryList", req -> countries());
        b.route("sell/uploadCoverImage", this::uploadCover);
        b.route("sell/uploadImage", req -> {
            byte[] bytes = base64(req.param("imageData"));
            if (bytes.length == 0) return Backend.fail("Image missing");
            return Backend.ok("Image uploaded", "data", Backend.obj("imageUrl", b.keepMedia("sell.jpg", bytes)));
        });
        b.route("sell/uploadVideo", req -> {
            byte[] bytes = req.files.values().stream().findFirst().orElse(new byte[0]);
            if (bytes.length == 0) return Backend.fail("Video missing");
            return Backend.ok("Video uploaded", "data", Backend.obj("imageUrl", b.keepMedia("sell.mp4", bytes)));
        });
        b.route("sell/getServiceTypes", req -> {
            JsonObject user = req.user();
            if (user == null) return Backend.fail("Please login");
            String coupon = req.param("couponId").isEmpty() ? "NA" : req.param("couponId");
            return Backend.ok("", "data", Backend.obj("couponApplied", coupon,
                    "services", services(user, req.param("pincode"))));
        });
        b.route("sell/premiumSubscription/startPayment", this::startPlanPayment);
        b.route("sell/premiumSubscription/completePayment", this::completePlanPayment);
        b.route("sell/uploadProduct", this::uploadProduct);
        b.route("sell/uploadSellingImage", this::uploadSellingImages);
        b.route("sell/sellInit", this::sellInit);
        b.route("sell/getTemplate", this::template);
        b.route("sell/getImageTitle", req -> {
            JsonObject sub = subCategory(req.param("catId"));
            Map<String, Object> a = Backend.ok("");
            a.put("imageTitle", sub == null ? "" : str(sub, "name"));
            return a;
        });
        b.route("sell/comission", this::commission);
        b.route("sell/uploadSingleListing", this::uploadSingleListing);
        b.route("sell/uploadBulkListing", this::uploadBulkListing);
        b.route("kyc/ocrVerification", this::ocr);
        b.route("kyc/verifyPanCard", req -> verify(req, "pan", req.param("panNumber")));
        b.route("kyc/verifyGst", req -> verify(req, "gst", req.param("gstNumber")));
    }

    // ---- the current sell flow ----

    private Object start(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        JsonObject s = settings();
        JsonObject data = s.deepCopy();
        data.remove("planPrice");
        for (JsonElement l : data.getAsJsonArray("cardsData")) {   // the intro cards' pictures
            for (JsonElement c : l.getAsJsonObject().getAsJsonArray("cards")) c.getAsJsonObject().addProperty("displayIcon", b.media(str(c.getAsJsonObject(), "displayIcon")));
        }
        data.addProperty("sellSessionId", "sell-" + b.newId());
        data.addProperty("profileCompleted", has(user, "name") && has(user, "gender") ? 1 : 0);
        data.addProperty("kycCompleted", kycVerified(user.get("userId").getAsString()) ? 1 : 0);
        data.add("sellSavedData", savedData(user));
        Map<String, Object> answer = Backend.ok("");
        answer.put("data", data);
        return answer;
    }

    /** The seller's saved defaults; without any, the first address and the standard service for it. */
    private JsonObject savedData(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("couponList", new JsonArray());
        if (user == null) return out;
        String userId = user.get("userId").getAsString();
        JsonObject plan = plan(userId);
        JsonObject ssf = new JsonObject();
        ssf.addProperty("status", plan == null ? "INACTIVE" : "ACTIVE");
        ssf.addProperty("planPrice", settings().get("planPrice").getAsInt());
        ssf.addProperty("buttonText", plan == null ? "Ship yourself: get the plan" : "Renew plan");
        ssf.addProperty("displayImage", b.media("ssf-plan.png"));
        ssf.addProperty("showRenewal", 0);
        ssf.addProperty("expiringIn", plan == null ? "" : "Valid till " + plan.get("validTill").getAsString());
        out.add("ssfPlanDetails", ssf);

        JsonObject saved = b.find("sellDefaults", "userId", userId);
        JsonObject address = saved == null ? null : b.find("addresses", "addressId", saved.get("addressId").getAsString());
        if (address == null) address = firstAddress(userId);
        if (address == null) return out;
        String serviceId = saved == null ? "SS" : saved.get("serviceType").getAsString();
        JsonObject service = null;
        for (JsonElement e : services(user, address.get("pincode").getAsString())) {
            if (e.getAsJsonObject().get("displayId").getAsString().equals(serviceId)) service = e.getAsJsonObject();
        }
        JsonObject savedData = new JsonObject();
        savedData.add("address", address);
        if (service != null) {
            JsonObject st = new JsonObject();
            st.addProperty("displayId", service.get("displayId").getAsString());
            st.addProperty("serviceType", service.get("displayTitle").getAsString());
            st.addProperty("diplayTextColor", service.get("displayColor").getAsString());
            st.addProperty("dipalyIcon", service.get("displayImage").getAsString());
            st.addProperty("status", service.get("status").getAsString());
            st.add("charges", service.get("charges"));
            st.addProperty("couponApplied", "NA");
            savedData.add("serviceType", st);
        }
        savedData.addProperty("maxReturnDays", saved == null ? 3 : saved.get("maxReturnDays").getAsInt());
        savedData.addProperty("returnStatus", saved == null ? 1 : saved.get("returnStatus").getAsInt());
        out.add("savedData", savedData);
        return out;
    }

    private Object saveDefaults(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        String userId = user.get("userId").getAsString();
        JsonObject address = b.find("addresses", "addressId", req.param("addressId"));
        if (address == null || !userId.equals(str(address, "userId"))) return Backend.fail("Address not found");
        JsonObject rec = b.find("sellDefaults", "userId", userId);
        if (rec == null) {
            rec = Backend.obj("userId", userId);
            b.records("sellDefaults").add(rec);
        }
        rec.addProperty("addressId", req.param("addressId"));
        rec.addProperty("serviceType", req.param("serviceType"));
        rec.addProperty("returnStatus", intParam(req, "returnStatus", 1));
        rec.addProperty("maxReturnDays", intParam(req, "maxReturnDays", 3));
        return Backend.ok("Defaults saved");
    }

    /** The shared category tree: one entry per category, its sub-categories in one group. */
    private JsonArray categoryList() {
        JsonArray list = new JsonArray();
        for (JsonObject c : snapshot("categories")) {
            JsonArray subs = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                subs.add(Backend.obj("displayId", str(sub, "subCategoryId"), "displayTitle", str(sub, "name"),
                        "displayIcon", b.media("cat-" + str(sub, "subCategoryId") + ".png")));
            }
            JsonArray groups = new JsonArray();
            groups.add(Backend.obj("displayTitle", str(c, "name"), "categories", subs));
            list.add(Backend.obj("displayId", str(c, "categoryId"), "displayTitle", str(c, "name"),
                    "displayIcon", b.media("cat-" + str(c, "categoryId") + ".png"), "groups", groups));
        }
        return list;
    }

    /** A sub-category with the variant kinds and values, and weights, of its category (sellAttributes). */
    private JsonObject categoryDetails(String subCategoryId) {
        for (JsonObject c : snapshot("categories")) {
            for (JsonElement s : c.getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                if (!str(sub, "subCategoryId").equals(subCategoryId)) continue;
                JsonObject attrs = b.find("sellAttributes", "categoryId", str(c, "categoryId"));
                JsonObject d = new JsonObject();
                d.addProperty("categoryId", subCategoryId);
                d.addProperty("categoryName", str(sub, "name"));
                d.addProperty("varient", attrs == null ? "NA" : str(attrs, "variant"));
                d.add("varientData", options(attrs, "variantValues"));
                d.addProperty("subVarient", attrs == null ? "NA" : str(attrs, "subVariant"));
                d.add("subVarientData", options(attrs, "subVariantValues"));
                d.add("weightData", options(attrs, "weights"));
                return d;
            }
        }
        return null;
    }

    private JsonArray options(JsonObject attrs, String field) {
        JsonArray out = new JsonArray();
        if (attrs == null || !attrs.has(field)) return out;
        for (JsonElement e : attrs.getAsJsonArray(field)) {
            String v = e.getAsString();
            out.add(Backend.obj("displayId", v, "displayTitle", v, "displayIcon", colourIcon(v)));
        }
        return out;
    }

    private Object countries() {
        JsonArray list = new JsonArray();
        JsonArray countries = new JsonArray();
        for (String[] c : new String[][]{{"India", "IN"}, {"Bangladesh", "BD"}, {"China", "CN"}, {"Nepal", "NP"}, {"Sri Lanka", "LK"}}) {
            countries.add(Backend.obj("displayName", c[0], "displayId", c[1], "code", c[1]));
        }
        list.add(Backend.obj("displayGroup", "Asia", "countryList", countries));
        Map<String, Object> answer = Backend.ok("", "data", list);
        answer.put("default", Backend.obj("displayName", "India", "displayId", "IN"));
        return answer;
    }

    /** Keeps the cover photo and tells its main colour (the average of its pixels, named). */
    private Object uploadCover(Backend.Req req) throws Exception {
        byte[] bytes = base64(req.param("imageData"));
        BufferedImage img = bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) return Backend.fail("Could not read the image");
        long r = 0, g = 0, bl = 0, n = 0;
        for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 64)) {
            for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 64)) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                bl += p & 0xff;
                n++;
            }
        }
        int rgb = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (bl / n);
        String name = nearestColour(rgb);
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", b.keepMedia("cover.jpg", bytes));
        data.addProperty("imageTitle", "");
        data.add("imageColor", Backend.obj("displayId", name, "displayTitle", name, "displayIcon", colourIcon(name)));
        JsonArray tags = new JsonArray();
        tags.add(name.toLowerCase());
        data.add("imageTags", tags);
        return Backend.ok("Image uploaded", "data", data);
    }

    /** Standard shipping (pickup by the courier) where the pincode is served, and self-shipping under a paid plan. */
    private JsonArray services(JsonObject user, String pincode) {
        JsonObject pin = b.find("pincodes", "pincode", pincode);
        boolean served = pin != null && pin.get("serviceable").getAsInt() == 1;
        JsonObject plan = plan(user.get("userId").getAsString());
        JsonArray list = new JsonArray();
        list.add(Backend.obj("displayId", "SS", "displayTitle", "Standard Shipping", "displayColor", "#1e88e5",
                "displayImage", b.media("service-ss.png"), "displayComment", "Courier picks up from your address",
                "status", served ? "ACTIVE" : "INACTIVE",
                "charges", charges("SS"),
                "flagData", Backend.obj("diplayTitle", "Pickup", "displayIcon", "", "displayColor", "#1e88e5"),
                "dataArray", new JsonArray()));
        list.add(Backend.obj("displayId", "SSF", "displayTitle", "Self Ship", "displayColor", "#43a047",
                "displayImage", b.media("service-ssf.png"), "displayComment", "You ship the order yourself",
                "status", "ACTIVE",
                "charges", charges("SSF"),
                "sffSpecificData", Backend.obj("status", plan == null ? "INACTIVE" : "ACTIVE",
                        "planPrice", settings().get("planPrice").getAsInt(), "originalPrice", settings().get("planPrice").getAsInt(),
                        "duration", "30 days", "buttonText", plan == null ? "Get the plan" : "Plan active",
                        "expiringOn", plan == null ? "" : plan.get("validTill").getAsString(), "showRenewal", 0, "renewalText", ""),
                "dataArray", new JsonArray()));
        return list;
    }

    /** What a service (SS: pickup by the courier, SSF: self-ship) keeps of a price: its pickup charge and commission percent. */
    static JsonObject charges(String serviceId) {
        return "SSF".equals(serviceId) ? Backend.obj("pickupCharges", 0, "commissionPercent", 8) : Backend.obj("pickupCharges", 40, "commissionPercent", 12);
    }

    /** A price's commission, pickup charge and the seller's earning under a service's charges. */
    static int[] split(int price, JsonObject charges) {
        int pickup = charges.has("pickupCharges") ? charges.get("pickupCharges").getAsInt() : 0;
        int commission = charges.has("commissionPercent") ? price * charges.get("commissionPercent").getAsInt() / 100 : 0;
        return new int[] {commission, pickup, price - commission - pickup};
    }

    /** The sell settings' lowest and highest selling price (minPrice, maxPrice). */
    static JsonObject priceLimit(Backend b) {
        return b.records("sellSettings").get(0).getAsJsonObject("priceLimit");
    }

    /** Opens a pending payment for the self-shipping plan; the checkout settles it. */
    private Object startPlanPayment(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        String id = "plan-" + b.newId();
        int price = settings().get("planPrice").getAsInt();
        b.records("sellPlanPayments").add(Backend.obj("paymentId", id, "userId", user.get("userId").getAsString(),
                "amount", price, "paymentType", req.param("paymentType"), "status", "PENDING"));
        Map<String, Object> answer = Backend.ok("Proceed to pay");
        answer.put("amount", String.valueOf(price));
        answer.put("paymentId", id);
        answer.put("promotionId", id);
        answer.put("paymentType", req.param("paymentType"));
        answer.put("paymentData", "");
        answer.put("session", "");
        return answer;
    }

    /** The app reports a payment the gateway took: the pending plan payment becomes an active plan. */
    private Object completePlanPayment(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        String userId = user.get("userId").getAsString();
        JsonObject pay = null;
        synchronized (b.records("sellPlanPayments")) {
            for (JsonObject p : b.records("sellPlanPayments")) {
                if (userId.equals(str(p, "userId")) && "PENDING".equals(str(p, "status"))) pay = p;
            }
        }
        if (pay == null) return Backend.fail("No plan payment is waiting");
        if (req.param("transactionId").isEmpty() || req.param("transactionId").equals("NA")) return Backend.fail("Payment not received");
        pay.addProperty("status", "PAID");
        pay.addProperty("transactionId", req.param("transactionId"));
        String validTill = java.time.LocalDate.now().plusDays(30).toString();
        JsonObject plan = Backend.obj("userId", userId, "paymentId", str(pay, "paymentId"), "validTill", validTill);
        b.records("sellPlans").add(plan);
        JsonObject data = Backend.obj("paymentOrderId", str(pay, "paymentId"), "paymentTransactionId", req.param("transactionId"),
                "subscriptionPrice", pay.get("amount").getAsInt(), "status", "ACTIVE", "addedOn", (int) (System.currentTimeMillis() / 1000));
        JsonObject success = Backend.obj("displayTitle", "Self Ship plan active", "displayId", "SSF", "status", "ACTIVE",
                "expiryDate", validTill, "displayImage", b.media("ssf-plan.png"), "displayColor", "#43a047",
                "displayComment", "You can now ship orders yourself", "dataArray", new JsonArray());
        return Backend.ok("Payment successful", "data", data, "successData", success);
    }

    /** Lists one product a variant (size) in the shared products collection, live at once. */
    private Object uploadProduct(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        JsonObject data = req.jsonObject().getAsJsonObject("data");
        if (data == null) return Backend.fail("Nothing to upload");
        JsonObject details = data.getAsJsonObject("productDetails");
        JsonObject defaults = data.getAsJsonObject("defaultData");
        String title = str(details, "title").trim();
        if (title.isEmpty()) return Backend.fail("Please enter a title");
        String subCategoryId = str(details, "categoryId");
        String categoryId = topCategory(subCategoryId);
        if (categoryId == null) return Backend.fail("Please select a category");
        JsonArray images = data.has("images") ? data.getAsJsonArray("images") : new JsonArray();
        if (images.size() == 0) return Backend.fail("Please add at least one photo");
        JsonObject address = b.find("addresses", "addressId", str(defaults, "addressId"));
        String userId = user.get("userId").getAsString();
        if (address == null || !userId.equals(str(address, "userId"))) return Backend.fail("Please select your pickup address");
        JsonArray variants = details.getAsJsonArray("varients");
        if (variants == null || variants.size() == 0) return Backend.fail("Please add price and quantity");
        JsonObject limits = settings().getAsJsonObject("priceLimit");
        List<JsonObject> listed = new ArrayList<>();
        for (JsonElement v : variants) {
            JsonObject var = v.getAsJsonObject();
            int price = var.get("listedPrice").getAsInt();
            if (price < limits.get("minPrice").getAsInt() || price > limits.get("maxPrice").getAsInt()) {
                return Backend.fail("Selling price must be between " + limits.get("minPrice").getAsInt() + " and " + limits.get("maxPrice").getAsInt());
            }
            if (var.get("quantity").getAsInt() < 1) return Backend.fail("Quantity must be at least 1");
            JsonObject p = new JsonObject();
            p.addProperty("productId", b.newId());
            p.addProperty("sellerId", userId);
            p.addProperty("title", title);
            p.addProperty("description", str(details, "description"));
            p.addProperty("brand", "");
            p.addProperty("categoryId", categoryId);
            p.addProperty("subCategoryId", subCategoryId);
            p.addProperty("price", price);
            p.addProperty("listedPrice", Math.max(price, var.get("labelPrice").getAsInt()));
            p.addProperty("size", blankNA(str(var, "varient")));
            p.addProperty("condition", "used".equals(str(details, "condition")) ? "Used" : "New");
            p.addProperty("quantity", var.get("quantity").getAsInt());
            p.addProperty("status", "live");
            p.add("images", images.deepCopy());
            p.addProperty("city", str(address, "city"));
            p.addProperty("pincode", str(address, "pincode"));
            p.addProperty("color", blankNA(str(var, "subvarient")));
            p.addProperty("serviceType", str(defaults, "serviceType"));
            p.addProperty("spu", str(data, "spu"));
            listed.add(p);
        }
        b.records("products").addAll(listed);
        JsonObject echo = new JsonObject();
        echo.add("images", images);
        echo.add("videos", data.has("videos") ? data.get("videos") : new JsonArray());
        echo.add("defaultData", defaults);
        JsonObject pd = details.deepCopy();
        pd.addProperty("categoryName", categoryName(subCategoryId));
        // what the chosen service keeps of each variant's price, and what the seller earns
        JsonObject charges = new JsonObject();
        for (JsonElement e : services(user, str(address, "pincode"))) {
            if (!str(e.getAsJsonObject(), "displayId").equals(str(defaults, "serviceType"))) continue;
            charges = e.getAsJsonObject().getAsJsonObject("charges");
            defaults.addProperty("serviceType", str(e.getAsJsonObject(), "displayTitle"));   // the placed screen shows the service's name
        }
        for (JsonElement v : pd.getAsJsonArray("varients")) {
            JsonObject var = v.getAsJsonObject();
            int[] split = split(var.get("listedPrice").getAsInt(), charges);
            var.addProperty("commission", split[0]);
            var.addProperty("pickupCharges", split[1]);
            var.addProperty("earnings", split[2]);
        }
        echo.add("productDetails", pd);
        // the app uploads a session's products one a call (currentCount of totalCount): answer all the session's so far
        JsonObject body = req.jsonObject();
        String session = str(body, "sellSessionId");
        JsonArray products = new JsonArray();
        List<JsonObject> placed = b.records("sellSessionProducts");
        synchronized (placed) {
            if (body.has("currentCount") && body.get("currentCount").getAsInt() <= 1) placed.removeIf(o -> session.equals(str(o, "sellSessionId")));
            placed.add(Backend.obj("sellSessionId", session, "product", echo));
            for (JsonObject o : placed) if (session.equals(str(o, "sellSessionId"))) products.add(o.get("product"));
        }
        // the placed screen's flags: none, unless the settings hold some (placedFlags)
        JsonArray flags = settings().has("placedFlags") ? settings().getAsJsonArray("placedFlags") : new JsonArray();
        JsonObject finalData = Backend.obj("profileUrl", b.host() + "profile/" + userId, "products", products, "flags", flags);
        return Backend.ok(listed.size() + " product(s) listed", "finalData", finalData, "dynamicViews", new JsonArray());
    }

    /** Images sent as base64 (subImage1..4) are kept; their URLs come back in order. */
    private Object uploadSellingImages(Backend.Req req) {
        List<String> urls = new ArrayList<>();
        Map<String, Object> answer = Backend.ok("Images uploaded");
        for (int i = 1; i <= 4; i++) {
            String v = req.param("subImage" + i);
            if (v.isEmpty() || v.equals("NA") || v.equals("NO_DATA")) continue;   // the sell upload sends NO_DATA for an empty slot
            byte[] bytes = base64(v);
            if (bytes.length == 0) continue;
            String url = b.keepMedia("image" + i + ".jpg", bytes);
            urls.add(url);
            answer.put("image" + i, url);
        }
        if (urls.isEmpty()) return Backend.fail("No image received");
        answer.put("submittedImage", urls);
        answer.put("imageToken", "img-" + b.newId());
        return answer;
    }

    // ---- the older sell flow ----

    /** The older flow's start: the limits, the seller's profile and KYC state, and the category tree (each category's sub-categories as its end nodes). */
    private Object sellInit(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        JsonArray categories = new JsonArray();
        for (JsonObject c : snapshot("categories")) {
            JsonArray ends = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                ends.add(Backend.obj("categoryId", str(sub, "subCategoryId"), "categoryName", str(sub, "name"),
                        "categoryIcon", b.media("cat-" + str(sub, "subCategoryId") + ".png"), "templateId", str(c, "categoryId")));
            }
            categories.add(Backend.obj("displayName", str(c, "name"), "data", new JsonArray(), "endNodeData", ends));
        }
        int minPrice = settings().getAsJsonObject("priceLimit").get("minPrice").getAsInt();
        return Backend.ok("", "minAmount", minPrice, "maxUploadCount", settings().get("maxProducts").getAsInt(),
                "kycVerified", kycVerified(user.get("userId").getAsString()) ? "1" : "0",
                "completeProfile", has(user, "name") && has(user, "gender") ? "1" : "0",
                "isReferralApplied", has(user, "referredBy") ? "1" : "0",
                "response", Backend.obj("name", "sellInit", "minAmount", minPrice, "__v", 0, "sellInit", Backend.obj("categories", categories)));
    }

    /** The attribute pages of a sub-category: brand (text), condition and size (single choice; in bulk sell, sizes with quantity and price). */
    private Object template(Backend.Req req) {
        String subId = req.param("categoryId");
        JsonObject sub = subCategory(subId);
        if (sub == null) return Backend.fail("No such category");
        JsonObject attrs = b.find("sellAttributes", "categoryId", topCategory(subId));
        JsonArray page = new JsonArray();
        page.add(Backend.obj("key", "brand", "componentId", "C10", "compulsory", "1",
                "componentDetails", Backend.obj("header", "Brand", "subHeader", "Brand name", "limit", 2)));
        page.add(Backend.obj("key", "condition", "componentId", "C6", "compulsory", "1",
                "componentDetails", Backend.obj("header", "Condition", "data", choices("New", "Used"))));
        // Bulk sell (sellingType 1) asks the sizes on a page of their own, each with its quantity and price.
        boolean bulk = "1".equals(req.param("sellingType"));
        JsonArray sizePage = bulk ? new JsonArray() : page;
        List<String> sizes = new ArrayList<>();
        if (attrs != null) attrs.getAsJsonArray("variantValues").forEach(e -> sizes.add(e.getAsString()));
        // a bulk row is priced only on that page, so a category without sizes gets it with one size
        boolean sized = !sizes.isEmpty();
        if (bulk && !sized) sizes.add("One size");
        if (!sizes.isEmpty()) {
            sizePage.add(Backend.obj("key", "size", "componentId", bulk ? "C7" : "C6", "compulsory", "1",
                    "componentDetails", Backend.obj("header", sized ? str(attrs, "variant") : "Quantity",
                            "data", choices(sizes.toArray(new String[0])))));
        }
        JsonArray pages = new JsonArray();
        pages.add(page);
        if (bulk && sizePage.size() > 0) pages.add(sizePage);
        String productId = "tmp-" + b.newId();
        b.records("sellDrafts").add(Backend.obj("productId", productId, "userId", req.userId(), "subCategoryId", subId));
        JsonObject answer = Backend.obj("success", "1", "message", "", "productId", productId,
                "response", Backend.obj("component", pages));
        return answer;
    }

    private static JsonArray choices(String... values) {
        JsonArray out = new JsonArray();
        for (String v : values) out.add(Backend.obj("displayId", v, "displayTitle", v, "displayIcon", "", "displaySubTitle", ""));
        return out;
    }

    /** What each service keeps of the price, and what the seller earns. */
    private Object commission(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        int price = intParam(req, "price", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : services(user, addressPincode(req.param("addressId")))) {
            JsonObject s = e.getAsJsonObject();
            JsonObject charges = s.getAsJsonObject("charges");
            int pct = charges.get("commissionPercent").getAsInt(), pickup = charges.get("pickupCharges").getAsInt();
            int commission = price * pct / 100;
            boolean ssf = "SSF".equals(str(s, "displayId"));
            boolean planActive = ssf && "ACTIVE".equals(str(s.getAsJsonObject("sffSpecificData"), "status"));
            out.add(Backend.obj("type", str(s, "displayTitle"), "typeId", ssf ? 4 : 1, "price", price,
                    "comissionPercent", String.valueOf(pct), "comission", String.valueOf(pct), "pickupCharge", String.valueOf(pickup),
                    "totalCharge", String.valueOf(commission + pickup), "userEarning", String.valueOf(price - commission - pickup),
                    "coutlootEarning", String.valueOf(commission), "detail", str(s, "displayComment"), "imageUrl", str(s, "displayImage"),
                    "askPayment", ssf && !planActive ? 1 : 0, "subscriptionStatus", planActive ? 1 : 0,
                    "subscriptionPrice", String.valueOf(settings().get("planPrice").getAsInt()),
                    "freeListings", "0", "usedFreeListings", "0"));   // the stand-in's self-ship plan gives no free listings
        }
        return Backend.ok("", "service", out);
    }

    private String addressPincode(String addressId) {
        JsonObject a = b.find("addresses", "addressId", addressId);
        return a == null ? "" : str(a, "pincode");
    }

    private Object uploadSingleListing(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        JsonObject params = req.param("params").startsWith("{") ? com.google.gson.JsonParser.parseString(req.param("params")).getAsJsonObject() : new JsonObject();
        String error = listLegacy(user, req.param("title"), req.param("catId"), req.param("price"), req.param("buyingPrice"),
                req.param("addressId"), req.param("images"), params);
        if (error != null) return Backend.fail(error);
        // what the chosen service (listing type 4: self-ship, else standard) keeps of the price, and what the seller earns
        int price = Integer.parseInt(req.param("price").replaceAll("[^0-9]", ""));
        JsonObject charges = new JsonObject();
        for (JsonElement e : services(user, addressPincode(req.param("addressId")))) {
            if (str(e.getAsJsonObject(), "displayId").equals("4".equals(req.param("listingtype")) ? "SSF" : "SS")) charges = e.getAsJsonObject().getAsJsonObject("charges");
        }
        int pct = charges.get("commissionPercent").getAsInt(), pickup = charges.get("pickupCharges").getAsInt(), commission = price * pct / 100;
        int label = Math.max(price, intParam(req, "buyingPrice", price));
        return Backend.ok("Product listed", "uplodedProTitle", List.of(req.param("title")), "productDetail", Backend.obj("title", req.param("title"),
                "priceDetails", Backend.obj("commision", commission, "commisionPercent", pct, "labelPrice", String.valueOf(label),
                        "listedPrice", String.valueOf(price), "percentOff", (label - price) * 100 / label, "pickupCharges", pickup,
                        "userEarnings", price - commission - pickup)));
    }

    /** Bulk rows: each carries its attribute answers, photos, price and category. */
    private Object uploadBulkListing(Backend.Req req) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        JsonArray rows = req.param("data").startsWith("[") ? com.google.gson.JsonParser.parseString(req.param("data")).getAsJsonArray() : new JsonArray();
        if (rows.size() == 0) return Backend.fail("Nothing to upload");
        List<String> failed = new ArrayList<>(), titles = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            String title = first(r, "brand");
            String error = listLegacy(user, title, str(r, "catId"), str(r, "price"), str(r, "price"), str(r, "addressId"),
                    r.has("images") ? r.get("images").toString() : "[]", r);
            if (error != null) failed.add(str(r, "productId"));
            else titles.add(title);
        }
        Map<String, Object> a = failed.isEmpty() ? Backend.ok(titles.size() + " product(s) listed") : Backend.fail("Some products could not be listed");
        a.put("failedProIds", failed);
        a.put("uplodedProTitle", titles);
        return a;
    }

    /** Checks one older-flow listing and adds it to the shared products; returns the refusal, or null. */
    private String listLegacy(JsonObject user, String title, String subId, String priceText, String buyingText,
                              String addressId, String imagesJson, JsonObject params) {
        if (title == null || title.trim().isEmpty()) return "Please enter a title";
        String categoryId = topCategory(subId);
        if (categoryId == null) return "Please select a category";
        int price;
        try {
            price = Integer.parseInt(priceText.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException ex) {
            return "Please enter the selling price";
        }
        JsonObject limits = settings().getAsJsonObject("priceLimit");
        if (price < limits.get("minPrice").getAsInt()) return "Selling price must be at least " + limits.get("minPrice").getAsInt();
        JsonArray images = imagesJson.startsWith("[") ? com.google.gson.JsonParser.parseString(imagesJson).getAsJsonArray() : new JsonArray();
        if (images.size() == 0) return "Please add at least one photo";
        String userId = user.get("userId").getAsString();
        JsonObject address = b.find("addresses", "addressId", addressId);
        if (address == null) address = firstAddress(userId);
        if (address == null) return "Please select your pickup address";
        int listed = price;
        try {
            listed = Math.max(price, Integer.parseInt(buyingText.replaceAll("[^0-9]", "")));
        } catch (NumberFormatException ignored) {
        }
        JsonObject p = new JsonObject();
        p.addProperty("productId", b.newId());
        p.addProperty("sellerId", userId);
        p.addProperty("title", title.trim());
        p.addProperty("description", "");
        p.addProperty("brand", first(params, "brand"));
        p.addProperty("categoryId", categoryId);
        p.addProperty("subCategoryId", subId);
        p.addProperty("price", price);
        p.addProperty("listedPrice", listed);
        p.addProperty("size", first(params, "size"));
        p.addProperty("condition", first(params, "condition").isEmpty() ? "New" : first(params, "condition"));
        p.addProperty("quantity", defaultQuantity(params));
        p.addProperty("status", "live");
        p.add("images", images);
        p.addProperty("city", str(address, "city"));
        p.addProperty("pincode", str(address, "pincode"));
        b.records("products").add(p);
        return null;
    }

    /** The quantity of the default size on bulk sell's size page (variantData), else 1. */
    private static int defaultQuantity(JsonObject params) {
        JsonElement sizes = params == null ? null : params.get("variantData");
        if (sizes != null && sizes.isJsonObject()) for (Map.Entry<String, JsonElement> e : sizes.getAsJsonObject().entrySet()) {
            JsonObject size = e.getValue().getAsJsonObject();
            if ("1".equals(str(size, "default"))) return Math.max(1, Integer.parseInt(str(size, "quantity")));
        }
        return 1;
    }

    /** The first answer under key, whether sent as a value or as a one-element array. */
    private static String first(JsonObject params, String key) {
        if (params == null || !params.has(key)) return "";
        JsonElement v = params.get(key);
        if (v.isJsonArray()) return v.getAsJsonArray().size() == 0 ? "" : v.getAsJsonArray().get(0).getAsString();
        return v.isJsonNull() ? "" : v.getAsString();
    }

    private JsonObject subCategory(String subCategoryId) {
        for (JsonObject c : snapshot("categories")) {
            for (JsonElement s : c.getAsJsonArray("subCategories")) {
                if (str(s.getAsJsonObject(), "subCategoryId").equals(subCategoryId)) return s.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- KYC ----

    /** Reads the document's number and name from its picture, and keeps the document. */
    private Object ocr(Backend.Req req) throws Exception {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        String type = req.param("type");
        if (attempts(user) >= MAX_KYC_ATTEMPTS) return fail("Maximum attempts reached", "3");
        byte[] bytes = base64(req.param("image"));
        BufferedImage img = bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        Map<String, String> text = img == null ? Map.of() : DocumentFont.fields(img);
        String number = text.getOrDefault("gst".equals(type) ? "GSTIN" : "PAN", "").trim().toUpperCase();
        if (number.isEmpty()) return failedAttempt(user, "Could not read the document", "2");
        if (!validNumber(type, number)) return failedAttempt(user, "Invalid document number", "1");
        String docId = "doc-" + b.newId();
        JsonObject doc = Backend.obj("docId", docId, "userId", user.get("userId").getAsString(), "docType", type,
                "number", number, "name", text.getOrDefault("NAME", ""), "imageUrl", req.param("base64Url"), "status", "SCANNED");
        b.records("kycDocuments").add(doc);
        return Backend.ok("Details read", "kycData", kycData(doc, text));
    }

    /** Checks the number (against the scanned document when one is named) and marks it verified. */
    private Object verify(Backend.Req req, String type, String number) {
        JsonObject user = req.user();
        if (user == null) return Backend.fail("Please login");
        number = number.trim().toUpperCase();
        if (attempts(user) >= MAX_KYC_ATTEMPTS) return fail("Maximum attempts reached", "3");
        if (!validNumber(type, number)) return failedAttempt(user, "Invalid document number", "1");
        String userId = user.get("userId").getAsString();
        JsonObject doc = req.param("docId").isEmpty() || req.param("docId").equals("NA") ? null : b.find("kycDocuments", "docId", req.param("docId"));
        boolean named = !req.param("docId").isEmpty() && !req.param("docId").equals("NA");
        if (named && doc == null) return Backend.fail("Document not found");
        if (doc != null && (!userId.equals(str(doc, "userId")) || !number.equals(str(doc, "number")))) {
            return failedAttempt(user, "The number does not match the document", "1");
        }
        if (doc == null) {
            doc = Backend.obj("docId", "doc-" + b.newId(), "userId", userId, "docType", type, "number", number,
                    "name", "", "imageUrl", req.param("imageUrl"), "status", "SCANNED");
            b.records("kycDocuments").add(doc);
        }
        doc.addProperty("status", "VERIFIED");
        return Backend.ok("Document verified", "kycData", kycData(doc, Map.of()));
    }

    private JsonObject kycData(JsonObject doc, Map<String, String> text) {
        boolean gst = "gst".equals(str(doc, "docType"));
        JsonObject d = new JsonObject();
        d.addProperty("nameOnDoc", str(doc, "name"));
        d.addProperty("panNumber", gst ? str(doc, "number").substring(2, 12) : str(doc, "number"));
        d.addProperty("gstNumber", gst ? str(doc, "number") : "");
        d.addProperty("nameOnPanCard", str(doc, "name"));
        d.addProperty("legalName", text.getOrDefault("LEGAL NAME", str(doc, "name")));
        d.addProperty("tradeName", text.getOrDefault("TRADE NAME", ""));
        d.addProperty("address", text.getOrDefault("ADDRESS", ""));
        d.addProperty("registrationDate", text.getOrDefault("REGISTERED", ""));
        d.addProperty("constitutionOfBusiness", text.getOrDefault("CONSTITUTION", ""));
        d.addProperty("fathersName", text.getOrDefault("FATHER", ""));
        d.addProperty("dateOfBirth", text.getOrDefault("DOB", ""));
        d.addProperty("age", 0);
        return Backend.obj("docId", str(doc, "docId"), "docType", str(doc, "docType"), "docStatus", str(doc, "status"),
                "docFile", str(doc, "imageUrl"), "nameOnDoc", str(doc, "name"), "data", d);
    }

    /** Failed document attempts of a user (kycAttempts); past the limit KYC is closed to them. */
    private int attempts(JsonObject user) {
        JsonObject a = b.find("kycAttempts", "userId", user.get("userId").getAsString());
        return a == null ? 0 : a.get("failed").getAsInt();
    }

    private Map<String, Object> failedAttempt(JsonObject user, String message, String errorCode) {
        String userId = user.get("userId").getAsString();
        JsonObject a = b.find("kycAttempts", "userId", userId);
        if (a == null) {
            a = Backend.obj("userId", userId, "failed", 0);
            b.records("kycAttempts").add(a);
        }
        a.addProperty("failed", a.get("failed").getAsInt() + 1);
        return fail(message, errorCode);
    }

    private static boolean validNumber(String type, String n) {
        return "gst".equals(type) ? n.matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][0-9A-Z]Z[0-9A-Z]") : n.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    private static Map<String, Object> fail(String message, String errorCode) {
        Map<String, Object> m = Backend.fail(message);
        m.put("errorCode", errorCode);
        return m;
    }

    private boolean kycVerified(String userId) {
        synchronized (b.records("kycDocuments")) {
            for (JsonObject d : b.records("kycDocuments")) {
                if (userId.equals(str(d, "userId")) && "VERIFIED".equals(str(d, "status"))) return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    private JsonObject settings() {
        return b.records("sellSettings").get(0);
    }

    private JsonObject plan(String userId) {
        JsonObject plan = b.find("sellPlans", "userId", userId);
        return plan != null && plan.get("validTill").getAsString().compareTo(java.time.LocalDate.now().toString()) >= 0 ? plan : null;
    }

    private JsonObject firstAddress(String userId) {
        return b.find("addresses", "userId", userId);
    }

    private String topCategory(String subCategoryId) {
        for (JsonObject c : snapshot("categories")) {
            for (JsonElement s : c.getAsJsonArray("subCategories")) {
                if (str(s.getAsJsonObject(), "subCategoryId").equals(subCategoryId)) return str(c, "categoryId");
            }
        }
        return null;
    }

    private String categoryName(String subCategoryId) {
        JsonObject d = categoryDetails(subCategoryId);
        return d == null ? "" : str(d, "categoryName");
    }

    private List<JsonObject> snapshot(String name) {
        List<JsonObject> list = b.records(name);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static String nearestColour(int rgb) {
        String best = "Grey";
        long bestD = Long.MAX_VALUE;
        for (Object[] c : COLOURS) {
            int v = (Integer) c[1];
            long dr = ((rgb >> 16) & 0xff) - ((v >> 16) & 0xff), dg = ((rgb >> 8) & 0xff) - ((v >> 8) & 0xff), db = (rgb & 0xff) - (v & 0xff);
            long d = dr * dr + dg * dg + db * db;
            if (d < bestD) {
                bestD = d;
                best = (String) c[0];
            }
        }
        return best;
    }

    private String colourIcon(String name) {
        for (Object[] c : COLOURS) {
            if (c[0].equals(name)) return b.media(String.format("colour-%06x.png", (Integer) c[1]));   // a swatch of the colour
        }
        return "";
    }

    static byte[] base64(String s) {
        if (s == null || s.isEmpty() || s.equals("NA")) return new byte[0];
        int comma = s.indexOf("base64,");
        if (comma >= 0) s = s.substring(comma + 7);
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static int intParam(Backend.Req req, String name, int dflt) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static boolean has(JsonObject o, String f) {
        return !str(o, f).isEmpty();
    }

    private static String blankNA(String s) {
        return s.equals("NA") ? "" : s;
    }

    static String str(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }
}
