/*
 * A plain holder with no behaviour: __v, a name, minAmount and a CategoryResponse.
 */
package company.coutloot.webapi.response.newsell.bulksell

import company.coutloot.webapi.response.newsell.category.CategoryResponse

data class ResponseClassSellInit(
        val __v: Int,
        val name: String,
        val minAmount: Int,
        val sellInit: CategoryResponse
)
