// Part of the stand-in backend: chat and support. A conversation is about one product between its
// buyer and its seller and keeps both sides' messages ("conversations", one record each, with the
// messages, offers and the chat cart inside); each side sees the same messages, placed left or right
// for it. Offers are answered by the other side; an accepted offer opens a chat cart (quantity,
// coupons from "chatCoupons"). Translation here is a plain stand-in: it labels the text with the
// language and says it is a stand-in, it does not translate. Support tickets ("tickets") keep their
// messages; the support team answers a new ticket once.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ChatRoutes implements Backend.Routes {

    static final List<String> BLOCK_REASONS = List.of("Spam or fake offers", "Abusive language", "Asking to pay outside the app", "Other");
    static final List<String> MARK_SOLD_REASONS = List.of("Sold on this app", "Sold outside the app", "No longer available", "Other");
    static final List<String> FILTER_TABS = List.of("Unread", "Offers", "Blocked");
    static final Map<String, String> LANGUAGES = new LinkedHashMap<>();
    static {
        LANGUAGES.put("en", "English");
        LANGUAGES.put("hi", "Hindi");
        LANGUAGES.put("gu", "Gujarati");
        LANGUAGES.put("mr", "Marathi");
        LANGUAGES.put("ta", "Tamil");
    }
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final long ONLINE_MILLIS = 120_000;

    private Backend b;
    /** When each user last called a chat route (for "Online"). */
    private final Map<String, Long> lastSeen = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public void register(Backend backend) {
        b = backend;

        b.route("chats/getChatList", req -> chat(req, me -> chatList(req, me)));
        b.route("chats/startChat", req -> chat(req, me -> req.json == null ? LegacyChat.start(this, req, me) : startChat(req, me)));
        b.route("chats/openChat", req -> chat(req, me -> {
            JsonObject c = conversation(req.param("conversationId"), me);
            if (c == null) return Backend.fail("This chat is no longer available");
            if (req.json == null) return LegacyChat.open(this, c, me);
            markRead(c, me);
            return chatData(c, me, "");
        }));
        b.route("chats/refreshChat", req -> chat(req, me -> {
            JsonObject c = conversation(req.param("conversationId"), me);
            if (c == null) return Backend.fail("This chat is no longer available");
            if (req.json == null) return LegacyChat.refresh(this, req, c, me);
            markRead(c, me);
            return chatData(c, me, "");
        }));
        b.route("chats/sendMessage", req -> chat(req, me -> req.json == null ? LegacyChat.send(this, req, me) : sendMessage(req, me)));
        b.route("chats/replyToMessage", req -> chat(req, me -> replyToMessage(req, me)));
        b.route("chats/applyCoupon", req -> chat(req, me -> applyCoupon(req, me)));
        b.route("chats/editQuantity", req -> chat(req, me -> editQuantity(req, me)));
        b.route("chats/markSold", req -> chat(req, me -> markSold(req, me)));
        b.route("chats/blockUser", req -> chat(req, me -> block(req, me, true)));
        b.route("chats/unblockUser", req -> chat(req, me -> block(req, me, false)));
        b.route("chats/deleteChat", req -> chat(req, me -> deleteChats(req, me)));
        b.route("chats/translateMessage", req -> chat(req, me -> translate(req)));
        b.route("chats/uploadImage", req -> upload(req, "Image"));
        b.route("chats/uploadVideo", req -> upload(req, "Video"));
        LegacyChat.register(this, b);

        b.route("supportTickets/getQueryTypes", req -> Backend.ok("", "querySet", b.records("ticketQueryTypes")));
        b.route("supportTickets/getusertickets", req -> tickets(req));
        b.route("supportTickets/createTicket", req -> createTicket(req));
        b.route("supportTickets/getticketdetails", req -> ticketDetails(req));
        b.route("supportTickets/createtrail", req -> addTicketMessage(req));
    }

    interface SignedIn {
        Object handle(String me) throws Exception;
    }

    /** A chat route: needs a signed-in user; one request at a time changes the conversations. */
    Object chat(Backend.Req req, SignedIn handler) throws Exception {
        if (req.user() == null) return Backend.fail("Please log in to chat");
        String me = req.userId();
        lastSeen.put(me, System.currentTimeMillis());
        synchronized (b.records("conversations")) {
            return handler.handle(me);
        }
    }

    // ---- the chat list

    private Object chatList(Backend.Req req, String me) {
        String type = req.param("chatType").isEmpty() ? "ALL" : req.param("chatType").toUpperCase(Locale.ROOT);
        String filter = req.param("filterTab");
        String search = req.param("searchText").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : b.records("conversations")) {
            if (!isParty(c, me) || deletedFor(c, me) || c.getAsJsonArray("messages").size() == 0) continue;
            mine.add(c);
        }
        mine.sort((x, y) -> Long.compare(y.get("updatedAt").getAsLong(), x.get("updatedAt").getAsLong()));
        int unreadAll = 0, unreadBuyer = 0, unreadSeller = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : mine) {
            boolean buying = me.equals(str(c, "buyerId"));
            int unread = unread(c, me);
            if (unread > 0) {
                unreadAll++;
                if (buying) unreadBuyer++; else unreadSeller++;
            }
            if (type.equals("BUYER") && !buying || type.equals("SELLER") && buying) continue;
            if (filter.equalsIgnoreCase("Unread") && unread == 0) continue;
            if (filter.equalsIgnoreCase("Offers") && !hasOffers(c)) continue;
            if (filter.equalsIgnoreCase("Blocked") && !"BLOCKED".equals(str(c, "status"))) continue;
            JsonObject product = product(c);
            JsonObject other = user(otherId(c, me));
            if (!search.isEmpty() && !str(product, "title").toLowerCase(Locale.ROOT).contains(search)
                    && !str(other, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("chatToken", chatToken(me));
            row.put("conversationId", str(c, "conversationId"));
            row.put("chatId", str(c, "conversationId"));
            row.put("blocked", "BLOCKED".equals(str(c, "status")) ? 1 : 0);
            row.put("unreadChatCount", unread > 0 ? unread : null);   // none: no number, and the list shows no badge
            row.put("unseenMessageCount", unread);
            row.put("productTitle", str(product, "title"));
            row.put("productImage", image(product));
            row.put("percentOff", percentOff(product));
            row.put("latestMessageTime", when(lastMessage(c).get("createdAt").getAsLong()));
            row.put("otherUserName", str(other, "name"));
            row.put("listedPrice", num(product, "price"));
            row.put("labelPrice", num(product, "listedPrice"));
            list.add(row);
        }
        return Backend.ok("", "chatToken", chatToken(me), "nextPage", 0, "chatList", list, "filterTabs", FILTER_TABS,
                "blockedReasons", BLOCK_REASONS, "unreadChatCountAll", unreadAll, "unreadChatCountBuyer", unreadBuyer,
                "unreadChatCountSeller", unreadSeller);
    }

    // ---- one conversation

    private Object startChat(Backend.Req req, String me) {
        JsonObject product = b.find("products", "productId", req.param("productId"));
        if (product == null) return Backend.fail("This product is no longer available");
        if (me.equals(str(product, "sellerId"))) return Backend.fail("You can't chat about your own product");
        JsonObject c = startConversation(product, req.param("sku"), me);
        int amount = parseInt(req.param("amount"));
        if (amount > 0) {
            String error = offer(c, me, amount);
            if (error != null) return Backend.fail(error);
        }
        markRead(c, me);
        return chatData(c, me, "");
    }

    JsonObject startConversation(JsonObject product, String sku, String me) {
        for (JsonObject c : b.records("conversations")) {
            if (str(c, "productId").equals(str(product, "productId")) && me.equals(str(c, "buyerId"))) {
                c.getAsJsonArray("deletedFor").remove(new com.google.gson.JsonPrimitive(me));
                return c;
            }
        }
        long now = System.currentTimeMillis();
        JsonObject c = Backend.obj("conversationId", "c" + b.newId(), "productId", str(product, "productId"),
                "sku", sku.isEmpty() ? str(product, "productId") : sku, "buyerId", me, "sellerId", str(product, "sellerId"),
                "status", "ACTIVE", "blockedBy", "", "blockReason", "", "createdAt", now, "updatedAt", now);
        c.add("deletedFor", new JsonArray());
        c.add("messages", new JsonArray());
        c.add("read", new JsonObject());
        b.records("conversations").add(c);
        return c;
    }

    private Object sendMessage(Backend.Req req, String me) {
        JsonObject c = conversation(req.param("conversationId"), me);
        if (c == null) return Backend.fail("This chat is no longer available");
        String closed = closedReason(c);
        if (closed != null) return Backend.fail(closed);
        String type = req.param("messageType").toUpperCase(Locale.ROOT);
        switch (type) {
            case "TEXT": {
                String text = req.param("messageText");
                if (text.trim().isEmpty()) return Backend.fail("Message can't be empty");
                add(c, message(me, "TEXT", text));
                break;
            }
            case "OFFER": {
                String error = offer(c, me, parseInt(req.param("offerAmount")));
                if (error != null) return Backend.fail(error);
                break;
            }
            case "MEDIA": {
                JsonArray media = new JsonArray();
                JsonElement sent = req.jsonObject().get("media");
                if (sent != null && sent.isJsonArray()) {
                    for (JsonElement m : sent.getAsJsonArray()) {
                        JsonObject item = m.getAsJsonObject();
                        if (str(item, "url").isEmpty()) continue;
                        media.add(Backend.obj("type", str(item, "type").isEmpty() ? "Image" : str(item, "type"),
                                "url", str(item, "url"), "thumbUrl", str(item, "videoThumbUrl")));
                    }
                }
                if (media.size() == 0) return Backend.fail("Pick a photo to send");
                JsonObject m = message(me, "MEDIA", "");
                m.add("media", media);
                add(c, m);
                break;
            }
            default:
                return Backend.fail("Unknown message type " + type);
        }
        markRead(c, me);
        return chatData(c, me, "Sent");
    }

    /** A new offer; an offer still open in this chat expires, as only the newest one can be answered. */
    String offer(JsonObject c, String me, int amount) {
        JsonObject product = product(c);
        if (amount <= 0) return "Enter an offer amount";
        if (amount > num(product, "price")) return "Your offer can't be more than the price of \u20b9" + num(product, "price");
        for (JsonElement e : c.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if ("OFFER".equals(str(m, "messageType")) && "ACTIVE".equals(str(m, "state"))) m.addProperty("state", "EXPIRED");
        }
        JsonObject m = message(me, "OFFER", "");
        m.addProperty("offerAmount", amount);
        m.addProperty("state", "ACTIVE");
        add(c, m);
        return null;
    }

    private Object replyToMessage(Backend.Req req, String me) {
        JsonObject c = conversation(req.param("conversationId"), me);
        if (c == null) return Backend.fail("This chat is no longer available");
        String closed = closedReason(c);
        if (closed != null) return Backend.fail(closed);
        JsonObject offer = null;
        for (JsonElement e : c.getAsJsonArray("messages")) {
            if (str(e.getAsJsonObject(), "messageID").equals(req.param("messageID"))) offer = e.getAsJsonObject();
        }
        if (offer == null || !"OFFER".equals(str(offer, "messageType"))) return Backend.fail("This offer is no longer available");
        if (!"ACTIVE".equals(str(offer, "state"))) return Backend.fail("This offer has already been answered or has expired");
        if (me.equals(str(offer, "senderId"))) return Backend.fail("You can't answer your own offer");
        String option = req.param("selectedOption").toUpperCase(Locale.ROOT);
        if (!option.equals("ACCEPTED") && !option.equals("REJECTED")) return Backend.fail("Accept or reject the offer");
        offer.addProperty("state", option);
        JsonObject answer = message(me, option.equals("ACCEPTED") ? "OFFER_ACCEPTED" : "OFFER_REJECTED", "");
        answer.addProperty("offerAmount", offer.get("offerAmount").getAsInt());
        answer.addProperty("replyTo", str(offer, "messageID"));
        add(c, answer);
        if (option.equals("ACCEPTED")) {
            JsonObject cart = Backend.obj("quantity", 1, "couponId", "", "offerAmount", offer.get("offerAmount").getAsInt(),
                    "orderPlaced", 0, "endTime", STAMP.format(LocalDateTime.now().plusDays(1)), "chatCartToken", "cart" + b.newId());
            c.add("cart", cart);
            add(c, message(str(c, "buyerId"), "ADD_ON", ""));
        }
        markRead(c, me);
        return chatData(c, me, option.equals("ACCEPTED") ? "Offer accepted" : "Offer rejected");
    }

    private Object applyCoupon(Backend.Req req, String me) {
        JsonObject c = conversation(req.param("conversationId"), me);
        if (c == null || !c.has("cart")) return Backend.fail("There is no chat deal to apply a coupon to");
        if (!me.equals(str(c, "buyerId"))) return Backend.fail("Only the buyer can apply a coupon");
        JsonObject cart = c.getAsJsonObject("cart");
        String couponId = req.param("couponId");
        String message;
        if (couponId.isEmpty()) {
            cart.addProperty("couponId", "");
            message = "Coupon removed";
        } else {
            JsonObject coupon = b.find("chatCoupons", "couponId", couponId);
            if (coupon == null) return Backend.fail("This coupon is not valid");
            int subtotal = cart.get("offerAmount").getAsInt() * cart.get("quantity").getAsInt();
            if (subtotal < num(coupon, "minimumCap")) {
                return Backend.fail("Add items worth \u20b9" + num(coupon, "minimumCap") + " to use " + str(coupon, "code"));
            }
            cart.addProperty("couponId", couponId);
            message = str(coupon, "code") + " applied";
        }
        return Backend.ok(message, "addOnData", Map.of("chatCart", chatCart(c)));
    }

    private Object editQuantity(Backend.Req req, String me) {
        JsonObject c = conversation(req.param("conversationId"), me);
        if (c == null || !c.has("cart")) return Backend.fail("There is no chat deal to change");
        if (!me.equals(str(c, "buyerId"))) return Backend.fail("Only the buyer can change the quantity");
        int quantity = parseInt(req.param("quantity"));
        int stock = num(product(c), "quantity");
        if (quantity < 1) return Backend.fail("Quantity can't be less than 1");
        if (quantity > stock) return Backend.fail("Only " + stock + " left in stock");
        JsonObject cart = c.getAsJsonObject("cart");
        cart.addProperty("quantity", quantity);
        String message = "Quantity updated";
        JsonObject coupon = b.find("chatCoupons", "couponId", str(cart, "couponId"));
        if (coupon != null && cart.get("offerAmount").getAsInt() * quantity < num(coupon, "minimumCap")) {
            cart.addProperty("couponId", "");
            message = "Quantity updated; " + str(coupon, "code") + " no longer applies";
        }
        return Backend.ok(message, "addOnData", Map.of("chatCart", chatCart(c)));
    }

    private Object markSold(Backend.Req req, String me) {
        JsonObject product = b.find("products", "productId", req.param("productId"));
        if (product == null) return Backend.fail("This product is no longer available");
        if (!me.equals(str(product, "sellerId"))) return Backend.fail("Only the seller can mark this product sold");
        if (req.param("reason").trim().isEmpty()) return Backend.fail("Please select a reason");
        product.addProperty("status", "sold");
        product.addProperty("soldReason", req.param("reason"));
        JsonObject latest = null;
        for (JsonObject c : b.records("conversations")) {
            if (!str(c, "productId").equals(str(product, "productId"))) continue;
            add(c, message(me, "WARNING", "This product has been sold"));
            if (latest == null || c.get("updatedAt").getAsLong() >= latest.get("updatedAt").getAsLong()) latest = c;
        }
        if (latest == null) return Backend.ok("Marked as sold");
        return chatData(latest, me, "Marked as sold");
    }

    private Object block(Backend.Req req, String me, boolean block) {
        JsonObject c = conversation(req.param("conversationId"), me);
        if (c == null) return Backend.fail("This chat is no longer available");
        if (block) {
            if ("BLOCKED".equals(str(c, "status"))) return Backend.fail("This chat is already blocked");
            if (req.param("reason").trim().isEmpty()) return Backend.fail("Please select a reason");
            c.addProperty("status", "BLOCKED");
            c.addProperty("blockedBy", me);
            c.addProperty("blockReason", req.param("reason"));
            add(c, message(me, "WARNING", "This chat has been blocked"));
            return chatData(c, me, "User blocked");
        }
        if (!"BLOCKED".equals(str(c, "status"))) return Backend.fail("This chat is not blocked");
        if (!me.equals(str(c, "blockedBy"))) return Backend.fail("Only the one who blocked this chat can unblock it");
        c.addProperty("status", "ACTIVE");
        c.addProperty("blockedBy", "");
        add(c, message(me, "WARNING", "This chat has been unblocked"));
        return chatData(c, me, "User unblocked");
    }

    private Object deleteChats(Backend.Req req, String me) {
        JsonElement ids = req.jsonObject().get("conversationId");
        int deleted = 0;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = conversation(id.getAsString(), me);
                if (c == null || deletedFor(c, me)) continue;
                c.getAsJsonArray("deletedFor").add(me);
                deleted++;
            }
        }
        if (deleted == 0) return Backend.fail("Select a chat to delete");
        return Backend.ok(deleted == 1 ? "Chat deleted" : deleted + " chats deleted");
    }

    private Object translate(Backend.Req req) {
        String text = req.param("messageText").isEmpty() ? req.param("text") : req.param("messageText");
        if (text.trim().isEmpty()) return Backend.fail("Nothing to translate");
        String lang = req.param("targetLanguage").isEmpty() ? req.param("targetLang") : req.param("targetLanguage");
        String translated = standInTranslation(text, lang);
        Map<String, Object> data = Map.of("messageText", text, "translatedText", translated);
        return Backend.ok("", "data", data, "session", "");
    }

    /** No translation service here: the text comes back labelled with the language, saying so. */
    static String standInTranslation(String text, String lang) {
        String name = LANGUAGES.getOrDefault(lang, lang.isEmpty() ? "Hindi" : lang);
        return "[" + name + ", stand-in translation] " + text;
    }

    private Object upload(Backend.Req req, String type) {
        if (req.user() == null) return Backend.fail("Please log in to chat");
        if (req.files.isEmpty()) return Backend.fail("No file was sent");
        String field = req.files.keySet().iterator().next();
        String name = req.fileNames.getOrDefault(field, "chat.jpg");
        String url = b.keepMedia(name, req.files.get(field));
        return Backend.ok("Uploaded", "type", type, "url", url, "videoThumbUrl", type.equals("Video") ? b.media("video-thumb.png") : "");
    }

    // ---- what one side sees

    Map<String, Object> chatData(JsonObject c, String me, String message) {
        JsonObject product = product(c);
        boolean buying = me.equals(str(c, "buyerId"));
        JsonObject other = user(otherId(c, me));
        Map<String, Object> data = Backend.ok(message);
        data.put("chatStatus", str(c, "status"));
        data.put("sellerTip", buying ? "Offers close to the price are accepted faster" : "");
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("chatStatus", str(c, "status"));
        details.put("image", image(product));
        details.put("productId", parseInt(str(product, "productId")));
        details.put("conversationId", str(c, "conversationId"));
        details.put("productStatus", str(product, "status"));
        details.put("title", str(product, "title"));
        details.put("labelPrice", num(product, "listedPrice"));
        details.put("listedPrice", num(product, "price"));
        details.put("percentOff", percentOff(product));
        details.put("currentUser", buying ? "buyer" : "seller");
        details.put("autoBargain", 0);
        details.put("sku", str(c, "sku"));
        details.put("brand", str(product, "brand"));
        Long seen = lastSeen.get(otherId(c, me));
        details.put("user", Map.of("role", buying ? "seller" : "buyer", "name", str(other, "name"), "city", str(other, "city"),
                "profilePic", str(other, "profilePic"), "userId", parseInt(str(other, "userId")),
                "lastActive", seen != null && System.currentTimeMillis() - seen < ONLINE_MILLIS ? "Online" : "Offline"));
        data.put("chatDetails", details);
        data.put("chatToken", chatToken(me));
        data.put("chatCartToken", c.has("cart") ? str(c.getAsJsonObject("cart"), "chatCartToken") : "");
        data.put("messages", messages(c, me));
        data.put("chatQuestions", buying
                ? List.of(question("Is this available?"), question("Can you lower the price?"), question("What is the condition?"))
                : List.of(question("Yes, it is available"), question("The price is final"), question("I can ship it today")));
        int price = num(product, "price");
        data.put("suggestedOffers", buying ? List.of(price * 95 / 100, price * 90 / 100, price * 85 / 100) : List.of());
        data.put("offerQuality", Map.of("excellent", List.of(price * 95 / 100, price), "good", List.of(price * 85 / 100, price * 95 / 100),
                "bad", List.of(0, price * 85 / 100)));
        List<Map<String, Object>> languages = new ArrayList<>();
        for (String code : LANGUAGES.keySet()) languages.add(Map.of("langCode", code, "image", b.media("lang-" + code + ".png")));
        data.put("languageList", languages);
        data.put("blockedReasons", BLOCK_REASONS);
        data.put("markSold", MARK_SOLD_REASONS);
        data.put("reportReasons", BLOCK_REASONS);
        return data;
    }

    private static Map<String, Object> question(String text) {
        return Map.of("actualMessage", text, "messageType", "TEXT", "messageQuestion", text);
    }

    private List<Map<String, Object>> messages(JsonObject c, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDate day = null;
        for (JsonElement e : c.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            String type = str(m, "messageType");
            if (type.equals("ADD_ON") && !me.equals(str(c, "buyerId"))) continue;
            long at = m.get("createdAt").getAsLong();
            LocalDate d = Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!d.equals(day)) {
                day = d;
                LocalDate today = LocalDate.now();
                String label = d.equals(today) ? "Today" : d.equals(today.minusDays(1)) ? "Yesterday" : DAY.format(d);
                list.add(Map.of("messageID", "d" + d, "messageType", "DATE_SEPERATOR", "messageText", label));
            }
            boolean mine = me.equals(str(m, "senderId"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("messageID", str(m, "messageID"));
            item.put("messageType", type);
            item.put("messageText", str(m, "messageText"));
            item.put("position", type.equals("WARNING") ? "CENTER" : mine ? "RIGHT" : "LEFT");
            item.put("createdOn", TIME.format(Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault())));
            item.put("delivered", 1);
            item.put("seen", 1);
            if (m.has("media")) item.put("media", m.get("media"));
            if (m.has("offerAmount")) item.put("offerAmount", String.valueOf(m.get("offerAmount").getAsInt()));
            if (m.has("replyTo")) item.put("replyTo", str(m, "replyTo"));
            String name = str(user(str(m, "senderId")), "name");
            switch (type) {
                case "OFFER": {
                    String state = str(m, "state");
                    item.put("title", mine ? "You offered" : name + " offered");
                    item.put("state", mine && state.equals("ACTIVE") ? "DEFAULT" : state);
                    if (state.equals("ACCEPTED")) item.put("footer", mine ? "Your offer was accepted" : "You accepted this offer");
                    if (state.equals("REJECTED")) item.put("footer", mine ? "Your offer was declined" : "You rejected this offer");
                    if (state.equals("EXPIRED")) item.put("footer", "This offer has expired");
                    break;
                }
                case "OFFER_ACCEPTED":
                    item.put("title", mine ? "You accepted the offer" : name + " accepted the offer");
                    break;
                case "OFFER_REJECTED":
                    item.put("title", mine ? "You declined the offer" : name + " declined the offer");
                    break;
                case "ADD_ON":
                    if (c.has("cart")) item.put("addOnData", Map.of("chatCart", chatCart(c)));
                    break;
                default:
                    break;
            }
            list.add(item);
        }
        return list;
    }

    /** The chat cart as the app's CartChat: the agreed price, quantity, coupons and the totals. */
    private Map<String, Object> chatCart(JsonObject c) {
        JsonObject cart = c.getAsJsonObject("cart");
        JsonObject product = product(c);
        int unit = cart.get("offerAmount").getAsInt();
        int quantity = cart.get("quantity").getAsInt();
        int subtotal = unit * quantity;
        int discount = 0;
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (JsonObject coupon : b.records("chatCoupons")) {
            boolean applied = str(coupon, "couponId").equals(str(cart, "couponId"));
            if (applied) discount = Math.min(subtotal, num(coupon, "amountOff"));
            coupons.add(Map.of("couponId", parseInt(str(coupon, "couponId")), "code", str(coupon, "code"),
                    "details1", str(coupon, "details1"), "isApplied", applied ? 1 : 0, "amountOff", num(coupon, "amountOff"),
                    "minimumCap", num(coupon, "minimumCap")));
        }
        int shipping = subtotal - discount >= 500 ? 0 : 49;
        int total = subtotal - discount + shipping;
        List<Map<String, Object>> summary = new ArrayList<>();
        summary.add(Map.of("displayText", "Price (" + quantity + (quantity == 1 ? " item)" : " items)"), "displayValue", (double) subtotal, "displayColor", "#212121"));
        if (discount > 0) summary.add(Map.of("displayText", "Coupon discount", "displayValue", (double) -discount, "displayColor", "#259570"));
        summary.add(Map.of("displayText", "Delivery", "displayValue", (double) shipping, "displayColor", "#212121"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", parseInt(str(product, "productId")));
        p.put("title", str(product, "title"));
        p.put("thumbImage", image(product));
        p.put("brandName", str(product, "brand"));
        p.put("size", str(product, "size"));
        p.put("sku", str(c, "sku"));
        p.put("listedPrice", num(product, "price"));
        p.put("labelPrice", num(product, "listedPrice"));
        p.put("status", str(product, "status"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chatCartToken", str(cart, "chatCartToken"));
        out.put("offerAmount", unit);
        out.put("product", p);
        out.put("orderPlaced", cart.get("orderPlaced").getAsInt());
        out.put("quantity", quantity);
        out.put("negotiationText", "You save \u20b9" + (num(product, "price") - unit) * quantity + " with this deal");
        out.put("orderSummary", summary);
        out.put("endTime", str(cart, "endTime"));
        out.put("availableCoupons", coupons);
        out.put("discount", discount);
        out.put("shippingAmount", shipping);
        out.put("orderValue", subtotal);
        out.put("totalOrderValue", total);
        out.put("negotiatedAmount", unit);
        return out;
    }

    // ---- support tickets

    private Object tickets(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please log in to see your tickets");
        List<Map<String, Object>> active = new ArrayList<>(), closed = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : b.records("tickets")) if (req.userId().equals(str(t, "userId"))) mine.add(t);
        mine.sort((x, y) -> str(y, "initiatedOn").compareTo(str(x, "initiatedOn")));
        for (JsonObject t : mine) {
            JsonArray trail = t.getAsJsonArray("trail");
            JsonObject last = trail.get(trail.size() - 1).getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ticketId", str(t, "ticketId"));
            row.put("subject", str(t, "subject"));
            row.put("lastMessage", "1".equals(str(last, "contentType")) ? "Image" : str(last, "content"));
            row.put("status", str(t, "status"));
            row.put("closedBy", str(t, "closedBy"));
            row.put("initiatedOn", str(t, "initiatedOn"));
            row.put("ticketUnreadCount", String.valueOf(t.get("unread").getAsInt()));
            ("0".equals(str(t, "status")) ? active : closed).add(row);
        }
        return Backend.ok("", "session", "session-" + req.userId(), "ticketDetails", Map.of("activeTickets", active, "closedTickets", closed));
    }

    private Object createTicket(Backend.Req req) {
        if (req.user() == null) return Backend.fail("Please log in to raise a ticket");
        JsonObject type = b.find("ticketQueryTypes", "queryId", req.param("queryType"));
        if (type == null) return Backend.fail("Select your issue");
        // the app adds its version to the text: a description of that alone is empty
        String description = req.param("description").replaceAll("\\s*_ANDROID_APP_VERSION\\d*\\s*$", "");
        if (description.trim().isEmpty()) return Backend.fail("Enter a description for your ticket");
        String now = STAMP.format(LocalDateTime.now());
        JsonObject t = Backend.obj("ticketId", b.newId(), "userId", req.userId(), "subject", req.param("subject"),
                "queryType", str(type, "queryId"), "isMyKirana", req.param("isMyKirana"), "status", "0", "closedBy", "",
                "initiatedOn", now, "unread", 1);
        JsonArray trail = new JsonArray();
        trail.add(Backend.obj("content", description, "revertFrom", "USER", "generatedOn", now, "contentType", "0"));
        trail.add(Backend.obj("content", "Thanks for writing to us about \"" + str(type, "query") + "\". We will get back to you within 24 hours.",
                "revertFrom", "COUTLOOT", "generatedOn", now, "contentType", "0"));
        t.add("trail", trail);
        b.records("tickets").add(t);
        return Backend.ok("Your ticket has been raised", "ticketId", str(t, "ticketId"));
    }

    private Object ticketDetails(Backend.Req req) {
        JsonObject t = ticket(req);
        if (t == null) return Backend.fail("This ticket is not yours");
        t.addProperty("unread", 0);
        return Backend.ok("", "ticketDetails", t.getAsJsonArray("trail"));
    }

    private Object addTicketMessage(Backend.Req req) {
        JsonObject t = ticket(req);
        if (t == null) return Backend.fail("This ticket is not yours");
        if (!"0".equals(str(t, "status"))) return Backend.fail("This ticket is closed");
        String msg = req.param("msg");
        if (msg.trim().isEmpty()) return Backend.fail("Message can't be empty");
        String type = req.param("msgType").equals("1") ? "1" : "0";
        if (type.equals("1")) {
            try {
                msg = b.keepMedia("ticket.jpg", Base64.getMimeDecoder().decode(msg));
            } catch (IllegalArgumentException e) {
                return Backend.fail("The image could not be read");
            }
        }
        t.getAsJsonArray("trail").add(Backend.obj("content", msg, "revertFrom", "USER", "generatedOn", STAMP.format(LocalDateTime.now()),
                "contentType", type));
        return Backend.ok("Message sent");
    }

    private JsonObject ticket(Backend.Req req) {
        JsonObject t = b.find("tickets", "ticketId", req.param("ticketId"));
        return t == null || req.user() == null || !req.userId().equals(str(t, "userId")) ? null : t;
    }

    // ---- helpers

    JsonObject conversation(String id, String me) {
        JsonObject c = b.find("conversations", "conversationId", id);
        return c != null && isParty(c, me) ? c : null;
    }

    JsonObject message(String sender, String type, String text) {
        return Backend.obj("messageID", "m" + b.newId(), "senderId", sender, "messageType", type, "messageText", text,
                "createdAt", System.currentTimeMillis());
    }

    /** Adds a message; a chat one side deleted comes back to it with the new message. */
    void add(JsonObject c, JsonObject m) {
        c.getAsJsonArray("messages").add(m);
        c.addProperty("updatedAt", m.get("createdAt").getAsLong());
        c.add("deletedFor", new JsonArray());
    }

    void markRead(JsonObject c, String me) {
        c.getAsJsonObject("read").addProperty(me, c.getAsJsonArray("messages").size());
    }

    private int unread(JsonObject c, String me) {
        JsonArray messages = c.getAsJsonArray("messages");
        JsonElement read = c.getAsJsonObject("read").get(me);
        int count = 0;
        for (int i = read == null ? 0 : read.getAsInt(); i < messages.size(); i++) {
            JsonObject m = messages.get(i).getAsJsonObject();
            if (!me.equals(str(m, "senderId")) && !"ADD_ON".equals(str(m, "messageType"))) count++;
        }
        return count;
    }

    /** Why no one can write here now, or null. */
    String closedReason(JsonObject c) {
        if ("BLOCKED".equals(str(c, "status"))) return "This chat is blocked";
        if ("sold".equalsIgnoreCase(str(product(c), "status"))) return "This product has been sold";
        return null;
    }

    private static boolean hasOffers(JsonObject c) {
        for (JsonElement e : c.getAsJsonArray("messages")) {
            if (str(e.getAsJsonObject(), "messageType").startsWith("OFFER")) return true;
        }
        return false;
    }

    private static JsonObject lastMessage(JsonObject c) {
        JsonArray m = c.getAsJsonArray("messages");
        return m.get(m.size() - 1).getAsJsonObject();
    }

    static boolean isParty(JsonObject c, String me) {
        return me.equals(str(c, "buyerId")) || me.equals(str(c, "sellerId"));
    }

    private static boolean deletedFor(JsonObject c, String me) {
        for (JsonElement e : c.getAsJsonArray("deletedFor")) if (e.getAsString().equals(me)) return true;
        return false;
    }

    static String otherId(JsonObject c, String me) {
        return me.equals(str(c, "buyerId")) ? str(c, "sellerId") : str(c, "buyerId");
    }

    JsonObject product(JsonObject c) {
        JsonObject p = b.find("products", "productId", str(c, "productId"));
        return p == null ? new JsonObject() : p;
    }

    JsonObject user(String id) {
        JsonObject u = b.find("users", "userId", id);
        return u == null ? new JsonObject() : u;
    }

    String image(JsonObject product) {
        JsonArray images = product.has("images") ? product.getAsJsonArray("images") : new JsonArray();
        if (images.size() == 0) return "";
        String first = images.get(0).getAsString();
        return first.startsWith("http") ? first : b.media(first);
    }

    static String percentOff(JsonObject product) {
        int mrp = num(product, "listedPrice"), price = num(product, "price");
        return mrp > price && mrp > 0 ? Math.round(100.0 * (mrp - price) / mrp) + "% off" : "";
    }

    static String chatToken(String me) {
        return "chat-" + me;
    }

    static String when(long millis) {
        LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
        return t.toLocalDate().equals(LocalDate.now()) ? TIME.format(t) : DAY.format(t);
    }

    static String stamp(long millis) {
        return STAMP.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        return parseInt(str(o, k));
    }

    static int parseInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
