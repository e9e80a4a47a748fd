/*
 * Gson type token that lets getIntentData parse the DYNAMIC_VIEWS JSON into a list of
 * CommonViewData.
 */
package company.coutloot.buy.buying.cartCheckout

import com.google.gson.reflect.TypeToken

import company.coutloot.webapi.response.home.CommonViewData

import java.util.ArrayList

class ThankYouActivityDynamicViewsToken : TypeToken<ArrayList<CommonViewData?>?>()
