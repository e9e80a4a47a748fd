// Part of the stand-in backend: orders after checkout, shipping and addresses. The buyer's orders
// (list, details, cancel, re-attempt, address check, mark received, instructions, return), the
// seller's pending orders (platform pickup or self-shipping: confirm, ship, deliver, cancel,
// schedule a pickup, waybills, parcel photos, returns received), invoices drawn from the seller's
// orders, packaging material (sizes, a cart of quantities, orders paid through a payment a test must
// mark paid), and the address book with its pincode checks. Orders are the "orders" records the
// checkout writes, one per product ("ORDn-productId", the transaction id; "ORDn" is the order).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderRoutes implements Backend.Routes {

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("MM/dd/yyyy, hh:mm:ss a", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);
    private static final int PAGE = 10;
    private static final List<String> CANCEL_REASONS = List.of("Ordered by mistake", "Found a better price",
            "Delivery is taking too long", "Want to change the address");

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        registerBuyer();
        registerSeller();
        registerInvoices();
        registerPackaging();
        registerAddresses();
    }

    // ---- the buyer's orders -------------------------------------------------------------------

    private void registerBuyer() {
        b.route("orders/getMyOrders", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login to see your orders");
            String search = req.param("searchText").trim().toLowerCase(Locale.ROOT);
            List<String> statuses = selectedStatuses(req.param("filters"));
            Map<String, List<JsonObject>> byOrder = new LinkedHashMap<>();
            List<JsonObject> mine = buyerOrders(str(me, "userId"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i);
                JsonObject p = product(o);
                if (!search.isEmpty() && !title(p).toLowerCase(Locale.ROOT).contains(search)
                        && !group(o).toLowerCase(Locale.ROOT).contains(search)) continue;
                if (!statuses.isEmpty() && !statuses.contains(appStatus(o))) continue;
                byOrder.computeIfAbsent(group(o), k -> new ArrayList<>()).add(o);
            }
            List<String> keys = new ArrayList<>(byOrder.keySet());
            int page = Math.max(0, intParam(req, "pageNo"));
            JsonArray data = new JsonArray();
            for (String key : page(keys, page)) {
                List<JsonObject> lines = byOrder.get(key);
                JsonObject first = lines.get(0);
                JsonArray products = new JsonArray();
                for (JsonObject o : lines) products.add(buyerProduct(o));
                data.add(Backend.obj("orderDate", DAY.format(created(first).atZone(ZONE)), "orderId", key, "orderToken", null,
                        "cashBackMessage", "", "myKiranaOrderId", "NA", "paymentStatus", str(first, "paymentMode"),
                        "deliveryAddress", addressOf(first), "products", products, "customInstructions", 0));
            }
            return Backend.ok("", "data", data, "session", str(me, "session"), "nextPage", (page + 1) * PAGE < keys.size() ? page + 1 : 0,
                    "returnReasons", returnReasons(), "filterGroups", List.of(statusFilter()));
        });

        b.route("orders/getOrderDetailsNew", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : snapshot("orders")) {
                if (group(o).equals(req.param("orderId")) && str(me, "userId").equals(str(o, "buyerId"))) lines.add(o);
            }
            if (lines.isEmpty()) return Backend.fail("This order is not in your orders");
            JsonObject first = lines.get(0);
            int total = 0;
            JsonArray products = new JsonArray();
            for (JsonObject o : lines) {
                if (!"cancelled".equals(str(o, "status"))) total += num(o, "amount");
                products.add(detailProduct(o));
            }
            JsonObject sellerAddress = null;
            for (JsonObject a : snapshot("addresses")) {
                if (sellerAddress == null && str(first, "sellerId").equals(str(a, "userId"))) sellerAddress = deliveryAddress(a);
            }
            List<Object> summary = List.of(row("Items", "₹" + total, "#212121"), row("Shipping", "₹0", "#212121"),
                    row("Order total", "₹" + total, "#1EC853"));
            List<Object> payments = List.of(row(str(first, "paymentMode").isEmpty() ? "Paid" : str(first, "paymentMode"), String.valueOf(total), "#212121"));
            return Backend.ok("", "data", Backend.obj("deliveryAddress", deliveryAddress(addressOf(first)), "sellerAddress", sellerAddress,
                    "newPayments", summary, "payments", payments, "orderDate", DAY.format(created(first).atZone(ZONE)),
                    "groceryOrder", "0", "orderId", group(first), "orderToken", null, "myKiranaOrderId", "NA",
                    "noOfItems", String.valueOf(lines.size()), "paymentStatus", str(first, "paymentMode"), "total", String.valueOf(total),
                    "product", products));
        });

        // The whole order is cancelled; every item must still be unshipped, and a reason is required.
        b.route("orders/cancelOrder", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            if (req.param("reason").trim().isEmpty()) return Backend.fail("Please select a reason to cancel the order");
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : snapshot("orders")) {
                if (group(o).equals(req.param("orderId")) && str(me, "userId").equals(str(o, "buyerId"))) lines.add(o);
            }
            if (lines.isEmpty()) return Backend.fail("This order is not in your orders");
            for (JsonObject o : lines) {
                if (!cancellable(o)) return Backend.fail("This order is " + appStatus(o).toLowerCase(Locale.ROOT).replace('_', ' ') + " and can no longer be cancelled");
            }
            for (JsonObject o : lines) cancel(o, "buyer", req.param("reason"), req.param("additionalComment"));
            return Backend.ok("Your order is cancelled");
        });

        b.route("orders/reattemptDelivery", req -> {
            JsonObject o = buyerLine(req, req.param("transactionId"));
            if (o == null) return Backend.fail("This order is not in your orders");
            if (!"return_at_hub".equals(str(o, "status"))) return Backend.fail("Only an undelivered order can be sent again");
            if ("1".equals(str(o, "reattempt"))) return Backend.fail("A re-attempt is already scheduled");
            LocalDate date;
            try {
                date = LocalDate.parse(req.param("date"), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            } catch (Exception e) {
                return Backend.fail("Please choose a date");
            }
            if (date.isBefore(LocalDate.now(ZONE))) return Backend.fail("Please choose a date from today on");
            o.addProperty("reattempt", "1");
            o.addProperty("reattemptDate", date.toString());
            move(o, "shipped");
            return Backend.ok("Delivery will be attempted again on " + DAY.format(date));
        });

        b.route("orders/confirmAddress", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject address = b.find("addresses", "addressId", req.param("addressId"));
            if (address == null || !str(me, "userId").equals(str(address, "userId"))) return Backend.fail("Please choose one of your addresses");
            String alternate = req.param("alternateNumber").trim();
            if (!alternate.isEmpty() && !alternate.matches("\\d{10}")) return Backend.fail("Please enter a 10 digit number");
            int changed = 0;
            for (JsonObject o : snapshot("orders")) {
                if (!group(o).equals(req.param("orderId")) || !str(me, "userId").equals(str(o, "buyerId"))) continue;
                if (!"placed".equals(str(o, "status"))) continue;
                JsonObject copy = address.deepCopy();
                if (!alternate.isEmpty()) copy.addProperty("alternateNumber", alternate);
                copy.addProperty("isBuyerVerified", "1");
                o.add("address", copy);
                changed++;
            }
            return changed == 0 ? Backend.fail("This order can no longer change its address") : Backend.ok("Address confirmed");
        });

        // The buyer confirms a self-shipped order arrived.
        b.route("orders/confirmDeliveredOrder", req -> {
            int done = 0;
            for (String id : ids(req.param("transactionIds"))) {
                JsonObject o = buyerLine(req, id);
                if (o == null) return Backend.fail("This order is not in your orders");
                if (!"delivered".equals(str(o, "status"))) return Backend.fail("This order is not delivered yet");
                o.addProperty("buyerReceived", "1");
                done++;
            }
            return done == 0 ? Backend.fail("Please choose an order") : Backend.ok("Thanks for confirming");
        });

        b.route("orders/getCustomInstructions", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            if (req.param("instructions").trim().isEmpty()) return Backend.fail("Please enter instructions");
            for (JsonObject o : snapshot("orders")) {
                if (group(o).equals(req.param("orderId")) && str(o, "productId").equals(req.param("productId"))
                        && str(me, "userId").equals(str(o, "buyerId"))) {
                    o.addProperty("instructions", req.param("instructions").trim());
                    return Backend.ok("Instructions sent to the seller");
                }
            }
            return Backend.fail("This order is not in your orders");
        });

        b.route("orders/returnProduct", req -> {
            JsonObject o = buyerLine(req, req.param("transactionId"));
            if (o == null) return Backend.fail("This order is not in your orders");
            if (!"delivered".equals(str(o, "status"))) return Backend.fail("Only a delivered order can be returned");
            if (req.param("reason").trim().isEmpty()) return Backend.fail("Please select a reason");
            JsonArray images = new JsonArray();
            for (String url : ids(req.param("imageUrls"))) images.add(url);
            o.addProperty("returnReason", req.param("reason").trim());
            o.add("returnImages", images);
            move(o, "return_requested");
            return Backend.ok("Your return request is placed");
        });
    }

    private JsonObject buyerProduct(JsonObject o) {
        JsonObject p = product(o);
        String status = appStatus(o);
        boolean sff = "SELLER_FULFILLED".equals(shippingType(o));
        boolean delivered = "delivered".equals(str(o, "status"));
        JsonObject seller = b.find("users", "userId", str(o, "sellerId"));
        return Backend.obj("allowReturn", delivered ? 1 : 0,
                "markDeliveredStatus", delivered && sff && !"1".equals(str(o, "buyerReceived")) ? 1 : 0,
                "returnStatus", str(o, "status").startsWith("return") ? 1 : 0, "askRating", 0,
                "productDetails", Backend.obj("brand", str(p, "brand"), "size", str(p, "size"), "quantity", String.valueOf(num(o, "quantity")),
                        "image", image(p), "sku", str(o, "sku"), "colour", str(p, "color").isEmpty() ? "NA" : str(p, "color"),
                        "sellingPrice", String.valueOf(num(o, "amount")), "title", title(p)),
                "productType", shippingType(o), "patnerImage", str(o, "vendorId").isEmpty() ? "NA" : b.media("partner-" + str(o, "vendorId") + ".png"),
                "productId", str(o, "productId"), "remark", remark(o), "status", status, "groceryOrder", "0",
                "reattempt", "1".equals(str(o, "reattempt")) ? "1" : "0", "quantity", String.valueOf(num(o, "quantity")),
                "isChatAvailable", "0", "statusColorCode", statusColor(o), "statusDate", SLASH.format(changed(o).atZone(ZONE)),
                "statusTracking", tracking(o), "sellerDetails", Backend.obj("name", seller == null ? "" : str(seller, "name"),
                        "profilePic", seller == null ? "" : str(seller, "profilePic"), "userId", str(o, "sellerId")),
                "trackingLink", "", "maxReturnDate", "", "transactionId", str(o, "orderId"), "crossBorder", 0,
                "customInstructions", "placed".equals(str(o, "status")) ? 1 : 0, "orderAmount", num(o, "amount"),
                "showCancelButton", cancellable(o), "cancelOrderReasons", CANCEL_REASONS, "cancellationPolicyUrl", b.host() + "cancellation-policy");
    }

    private JsonObject detailProduct(JsonObject o) {
        JsonObject p = product(o);
        JsonObject seller = b.find("users", "userId", str(o, "sellerId"));
        return Backend.obj("allowReturn", "delivered".equals(str(o, "status")) ? 1 : 0, "askRating", 0, "maxReturnDate", "",
                "productType", shippingType(o), "groceryOrder", "0",
                "estimatedDeliveryDate", SLASH.format(created(o).atZone(ZONE).plusDays(5)),
                "productDetails", Backend.obj("brand", str(p, "brand"), "image", image(p), "sellingPrice", String.valueOf(num(o, "amount")),
                        "title", title(p), "size", str(p, "size")),
                "productId", str(o, "productId"), "refundAmountIssued", "0", "quantity", num(o, "quantity"), "status", appStatus(o),
                "sellerDetails", Backend.obj("name", seller == null ? "" : str(seller, "name"), "profilePic", "", "userId", str(o, "sellerId")),
                "statusColorCode", statusColor(o), "trackingLink", "", "balanceAmount", null,
                "transactionId", Long.parseLong("0" + str(o, "orderId").replaceAll("\\D", "")), "crossBorder", 0);
    }

    /** Four steps: placed, confirmed or picked up, shipped, delivered; a cancelled order shows placed and cancelled. */
    private List<Object> tracking(JsonObject o) {
        String status = str(o, "status");
        String placed = SLASH.format(created(o).atZone(ZONE));
        String now = SLASH.format(changed(o).atZone(ZONE));
        if ("cancelled".equals(status)) {
            return List.of(step("ORDER_PLACED", "Placed", placed, true), step("CANCELLED", "Cancelled", now, true));
        }
        int reached = List.of("placed", "confirmed", "shipped", "delivered").indexOf(status);
        if ("pickup_scheduled".equals(status)) reached = 1;
        if (status.startsWith("return")) reached = 3;
        return List.of(step("ORDER_PLACED", "Placed", placed, true), step("CONFIRMED", "Confirmed", reached >= 1 ? now : "", reached >= 1),
                step("SHIPPED", "Shipped", reached >= 2 ? now : "", reached >= 2), step("DELIVERED", "Delivered", reached >= 3 ? now : "", reached >= 3));
    }

    private static JsonObject step(String status, String text, String date, boolean active) {
        return Backend.obj("status", status, "displayText", text, "date", date, "active", active ? "1" : "0");
    }

    private JsonObject statusFilter() {
        List<Object> data = new ArrayList<>();
        String[][] options = {{"Placed", "ORDER_PLACED"}, {"Shipped", "SHIPPED"}, {"Delivered", "DELIVERED"}, {"Cancelled", "CANCELLED"}};
        for (String[] opt : options) data.add(Backend.obj("displayText", opt[0], "displayId", List.of(opt[1]), "selected", false));
        return Backend.obj("displayFilterId", "status", "selection", "MULTIPLE", "displayHeader", "Order status", "displayData", data);
    }

    /** The status codes chosen in the filter sheet (a JSON list of {displayFilterId, selectedFilters}). */
    private static List<String> selectedStatuses(String filters) {
        List<String> out = new ArrayList<>();
        if (filters.trim().isEmpty()) return out;
        try {
            for (JsonElement e : JsonParser.parseString(filters).getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                if (!f.has("selectedFilters")) continue;
                for (JsonElement s : f.getAsJsonArray("selectedFilters")) out.add(s.getAsString());
            }
        } catch (Exception e) {
            return out;
        }
        return out;
    }

    private List<Object> returnReasons() {
        return List.of(Backend.obj("reasonId", "1", "reasonText", "Damaged product", "returnIcon", b.media("return-damaged.png")),
                Backend.obj("reasonId", "2", "reasonText", "Wrong product", "returnIcon", b.media("return-wrong.png")),
                Backend.obj("reasonId", "3", "reasonText", "Size does not fit", "returnIcon", b.media("return-size.png")),
                Backend.obj("reasonId", "4", "reasonText", "Other", "returnIcon", b.media("return-other.png")));
    }

    private JsonObject buyerLine(Backend.Req req, String transactionId) {
        JsonObject me = req.user();
        JsonObject o = b.find("orders", "orderId", transactionId);
        return me == null || o == null || !str(me, "userId").equals(str(o, "buyerId")) ? null : o;
    }

    // ---- the seller's pending orders ----------------------------------------------------------

    private void registerSeller() {
        // Orders the platform's courier picks up, waiting for the seller to schedule the pickup.
        b.route("orders/getPendingOrders", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            return pendingAnswer(me, false);
        });
        // Orders the seller ships: waiting to be confirmed, shipped or marked delivered.
        b.route("orders/getSellerFulfilledOrder", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            return pendingAnswer(me, true);
        });

        b.route("orders/confirmPickup", req -> schedulePickup(req, false));
        b.route("orders/convertOrderToCoutloot", req -> schedulePickup(req, true));

        b.route("orders/confirmSellerOrder", req -> {
            if (req.param("shipDate").trim().isEmpty() || "NA".equals(req.param("shipDate"))) return Backend.fail("Select Order shipment date");
            List<JsonObject> lines = sellerLines(req, req.param("transactionIds"));
            if (lines == null) return Backend.fail("This order is not yours");
            for (JsonObject o : lines) {
                if (!"placed".equals(str(o, "status")) || !"SELLER_FULFILLED".equals(shippingType(o))) return Backend.fail("This order is already confirmed");
            }
            for (JsonObject o : lines) {
                o.addProperty("shipDate", req.param("shipDate").replace(" ", ""));
                move(o, "confirmed");
            }
            return Backend.ok("Order confirmed");
        });

        b.route("orders/shipSellerOrder", req -> {
            if (req.param("vendorAWB").trim().isEmpty()) return Backend.fail("Add AWB Tracking Number");
            String vendor = req.param("vendorId");
            if (vendor.isEmpty() || "null".equals(vendor)) return Backend.fail("Select Delivery Service Partner to ship order");
            List<JsonObject> lines = sellerLines(req, req.param("transactionIds"));
            if (lines == null) return Backend.fail("This order is not yours");
            for (JsonObject o : lines) {
                if (!"confirmed".equals(str(o, "status"))) return Backend.fail("Confirm the order before shipping it");
            }
            for (JsonObject o : lines) {
                o.addProperty("vendorId", vendor);
                o.addProperty("vendorAWB", req.param("vendorAWB").trim());
                o.addProperty("vendorName", "NA".equals(req.param("extraData")) ? vendorName(vendor) : req.param("extraData"));
                move(o, "shipped");
            }
            return Backend.ok("Order shipped");
        });

        b.route("orders/deliverSellerOrder", req -> {
            List<JsonObject> lines = sellerLines(req, req.param("transactionIds"));
            if (lines == null) return Backend.fail("This order is not yours");
            for (JsonObject o : lines) {
                if (!"shipped".equals(str(o, "status"))) return Backend.fail("Only a shipped order can be marked delivered");
            }
            for (JsonObject o : lines) move(o, "delivered");
            return Backend.ok("Order marked delivered");
        });

        b.route("orders/cancelProductSFF", req -> {
            if (req.param("reason").trim().isEmpty()) return Backend.fail("Please select a reason");
            List<JsonObject> lines = sellerLines(req, req.param("transactionId"));
            if (lines == null) return Backend.fail("This order is not yours");
            for (JsonObject o : lines) {
                if (!cancellable(o)) return Backend.fail("The order is shipped and can no longer be cancelled");
            }
            for (JsonObject o : lines) cancel(o, "seller", req.param("reason"), "");
            return Backend.ok("Order cancelled");
        });

        b.route("orders/returnReceivedSFF", req -> {
            List<JsonObject> lines = sellerLines(req, req.param("transactionId"));
            if (lines == null) return Backend.fail("This order is not yours");
            JsonObject o = lines.get(0);
            if (!"return_requested".equals(str(o, "status"))) return Backend.fail("No return is on its way for this order");
            move(o, "returned");
            return Backend.ok("Return received", "payments", List.of(row("Refund to buyer", "₹" + num(o, "amount"), "#FF4553")));
        });

        b.route("orders/getWayBills", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            Map<String, List<JsonObject>> byOrder = new LinkedHashMap<>();
            for (JsonObject o : snapshot("orders")) {
                if (str(me, "userId").equals(str(o, "sellerId")) && "pickup_scheduled".equals(str(o, "status"))) {
                    byOrder.computeIfAbsent(group(o), k -> new ArrayList<>()).add(o);
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byOrder.entrySet()) {
                JsonObject first = e.getValue().get(0);
                JsonArray products = new JsonArray();
                for (JsonObject o : e.getValue()) {
                    JsonObject p = product(o);
                    products.add(Backend.obj("image", image(p), "title", title(p), "brandName", str(p, "brand"), "productId", str(o, "productId"),
                            "orderId", e.getKey(), "mrp", String.valueOf(num(p, "listedPrice")), "size", str(p, "size"),
                            "serialNo", str(o, "orderId"), "userEarnings", String.valueOf(earnings(o))));
                }
                data.add(Backend.obj("pickupDate", str(first, "pickupDate"), "orderId", e.getKey(), "orderToken", null,
                        "products", products, "waybillId", str(first, "waybillId"), "waybillUrl", waybill(e.getKey(), e.getValue())));
            }
            return Backend.ok("", "data", data, "session", str(me, "session"));
        });

        b.route("orders/editParcelImage", req -> {
            JsonObject body = req.jsonObject();
            JsonObject me = req.user();
            JsonObject o = b.find("orders", "orderId", str(body, "transactionId"));
            if (me == null || o == null || !str(me, "userId").equals(str(o, "sellerId"))) return Backend.fail("This order is not yours");
            JsonArray images = body.has("images") ? body.getAsJsonArray("images") : new JsonArray();
            if (images.size() == 0) return Backend.fail("Please add a photo of the parcel");
            o.add("parcelImages", images.deepCopy());
            return Backend.ok("Parcel photos saved");
        });
    }

    private Map<String, Object> pendingAnswer(JsonObject me, boolean sellerFulfilled) {
        Map<String, List<JsonObject>> byOrder = new LinkedHashMap<>();
        List<String> open = sellerFulfilled ? List.of("placed", "confirmed", "shipped") : List.of("placed");
        for (JsonObject o : snapshot("orders")) {
            if (!str(me, "userId").equals(str(o, "sellerId")) || !open.contains(str(o, "status"))) continue;
            if ("SELLER_FULFILLED".equals(shippingType(o)) != sellerFulfilled) continue;
            byOrder.computeIfAbsent(group(o), k -> new ArrayList<>()).add(o);
        }
        JsonArray details = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byOrder.entrySet()) {
            JsonObject first = e.getValue().get(0);
            int total = 0;
            JsonArray products = new JsonArray();
            for (JsonObject o : e.getValue()) {
                total += num(o, "amount");
                JsonObject p = product(o);
                products.add(Backend.obj("orderId", e.getKey(), "serialNo", str(o, "orderId"), "productId", str(o, "productId"),
                        "title", title(p), "color", str(p, "color").isEmpty() ? "NA" : str(p, "color"), "quantity", String.valueOf(num(o, "quantity")),
                        "size", str(p, "size"), "brandName", str(p, "brand"), "mrp", String.valueOf(num(p, "listedPrice")),
                        "userEarnings", String.valueOf(earnings(o)), "comparePrice", String.valueOf(num(p, "listedPrice")),
                        "status", appStatus(o), "productStatus", str(o, "status"), "statusId", str(o, "status"), "image", image(p),
                        "isClosed", "0", "sku", str(o, "sku")));
            }
            JsonObject a = addressOf(first);
            JsonObject buyer = b.find("users", "userId", str(first, "buyerId"));
            details.add(Backend.obj("orderId", e.getKey(), "orderToken", null, "addressId", str(a, "addressId"),
                    "finalAmount", String.valueOf(total), "discount", "0", "shipping", "0", "orderAmount", String.valueOf(total),
                    "balanceAmount", "0", "status", str(first, "status"), "orderDate", DAY.format(created(first).atZone(ZONE)),
                    "paymentMode", str(first, "paymentMode"), "products", products,
                    // the pickup list tells the platform's orders by "SHIPVIACOUTLOOT" (OrderHeaderViewHolder), a listing the seller ships by "SELFSHIP"
                    "shippingType", sellerFulfilled ? shippingType(first)
                            : "SELF_SHIPPING".equals(str(product(first), "listingType")) ? "SELFSHIP" : "SHIPVIACOUTLOOT",
                    "buyerDetails", Backend.obj("addressId", str(a, "addressId"), "addressType", str(a, "addressType"), "area", str(a, "area"),
                            "city", str(a, "city"), "address", str(a, "address"), "flatNo", str(a, "flatNo"), "instructions", str(first, "instructions"),
                            "name", str(a, "name").isEmpty() && buyer != null ? str(buyer, "name") : str(a, "name"), "number", str(a, "number"),
                            "alternateNumber", str(a, "alternateNumber"), "pincode", str(a, "pincode"), "state", str(a, "state"))));
        }
        List<Object> addresses = new ArrayList<>();
        for (JsonObject a : snapshot("addresses")) {
            if (!str(me, "userId").equals(str(a, "userId"))) continue;
            addresses.add(Backend.obj("addressId", str(a, "addressId"), "addressType", str(a, "addressType"), "name", str(a, "name"),
                    "number", str(a, "number"), "address", str(a, "address").isEmpty() ? str(a, "flatNo") : str(a, "address"), "area", str(a, "area"),
                    "landmark", "", "city", str(a, "city"), "cityId", "", "state", str(a, "state"), "stateId", "", "pincode", str(a, "pincode")));
        }
        List<Object> reasons = new ArrayList<>();
        int i = 1;
        for (String r : List.of("Product is out of stock", "Product is damaged", "Buyer asked to cancel", "Other")) {
            reasons.add(Backend.obj("reasonId", String.valueOf(i++), "reasonText", r, "returnIcon", ""));
        }
        List<Object> services = new ArrayList<>();
        for (JsonObject v : snapshot("deliveryPartners")) {
            services.add(Backend.obj("displayIcon", b.media("partner-" + str(v, "displayId") + ".png"), "displayId", num(v, "displayId"),
                    "displayTitle", str(v, "displayTitle")));
        }
        JsonObject size = snapshot("packagingSizes").isEmpty() ? new JsonObject() : snapshot("packagingSizes").get(0);
        return Backend.ok("", "session", str(me, "session"), "Order_Detail", details, "cancelReasons", reasons, "userAddress", addresses,
                "packegingData", Backend.obj("displayImage", b.media("packaging.png"), "displayTitle", "Buy packaging material",
                        "price", num(size, "packgingPricePerItem"), "shippingCharges", 40),
                "services", services);
    }

    /** Books the courier for the chosen platform orders (or self-shipped ones handed over to the platform). */
    private Object schedulePickup(Backend.Req req, boolean convert) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login");
        JsonObject address = b.find("addresses", "addressId", req.param("addressId"));
        if (address == null || !str(me, "userId").equals(str(address, "userId"))) return Backend.fail("Select Address");
        String date = req.param("pickupDate").trim();
        if (date.isEmpty() || "NA".equals(date)) return Backend.fail("Select Pickup Date");
        List<JsonObject> lines = sellerLines(req, req.param("transactionIds"));
        if (lines == null) return Backend.fail("This order is not yours");
        for (JsonObject o : lines) {
            boolean sff = "SELLER_FULFILLED".equals(shippingType(o));
            if (convert ? !sff || !List.of("placed", "confirmed").contains(str(o, "status")) : sff || !"placed".equals(str(o, "status"))) {
                return Backend.fail("This order can no longer be picked up");
            }
        }
        String waybillId = "WB" + b.newId();
        for (JsonObject o : lines) {
            if (convert) o.addProperty("shippingType", "SHIP_VIA_COUTLOOT");
            if ("2".equals(req.param("type"))) o.addProperty("productType", "SELFSHIP"); // the seller drops the parcel off
            o.addProperty("pickupDate", date.replace('-', ' '));
            o.addProperty("pickupSlot", "1".equals(req.param("isFirstHalf")) ? "first half" : "second half");
            o.add("pickupAddress", address.deepCopy());
            o.addProperty("waybillId", waybillId);
            move(o, "pickup_scheduled");
        }
        return Backend.ok("Pickup scheduled");
    }

    /** The seller's order lines for comma-separated transaction ids, or null when one is not theirs. */
    private List<JsonObject> sellerLines(Backend.Req req, String transactionIds) {
        JsonObject me = req.user();
        if (me == null) return null;
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids(transactionIds)) {
            JsonObject o = b.find("orders", "orderId", id);
            if (o == null || !str(me, "userId").equals(str(o, "sellerId"))) return null;
            out.add(o);
        }
        return out.isEmpty() ? null : out;
    }

    private String waybill(String orderId, List<JsonObject> lines) {
        JsonObject first = lines.get(0);
        if (first.has("waybillUrl")) return str(first, "waybillUrl");
        StringBuilder text = new StringBuilder("WAYBILL " + str(first, "waybillId") + "\nOrder " + orderId + "\nPickup " + str(first, "pickupDate")
                + " (" + str(first, "pickupSlot") + ")\nFrom: " + str(first.getAsJsonObject("pickupAddress"), "address")
                + "\nTo: " + str(addressOf(first), "name") + ", " + str(addressOf(first), "address") + " " + str(addressOf(first), "pincode") + "\n");
        for (JsonObject o : lines) text.append(title(product(o))).append(" x ").append(num(o, "quantity")).append('\n');
        String url = b.keepMedia("waybill-" + orderId + ".txt", text.toString().getBytes(StandardCharsets.UTF_8));
        for (JsonObject o : lines) o.addProperty("waybillUrl", url);
        return url;
    }

    private String vendorName(String id) {
        JsonObject v = b.find("deliveryPartners", "displayId", id);
        return v == null ? "" : str(v, "displayTitle");
    }

    // ---- invoices -----------------------------------------------------------------------------

    private void registerInvoices() {
        // One invoice per item the seller has shipped (or delivered), newest first, 20 a page.
        b.route("orders/getAllInvoices", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<JsonObject> billed = new ArrayList<>();
            List<JsonObject> all = snapshot("orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                if (str(me, "userId").equals(str(o, "sellerId")) && invoiced(o)) billed.add(o);
            }
            JsonObject body = req.jsonObject();
            int page = Math.max(1, body.has("pageNo") ? body.get("pageNo").getAsInt() : 1);
            int per = 20;
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(billed.size(), page * per); i++) {
                JsonObject o = billed.get(i);
                JsonObject p = product(o);
                data.add(Backend.obj("title", title(p), "orderId", group(o), "orderToken", null, "invoiceId", invoiceId(o),
                        "date", STAMP.format(created(o).atZone(ZONE)), "displayImage", image(p), "invoiceUrl", invoiceUrl(o),
                        "fileName", invoiceId(o) + ".txt", "quantity", num(o, "quantity") + " item(s)"));
            }
            return Backend.ok("", "data", data, "currentPage", page, "nextPage", page * per < billed.size() ? 1 : 0);
        });

        // The months the seller sold in, newest first: a statement is made on request.
        b.route("orders/getMonthlyInvoices", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<YearMonth> months = new ArrayList<>();
            for (JsonObject o : snapshot("orders")) {
                if (!str(me, "userId").equals(str(o, "sellerId")) || !invoiced(o)) continue;
                YearMonth m = YearMonth.from(created(o).atZone(ZONE));
                if (!months.contains(m)) months.add(m);
            }
            months.sort((x, y) -> y.compareTo(x));
            JsonArray data = new JsonArray();
            for (YearMonth m : months) {
                String id = MONTH.format(m);
                JsonObject statement = statement(str(me, "userId"), id);
                if (statement != null && "PROCESSING".equals(str(statement, "status"))) {
                    // the statement asked for last time is ready now
                    statement.addProperty("fileUrl", b.keepMedia("statement-" + id.replace(' ', '-') + ".txt",
                            statementText(str(me, "userId"), m).getBytes(StandardCharsets.UTF_8)));
                    statement.addProperty("status", "AVAILABLE");
                }
                data.add(Backend.obj("displayId", id, "month", m.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH),
                        "year", String.valueOf(m.getYear()), "status", statement == null ? "UNAVAILABLE" : str(statement, "status"),
                        "fileName", statement == null ? null : "Statement_" + id.replace(' ', '_') + ".txt",
                        "fileUrl", statement == null ? null : str(statement, "fileUrl")));
            }
            return Backend.ok("", "data", data);
        });

        b.route("orders/requestMonthlyInvoices", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            String id = req.param("requestMonthId");
            YearMonth month;
            try {
                month = YearMonth.parse(id, MONTH);
            } catch (Exception e) {
                return Backend.fail("Please choose a month");
            }
            boolean sold = false;
            for (JsonObject o : snapshot("orders")) {
                if (str(me, "userId").equals(str(o, "sellerId")) && invoiced(o) && YearMonth.from(created(o).atZone(ZONE)).equals(month)) sold = true;
            }
            if (!sold) return Backend.fail("You have no sales in " + id);
            if (statement(str(me, "userId"), id) != null) return Backend.fail("The statement for " + id + " is already asked for");
            b.records("statements").add(Backend.obj("userId", str(me, "userId"), "displayId", id, "status", "PROCESSING",
                    "requestedAt", Instant.now().toString()));
            return Backend.ok("We are preparing your statement for " + id);
        });
    }

    private static boolean invoiced(JsonObject o) {
        return List.of("shipped", "delivered", "pickup_scheduled").contains(str(o, "status"));
    }

    private static String invoiceId(JsonObject o) {
        return "INV-" + str(o, "orderId").replaceAll("\\D", "");
    }

    private String invoiceUrl(JsonObject o) {
        if (o.has("invoiceUrl")) return str(o, "invoiceUrl");
        JsonObject p = product(o);
        String text = "TAX INVOICE " + invoiceId(o) + "\nDate " + DAY.format(created(o).atZone(ZONE)) + "\nOrder " + group(o)
                + "\nItem: " + title(p) + " x " + num(o, "quantity") + "\nAmount: Rs " + num(o, "amount") + "\n";
        String url = b.keepMedia(invoiceId(o) + ".txt", text.getBytes(StandardCharsets.UTF_8));
        o.addProperty("invoiceUrl", url);
        return url;
    }

    private JsonObject statement(String userId, String displayId) {
        for (JsonObject s : snapshot("statements")) {
            if (userId.equals(str(s, "userId")) && displayId.equals(str(s, "displayId"))) return s;
        }
        return null;
    }

    private String statementText(String sellerId, YearMonth month) {
        StringBuilder text = new StringBuilder("STATEMENT " + MONTH.format(month) + "\n");
        int total = 0;
        for (JsonObject o : snapshot("orders")) {
            if (!sellerId.equals(str(o, "sellerId")) || !invoiced(o) || !YearMonth.from(created(o).atZone(ZONE)).equals(month)) continue;
            text.append(invoiceId(o)).append("  ").append(title(product(o))).append("  Rs ").append(num(o, "amount")).append('\n');
            total += num(o, "amount");
        }
        return text.append("Total Rs ").append(total).append('\n').toString();
    }

    // ---- packaging material -------------------------------------------------------------------

    private void registerPackaging() {
        b.route("packaging/getPriceDetails", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<Object> sizes = new ArrayList<>();
            for (JsonObject s : snapshot("packagingSizes")) {
                sizes.add(Backend.obj("updatedQty", 0, "minQuantity", chosen(str(me, "userId"), str(s, "packagingSize")),
                        "packagingSize", str(s, "packagingSize"), "packgingPricePerItem", num(s, "packgingPricePerItem"),
                        "dimensions", str(s, "dimensions")));
            }
            return Backend.ok("", "data", Backend.obj("billingDetails", billing(str(me, "userId")), "priceDetails", sizes));
        });

        // One step of a size up or down (a pack of the size's step), kept in the seller's packaging cart.
        b.route("packaging/updateQuantity", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            JsonObject body = req.jsonObject();
            JsonObject size = b.find("packagingSizes", "packagingSize", str(body, "packagingSize"));
            if (size == null) return Backend.fail("No such packaging size");
            String action = str(body, "action");
            if (!"plus".equals(action) && !"minus".equals(action)) return Backend.fail("Please choose plus or minus");
            String userId = str(me, "userId");
            int qty = chosen(userId, str(size, "packagingSize"));
            qty = "plus".equals(action) ? qty + num(size, "step") : Math.max(0, qty - num(size, "step"));
            JsonObject line = null;
            for (JsonObject c : snapshot("packagingCart")) {
                if (userId.equals(str(c, "userId")) && str(size, "packagingSize").equals(str(c, "packagingSize"))) line = c;
            }
            if (line == null) {
                line = Backend.obj("userId", userId, "packagingSize", str(size, "packagingSize"), "quantity", 0);
                b.records("packagingCart").add(line);
            }
            line.addProperty("quantity", qty);
            return Backend.ok("", "data", Backend.obj("quantity", Backend.obj("quantity", qty, "packagingSize", str(size, "packagingSize")),
                    "billingDetails", billing(userId)));
        });

        // Placed once its online payment is paid; the amount and sizes must match the cart.
        b.route("packaging/placeOrder", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            String userId = str(me, "userId");
            JsonObject body = req.jsonObject();
            JsonObject payment = b.find("payments", "paymentOrderId", str(body, "transactionId"));
            if (payment == null || !userId.equals(str(payment, "userId")) || !"paid".equals(str(payment, "status"))) {
                return Backend.fail("Payment not received");
            }
            if ("used".equals(str(payment, "usedFor"))) return Backend.fail("This payment is already used");
            JsonObject address = b.find("addresses", "addressId", str(body, "addressId"));
            if (address == null || !userId.equals(str(address, "userId"))) return Backend.fail("Please choose a delivery address");
            int total = total(userId);
            if (total <= 0) return Backend.fail("Please select a quantity");
            if (num(payment, "amount") != total) return Backend.fail("The amount paid does not match the order");
            JsonArray items = new JsonArray();
            for (JsonObject c : snapshot("packagingCart")) {
                if (userId.equals(str(c, "userId")) && num(c, "quantity") > 0) items.add(c.deepCopy());
            }
            int orderId = Integer.parseInt(b.newId());
            b.records("packagingOrders").add(Backend.obj("orderId", orderId, "userId", userId, "items", items, "amount", total,
                    "paymentId", str(payment, "paymentOrderId"), "address", address.deepCopy(), "status", "PLACED",
                    "orderDate", DAY.format(Instant.now().atZone(ZONE))));
            payment.addProperty("usedFor", "used");
            b.records("packagingCart").removeIf(c -> userId.equals(str(c, "userId")));
            return Backend.ok("Your packaging order is placed", "orderId", String.valueOf(orderId));
        });

        b.route("packaging/orderHistory", req -> {
            JsonObject me = req.user();
            if (me == null) return Backend.fail("Please login");
            List<Object> data = new ArrayList<>();
            List<JsonObject> all = snapshot("packagingOrders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                if (!str(me, "userId").equals(str(o, "userId"))) continue;
                List<String> parts = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject it = e.getAsJsonObject();
                    parts.add(str(it, "packagingSize") + " x " + num(it, "quantity"));
                }
                data.add(Backend.obj("quantity", String.join(", ", parts), "orderId", num(o, "orderId"), "orderToken", "PKG" + num(o, "orderId"),
                        "orderDate", str(o, "orderDate"), "status", str(o, "status")));
            }
            return Backend.ok("", "data", data);
        });
    }

    private int chosen(String userId, String size) {
        for (JsonObject c : snapshot("packagingCart")) {
            if (userId.equals(str(c, "userId")) && size.equals(str(c, "packagingSize"))) return num(c, "quantity");
        }
        return 0;
    }

    /** One row per chosen size, shipping, and the total last (the screen reads the total from the last row). */
    private List<Object> billing(String userId) {
        List<Object> rows = new ArrayList<>();
        int sum = 0;
        for (JsonObject s : snapshot("packagingSizes")) {
            int qty = chosen(userId, str(s, "packagingSize"));
            if (qty <= 0) continue;
            int value = qty * num(s, "packgingPricePerItem");
            rows.add(Backend.obj("key", str(s, "packagingSize") + " x " + qty, "value", value));
            sum += value;
        }
        int shipping = sum > 0 ? 40 : 0;
        if (sum > 0) rows.add(Backend.obj("key", "Shipping", "value", shipping));
        rows.add(Backend.obj("key", "Total", "value", sum + shipping));
        return rows;
    }

    private int total(String userId) {
        List<Object> rows = billing(userId);
        return ((JsonObject) rows.get(rows.size() - 1)).get("value").getAsInt();
    }

    // ---- addresses ----------------------------------------------------------------------------

    private void registerAddresses() {
        b.route("address/addAddress", req -> saveAddress(req, null));
        b.route("address/updateAddress", req -> {
            JsonObject me = req.user();
            JsonObject a = b.find("addresses", "addressId", req.param("addressId"));
            if (me == null || a == null || !str(me, "userId").equals(str(a, "userId"))) return Backend.fail("This address is not yours");
            return saveAddress(req, a);
        });
        b.route("address/removeAddress", req -> {
            JsonObject me = req.user();
            JsonObject a = b.find("addresses", "addressId", req.param("addressId"));
            if (me == null || a == null || !str(me, "userId").equals(str(a, "userId"))) return Backend.fail("This address is not yours");
            b.records("addresses").remove(a);
            return Backend.ok("Address deleted");
        });
        b.route("address/getPincodeDetails", req -> {
            JsonObject pin = served(req.param("pincode"));
            if (pin == null) return Backend.fail("Sorry, we do not deliver to " + req.param("pincode") + " yet");
            return Backend.ok("", "data", List.of(Backend.obj("officeName", str(pin, "city"), "pincode", str(pin, "pincode"), "delivery", "Delivery",
                    "stateName", str(pin, "state"), "regionName", str(pin, "city"), "district", str(pin, "city"), "divisionName", str(pin, "city"),
                    "id", str(pin, "pincode"), "myKiranaServicable", 0, "circleName", str(pin, "state"))));
        });
        b.route("sell/checkPincode", req -> served(req.param("pincode")) == null
                ? Backend.fail("Sorry, we do not serve " + req.param("pincode") + " yet") : Backend.ok("Pincode is serviceable"));

        // Places for typed text: the text itself in each served town whose name, state or pincode it mentions.
        b.route("address/getPlaces", req -> {
            String keyword = req.param("keyword").trim();
            List<Object> predictions = new ArrayList<>();
            String lower = keyword.toLowerCase(Locale.ROOT);
            for (JsonObject pin : snapshot("pincodes")) {
                if (pin.get("serviceable").getAsInt() != 1) continue;
                if (!lower.contains(str(pin, "city").toLowerCase(Locale.ROOT)) && !lower.contains(str(pin, "pincode"))
                        && !lower.contains(str(pin, "state").toLowerCase(Locale.ROOT))) continue;
                String description = keyword + ", " + str(pin, "city") + ", " + str(pin, "state") + " " + str(pin, "pincode");
                predictions.add(Backend.obj("description", description, "place_id", "pin:" + str(pin, "pincode") + ":" + keyword,
                        "types", List.of("street_address")));
            }
            return Backend.obj("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        });
        b.route("address/getPlaceDetails", req -> {
            String placeId = req.param("placeId");
            if (!"PLACEID".equals(req.param("placeType")) || !placeId.startsWith("pin:")) {
                return Backend.obj("results", List.of(), "status", "ZERO_RESULTS", "plus_code", null);
            }
            String[] parts = placeId.split(":", 3);
            JsonObject pin = served(parts[1]);
            if (pin == null) return Backend.obj("results", List.of(), "status", "ZERO_RESULTS", "plus_code", null);
            String street = parts.length > 2 ? parts[2] : "";
            List<Object> components = List.of(component(street, "route"), component(str(pin, "city"), "locality"),
                    component(str(pin, "state"), "administrative_area_level_1"), component(str(pin, "pincode"), "postal_code"));
            return Backend.obj("results", List.of(Backend.obj("address_components", components,
                    "formatted_address", street + ", " + str(pin, "city") + ", " + str(pin, "state") + " " + str(pin, "pincode"),
                    "place_id", placeId, "types", List.of("street_address"))), "status", "OK", "plus_code", null);
        });
        b.route("address/getstates", req -> {
            List<Object> data = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject pin : snapshot("pincodes")) {
                if (seen.contains(str(pin, "state"))) continue;
                seen.add(str(pin, "state"));
                data.add(Backend.obj("stateName", str(pin, "state"), "stateId", str(pin, "state")));
            }
            return Backend.ok("", "data", data);
        });
        b.route("address/getcities", req -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject pin : snapshot("pincodes")) {
                if (str(pin, "state").equals(req.param("stateId"))) data.add(Backend.obj("cityName", str(pin, "city"), "cityId", str(pin, "city")));
            }
            return Backend.ok("", "data", data);
        });
    }

    private static JsonObject component(String name, String type) {
        return Backend.obj("long_name", name, "short_name", name, "types", List.of(type));
    }

    private JsonObject served(String pincode) {
        JsonObject pin = b.find("pincodes", "pincode", pincode);
        return pin == null || pin.get("serviceable").getAsInt() != 1 ? null : pin;
    }

    /** Adds (existing == null) or updates an address of the signed-in user, once its fields check out. */
    private Object saveAddress(Backend.Req req, JsonObject existing) {
        JsonObject me = req.user();
        if (me == null) return Backend.fail("Please login");
        String name = req.param("name").trim();
        if (name.length() < 3) return Backend.fail("Name cannot be less than 3 characters");
        if (req.param("flatNo").trim().isEmpty()) return Backend.fail("Enter Flat/House");
        if (req.param("area").trim().isEmpty()) return Backend.fail("Select location");
        String alternate = req.param("alternateNumber").trim();
        if (!alternate.matches("\\d{10}")) return Backend.fail("Enter valid number");
        JsonObject pin = served(req.param("pincode").trim());
        if (pin == null) return Backend.fail("Sorry, we do not deliver to " + req.param("pincode").trim() + " yet");
        JsonObject a = existing != null ? existing : Backend.obj("addressId", b.newId(), "userId", str(me, "userId"));
        a.addProperty("name", name);
        a.addProperty("number", req.param("number").trim().isEmpty() ? str(me, "mobile") : req.param("number").trim());
        a.addProperty("alternateNumber", alternate);
        a.addProperty("flatNo", req.param("flatNo").trim());
        a.addProperty("area", req.param("area").trim());
        a.addProperty("city", str(pin, "city"));
        a.addProperty("state", str(pin, "state"));
        a.addProperty("pincode", str(pin, "pincode"));
        a.addProperty("addressType", req.param("addressType").isEmpty() ? "HOME" : req.param("addressType"));
        a.addProperty("instructions", req.param("instructions").trim());
        a.addProperty("address", req.param("flatNo").trim() + ", " + req.param("area").trim());
        if (!req.param("latitude").isEmpty()) {
            a.add("geoLocation", Backend.obj("latitude", req.param("latitude"), "longitude", req.param("longitude")));
        }
        if (existing == null) b.records("addresses").add(a);
        return Backend.ok(existing == null ? "Address added" : "Address updated", "address", a);
    }

    // ---- order helpers ------------------------------------------------------------------------

    private List<JsonObject> buyerOrders(String buyerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : snapshot("orders")) if (buyerId.equals(str(o, "buyerId"))) out.add(o);
        return out;
    }

    private static String group(JsonObject o) {
        String id = str(o, "orderId");
        int dash = id.lastIndexOf('-');
        return dash > 0 ? id.substring(0, dash) : id;
    }

    private JsonObject product(JsonObject o) {
        JsonObject p = b.find("products", "productId", str(o, "productId"));
        return p == null ? new JsonObject() : p;
    }

    private static String title(JsonObject p) {
        return str(p, "title");
    }

    private String image(JsonObject p) {
        return p.has("images") && p.getAsJsonArray("images").size() > 0 ? b.media(p.getAsJsonArray("images").get(0).getAsString()) : "";
    }

    /** Self-shipped when the product was listed as "Self Ship" (unless handed to the platform since), else picked up by the courier. */
    private String shippingType(JsonObject o) {
        if (o.has("shippingType")) return str(o, "shippingType");
        return "SSF".equals(str(product(o), "serviceType")) ? "SELLER_FULFILLED" : "SHIP_VIA_COUTLOOT";
    }

    private static String appStatus(JsonObject o) {
        switch (str(o, "status")) {
            case "placed": return "ORDER_PLACED";
            case "confirmed": return "SELLER_CONFIRMATION";
            case "pickup_scheduled": return "PICKUP_SCHEDULED";
            case "shipped": return "SHIPPED";
            case "delivered": return "DELIVERED";
            case "cancelled": return "CANCELLED";
            case "return_at_hub": return "RETURN_RECEIVED_AT_HUB";
            case "return_requested": return "BUYER_RETURN_REQUESTED";
            case "returned": return "RETURN_COMPLETED";
            default: return str(o, "status").toUpperCase(Locale.ROOT);
        }
    }

    private static String statusColor(JsonObject o) {
        switch (str(o, "status")) {
            case "delivered": return "#1EC853";
            case "cancelled": return "#FF4553";
            default: return "#F59024";
        }
    }

    private static String remark(JsonObject o) {
        switch (str(o, "status")) {
            case "cancelled": return "cancelled by the " + (str(o, "cancelledBy").isEmpty() ? "buyer" : str(o, "cancelledBy"));
            case "return_at_hub": return "the courier could not deliver it";
            case "shipped": return "1".equals(str(o, "reattempt")) ? "delivery again on " + str(o, "reattemptDate") : "";
            default: return "";
        }
    }

    private static boolean cancellable(JsonObject o) {
        return List.of("placed", "confirmed").contains(str(o, "status"));
    }

    private void cancel(JsonObject o, String by, String reason, String comment) {
        o.addProperty("cancelledBy", by);
        o.addProperty("cancelReason", reason.trim());
        if (!comment.trim().isEmpty()) o.addProperty("cancelComment", comment.trim());
        move(o, "cancelled");
        JsonObject p = b.find("products", "productId", str(o, "productId"));
        if (p != null && p.has("quantity")) p.addProperty("quantity", num(p, "quantity") + num(o, "quantity"));
    }

    /** Moves an order to a new status, keeping when each status was reached. */
    private static void move(JsonObject o, String status) {
        o.addProperty("status", status);
        String now = Instant.now().toString();
        o.addProperty("statusAt", now);
        if (!o.has("history") || !o.get("history").isJsonArray()) o.add("history", new JsonArray());
        o.getAsJsonArray("history").add(Backend.obj("status", status, "at", now));
    }

    private static int earnings(JsonObject o) {
        int amount = num(o, "amount");
        return amount - amount / 10;
    }

    /** The delivery address the order holds, as AddressModel has it (an address not checked by the buyer reads "0"). */
    private static JsonObject addressOf(JsonObject o) {
        JsonObject a = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address").deepCopy() : new JsonObject();
        a.remove("userId");
        if (!a.has("isBuyerVerified")) a.addProperty("isBuyerVerified", "0");
        return a;
    }

    private static JsonObject deliveryAddress(JsonObject a) {
        return Backend.obj("addressId", num(a, "addressId"), "address", str(a, "address"), "area", str(a, "area"), "city", str(a, "city"),
                "flatNo", str(a, "flatNo"), "instructions", str(a, "instructions"), "name", str(a, "name"), "number", str(a, "number"),
                "pincode", str(a, "pincode"), "state", str(a, "state"));
    }

    private static JsonObject row(String title, String value, String color) {
        return Backend.obj("displayAmount", value, "displayTitle", title, "displayValue", value, "textColor", color);
    }

    private static Instant created(JsonObject o) {
        try {
            return Instant.parse(str(o, "createdAt"));
        } catch (Exception e) {
            return Instant.now();
        }
    }

    private static Instant changed(JsonObject o) {
        try {
            return Instant.parse(str(o, "statusAt"));
        } catch (Exception e) {
            return created(o);
        }
    }

    private static List<String> ids(String commaSeparated) {
        List<String> out = new ArrayList<>();
        for (String s : commaSeparated.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), page * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static int intParam(Backend.Req req, String name) {
        try {
            return Integer.parseInt(req.param(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<JsonObject> snapshot(String collection) {
        List<JsonObject> list = b.records(collection);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        try {
            return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
