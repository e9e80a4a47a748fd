/*
 * App-wide constant strings: package names of social apps that are checked before sharing, the
 * payment return scheme, a share text and the offline message.
 */
package company.coutloot.utils

object Constants {
    const val WHATSAPP_PACKAGE = "com.whatsapp"
    const val INSTAGRAM_PACKAGE = "com.instagram.android"
    const val FACEBOOK_PACKAGE = "com.facebook.katana"

    /** Scheme of the payment return links, e.g. "coutlootpay://success?orderId=…". */
    const val APP_PAY_SCHEME = "coutlootpay"
    const val ESSENTIAL_SELL_SHARE_TEXT = "I just listed essentials for sale. Have a look at my closet: "
    /**
     * The text internetErrorToast shows.
     */
    const val kNoInternetStr = "No internet connection"
}
