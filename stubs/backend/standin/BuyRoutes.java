// Part of the stand-in backend: buying. A product's page, the pincode delivery check, the wishlist,
// the cart with its coupons and totals, the addresses to deliver to, and checkout: the payment
// options, online payments (which no gateway here ever pays: they stay unpaid, and only a test may
// mark one paid) and placing the order, which writes one record per product into "orders".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BuyRoutes implements Backend.Routes {

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;

        // the product page
        b.route("product/detailsV2", req -> {
            String id = req.param("productId").isEmpty() ? req.param("productToken") : req.param("productId");
            JsonObject p = b.find("products", "productId", id);
            if (p == null) return Backend.fail("This product is no longer available");
            return Backend.ok("", "data", productPage(p, req.userId()));
        });
        b.route("product/sellerStats", req -> {
            String sellerId = sellerIdOf(req.jsonObject());
            JsonObject user = req.user();
            int placed = 0;
            for (JsonObject o : snapshot("orders")) if (sellerId.equals(str(o, "sellerId"))) placed++;
            JsonObject stats = Backend.obj("isFollowing", follows(user, sellerId) ? "1" : "0", "isVerified", "1",
                    "sellerRating", "", "ordersFulfilledScore", placed + " orders",
                    "chatResponseRateScore", "-", "infoImage", b.media("seller-info.png"));
            return Backend.ok("", "data", stats);
        });
        b.route("product/pdProductList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : snapshot("products")) {
                if ("live".equals(str(p, "status")) && str(p, "sellerId").equals(req.param("extraParam"))) {
                    list.add(listProduct(p, req.userId()));
                }
            }
            return Backend.ok("", "products", list, "currentPage", "1", "nextPage", 0, "noPages", 1);
        });
        b.route("product/checkPincodeSeviceability", req -> {
            JsonObject pin = b.find("pincodes", "pincode", req.param("pincode"));
            if (pin == null || pin.get("serviceable").getAsInt() != 1) {
                return Backend.fail("Sorry, we do not deliver to " + req.param("pincode") + " yet");
            }
            return Backend.ok("Delivery available to " + str(pin, "city") + " in 3-5 days");
        });

        // the wishlist
        b.route("wishlist/addproduct", req -> {
            if (req.user() == null) return Backend.fail("Please log in to use your wishlist");
            if (b.find("products", "productId", req.param("productId")) == null) return Backend.fail("Product not found");
            JsonObject w = wishlistEntry(req.userId(), req.param("productId"));
            if (w == null) {
                w = Backend.obj("wishlistId", b.newId(), "userId", req.userId(), "productId", req.param("productId"),
                        "sku", req.param("sku"), "variantName", req.param("variantName"), "addedAt", Instant.now().toString());
                b.records("wishlist").add(w);
            }
            return Backend.ok("Added to your wishlist", "wishlistId", w.get("wishlistId").getAsInt());
        });
        b.route("wishlist/removeproduct", req -> {
            JsonObject w = b.find("wishlist", "wishlistId", req.param("wishlistId"));
            if (w == null || !req.userId().equals(str(w, "userId"))) return Backend.fail("This product is not in your wishlist");
            b.records("wishlist").remove(w);
            return Backend.ok("Removed from your wishlist");
        });
        b.route("wishlist/getuserwishlist", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject w : snapshot("wishlist")) {
                if (!req.userId().equals(str(w, "userId"))) continue;
                JsonObject p = b.find("products", "productId", str(w, "productId"));
                if (p == null) continue;
                list.add(Backend.obj("wishlistId", str(w, "wishlistId"), "product", Backend.obj(
                        "productId", p.get("productId").getAsInt(), "productToken", null, "productType", "NORMAL",
                        "title", str(p, "title"), "brand", str(p, "brand"), "categoryId", str(p, "categoryId"),
                        "image", image(p), "productPrice", price(p), "labelPrice", mrp(p), "percentOff", percentOff(p),
                        "priceRange", new JsonArray(), "sku", str(w, "sku"), "variantAttribute", "Size",
                        "variantName", size(p))));
            }
            return Backend.ok("", "wishlistProducts", list);
        });
        b.route("wishlist/moveToCart", req -> {
            JsonObject w = b.find("wishlist", "wishlistId", req.param("wishlistId"));
            if (w == null || !req.userId().equals(str(w, "userId"))) return Backend.fail("This product is not in your wishlist");
            String error = addToCart(req.userId(), str(w, "productId"), str(w, "sku"), 1);
            if (error != null) return Backend.fail(error);
            b.records("wishlist").remove(w);
            return Backend.ok("Moved to your cart");
        });

        // the cart
        b.route("cart/addToCart", req -> {
            if (req.user() == null) return Backend.fail("Please log in to add to your cart");
            int quantity = req.param("quantity").isEmpty() ? 1 : Integer.parseInt(req.param("quantity"));
            String error = addToCart(req.userId(), req.param("productId"), req.param("sku"), quantity);
            return error == null ? Backend.ok("Added to your cart") : Backend.fail(error);
        });
        b.route("cart/getUserCart", req -> {
            if (req.user() == null) return Backend.fail("Please log in to see your cart");
            return cart(req.userId());
        });
        b.route("cart/editQuantity", req -> {
            JsonObject line = cartLine(req, req.param("cartId"));
            if (line == null) return Backend.fail("This product is not in your cart");
            int quantity = Integer.parseInt(req.param("newQuantity"));
            JsonObject p = b.find("products", "productId", str(line, "productId"));
            if (quantity < 1) return Backend.fail("Quantity must be at least 1");
            if (quantity > p.get("quantity").getAsInt()) return Backend.fail("Only " + p.get("quantity").getAsInt() + " left in stock");
            line.addProperty("quantity", quantity);
            return Backend.ok("Quantity updated");
        });
        b.route("cart/removeFromCart", req -> {
            int removed = 0;
            for (String cartId : req.param("cartId").split(",")) {
                JsonObject line = cartLine(req, cartId.trim());
                if (line != null && b.records("cart").remove(line)) removed++;
            }
            return removed > 0 ? Backend.ok("Removed from your cart") : Backend.fail("This product is not in your cart");
        });
        b.route("cart/moveToWishlist", req -> {
            JsonObject line = cartLine(req, req.param("cartId"));
            if (line == null) return Backend.fail("This product is not in your cart");
            moveToWishlist(line);
            return Backend.ok("Moved to your wishlist");
        });
        b.route("cart/moveCart", req -> {
            for (JsonObject line : snapshot("cart")) if (req.userId().equals(str(line, "userId"))) moveToWishlist(line);
            return Backend.ok("Your cart was moved to your wishlist");
        });

        // coupons
        b.route("coupon/liveCoupons", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : snapshot("coupons")) list.add(activeCoupon(c));
            return Backend.ok("", "activeCouponsList", list);
        });
        b.route("coupon/applyCoupon", req -> {
            JsonObject token = latestToken(req.userId());
            if (token == null) return Backend.fail("Please open your cart again");
            JsonObject coupon = null;
            for (JsonObject c : snapshot("coupons")) {
                if (str(c, "code").equalsIgnoreCase(req.param("couponCode"))) coupon = c;
            }
            Map<String, Object> refused = Backend.fail("Invalid coupon code");
            refused.put("errorCode", "6");
            if (coupon == null) return refused;
            Totals t = totals(req.userId(), null);
            int minimum = Integer.parseInt(str(coupon, "minimumCap"));
            if (t.items < minimum) {
                refused.put("message", "Add items worth ₹" + (minimum - t.items) + " more to use " + str(coupon, "code"));
                refused.put("errorCode", "501");
                return refused;
            }
            token.addProperty("couponId", str(coupon, "couponId"));
            Totals withCoupon = totals(req.userId(), coupon);
            List<Integer> cartIds = new ArrayList<>();
            for (JsonObject line : t.lines) cartIds.add(line.get("cartId").getAsInt());
            return Backend.ok(str(coupon, "code") + " applied: you save ₹" + withCoupon.couponOff,
                    "cartToken", str(token, "cartToken"), "finalAmount", withCoupon.payable,
                    "newCartSummary", withCoupon.summary(), "appliedCouponCartIds", cartIds, "errorCode", "");
        });

        // addresses to deliver to
        b.route("address/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : snapshot("addresses")) if (req.userId().equals(str(a, "userId"))) list.add(a);
            return Backend.ok("", "data", list);
        });

        // checkout
        b.route("checkout/summary", req -> {
            JsonObject body = req.jsonObject();
            String checkoutFor = str(body, "checkoutFor");
            JsonObject data = body.has("checkoutData") ? body.getAsJsonObject("checkoutData") : new JsonObject();
            int amount;
            if (checkoutFor.startsWith("PLACE_ORDER")) {
                JsonObject token = b.find("cartTokens", "cartToken", str(data, "cartToken"));
                if (token == null || totals(req.userId(), null).lines.isEmpty()) return Backend.fail("Your cart is empty");
                amount = totals(req.userId(), coupon(token)).payable;
            } else {
                amount = data.has("finalAmount") ? data.get("finalAmount").getAsInt() : 0;
            }
            List<Object> methods = new ArrayList<>();
            methods.add(method("upi", "UPI", "Pay with any UPI app or UPI ID", "razorpay", List.of()));
            methods.add(method("card", "Credit / Debit card", "", "razorpay", List.of()));
            methods.add(method("netBanking", "Net banking", "", "razorpay", List.of(
                    bank("HDFC", "HDFC Bank"), bank("ICIC", "ICICI Bank"), bank("SBIN", "State Bank of India"))));
            if (checkoutFor.startsWith("PLACE_ORDER")) methods.add(method("cod", "Cash on delivery", "Pay when your order arrives", "coutloot", List.of()));
            return Backend.ok("", "checkoutAmount", amount, "checkoutFor", checkoutFor, "infoText", "",
                    "availableOffers", List.of(), "preferredPaymentOptions", List.of(), "paymentMethods", methods,
                    "wallets", Backend.obj("infoText", "", "options", new JsonArray()), "advancePayment", null);
        });
        b.route("checkout/startPayment", req -> {
            if (req.user() == null) return Backend.fail("Please log in to pay");
            JsonObject body = req.jsonObject();
            JsonObject data = body.getAsJsonObject("paymentData");
            int amount = 0;
            String gateway = "";
            for (JsonElement e : data.getAsJsonArray("payments")) {
                JsonObject pay = e.getAsJsonObject();
                if (!"coutloot".equals(str(pay, "paymentGateway"))) {
                    amount += pay.get("paymentAmount").getAsInt();
                    gateway = str(pay, "paymentGateway");
                }
            }
            if (amount <= 0) return Backend.fail("Nothing to pay online");
            String paymentOrderId = "PAY" + b.newId();
            b.records("payments").add(Backend.obj("paymentOrderId", paymentOrderId, "userId", req.userId(),
                    "paymentFor", str(body, "paymentFor"), "cartToken", str(data, "cartToken"), "gateway", gateway,
                    "amount", amount, "status", "created", "createdAt", Instant.now().toString()));
            // after a failed payment the sheet suggests another way to pay: cash on delivery where it is offered (an order), else UPI
            JsonObject suggested = str(body, "paymentFor").startsWith("PLACE_ORDER")
                    ? Backend.obj("displayId", "cod", "displayName", "Cash on delivery", "displayText", "Pay when your order arrives",
                            "displayImage", b.media("pay-cod.png"), "displayStatus", "1", "paymentGateway", "coutloot", "usableAmount", "")
                    : Backend.obj("displayId", "upi", "displayName", "UPI", "displayText", "Pay with any UPI app or UPI ID",
                            "displayImage", b.media("pay-upi.png"), "displayStatus", "1", "paymentGateway", "razorpay", "usableAmount", "");
            return Backend.ok("", "paymentOrderId", paymentOrderId, "orderToken", null, "waitingTimer", 60,
                    "checksumData", "txn-" + paymentOrderId, "paymentObject", Backend.obj("paymentId", "",
                            "paymentMethodName", gateway, "paymentAmount", amount, "paymentGateway", gateway),
                    "suggestedPaymentMethod", suggested, "suggestedPaymentMethodList", List.of(suggested));
        });
        b.route("checkout/checkPaymentStatus", req -> {
            JsonObject data = req.jsonObject().getAsJsonObject("paymentData");
            JsonObject payment = b.find("payments", "paymentOrderId", str(data, "paymentOrderId"));
            if (payment == null) return Backend.fail("No such payment");
            boolean paid = "paid".equals(str(payment, "status"));
            if (!paid) payment.addProperty("status", "failed");
            return Backend.ok(paid ? "Payment received" : "Payment not received", "paymentStatus", paid ? "VERIFIED" : "FAILED",
                    "paymentId", paid ? str(payment, "paymentId") : "", "recheck", 0);
        });
        b.route("checkout/placeOrder", req -> {
            if (req.user() == null) return Backend.fail("Please log in to place your order");
            JsonObject body = req.jsonObject();
            JsonObject data = body.getAsJsonObject("paymentData");
            JsonObject address = b.find("addresses", "addressId", str(data, "addressId"));
            if (address == null || !req.userId().equals(str(address, "userId"))) return Backend.fail("Please choose a delivery address");
            JsonObject token = b.find("cartTokens", "cartToken", str(data, "cartToken"));
            if (token == null || !req.userId().equals(str(token, "userId"))) return Backend.fail("Your cart has changed, please open it again");
            String mode = "";
            for (JsonElement e : data.getAsJsonArray("payments")) {
                JsonObject pay = e.getAsJsonObject();
                String gateway = str(pay, "paymentGateway");
                if (!"coutloot".equals(gateway)) {
                    JsonObject payment = b.find("payments", "paymentId", str(pay, "paymentId"));
                    if (payment == null || !"paid".equals(str(payment, "status"))) return Backend.fail("Payment not received");
                }
                mode = str(pay, "paymentMethodName");
            }
            if (mode.isEmpty()) return Backend.fail("Please choose how to pay");
            Totals t = totals(req.userId(), coupon(token));
            if (t.lines.isEmpty()) return Backend.fail("Your cart is empty");
            String orderId = "ORD" + b.newId();
            List<String> categories = new ArrayList<>();
            for (JsonObject line : t.lines) {
                JsonObject p = b.find("products", "productId", str(line, "productId"));
                int quantity = line.get("quantity").getAsInt();
                if (quantity > p.get("quantity").getAsInt()) return Backend.fail(str(p, "title") + ": only " + p.get("quantity").getAsInt() + " left");
            }
            for (JsonObject line : t.lines) {
                JsonObject p = b.find("products", "productId", str(line, "productId"));
                int quantity = line.get("quantity").getAsInt();
                JsonObject order = Backend.obj("orderId", orderId + "-" + str(p, "productId"), "buyerId", req.userId(),
                        "sellerId", str(p, "sellerId"), "productId", str(p, "productId"), "sku", str(line, "sku"),
                        "quantity", quantity, "amount", t.amountOf(line), "paymentMode", mode, "status", "placed",
                        "address", address.deepCopy(), "createdAt", Instant.now().toString());
                b.records("orders").add(order);
                p.addProperty("quantity", p.get("quantity").getAsInt() - quantity);
                b.records("cart").remove(line);
                JsonObject category = b.find("categories", "categoryId", str(p, "categoryId"));
                categories.add(category == null ? "" : str(category, "name"));
            }
            b.records("cartTokens").remove(token);
            return Backend.ok("Your order is placed", "orderId", orderId, "categoryName", String.join(",", categories), "dynamicViews", null);
        });
    }

    // ---- the product page ----

    private JsonArray productPage(JsonObject p, String userId) {
        JsonArray page = new JsonArray();
        JsonArray images = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("images")) images.add(b.media(e.getAsString()));
        page.add(Backend.obj("viewType", "IMAGES", "imageArr", images));

        JsonObject w = wishlistEntry(userId, str(p, "productId"));
        JsonObject details = Backend.obj("productId", str(p, "productId"), "title", str(p, "title"), "productType", p.has("productType") ? str(p, "productType") : "NORMAL",
                "productUrl", "https://www.marketplace.example/product?productId=" + str(p, "productId"),
                "priceDetails", priceDetails(p), "isWishlisted", w == null ? 0 : w.get("wishlistId").getAsInt(),
                "ratings", "", "tags", new JsonArray());
        page.add(Backend.obj("viewType", "DETAILS", "data", List.of(details)));

        String sku = sku(p);
        JsonObject variant = Backend.obj("default", 1, "quantity", p.get("quantity").getAsInt(), "sku", sku,
                "variantName", size(p), "priceDetails", priceDetails(p));
        JsonObject color = Backend.obj("default", 1, "displayTitle", str(p, "color"), "displayIcon", image(p),
                "displayId", p.get("productId").getAsInt());
        page.add(Backend.obj("viewType", "VARIANTS", "data", List.of(Backend.obj("colors", List.of(color),
                "variants", List.of(variant), "sizeChart", b.media("size-chart.png")))));

        page.add(Backend.obj("viewType", "PINCODE", "title", "Check delivery to your pincode"));
        page.add(Backend.obj("viewType", "DESCRIPTION", "title", "Description",
                "data", List.of(Backend.obj("desc", str(p, "description") + "\nCondition: " + str(p, "condition")))));

        JsonObject seller = b.find("users", "userId", str(p, "sellerId"));
        JsonObject user = b.find("users", "userId", userId);
        JsonObject stats = Backend.obj("apiURL", "product/sellerStats", "params", Backend.obj("sellerId", Double.parseDouble(str(p, "sellerId"))));
        page.add(Backend.obj("viewType", "SELLER_DETAILS", "data", List.of(Backend.obj("userId", str(p, "sellerId"),
                "name", seller == null ? "" : str(seller, "name"), "city", str(p, "city"),
                "profilePic", b.media("seller-" + str(p, "sellerId") + ".png"), "sellerSince", "",
                "followState", follows(user, str(p, "sellerId")) ? "1" : "0", "apiCall", Backend.obj("apiCall", stats)))));

        JsonObject more = Backend.obj("apiURL", "product/pdProductList",
                "params", Backend.obj("productType", "seller", "extraParam", str(p, "sellerId")));
        page.add(Backend.obj("viewType", "PRODUCTS", "data", List.of(Backend.obj("title", "More from this seller",
                "orientation", "horizontal", "apiCall", more))));
        return page;
    }

    private JsonObject priceDetails(JsonObject p) {
        return Backend.obj("listedPrice", String.valueOf(price(p)), "labelPrice", String.valueOf(mrp(p)),
                "percentOff", String.valueOf(percentOff(p)));
    }

    /** A product as the product lists show it. */
    private JsonObject listProduct(JsonObject p, String userId) {
        JsonObject prices = Backend.obj("listedPrice", String.valueOf(price(p)), "labelPrice", String.valueOf(mrp(p)),
                "percentOff", String.valueOf(percentOff(p)), "priceRange", new JsonArray());
        JsonObject variant = Backend.obj("sku", sku(p), "default", 1, "quantity", p.get("quantity").getAsInt(),
                "variantUrl", "", "priceDetails", prices, "variantName", size(p));
        JsonObject w = wishlistEntry(userId, str(p, "productId"));
        JsonObject seller = b.find("users", "userId", str(p, "sellerId"));
        return Backend.obj("productId", str(p, "productId"), "productToken", null, "productType", "NORMAL",
                "wishlistId", w == null ? 0 : w.get("wishlistId").getAsInt(),
                "details", Backend.obj("title", str(p, "title"), "brand", str(p, "brand"), "condition", str(p, "condition"),
                        "description", str(p, "description"), "priceDetails", prices, "variants", List.of(variant),
                        "variantAttribute", "Size"),
                "images", Backend.obj("mainImages", List.of(image(p)), "thumbImages", List.of(image(p))),
                "sellerDetails", Backend.obj("userId", str(p, "sellerId"), "name", seller == null ? "" : str(seller, "name"),
                        "city", str(p, "city"), "isFollowing", false),
                "loggedInUser", Backend.obj("inCart", 0, "inWishlist", w == null ? 0 : 1, "isFollowing", 0));
    }

    // ---- the cart ----

    private String addToCart(String userId, String productId, String sku, int quantity) {
        JsonObject p = b.find("products", "productId", productId);
        if (p == null || !"live".equals(str(p, "status"))) return "This product is no longer available";
        if (userId.equals(str(p, "sellerId"))) return "This is your own product";
        for (JsonObject line : snapshot("cart")) {
            if (userId.equals(str(line, "userId")) && productId.equals(str(line, "productId"))) {
                int total = line.get("quantity").getAsInt() + quantity;
                if (total > p.get("quantity").getAsInt()) return "Only " + p.get("quantity").getAsInt() + " left in stock";
                line.addProperty("quantity", total);
                return null;
            }
        }
        if (quantity > p.get("quantity").getAsInt()) return "Only " + p.get("quantity").getAsInt() + " left in stock";
        b.records("cart").add(Backend.obj("cartId", b.newId(), "userId", userId, "productId", productId,
                "sku", sku.isEmpty() || "null".equals(sku) ? sku(p) : sku, "quantity", quantity,
                "addedAt", Instant.now().toString()));
        return null;
    }

    private Map<String, Object> cart(String userId) {
        Totals t = totals(userId, null);
        JsonObject token = Backend.obj("cartToken", "cart-" + b.newId(), "userId", userId, "couponId", "");
        b.records("cartTokens").add(token);
        Map<String, List<Object>> bySeller = new LinkedHashMap<>();
        Map<String, Integer> sellerTotals = new LinkedHashMap<>();
        for (JsonObject line : t.lines) {
            JsonObject p = b.find("products", "productId", str(line, "productId"));
            int quantity = line.get("quantity").getAsInt();
            int stock = p.get("quantity").getAsInt();
            JsonObject category = b.find("categories", "categoryId", str(p, "categoryId"));
            JsonObject product = Backend.obj("productId", p.get("productId").getAsInt(), "productToken", null,
                    "title", str(p, "title"), "brand", str(p, "brand"), "image", image(p),
                    "categoryId", Long.parseLong(str(p, "categoryId")), "categoryName", category == null ? "" : str(category, "name"),
                    "cartPrice", price(p), "productPrice", price(p), "labelPrice", mrp(p), "percentOff", percentOff(p),
                    "maxCount", stock, "quantity", quantity, "sku", str(line, "sku"), "variantAttribute", "Size",
                    "variantName", size(p), "productType", "NORMAL", "transactionType", "", "productSlug", "",
                    "vendorType", "", "warehouse", "", "availableOffers", null,
                    "productRemark", stock < quantity ? "Only " + stock + " left in stock" : "NA",
                    "productAvaliability", "live".equals(str(p, "status")) && stock >= quantity ? 1 : 0);
            bySeller.computeIfAbsent(str(p, "sellerId"), k -> new ArrayList<>()).add(Backend.obj("cartId",
                    line.get("cartId").getAsInt(), "addedTime", 0, "cartAmount", t.amountOf(line), "freeShipping", 1,
                    "product", product, "discountFromSeller", null));
            sellerTotals.merge(str(p, "sellerId"), t.amountOf(line), Integer::sum);
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : bySeller.entrySet()) {
            JsonObject seller = b.find("users", "userId", e.getKey());
            int total = sellerTotals.get(e.getKey());
            groups.add(Backend.obj("vendorName", seller == null ? "" : str(seller, "name"), "products", e.getValue(),
                    "vendorCartSummary", List.of(Backend.obj("displayTitle", "Package total", "displayValue", "₹ " + total,
                            "displayAmount", total, "textColor", "#212121"))));
        }
        List<Object> coupons = new ArrayList<>();
        for (JsonObject c : snapshot("coupons")) coupons.add(activeCoupon(c));
        JsonObject address = null;
        for (JsonObject a : snapshot("addresses")) if (address == null && userId.equals(str(a, "userId"))) address = a;
        return Backend.ok("", "cartProducts", groups, "cartToken", str(token, "cartToken"), "finalAmount", t.payable,
                "newCartSummary", t.summary(), "activeCoupons", coupons, "paymentMethods", null,
                "defaultPayment", Backend.obj("displayId", "cod", "displayText", "Cash on delivery",
                        "displayDesc", "Pay when your order arrives", "displayIcon", b.media("pay-cod.png")),
                "codEnabled", Backend.obj("isEnabled", 1, "displayText", ""), "businessIdRequired", null,
                "offerBannerUrl", "", "note", "NA", "completeProfile", "0", "checkOut", 1, "crossBorder", 0,
                "messageData", null, "deliveryAddress", address);
    }

    private JsonObject cartLine(Backend.Req req, String cartId) {
        JsonObject line = b.find("cart", "cartId", cartId);
        return line != null && req.userId().equals(str(line, "userId")) ? line : null;
    }

    private void moveToWishlist(JsonObject line) {
        String userId = str(line, "userId");
        if (wishlistEntry(userId, str(line, "productId")) == null) {
            b.records("wishlist").add(Backend.obj("wishlistId", b.newId(), "userId", userId, "productId", str(line, "productId"),
                    "sku", str(line, "sku"), "variantName", "", "addedAt", Instant.now().toString()));
        }
        b.records("cart").remove(line);
    }

    /** The user's cart lines with their sums; with a coupon its discount comes off the payable amount. */
    private Totals totals(String userId, JsonObject coupon) {
        Totals t = new Totals();
        for (JsonObject line : snapshot("cart")) {
            if (!userId.equals(str(line, "userId"))) continue;
            JsonObject p = b.find("products", "productId", str(line, "productId"));
            if (p == null) continue;
            t.lines.add(line);
            int quantity = line.get("quantity").getAsInt();
            t.mrp += mrp(p) * quantity;
            t.items += price(p) * quantity;
        }
        if (coupon != null && t.items >= Integer.parseInt(str(coupon, "minimumCap"))) {
            t.coupon = str(coupon, "code");
            t.couponOff = Integer.parseInt(str(coupon, "amountOff")) + t.items * Integer.parseInt(str(coupon, "percentOff")) / 100;
        }
        t.payable = t.items - t.couponOff;
        return t;
    }

    private final class Totals {
        final List<JsonObject> lines = new ArrayList<>();
        int mrp;
        int items;
        String coupon = "";
        int couponOff;
        int payable;

        /** What a line costs after the coupon, shared out by the line's part of the items' total (counted from the
         *  lines before it, so the shares add up to the coupon). */
        int amountOf(JsonObject line) {
            int before = 0;
            for (JsonObject l : lines.subList(0, lines.indexOf(line))) before += itemsOf(l);
            int amount = itemsOf(line);
            return items == 0 ? amount : amount - (couponOff * (before + amount) / items - couponOff * before / items);
        }

        private int itemsOf(JsonObject line) {
            return price(b.find("products", "productId", str(line, "productId"))) * line.get("quantity").getAsInt();
        }

        List<Object> summary() {
            List<Object> rows = new ArrayList<>();
            rows.add(row("mrp", "Total MRP", "₹ " + mrp, mrp, "#424242"));
            rows.add(row("discount", "Discount on MRP", "- ₹ " + (mrp - items), mrp - items, "#2E7D32"));
            if (couponOff > 0) rows.add(row("coupon", "Coupon " + coupon, "- ₹ " + couponOff, couponOff, "#2E7D32"));
            rows.add(row("delivery", "Delivery", "Free", 0, "#424242"));
            rows.add(row("total", "Total amount", "₹ " + payable, payable, "#212121"));
            return rows;
        }

        private JsonObject row(String key, String title, String value, int amount, String color) {
            return Backend.obj("displayKey", key, "displayTitle", title, "displayValue", value, "displayAmount", amount, "textColor", color);
        }
    }

    private JsonObject latestToken(String userId) {
        JsonObject last = null;
        for (JsonObject t : snapshot("cartTokens")) if (userId.equals(str(t, "userId"))) last = t;
        return last;
    }

    private JsonObject coupon(JsonObject token) {
        return str(token, "couponId").isEmpty() ? null : b.find("coupons", "couponId", str(token, "couponId"));
    }

    private JsonObject activeCoupon(JsonObject c) {
        return Backend.obj("couponId", str(c, "couponId"), "code", str(c, "code"), "dealType", str(c, "dealType"),
                "amountOff", str(c, "amountOff"), "percentOff", str(c, "percentOff"), "minimumCap", str(c, "minimumCap"),
                "details1", str(c, "details1"), "details2", "", "offer", str(c, "offer"), "validity", str(c, "validity"),
                "bgColor", str(c, "bgColor"), "textColor", str(c, "textColor"), "seen", "1", "selected", false);
    }

    // ---- checkout ----

    private JsonObject method(String id, String name, String text, String gateway, List<Object> subOptions) {
        return Backend.obj("displayId", id, "displayName", name, "displayText", text, "displayTextColor", "#616161",
                "displayImage", b.media("pay-" + id + ".png"), "displayStatus", "1", "enabled", "1", "showOptions", "1",
                "paymentGateway", gateway, "subOptions", subOptions);
    }

    private JsonObject bank(String code, String name) {
        return Backend.obj("displayId", code, "bankCode", code, "displayName", name, "packageName", "",
                "displayImage", b.media("bank-" + code + ".png"));
    }

    // ---- helpers ----

    private JsonObject wishlistEntry(String userId, String productId) {
        for (JsonObject w : snapshot("wishlist")) {
            if (userId.equals(str(w, "userId")) && productId.equals(str(w, "productId"))) return w;
        }
        return null;
    }

    private boolean follows(JsonObject user, String userId) {
        if (user == null || !user.has("following")) return false;
        for (JsonElement e : user.getAsJsonArray("following")) if (userId.equals(e.getAsString())) return true;
        return false;
    }

    private static String sellerIdOf(JsonObject apiCall) {
        JsonObject params = apiCall.has("params") ? apiCall.getAsJsonObject("params") : new JsonObject();
        return params.has("sellerId") ? String.valueOf((long) params.get("sellerId").getAsDouble()) : "";
    }

    private List<JsonObject> snapshot(String collection) {
        List<JsonObject> list = b.records(collection);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private String image(JsonObject p) {
        JsonArray images = p.getAsJsonArray("images");
        return b.media(images.size() == 0 ? "product-" + str(p, "productId") + ".png" : images.get(0).getAsString());
    }

    private static String sku(JsonObject p) {
        return "SKU-" + str(p, "productId");
    }

    private static int price(JsonObject p) {
        return p.get("price").getAsInt();
    }

    private static int mrp(JsonObject p) {
        return p.get("listedPrice").getAsInt();
    }

    private static int percentOff(JsonObject p) {
        return mrp(p) <= 0 ? 0 : Math.round(100f * (mrp(p) - price(p)) / mrp(p));
    }

    private static String size(JsonObject p) {
        return str(p, "size").isEmpty() ? "One size" : str(p, "size");
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
