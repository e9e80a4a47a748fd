/*
 * A serializable type that has no fields or members of its own.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

class FilterData : Serializable
