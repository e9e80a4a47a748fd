package company.coutloot.chat

import android.content.Intent
import com.google.gson.JsonObject
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.chat_revamp.StartChatRequest

/** Signs the app in as a seed user (what the login screens store) and sets the chat language. */
fun Phone.signIn(userId: String, chatLanguage: String = "en"): Phone {
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.setUserSessionId("session-$userId")
    HelperMethods.setIsUserLogin(true)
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

fun Phone.shows(text: String) = texts().any { it.endsWith("] $text") }

fun Phone.conversation(productId: String, buyerId: String): JsonObject =
    backend.records("conversations").first { it.get("productId").asString == productId && it.get("buyerId").asString == buyerId }

fun JsonObject.messages(type: String): List<JsonObject> =
    getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("messageType").asString == type }

/** Taps a row of a pop-up list (its AdapterView takes the tap, not the row). */
fun Phone.tapRow(text: String): Phone {
    var row: android.view.View = find(text).first()
    while (row.parent !is android.widget.AdapterView<*>) row = row.parent as android.view.View
    val list = row.parent as android.widget.AdapterView<*>
    val position = list.getPositionForView(row)
    list.performItemClick(row, position, list.getItemIdAtPosition(position))
    settle()
    return this
}

/** The text of the last toast, plain or coloured (a coloured one carries its text in its view). */
fun lastToast(): String? {
    val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
    return (toast.view as? android.widget.TextView)?.text?.toString() ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}
