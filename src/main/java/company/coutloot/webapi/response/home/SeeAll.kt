/*
 * Holds the text color and request objects for a see-all action, with value-based equals, hashCode
 * and toString. All three properties are lateinit with private setters, and nothing in the class
 * assigns them. equals, hashCode and toString read them directly, so each throws
 * UninitializedPropertyAccessException while any property is still unset.
 */
package company.coutloot.webapi.response.home

import company.coutloot.webapi.response.search_revamp.ApiRequest
import java.io.Serializable

class SeeAll : Serializable {
    lateinit var seeAllTextColor : String
    private set
    lateinit var apiRequest : ApiRequest
    private set
    lateinit var apiRequestData : ApiRequestData
    private set
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeeAll) return false

        if (seeAllTextColor != other.seeAllTextColor) return false
        if (apiRequest != other.apiRequest) return false
        if (apiRequestData != other.apiRequestData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seeAllTextColor.hashCode()
        result = 31 * result + apiRequest.hashCode()
        result = 31 * result + apiRequestData.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeeAll(seeAllTextColor=$seeAllTextColor, apiRequest=$apiRequest, apiRequestData=$apiRequestData)"
    }


}
