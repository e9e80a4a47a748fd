/*
 * A plain holder for a list of Service entries, with success, message and e.
 */
package company.coutloot.webapi.response.newsell.bulksell

import company.coutloot.webapi.response.newsell.Service

data class ServiceResp(
        val service: ArrayList<Service>,
        val success: Int,
        val message: String,
        val e:String
)
