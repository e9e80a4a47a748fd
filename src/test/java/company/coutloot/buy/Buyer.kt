package company.coutloot.buy

import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods

/** Signs in the seed buyer (user 102) as the login screens leave the app's settings. */
internal fun signInBuyer() {
    HelperMethods.setIsUserLogin(true)
    HelperMethods.set_user_id("102")
    HelperMethods.setUserLoginToken("token-102")
    HelperMethods.set_user_name("Ravi Shoes")
    HelperMethods.set_user_email("ravi@shop.test")
    HelperMethods.setUserMobileNumber("9876500002")
}

/** Whether a text on screen reads exactly so (texts() lines are "[Class #id] text"). */
internal fun Phone.shows(text: String) = texts().any { it.substringAfter("] ") == text }

/** Taps a row of a pop-up menu (its list takes the tap, not the row). */
internal fun Phone.tapRow(text: String): Phone {
    var row = find(text).first()
    while (row.parent !is android.widget.AdapterView<*>) row = row.parent as android.view.View
    val list = row.parent as android.widget.AdapterView<*>
    val position = list.getPositionForView(row)
    list.performItemClick(row, position, list.getItemIdAtPosition(position))
    settle()
    return this
}
