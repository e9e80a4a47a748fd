/*
 * Holds the helpers the growth tests share: signing in as a seeded user, opening a screen for that
 * user, standing in for a completed payment, seeding an order, and a text check on the screen.
 * signIn writes what the app reads as the logged-in user, so it must run before a screen starts;
 * open does both in that order. payOnPaymentScreen adds the paid record before returning the
 * result, because the calling screens look the payment up by its order id.
 */
package company.coutloot.growth

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils
import org.robolectric.RuntimeEnvironment
import standin.Backend
import java.time.Instant

/** Signs the app in as a seed user, as the login screens leave it. */
fun signIn(userId: String = "101", name: String = "Asha Traders", code: String = "ASHA1010") {
    // Token and session are derived from the user id, so each seeded user gets distinct values.
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.setUserSessionId("session-$userId")
    HelperMethods.set_user_name(name)
    HelperMethods.setUserReferralCode(code)
    HelperMethods.setIsUserLogin(true)
    // The first-time flag is cleared so the app treats this user as returning.
    SharedPrefsUtils.setBooleanPreference(RuntimeEnvironment.getApplication(), "first_time_user", false)
}

/** A phone signed in as [userId], showing [screen]. */
fun Phone.open(screen: Class<out Activity>, userId: String = "101"): Phone {
    // Only "102" picks the second seeded user; any other id signs in as user 101 with the default
    // name and code.
    if (userId == "102") signIn("102", "Ravi Shoes", "RAVI1020") else signIn()
    return start(Intent(app, screen))
}

/**
 * The test's own payment, as the payment screen reports one that went through: a paid record on the
 * backend and the screen closing with its result (the payment stand-ins never pay).
 */
fun Phone.payOnPaymentScreen(amount: Int, userId: String = "101") {
    // newId keeps order ids unique, so several payments in one test do not collide.
    val orderId = "PAY" + backend.newId()
    backend.records("payments").add(Backend.obj("paymentOrderId", orderId, "userId", userId, "amount", amount,
        "status", "paid", "paymentId", "pay_$orderId"))
    // The screen closes with result code 1, Activity.RESULT_FIRST_USER, carrying the ids and
    // amount a finished payment reports.
    activity.setResult(1, Intent().putExtra("PAYMENT_ID", "pay_$orderId").putExtra("ORDER_ID", orderId)
        .putExtra("PAYMENT_GATEWAY", "razorpay").putExtra("PAYABLE_AMOUNT", amount).putExtra("CASHOUT_USED", 0))
    activity.finish()
    // Settling lets the calling screen receive the result and react before the test continues.
    settle()
}

/** An order of seller 101's product, as checkout writes it. */
fun Phone.sold(productId: String, status: String): JsonObject {
    // Every seeded order is one unit at 499 from buyer 103, stamped now so today's date ranges
    // include it.
    val o = Backend.obj("orderId", "ORD" + backend.newId() + "-" + productId, "buyerId", "103", "sellerId", "101",
        "productId", productId, "sku", productId, "quantity", 1, "amount", 499, "paymentMode", "upi", "status", status,
        "createdAt", Instant.now().toString())
    backend.records("orders").add(o)
    return o
}

/**
 * Matches a substring of any text on screen, so a longer label containing the text also counts.
 */
fun Phone.shows(text: String) = texts().any { it.contains(text) }
