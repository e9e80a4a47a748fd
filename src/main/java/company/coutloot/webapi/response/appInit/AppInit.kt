package company.coutloot.webapi.response.appInit

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * The start-up answer: the user's type and the app settings the splash stores for later screens
 * (the 0/1 toggles are 1 when on). A setting the answer leaves out keeps the app's default.
 */
data class AppInit(
    val userType: String = "",
    val useNewSell: Int = 1,
    val b2bToggle: Int = 0,
    val showPincodeUi: Int = 0,
    val appSupportMode: String = "coutloot",
    val appSupportWebUrl: String = "NA",
    val whatsappNumber: String = "",
    val sellVideo: String = "",
    val sellerStoryMinLength: Int = 5,
    val sellerStoryMaxLength: Int = 30,
    val referMessage: String = "",
    val onboardingBanner: String = ""
) : CommonResponse()
