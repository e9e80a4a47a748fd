/*
 * Adds Phone helpers for chat tests. signIn writes the preferences that login and language screens
 * store. chatAbout and openChat start the chat window with the extras a product page or a
 * notification passes. conversation and messages read the stored chat records back from the
 * backend for asserts.
 */
package company.coutloot.chat

import android.content.Intent
import com.google.gson.JsonObject
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.chat_revamp.StartChatRequest

/** Signs the app in as a seed user (what the login and language screens store) and sets the chat language. */
fun Phone.signIn(userId: String, chatLanguage: String = "en"): Phone {
    // Token and session are derived from the id, so "101" gives "token-101" and "session-101".
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.setUserSessionId("session-$userId")
    HelperMethods.setIsUserLogin(true)
    // The app language is always "en"; only the chat target language varies, defaulting to "en".
    HelperMethods.setAppLanguage("en")
    HelperMethods.setChatTargetLang(chatLanguage)
    return this
}

/** The chat window as a product page opens it ("Bargain"). */
fun Phone.chatAbout(productId: String, amount: Int = 0): Phone = start(
    Intent(app, NewChatWindowActivity::class.java)
        .putExtra("data", StartChatRequest(productId = productId, sku = productId, source = "ProductDetail", amount = amount))
        .putExtra("fromScreen", "ProductDetail")
)

/** The chat window as a notification opens it. */
fun Phone.openChat(conversationId: String): Phone = start(
    Intent(app, NewChatWindowActivity::class.java).putExtra("conversationId", conversationId).putExtra("type", "notification")
)

/**
 * first throws NoSuchElementException when no conversation matches this product and buyer.
 */
fun Phone.conversation(productId: String, buyerId: String): JsonObject =
    backend.records("conversations").first { it.get("productId").asString == productId && it.get("buyerId").asString == buyerId }

/**
 * Keeps the messages of one messageType in their stored order.
 */
fun JsonObject.messages(type: String): List<JsonObject> =
    getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("messageType").asString == type }
