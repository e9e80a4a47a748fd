/*
 * Pairs a display heading with a SeeAll value, both kept private.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class Header(
        private val displayHeader: String,
        private val seeAll: SeeAll
) : Serializable
