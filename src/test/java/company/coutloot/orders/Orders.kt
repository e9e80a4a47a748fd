/*
 * Shared helpers for the order tests. signIn writes a seed user's login state into the app
 * settings. order adds an order record to a Phone's fake backend, and status reads an order's
 * status back. Tests call signIn before building a Phone, and order before starting the screen
 * that lists the orders.
 */
package company.coutloot.orders

import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import standin.Backend
import java.time.Instant

/** Signs in a seed user (101 Asha, the seller of 501/502/505; 102 Ravi) as the login screens leave the app's settings. */
internal fun signIn(userId: String) {
    // Any id other than "101" gets Ravi's name and number.
    val (name, mobile) = if (userId == "101") "Asha Traders" to "9876500001" else "Ravi Shoes" to "9876500002"
    HelperMethods.setIsUserLogin(true)
    HelperMethods.set_user_id(userId)
    // The token is "token-" plus the id, e.g. token-101 for user 101.
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.set_user_name(name)
    HelperMethods.setUserMobileNumber(mobile)
}

/**
 * An order line as the checkout writes it ("ORDn-productId"), bought by 102 from 101, delivered to
 * 102's seed address; extra fields (status, shippingType…) override.
 */
internal fun Phone.order(group: String, productId: String, amount: Int, vararg extra: Pair<String, Any>): com.google.gson.JsonObject {
    // deepCopy keeps the order's address separate from the stored seed address 7002, so a change
    // to one never reaches the other.
    val address = backend.find("addresses", "addressId", "7002").deepCopy()
    // The order id joins group and product, e.g. ORD910 with 502 gives ORD910-502, the id the
    // tests look up later.
    val o = Backend.obj("orderId", "$group-$productId", "buyerId", "102", "sellerId", "101", "productId", productId,
        "sku", "$productId-1", "quantity", 1, "amount", amount, "paymentMode", "Cash on delivery", "status", "placed",
        "address", address, "createdAt", Instant.now().toString())
    // Extras are added after the defaults, so a same-named key such as status replaces "placed";
    // Gson turns each value into a JSON tree first.
    for ((k, v) in extra) o.add(k, Backend.GSON.toJsonTree(v))
    backend.records("orders").add(o)
    return o
}

internal fun Phone.status(transactionId: String): String = backend.find("orders", "orderId", transactionId).get("status").asString
