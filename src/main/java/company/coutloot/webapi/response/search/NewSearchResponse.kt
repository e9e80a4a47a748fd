/*
 * Gson model for one page of search results, holding the matched products and users under data,
 * plus a numeric success flag and a message.
 */
package company.coutloot.webapi.response.search

import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.newProductList.Product

data class NewSearchResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Int,
    val message: String
) {
    /**
     * The private fields are filled by Gson but can't be read outside Data, so callers see only
     * currentPage, nextPage, products and users.
     */
    data class Data(
        @SerializedName("breadcrumbs")
        private val breadcrumbs: String,
        @SerializedName("currentPage")
        val currentPage: Int,
        @SerializedName("nextPage")
        val nextPage: Int,
        @SerializedName("pageTitle")
        private val pageTitle: String,
        @SerializedName("products")
        val products:  List<Product>,
        @SerializedName("total")
        private val total: Int,
        @SerializedName("users")
        val users: List<NewSearchUser>,

    )
}
