/*
 * Gson model for search suggestions: each suggested product or user carries only a highlight with
 * the full text and where it matched, while the session and paging fields stay private.
 */
package company.coutloot.webapi.response.search

import com.google.gson.annotations.SerializedName

data class SearchSuggestions(
    @SerializedName("data")
    val data: Data,
    @SerializedName("session")
    private val session: String,
    @SerializedName("success")
    val success: Int
) {
    data class Data(
        @SerializedName("breadcrumbs")
        private val breadcrumbs: String,
        @SerializedName("currentPage")
        private val currentPage: Int,
        @SerializedName("nextPage")
        private val nextPage: Int,
        @SerializedName("pageTitle")
        private val pageTitle: String,
        @SerializedName("products")
        val products: List<Product>,
        @SerializedName("total")
        private val total: Int,
        @SerializedName("users")
        val users: List<User>
    ) {
        /**
         * Separate from the newProductList Product type; it holds only the highlight.
         */
        data class Product(
            @SerializedName("highlight")
            val highlight: Highlight
        )

        data class User(
            @SerializedName("highlight")
            val highlight: Highlight
        )

        /**
         * Used by both products and users; inX takes the JSON key "in", which Kotlin reserves as a
         * keyword.
         */
        data class Highlight(
            @SerializedName("fullText")
            val fullText: String,
            @SerializedName("in")
            val inX: String
        )
    }
}
