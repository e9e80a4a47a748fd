/*
 * Pairs a view type id and tag with a list of ViewData, while viewId stays private.
 */
package company.coutloot.webapi.response.home

import java.io.Serializable
import java.util.ArrayList

data class CommonViewData(
    private val viewId: String,
    val viewTypeId: String,
    val viewTag: ViewTag,
    val viewData: ArrayList<ViewData>
): Serializable {

}
