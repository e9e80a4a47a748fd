/*
 * Lists the screen states the waybill presenter drives, plus the calls that deliver the data and
 * close the screen.
 */
package company.coutloot.newConfirmation.multicheck.getWayBill

import company.coutloot.webapi.response.newConfirmation.pojo.GetWayBillResponse

interface WayBillView {
    fun showPlaceholder()
    fun showLoading(show : Boolean)
    fun showError(error : String)
    fun showEmpty()
    fun showContent()
    fun setContent(data : GetWayBillResponse)
    fun exit()
}
