/*
 * Bundles a packaging update's minimum quantity, size, action and billing items. Every field has a
 * default, so a no-argument instance can be built.
 */
package company.coutloot.webapi.request.packaging

import company.coutloot.webapi.response.packaging_new.BillingDetailsItem
import java.util.ArrayList

data class PackagingUpdateRequest(val minQuantity:Int = 0,val packagingSize:String = "",
                                  val action:String = "", val billingDetails:ArrayList<BillingDetailsItem> = ArrayList())
