// Part of the stand-in backend: the older chat screen's form-encoded calls (start, open, refresh,
// send and its quick answers, block and hide), served from the same conversations as the chat window, in the older
// message shape (messageId, messageViewId, createdOn "yyyy-MM-dd HH:mm:ss").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LegacyChat {

    private LegacyChat() {
    }

    /** The quick answers (replyType3 available?, 4 negotiation, 5 offer, 14 meet-up) post their text as a message. */
    static void register(ChatRoutes chat, Backend b) {
        for (String route : List.of("chats/replyType3", "chats/replyType4", "chats/replyType5", "chats/replyType14")) {
            b.route(route, req -> chat.chat(req, me -> send(chat, req, me)));
        }
        b.route("chats/blockChat", req -> chat.chat(req, me -> {
            JsonObject c = chat.conversation(req.param("conversationId"), me);
            if (c == null) return Backend.fail("This chat is no longer available");
            if (req.param("blockReason").trim().isEmpty()) return Backend.fail("Please enter a reason");
            c.addProperty("status", "BLOCKED");
            c.addProperty("blockedBy", me);
            c.addProperty("blockReason", req.param("blockReason"));
            chat.add(c, chat.message(me, "WARNING", "This chat has been blocked"));
            return Backend.ok("Chat blocked");
        }));
        b.route("chats/hideChat", req -> chat.chat(req, me -> {
            JsonObject c = chat.conversation(req.param("conversationId"), me);
            if (c == null) return Backend.fail("This chat is no longer available");
            c.getAsJsonArray("deletedFor").add(me);
            return Backend.ok("Chat deleted");
        }));
    }

    static Object start(ChatRoutes chat, Backend.Req req, String me) {
        JsonObject product = req.backend.find("products", "productId", req.param("productId"));
        if (product == null) return Backend.fail("This product is no longer available");
        if (me.equals(ChatRoutes.str(product, "sellerId"))) return Backend.fail("You can't chat about your own product");
        JsonObject c = chat.startConversation(product, req.param("sku"), me);
        int amount = ChatRoutes.parseInt(req.param("negotiationPrice"));
        if (amount > 0) {
            String error = chat.offer(c, me, amount);
            if (error != null) return Backend.fail(error);
        }
        return open(chat, c, me);
    }

    static Object open(ChatRoutes chat, JsonObject c, String me) {
        chat.markRead(c, me);
        Map<String, Object> answer = Backend.ok("", "chatDetails", details(chat, c, me), "messages", messages(chat, c, me, ""));
        answer.put("chatQuestions", List.of());
        return answer;
    }

    static Object refresh(ChatRoutes chat, Backend.Req req, JsonObject c, String me) {
        chat.markRead(c, me);
        return Backend.ok("", "chatDetails", details(chat, c, me), "messages", messages(chat, c, me, req.param("lastMessageId")));
    }

    static Object send(ChatRoutes chat, Backend.Req req, String me) {
        JsonObject c = chat.conversation(req.param("conversationId"), me);
        if (c == null) return Backend.fail("This chat is no longer available");
        String closed = chat.closedReason(c);
        if (closed != null) return Backend.fail(closed);
        String text = req.param("messageText");
        String image = req.param("imageUrl");
        boolean hasImage = !image.isEmpty() && !image.equals("No Data");
        if (text.trim().isEmpty() && !hasImage) return Backend.fail("Please enter a message to send");
        JsonObject m = chat.message(me, hasImage ? "MEDIA" : "TEXT", text);
        if (hasImage) {
            JsonArray media = new JsonArray();
            media.add(Backend.obj("type", "Image", "url", image, "thumbUrl", ""));
            m.add("media", media);
        }
        chat.add(c, m);
        chat.markRead(c, me);
        return Backend.ok("", "messages", messages(chat, c, me, req.param("lastMessageId")));
    }

    private static Map<String, Object> details(ChatRoutes chat, JsonObject c, String me) {
        JsonObject product = chat.product(c);
        JsonObject other = chat.user(ChatRoutes.otherId(c, me));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("conversationId", ChatRoutes.str(c, "conversationId"));
        d.put("productId", ChatRoutes.str(product, "productId"));
        d.put("sku", ChatRoutes.str(c, "sku"));
        d.put("title", ChatRoutes.str(product, "title"));
        d.put("brand", ChatRoutes.str(product, "brand"));
        d.put("price", ChatRoutes.num(product, "price"));
        d.put("image", chat.image(product));
        d.put("autoBargain", 0);
        d.put("negotiationCap", 0);
        d.put("chatStatus", ChatRoutes.str(c, "status"));
        d.put("productStatus", "sold".equalsIgnoreCase(ChatRoutes.str(product, "status")) ? "SOLD" : "APPROVED");
        d.put("currentUser", me.equals(ChatRoutes.str(c, "buyerId")) ? "Buyer" : "Seller");
        d.put("user", Map.of("userId", ChatRoutes.str(other, "userId"), "name", ChatRoutes.str(other, "name"),
                "profilePic", ChatRoutes.str(other, "profilePic"), "lastActive", "Offline"));
        return d;
    }

    /** The messages after lastMessageId (all of them when it is empty, "0" or unknown), each side's own ones outgoing. */
    private static List<Map<String, Object>> messages(ChatRoutes chat, JsonObject c, String me, String after) {
        JsonArray all = c.getAsJsonArray("messages");
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            if (ChatRoutes.str(all.get(i).getAsJsonObject(), "messageID").equals(after)) from = i + 1;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = from; i < all.size(); i++) {
            JsonObject m = all.get(i).getAsJsonObject();
            String type = ChatRoutes.str(m, "messageType");
            if (type.equals("ADD_ON")) continue;
            boolean mine = me.equals(ChatRoutes.str(m, "senderId"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("messageId", ChatRoutes.str(m, "messageID"));
            item.put("createdOn", ChatRoutes.stamp(m.get("createdAt").getAsLong()));
            String text = ChatRoutes.str(m, "messageText");
            int view = mine ? 2 : 1;
            if (type.equals("MEDIA")) {
                JsonElement media = m.getAsJsonArray("media").get(0);
                item.put("imageUrl", ChatRoutes.str(media.getAsJsonObject(), "url"));
                view = mine ? 4 : 3;
            } else if (type.startsWith("OFFER")) {
                int amount = m.has("offerAmount") ? m.get("offerAmount").getAsInt() : 0;
                text = (type.equals("OFFER") ? "Offer of \u20b9" : type.equals("OFFER_ACCEPTED") ? "Accepted the offer of \u20b9"
                        : "Declined the offer of \u20b9") + amount;
                view = mine ? 8 : 9;
            }
            item.put("messageText", text);
            item.put("messageViewId", view);
            list.add(item);
        }
        return list;
    }
}
